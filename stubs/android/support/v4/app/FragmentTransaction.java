// Stand-in for the support library's FragmentTransaction; wraps android.app.FragmentTransaction.
package android.support.v4.app;

public class FragmentTransaction {

    private final FragmentManager manager;
    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(FragmentManager manager, android.app.FragmentTransaction transaction) {
        this.manager = manager;
        this.transaction = transaction;
    }

    /** Keeps the transaction off the back stack; nothing is ever added to it here. */
    public FragmentTransaction disallowAddToBackStack() {
        return this;
    }

    /** Replaces the fragment shown in the content container. */
    public FragmentTransaction replace(Fragment fragment) {
        transaction.replace(manager.getContainerId(), fragment);
        return this;
    }

    /** Commits (state loss allowed). */
    public int commit() {
        return transaction.commitAllowingStateLoss();
    }
}
