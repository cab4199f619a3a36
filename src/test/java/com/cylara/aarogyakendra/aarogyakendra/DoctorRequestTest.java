/*
 * Checks that the health worker can ask for a doctor from the visit summary, and that the same
 * request is not sent twice. The test starts the server from Jobs.server(), stores a sub-centre
 * id, registers a browser package and enrols a patient. It then opens SummaryEncounter for
 * encounter E-DOC-1 and runs the same round twice. In each round it clicks the video icon, waits
 * for a new doctor-list dialog, checks its three rows, submits, waits for the dialog to close and
 * reads the toast. Afterwards it asks the server for the encounter's consultation status.
 */
package com.cylara.aarogyakendra.aarogyakendra;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.people_enumeration.Person;
import com.cylara.aarogyakendra.screens.Jobs;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the encounter summary the health worker asks the command centre for a doctor: the list
 * shows the doctors with their availability, the request reaches the server, a second one for
 * the same encounter is told it was already sent.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorRequestTest {

    @Test
    public void asksTheCommandCentreForADoctorOnce() throws Exception {
        StandInServer server = Jobs.server();
        Context context = RuntimeEnvironment.getApplication();
        // The sub-centre id is saved before the activity is built, so it is already stored when
        // the screen starts.
        new EncryptedPrefs().saveSecureValue(context, "SUBCENTERID", "101");
        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        // Installs a package record for this browser so that package-manager lookups for it find a
        // match.
        shadowOf(context.getPackageManager()).installPackage(chrome);
        Person person = Clinic.enrol("1019101", "1", "Sunita Devi", "2", 30);
        SummaryEncounter summary = Robolectric.buildActivity(SummaryEncounter.class, new Intent()
                .putExtra("myObject", new Gson().toJson(person)).putExtra("comingfrom", "1")
                .putExtra("encounterId", "E-DOC-1").putExtra("serviceID", "").putExtra("subserviceID", "12"))
                .setup().get();

        // Each loop round expects the next message, in this order: the first submit is thanked and
        // the second is told it was already sent. Reordering the array breaks the test.
        String[] answers = {"Thanx ! Soon you will receive call from one of our Doctor's",
                "Please Wait ! Request already  sent to Command Center"};
        Dialog shown = null;
        for (String answer : answers) {
            // A final copy of the previous round's dialog, because the lambda below can only
            // capture effectively final values.
            final Dialog before = shown;
            summary.findViewById(R.id.ImageView_video).performClick();
            // Compares by reference so the wait ends only when a new dialog appears. It also waits
            // for the list view, so any other dialog shown in the meantime does not count.
            Jobs.waitFor(() -> ShadowDialog.getLatestDialog() != before
                    && ShadowDialog.getLatestDialog().findViewById(R.id.recylerViewHH) != null);
            final Dialog doctors = shown = ShadowDialog.getLatestDialog();
            RecyclerView list = Clinic.list((RecyclerView) doctors.findViewById(R.id.recylerViewHH));
            // The rows come in the order Online, Busy, Absent, so the checks below read them by
            // child index 0 to 2.
            assertEquals(3, list.getAdapter().getItemCount());
            assertEquals("Anjali Verma", ((TextView) list.getChildAt(0).findViewById(R.id.doctornameTV)).getText().toString());
            assertEquals("Online", ((TextView) list.getChildAt(0).findViewById(R.id.statusTV)).getText().toString());
            assertEquals("Busy", ((TextView) list.getChildAt(1).findViewById(R.id.statusTV)).getText().toString());
            assertEquals("Absent", ((TextView) list.getChildAt(2).findViewById(R.id.statusTV)).getText().toString());
            doctors.findViewById(R.id.btn_submit_doctor_request).performClick();
            // Waits until the dialog has closed so that the toast read next is the one from this
            // submit.
            Jobs.waitFor(() -> !doctors.isShowing());
            assertEquals(answer, ShadowToast.getTextOfLatestToast());
        }
        // After both rounds, the server's consultation status for the encounter reads "0".
        assertEquals("0", server.consultationStatus("E-DOC-1"));
    }
}
