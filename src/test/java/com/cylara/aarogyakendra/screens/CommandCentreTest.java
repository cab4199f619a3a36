/*
 * Covers the command-centre side of consultations. requestDoctor creates a consultation on the
 * server for an encounter. push feeds a message to a messaging service and returns the Intent that
 * the matching notification opens. Replaying that Intent in PanelActivity brings up the new-order
 * dialog, which newOrder finds, while the other service's push opens CommandCenterActivity. The
 * server's consultationStatus shows what the reject and the Close sent. The log test compares the
 * list before and after button2 swaps the adapter.
 */
package com.cylara.aarogyakendra.screens;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.Utils.MyFirebaseMessagingService;
import com.cylara.aarogyakendra.aarogyakendra.Clinic;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import com.cylara.aarogyakendra.fcm.FirebasePushMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The command centre's consultations: a push message brings the new-order dialog, whose reject
 * the server records; the push that opens the video session and its Close, which ends it there;
 * the patient log splits the server's consultations into today's and other days'.
 */
@RunWith(RobolectricTestRunner.class)
public class CommandCentreTest {

    /** A call request as the encounter summary sends it. */
    private static void requestDoctor(String encounter, String patient) throws Exception {
        // Opening the stream and reading one byte is enough to send the request, and
        // try-with-resources closes the stream.
        try (InputStream in = new URL("http://commandcenter.example/cmnd/appsdata/insert_record.php?subcenter_id=101"
                + "&device_id=d1&encounterID=" + encounter + "&patient_id=" + patient + "&token=t1").openStream()) {
            in.read();
        }
    }

    /** Delivers the push message to the service and returns the Intent its notification (of that eid) opens. */
    private static Intent push(Class<? extends Service> service, Intent message) {
        // startCommand hands the message Intent to the service, which posts the notification.
        Robolectric.buildService(service, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Intent opens = null;
        // Keeps the last notification whose content Intent has the message's eid, or returns null
        // if none has it. A message without an eid extra would throw here.
        for (Notification shown : shadowOf(manager).getAllNotifications()) {
            Intent intent = shadowOf(shown.contentIntent).getSavedIntent();
            opens = message.getStringExtra("eid").equals(intent.getStringExtra("eid")) ? intent : opens;
        }
        return opens;
    }

    @Test
    public void aPushedOrderIsRejectedAndASessionEnded() throws Exception {
        StandInServer server = Jobs.server();
        Context context = RuntimeEnvironment.getApplication();
        new EncryptedPrefs().saveSecureValue(context, "SUBCENTERID", "101");
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        // The member row lets the order dialog put a name beside the patient id.
        db.execSQL("INSERT INTO HW_HOUSEHOLD_DATA (households_member_id, person_name, sex) VALUES ('10191020', 'Kamla Bai', '2')");
        db.execSQL("INSERT INTO encounter (encounter_id, patient_id, sync) VALUES ('E-CC-2', '10191020', '1')");
        requestDoctor("E-CC-2", "10191020");
        // E-CC-3 has no encounter row; it is used only for the session push below.
        requestDoctor("E-CC-3", "10191020");

        Intent open = push(MyFirebaseMessagingService.class, new Intent().putExtra("message", "Dr Anjali Verma is calling")
                .putExtra("eid", "E-CC-2").putExtra("patient_id", "10191020"));
        Robolectric.buildActivity(PanelActivity.class, open).setup();
        Dialog order = newOrder();
        String header = ((TextView) order.findViewById(R.id.tv_header_neworder)).getText().toString();
        assertTrue(header, header.contains("Kamla Bai") && header.contains("10191020"));
        order.findViewById(R.id.btnreject).performClick();
        // rejected is an effectively final copy of order, so the lambda can use it.
        Dialog rejected = order;
        Jobs.waitFor(() -> !rejected.isShowing());
        assertEquals("This Consultant Request Rejected Successfully", ShadowToast.getTextOfLatestToast());
        // After the reject, the server's status for E-CC-2 reads 3.
        assertEquals("3", server.consultationStatus("E-CC-2"));

        open = push(FirebasePushMessagingService.class, new Intent().putExtra("message", "Session ready").putExtra("eid", "E-CC-3"));
        // This service's notification opens CommandCenterActivity, unlike the first service's,
        // which leads through PanelActivity.
        assertEquals(CommandCenterActivity.class.getName(), open.getComponent().getClassName());
        CommandCenterActivity session = Robolectric.buildActivity(CommandCenterActivity.class, open).setup().get();
        session.findViewById(R.id.btn_close).performClick();
        Jobs.waitFor(session::isFinishing);
        // Close leaves the server's status for E-CC-3 at 2.
        assertEquals("2", server.consultationStatus("E-CC-3"));
    }

    /** The new-order dialog shown last. */
    private static Dialog newOrder() {
        Dialog order = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            // Among all shown dialogs, keeps the last one that has a reject button.
            order = shown.findViewById(R.id.btnreject) != null ? shown : order;
        }
        return order;
    }

    @Test
    public void aPushWithoutAPatientStillShowsTheOrder() {
        Context context = RuntimeEnvironment.getApplication();
        // Neither a member row nor a patient_id extra exists, so the header can only use the
        // encounter's patient_id after its "Patient: " prefix.
        new DatabaseHelper(context).getWritableDatabase().execSQL("INSERT INTO encounter (encounter_id, patient_id, sync) VALUES ('E-CC-5', '10191050', '1')");
        Intent open = push(MyFirebaseMessagingService.class, new Intent().putExtra("message", "Dr Anjali Verma is calling").putExtra("eid", "E-CC-5"));
        Robolectric.buildActivity(PanelActivity.class, open).setup();
        String header = ((TextView) newOrder().findViewById(R.id.tv_header_neworder)).getText().toString();
        assertTrue(header, header.startsWith("Patient: ") && header.contains("10191050"));
    }

    /** The encounter ids the log's list shows. */
    private static List<String> shownEncounters(ConsultancyListActivity log) {
        RecyclerView list = Clinic.list(log, R.id.recylerViewHH);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.encounterIdTv)).getText().toString());
        }
        return shown;
    }

    @Test
    public void theLogSplitsTodaysConsultationsFromOtherDays() throws Exception {
        Jobs.server();
        requestDoctor("E-CC-4", "10191040");
        ConsultancyListActivity log = Robolectric.buildActivity(ConsultancyListActivity.class).setup().get();
        RecyclerView list = log.findViewById(R.id.recylerViewHH);
        // The adapter is set only once the server's reply arrives on a background thread.
        Jobs.waitFor(() -> list.getAdapter() != null);
        List<String> today = shownEncounters(log);
        // The just-requested E-CC-4 is listed as today's, and the server-held E-20261102-01 is
        // not.
        assertTrue(today.toString(), today.contains("Encounter ID: E-CC-4") && !today.contains("Encounter ID: E-20261102-01"));
        assertEquals("Doctor: Dr Anjali Verma[General Medicine]", ((TextView) list.getChildAt(
                today.indexOf("Encounter ID: E-CC-4")).findViewById(R.id.doctornameTV)).getText().toString());

        // button2 installs a new adapter, so waiting for a different instance shows that the other
        // days' reply has been bound.
        RecyclerView.Adapter todays = list.getAdapter();
        log.findViewById(R.id.button2).performClick();
        Jobs.waitFor(() -> list.getAdapter() != todays);
        assertEquals("[Encounter ID: E-20261102-01]", shownEncounters(log).toString());
        // Row 0 is now the other day's consultation, with its session end time.
        assertEquals("End Time: 10:33:05", ((TextView) list.getChildAt(0).findViewById(R.id.sessionendTv)).getText().toString());
    }
}
