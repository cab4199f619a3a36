package com.cylara.aarogyakendra.aarogyakendra;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.extra.Extra;
import com.cylara.aarogyakendra.people_enumeration.Person;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ServicesListTest {

    @Test
    public void picksAServiceAndItsSubServiceAndOpensTheVisitForm() throws Exception {
        Clinic.signIn();
        Person person = Clinic.enrol("1019001", "1", "Hari Ram", "1", 65);
        Intent open = new Intent().putExtra("myObject", new Gson().toJson(person));
        ServicesList services = Robolectric.buildActivity(ServicesList.class, open).setup().get();
        assertEquals("Hari Ram", ((TextView) services.findViewById(R.id.txt_name)).getText().toString());

        RecyclerView list = Clinic.list(services, R.id.serviceRL);
        assertEquals(4, list.getAdapter().getItemCount());
        TextView third = list.getChildAt(2).findViewById(R.id.serviceNameTV);
        assertEquals("Elderly, Oral, Eye, ENT and Mental Health", third.getText().toString());
        list.getChildAt(2).findViewById(R.id.serviceCV).performClick();

        RecyclerView subServices = Clinic.list((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_member_list));
        assertEquals("Elderly Care", ((TextView) subServices.getChildAt(0).findViewById(R.id.serviceNameTV)).getText().toString());
        subServices.getChildAt(0).findViewById(R.id.serviceCV).performClick();

        Intent visit = Clinic.started();
        assertEquals(Extra.class.getName(), visit.getComponent().getClassName());
        Extra form = Robolectric.buildActivity(Extra.class, visit).setup().get();
        TabLayout tabs = form.findViewById(R.id.tab_layout);
        assertEquals(1, tabs.getTabCount());
        assertEquals("Elderly Care", ((TextView) form.findViewById(R.id.titleTV)).getText().toString());
        assertEquals("Elderly Care", tabs.getTabAt(0).getText().toString());
    }
}
