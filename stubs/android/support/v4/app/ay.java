// Stand-in for the support library's NotificationCompat.Builder (obfuscated name); builds with
// android.app.Notification.Builder and a NotificationChannel on API 26 and later.
package android.support.v4.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public class ay {

    static final String CHANNEL_ID = "default";
    static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    private final Context context;
    private CharSequence text;

    /** Base notification: icon and flags. */
    public Notification B = new Notification();

    /** Content title. */
    public CharSequence b;

    /** Colour. */
    public int y;

    /** Content intent. */
    public PendingIntent d;

    public ay(Context context) {
        this.context = context;
    }

    /** Limits the length of a text. */
    public static CharSequence b(CharSequence cs) {
        if (cs != null && cs.length() > MAX_CHARSEQUENCE_LENGTH) {
            return cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return cs;
    }

    /** Sets the content text. */
    public ay a(CharSequence text) {
        this.text = b(text);
        return this;
    }

    /** Sets or clears a Notification.FLAG_* bit. */
    public void a(int flag, boolean on) {
        if (on) {
            B.flags |= flag;
        } else {
            B.flags &= ~flag;
        }
    }

    /** Builds the notification. */
    public Notification a() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                CharSequence name = context.getApplicationInfo()
                        .loadLabel(context.getPackageManager());
                manager.createNotificationChannel(new NotificationChannel(
                        CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(B.icon)
                .setWhen(B.when)
                .setContentTitle(b)
                .setContentText(text)
                .setColor(y)
                .setContentIntent(d)
                .setOngoing((B.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setAutoCancel((B.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Notification notification = builder.build();
        notification.flags |= B.flags;
        return notification;
    }
}
