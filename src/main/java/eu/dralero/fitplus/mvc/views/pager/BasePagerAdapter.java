/*
 * Shared abstract base for the app's view pager adapters; it adds no members.
 */
package eu.dralero.fitplus.mvc.views.pager;

import android.support.v4.view.PagerAdapter;

public abstract class BasePagerAdapter extends PagerAdapter {

}
