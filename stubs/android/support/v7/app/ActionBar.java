// Stand-in for the support library's ActionBar (the type returned by the delegate's
// getSupportActionBar(), never named by the project); works over android.app.ActionBar.
package android.support.v7.app;

import android.app.Activity;

public class ActionBar {

    private final Activity activity;

    public ActionBar(Activity activity) {
        this.activity = activity;
    }

    /** Shows or hides the home-as-up button. */
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        android.app.ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }
}
