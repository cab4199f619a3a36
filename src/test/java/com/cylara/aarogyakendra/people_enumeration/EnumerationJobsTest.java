/*
 * Robolectric tests that drive the health worker's screens the way a user would and then read the
 * SQLite tables the screens write to. seed() stores the user's ids in encrypted preferences and
 * adds one village, one ANM and one ASHA, so every spinner has one real entry at position 1. Each
 * test either starts a screen directly or follows the Intent the previous screen fired, using the
 * shared helpers to type, tick, pick dates and tap save. rows() turns query results into one
 * string, so a single assertEquals checks a whole table. The sync column is 0 until the HwPanel
 * upload sets it to 1.
 */
package com.cylara.aarogyakendra.people_enumeration;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.screens.Jobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The enumeration jobs as a health worker does them: a household head registered, members added to
 * the roster, the household's characteristics, a VHND plan, VHNC and AAA meetings, and the upload
 * of what is not yet synced.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class EnumerationJobsTest {

    /**
     * Writable handle opened in seed(); the tests use it to insert fixtures and to read back what
     * the activities saved.
     */
    SQLiteDatabase db;

    @Before
    public void seed() {
        // Each test gets a fresh application, so preferences and tables begin empty and the seeded
        // rows below are the only ones present.
        Context ctx = RuntimeEnvironment.getApplication();
        EncryptedPrefs prefs = new EncryptedPrefs();
        // These ids show up in saved rows: 101 begins every new roster id and fills subcenter_id,
        // 7 and 8 land in district_id and phc_name, and the username lands in user_id.
        prefs.saveSecureValue(ctx, "SUBCENTERID", "101");
        prefs.saveSecureValue(ctx, "USERNAME", "hwc1001");
        prefs.saveSecureValue(ctx, "DISTRICTID", "7");
        prefs.saveSecureValue(ctx, "BLOCKID", "8");
        db = new DatabaseHelper(ctx).getWritableDatabase();
        // Seeding one row in each lookup table means position 1 of the village, ANM and ASHA
        // spinners is always that row, so the saved ids 1, 4 and 9 are known in advance.
        db.execSQL("INSERT INTO VILLAGE (village_id, village_name) VALUES ('1', 'Kheri')");
        db.execSQL("INSERT INTO ANM (anm_id, anm_name, subcenter_id) VALUES ('4', 'Kamla', '101')");
        db.execSQL("INSERT INTO AASHA (id, name_of_asha, village_id) VALUES ('9', 'Sunita', '1')");
    }

    /** A household with its head, as a registration leaves it. */
    void seedHousehold(int sync) {
        // sync 1 marks the rows as already uploaded, so HwPanel has nothing to send; sync 0 leaves
        // them for the upload test to pick up. The head's member id is the roster id followed by
        // 1.
        db.execSQL("INSERT INTO HW_MASTER_DATA (household_roster_id, village_id, house_number, head_name, address, subcenter_id, sync) VALUES ('101555', '1', '12', 'Ramesh', 'Main road', '101', " + sync + ")");
        db.execSQL("INSERT INTO HW_HOUSEHOLD_DATA (household_roaster_id, households_member_id, person_name, person_relation, sex, dob, father_husband, subcenter_id, sync) VALUES ('101555', '1015551', 'Ramesh', '1', '1', '01-01-1980', 'Suresh', '101', " + sync + ")");
    }

    /**
     * Joins each row's columns with "|" and ends every row with ";". Two rows of one column come
     * out as "1;1;", and an empty result gives "", which the rejection tests rely on.
     */
    static String rows(SQLiteDatabase db, String sql) {
        StringBuilder text = new StringBuilder();
        Cursor c = db.rawQuery(sql, null);
        while (c.moveToNext()) {
            for (int i = 0; i < c.getColumnCount(); i++) {
                text.append(i == 0 ? "" : "|").append(c.getString(i));
            }
            text.append(";");
        }
        c.close();
        return text.toString();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void check(Activity a, int... ids) {
        for (int id : ids) {
            ((CompoundButton) a.findViewById(id)).setChecked(true);
        }
    }

    /** Picks the entry at this position of the spinner (0 is its "select" row). */
    static void pick(Activity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
        // Running the main looper lets the spinner's selection listener fire before the next step
        // reads what it set.
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the date field and sets the date in the picker it opens. */
    public static void pickDate(Activity a, int id, int year, int month, int day) {
        // The click opens a DatePickerDialog, which the shadow then returns as the latest dialog.
        // The field stays untouched until the positive button's onClick runs the date listener.
        a.findViewById(id).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based. In the tests month 0 is stored as 01, month 2 as 03 and month 5
        // as 06.
        picker.updateDate(year, month, day);
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
    }

    static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // A RecyclerView makes no child views until it is measured and laid out. Exact 1000x2000
        // bounds leave room for the first rows, so getChildAt(0) and getChildAt(1) are not null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * setup() runs create, start and resume, so the screen has loaded its data before it is
     * returned. The intent is usually the one the previous screen started, which carries its
     * extras along.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Fills the head form with valid answers, save not yet tapped. */
    static void fillHead(Household_Head_Detail form) {
        // Position 1 is the only seeded row in each spinner. The ANM is picked before the village
        // and the ASHA because pick() lets each listener run before the next choice.
        pick(form, R.id.spinner_nameofanm, 1);
        pick(form, R.id.spinner_nameofvillage, 1);
        pick(form, R.id.spinner_nameofasha, 1);
        type(form, R.id.householdroasterid, "12");
        type(form, R.id.edttext_hof, "Ramesh");
        type(form, R.id.edttext_husband_father, "Suresh");
        type(form, R.id.edttext_address, "Main road");
        type(form, R.id.edttext_mobilenumber, "9876543210");
        // Checking several radio buttons in one call works because each one is in a different
        // group. These choices are stored as the numeric codes that registersAHouseholdHead
        // asserts.
        check(form, R.id.generalrb, R.id.donthaveidrb, R.id.self_rb, R.id.Malerb, R.id.marriedrb, R.id.primary_rb, R.id.staying_home_rb);
        pickDate(form, R.id.edttextdobnumber, 1980, 0, 15);
    }

    /** Fills the member form with valid answers and this relation, save not yet tapped. */
    static void fillMember(HouseholdRoast roster, int relation) {
        type(roster, R.id.edttext_familymembername, "Sita");
        type(roster, R.id.edttext_father_husband, "Ramesh");
        type(roster, R.id.edttext_mobilenumber, "9876500000");
        check(roster, R.id.donthaveidrb, R.id.familymember_rb, R.id.femalerb, R.id.marriedrb, R.id.middle_rb, R.id.staying_home_rb);
        pickDate(roster, R.id.edttextdobnumber, 1985, 5, 1);
        // The relation is picked last and is the argument: 2 is accepted as a member, and 1 is
        // refused once the household has a head.
        pick(roster, R.id.relspinner, relation);
    }

    /**
     * Validation failures and successful saves both end in a toast, so one helper checks the
     * outcome of either.
     */
    static void save(Activity a, int id, String toast) {
        a.findViewById(id).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registersAHouseholdHead() {
        // The whole flow begins at the panel. Each screen is opened from the Intent the previous
        // click started, which checks the navigation as well as the saving.
        HwPanel panel = Robolectric.buildActivity(HwPanel.class).setup().get();
        panel.findViewById(R.id.card2).performClick();
        HouseholdListActivity households = open(HouseholdListActivity.class, shadowOf(panel).getNextStartedActivity());
        households.findViewById(R.id.personaddblack).performClick();
        Household_Head_Detail form = open(Household_Head_Detail.class, shadowOf(households).getNextStartedActivity());
        // The form fills in a roster id before anything is typed, and it starts with the subcenter
        // id from seed(). The expected rows are built from it because its remaining digits are not
        // fixed.
        String rosterId = ((TextView) form.findViewById(R.id.txthouseholdroasterid)).getText().toString();
        assertTrue(rosterId.startsWith("101"));
        fillHead(form);
        form.findViewById(R.id.hhdsavebutton).performClick();

        assertEquals("HouseHold Added Successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(rosterId + "|7|8|4|9|1|12|Ramesh|Main road|101|hwc1001|0;",
                rows(db, "SELECT household_roster_id, district_id, phc_name, anm_id, asha_id, village_id, house_number, head_name, address, subcenter_id, user_id, sync FROM HW_MASTER_DATA"));
        // The head's member id is the roster id plus "1". The date was picked as month 0 and is
        // stored day-month-year with the month as 01.
        assertEquals(rosterId + "|" + rosterId + "1|Ramesh|1|1|15-01-1980|Suresh|9876543210|3|1|4|0;",
                rows(db, "SELECT household_roaster_id, households_member_id, person_name, person_relation, sex, dob, father_husband, mobile_number, id_card_type, maritial_status, education_status, sync FROM HW_HOUSEHOLD_DATA"));

        // Saving starts the household list again, and it now counts and shows the one household
        // just added.
        HouseholdListActivity back = open(HouseholdListActivity.class, shadowOf(form).getNextStartedActivity());
        assertEquals("1", text(back.getWindow().getDecorView(), R.id.totalHHtv));
        assertEquals("Ramesh", text(list(back, R.id.recylerViewHH).getChildAt(0), R.id.personname));
    }

    @Test
    public void addsAMemberToTheHouseholdRoster() {
        // The seeded household appears as the only card, and opening it shows a member count of 1
        // for the head.
        seedHousehold(1);
        HouseholdListActivity households = Robolectric.buildActivity(HouseholdListActivity.class).setup().get();
        list(households, R.id.recylerViewHH).getChildAt(0).findViewById(R.id.card_view).performClick();
        FamilyMemberDetails family = open(FamilyMemberDetails.class, shadowOf(households).getNextStartedActivity());
        assertEquals("1", text(family.getWindow().getDecorView(), R.id.tv_count));
        family.findViewById(R.id.familymemberAdd).performClick();

        HouseholdRoast roster = open(HouseholdRoast.class, shadowOf(family).getNextStartedActivity());
        // The roster screen receives the household's roster id from the family screen's Intent and
        // shows it.
        assertEquals("101555", text(roster.getWindow().getDecorView(), R.id.householdroasterid));
        fillMember(roster, 2);
        roster.findViewById(R.id.householdroaster_savebutton).performClick();

        assertEquals("Family Member Added Successfully", ShadowToast.getTextOfLatestToast());
        // The new member gets the roster id plus "2", the next number after the head. Filtering
        // out relation 1 leaves only that member's row.
        assertEquals("1015552|Sita|2|2|01-06-1985|Ramesh|5|0;",
                rows(db, "SELECT households_member_id, person_name, person_relation, sex, dob, father_husband, education_status, sync FROM HW_HOUSEHOLD_DATA WHERE person_relation <> '1'"));
        // After the save the screen asks through an AlertDialog. The negative button leads back to
        // the household list, which the next line opens from the started Intent.
        AlertDialog more = (AlertDialog) ShadowDialog.getLatestDialog();
        more.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        households = open(HouseholdListActivity.class, shadowOf(roster).getNextStartedActivity());
        list(households, R.id.recylerViewHH).getChildAt(0).findViewById(R.id.card_view).performClick();
        family = open(FamilyMemberDetails.class, shadowOf(households).getNextStartedActivity());
        // The count now includes the new member, and she is the second card in the list.
        assertEquals("2", text(family.getWindow().getDecorView(), R.id.tv_count));
        assertEquals("Sita", text(list(family, R.id.rv_member_list).getChildAt(1), R.id.personname));
    }

    @Test
    public void recordsTheHouseholdCharacteristics() {
        seedHousehold(1);
        HwPanel panel = Robolectric.buildActivity(HwPanel.class).setup().get();
        panel.findViewById(R.id.card3).performClick();
        CharatersticsList households = open(CharatersticsList.class, shadowOf(panel).getNextStartedActivity());
        list(households, R.id.recylerViewHH).getChildAt(0).findViewById(R.id.card_view).performClick();
        HouseholdChracterstics form = open(HouseholdChracterstics.class, shadowOf(households).getNextStartedActivity());
        // Radio buttons fill single-code columns. The two water-source checkboxes fill one
        // comma-separated slot list, and the two fuel and light checkboxes fill their own lists.
        check(form, R.id.rbhindu, R.id.rbGen, R.id.cbhandpump_inhome, R.id.cbpond, R.id.rbflushorpourflushtoilet, R.id.rbpucca,
                R.id.rbgoodsNo, R.id.rbhealthinsuranceno, R.id.rbrsbycardno, R.id.rbmemberdiedno, R.id.cblelectricity, R.id.cbllpgcook);
        form.findViewById(R.id.savebutton).performClick();

        assertEquals("Characterstics Addedd Successfully.", ShadowToast.getTextOfLatestToast());
        // A ticked box writes its code into its own slot and unticked slots stay empty, so each
        // list keeps its full length (ten slots for drinking water). Status changes to 1 and sync
        // to 0, so the edited household is uploaded again.
        assertEquals("1|4|1,,,,,,,,8,|1|3|2|2|2|2|1,,,,|,2,,,,,,,,|1|0;",
                rows(db, "SELECT household_religion, household_caste, source_of_drinking, toilet_facility, type_of_house, household_goods, health_policy, household_rsby, member_died, light_source, cooking_fuel, status, sync FROM HW_MASTER_DATA"));

        // the list shows the household done; opened again the answers are back
        households = open(CharatersticsList.class, shadowOf(form).getNextStartedActivity());
        list(households, R.id.recylerViewHH).getChildAt(0).findViewById(R.id.card_view).performClick();
        Intent reopen = shadowOf(households).getNextStartedActivity();
        // Opening a household that already has characteristics passes KEY "1", which brings the
        // saved answers back into the form.
        assertEquals("1", reopen.getStringExtra("KEY"));
        form = open(HouseholdChracterstics.class, reopen);
        assertTrue(((CompoundButton) form.findViewById(R.id.rbhindu)).isChecked());
        assertTrue(((CompoundButton) form.findViewById(R.id.rbpucca)).isChecked());
        assertTrue(((CompoundButton) form.findViewById(R.id.cbpond)).isChecked());
    }

    @Test
    public void plansAVhnd() {
        VhndPlanActivity plan = Robolectric.buildActivity(VhndPlanActivity.class).setup().get();
        // The plan and held dates are saved as year-month-day, with the zero-based month 2 stored
        // as 03.
        pickDate(plan, R.id.planDt_Ed, 2026, 2, 5);
        pickDate(plan, R.id.heldDt_Ed, 2026, 2, 9);
        pick(plan, R.id.spinner_anm, 1);
        pick(plan, R.id.spinner_asha, 1);
        type(plan, R.id.beneficiary_Ed, "23");
        plan.findViewById(R.id.aa_savebutton).performClick();

        assertEquals("VHND Plan details saved successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals("2026-03-05|2026-03-09|4|9|23;", rows(db, "SELECT plan_date, held_date, anm_id, asha_id, beneficiary FROM VHND_PLAN"));
        // The plan id is the ANM id 4, then the plan date's digits, then three more digits that
        // are not fixed, so a pattern checks it.
        assertTrue(rows(db, "SELECT id FROM VHND_PLAN").matches("420260305\\d{3};"));
        View row = list(plan, R.id.recylerViewplan).getChildAt(0);
        // The list row shows names looked up from the ANM and ASHA tables, not the ids that were
        // saved.
        assertEquals("ANM: Kamla", text(row, R.id.anmTV));
        assertEquals("ASHA: Sunita", text(row, R.id.ashaTV));
    }

    @Test
    public void recordsAVhncMeeting() {
        VhncMeetingActivity meeting = Robolectric.buildActivity(VhncMeetingActivity.class).setup().get();
        pickDate(meeting, R.id.meetingDt_Ed, 2026, 1, 20);
        type(meeting, R.id.place_Ed, "Panchayat Bhawan");
        type(meeting, R.id.chairman_Ed, "Sarpanch");
        type(meeting, R.id.members_participated_Ed, "11");
        meeting.findViewById(R.id.aa_savebutton).performClick();

        assertEquals("VHNC meeting details saved successfully.", ShadowToast.getTextOfLatestToast());
        // The VHNC table stores its date as year-month-day, the same as the other meeting tables.
        assertEquals("2026-02-20|Panchayat Bhawan|Sarpanch|11;", rows(db, "SELECT meeting_date, meeting_place, chairman, members_participated FROM VHNC_MEETING"));
        assertEquals(1, list(meeting, R.id.recylerViewplan).getAdapter().getItemCount());
        // After a successful save the form is cleared, and the list shows the new meeting as its
        // only item.
        assertEquals("", ((EditText) meeting.findViewById(R.id.place_Ed)).getText().toString());
    }

    @Test
    public void recordsAnAaaMeeting() {
        AAA_MeetingActivity meeting = Robolectric.buildActivity(AAA_MeetingActivity.class).setup().get();
        pickDate(meeting, R.id.meetingDt_Ed, 2026, 1, 21);
        pick(meeting, R.id.spinner_anm, 1);
        pick(meeting, R.id.spinner_asha, 1);
        type(meeting, R.id.anganwadi_Ed, "Kheri AWC");
        type(meeting, R.id.remark_Ed, "Due list reviewed");
        meeting.findViewById(R.id.aa_savebutton).performClick();

        assertEquals("AAA meeting details saved successfully.", ShadowToast.getTextOfLatestToast());
        // The ANM and ASHA ids come from position 1 of each spinner. The remark is saved exactly
        // as typed.
        assertEquals("2026-02-21|4|9|Kheri AWC|Due list reviewed;", rows(db, "SELECT meeting_date, anm_id, asha_id, anganwadi, remarks FROM AAA_MEETING"));
        View row = list(meeting, R.id.recylerViewplan).getChildAt(0);
        // The list row adds a "Remark: " prefix to the stored text.
        assertEquals("Remark: Due list reviewed", text(row, R.id.remarkTV));
    }

    @Test
    public void uploadsTheUnsyncedRowsFromTheHwPanel() throws Exception {
        // The upload counts are read first and the later asserts check only the change, so uploads
        // made by other tests on the same server do not matter.
        StandInServer server = Jobs.server();
        int members = server.uploadedCount("jsonHouseholdMembersdata");
        int masters = server.uploadedCount("jsonHouseholdMasterData");
        seedHousehold(0);
        // This adds a second unsynced member beside the head, so two member rows are waiting to
        // go.
        db.execSQL("INSERT INTO HW_HOUSEHOLD_DATA (household_roaster_id, households_member_id, person_name, person_relation, sex, dob, subcenter_id, sync) VALUES ('101555', '1015552', 'Sita', '2', '2', '01-06-1985', '101', 0)");

        db.execSQL("INSERT INTO HW_HOUSEHOLD_LS (household_roster_id, family_member_unique_id, does_smoke, subcenter_id, sync) VALUES ('101555', '1015552', '2', '101', 0)");
        // Two member rows, one master row, one lifestyle row and one NCD row make up the five
        // records the toast reports.
        db.execSQL("INSERT INTO NCD_DETAILS (household_roster_id, household_member_unique_id, Ailment_Name, Suffering_Ailment, subcenter_id, sync) VALUES ('101555', '1015552', 'Diabetes', '1', '101', '0')");

        // Building the panel starts the upload by itself, with no button pressed.
        HwPanel panel = Robolectric.buildActivity(HwPanel.class).setup().get();
        long end = System.currentTimeMillis() + 20000;
        // The loop runs the main looper so posted callbacks run, and sleeps between passes. It
        // waits until the toast appears or 20000 ms pass, and the assert that follows reports a
        // timeout.
        while (!"5 records synced successfully".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("5 records synced successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(members + 2, server.uploadedCount("jsonHouseholdMembersdata"));
        assertEquals(masters + 1, server.uploadedCount("jsonHouseholdMasterData"));
        // Every row that was sent is now marked with sync 1 in all four tables.
        assertEquals("1;1;", rows(db, "SELECT sync FROM HW_HOUSEHOLD_DATA"));
        assertEquals("1;|1;|1;", rows(db, "SELECT sync FROM HW_MASTER_DATA") + "|" + rows(db, "SELECT sync FROM HW_HOUSEHOLD_LS") + "|" + rows(db, "SELECT sync FROM NCD_DETAILS"));

        // With no sync-0 rows left, a manual sync finds nothing to send.
        panel.findViewById(R.id.syncBTN).performClick();
        assertEquals("Already Synced !!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusesAllZeroNumbersOfNineDigits() {
        // KEY "2" opens the head form directly, without coming through the list screens.
        Household_Head_Detail form = open(Household_Head_Detail.class, new Intent().putExtra("KEY", "2"));
        fillHead(form);
        // A nine-digit mobile number of all zeros is refused with an error set on the field
        // itself, not with a toast.
        type(form, R.id.edttext_mobilenumber, "000000000");
        form.findViewById(R.id.hhdsavebutton).performClick();
        assertEquals("Please fill correct mobile number", ((EditText) form.findViewById(R.id.edttext_mobilenumber)).getError());
        type(form, R.id.edttext_mobilenumber, "9876543210");
        // Choosing this ID type makes the ID number field required, and the same all-zero number
        // is refused there too.
        check(form, R.id.dl_rb);
        type(form, R.id.edttextidnumber, "000000000");
        form.findViewById(R.id.hhdsavebutton).performClick();
        assertEquals("Please fill correct information", ((EditText) form.findViewById(R.id.edttextidnumber)).getError());
        // Neither refused save wrote anything to either household table.
        assertEquals("", rows(db, "SELECT * FROM HW_MASTER_DATA") + rows(db, "SELECT * FROM HW_HOUSEHOLD_DATA"));
    }

    @Test
    public void aHouseholdTakesNoSecondHead() {
        seedHousehold(1);
        // The extras match what the family screen would send for the seeded household, so the form
        // knows that a head already exists.
        HouseholdRoast roster = open(HouseholdRoast.class, new Intent().putExtra("KEY", "3").putExtra("ROASTERID", "101555")
                .putExtra("NAME", "Ramesh").putExtra("myObject", "{\"householdRosterId\":\"101555\"}"));
        fillMember(roster, 1);
        save(roster, R.id.householdroaster_savebutton, "Please select correct  Relationship with head");
        // The count stays at the seeded head alone.
        assertEquals("1;", rows(db, "SELECT COUNT(*) FROM HW_HOUSEHOLD_DATA"));
    }

    @Test
    public void characteristicsNeedAWaterSourceAndKeepOnlyTheBoxesTicked() {
        seedHousehold(1);
        HouseholdChracterstics form = open(HouseholdChracterstics.class, new Intent().putExtra("KEY", "2")
                .putExtra("myObject", "{\"householdRosterId\":\"101555\"}"));
        // These boxes are ticked before the first save and unticked before the last one, to show
        // that boxes unticked by then leave no code behind.
        check(form, R.id.cbpond, R.id.cbcar);
        save(form, R.id.savebutton, "Please select religion");
        ((CompoundButton) form.findViewById(R.id.cbpond)).setChecked(false);
        ((CompoundButton) form.findViewById(R.id.cbcar)).setChecked(false);
        // Every other required answer is given, so the only missing item is the drinking water
        // source.
        check(form, R.id.rbhindu, R.id.rbGen, R.id.rbflushorpourflushtoilet, R.id.rbpucca, R.id.rbgoodsyes, R.id.rbhealthinsuranceno, R.id.rbrsbycardno);
        save(form, R.id.savebutton, "Please select Source Of Drinking Water");
        check(form, R.id.cbtabwater, R.id.cbbicycle);
        save(form, R.id.savebutton, "Characterstics Addedd Successfully.");
        // Only the boxes ticked at save time are kept. Tap water fills the second of ten water
        // slots and the bicycle fills the fifth of five goods slots.
        assertEquals(",2,,,,,,,,|,,,,5;", rows(db, "SELECT source_of_drinking, goods_list FROM HW_MASTER_DATA"));
    }

    @Test
    public void aSecondVhndPlanNeedsItsAnmAndAshaPickedAgain() {
        VhndPlanActivity plan = Robolectric.buildActivity(VhndPlanActivity.class).setup().get();
        // No dates are picked here, yet the first save still succeeds.
        pick(plan, R.id.spinner_anm, 1);
        pick(plan, R.id.spinner_asha, 1);
        type(plan, R.id.beneficiary_Ed, "23");
        save(plan, R.id.aa_savebutton, "VHND Plan details saved successfully.");
        type(plan, R.id.beneficiary_Ed, "15");
        // After a successful save the ANM spinner is reset, so saving again with only a new
        // beneficiary count fails validation.
        save(plan, R.id.aa_savebutton, "Please Select ANM");
        assertEquals("1;", rows(db, "SELECT COUNT(*) FROM VHND_PLAN"));
    }

    @Test
    public void theHwPanelSendsNothingWithoutANetwork() {
        seedHousehold(0);
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the panel shows a toast on start and sends nothing.
        shadowOf(manager).setActiveNetworkInfo(null);
        Robolectric.buildActivity(HwPanel.class).setup();
        assertEquals("Please enable you internet connection", ShadowToast.getTextOfLatestToast());
        // The row keeps sync 0, so it is still waiting to be uploaded.
        assertEquals("0;", rows(db, "SELECT sync FROM HW_MASTER_DATA"));
    }
}
