/*
 * Turns incoming Firebase data messages into system notifications that open PanelActivity.
 * onMessageReceived copies the message, eid and patient_id values into fields, and
 * showNotification then reads those fields to fill the Intent extras, so for each message the two
 * steps must run in that order.
 */
package com.cylara.aarogyakendra.Utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.screens.PanelActivity;

/**
 *
 * @description - Receives messages from the server and shows them as notifications that open PanelActivity.
 *
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private String message;
    private String patientId;
    private String eid;
    private String notificationType;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.e("@@@Notification", remoteMessage.getData() + "");
        // Messages without a "message" data value are ignored, while eid and patient_id may be
        // absent and are then passed on as null.
        if (remoteMessage.getData().get("message") != null) {
            message = remoteMessage.getData().get("message");
            eid = remoteMessage.getData().get("eid");
            patientId = remoteMessage.getData().get("patient_id");
            notificationType = "notification";
            showNotification();
        }
    }

    private void showNotification() {
        Intent intent = new Intent(this, PanelActivity.class);
        // If PanelActivity is already in the task, the activities above it are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("message", message);
        intent.putExtra("eid", eid);
        // The "notification" extra always carries the fixed text "notification", and the data key
        // patient_id is passed to the activity as patientId.
        intent.putExtra("notification", notificationType);
        intent.putExtra("patientId", patientId);
        // The millisecond clock truncated to int serves as both notification id and PendingIntent
        // request code. Notifications posted at different milliseconds therefore neither replace
        // one another nor overwrite each other's extras through FLAG_UPDATE_CURRENT.
        int notificationId = (int) System.currentTimeMillis() + 2;

        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The sound is the raw resource telephonering from this app's own package.
        Uri sound = Uri.parse("android.resource://" + getPackageName() + "/raw/telephonering");
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setAutoCancel(true)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setSound(sound)
                .setDefaults(6)
                .setContentText(Html.fromHtml(message))
                .setSmallIcon(R.drawable.icon_noti).setColor(getResources().getColor(R.color.notibackground))
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, notificationBuilder.build());
    }
}
