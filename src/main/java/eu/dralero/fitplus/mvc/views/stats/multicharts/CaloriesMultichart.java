/*
 * Specializes the multichart for activity type 23: the base constructor gives it the calories
 * title, and its bars use calorie-specific wording for the now and estimated labels. The caller's
 * type argument becomes the variant that each bar reads as its period.
 */
package eu.dralero.fitplus.mvc.views.stats.multicharts;

import android.view.View;

import eu.dralero.fitplus.R;

/******************************************************************************************************
 * A MULTICHART THAT DEALS WITH CALORIES SPECIFIC FIELDS
 ******************************************************************************************************/
final public class CaloriesMultichart extends MultichartView
{
    public CaloriesMultichart(View rootView, int nActType, ChartColors colors)
    {
        super(rootView, 23, nActType, colors);
    }

    /**
     * Runs from the base constructor; once the six bars are built, it unhides the active bar and
     * its separator.
     */
    @Override final void bindCharts(ChartColors colors)
    {
        super.bindCharts(colors);
        rootView.findViewById(R.id.layout_stats_multicharts_chart_active).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.layout_stats_multicharts_separator_active_now).setVisibility(View.VISIBLE);
    }

    public final void setChartVisibility(int nValue)
    {
        this.rootView.setVisibility(nValue);
    }
}
