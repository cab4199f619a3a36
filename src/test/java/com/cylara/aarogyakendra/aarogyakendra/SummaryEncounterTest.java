/*
 * Checks that the visit summary shows stored answers and records a referral and a follow-up. The
 * test writes two answers, an encounter E1 and an indicator string "[Referral,]" into the local
 * database, then opens SummaryEncounter for E1. It checks the first question label and value and
 * the indicator text, then submits the referral dialog the flag opened. It saves a follow-up seven
 * days ahead through the date picker and checks both the screen and the referral and follow_up
 * tables.
 */
package com.cylara.aarogyakendra.aarogyakendra;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.people_enumeration.Person;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SummaryEncounterTest {

    @Test
    public void showsTheVisitAndRecordsAReferralAndAFollowUp() throws Exception {
        Clinic.signIn();
        Person person = Clinic.enrol("1019003", "3", "Ram Pyari", "2", 70);
        String patient = person.getMemberId();
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Two answers are stored for encounter E1; the first is expected as the first question and
        // value on the summary.
        db.insertAnswer("170", "2", "01-01-2026", "01-01-2026", "E1", null, 0);
        db.insertAnswer("95", "3", "01-01-2026", "01-01-2026", "E1", null, 0);
        db.insertEncounter("E1", patient, "", "12", "2026-01-01", "hwc1001", 0);
        // The brackets are removed for display, so the summary shows "Referral,".
        db.updateIndicator("E1", "[Referral,]");

        SummaryEncounter summary = Robolectric.buildActivity(SummaryEncounter.class, new Intent()
                .putExtra("myObject", new Gson().toJson(person)).putExtra("comingfrom", "1").putExtra("encounterId", "E1")
                .putExtra("serviceID", "").putExtra("subserviceID", "12")).setup().get();
        LinearLayout shown = summary.findViewById(R.id.customOptionLL);
        assertEquals("Systolic blood pressure (mmHg)", ((TextView) shown.getChildAt(0)).getText().toString());
        assertEquals("170", ((TextView) shown.getChildAt(1)).getText().toString());
        // The summary shows the indicator without its brackets.
        assertEquals("Referral,", ((TextView) summary.findViewById(R.id.indicator_resultTV)).getText().toString());

        // the flag opened the referral form
        Dialog referral = ShadowDialog.getLatestDialog();
        Spinner reason = referral.findViewById(R.id.referalSpinner);
        // Position 2 of the reason spinner is the choice stored with refer_to 'CHC'.
        reason.setSelection(2);
        // Runs the selection listener before the refer button reads the spinner.
        shadowOf(getMainLooper()).idle();
        referral.findViewById(R.id.referBTN).performClick();
        // Exactly one referral row must match encounter, destination, status and patient.
        assertEquals(1, db.getReferrals("select * from referal where encounter_id = 'E1' and refer_to = 'CHC'"
                + " and referal_status = 'Referral' and patient_id = '" + patient + "'").size());

        summary.findViewById(R.id.followupBTN).performClick();
        Dialog followup = ShadowDialog.getLatestDialog();
        followup.findViewById(R.id.nextvisitDateTV).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DAY_OF_MONTH, 7);
        // Calendar.MONTH is zero-based, and so is the month DatePickerDialog expects, so the value
        // passes through unchanged.
        picker.updateDate(next.get(Calendar.YEAR), next.get(Calendar.MONTH), next.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the date-set callback so the follow-up dialog shows the date before it is saved.
        shadowOf(getMainLooper()).idle();
        followup.findViewById(R.id.savefollowupBTN).performClick();
        // The same yyyy-MM-dd text must appear in the summary label and in the follow_up row. For
        // example, seven days from the 28th of a 30-day month falls on the 5th of the next month.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(next.getTime());
        assertEquals(date, ((TextView) summary.findViewById(R.id.followupTV)).getText().toString());
        assertEquals(1, db.queryFollowups("select * from follow_up where encounter_id = 'E1' and patient_id = '"
                + patient + "' and next_visit_date = '" + date + "'").size());
    }
}
