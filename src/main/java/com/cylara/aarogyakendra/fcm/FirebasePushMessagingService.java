/*
 * Turns an incoming push data message that has a "message" key into a system notification;
 * messages without that key are only logged. onMessageReceived copies "message" and "eid" into
 * fields, then calls showNotification, which reads those fields, so the fields must be set before
 * it runs. Tapping the notification opens CommandCenterActivity with both values as extras.
 */
package com.cylara.aarogyakendra.fcm;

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
import com.cylara.aarogyakendra.screens.CommandCenterActivity;

public class FirebasePushMessagingService extends FirebaseMessagingService {
	private String messageText;
	private String eid;

	@Override
	public void onMessageReceived(RemoteMessage message) {
		// Logs the whole data map at error level for every incoming message, whether or not it is
		// then shown.
		Log.e("@@@Notification", ""+ message.getData());
      		if(message.getData().get("message")!=null){
			messageText = message.getData().get("message");
			eid = message.getData().get("eid");
			showNotification();
		}
	}

	private void showNotification() {
		Intent notificationIntent = new Intent(this, CommandCenterActivity.class);
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		notificationIntent.putExtra("message", messageText);
		notificationIntent.putExtra("eid", eid);
		// Derived from the clock, so notifications posted at different moments get different ids
		// and do not replace one another; the int cast keeps only the low 32 bits.
		int notificationId = (int) System.currentTimeMillis() + 2;

		// The notification id is also the request code, so each notification gets its own pending
		// intent and FLAG_UPDATE_CURRENT does not overwrite another one's extras.
		PendingIntent intent = PendingIntent.getActivity(this, notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + "raw/" + "telephonering");

		// The text is rendered from HTML, and the custom ring tone comes from the app's raw
		// resources.
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
				.setAutoCancel(true)
				.setContentTitle(getResources().getString(R.string.app_name))
				.setSound(uri)
				.setDefaults(6)
				.setContentText(Html.fromHtml(messageText))
				.setSmallIcon(R.mipmap.ic_launcher)
				.setColor(getResources().getColor(R.color.colorPrimary))
				.setContentIntent(intent);
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		manager.notify(notificationId, notificationBuilder.build());
	}
}
