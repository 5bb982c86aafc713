/*
 * Holds the views of one activity card in a period screen. The constructor looks up the title, two
 * text lines and the icon in the given root view, then picks an icon for activity type 0, 1, 7 or
 * 8; any other type leaves the icon as the layout set it.
 */
package eu.dralero.fitplus.mvc.views.period;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.ActivityIcons;
import eu.dralero.fitplus.mvc.views.overview.OverviewView;

public final class PeriodActivityView extends OverviewView {

int activityType = -1;

TextView titleView = null;
TextView line1View = null;
TextView line2View = null;
ImageView iconView = null;

public PeriodActivityView(View rootView, int activityId){
	titleView = (TextView)rootView.findViewById(R.id.layout_period_activity_title);
	line1View = (TextView)rootView.findViewById(R.id.layout_period_activity_line1);
	line2View = (TextView)rootView.findViewById(R.id.layout_period_activity_line2);
	iconView = (ImageView)rootView.findViewById(R.id.layout_period_activity_icon);
	activityType = activityId;
	switch (activityType) {
		case 0:
			iconView.setImageDrawable(ActivityIcons.vehicleIcon);
			break;
		case 1:
			iconView.setImageDrawable(ActivityIcons.bicycleIcon);
			break;
		case 7:
			iconView.setImageDrawable(ActivityIcons.walkingIcon);
			break;
		case 8:
			iconView.setImageDrawable(ActivityIcons.runningIcon);
			break;
	}
}

/**
 * Sets iconView to null, so a second call would throw; the icon drawable is removed before the
 * reference is dropped.
 */
public final void clear(){
	titleView = null;
	line1View = null;
	iconView.setImageDrawable(null);
	iconView = null;
}
}
