/*
 * Walks through registering people, finding them and opening their services. The test signs in,
 * opens SearchPeopleActivity, and saves a household head in Madhopur through the add dialog. It
 * then adds his wife to the same household by finding the head by name, and reads both rows back
 * from the local database. Next it waits until the offline counts drop to zero, lists Madhopur on
 * the search screen, filters by name and opens ServicesList for the match. The choose and type
 * helpers set a spinner or a text field, and choose runs pending main-looper work so selection
 * listeners fire.
 */
package com.cylara.aarogyakendra.aarogyakendra;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.people_enumeration.Person;
import com.cylara.aarogyakendra.screens.Jobs;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchPeopleTest {

    @Test
    public void registersAHouseholdAndAMemberThenFindsThemByVillageAndName() throws Exception {
        Clinic.signIn();
        SearchPeopleActivity search = Robolectric.buildActivity(SearchPeopleActivity.class).setup().get();
        // A helper on the activity's context, used to read back the rows the screen wrote.
        DatabaseHelper db = new DatabaseHelper(search);

        // a new household in Madhopur, with its head
        search.findViewById(R.id.familymemberAdd).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Runs work that the dialog posted when it opened, before its radio buttons are touched.
        shadowOf(getMainLooper()).idle();
        dialog.findViewById(R.id.rbtHead).performClick();
        // Position 1 of the dialog's village spinner is the village later asserted as Madhopur.
        choose(dialog.findViewById(R.id.spinner_nameofvillage), 1);
        type(dialog, R.id.edttext_familymembername, "Hemraj Chaudhary");
        type(dialog, R.id.edttext_father_husband_hd, "Mohan Lal");
        type(dialog, R.id.edttext_Age_YearHead, "40");
        type(dialog, R.id.edttext_Age_MonthHead, "2");
        dialog.findViewById(R.id.Male_rbHead).performClick();
        // The roster id is read before saving. It is used to query the saved rows and to check
        // that the member dialog picks the same household.
        String household = ((TextView) dialog.findViewById(R.id.householdroasterid)).getText().toString();
        dialog.findViewById(R.id.householdroaster_savebutton).performClick();
        // Uses the latest toast as the failure message: a dialog still showing means the save was
        // refused, and the toast says why.
        assertEquals(ShadowToast.getTextOfLatestToast(), false, dialog.isShowing());

        // his wife, added to the household found by the head's name
        search.findViewById(R.id.familymemberAdd).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rbtMember).performClick();
        dialog.findViewById(R.id.rbtName).performClick();
        AutoCompleteTextView headSearch = dialog.findViewById(R.id.et_toolbar_search_dashboard);
        headSearch.setText("Hemr");
        // Moves the main-looper clock forward 1.1 s so delayed work from typing "Hemr" runs and
        // the suggestion adapter has a row 0 to click.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        headSearch.getAdapter().getView(0, null, null).findViewById(R.id.lv_searchnew).performClick();
        // Picking the head from the suggestions fills the household id with his household's roster
        // id.
        assertEquals(household, ((TextView) dialog.findViewById(R.id.householdroasterid)).getText().toString());
        choose(dialog.findViewById(R.id.spinner_relationship), 2);
        type(dialog, R.id.edttext_familymember_mem, "Yashoda Devi");
        type(dialog, R.id.edttext_father_husband_member, "Hemraj Chaudhary");
        type(dialog, R.id.edttext_Age_YearMemb, "35");
        type(dialog, R.id.edttext_Age_MonthMemb, "0");
        dialog.findViewById(R.id.female_rbMemb).performClick();
        dialog.findViewById(R.id.householdroaster_savebutton).performClick();
        assertEquals(ShadowToast.getTextOfLatestToast(), false, dialog.isShowing());

        // Joins master and household rows on the roster id, limited to this one household, so two
        // rows means exactly the head and the wife.
        List<Person> members = db.getPeople("SELECT t1.*,t2.* FROM HW_MASTER_DATA t1, HW_HOUSEHOLD_DATA t2 where "
                + "t1.household_roster_id = t2.household_roaster_id and t1.household_roster_id = '" + household + "'");
        assertEquals(2, members.size());
        for (Person member : members) {
            assertEquals("Madhopur", member.getVillage());
            // Relation code "1" is expected for the head and "2" for the other member.
            assertEquals(member.getName().equals("Hemraj Chaudhary") ? "1" : "2", member.getRelation());
        }
        // both rows went up to the server, and its reply marked them synced
        Jobs.waitFor(() -> db.getOfflineRosterCount() == 0 && db.getOfflineMasterCount() == 0);

        // found by village, then by name, and opened for its services
        choose(search.findViewById(R.id.village_spinner), 3);
        // Reads only the children that are laid out, each as "village name", so the expected names
        // must be among the first rows shown.
        List<String> listed = new ArrayList<>();
        RecyclerView people = Clinic.list(search, R.id.userslist);
        for (int i = 0; i < people.getChildCount(); i++) {
            listed.add(((TextView) people.getChildAt(i).findViewById(R.id.villageTV)).getText().toString()
                    + " " + ((TextView) people.getChildAt(i).findViewById(R.id.personname)).getText().toString());
        }
        assertTrue(listed.toString(), listed.contains("Madhopur Hemraj Chaudhary") && listed.contains("Madhopur Yashoda Devi"));
        // The count label shows the adapter's item count followed by " :".
        assertEquals(people.getAdapter().getItemCount() + " :", ((TextView) search.findViewById(R.id.countTV)).getText().toString());
        ((EditText) search.findViewById(R.id.search_edittext)).setText("yashoda");
        // Typing the lowercase "yashoda" narrows the list at once to one match, shown as "1 :".
        assertEquals("1 :", ((TextView) search.findViewById(R.id.countTV)).getText().toString());
        // Fetched again because the filtered list replaces the rows read above.
        people = Clinic.list(search, R.id.userslist);
        assertEquals("Yashoda Devi", ((TextView) people.getChildAt(0).findViewById(R.id.personname)).getText().toString());
        people.getChildAt(0).findViewById(R.id.lv_showRecord).performClick();
        // The intent started by the row click, expected to open ServicesList with the person as
        // JSON under "myObject".
        Intent services = Clinic.started();
        assertEquals(ServicesList.class.getName(), services.getComponent().getClassName());
        assertEquals("Yashoda Devi", new Gson().fromJson(services.getStringExtra("myObject"), Person.class).getName());
    }

    /**
     * Sets the selection and then idles the main looper so the spinner's listener runs before the
     * caller continues.
     */
    static void choose(View spinner, int position) {
        Spinner s = (Spinner) spinner;
        s.setSelection(position);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }
}
