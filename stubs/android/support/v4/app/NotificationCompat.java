// Stand-in for the support library's NotificationCompat; its Builder builds with
// android.app.Notification.Builder and a NotificationChannel on API 26 and later.
package android.support.v4.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public class NotificationCompat {

    public static class Builder {

        static final String CHANNEL_ID = "default";
        static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

        private final Context mContext;
        private CharSequence mContentText;

        /** Base notification: icon and flags. */
        public Notification mNotification = new Notification();

        /** Content title. */
        public CharSequence mContentTitle;

        /** Colour. */
        public int mColor;

        /** Content intent. */
        public PendingIntent mContentIntent;

        public Builder(Context context) {
            this.mContext = context;
        }

        /** Limits the length of a text. */
        public static CharSequence limitCharSequenceLength(CharSequence cs) {
            if (cs != null && cs.length() > MAX_CHARSEQUENCE_LENGTH) {
                return cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
            }
            return cs;
        }

        /** Sets the content text. */
        public Builder setContentText(CharSequence text) {
            this.mContentText = limitCharSequenceLength(text);
            return this;
        }

        /** Sets or clears a Notification.FLAG_* bit. */
        public void setFlag(int flag, boolean on) {
            if (on) {
                mNotification.flags |= flag;
            } else {
                mNotification.flags &= ~flag;
            }
        }

        /** Builds the notification. */
        public Notification build() {
            Notification.Builder builder;
            // Unlike the support library's builder, which never creates channels, this stub
            // creates a channel with id "default", named after the app's label, on API 26 and
            // later if that channel is missing.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationManager manager = (NotificationManager)
                        mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                    CharSequence name = mContext.getApplicationInfo()
                            .loadLabel(mContext.getPackageManager());
                    manager.createNotificationChannel(new NotificationChannel(
                            CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT));
                }
                builder = new Notification.Builder(mContext, CHANNEL_ID);
            } else {
                builder = new Notification.Builder(mContext);
            }
            builder.setSmallIcon(mNotification.icon)
                    .setWhen(mNotification.when)
                    .setContentTitle(mContentTitle)
                    .setContentText(mContentText)
                    .setColor(mColor)
                    .setContentIntent(mContentIntent)
                    .setOngoing((mNotification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                    .setAutoCancel((mNotification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
            Notification notification = builder.build();
            notification.flags |= mNotification.flags;
            return notification;
        }
    }
}
