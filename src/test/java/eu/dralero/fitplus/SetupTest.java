/*
 * Walks MainActivity's setup card through each install status under Robolectric. Each step is
 * driven by a tap on the card's single button, then the test checks the stored status, the card's
 * texts and the drawer lock. Status 1 shows the nothing-set-up title, 2 the install or connect
 * button, 3 the no-data title and 4 the dashboard. The second test calls onActivityResult directly
 * to show which results move the status forward or back. animate must follow each step that swaps
 * the card, because texts and visibilities are final only once its fades end.
 */
package eu.dralero.fitplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import eu.dralero.fitplus.mvc.app.GoogleApiState;
import eu.dralero.fitplus.mvc.controllers.fit.FitController;
import eu.dralero.fitplus.mvc.prefs.PrefsRegistry;

/**
 * The first start: the setup card from "nothing set up" to the dashboard.
 */
public class SetupTest extends AppTestCase {

    /**
     * The generic findViewById lets callers read any id as a TextView; a view of another type
     * fails with ClassCastException at the call.
     */
    static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    static void animate() {
        // Lets the card's fade animations run to their end.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    @Test
    public void setupCardLeadsToTheDashboard() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals(1, PrefsRegistry.installPrefs.installStatus);
        assertEquals(activity.getString(R.string.overview_install_nothing_title),
                text(activity, R.id.layout_install_overview_title).getText().toString());
        assertEquals(1, activity.activityComponents.drawerLayout.getDrawerLockMode());

        Button button = activity.findViewById(R.id.layout_install_overview_button);
        // The first tap moves the status from 1 to 2. The button then offers to install the
        // fitness app, because the shadow package manager has no such package yet.
        button.performClick();
        animate();
        assertEquals(2, PrefsRegistry.installPrefs.installStatus);
        assertEquals(activity.getString(R.string.overview_install_fit_install_button), button.getText().toString());

        // Not installed: the button opens the store page, then rechecks.
        button.performClick();
        // The store intent's data only has to contain the fitness package name; contains leaves
        // the exact URI form open.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(store.getData().toString().contains(FitController.FIT_PACKAGE));
        animate();
        // Installing the package in the shadow package manager lets the next tap find it and
        // switch the button to connect.
        PackageInfo fit = new PackageInfo();
        fit.packageName = FitController.FIT_PACKAGE;
        shadowOf(activity.getPackageManager()).installPackage(fit);
        button.performClick();
        animate();
        assertEquals(activity.getString(R.string.overview_install_fit_connect_button), button.getText().toString());

        // Connected, but the service holds no data yet: the card waits for it.
        button.performClick();
        // runServices performs the work the tap queued before the connection and the status are
        // read.
        runServices();
        assertTrue(GoogleApiState.isConnected());
        assertEquals(3, PrefsRegistry.installPrefs.installStatus);
        animate();
        assertEquals(activity.getString(R.string.overview_install_nodata_title),
                text(activity, R.id.layout_install_overview_title).getText().toString());

        // Data arrives: the next refresh shows the dashboard and unlocks the drawer.
        long start = todayStart() - DAY + 9 * 3600000L;
        // A 30-minute session (1800000 ms) from 9:00 yesterday; its 3000 is the period maximum
        // checked at the end.
        record(7, start, start + 1800000L, 3000, 2000f);
        // A completed refresh stores a value other than -1 here, as the background test checks;
        // the reset puts the field back to that starting value before this refresh.
        PrefsRegistry.installPrefs.lastDataRefresh = -1;
        // No tap triggers this step, so AppInitializer.refresh is called directly, and runServices
        // then runs what it queued.
        eu.dralero.fitplus.mvc.controllers.core.AppInitializer.refresh();
        runServices();
        assertEquals(4, PrefsRegistry.installPrefs.installStatus);
        assertEquals(0, activity.activityComponents.drawerLayout.getDrawerLockMode());
        // The next load clears the first-install flag for good.
        PrefsRegistry.installPrefs.load();
        // Reads the raw stored flag, so the check covers what was saved and not only the field in
        // memory.
        assertFalse(eu.dralero.util.prefs.PrefsRepository.getPreferences(activity).getBoolean("isFirstInstall", true));
        animate();
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.fragment_overview_nominal).getVisibility());
        // The bottom popup with id 4 is open; once its button is tapped the id becomes -1.
        assertEquals(4, activity.popupController.bottomPopupId);
        // The welcome popup's button opens the user page and closes the popup.
        activity.findViewById(R.id.bottom_popup).findViewById(R.id.layout_text_and_button_popup_button).performClick();
        assertEquals(R.id.navigation_item_user, activity.viewController.selectedId);
        assertEquals(-1, activity.popupController.bottomPopupId);
        // A history shorter than the current periods still has its daily stats.
        assertEquals(3000f, PrefsRegistry.activityStore.getPeriodMax(22, 1), 0f);
    }

    @Test
    public void connectionResultDecidesTheStep() throws Exception {
        // Sets status 2 directly and skips the earlier card taps.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PrefsRegistry.installPrefs.setInstallStatus(2);

        // Request code 1 with RESULT_CANCELED leaves the connection state at 2 and the status at 2
        // and starts no service; getNextStartedService returns null when none was started.
        activity.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertEquals(2, GoogleApiState.getConnectionState());
        assertEquals(2, PrefsRegistry.installPrefs.installStatus);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // The same request code with RESULT_OK connects, moves the status to 3 and starts
        // GetFitDataService.
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        assertTrue(GoogleApiState.isConnected());
        assertEquals(3, PrefsRegistry.installPrefs.installStatus);
        Intent refresh = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertTrue(refresh.getComponent().getClassName().endsWith("GetFitDataService"));

        // After waiting for data, a failed connection goes back to the connect step, whose
        // button connects again.
        PackageInfo fit = new PackageInfo();
        fit.packageName = FitController.FIT_PACKAGE;
        // With the package installed, status 2 shows the connect button rather than the install
        // one, as in the first test.
        shadowOf(activity.getPackageManager()).installPackage(fit);
        animate();
        // Request code 2 with RESULT_OK, received at status 3, sends the status back to 2.
        activity.onActivityResult(2, Activity.RESULT_OK, null);
        assertEquals(2, PrefsRegistry.installPrefs.installStatus);
        animate();
        Button button = activity.findViewById(R.id.layout_install_overview_button);
        assertEquals(android.view.View.VISIBLE, button.getVisibility());
        // The tap alone, before any service runs, is enough to set status 3.
        button.performClick();
        assertEquals(3, PrefsRegistry.installPrefs.installStatus);
    }
}
