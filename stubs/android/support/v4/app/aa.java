// Stand-in for the support library's FragmentTransaction (obfuscated name); wraps
// android.app.FragmentTransaction.
package android.support.v4.app;

import android.app.FragmentTransaction;

public class aa {

    private final q manager;
    private final FragmentTransaction transaction;

    aa(q manager, FragmentTransaction transaction) {
        this.manager = manager;
        this.transaction = transaction;
    }

    /** Transaction option the project sets on navigation; nothing to do here. */
    public aa a() {
        return this;
    }

    /** Replaces the fragment shown in the content container. */
    public aa a(Fragment fragment) {
        transaction.replace(manager.getContainerId(), fragment);
        return this;
    }

    /** Commits (state loss allowed). */
    public int d() {
        return transaction.commitAllowingStateLoss();
    }
}
