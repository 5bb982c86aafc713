// Stand-in for the support library's FragmentManager; wraps the host Activity and its
// android.app.FragmentManager. Fragments are placed in the view with id
// "fragment_container" of the host's package.
package android.support.v4.app;

import android.app.Activity;

public class FragmentManager {

    private final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    /** Begins a transaction. */
    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this, activity.getFragmentManager().beginTransaction());
    }

    /** Executes pending transactions. */
    public boolean executePendingTransactions() {
        return activity.getFragmentManager().executePendingTransactions();
    }

    public Activity getActivity() {
        return activity;
    }

    public android.app.FragmentManager getFragmentManager() {
        return activity.getFragmentManager();
    }

    /** Id of the view that holds the fragments: R.id.fragment_container of the host's package. */
    public int getContainerId() {
        int id = activity.getResources().getIdentifier(
                "fragment_container", "id", activity.getPackageName());
        if (id == 0) {
            throw new IllegalStateException("No view id 'fragment_container' in package "
                    + activity.getPackageName());
        }
        return id;
    }
}
