/*
 * Seeds two women aged 30, each with one encounter, referral and follow-up. It then drives the
 * OPD, referral and follow-up list screens, checking names, totals, village filtering and updates
 * made from the encounter summary. checkList is the shared filter check: both names first, then
 * spinner position 2 (asserted as Kheri) showing only Asha, then position 1 (All Villages) showing
 * both again.
 */
package com.cylara.aarogyakendra.aarogyakendra;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.people_enumeration.EnumerationJobsTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The OPD, referral and follow-up lists: a visit in Kheri and one in Sonpur, then Kheri alone, then all villages again. */
@RunWith(RobolectricTestRunner.class)
public class ClinicListsTest {

    @Before
    public void twoVisits() throws Exception {
        Clinic.signIn();
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        // Each entry is household id, village id, name and follow-up day offset. Asha's follow-up
        // is due yesterday (-1) and Bela's tomorrow (+1), and village 1 is expected to show as
        // Kheri.
        String[][] visits = {{"1019101", "1", "Asha Kumari", "-1"}, {"1019102", "3", "Bela Rani", "1"}};
        for (String[] visit : visits) {
            // The member id comes back as household id plus "0", for example "10191010".
            String patient = Clinic.enrol(visit[0], visit[1], visit[2], "2", 30).getMemberId();
            // The encounter id is "E" plus the household id, for example "E1019101", which the
            // referral assertion queries later.
            db.insertEncounter("E" + visit[0], patient, "1", "7", today, "hwc1001", 0);
            db.insertReferral("E" + visit[0], patient, "PHC", "Referral", "1", "7", today, "hwc1001", 0);
            Calendar next = Calendar.getInstance();
            next.add(Calendar.DAY_OF_MONTH, Integer.parseInt(visit[3]));
            db.insertFollowup("E" + visit[0], patient, new SimpleDateFormat("yyyy-MM-dd").format(next.getTime()),
                    "1", "7", "hwc1001", 0);
        }
    }

    @Test
    public void theOpdListShowsTodaysVisitsAndFiltersByVillage() throws Exception {
        OPDListActivity opd = Robolectric.buildActivity(OPDListActivity.class).setup().get();
        checkList(opd);
        // with All Villages chosen, a from-date a day back still lists both of today's visits
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Calendar.MONTH is zero-based and is passed as is.
        EnumerationJobsTest.pickDate(opd, R.id.tv_calanderFr,
                yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(yesterday.getTime()),
                ((TextView) opd.findViewById(R.id.tv_calanderFr)).getText().toString());
        // Both of today's visits fall on or after yesterday, so the total is 2.
        assertEquals("2", ((TextView) opd.findViewById(R.id.totalHHtv)).getText().toString());
    }

    @Test
    public void theReferralListShowsTheReferralsAndFiltersByVillageAndItsStatusIsUpdated() throws Exception {
        RefferalListActivity referrals = Robolectric.buildActivity(RefferalListActivity.class).setup().get();
        checkList(referrals);
        // Row 0 is expected to be Asha, as the summary assertions show.
        Clinic.list(referrals, R.id.recylerViewHH).getChildAt(0).findViewById(R.id.card_view).performClick();
        SummaryEncounter summary = Robolectric.buildActivity(SummaryEncounter.class, Clinic.started()).setup().get();
        assertEquals("Asha Kumari", ((TextView) summary.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("PHC", ((TextView) summary.findViewById(R.id.referStatusTV)).getText().toString());
        assertEquals("Referral", ((TextView) summary.findViewById(R.id.referalstatusTV)).getText().toString());

        summary.findViewById(R.id.referalBTN).performClick();
        Dialog update = ShadowDialog.getLatestDialog();
        ((Spinner) update.findViewById(R.id.referalstatusSpinner)).setSelection(1);
        shadowOf(getMainLooper()).idle();
        update.findViewById(R.id.updateReferBTN).performClick();
        assertEquals("Well now", new DatabaseHelper(summary).getReferrals(
                "select * from referal where encounter_id = 'E1019101'").get(0).getReferalStatus());
    }

    @Test
    public void theFollowupListShowsOverdueVisitsInRedAndFiltersByVillage() throws Exception {
        FollowupListActivity followups = Robolectric.buildActivity(FollowupListActivity.class).setup().get();
        RecyclerView list = Clinic.list(followups, R.id.recylerViewHH);
        List<String> names = names(list);
        // Asha's follow-up is a day overdue, so her status text should be this red; Bela's, due
        // tomorrow, should not.
        int red = followups.getResources().getColor(R.color.lightred);
        assertEquals(red, ((TextView) list.getChildAt(names.indexOf("Asha Kumari")).findViewById(R.id.tv_refStatus)).getCurrentTextColor());
        assertTrue(red != ((TextView) list.getChildAt(names.indexOf("Bela Rani")).findViewById(R.id.tv_refStatus)).getCurrentTextColor());
        checkList(followups);

        // the overdue visit is closed from its summary and leaves the list
        Clinic.list(followups, R.id.recylerViewHH).getChildAt(0).findViewById(R.id.card_view).performClick();
        SummaryEncounter summary = Robolectric.buildActivity(SummaryEncounter.class, Clinic.started()).setup().get();
        summary.findViewById(R.id.followupBTN).performClick();
        Dialog followup = ShadowDialog.getLatestDialog();
        ((Spinner) followup.findViewById(R.id.spinnerClosefollowup)).setSelection(2);
        shadowOf(getMainLooper()).idle();
        followup.findViewById(R.id.closefollowupBTN).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // A fresh activity queries the list again, so the closed follow-up should be gone.
        names = names(Clinic.list(Robolectric.buildActivity(FollowupListActivity.class).setup().get(), R.id.recylerViewHH));
        assertTrue(names.toString(), !names.contains("Asha Kumari") && names.contains("Bela Rani"));
    }

    private static void checkList(Activity screen) throws Exception {
        List<String> names = names(Clinic.list(screen, R.id.recylerViewHH));
        assertTrue(names.toString(), names.contains("Asha Kumari") && names.contains("Bela Rani"));
        Spinner villages = screen.findViewById(R.id.village_Spinner);
        // Spinner selection callbacks are posted to the main looper, so it is idled before the
        // list is read.
        villages.setSelection(2);
        shadowOf(getMainLooper()).idle();
        assertEquals("Kheri", villages.getSelectedItem().toString());
        assertEquals("[Asha Kumari]", names(Clinic.list(screen, R.id.recylerViewHH)).toString());
        assertEquals("1", ((TextView) screen.findViewById(R.id.totalHHtv)).getText().toString());
        villages.setSelection(1);
        shadowOf(getMainLooper()).idle();
        assertEquals("All Villages", villages.getSelectedItem().toString());
        names = names(Clinic.list(screen, R.id.recylerViewHH));
        assertTrue(names.toString(), names.contains("Asha Kumari") && names.contains("Bela Rani"));
    }

    /**
     * Reads only the row views laid out, which the 4000px area created for every seeded row.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.personname)).getText().toString());
        }
        return names;
    }
}
