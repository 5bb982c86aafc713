/*
 * Builds the six summary cards of the activities section for one period: four per-activity cards
 * and two total cards, one tracked and one estimated. Each DataResume refreshes itself when it is
 * built, so constructing this section reads the store for all six cards.
 */
package eu.dralero.fitplus.mvc.views.overview.period.sections;

import android.view.View;
import android.widget.TextView;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.views.overview.OverviewView;
import eu.dralero.fitplus.mvc.views.overview.period.resume.DataResume;

public final class ActivitiesByPeriod extends OverviewView {
    //PERIOD : TEXT GENERAL INFOS
    TextView analysisText;
    //PERIOD  : STATS PERIOD N
    DataResume walkingCard = null;
    DataResume runningCard = null;
    DataResume bikeCard = null;
    DataResume vehicleCard = null;
    //PERIOD : ESTIMATES & TRACKING
    DataResume nowCard;
    DataResume estimatedCard;
    int periodType = 1;


    public ActivitiesByPeriod(View rootView, int periodViewType) {
        this.periodType = periodViewType;
        analysisText = (TextView) rootView.findViewById(R.id.layout_activities_overview_by_period_analysis_content);
        // The total cards pass activity 1, but modes 2 and 3 use the activity for neither their
        // title nor their queries.
        nowCard   = new DataResume(rootView.findViewById(R.id.layout_activities_overview_by_period_now), 2,1,periodViewType);
        estimatedCard  = new DataResume(rootView.findViewById(R.id.layout_activities_overview_by_period_estimated), 3,1,periodViewType);
        walkingCard = new DataResume(rootView.findViewById(R.id.layout_activities_overview_by_period_walking),1,7,periodViewType);
        runningCard = new DataResume(rootView.findViewById(R.id.layout_activities_overview_by_period_running),1,8,periodViewType);
        bikeCard = new DataResume(rootView.findViewById(R.id.layout_activities_overview_by_period_bike),1,1,periodViewType);
        // Activity 0 matches no named case in DataResume, so this card gets the vehicle label and
        // icon.
        vehicleCard = new DataResume(rootView.findViewById(R.id.layout_activities_overview_by_period_vehicle),1,0,periodViewType);
    }
}
