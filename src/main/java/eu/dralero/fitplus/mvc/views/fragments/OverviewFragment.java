/*
 * Shows either an install view or a period overview, picked on each refresh from the stored
 * install status, and keeps the period overview's summary section in step with the app's refresh
 * state. createView builds both presenters around sub-views of one layout and records the status
 * seen at that moment. refresh switches between the two views and runs a one-time transition with
 * a popup. It then refreshes details and summary as an intent's REFRESH_DETAILS extra asks.
 * clearViews drops the presenters' view references, and refresh later detects this through the
 * period pager.
 */
package eu.dralero.fitplus.mvc.views.fragments;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.dralero.util.animation.AnimationHelper;
import eu.dralero.b.a.date.DateUtils;
import eu.dralero.fitplus.MainActivity;
import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.controllers.core.AppInitializer;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.prefs.PrefsRegistry;
import eu.dralero.fitplus.mvc.views.overview.install.InstallOverviewView;
import eu.dralero.fitplus.mvc.views.overview.period.PeriodOverview;
import eu.dralero.fitplus.mvc.views.overview.period.refresh.RefreshOverviewView;

public final class OverviewFragment extends BaseFragment {

    //<editor-fold desc="Properties">
    PeriodOverview nominalPresenter = null;
    InstallOverviewView installPresenter = null;
    View nominalView = null;
    View installView = null;
    /**
     * Install status seen at the last transition check. It is set from the prefs in createView and
     * rewritten only once the status equals 4, so the switch to the period view animates once.
     */
    int lastMode;
    //</editor-fold>

    //<editor-fold desc="Life cycle">
    @Override public void createView(LayoutInflater inflater, ViewGroup parent)
    {
        rootView = inflater.inflate(R.layout.fragment_overview, parent, false);
        lastMode = PrefsRegistry.installPrefs.installStatus;
        nominalView = rootView.findViewById(R.id.fragment_overview_nominal);
        nominalPresenter = new PeriodOverview(nominalView);
        installView = rootView.findViewById(R.id.fragment_overview_install);
        installPresenter = new InstallOverviewView(installView);
    }

    /**
     * BaseFragment.onDestroyView calls this before dropping rootView; the presenter objects stay
     * and only their view fields are nulled.
     */
    @Override public void clearViews()
    {
        nominalPresenter.tabs = null;
        nominalPresenter.pager = null;
        nominalPresenter.adapter = null;

        installPresenter.root = null;
        installPresenter.titleText = null;
        installPresenter.image = null;
        installPresenter.imageTitleSeparator = null;
        installPresenter.progressBar = null;
        installPresenter.titleView = null;
        installPresenter.mainTextView = null;
        installPresenter.mainText = null;
        installPresenter.textButtonSeparator = null;
        installPresenter.actionButton = null;
        installPresenter.actionButtonText = null;
        installPresenter.buttonProgressSeparator = null;
        installPresenter.underButtonText = null;
    }

    @Override public String getTitle()
    {
        return AppContext.application.getResources().getString(R.string.overview_name);
    }

    @Override public void refresh(Intent data)
    {
        // Returns when called before createView has built the presenters.
        if (nominalPresenter == null) {
            return;
        }
        // Any status other than 4 shows the install view and skips all period refresh work.
        if (PrefsRegistry.installPrefs.installStatus != 4) {
            nominalView.setVisibility(View.GONE);
            installView.setVisibility(View.VISIBLE);
            installPresenter.updateState();
            return;
        }
        // Example: the fragment was created while the status was 2 and is later refreshed with 4.
        // This branch cross-fades nominal over install, using the same shown/hidden argument order
        // as below, and shows bottom popup 4 once. Later refreshes find lastMode equal and take
        // the else branch.
        if (lastMode != PrefsRegistry.installPrefs.installStatus) {
            AnimationHelper.crossFade(nominalView, installView, AppContext.getApplicationContext());

            ((MainActivity) mActivity).popupController.showBottomPopup(4);
            lastMode = PrefsRegistry.installPrefs.installStatus;
        }
        else {
            installView.setVisibility(View.GONE);
            nominalView.setVisibility(View.VISIBLE);
        }

        // refresh the period overview
        if (nominalPresenter.pager == null) {
            // The presenter outlives clearViews but its pager does not, so a refresh after
            // the views are gone stops here.
            return;
        }
        // With no intent, both parts refresh. With an intent, REFRESH_DETAILS picks: 1 refreshes
        // the summary only, 2 the details only, and 3 or 4 both. A missing or other value
        // refreshes neither.
        boolean refreshSummary = data == null;
        boolean refreshDetails = data == null;
        if (data != null) {
            int details = data.getIntExtra("REFRESH_DETAILS", -1);
            if (details != -1) {
                if (details == 1) {
                    refreshSummary = true;
                }
                if (details == 2) {
                    refreshDetails = true;
                }
                if (details == 3 || details == 4) {
                    refreshSummary = true;
                    refreshDetails = true;
                }
            }
        }
        if (refreshDetails) {
            nominalPresenter.adapter.refreshAll();
        }
        if (!refreshSummary) {
            return;
        }
        RefreshOverviewView refreshView = nominalPresenter.refreshSection;
        if ((data == null ? -1 : data.getIntExtra("REFRESH_DETAILS", -1)) == 2) {
            return;
        }

        // keep the refresh view mode in line with the refresh state
        boolean modeSwitched = false;
        // A mismatch between state 2 and AppInitializer.isRefreshing() makes the section update
        // its state, and marks the mode as switched for the cross-fade below.
        if ((refreshView.state == 2) != AppInitializer.isRefreshing()) {
            refreshView.updateState();
            modeSwitched = true;
        }
        if (refreshView.state == 1) {
            long lastRefresh = PrefsRegistry.installPrefs.lastDataRefresh;
            long todayStart = DateUtils.todayStart();
            String text;
            // -1 means no stored refresh time, so the first-analysis text is shown instead of a
            // time.
            if (lastRefresh == -1L) {
                text = AppContext.getString(R.string.first_analysis);
            }
            else {
                String prefix = AppContext.getString(R.string.overview_last_refresh) + " ";
                // A refresh from before today's start shows both date and time; one from today
                // shows only the time.
                if (lastRefresh < todayStart) {
                    // older than today: show the date too
                    String date = DateUtils.formatDate(lastRefresh, AppContext.getApplicationContext())
                            + " : " + eu.dralero.fitplus.fitness.DateUtils.formatTime(lastRefresh);
                    text = prefix + date;
                }
                else {
                    text = prefix + eu.dralero.fitplus.fitness.DateUtils.formatTime(lastRefresh);
                }
            }
            refreshView.textView.setText(text);
        }
        if (modeSwitched) {
            View shownView;
            View hiddenView;
            // State 1 brings back the text and button and hides the progress bar; any other state
            // does the reverse.
            if (refreshView.state == 1) {
                shownView = refreshView.textAndButtonLayout;
                hiddenView = refreshView.progressBar;
            }
            else {
                shownView = refreshView.progressBar;
                hiddenView = refreshView.textAndButtonLayout;
            }
            AnimationHelper.crossFade(shownView, hiddenView, AppContext.getApplicationContext());
        }
    }
    //</editor-fold>


}
