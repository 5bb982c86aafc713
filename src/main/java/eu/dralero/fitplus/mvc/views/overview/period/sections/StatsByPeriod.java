/*
 * Drives the stats section for one period: four multichart views for time, steps, distance and
 * calories, each built with the period type and its own color set. The constructor stores the
 * period and runs refresh once. refresh redraws every chart and hides the calorie charts when the
 * fitness profile is incomplete.
 */
package eu.dralero.fitplus.mvc.views.overview.period.sections;

import android.view.View;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.prefs.store.PreferenceRegistry;
import eu.dralero.fitplus.mvc.views.overview.OverviewView;
import eu.dralero.fitplus.mvc.views.stats.multicharts.CaloriesMultichart;
import eu.dralero.fitplus.mvc.views.stats.multicharts.ChartColors;
import eu.dralero.fitplus.mvc.views.stats.multicharts.MultichartView;

public final class StatsByPeriod extends OverviewView {
    MultichartView activityCharts;
    MultichartView stepsCharts;
    MultichartView distanceCharts;
    CaloriesMultichart calorieCharts;
    int period = -1;

    public StatsByPeriod(View rootView,int periodViewType){
        // The data type codes match DataDetail's: 21 time, 22 steps and 27 distance. Calories use
        // their own chart class, which takes no data type.
        activityCharts= new MultichartView(rootView.findViewById(R.id.layout_stats_overview_by_period_activity_charts),21,periodViewType,new ChartColors());
        stepsCharts= new MultichartView(rootView.findViewById(R.id.layout_stats_overview_by_period_steps_charts),22,periodViewType,new ChartColors(R.color.turquoise_0,R.color.turquoise,R.color.turquoise_2));
        distanceCharts= new MultichartView(rootView.findViewById(R.id.layout_stats_overview_by_period_distance_charts),27,periodViewType,new ChartColors(R.color.google_fit_running_violet_0,R.color.google_fit_running_violet,R.color.google_fit_running_violet_2));
        calorieCharts= new CaloriesMultichart(rootView.findViewById(R.id.layout_stats_overview_by_period_calories_charts),periodViewType,new ChartColors(R.color.orange_400,R.color.orange_600,R.color.orange_700));
        period =  periodViewType;
        refresh();
    }

    public final void refresh(){
        activityCharts.refreshAll();
        // The calorie charts are shown only with a complete fitness profile, and otherwise their
        // view is GONE.
        if(PreferenceRegistry.fitProfilePreferences.hasCompleteProfile()) {
            calorieCharts.setChartVisibility(View.VISIBLE);
            calorieCharts.refreshAll();
        }
        else calorieCharts.setChartVisibility(View.GONE);
        calorieCharts.refreshAll();

        stepsCharts.refreshAll();
        distanceCharts.refreshAll();

    }
}
