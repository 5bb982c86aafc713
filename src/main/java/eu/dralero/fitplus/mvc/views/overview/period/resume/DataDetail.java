/*
 * Shows one metric inside a card row for one activity and period: time 21, steps 22, calories 23
 * or distance 27, going by the colors paired with those codes. The owning card calls three methods
 * in turn. computeValue pulls a number from the activity store or the metric calculator.
 * hasNoValue checks that number for zero. updateView then either hides the row or shows the
 * formatted number. The mode fixes both the query and the styling.
 */
package eu.dralero.fitplus.mvc.views.overview.period.resume;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.ActivityIcons;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.fit.aggregate.format.MetricCalculator;
import eu.dralero.fitplus.mvc.fit.aggregate.format.MetricFormatter;
import eu.dralero.fitplus.mvc.prefs.PrefsRegistry;
import eu.dralero.fitplus.mvc.views.overview.OverviewView;

public final class DataDetail extends OverviewView{
    View view;
    int mode = 2;
    float value = 0;
    TextView text;
    ImageView icon;
    int subtype;
    int  activityType;
    int  period;
    int dataType;

    public DataDetail(View v, int activity,int range, int type,int refMode){
        view = v;
        mode =refMode;
        activityType = activity;
        period = range;
        dataType= type;
        // With subtype 1, mode 2 in computeValue reads getValue rather than getStatistic.
        subtype = 1;
        text = (TextView) view.findViewById(R.id.layout_data_details_text);
        icon = (ImageView) view.findViewById(R.id.layout_data_details_icon);
        icon = (ImageView) view.findViewById(R.id.layout_data_details_icon);
        ActivityIcons.setActivityIcon(icon,dataType);
        // Outside mode 1 the icon takes the metric's own color, and a data type other than the
        // four listed keeps its untinted icon.
        if(mode!=1){
            if(dataType== 21)
                icon.setColorFilter(AppContext.getColor(R.color.time_color), PorterDuff.Mode.SRC_ATOP);
            else if(dataType==22)
                icon.setColorFilter(AppContext.getColor(R.color.step_color),PorterDuff.Mode.SRC_ATOP);
            else if(dataType ==23)
                icon.setColorFilter(AppContext.getColor(R.color.calorie_color),PorterDuff.Mode.SRC_ATOP);
            else if(dataType ==27)
                icon.setColorFilter(AppContext.getColor(R.color.distance_color),PorterDuff.Mode.SRC_ATOP);
        }

        //text
        if(mode ==1){
            // Mode 1 rows sit on the activity-colored card background that DataResume sets when it
            // has data, so the text is white there.
            text.setTextColor(AppContext.getColor(android.R.color.white));
        }
    }

    /**
     * Mode 1 queries the store with the constructor's activity and period. Mode 2 uses data
     * type and period, adding subtype only when it isn't 1. Mode 3 asks for an estimate. Any other
     * mode leaves the previous value untouched.
     */
    public final void computeValue(){
        if(mode ==1) {
            if (dataType == 21)
                value =PrefsRegistry.activityStore.getValue(activityType,period);
            else if (dataType == 22)
                value =PrefsRegistry.activityStore.getSteps(activityType,period);
            else if (dataType == 23)
                value =PrefsRegistry.activityStore.getCalories(activityType,period);
            else if (dataType == 27)
                value =PrefsRegistry.activityStore.getDistance(activityType,period);
        }
        else if(mode==2) {
            if(subtype == 1)
                value =PrefsRegistry.activityStore.getValue(dataType,period);
            else value =PrefsRegistry.activityStore.getStatistic(dataType,period,subtype);
        }
        else  if(mode== 3){
            value =  MetricCalculator.compute(dataType,period);
        }
    }

    /**
     * This is an exact zero test, so a metric whose real total is zero counts as empty.
     */
    public final boolean hasNoValue (){
        return value == 0;
    }

    final void updateView (){
        if (value == 0 ) {
            // Mode 1 uses INVISIBLE, so the row still takes its space in the layout, while other
            // modes use GONE and collapse it.
            if(mode != 1)
                this.view.setVisibility(View.GONE);
            else this.view.setVisibility(View.INVISIBLE);
        }
        else {
            this.view.setVisibility(View.VISIBLE);
            // Formatting depends on both the value and the data type.
            text.setText(MetricFormatter.formatMetric(value,dataType));
        }
    }
}
