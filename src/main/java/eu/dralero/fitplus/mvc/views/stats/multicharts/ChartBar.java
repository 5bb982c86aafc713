/*
 * Draws one bar of a multichart as two weighted TextViews sharing a LinearLayout row, which
 * refresh sets to sum to 2.0. The tinted value label grows with the bar and the empty label takes
 * the rest of the row. MultichartView sets the target value and the shared maxValue, then calls
 * refresh. Refresh places the formatted text in whichever part is wide enough and pulses the bar
 * with a zoom-out then zoom-in when the value grew. SwapChartsListener toggles the mode between a
 * proportional bar and a full-width label naming the chart kind.
 */
package eu.dralero.fitplus.mvc.views.stats.multicharts;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.fit.aggregate.format.MetricFormatter;
import eu.dralero.fitplus.mvc.views.overview.OverviewView;

/******************************************************************************************************
 * SINGLE CHART OF A MULTICHART VIEW. EITHER DISPLAYS A BAR OR A LABEL.
 ******************************************************************************************************/
final public class ChartBar extends OverviewView
{
    /**
     * CLASS ATTRIBUTES
     */
    int sportType = -1;
    /**
     * Used as the period argument when MultichartView queries values for this bar.
     */
    int period = -1;
    /**
     * Kind code 1 to 6 (now, active, estimated, minimum, average, maximum); picks the icon, the
     * label text and which value source refreshAll reads.
     */
    int chartKind = -1;
    /**
     * Largest target among the sibling bars, written by MultichartView.refreshAll before each
     * refresh; 0 until then.
     */
    float maxValue = 0.0f;

    ChartColors palette;
    ChartValue value;
    ImageView icon;

    /**
     * MODE_BAR draws the proportional bar; MODE_LABEL fills the whole row with the kind name and
     * value.
     */
    int displayMode = MODE_BAR;
    static int MODE_LABEL = 1;
    static int MODE_BAR = 2;

    /**
     * COMPONENTS
     */
    View view = null;
    TextView valueLabel = null;
    TextView emptyLabel = null;

    public ChartBar(View rootView, int nSportType, int nPeriod, int nChartKind, ChartColors nPalette)
    {
        this.view = rootView;
        this.sportType = nSportType;
        this.period = nPeriod;
        this.chartKind = nChartKind;
        this.palette = nPalette;
        this.maxValue = 0.0f;
        value = new ChartValue();
        int shadeInt = this.palette.getShade400();

        /** BIND THE VALUE TEXTVIEW. **/
        valueLabel = (TextView)view.findViewById(R.id.layout_stats_chart_textview);

        /** BIND THE EMPTY-SPACE TEXTVIEW. **/
        emptyLabel = (TextView)view.findViewById(R.id.layout_stats_empty_textview);

        /** APPLY COLOR TO THE VALUE TEXTVIEW **/
        valueLabel.getBackground().setColorFilter(shadeInt, PorterDuff.Mode.SRC_ATOP);
        // The empty label draws its text in the same shade because short bars show their value
        // there.
        emptyLabel.setTextColor(shadeInt);

        /** APPLY ICON AND FILTER **/
        icon = (ImageView)view.findViewById(R.id.layout_stats_chart_icon);
        // Kinds outside 1 to 6 keep whatever icon the layout defines; the tint below still
        // applies.
        switch(chartKind)
        {
            case 1:
                icon.setImageDrawable(AppContext.getResources().getDrawable(R.drawable.now));
                break;
            case 2:
                icon.setImageDrawable(AppContext.getResources().getDrawable(R.drawable.act_walking));
                break;
            case 3:
                icon.setImageDrawable(AppContext.getResources().getDrawable(R.drawable.estimated));
                break;
            case 4:
                icon.setImageDrawable(AppContext.getResources().getDrawable(R.drawable.stats_min));
                break;
            case 5:
                icon.setImageDrawable(AppContext.getResources().getDrawable(R.drawable.stats_avg));
                break;
            case 6:
                icon.setImageDrawable(AppContext.getResources().getDrawable(R.drawable.stats_max));
                break;
        }
        icon.setColorFilter(shadeInt, PorterDuff.Mode.SRC_ATOP);

        return;
    }

    /**
     * @return float
     */
    final public float getValue(){ return this.value.getTarget(); }

    /**
     * RECOMPUTES THE WEIGHTS AND TEXTS OF THE CHART.
     */
    final public void refresh()
    {
        if(displayMode == MODE_BAR)
        {
            float viewWeight = 2.0f;
            // TAKING THE MAX WITH THE CHART'S OWN VALUE KEEPS THE WEIGHT AT 2 OR BELOW, EVEN WHEN
            // MAXVALUE IS LOWER THAN THIS TARGET. A MAX OF 0 (NO DATA YET) GIVES AN EMPTY BAR.
            float max = Math.max(getValue(), maxValue);
            // Example: target 50 with maxValue 100 gives 50 * 2 / 100 = 1.0, half the row; the
            // largest bar gets exactly 2.0.
            float weight = (max == 0) ? 0.0f : (value.getTarget() * (viewWeight)) / max;
            value.setCurrent(weight);
        }
        else
        {
            value.setCurrent(2.0f);
        }


        float valueWeight = value.getCurrent();
        // The complement to 2.0, so in label mode the empty part gets weight 0.
        float emptyWeight = 2.0f - value.getCurrent();

        setLabelWeight(valueLabel, valueWeight);
        setLabelWeight(emptyLabel, emptyWeight);

        // 0.666... is one third of the 2.0 total, and a bar under a third of the row is too narrow
        // for text, so the value moves to the empty part. A weight of 0.4 puts it in the empty
        // label; a weight of 1.0 puts it in the bar.
        if(value.getCurrent() >= 0.666666666f)
        {
            valueLabel.setText(buildLabelText());
            emptyLabel.setText("");
        }
        else
        {
            valueLabel.setText("");
            emptyLabel.setText(buildLabelText());
        }

        // Pulses when the target rose more than 10% since the last refresh, e.g. 120 after 100 but
        // not 105 after 100. The first positive value after construction also pulses because
        // previous starts at 0.
        if(value.exceedsThreshold())
        {
            final View chartView = this.valueLabel;
            Animation zoomOutAnim = AnimationUtils.loadAnimation(AppContext.getApplicationContext(), R.anim.zoom_out);
            zoomOutAnim.setAnimationListener(new ZoomOutEndListener(this, chartView));
            chartView.startAnimation(zoomOutAnim);
        }

        // Must come after the threshold check so the next refresh compares against this target.
        value.capturePrevious();

        return;
    }

    /**
     * Second half of the pulse, started by ZoomOutEndListener once the zoom-out ends.
     */
    static void playZoomIn(View chartView)
    {
        chartView.startAnimation(AnimationUtils.loadAnimation(AppContext.getApplicationContext(), R.anim.zoom_in));
    }

    /**
     * @param nView
     * @param nWeight
     */
    private static void setLabelWeight(TextView nView, float nWeight)
    {
        // Rewriting the weight and reassigning the params makes the row lay out again with the new
        // split.
        LinearLayout.LayoutParams valueParams = (LinearLayout.LayoutParams) nView.getLayoutParams();
        valueParams.weight = nWeight;
        nView.setLayoutParams(valueParams);
    }

    /**
     * @return String
     */
    private String buildLabelText()
    {
        String ret = "";
        String valueElt = "";
        String labelElt = "";

        valueElt =  MetricFormatter.formatMetric(value.getTarget().floatValue(), sportType);

        // Bar mode shows the bare formatted value; label mode prefixes the kind name, with
        // calorie-specific wording for type 23 on the now and estimated kinds.
        if(displayMode == MODE_LABEL)
        {
            //LABEL ELEMENT
            switch(chartKind)
            {
                case 1:
                    labelElt = sportType == 23?
                            AppContext.getString(R.string.stat_total_calories_burned_now) :
                            AppContext.getString(R.string.stat_now);
                    break;
                case 2:
                    labelElt = AppContext.getString(R.string.stat_active);
                    break;
                case 3:
                    labelElt = sportType == 23?
                            AppContext.getString(R.string.stat_estimated_total_calories_burned) :
                            AppContext.getString(R.string.stat_estimated);
                    break;
                case 4:
                    labelElt = AppContext.getString(R.string.stat_minimum);
                    break;
                case 5:
                    labelElt = AppContext.getString(R.string.stat_average);
                    break;
                // Kind 6 and any unknown kind read as maximum.
                default:
                    labelElt = AppContext.getString(R.string.stat_maximum);
                    break;
            }

            ret = ret + labelElt + " ";
        }

        ret = ret + valueElt;

        return ret;
    }

}
