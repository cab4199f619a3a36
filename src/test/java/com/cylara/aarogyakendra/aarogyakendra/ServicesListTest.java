/*
 * Checks the path from a patient's service list to the visit form. The first test opens
 * ServicesList for an enrolled patient, checks the four services, and opens the third one. It then
 * picks its first sub-service from the dialog and checks that the started Extra form has one tab
 * named after it. The second test ticks and unticks the same box in two visits for different
 * patients, and checks that the second visit's saved indicator is Normal. The ok helper confirms
 * the AlertDialog the Extra form shows when it opens.
 */
package com.cylara.aarogyakendra.aarogyakendra;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServicesListTest {

    @Test
    public void picksAServiceAndItsSubServiceAndOpensTheVisitForm() throws Exception {
        Clinic.signIn();
        Person person = Clinic.enrol("1019001", "1", "Hari Ram", "1", 65);
        Intent open = new Intent().putExtra("myObject", new Gson().toJson(person));
        ServicesList services = Robolectric.buildActivity(ServicesList.class, open).setup().get();
        // The patient passed as JSON under "myObject" is shown by name.
        assertEquals("Hari Ram", ((TextView) services.findViewById(R.id.txt_name)).getText().toString());

        RecyclerView list = Clinic.list(services, R.id.serviceRL);
        assertEquals(4, list.getAdapter().getItemCount());
        // Index 2 is the combined elderly, oral, eye, ENT and mental-health service; clicking its
        // card opens the sub-service dialog.
        TextView third = list.getChildAt(2).findViewById(R.id.serviceNameTV);
        assertEquals("Elderly, Oral, Eye, ENT and Mental Health", third.getText().toString());
        list.getChildAt(2).findViewById(R.id.serviceCV).performClick();

        // The sub-service list is read from the dialog that the card click just showed.
        RecyclerView subServices = Clinic.list((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_member_list));
        assertEquals("Elderly Care", ((TextView) subServices.getChildAt(0).findViewById(R.id.serviceNameTV)).getText().toString());
        subServices.getChildAt(0).findViewById(R.id.serviceCV).performClick();

        Intent visit = Clinic.started();
        // The sub-service click starts Extra, and that same intent is used to build it.
        assertEquals(Extra.class.getName(), visit.getComponent().getClassName());
        Extra form = Robolectric.buildActivity(Extra.class, visit).setup().get();
        TabLayout tabs = form.findViewById(R.id.tab_layout);
        // A single sub-service gives exactly one tab, whose text and title are the sub-service
        // name.
        assertEquals(1, tabs.getTabCount());
        assertEquals("Elderly Care", ((TextView) form.findViewById(R.id.titleTV)).getText().toString());
        assertEquals("Elderly Care", tabs.getTabAt(0).getText().toString());
    }

    @Test
    public void eyeComplaintsTickedInOneVisitDoNotFlagTheNext() throws Exception {
        Clinic.signIn();
        // the first patient's visit: "Red eye" ticked
        Person first = Clinic.enrol("1019011", "1", "Lakhan", "1", 40);
        Extra visit = Robolectric.buildActivity(Extra.class, new Intent().putExtra("myObject", new Gson().toJson(first))
                .putExtra("from", "subservice").putExtra("subserviceId", "15").putExtra("name", "Eye")).setup().get();
        // Confirms the dialog that Extra shows on opening, so that the form underneath can be
        // clicked.
        ok();
        // View id 2160 is the same numeric id used in the next visit, ticked here once and left
        // ticked.
        visit.findViewById(2160).performClick();

        // the next patient's visit, opened from the services: "Red eye" ticked by mistake, then unticked
        Person next = Clinic.enrol("1019012", "1", "Bhola", "1", 45);
        ServicesList services = Robolectric.buildActivity(ServicesList.class,
                new Intent().putExtra("myObject", new Gson().toJson(next))).setup().get();
        Clinic.list(services, R.id.serviceRL).getChildAt(2).findViewById(R.id.serviceCV).performClick();
        RecyclerView subServices = Clinic.list((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_member_list));
        // Index 2 of the sub-service dialog is Eye and ENT Care, the sub-service the next
        // patient's visit opens.
        assertEquals("Eye and ENT Care", ((TextView) subServices.getChildAt(2).findViewById(R.id.serviceNameTV)).getText().toString());
        subServices.getChildAt(2).findViewById(R.id.serviceCV).performClick();
        // Built from the intent the sub-service click started.
        visit = Robolectric.buildActivity(Extra.class, Clinic.started()).setup().get();
        ok();
        View form = null;
        // Looks for the page whose arguments hold position 1 and keeps its view. If no page has
        // that position, form stays null and the next line throws.
        for (Fragment page : visit.getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getInt("position") == 1) {
                form = page.getView();
            }
        }
        // Two clicks tick the box and then untick it, so nothing is ticked when the form is saved.
        form.findViewById(2160).performClick();
        form.findViewById(2160).performClick();
        form.findViewById(R.id.saveButton).performClick();
        // Normal means the tick from the first patient's visit did not carry into this one.
        assertEquals("Normal", ((TextView) visit.findViewById(R.id.indicatorTV)).getText().toString());
    }

    /**
     * Idles so the dialog is shown, clicks its positive button, and idles again so the work posted
     * by the click runs.
     */
    private static void ok() {
        shadowOf(getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
