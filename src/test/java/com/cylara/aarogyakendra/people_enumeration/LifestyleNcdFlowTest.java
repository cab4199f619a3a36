/*
 * Drives the lifestyle and NCD screening through its screens using the real database and encrypted
 * prefs. Each screen is built from the Intent the previous one started, and reopening a screen
 * with the same Intent checks that saved answers are reloaded. After each save, the test checks
 * the rows in HW_HOUSEHOLD_LS and NCD_DETAILS. It also checks the colour of the member list's
 * index badge and that the women-only sections depend on sex. Finally, HwPanel's upload is
 * measured by the change in the server's count for jsonHouseholdLifeStyleData, not by an absolute
 * count.
 */
package com.cylara.aarogyakendra.people_enumeration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.screens.Jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;

/**
 * The lifestyle flow as a health worker goes through it: from the HW panel to the heads list (with
 * search), the household's adults, the lifestyle form saved and reopened, then the NCD form saved,
 * reopened and saved again, and the upload from the HW panel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class LifestyleNcdFlowTest {

    /**
     * These activities are only set up and never attached to a window, so the list is measured and
     * laid out by hand at 1000 by 2000 px to make the RecyclerView create its child rows. The list
     * is re-measured after every search change so the filtered rows are bound.
     */
    private RecyclerView list(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_member_list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    /** The form's view of the HW_HOUSEHOLD_LS column. */
    private View answer(Activity a, String column) {
        // The form tags each answer view with its column name, and the lookup searches only inside
        // lifestyleForm.
        return a.findViewById(R.id.lifestyleForm).findViewWithTag(column);
    }

    private int indexBackground(RecyclerView rv, int row) {
        // Returns the drawable resource the row's index badge was created from, which lets the
        // test compare it with R.drawable ids.
        return Shadows.shadowOf(rv.getChildAt(row).findViewById(R.id.indexTV).getBackground()).getCreatedFromResId();
    }

    @Test
    public void screensAMemberFromThePanelToTheUpload() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // The subcenter and user saved here reappear in the saved row's subcenter_id and user_id
        // columns, as 11 and hw1.
        new EncryptedPrefs().saveSecureValue(ctx, "SUBCENTERID", "11");
        new EncryptedPrefs().saveSecureValue(ctx, "USERNAME", "hw1");
        SQLiteDatabase db = new DatabaseHelper(ctx).getWritableDatabase();
        db.execSQL("INSERT INTO VILLAGE (village_id, village_name) VALUES ('5', 'Rampur')");
        db.execSQL("INSERT INTO HW_MASTER_DATA (household_roster_id, village_id, house_number, address, subcenter_id) VALUES ('R1', '5', '12', 'Main road', '11')");
        // Three members share roster R1. The members screen later counts 2 of them, leaving out
        // the member with the latest dob.
        db.execSQL("INSERT INTO HW_HOUSEHOLD_DATA (household_roaster_id, households_member_id, person_name, person_relation, sex, dob, father_husband, sync) VALUES ('R1', 'M1', 'Ravi', '1', '1', '01-01-1970', 'Raj', 1)");
        db.execSQL("INSERT INTO HW_HOUSEHOLD_DATA (household_roaster_id, households_member_id, person_name, person_relation, sex, dob, sync) VALUES ('R1', 'M2', 'Sita', '2', '2', '01-01-1975', 1)");
        db.execSQL("INSERT INTO HW_HOUSEHOLD_DATA (household_roaster_id, households_member_id, person_name, person_relation, sex, dob, sync) VALUES ('R1', 'M3', 'Anu', '5', '2', '01-01-2015', 1)");

        HwPanel panel = Robolectric.buildActivity(HwPanel.class).setup().get();
        panel.findViewById(R.id.card5).performClick();
        LifeStyleHeadsListActivity heads = Robolectric.buildActivity(LifeStyleHeadsListActivity.class, Shadows.shadowOf(panel).getNextStartedActivity()).setup().get();
        // One HW_MASTER_DATA row exists, so the heads list totals 1.
        assertEquals("1", ((TextView) heads.findViewById(R.id.totalHHtv)).getText().toString());
        RecyclerView rv = list(heads);
        // search_iv opens the search box. Typing then filters the list at once: "zzz" leaves 0
        // rows, while "RAV" matches the head's name whatever its case.
        heads.findViewById(R.id.search_iv).performClick();
        ((EditText) heads.findViewById(R.id.search_et)).setText("zzz");
        assertEquals(0, list(heads).getAdapter().getItemCount());
        ((EditText) heads.findViewById(R.id.search_et)).setText("RAV");
        assertEquals(1, list(heads).getAdapter().getItemCount());
        rv = list(heads);
        // Row 0 is the one row left after the "RAV" filter.
        rv.getChildAt(0).findViewById(R.id.card_view).performClick();
        Intent toMembers = Shadows.shadowOf(heads).getNextStartedActivity();

        LifeStyleFamilyMemberDetails members = Robolectric.buildActivity(LifeStyleFamilyMemberDetails.class, toMembers).setup().get();
        assertEquals("Ravi", ((TextView) members.findViewById(R.id.nameTV)).getText().toString());
        assertEquals("2", ((TextView) members.findViewById(R.id.tv_count)).getText().toString());
        rv = list(members);
        // Row 1 is the second member: sex '2' shows as FEMALE and relation '2' as Wife.
        assertEquals("Sita", ((TextView) rv.getChildAt(1).findViewById(R.id.personname)).getText().toString());
        assertEquals("FEMALE", ((TextView) rv.getChildAt(1).findViewById(R.id.txtpersonsex)).getText().toString());
        assertEquals("Wife", ((TextView) rv.getChildAt(1).findViewById(R.id.txtenterrelationhip)).getText().toString());
        rv.getChildAt(1).findViewById(R.id.familymembercv).performClick();
        Intent toLifestyle = Shadows.shadowOf(members).getNextStartedActivity();

        LifeStyleAndPhysicalActivity lifestyle = Robolectric.buildActivity(LifeStyleAndPhysicalActivity.class, toLifestyle).setup().get();
        // The women's section is shown for this female member.
        assertEquals(View.VISIBLE, lifestyle.findViewById(R.id.womenLL).getVisibility());
        ((RadioGroup) answer(lifestyle, "does_smoke")).getChildAt(1).performClick();
        ((RadioGroup) answer(lifestyle, "is_pregnant")).getChildAt(1).performClick();
        ((EditText) answer(lifestyle, "waist_measurement")).setText("84");
        // ncdDetailsBtn saves the answers and starts the NCD screen.
        lifestyle.findViewById(R.id.ncdDetailsBtn).performClick();
        // reopened: the answers come back, and a changed answer replaces the row
        lifestyle = Robolectric.buildActivity(LifeStyleAndPhysicalActivity.class, toLifestyle).setup().get();
        assertEquals("84", ((EditText) answer(lifestyle, "waist_measurement")).getText().toString());
        assertEquals(true, ((RadioButton) ((RadioGroup) answer(lifestyle, "is_pregnant")).getChildAt(1)).isChecked());
        ((RadioGroup) answer(lifestyle, "does_smoke")).getChildAt(0).performClick();
        lifestyle.findViewById(R.id.ncdDetailsBtn).performClick();
        // Only one row exists after two saves, so the second save replaced the first for this
        // member. Radio child i is stored as i+1: does_smoke child 0 gives 1 and is_pregnant child
        // 1 gives 2. The unanswered drink_alcohol stays empty, and sync is 0 until upload.
        assertEquals("R1|M2|1|84|2||11|hw1|0;", EnumerationJobsTest.rows(db, "SELECT household_roster_id, family_member_unique_id, does_smoke, waist_measurement, is_pregnant, drink_alcohol, subcenter_id, user_id, sync FROM HW_HOUSEHOLD_LS"));
        // This takes the Intent started by the second activity instance, the one that did the
        // final save.
        Intent toNcd = Shadows.shadowOf(lifestyle).getNextStartedActivity();

        NCDDetailsActivity ncd = Robolectric.buildActivity(NCDDetailsActivity.class, toNcd).setup().get();
        assertEquals(View.VISIBLE, ncd.findViewById(R.id.tableRowBC).getVisibility());
        ((RadioButton) ncd.findViewById(R.id.rb_ailment_yes_Dib)).setChecked(true);
        ((RadioButton) ncd.findViewById(R.id.rb_takingtreatment_Dib_yes)).setChecked(true);
        // The picker's month counts from zero, so month 2 shows as 03 and day 5 as 05 in the
        // day-month-year text.
        EnumerationJobsTest.pickDate(ncd, R.id.textview_dateStartTreatment_Dib, 2020, 2, 5);
        assertEquals("05-03-2020", ((TextView) ncd.findViewById(R.id.textview_dateStartTreatment_Dib)).getText().toString());
        ((RadioButton) ncd.findViewById(R.id.rb_ailment_yes_bp)).setChecked(true);
        ncd.findViewById(R.id.savebutton).performClick();

        // Ordering by name puts Diabetes first of the two saved ailments.
        Cursor c = db.rawQuery("SELECT Ailment_Name, Suffering_Ailment, Taking_Treatment, Date_Treatment, Date_Diagnosis, user_id, sync, household_member_unique_id FROM NCD_DETAILS ORDER BY Ailment_Name", null);
        assertEquals(2, c.getCount());
        c.moveToFirst();
        // The treatment date shown as day-month-year is stored as year-month-day, and
        // Date_Diagnosis stays empty because it was never picked.
        assertEquals("Diabetes|1|1|2020-03-05||hw1|0|M2", c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3) + "|" + c.getString(4) + "|" + c.getString(5) + "|" + c.getString(6) + "|" + c.getString(7));
        c.close();

        // reopened: the saved answers come back; BP changed to "No" goes, and Diabetes keeps its date
        NCDDetailsActivity again = Robolectric.buildActivity(NCDDetailsActivity.class, toNcd).setup().get();
        assertEquals(true, ((RadioButton) again.findViewById(R.id.rb_ailment_yes_Dib)).isChecked());
        ((RadioButton) again.findViewById(R.id.rb_ailment_no_bp)).setChecked(true);
        again.findViewById(R.id.savebutton).performClick();
        assertEquals("Diabetes|2020-03-05;", EnumerationJobsTest.rows(db, "SELECT Ailment_Name, Date_Treatment FROM NCD_DETAILS"));

        // the head (a man), not yet screened, gets no women's questions and no BC/CC rows
        members = Robolectric.buildActivity(LifeStyleFamilyMemberDetails.class, toMembers).setup().get();
        rv = list(members);
        // The screened member (row 1) gets the green badge, and the unscreened head (row 0) gets
        // the red one.
        assertEquals(R.drawable.green_round, indexBackground(rv, 1));
        assertEquals(R.drawable.red_round, indexBackground(rv, 0));
        rv.getChildAt(0).findViewById(R.id.familymembercv).performClick();
        Intent toHead = Shadows.shadowOf(members).getNextStartedActivity();
        assertEquals(View.GONE, Robolectric.buildActivity(LifeStyleAndPhysicalActivity.class, toHead).setup().get().findViewById(R.id.womenLL).getVisibility());
        // setClass reuses the head's extras to open the NCD screen directly, without going through
        // a lifestyle save.
        NCDDetailsActivity head = Robolectric.buildActivity(NCDDetailsActivity.class, toHead.setClass(ctx, NCDDetailsActivity.class)).setup().get();
        // For a man the BC row is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, head.findViewById(R.id.tableRowBC).getVisibility());
        assertEquals(false, ((RadioButton) head.findViewById(R.id.rb_ailment_yes_Dib)).isChecked());

        // the HW panel uploads the lifestyle row (and the NCD row) and marks it synced
        StandInServer server = Jobs.server();
        // Only the difference from this starting count is asserted, so uploads already held by the
        // server do not matter.
        int lifestyles = server.uploadedCount("jsonHouseholdLifeStyleData");
        Robolectric.buildActivity(HwPanel.class).setup();
        // The toast counts two records: the lifestyle row and the remaining NCD row.
        Jobs.waitFor(() -> "2 records synced successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(lifestyles + 1, server.uploadedCount("jsonHouseholdLifeStyleData"));
        // After the upload, the single lifestyle row is marked synced.
        assertEquals("1;", EnumerationJobsTest.rows(db, "SELECT sync FROM HW_HOUSEHOLD_LS"));
    }
}
