package eu.dralero.fitplus.mvc.views.navigation;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import eu.dralero.fitplus.MainActivity;
import eu.dralero.fitplus.R;

/**
 * Views composed of the navigation manager
 */
public final class NavigationManager implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * The container
     */
    public DrawerLayout drawerLayout;
    /**
     * Activity that owns current object
     */
    public MainActivity activity;
    /**
     * Contains navigation items.
     */
    public NavigationView navigationView;
    /**
     * Contains the toolbar title
     */
    Toolbar toolbar;
    /**
     * The navigation drawer toggle
     */
    public DrawerToggle drawerToggle;
    /**
     * The selected menu item
     */
    public MenuItem selectedItem;

    /**
     * Called once to initialize the toolbar, the navigation drawer motion layout...
     */
    public NavigationManager(MainActivity activity) {

        // Set first: updateTitle and onNavigationItemSelected reach viewController through this field.
        this.activity = activity;

        // Construct the toolbar
        toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        if (toolbar != null) {
            activity.getDelegate().setSupportActionBar(toolbar);
        }

        toolbar.setTitleTextColor(activity.getResources().getColor(android.R.color.white));

        // Construct navigation drawer toggle and drawer layout
        drawerLayout = (DrawerLayout) activity.findViewById(R.id.main_layer);
        // Registered as the drawer listener, so the toggle's callbacks run when the drawer changes
        // state.
        drawerToggle = new DrawerToggle(activity, drawerLayout);
        drawerLayout.setDrawerListener(drawerToggle);

        // Construct menu
        navigationView = (NavigationView) activity.findViewById(R.id.drawer_list);
        // Menu taps arrive in onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);

        // Nominal navigation menu
        navigationView.inflateMenu(R.menu.navigationdrawer_nominal_items);

        // Add the hamburger
        activity.getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getDelegate().getSupportActionBar();
        drawerToggle.syncState();
    }

    /**
     * Compute the title to display in the toolbar
     */
    public final void updateTitle() {
        // The title comes from viewController.currentFragment, which must be set before this is
        // called.
        toolbar.setTitle(this.activity.viewController.currentFragment.getTitle());
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // Navigation is delegated, and its result becomes the listener's return value.
        boolean r = this.activity.viewController.navigateTo(menuItem.getItemId(), false);
        // The tapped item's check state is flipped rather than forced on. updateMenu later
        // recomputes the checks from selectedId.
        if (menuItem.isChecked()) {
            menuItem.setChecked(false);
        } else {
            menuItem.setChecked(true);
        }
        drawerLayout.closeDrawers(false);
        // The toolbar title follows the fragment chosen by navigateTo.
        drawerToggle.refresh();

        return r;
    }

}
