/*
 * Keeps track of which screen fragment is shown and swaps it into the activity through the
 * fragment manager. The constructor takes the fragment manager from the given MainActivity and at
 * once navigates to the id stored in AppContext.navigationItem, so that activity's fragmentManager
 * must already be set. Each navigateTo call maps an id to a new fragment when it differs from
 * selectedId, records the id, refreshes the title and commits a replace that runs immediately.
 */
package eu.dralero.fitplus.mvc.views.fragments.navigation;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import eu.dralero.fitplus.MainActivity;
import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.views.fragments.AboutFragment;
import eu.dralero.fitplus.mvc.views.fragments.BaseFragment;
import eu.dralero.fitplus.mvc.views.fragments.DevFragment;
import eu.dralero.fitplus.mvc.views.fragments.OverviewFragment;
import eu.dralero.fitplus.mvc.views.fragments.ReportsFragment;
import eu.dralero.fitplus.mvc.views.fragments.UserFragment;
import eu.dralero.fitplus.mvc.views.fragments.reports.ProcessingReportFragment;
import eu.dralero.fitplus.mvc.views.fragments.reports.ReportResultFragment;

public final class FragmentNavigator {

/******************************************************************************************************************************************************************************
**************************************							Members														***********************************
******************************************************************************************************************************************************************************/
    FragmentManager fragmentManager = null;
    /**
     * Id of the shown fragment; it stays -1 until the first navigation that finds a fragment.
     */
    public int selectedId = -1;
    public BaseFragment currentFragment = null;
    MainActivity activity = null;

/******************************************************************************************************************************************************************************
**************************************							Lifecycle methods											***********************************
******************************************************************************************************************************************************************************/
    public FragmentNavigator(MainActivity master) {
        activity = master;
        fragmentManager = master.fragmentManager;
        navigateTo(AppContext.navigationItem, false);
    }

/******************************************************************************************************************************************************************************
**************************************							Navigation management										***********************************
******************************************************************************************************************************************************************************/
    public final boolean navigateTo(int fragmentId, boolean isRoot) {
        // Computed against the previous selectedId, before it is overwritten below: moving from
        // the overview to id 12 with isRoot false gives true, while repeating the current id or
        // passing isRoot true gives false.
        boolean updateAppCtx = !isRoot && selectedId != fragmentId;
        // A new fragment instance is built only when none exists yet or the id changes; asking for
        // the current id again reuses the same instance but still reruns the transaction below.
        if(currentFragment ==  null || selectedId != fragmentId) {
            switch(fragmentId) {
                case R.id.navigation_item_overview: {currentFragment = new OverviewFragment(); break;}
                case R.id.navigation_item_user: {currentFragment = new UserFragment(); break;}
                case R.id.navigation_item_about: {currentFragment = new AboutFragment(); break;}
                case R.id.navigation_item_dev: {currentFragment = new DevFragment(); break;}
                case 10: {currentFragment = new ReportsFragment(); break;}
                case 11: {currentFragment = new ProcessingReportFragment(); break;}
                case 12: {currentFragment = new ReportResultFragment(); break;}
            }
        }
        // Execute only if destination exists
        if(currentFragment != null) {
            // Mise à jour ressources
            selectedId = fragmentId;
            // Application de la navigation
            FragmentTransaction fragmentTxn = fragmentManager.beginTransaction();
            if(activity.activityComponents != null) {
                activity.activityComponents.updateTitle();
            }
            if(updateAppCtx) {
                fragmentTxn.disallowAddToBackStack();
            }
            fragmentTxn.replace(this.currentFragment);
            fragmentTxn.commit();
            // Runs the commit synchronously, so the new fragment is attached before navigateTo
            // returns true.
            fragmentManager.executePendingTransactions();
            // Renvoit true
            return true;
        } else {
            // Reached only when no fragment has been created yet and the id matched no case, such
            // as an unknown id on the first call.
            return false;
        }

    }
}
