/*
 * Shows an about page as a tabbed pager. createView inflates the layout, gives the pager a new
 * AboutPagerAdapter and links the tab strip to that pager, and the title comes from a string
 * resource.
 */
package eu.dralero.fitplus.mvc.views.fragments;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.MyViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.views.pager.about.AboutPagerAdapter;

public final class AboutFragment extends BaseFragment {

    //<editor-fold desc="Properties">
    TabLayout tabs = null;
    AboutPagerAdapter pagerAdapter = null;
    MyViewPager pager = null;
    //</editor-fold>

    //<editor-fold desc="Life cycle">
    @Override public void createView(LayoutInflater inflater, ViewGroup parent)
    {
        rootView = inflater.inflate(R.layout.fragment_about, parent, false);

        //noinspection ConstantConditions
        pager = (MyViewPager) rootView.findViewById(R.id.fragment_about_pager);
        pagerAdapter = new AboutPagerAdapter();
        pager.setAdapter(pagerAdapter);
        tabs = (TabLayout) rootView.findViewById(R.id.fragment_about_tabs);
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter is set
        // first.
        tabs.setupWithViewPager(pager);
    }

    /**
     * Nothing is released here, and BaseFragment.onDestroyView still drops rootView after this
     * call.
     */
    @Override public void clearViews()
    {

    }

    @Override public String getTitle()
    {
        return AppContext.application.getResources().getString(R.string.about_name);
    }

    /**
     * Left empty because the pages come only from the adapter set in createView.
     */
    @Override public void refresh(Intent data)
    {

    }
    //</editor-fold>


}
