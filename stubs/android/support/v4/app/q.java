// Stand-in for the support library's FragmentManager (obfuscated name); wraps the host Activity
// and its android.app.FragmentManager. Fragments are placed in the view with id
// "fragment_container" of the host's package.
package android.support.v4.app;

import android.app.Activity;
import android.app.FragmentManager;

public class q {

    private final Activity activity;

    public q(Activity activity) {
        this.activity = activity;
    }

    /** Begins a transaction. */
    public aa a() {
        return new aa(this, activity.getFragmentManager().beginTransaction());
    }

    /** Executes pending transactions. */
    public boolean b() {
        return activity.getFragmentManager().executePendingTransactions();
    }

    public Activity getActivity() {
        return activity;
    }

    public FragmentManager getFragmentManager() {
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
