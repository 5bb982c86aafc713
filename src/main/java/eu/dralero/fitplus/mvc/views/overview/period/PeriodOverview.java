/*
 * Wires up the period overview screen: a paged view backed by an OverviewPagerAdapter, a tab strip
 * bound to that pager, a refresh section, and an OverviewDisplayView. The OverviewDisplayView is
 * given the same adapter instance, so the page content and the switcher read from one source.
 */
package eu.dralero.fitplus.mvc.views.overview.period;

import android.support.design.widget.TabLayout;
import android.support.v4.view.MyViewPager;
import android.view.View;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.views.overview.OverviewDisplayView;
import eu.dralero.fitplus.mvc.views.overview.OverviewView;
import eu.dralero.fitplus.mvc.views.overview.period.refresh.RefreshOverviewView;
import eu.dralero.fitplus.mvc.views.pager.PeriodPageListener;
import eu.dralero.fitplus.mvc.views.pager.overview.OverviewPagerAdapter;

public final class PeriodOverview extends OverviewView{
    View root;
    public RefreshOverviewView refreshSection;
    OverviewDisplayView switcher;
    public TabLayout tabs = null ;
    public MyViewPager pager = null ;
    public OverviewPagerAdapter adapter=null;

    public PeriodOverview(View rootView) {
        root =rootView;
        refreshSection = new RefreshOverviewView(root.findViewById(R.id.layout_nominal_overview_refresh));
        pager =(MyViewPager) root.findViewById(R.id.layout_nominal_overview_period_pager);
        adapter = new OverviewPagerAdapter();
        pager.setAdapter(adapter);
        // Keeps two pages on each side of the current one alive instead of recreating them when
        // the user swipes.
        pager.setOffscreenPageLimit(2);
        // page transformer drawn in reverse order
        pager.setPageTransformer(true, new PeriodPageListener());
        tabs = (TabLayout) root.findViewById(R.id.layout_nominal_overview_period_tabs);
        // This runs after setAdapter so the tabs can be built from the pager's adapter.
        tabs.setupWithViewPager(pager) ;
        switcher = new OverviewDisplayView(root.findViewById(R.id.layout_nominal_overview_switcher),adapter);
    }


}
