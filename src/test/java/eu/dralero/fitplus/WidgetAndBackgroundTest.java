/*
 * Checks under Robolectric the home-screen widget's rows in each display mode, the notification
 * posted after the first data, and the screen-off refresh alarm. refreshWithData records one
 * session for today and runs a connection refresh, which updates the widget and posts the
 * notification. Widget broadcasts are delivered by calling onReceive on a new Widget, and the
 * display mode is read back from storage through a fresh WidgetPreferences.
 */
package eu.dralero.fitplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import eu.dralero.fitplus.mvc.controllers.fit.ActivityResultHandler;
import eu.dralero.fitplus.mvc.prefs.PrefsRegistry;
import eu.dralero.fitplus.mvc.prefs.store.WidgetPreferences;
import eu.dralero.fitplus.mvc.views.widget.Widget;

/**
 * The home-screen widget, the first-data notification and the refresh in the background.
 */
public class WidgetAndBackgroundTest extends AppTestCase {

    Application app = RuntimeEnvironment.getApplication();

    /**
     * The session lasts at most an hour and starts no earlier than midnight, so all of it counts
     * for today; its 500 and 400 are what the widget rows show in two of the modes.
     */
    void refreshWithData() throws Exception {
        long now = System.currentTimeMillis();
        record(7, Math.max(todayStart(), now - 3600000L), now, 500, 400f);
        ActivityResultHandler.requestFitConnection();
        runServices();
    }

    String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    /**
     * A fresh instance loaded from storage, so the value checked is the saved one.
     */
    static int savedDisplayMode() {
        WidgetPreferences saved = new WidgetPreferences();
        saved.load();
        return saved.displayDataType;
    }

    void tapTotal() {
        // Each call uses a new Widget, so any mode it changes must outlive the instance; the view
        // has to be fetched again from the shadow manager after each tap.
        new Widget().onReceive(app, new Intent(app, Widget.class).setAction("SWITCH_TOTAL_DISPLAY_CLICK_ACTION"));
    }

    @Test
    public void widgetRowsFollowTheDisplayMode() throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int id = shadowOf(manager).createWidget(Widget.class, R.layout.widget_main);
        refreshWithData();
        // getViewFor returns the views last applied to the id, so it is read after the refresh.
        // Below, >>> 24 keeps the colour's alpha byte, which is 0 only for a fully transparent
        // colour.
        View widget = shadowOf(manager).getViewFor(id);
        assertEquals(app.getString(R.string.tap_on_widget_text), text(widget, R.id.widget_total_text));
        // The hint is drawn in a colour that shows.
        assertNotEquals(0, ((TextView) widget.findViewById(R.id.widget_total_text)).getCurrentTextColor() >>> 24);
        assertEquals(app.getString(R.string.zero_data), text(widget, R.id.widget_running_bottomtext));

        // Each tap moves to the next mode: the first gives saved mode 2 with the 400 shown in
        // metres, the second calories, the third the 500, and the fourth returns to mode 1.
        tapTotal();
        widget = shadowOf(manager).getViewFor(id);
        assertEquals(2, savedDisplayMode());
        assertEquals("400 m", text(widget, R.id.widget_walking_bottomtext));
        tapTotal();
        // Calories without a profile: rows say so, the total offers the user page.
        widget = shadowOf(manager).getViewFor(id);
        assertEquals(app.getString(R.string.zero_data), text(widget, R.id.widget_walking_bottomtext));
        assertEquals(app.getString(R.string.set_user_data_calories), text(widget, R.id.widget_total_text));
        assertEquals(View.VISIBLE, widget.findViewById(R.id.widget_total_gotouser_button).getVisibility());
        tapTotal();
        widget = shadowOf(manager).getViewFor(id);
        assertEquals("500 ", text(widget, R.id.widget_walking_bottomtext));
        tapTotal();
        assertEquals(1, savedDisplayMode());

        // The launch action passes EXTRA_FRAGMENT_ID on to the activity it starts.
        new Widget().onReceive(app, new Intent(app, Widget.class).setAction("LAUNCH_FITPLUS_ACTION")
                .putExtra("EXTRA_FRAGMENT_ID", R.id.navigation_item_user));
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(R.id.navigation_item_user, launch.getIntExtra("EXTRA_FRAGMENT_ID", -1));
    }

    @Test
    public void firstDataNotificationUntilTheAppOpens() throws Exception {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        refreshWithData();
        // Notification id 2 is posted by the refresh and cancelled once MainActivity is created.
        assertNotNull(shadowOf(notifications).getNotification(2));
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(shadowOf(notifications).getNotification(2));
    }

    @Test
    public void screenOffAlarmRefreshes() throws Exception {
        // The status is set to 4 before the screen-off broadcast, which is expected to schedule a
        // refresh at that status.
        PrefsRegistry.installPrefs.setInstallStatus(4);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // 20 minutes is 1200000 ms after the current elapsed time; the exact match needs the
        // Robolectric clock to stay still between scheduling and this read.
        assertEquals(SystemClock.elapsedRealtime() + 20 * 60 * 1000L, alarm.getTriggerAtMs());
        // The alarm's PendingIntent is read back through its shadow to get the service intent it
        // would fire.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertTrue(fired.getComponent().getClassName().endsWith("AlarmService"));

        // Starts that service by hand in place of the alarm firing, and runServices runs it.
        app.startService(fired);
        runServices();
        // getNextScheduledAlarm above removed the first alarm, so the non-null alarm checked next
        // is a newly scheduled one.
        assertNotEquals(-1L, PrefsRegistry.installPrefs.lastDataRefresh);
        // The alarm scheduled its successor.
        assertNotNull(alarms.getNextScheduledAlarm());
    }
}
