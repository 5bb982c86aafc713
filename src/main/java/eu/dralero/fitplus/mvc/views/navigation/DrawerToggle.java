package eu.dralero.fitplus.mvc.views.navigation;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Menu;
import android.view.MenuItem;

import eu.dralero.fitplus.MainActivity;
import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.AppContext;

/**
 * The toggle for navigation container
 */
public final class DrawerToggle extends ActionBarDrawerToggle {

    protected MainActivity activity;

    public DrawerToggle(MainActivity activity, DrawerLayout drawerLayout) {
        super(activity, drawerLayout);
        this.activity = activity;
    }

    /**
     * Redraw the toolbar
     */
    public final void updateMenu() {
        // activityComponents may still be null while the activity is being set up; nothing is
        // redrawn then.
        if (activity.activityComponents != null) {
            activity.activityComponents.toolbar.setTitle(AppContext.application.getString(R.string.app_name));

            // Update menu
            // Check only the item of the current view
            NavigationManager navigationManager = activity.activityComponents;
            Menu menu = navigationManager.navigationView.getMenu();
            // Only the item whose id equals selectedId stays checked. If no id matches, every
            // item ends up unchecked.
            for (int j = 0; j < menu.size(); j++) {
                MenuItem item = menu.getItem(j);
                if (item.getItemId() == navigationManager.activity.viewController.selectedId) {
                    item.setChecked(true);
                } else {
                    item.setChecked(false);
                }
            }
        }
    }

    public final void refresh() {
        // Unlike updateMenu, this does not check activityComponents for null.
        activity.activityComponents.updateTitle();
    }

    @Override
    public final void onDrawerClosed() {
        refresh();
        activity.getDelegate().invalidateOptionsMenu();
    }

    @Override
    public final void onDrawerOpened() {
        updateMenu();
        activity.getDelegate().invalidateOptionsMenu();
    }
}
