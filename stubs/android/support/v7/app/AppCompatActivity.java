// Stand-in for the support library's AppCompatActivity; works over android.app.Activity.
package android.support.v7.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

public class AppCompatActivity extends Activity {

    /** The activity's fragment manager; set in onCreate. */
    public FragmentManager fragmentManager;

    private AppCompatDelegate delegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Before super.onCreate, so fragments restored there already find it.
        fragmentManager = new FragmentManager(this);
        super.onCreate(savedInstanceState);
    }

    /** Returns the delegate (toolbar as action bar, options menu). */
    public AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new AppCompatDelegate(this);
        }
        return delegate;
    }
}
