// Stand-in for the support library's PagerAdapter (destroyItem takes two arguments here, as the
// project's adapters declare it).
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Creates the page at the position; the adapter adds its view to the container. */
    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("instantiateItem not implemented");
    }

    /** Removes the page; the adapter removes its view from the container. */
    public void destroyItem(ViewGroup container, Object object) {
        throw new UnsupportedOperationException("destroyItem not implemented");
    }
}
