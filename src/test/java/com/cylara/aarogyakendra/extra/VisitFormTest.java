/*
 * Robolectric tests that drive the visit form activity Extra from start to finish. Each test signs
 * in through Clinic, enrols a person and opens the form with an intent built as the services list
 * builds it. It then confirms the first dialog with yes(), fills fields and saves pages. Finally
 * it reads SQLite through DatabaseHelper, using the static Extra.encounterId, and checks the next
 * started screen. The helpers share the work: visit() builds the activity, page() finds a page's
 * view, enter() types a value and fires Done so the field's own check runs, and yes() answers the
 * newest AlertDialog.
 */
package com.cylara.aarogyakendra.extra;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.aarogyakendra.Clinic;
import com.cylara.aarogyakendra.aarogyakendra.ServicesList;
import com.cylara.aarogyakendra.aarogyakendra.SummaryEncounter;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.people_enumeration.Person;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric keeps activities, dialogs, the main looper and the SQLite store inside the JVM, so a
 * whole visit can run and then be checked in the database.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitFormTest {

    @Test
    public void aHighBloodPressureIsSavedAndFlagsTheVisitForReferral() throws Exception {
        Clinic.signIn();
        Person person = Clinic.enrol("1019002", "2", "Kishan Lal", "1", 66);
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // E0 and E000 belong to sub-service 12, the one this visit is for, and E00 belongs to
        // sub-service 9. Only E000 has 1 as its last argument. After the visit, only the
        // sub-service 9 row may still be open.
        db.insertFollowup("E0", person.getMemberId(), "2026-01-05", "3", "12", "hwc1001", 0);
        db.insertFollowup("E00", person.getMemberId(), "2026-01-05", "2", "9", "hwc1001", 0);
        db.insertFollowup("E000", person.getMemberId(), "2025-12-29", "3", "12", "hwc1001", 1);
        Extra visit = visit(person, "12", "Elderly Care");
        // Nothing on the form can be used until its opening dialog is confirmed.
        yes();

        // View ids double as question ids here: the values typed into views 2 and 3 are read back
        // below under question_id "2" and "3".
        enter(visit, 2, "160");
        enter(visit, 3, "85");
        visit.findViewById(R.id.saveButton).performClick();
        // The indicator is checked right after the save click, before any dialog is answered, so
        // saving itself must set it.
        assertEquals("[Referral,]", ((TextView) visit.findViewById(R.id.indicatorTV)).getText().toString());
        yes();
        // the only section is done: leaving for the summary stores the encounter
        yes();

        Map<String, String> answers = new HashMap<>();
        Cursor cursor = db.getReadableDatabase().rawQuery("SELECT question_id, answer FROM Answers WHERE encounter_id = ?",
                new String[]{Extra.encounterId});
        while (cursor.moveToNext()) {
            answers.put(cursor.getString(0), cursor.getString(1));
        }
        cursor.close();
        assertEquals("160", answers.get("2"));
        assertEquals("85", answers.get("3"));
        // Question 85 holds "66", the age given to enrol, although no field was typed for it.
        assertEquals("66", answers.get("85"));
        assertEquals("[Referral,]", db.getEncounterIndicatorResult(Extra.encounterId, person.getMemberId()));
        // the visit closed the open follow-up of its sub-service, and only that one
        String open = "select * from follow_up where remark = 'null' and patient_id = '" + person.getMemberId() + "'";
        assertEquals("9", db.queryFollowups(open).get(0).getSubServiceId());
        assertEquals(1, db.queryFollowups(open).size());
        // both closures, the one of the follow-up uploaded before too, go up with the next sync
        assertEquals(2, db.queryFollowups("select * from follow_up where sync = '0' and remark = 'Treatment Done'").size());
        Intent summary = Clinic.started();
        // The summary must open for this same encounter, passed as the "encounterId" extra.
        assertEquals(SummaryEncounter.class.getName(), summary.getComponent().getClassName());
        assertEquals(Extra.encounterId, summary.getStringExtra("encounterId"));
    }

    @Test
    public void aNumberEditedInPlaceIsCheckedAgain() throws Exception {
        Clinic.signIn();
        Person person = Clinic.enrol("1019007", "2", "Ram Pyari", "2", 70);
        Extra visit = visit(person, "12", "Elderly Care");
        yes();
        // a selected digit gives way to the one typed over it
        enter(visit, 3, "80.5");
        EditText diastolic = visit.findViewById(3);
        // Index 3 of "80.5" is the '5', so replacing the range 3 to 4 with "6" gives "80.6". This
        // edits the text in place instead of calling setText.
        diastolic.getText().replace(3, 4, "6");
        assertEquals("80.6", diastolic.getText().toString());
        // a value replaced by one out of range is cleared and not saved
        enter(visit, 2, "120");
        // 120 is accepted first. Typing 300 over it in the same field must empty the field, so no
        // earlier value survives either.
        enter(visit, 2, "300");
        assertEquals("", ((EditText) visit.findViewById(2)).getText().toString());
        visit.findViewById(R.id.saveButton).performClick();
        yes();
        yes();
        // Neither 120 nor 300 reaches the Answers table under question "2".
        assertEquals(0, new DatabaseHelper(visit).countAnswers("2", Extra.encounterId));
    }

    @Test
    public void aFlagFromAnEarlierSectionStaysWhenTheLastSectionIsSavedEmpty() throws Exception {
        Clinic.signIn();
        Person person = Clinic.enrol("1019006", "1", "Meena Devi", "2", 24);
        // Sub-service "1" (ANC) has four pages. The loop below saves each one in turn.
        Extra visit = visit(person, "1", "ANC");
        yes();
        TextView indicator = visit.findViewById(R.id.indicatorTV);
        // Trace: pages 0 and 1 show "Normal". Page 2 gets 150 and shows "[Hrp,]". Page 3 is saved
        // with nothing entered and must still show "[Hrp,]".
        for (int page = 0; page < 4; page++) {
            if (page == 2) {
                enter(visit, 2, "150");
            }
            // Every page has its own save button, so it is looked up in that page's view. The
            // activity lookup would return only the first match in the hierarchy.
            page(visit, page).findViewById(R.id.saveButton).performClick();
            assertEquals("page " + page, page >= 2 ? "[Hrp,]" : "Normal", indicator.getText().toString());
            yes();
        }
        // The extra yes leaves for the summary, which stores the encounter's indicator result.
        yes();
        assertEquals("[Hrp,]", new DatabaseHelper(visit).getEncounterIndicatorResult(Extra.encounterId, person.getMemberId()));
    }

    @Test
    public void anInstitutionalDeliveryRegistersTheNewbornForReferralAndVaccination() throws Exception {
        Clinic.signIn();
        Person mother = Clinic.enrol("1019007", "2", "Rani", "2", 25);
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // a son enumerated when the store was empty: the newborn's id must not repeat his
        db.getWritableDatabase().execSQL("INSERT INTO HW_HOUSEHOLD_DATA (household_roaster_id, households_member_id, person_name)"
                + " VALUES ('1019007', '10190071', 'Sonu')");
        // The expected newborn id is the household id plus the record count plus one. With the
        // son's row present the count is at least one, so the id cannot be "10190071" again.
        String child = "1019007" + (db.getHouseholdRecordCount() + 1);
        Extra visit = visit(mother, "2", "Delivery");
        yes();
        View delivery = page(visit, 0);
        ((Spinner) delivery.findViewById(65)).setSelection(1);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Yesterday at 10:00 keeps the delivery time in the past. A time still to come is refused,
        // as the next test shows.
        deliveredAt(delivery, yesterday, 10, 0);
        for (int page = 0; page < 3; page++) {
            if (page == 2) {
                // 2000 goes into field 71 on the last page. The summary then opens the referral
                // for the baby.
                enter(visit, 71, "2000");
            }
            page(visit, page).findViewById(R.id.saveButton).performClick();
            yes();
        }
        yes();
        // The delivery adds the newborn to the mother's household as "New born child". The
        // encounter is filed under the child's id, and the son's row stays single.
        assertEquals(1, db.getCount("SELECT COUNT(*) FROM HW_HOUSEHOLD_DATA WHERE household_roaster_id = ?"
                + " AND households_member_id = ? AND person_name = ?", "1019007", child, "New born child"));
        assertEquals(1, db.getCount("SELECT COUNT(*) FROM encounter WHERE encounter_id = ? AND patient_id = ?",
                Extra.encounterId, child));
        assertEquals(1, db.getCount("SELECT COUNT(*) FROM HW_HOUSEHOLD_DATA WHERE households_member_id = ?", "10190071"));

        // the low birth weight opens the referral, for the baby
        SummaryEncounter summary = Robolectric.buildActivity(SummaryEncounter.class, Clinic.started()).setup().get();
        Dialog referral = ShadowDialog.getLatestDialog();
        assertEquals(true, ((RadioButton) referral.findViewById(R.id.rb_reffral_baby)).isChecked());
        ((Spinner) referral.findViewById(R.id.referalSpinner)).setSelection(1);
        // Idling lets the spinner's selection callback run before the refer button reads it.
        shadowOf(getMainLooper()).idle();
        referral.findViewById(R.id.referBTN).performClick();
        assertEquals(1, db.getCount("SELECT COUNT(*) FROM referal WHERE patient_id = ?", child));
        summary.findViewById(R.id.okButton).performClick();
        // The birth-date dialog shown after OK must carry the delivery day, formatted dd-MM-yyyy.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(yesterday.getTime()), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dobTV)).getText().toString());

        // a vaccine row saves the choice made in it, not the one made last in another row
        RecyclerView vaccines = Clinic.list((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_member_list));
        vaccines.getChildAt(0).findViewById(R.id.yesRB).performClick();
        vaccines.getChildAt(1).findViewById(R.id.noRB).performClick();
        vaccines.getChildAt(0).findViewById(R.id.savevacc).performClick();
        // Row 0 was saved after a "no" was picked in row 1. Exactly one immunization row must have
        // status "1", which means row 0 kept its own "yes".
        assertEquals(1, db.getCount("SELECT COUNT(*) FROM immunization WHERE patient_id = ? AND status = ?", child, "1"));
    }

    /** Picks the day and time in field 67, the date and time of delivery. */
    private static void deliveredAt(View delivery, Calendar day, int hour, int minute) {
        delivery.findViewById(67).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH counts from 0, as DatePickerDialog.updateDate expects, so the value can
        // be passed unchanged.
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the date is accepted lets the time picker appear, so getLatestDialog
        // returns it and not the date dialog.
        shadowOf(getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void aDeliveryTimeStillToComeIsRefusedAndNotSaved() throws Exception {
        Clinic.signIn();
        Person mother = Clinic.enrol("1019009", "2", "Parvati", "2", 27);
        Extra visit = visit(mother, "2", "Delivery");
        yes();
        View delivery = page(visit, 0);
        // Today at 23:59 lies ahead of the clock unless the test runs in that very minute. The
        // form must refuse it with a toast, leave field 67 blank and save nothing under question
        // "67".
        deliveredAt(delivery, Calendar.getInstance(), 23, 59);
        assertEquals("Invalid Time", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) delivery.findViewById(67)).getText().toString());
        delivery.findViewById(R.id.saveButton).performClick();
        yes();
        assertEquals(0, new DatabaseHelper(visit).countAnswers("67", Extra.encounterId));
    }

    @Test
    public void eachMultiSelectFieldKeepsOnlyItsOwnTicks() throws Exception {
        Clinic.signIn();
        Person person = Clinic.enrol("1019008", "3", "Chandan", "1", 50);
        Extra visit = visit(person, "15", "Eye and ENT Care");
        yes();
        View eyes = page(visit, 0);
        // One option is ticked in each of two multi-select fields. Each saved answer must list
        // only its own tick, not the other field's.
        eyes.findViewById(2160).performClick();
        eyes.findViewById(2172).performClick();
        eyes.findViewById(R.id.saveButton).performClick();
        yes();
        DatabaseHelper db = new DatabaseHelper(visit);
        assertEquals(1, db.getCount("SELECT COUNT(*) FROM Answers WHERE encounter_id = ? AND question_id = ? AND answer = ?",
                Extra.encounterId, "216", "[Red eye]"));
        assertEquals(1, db.getCount("SELECT COUNT(*) FROM Answers WHERE encounter_id = ? AND question_id = ? AND answer = ?",
                Extra.encounterId, "217", "[Night blindness]"));
    }

    @Test
    public void leavingAVisitHalfwayDiscardsWhatItSaved() throws Exception {
        Clinic.signIn();
        Person person = Clinic.enrol("1019005", "1", "Kamla", "2", 26);
        Extra visit = visit(person, "1", "ANC");
        yes();
        // Saving the first ANC page already writes an answer under question "83" for this
        // encounter.
        page(visit, 0).findViewById(R.id.saveButton).performClick();
        yes();
        DatabaseHelper db = new DatabaseHelper(visit);
        assertEquals(1, db.countAnswers("83", Extra.encounterId));

        // Going back and confirming must delete what that page saved and return to the services
        // list.
        visit.findViewById(R.id.backImg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertEquals(0, db.countAnswers("83", Extra.encounterId));
        assertEquals(ServicesList.class.getName(), Clinic.started().getComponent().getClassName());
    }

    /** The form of the page shown, whose position argument counts from 1. */
    /** Opens the visit form of the sub-service for the person, as the services list does. */
    private static Extra visit(Person person, String subserviceId, String name) {
        // The person goes as Gson JSON under "myObject". setup() takes the activity through
        // create, start and resume so its views and fragments exist.
        return Robolectric.buildActivity(Extra.class, new Intent()
                .putExtra("myObject", new Gson().toJson(person)).putExtra("from", "subservice")
                .putExtra("subserviceId", subserviceId).putExtra("name", name)).setup().get();
    }

    private static View page(Extra visit, int page) {
        for (Fragment fragment : visit.getSupportFragmentManager().getFragments()) {
            // page is counted from 0 by the callers, so page 0 matches position 1. If no fragment
            // matches, the test fails with an AssertionError instead of getting a null view.
            if (fragment.getArguments().getInt("position") == page + 1) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + page);
    }

    /** Types the value and presses Done on the soft keyboard. */
    private static void enter(Extra visit, int fieldId, String value) {
        // The numeric field id is the view id the form gives its input.
        EditText input = visit.findViewById(fieldId);
        input.setText(value);
        // Firing IME_ACTION_DONE runs the field's editor-action listener, which applies the checks
        // exercised above, such as clearing 300. setText alone would not run it.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private static void yes() {
        // The first idle lets a dialog posted to the main looper be shown before it is looked up.
        // The second idle runs the work its button posts. The cast only accepts a support
        // AlertDialog.
        shadowOf(getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
