// Stand-in for the design library's NavigationView.OnNavigationItemSelectedListener (obfuscated
// name).
package android.support.design.widget;

import android.view.MenuItem;

public interface ad {
    boolean a(MenuItem item);
}
