/*
 * Posts, under id 2, a notification with the notif_first_data_available text that opens the main
 * activity as a launcher would, and cancels notifications by id. The builder is kept in a static
 * field after the first call. Later calls reuse its icon, title, colour and tap intent and only
 * reset the text.
 */
package eu.dralero.fitplus.mvc.views.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.app.NotificationCompat;

import eu.dralero.fitplus.MainActivity;
import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.AppContext;

public final class NotificationHelper {

	static NotificationCompat.Builder cachedBuilder = null;
	static NotificationCompat.Builder notificationBuilder = null;
	static int dataCount = 0;


	public static void showFirstDataNotification() {
		
		Context context = AppContext.getActivityOrAppContext();
		Resources res = context.getResources();
		String message = res.getString(R.string.notif_first_data_available);
		Intent resultIntent;

		resultIntent = new Intent(context, MainActivity.class);
		resultIntent.setAction(Intent.ACTION_MAIN);
		resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses any matching pending intent and updates
		// its extras.
		PendingIntent resultPendingIntent = PendingIntent.getActivity
				(context, 0, resultIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);

		if (notificationBuilder == null) {
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
			builder.mNotification.icon = R.drawable.ic_launcher;
			// The title is the app name, trimmed by the library if overly long.
			builder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(res.getText(R.string.app_name));
			builder = builder.setContentText(message);
			builder.mColor = res.getColor(R.color.primary);
			builder.mContentIntent = resultPendingIntent;
			// not ongoing, cancelled when clicked
			builder.setFlag(Notification.FLAG_ONGOING_EVENT, false);
			builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
			notificationBuilder = builder;
		}
		else {
			notificationBuilder.setContentText(message);
		}
		
		NotificationManager notifManager = (NotificationManager)
				context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
		Notification notification = notificationBuilder.build();
		// Id 2 replaces any notification already posted under that id instead of adding another.
		notifManager.notify(2, notification);
	}



	public static void cancelNotification(int notificationId) {
		// Only ids 1 and 2 are cancelled; any other id is silently ignored.
		if (notificationId == 1 || notificationId == 2) {
			NotificationManager notifManager = (NotificationManager)
					AppContext.getApplicationContext().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
			notifManager.cancel(notificationId);
		}
	}
}
