/*
 * Holds both the activities section and the stats section for one period and shows one at a time,
 * chosen by AppContext.viewMode: 1 shows activities and any other value shows stats. refresh
 * updates only the visible section. arrange cross-fades between the two according to the current
 * mode. release recycles icons and resets charts before dropping every reference.
 */
package eu.dralero.fitplus.mvc.views.overview.period.sections;

import android.view.View;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.prefs.PrefsRegistry;
import eu.dralero.fitplus.mvc.prefs.activity.ActivityStore;
import eu.dralero.fitplus.mvc.views.overview.OverviewView;
import eu.dralero.util.animation.AnimationHelper;

public final class OverviewByPeriod extends OverviewView{

    ActivitiesByPeriod activities = null;
    StatsByPeriod stats = null;
    View activitiesView;
    View statsView;

    public OverviewByPeriod(View rootView,int periodViewType){
        activitiesView = rootView.findViewById(R.id.layout_overview_by_period_activities);
        activities = new ActivitiesByPeriod(activitiesView,periodViewType);
        statsView = rootView.findViewById(R.id.layout_overview_by_period_stats);
        stats = new StatsByPeriod(statsView,periodViewType);
        //set visible
        if(AppContext.viewMode ==1){
            activitiesView.setVisibility(View.VISIBLE);
            statsView.setVisibility(View.GONE);
        }
        else{
            activitiesView.setVisibility(View.GONE);
            statsView.setVisibility(View.VISIBLE);
        }

        // Both sections already refreshed themselves while being built. This pass repeats that for
        // the visible one and also sets the analysis label, which the section constructors leave
        // unset.
        refresh();
    }

    public final void refresh(){
        if(AppContext.viewMode == 1 ) {
            // The card refreshes run only while walkingCard is non-null, and release sets that
            // field to null.
            if(activities.walkingCard != null) {
                //stats
                activities.walkingCard.refresh();
                activities.runningCard.refresh();
                activities.bikeCard.refresh();
                activities.vehicleCard.refresh();
                //analysis
                ActivityStore store = PrefsRegistry.activityStore;
                int periodType = activities.periodType;
                // The period type picks the store's label: 1 gives primary, 2 secondary, 3
                // tertiary, and any other value an empty string. For example, periodType 2 shows
                // secondaryPeriod.periodLabel.
                activities.analysisText.setText(periodType == 1 ? store.primaryPeriod.periodLabel
                        : periodType == 2 ? store.secondaryPeriod.periodLabel
                        : periodType == 3 ? store.tertiaryPeriod.periodLabel : "");
                //current
                activities.nowCard.refresh();
                activities.estimatedCard.refresh();
            }

        }
        else{
            stats.refresh();
        }
    }

    /**
     * Leaves activities and stats null, so neither refresh nor release may be called again on this
     * object.
     */
    public final void release() {
        //ICONS
        //activity cards
        activities.walkingCard.recycle();
        activities.runningCard.recycle();
        activities.bikeCard.recycle();
        activities.vehicleCard.recycle();
        activities.walkingCard = null;
        activities.runningCard = null;
        activities.bikeCard = null;
        activities.vehicleCard = null;
        //total cards
        activities.nowCard.recycle();
        activities.estimatedCard.recycle();
        activities = null;
        //stats
        stats.activityCharts.reset();
        stats.stepsCharts.reset();
        stats.distanceCharts.reset();
        stats.calorieCharts.reset();
        stats.activityCharts = null;
        stats.stepsCharts = null;
        stats.distanceCharts = null;
        stats.calorieCharts = null;
        stats = null;
    }

    public final void arrange(){
        if(AppContext.viewMode ==1 ) {
            // The argument order flips with viewMode, matching the constructor's choice of which
            // view is visible.
            AnimationHelper.crossFade(activitiesView,statsView, AppContext.getApplicationContext());
        }
        else AnimationHelper.crossFade(statsView,activitiesView, AppContext.getApplicationContext());
    }

}
