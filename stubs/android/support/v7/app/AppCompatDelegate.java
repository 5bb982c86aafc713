// Stand-in for the support library's AppCompatDelegate (the type returned by
// AppCompatActivity.getDelegate(), never named by the project); works over android.app.Activity.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatDelegate {

    private final Activity activity;

    public AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    /** Sets the toolbar as the action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        activity.setActionBar(toolbar);
    }

    /** Returns the action bar. */
    public ActionBar getSupportActionBar() {
        return new ActionBar(activity);
    }

    /** Invalidates the options menu. */
    public void invalidateOptionsMenu() {
        activity.invalidateOptionsMenu();
    }
}
