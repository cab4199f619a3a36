/*
 * Follows a household from creation to a second upload after its head's name is edited, and a
 * followup from upload to closing and a second upload. Each upload opens HwPanel or PanelActivity
 * and polls with Jobs.waitFor until no row is left unsynced. Deleting the database and the
 * secure_prefs file then makes the app look like a new device. Signing in again must bring back
 * exactly one row of each, carrying the edited name and the closing remark.
 */
package com.cylara.aarogyakendra.people_enumeration;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.aarogyakendra.Clinic;
import com.cylara.aarogyakendra.aarogyakendra.FollowupListActivity;
import com.cylara.aarogyakendra.aarogyakendra.SummaryEncounter;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.screens.Jobs;
import com.cylara.aarogyakendra.screens.PanelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static com.cylara.aarogyakendra.people_enumeration.EnumerationJobsTest.fillHead;
import static com.cylara.aarogyakendra.people_enumeration.EnumerationJobsTest.list;
import static com.cylara.aarogyakendra.people_enumeration.EnumerationJobsTest.open;
import static com.cylara.aarogyakendra.people_enumeration.EnumerationJobsTest.rows;
import static com.cylara.aarogyakendra.people_enumeration.EnumerationJobsTest.text;
import static com.cylara.aarogyakendra.people_enumeration.EnumerationJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A record edited after its upload is uploaded again; a new device that signs in gets it once, as edited. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ReuploadTest {

    @Test
    public void aNewDeviceGetsTheEditedHouseholdAndFollowupOnce() throws Exception {
        Clinic.signIn();
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        HwPanel panel = Robolectric.buildActivity(HwPanel.class).setup().get();
        panel.findViewById(R.id.card2).performClick();
        HouseholdListActivity households = open(HouseholdListActivity.class, shadowOf(panel).getNextStartedActivity());
        households.findViewById(R.id.personaddblack).performClick();
        Household_Head_Detail form = open(Household_Head_Detail.class, shadowOf(households).getNextStartedActivity());
        // The generated roster id is read before saving, because the final queries filter on it.
        String household = text(form.getWindow().getDecorView(), R.id.txthouseholdroasterid);
        fillHead(form);
        type(form, R.id.edttext_hof, "Bharat Lal");
        form.findViewById(R.id.hhdsavebutton).performClick();
        // The first upload covers the new household and its head.
        upload(db);

        households = open(HouseholdListActivity.class, shadowOf(form).getNextStartedActivity());
        RecyclerView heads = list(households, R.id.recylerViewHH);
        // Only laid-out rows are searched, and a matching row is clicked. If nothing matched, no
        // activity would start and the next open would get a null Intent.
        for (int i = 0; i < heads.getChildCount(); i++) {
            if (text(heads.getChildAt(i), R.id.personname).equals("Bharat Lal")) {
                heads.getChildAt(i).findViewById(R.id.card_view).performClick();
            }
        }
        FamilyMemberDetails family = open(FamilyMemberDetails.class, shadowOf(households).getNextStartedActivity());
        // Row 0 of the member list is the head entered on the form.
        list(family, R.id.rv_member_list).getChildAt(0).findViewById(R.id.familymembercv).performClick();
        HouseholdRoast roster = open(HouseholdRoast.class, shadowOf(family).getNextStartedActivity());
        // The edit button must be pressed before the name field takes the new text.
        roster.findViewById(R.id.edit_img_btn_fam).performClick();
        type(roster, R.id.edttext_familymembername, "Bharat Lal Verma");
        roster.findViewById(R.id.householdroaster_updatebutton).performClick();
        assertEquals("Information has been Updated Successfully", ShadowToast.getTextOfLatestToast());
        // The second upload must carry the edited name, which the new-device checks at the end
        // confirm.
        upload(db);

        String patient = Clinic.enrol("1019301", "1", "Kamal Nath", "1", 40).getMemberId();
        helper.insertEncounter("E1019301", patient, "1", "7", "2026-01-02", "hwc1001", 0);
        // The encounter and followup are inserted with sync 0, so opening PanelActivity uploads
        // them.
        helper.insertFollowup("E1019301", patient, "2026-01-09", "1", "7", "hwc1001", 0);
        Robolectric.buildActivity(PanelActivity.class).setup();
        Jobs.waitFor(() -> helper.getUnsyncedFollowups().length() == 0);
        FollowupListActivity followups = Robolectric.buildActivity(FollowupListActivity.class).setup().get();
        RecyclerView due = Clinic.list(followups, R.id.recylerViewHH);
        for (int i = 0; i < due.getChildCount(); i++) {
            if (text(due.getChildAt(i), R.id.personname).equals("Kamal Nath")) {
                due.getChildAt(i).findViewById(R.id.card_view).performClick();
            }
        }
        SummaryEncounter summary = Robolectric.buildActivity(SummaryEncounter.class, Clinic.started()).setup().get();
        summary.findViewById(R.id.followupBTN).performClick();
        Dialog close = ShadowDialog.getLatestDialog();
        ((Spinner) close.findViewById(R.id.spinnerClosefollowup)).setSelection(2);
        shadowOf(getMainLooper()).idle();
        String reason = ((Spinner) close.findViewById(R.id.spinnerClosefollowup)).getSelectedItem().toString();
        close.findViewById(R.id.closefollowupBTN).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // A second PanelActivity pass uploads the now-closed followup.
        Robolectric.buildActivity(PanelActivity.class).setup();
        Jobs.waitFor(() -> helper.getUnsyncedFollowups().length() == 0);

        // a new device
        helper.close();
        RuntimeEnvironment.getApplication().deleteDatabase(DatabaseHelper.DATABASE_NAME);
        RuntimeEnvironment.getApplication().deleteSharedPreferences("secure_prefs");
        Clinic.signIn();
        db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        // Each query must return exactly one row, since a single trailing ";" means one row: the
        // edited name appears once in the master row and once in the member row, and the followup
        // carries the chosen reason.
        assertEquals("Bharat Lal Verma;", rows(db, "SELECT head_name FROM HW_MASTER_DATA WHERE household_roster_id = '" + household + "'"));
        assertEquals("Bharat Lal Verma;", rows(db, "SELECT person_name FROM HW_HOUSEHOLD_DATA WHERE household_roaster_id = '" + household + "'"));
        assertEquals(reason + ";", rows(db, "SELECT remark FROM follow_up WHERE encounter_id = 'E1019301'"));
    }

    /** Opens the enumeration hub, which uploads what is not synced, and waits until it is. */
    private static void upload(SQLiteDatabase db) throws Exception {
        // Opening HwPanel starts the upload, and the wait ends only when both tables have no row
        // with sync 0.
        Robolectric.buildActivity(HwPanel.class).setup();
        Jobs.waitFor(() -> rows(db, "SELECT sync FROM HW_MASTER_DATA WHERE sync = 0").isEmpty()
                && rows(db, "SELECT sync FROM HW_HOUSEHOLD_DATA WHERE sync = 0").isEmpty());
    }
}
