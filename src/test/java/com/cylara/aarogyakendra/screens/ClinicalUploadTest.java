/*
 * Puts one unsynced encounter, answer, referral and followup for a newly enrolled patient into the
 * database. It then opens PanelActivity and polls until all four unsynced lists are empty. The
 * server's count for each kind must have risen by exactly one, and the encounter row must end with
 * sync 1.
 */
package com.cylara.aarogyakendra.screens;

import com.cylara.aarogyakendra.aarogyakendra.Clinic;
import com.cylara.aarogyakendra.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ClinicalUploadTest {

    @Test
    public void theHubUploadsTheVisitRowsAndMarksThemSynced() throws Exception {
        Clinic.signIn();
        StandInServer server = Jobs.server();
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        String patient = Clinic.enrol("1019201", "2", "Gopal Das", "1", 55).getMemberId();
        db.insertEncounter("E1019201", patient, "2", "9", "2026-01-02", "hwc1001", 0);
        db.insertAnswer("150", "2", "02-01-2026", "02-01-2026", "E1019201", null, 0);
        db.insertReferral("E1019201", patient, "CHC", "Referral", "2", "9", "02-01-2026 10:00:00", "hwc1001", 0);
        db.insertFollowup("E1019201", patient, "2026-01-09", "2", "9", "hwc1001", 0);
        // The counts are taken before the upload because only the rise is asserted; "referal" is
        // the key the server counts under.
        int[] before = {server.uploadedCount("encounter"), server.uploadedCount("answer"),
                server.uploadedCount("referal"), server.uploadedCount("followup")};

        Robolectric.buildActivity(PanelActivity.class).setup();
        // Every unsynced list must be empty before the counts are compared, since each kind is
        // uploaded on its own.
        Jobs.waitFor(() -> db.getUnsyncedEncounters().length() == 0 && db.getUnsyncedAnswers().length() == 0
                && db.getUnsyncedReferrals().length() == 0 && db.getUnsyncedFollowups().length() == 0);
        assertEquals(before[0] + 1, server.uploadedCount("encounter"));
        assertEquals(before[1] + 1, server.uploadedCount("answer"));
        assertEquals(before[2] + 1, server.uploadedCount("referal"));
        assertEquals(before[3] + 1, server.uploadedCount("followup"));
        // compileStatement reads the single sync value as text, so "1" is compared as a string.
        assertEquals("1", db.getReadableDatabase().compileStatement(
                "SELECT sync FROM encounter WHERE encounter_id = 'E1019201'").simpleQueryForString());
    }
}
