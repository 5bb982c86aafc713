/*
 * Provides three pager pages, today, this week and this month, each inflated from the same layout
 * and given to an OverviewByPeriod built with the page's period id. The shared OverviewPeriodViews
 * holder keeps the newest OverviewByPeriod for each period. Every page creation refreshes all of
 * them through refreshAll.
 */
package eu.dralero.fitplus.mvc.views.pager.overview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.views.overview.period.sections.OverviewByPeriod;
import eu.dralero.fitplus.mvc.views.pager.BasePagerAdapter;

public final class OverviewPagerAdapter extends BasePagerAdapter {

    public OverviewPagerAdapter() {
        inflater = (LayoutInflater) AppContext.application.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        periodViews = new OverviewPeriodViews();

        currentPosition = periodIds[0];
    }


    /**
     * Constants
     */

    static final int[] TAB_NAMES = new int[] {
            R.string.today,
            R.string.this_week,
            R.string.this_month
    };

    public OverviewPeriodViews periodViews = null;
    LayoutInflater inflater = null;

    int currentPosition = -1;
    /**
     * Maps pager positions 0, 1 and 2 to period ids 1, 2 and 3, which the switch in
     * instantiateItem expects.
     */
    int[] periodIds = new int[] { 1, 2, 3 };

    /**
     * Overrides from 'PagerAdapter'
     */

    @Override
    public final CharSequence getPageTitle(int position) {
        return AppContext.application.getString(TAB_NAMES[position]);
    }

    @Override
    public final int getCount() {
        // This fixed count must equal the lengths of TAB_NAMES and periodIds, since both are
        // indexed by position.
        return 3;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View v = this.inflater.inflate(R.layout.layout_overview_by_period, container, false);

        // currentPosition ends up as the period id of the page created last, not necessarily the
        // page on screen.
        this.currentPosition = this.periodIds[position];
        OverviewPeriodViews views = this.periodViews;
        int id = this.currentPosition;

        switch (id) {
            case 1:   // dayId
                // A page can be created again after destroyItem, which releases nothing, so the
                // old OverviewByPeriod for that period is released before the new one replaces it.
                if (views.dayView != null) views.dayView.release();
                views.dayView = new OverviewByPeriod(v, id);
                break;
            case 2:   // weekId
                if (views.weekView != null) views.weekView.release();
                views.weekView = new OverviewByPeriod(v, id);
                break;
            case 3:   // monthId
                if (views.monthView != null) views.monthView.release();
                views.monthView = new OverviewByPeriod(v, id);
                break;
        }

        container.addView(v);

        // This refreshes all three periods, not only the page just created.
        refreshAll();

        return v;
    }

    @Override
    public final void destroyItem(ViewGroup container, Object object) {
        container.removeView((View) object);
    }


    /**
     * Own methods to update content per period
     */

    public final void refreshAll() {
        // Each slot is null-checked because a period gets its view only after its page has been
        // created once.
        if (this.periodViews != null) {
            OverviewPeriodViews views = this.periodViews;
            if (views.dayView != null) views.dayView.refresh();
            if (views.weekView != null) views.weekView.refresh();
            if (views.monthView != null) views.monthView.refresh();
        }
    }
}
