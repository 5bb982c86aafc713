/*
 * Builds one statistics card for an activity type: it tints the progress bar, icon and title,
 * creates six ChartBar instances over child layouts, and wires the info button to a mode toggle.
 * refreshAll pulls each bar's value from the activity store or the metric calculator, then takes
 * the largest of the six so all bars share one scale, and refreshes each bar. The toggle runs
 * animateSwap, whose SwapChartsListener flips every bar's mode between zoom-out and zoom-in, while
 * ShowChartsListener reveals the container again. Subclasses may override bindCharts, which this
 * constructor calls before their own constructor body runs.
 */
package eu.dralero.fitplus.mvc.views.stats.multicharts;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.ActivityIcons;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.history.HistoryLoader;
import eu.dralero.fitplus.mvc.fit.aggregate.format.MetricCalculator;
import eu.dralero.fitplus.mvc.prefs.PrefsRegistry;
import eu.dralero.fitplus.mvc.views.overview.OverviewView;

import java.util.ArrayList;

/******************************************************************************************************
 * UI COMPONENT DISPLAYING ANALYSIS OF A SPORTS FIELD VARIANT OF A SPORTS TYPE PER PERIOD OVER TIME.
 ******************************************************************************************************/
public class MultichartView extends OverviewView
{
    /**
     * CHART ATTRIBUTES
     */
    ArrayList charts;
    /**
     * Parent row of all six bars; animateSwap zooms and hides it as one unit.
     */
    LinearLayout chartsContainer;

    ChartBar activeChart;
    ChartBar nowChart;
    ChartBar estimatedChart;
    ChartBar minChart;
    ChartBar avgChart;
    ChartBar maxChart;

    /**
     * VARIANT COMPONENTS
     */
    int activityType = -1;
    /**
     * Passed to each bar as its period when bindCharts builds them.
     */
    int variant = -1;
    View rootView = null;
    TextView titleView = null;
    ImageView iconView;

    ProgressBar progressBar = null;

    /**
     * ACTION COMPONENT
     */
    ImageButton infoButton;

    /**
     * ANIMATION ATTRIBUTES
     */
    boolean expanded = false;
    /**
     * Icons swapped on the info button by ToggleClickListener; both are tinted copies built in the
     * constructor.
     */
    Drawable helpIcon;
    Drawable cancelIcon;


    public MultichartView(View nView, int nActivityType, int nVariant, ChartColors colors)
    {
        this.rootView = nView;
        this.activityType = nActivityType;
        this.variant = nVariant;

        //BIND PROGRESS BAR
        progressBar = (ProgressBar)rootView.findViewById(R.id.layout_stats_multicharts_progressbar);
        // SRC_IN recolors the spinner's own pixels with the 400 shade.
        progressBar.getIndeterminateDrawable().setColorFilter(colors.getShade400(), PorterDuff.Mode.SRC_IN);

        //BIND ICON
        iconView = (ImageView)this.rootView.findViewById(R.id.layout_stats_multicharts_icon);
        ActivityIcons.setActivityIcon(iconView, this.activityType);
        iconView.setColorFilter(colors.getShade400(), PorterDuff.Mode.SRC_ATOP);

        //BIND TITLEVIEW TEXT
        titleView = (TextView)this.rootView.findViewById(R.id.layout_stats_multicharts_title);
        String titleString = "";
        // Type 21 is titled as time in activity, 22 as steps and 27 as distance; every other type,
        // including 23 from CaloriesMultichart, falls through to calories.
        if (activityType == 21)
        {
            titleString = AppContext.getString(R.string.time_in_activity);
        }
        else if (activityType == 22)
        {
            titleString = AppContext.getString(R.string.steps);
        }
        else if (activityType == 27)
        {
            titleString = AppContext.getString(R.string.Distance);
        }
        else
        {
            titleString = AppContext.getString(R.string.Calories);
        }
        titleView.setText(titleString);
        titleView.setTextColor(colors.getShade400());

        //INIT CHARTS
        bindCharts(colors);


        /***************************************************************
         * SET THE BACKGROUND OF INFO BUTTON, THEN SETUP THE CLICK LISTENER.
         *     1. IF THE HELP BUTTON IS DISPLAYED, THEN SWAP TO CANCEL
         *     2. IF THE CANCEL BUTTON IS DISPLAYED, THEN SWAP TO HELP BUTTON
         ***************************************************************/
        View infoLayout = rootView.findViewById(R.id.layout_stats_multicharts_info_button);
        this.infoButton = (ImageButton)infoLayout.findViewById(R.id.layout_stats_multicharts_info_button);
        this.helpIcon = loadTintedDrawable(R.drawable.ic_action_help, colors);
        this.cancelIcon =  loadTintedDrawable(R.drawable.ic_navigation_cancel, colors);
        // Starts on the help icon because expanded starts false and bars start in MODE_BAR.
        this.infoButton.setBackgroundDrawable(this.helpIcon);
        this.infoButton.setOnClickListener(new ToggleClickListener(this));
    }

    /**
     * ASSIGNS THE VALUES OF ALL CHARTS AND REFRESHES THEM.
     */
    public final void refreshAll()
    {
        /*******************************************************************
         * PROCESS AND ASSIGN VALUES.
         *******************************************************************/
        int bound = charts.size();
        for( int chartIter = 0 ; chartIter < bound; chartIter++ )
        {
            //GET EACH CHART AND ASSIGN VALUE
            ChartBar chart = (ChartBar)charts.get(chartIter);

            // Kinds without a case keep their previous target.
            switch(chart.chartKind)
            {
                // The active bar reads the store under type 24 with its own period, whatever this
                // card's type is.
                case 2:
                    //ASSIGN ACTIVE VALUE
                    chart.value.setTarget(
                            PrefsRegistry.activityStore.getValue(24, chart.period));
                    break;

                case 1:
                    //ASSIGN CURRENT VALUE
                    chart.value.setTarget(
                            PrefsRegistry.activityStore.getValue(chart.sportType, chart.period));
                    break;

                // Estimated values are computed rather than read from the store.
                case 3:
                    //ASSIGN ESTIMATED VALUE
                    chart.value.setTarget(MetricCalculator.compute(chart.sportType, chart.period));
                    break;

                case 4:
                    chart.value.setTarget(
                            PrefsRegistry.activityStore.getPeriodMin(chart.sportType, chart.period));
                    break;

                case 5:
                    chart.value.setTarget(
                            PrefsRegistry.activityStore.getPeriodAvg(chart.sportType, chart.period));
                    break;

                case 6:
                    chart.value.setTarget(
                            PrefsRegistry.activityStore.getPeriodMax(chart.sportType, chart.period));
                    break;
            }


        }

        //GET THE POINT OF REFERENCE FOR WEIGHT
        float maxValue = 0.0f;
        // Indices 0 to 5 cover exactly the six bars added in bindCharts. Example: targets 30, 50,
        // 80, 10, 40, 60 give maxValue 80, so the 80 bar gets weight 2.0 and the 40 bar gets 1.0.
        for( int weightIter = 0 ; weightIter <= 5; weightIter++ )
        {
            ChartBar chart = (ChartBar)charts.get(weightIter);
            maxValue = Math.max(maxValue, chart.getValue());
        }

        for( int iter = 0 ; iter < charts.size(); iter++ )
        {
            ChartBar chart = (ChartBar)charts.get(iter);
            // Each bar must receive the shared maximum before its refresh, since refresh divides
            // by it.
            chart.maxValue = maxValue;
            chart.refresh();
        }

        //SET PROGRESSBAR VISIBLE OR INVISIBLE, DEPENDING ON THE HISTORY LOADER STATE.
        if(HistoryLoader.isLoading(activityType))
            progressBar.setVisibility(View.VISIBLE);
        else
            progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Drops the card's references to its root view, title, icon views and icon drawables. The
     * charts list, bar labels and progress bar stay bound, so refreshAll keeps working, while
     * bindCharts would fail on the null root view.
     */
    public final void reset()
    {
        titleView = null;
        iconView = null;
        rootView = null;

        int bound = charts.size();
        for( int iter = 0 ; iter < bound; iter++ )
        {
            ChartBar chart = (ChartBar)charts.get(iter);
            chart.icon = null;
        }

        helpIcon = null;
        cancelIcon = null;
    }

    /**
     * Bars are created in list order active, now, estimated, minimum, average, maximum, with kind
     * codes 2, 1, 3, 4, 5, 6; refreshAll's maximum loop depends on these six entries.
     */
    void bindCharts(ChartColors colors)
    {
        chartsContainer = (LinearLayout)rootView.findViewById(R.id.layout_stats_multicharts_charts);
        activeChart = new ChartBar(rootView.findViewById(R.id.layout_stats_multicharts_chart_active), activityType, variant, 2, colors);
        nowChart =  new ChartBar(rootView.findViewById(R.id.layout_stats_multicharts_chart_now), activityType, variant, 1, colors);
        estimatedChart =  new ChartBar(rootView.findViewById(R.id.layout_stats_multicharts_chart_estimated), activityType, variant, 3, colors);
        minChart = new ChartBar(rootView.findViewById(R.id.layout_stats_multicharts_chart_min), activityType, variant, 4, colors);
        avgChart = new ChartBar(rootView.findViewById(R.id.layout_stats_multicharts_chart_avg), activityType, variant, 5, colors);
        maxChart = new ChartBar(rootView.findViewById(R.id.layout_stats_multicharts_chart_max), activityType, variant, 6, colors);

        //PUSH CHARTS IN THE ARRAY
        this.charts = new ArrayList(6);
        this.charts.add(activeChart);
        this.charts.add(nowChart);
        this.charts.add(estimatedChart);
        this.charts.add(minChart);
        this.charts.add(avgChart);
        this.charts.add(maxChart);
    }

    /****************************************************************************************************
     * FETCH A MUTATED DRAWABLE TINTED WITH THE 400 SHADE OF THE GIVEN COLORS.
     ****************************************************************************************************/
    private static Drawable loadTintedDrawable(int resId, ChartColors colorPack)
    {
        Drawable ret = AppContext.getResources().getDrawable(resId);
        // mutate gives this drawable its own state, so the color filter does not reach other
        // drawables loaded from the same resource.
        ret.mutate();
        ret.setColorFilter(colorPack.getShade400(), PorterDuff.Mode.SRC_ATOP);
        return ret;
    }

    /****************************************************************************************************
     * PLAY THE ANIMATION SWITCHING ALL CHARTS BETWEEN BAR AND LABEL MODE.
     ****************************************************************************************************/
    final void animateSwap()
    {
        // Fresh animations per swap: the zoom-out ends by flipping modes and starting the zoom-in,
        // which reveals the container as it begins.
        Animation zoomOutAnim = AnimationUtils.loadAnimation(AppContext.getApplicationContext(), R.anim.zoom_out);
        Animation zoomInAnim = AnimationUtils.loadAnimation(AppContext.getApplicationContext(), R.anim.zoom_in);

        zoomInAnim.setAnimationListener(new ShowChartsListener(this));
        zoomOutAnim.setAnimationListener(new SwapChartsListener(this, zoomInAnim));
        // Runs on the whole container, so all bars zoom together.
        chartsContainer.startAnimation(zoomOutAnim);
    }
}
