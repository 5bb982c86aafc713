/*
 * Each test opens MainActivity at install status 4 and drives the dashboard through the drawer,
 * the back key, the action bar's settings and launch items and the about and dev pages. It then
 * checks the selected item, popup ids, saved preferences and the intents started.
 */
package eu.dralero.fitplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import eu.dralero.fitplus.mvc.controllers.fit.FitController;
import eu.dralero.fitplus.mvc.prefs.PrefsRegistry;
import eu.dralero.fitplus.mvc.prefs.store.GeneralPreferences;
import eu.dralero.fitplus.mvc.prefs.store.PreferenceRegistry;
import eu.dralero.util.logconfig.LogConfig;

/**
 * The dashboard's navigation: drawer and back, action bar and settings, about and dev pages.
 */
public class NavigationTest extends AppTestCase {

    MainActivity activity;

    @Before
    public void openDashboard() {
        // The status is stored before the activity is built, so setup already sees it.
        PrefsRegistry.installPrefs.setInstallStatus(4);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    void select(int itemId) {
        // Selection goes through the activity's own handler with the real menu item; draining the
        // looper lets the page change and toolbar title apply before asserts.
        activity.activityComponents.onNavigationItemSelected(activity.activityComponents.navigationView.getMenu().findItem(itemId));
        idle();
    }

    /** Taps the screen at the middle of the view, as a finger would. */
    void tap(View view) {
        // The touch goes through the decor view at the view's centre in window coordinates, so a
        // view drawn on top would take it, unlike performClick; this is how the test shows the
        // settings item stays above its popup.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        float x = location[0] + view.getWidth() / 2f;
        float y = location[1] + view.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        // A DOWN and an UP at the same point, both at event time 0, make a tap.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    static void animate() {
        // Moves the main looper's clock two seconds ahead so animations and delayed callbacks
        // finish.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void drawerItemsAndBack() {
        assertEquals(0, activity.activityComponents.drawerLayout.getDrawerLockMode());
        // At start the fitness app is not ready: the tutorial shows its popup, back hides it.
        assertEquals(6, activity.popupController.bottomPopupId);
        activity.onBackPressed();
        animate();
        assertEquals(-1, activity.popupController.bottomPopupId);

        select(R.id.navigation_item_user);
        assertEquals(R.id.navigation_item_user, activity.viewController.selectedId);
        assertEquals(activity.getString(R.string.user_name),
                ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertFalse(activity.activityComponents.drawerLayout.isDrawerOpen());

        // Back closes the open drawer first and keeps the page; the next back returns to the
        // overview, and one more from the overview finishes the activity.
        activity.activityComponents.drawerLayout.openDrawer();
        activity.onBackPressed();
        assertFalse(activity.activityComponents.drawerLayout.isDrawerOpen());
        assertEquals(R.id.navigation_item_user, activity.viewController.selectedId);
        activity.onBackPressed();
        assertEquals(R.id.navigation_item_overview, activity.viewController.selectedId);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsPopupSavesChanges() {
        // Opened over the tutorial popup, the settings stay when that popup is closed.
        tap(activity.findViewById(R.id.actionbar_settings));
        tap(activity.findViewById(R.id.layout_bottom_popup_exit_button));
        animate();
        assertEquals(-1, activity.popupController.bottomPopupId);
        assertTrue(activity.findViewById(R.id.top_popup).isShown());
        // Back closes the settings; tapping the item again opens them as top popup 3.
        activity.onBackPressed();
        animate();
        tap(activity.findViewById(R.id.actionbar_settings));
        assertEquals(3, activity.popupController.topPopupId);
        int firstDay = PreferenceRegistry.generalPreferences.firstDayOfWeek;
        boolean vehicle = PreferenceRegistry.generalPreferences.vehicleCalorieIncluded;
        View top = activity.findViewById(R.id.top_popup);
        // A tap on the day row moves the first day of the week on by one and wraps 7 to 1, as
        // firstDay % 7 + 1 checks: 7 gives 1, 2 gives 3.
        top.findViewById(R.id.layout_popup_settings_overview_day_layout).performClick();
        View vehicleSwitch = top.findViewById(R.id.layout_popup_settings_overview_vehicle_calorie_switch);
        assertEquals(vehicle, ((android.widget.Switch) vehicleSwitch).isChecked());
        vehicleSwitch.performClick();
        // The settings item, now a close icon, stays above the popup and closes it.
        tap(activity.findViewById(R.id.actionbar_settings));
        animate();
        assertEquals(-1, activity.popupController.topPopupId);

        // A fresh GeneralPreferences loaded from storage shows the changes were saved, not only
        // held in the registry's instance.
        GeneralPreferences saved = new GeneralPreferences();
        saved.load();
        assertEquals(firstDay % 7 + 1, saved.firstDayOfWeek);
        assertEquals(!vehicle, saved.vehicleCalorieIncluded);
        // The new first day asks for a refresh.
        Intent refresh = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertTrue(refresh.getComponent().getClassName().endsWith("GetFitDataService"));
    }

    @Test
    public void launchFitnessAppFromTheActionBar() {
        // The launch item starts an activity whose data string holds the fitness app's package.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.actionbar_launch_fit));
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(store.getDataString().contains(FitController.FIT_PACKAGE));
    }

    @Test
    public void aboutAndDevPages() {
        select(R.id.navigation_item_about);
        activity.findViewById(R.id.layout_about_page_about_mail).performClick();
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + activity.getString(R.string.about_contact_mail), mail.getDataString());

        activity.findViewById(R.id.layout_about_page_libraries_picker_button).performClick();
        // The latest dialog lists one row per entry of the about_libraries array.
        AlertDialog libraries = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getResources().getStringArray(R.array.about_libraries).length,
                libraries.getListView().getAdapter().getCount());

        select(R.id.navigation_item_dev);
        // A line is put into the log buffer so the first button has something to show; the debug
        // view must then equal getBufferedLog.
        LogConfig.buffer.append("refresh done\n");
        activity.findViewById(R.id.fragment_dev_button1_button).performClick();
        assertEquals(LogConfig.getBufferedLog(), ((TextView) activity.findViewById(R.id.fragment_dev_debug)).getText().toString());
        View cycle = activity.findViewById(R.id.fragment_dev_button2_button);
        // The second button steps through popups: the first click shows top popup 1, three more
        // end on bottom popup 4.
        cycle.performClick();
        assertEquals(1, activity.popupController.topPopupId);
        for (int step = 2; step <= 4; step++) {
            cycle.performClick();
        }
        assertEquals(4, activity.popupController.bottomPopupId);
    }
}
