package eu.dralero.fitplus;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import eu.dralero.fitplus.mvc.controllers.core.IntentChecker;
import eu.dralero.fitplus.mvc.controllers.fit.ActivityResultHandler;
import eu.dralero.fitplus.mvc.controllers.fit.FitController;
import eu.dralero.fitplus.mvc.controllers.receivers.ReceiverRegistry;
import eu.dralero.fitplus.mvc.app.ActivityIcons;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.app.GoogleApiState;
import eu.dralero.fitplus.mvc.prefs.PrefsRegistry;
import eu.dralero.fitplus.mvc.views.fragments.navigation.FragmentNavigator;
import eu.dralero.fitplus.mvc.views.navigation.NavigationManager;
import eu.dralero.fitplus.mvc.views.notification.NotificationHelper;
import eu.dralero.fitplus.mvc.views.popup2.TopBottomPopupController;

/**
 * Main activity
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Main components of the application
     */
    public TopBottomPopupController popupController = null;
    public FragmentNavigator viewController = null;
    public NavigationManager activityComponents = null;

    /**
     * The Ad Mob
     */
    AdView adView = null;

    /**
     * lifecycleState values set here: 1 created, 2 started or restarted, 3 resumed, 4 paused, 5
     * stopped, 6 destroyed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityIcons.loadIcons();
        // Hold a reference to current activity
        AppContext.activity = this;
        // Intent dispatching at first launch
        Intent intent = this.getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Without extras the static value from before is kept; a missing key defaults to
                // overview, which onResume treats as "nothing requested".
                AppContext.navigationItem = extras.getInt("EXTRA_FRAGMENT_ID", R.id.navigation_item_overview);
            }
        }
        // Content view
        setContentView(R.layout.activity_main);
        // Main components
        this.popupController = new TopBottomPopupController(this);
        this.viewController = new FragmentNavigator(this);
        this.activityComponents = new NavigationManager(this);
        // Sync the navigation drawer's toggle
        this.activityComponents.drawerToggle.syncState();
        // The Ad Mob
        this.adView = (AdView) findViewById(R.id.adMob);
        // Activity state
        AppContext.lifecycleState = 1;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cancel the notification
        NotificationHelper.cancelNotification(2);
        // Activity state
        AppContext.lifecycleState = 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Close the drawer
        this.activityComponents.drawerLayout.closeDrawer(this.activityComponents.navigationView);
        // Hold a reference to current activity
        AppContext.activity = this;
        // Register the receivers
        ReceiverRegistry.register(this);
        // Proceed with intent
        if (AppContext.navigationItem != R.id.navigation_item_overview) {
            // A navigation item has been requested via intent (at first launch)
            this.viewController.navigateTo(AppContext.navigationItem, true);
            // Reset to the overview sentinel so the requested item is opened only once, not on
            // every later resume.
            AppContext.navigationItem = R.id.navigation_item_overview;
        } else {
            // Also reached when overview itself was requested; drawer state is refreshed and the
            // current fragment gets a null intent.
            this.handleIntent(null);
        }
        // AdMob
        AdRequest displayRequest = new AdRequest.Builder().build();
        // A new ad request is made on every resume, not only at creation.
        this.adView.loadAd(displayRequest);
        // Cancel the notification
        NotificationHelper.cancelNotification(2);
        // Activity state
        AppContext.lifecycleState = 3;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Activity state
        AppContext.lifecycleState = 4;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregister the receivers
        ReceiverRegistry.unregister();
        // Activity state
        AppContext.lifecycleState = 5;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Cancel the notification
        NotificationHelper.cancelNotification(2);
        // Activity state
        AppContext.lifecycleState = 2;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reload the toggle's indicator unless a custom one is set, then resync it
        ActionBarDrawerToggle drawerToggle = this.activityComponents.drawerToggle;
        if (!drawerToggle.mHasCustomUpIndicator) {
            drawerToggle.mHomeAsUpIndicator = drawerToggle.getThemeUpIndicator();
        }
        drawerToggle.syncState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Remove all references to this activity
        AppContext.activity = null;
        // After this, handleIntent does nothing because it checks viewController for null.
        this.popupController = null;
        this.activityComponents = null;
        this.viewController = null;
        ActivityIcons.releaseIcons();
        // Activity state
        AppContext.lifecycleState = 6;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present
        this.activityComponents.activity.getMenuInflater().inflate(R.menu.actionbar_items, menu);
        // The launch action is always shown, whatever the menu resource declares.
        menu.findItem(R.id.actionbar_launch_fit).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Let the toggle of drawer listener handle the click on toggle button
        if (this.activityComponents.drawerToggle.onOptionsItemSelected(item)) {
            this.activityComponents.drawerToggle.toggle();
            return this.activityComponents.drawerToggle.onOptionsItemSelected(item);
        }
        // Handle action bar item clicks here
        if (item.getItemId() == R.id.actionbar_launch_fit) {
            AppContext.getApplicationContext().startActivity(FitController.getLaunchIntent());
        } else if (item.getItemId() == R.id.actionbar_settings) {
            activityComponents.activity.popupController.showTopPopup(3);
            item.setIcon(activityComponents.activity.getResources().getDrawable(
                            R.drawable.ic_action_navigation_close)
            );
            activityComponents.selectedItem = item;
        }
        // Also returned after handling the launch and settings items, so other handlers still see
        // the click.
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean ret = super.onPrepareOptionsMenu(menu);
        return ret;
    }

    @Override
    public void onBackPressed() {
        // This method closes if open the popup menu, then
        // if open the drawer and finally goes back in fragments
        int layerState = this.popupController.layerState;
        // Layer states 2 and 3 both hide top and bottom together; back stops there.
        if (layerState == 3 || layerState == 2) {
            this.popupController.hideTopPopup(TopBottomPopupController.ANY_POPUP);
            this.popupController.hideBottomPopup(TopBottomPopupController.ANY_POPUP);
            return ;
        }
        // Then check if the drawer is open and if yes close it
        if (this.activityComponents.drawerLayout.isDrawerOpen()) {
            // The drawer is closed before any fragment navigation, so one back press does one
            // thing.
            this.activityComponents.drawerLayout.closeDrawers();
            return ;
        }
        // If drawer is closed go back in fragments
        if (this.viewController.selectedId == 11 || this.viewController.selectedId == 12) {
            // Items 11 and 12 step back to item 10 rather than straight to overview.
            this.viewController.navigateTo(10, false);
        } else if (this.viewController.selectedId != R.id.navigation_item_overview) {
            // Every other item returns to overview; only on overview does back leave the activity.
            this.viewController.navigateTo(R.id.navigation_item_overview, false);
        } else {
            // And if nothing to navigate back in fragments, do usual back
            super.onBackPressed();
        }
    }

    /**
     * Updates the drawer state and delegates the intent to the current fragment
     * depending on the selected navigation item.
     *
     * @param intent The intent to handle
     */
    public final void handleIntent(Intent intent) {
        // Guards calls made after onDestroy cleared the components.
        if (this.viewController != null) {
            // Update toggle state and drawer lock
            if (PrefsRegistry.installPrefs.installStatus != 4) {
                // Drawer lock mode 1 keeps it closed and 0 unlocks it; only preference value 4
                // allows the drawer.
                this.activityComponents.drawerToggle.setDrawerIndicatorEnabled(false);
                this.activityComponents.drawerLayout.setDrawerLockMode(1);
            } else {
                this.activityComponents.drawerToggle.setDrawerIndicatorEnabled(true);
                this.activityComponents.drawerLayout.setDrawerLockMode(0);
            }
            // Delegate to current fragment the intent handling
            if (this.viewController.currentFragment != null
                    && this.viewController.currentFragment.created) {
                // A null intent always reaches an attached fragment; typed intents go only to the
                // fragment that accepts them: types 1 and 3 to overview, 3 to user, 2 to item 11.
                // Anything else is dropped.
                if (intent == null) {
                    // Delegate to current fragment
                    this.viewController.currentFragment.refresh(null);
                } else if ((IntentChecker.matches(intent, 1)
                        || IntentChecker.matches(intent, 3))
                        && this.viewController.selectedId == R.id.navigation_item_overview) {
                    // Delegate to current fragment (overview)
                    this.viewController.currentFragment.refresh(intent);
                } else if (IntentChecker.matches(intent, 3)
                        && this.viewController.selectedId == R.id.navigation_item_user) {
                    // Delegate to current fragment (user)
                    this.viewController.currentFragment.refresh(intent);
                } else if (IntentChecker.matches(intent, 2)
                        && this.viewController.selectedId == 11) {
                    // Delegate to current fragment
                    this.viewController.currentFragment.refresh(intent);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK counts as success; any other code or result sets
        // connection state 2 and runs the failure path.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ActivityResultHandler.handleSuccess();
        } else {
            GoogleApiState.setConnectionState(2);
            ActivityResultHandler.handleFailure();
        }
    }

}
