/*
 * Builds and refreshes one summary card that holds four DataDetail rows: time, calories, steps and
 * distance. Mode 1 is a per-activity card with an icon and activity colors, mode 2 shows tracked
 * totals, and mode 3 shows estimates for the period named by rangeKind. The constructor sets the
 * title and the rows and then runs refresh. refresh recomputes every row and shows either the rows
 * or a mode-specific empty message. recycle drops the icon drawable and the icon reference.
 */
package eu.dralero.fitplus.mvc.views.overview.period.resume;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.fitness.api.common.ActivityColors;
import eu.dralero.fitplus.mvc.app.ActivityIcons;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.fit.aggregate.format.EmptyStateMessages;
import eu.dralero.fitplus.mvc.views.overview.OverviewView;

public final class DataResume extends OverviewView {
    CardView card;
    TextView title;
    LinearLayout dataLayout;
    DataDetail timeDetail ;
    DataDetail calDetail;
    DataDetail stepsDetail;
    DataDetail distanceDetail;
    TextView noDataText  ;
    int mode = -1;
    int activityType = -1;
    int rangeKind = -1;
    ImageView icon = null;
    String emptyText = "";

    public DataResume(View v,int displayMode,int activity,int range){
        mode = displayMode;
        activityType = activity;
        rangeKind = range;
        card = (CardView) v;
        icon = (ImageView) card.findViewById(R.id.layout_data_resume_icon);
        // Only per-activity cards show an icon, and tintIcon fills it in during refresh.
        if(displayMode!=1) icon.setVisibility(View.GONE);
        title = (TextView) v.findViewById(R.id.layout_data_resume_title);
        if(mode == 1) {
            String activityStr;
            // Activity codes 1, 8 and 7 get their own names, and every other code, including 0,
            // falls through to the vehicle label.
            switch (activityType) {
                case 1:
                    activityStr = AppContext.getString(R.string.act_biking);
                    break;
                case 8:
                    activityStr = AppContext.getString(R.string.act_running);
                    break;
                case 7:
                    activityStr = AppContext.getString(R.string.act_walking);
                    break;
                default:
                    activityStr = AppContext.getString(R.string.act_vehicle);
                    break;
            }
            // Capitalizes only the first character, so a string such as walking becomes Walking.
            activityStr= activityStr.substring(0,1).toUpperCase() + activityStr.substring(1);
            title.setText(activityStr);

        }
        else if(mode ==2){
            title.setText(R.string.overview_tracked);
        }
        else{
            int stringId =R.string.estimated_today;
            // An unmatched rangeKind keeps the preassigned today string.
            switch (rangeKind){
                case 1:
                    stringId = R.string.estimated_today;
                    break;
                case 2:
                    stringId = R.string.estimated_this_week;
                    break;
                case 3:
                    stringId = R.string.estimated_this_month;
                    break;
            }
            title.setText(stringId);

        }

        dataLayout = (LinearLayout) card.findViewById(R.id.layout_data_resume_data_layout);
        // Each row gets the same activity, range and mode as the card and differs only in data
        // type, so one mode value drives both the card and its rows.
        timeDetail = new DataDetail(card.findViewById(R.id.layout_data_resume_time),activity,range,21,displayMode);
        calDetail = new DataDetail(card.findViewById(R.id.layout_data_resume_cal),activity,range,23,displayMode);
        stepsDetail = new DataDetail(card.findViewById(R.id.layout_data_resume_steps),activity,range,22,displayMode);
        distanceDetail = new DataDetail(card.findViewById(R.id.layout_data_resume_distance),activity,range,27,displayMode);
        noDataText  = (TextView)  card.findViewById(R.id.layout_data_resume_no_data_text);

        // Fills the card at construction, so values are read from the store as soon as the card
        // exists.
        refresh();
    }

    public final void refresh(){
        timeDetail.computeValue();
        calDetail.computeValue();
        stepsDetail.computeValue();
        distanceDetail.computeValue();
        // The card counts as empty only when all four values are zero. For example, time 0 and
        // steps 120 counts as data, and the zero time row is then hidden by its own updateView.
        boolean hasData = !(timeDetail.hasNoValue() && calDetail.hasNoValue() && stepsDetail.hasNoValue() && distanceDetail.hasNoValue());
        if(!hasData) {
            // INVISIBLE keeps the row area's space in the layout while the empty message shows.
            dataLayout.setVisibility(View.INVISIBLE);
            noDataText.setVisibility(View.VISIBLE);
            if(mode ==1) {
                // In mode 1 the message is looked up only while emptyText is still empty, so the
                // first result is reused on later refreshes. Modes 2 and 3 reload their string
                // every time.
                if (emptyText.equals("")) {
                    emptyText = EmptyStateMessages.messageFor(this.activityType);
                    noDataText.setText(emptyText);
                }
            }
            else if(mode == 2){
                emptyText =  AppContext.getString(R.string.overview_nothing_tracked);
                noDataText.setText(emptyText);
            }
            else {
                emptyText = AppContext.getString(R.string.overview_nothing_estimated);
                noDataText.setText(emptyText);
            }
        }
        else {
            dataLayout.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            timeDetail.updateView();
            calDetail.updateView();
            stepsDetail.updateView();
            distanceDetail.updateView();
        }

        //mode 1 (activity)
        if(mode ==1){
            int bckColor = AppContext.getColor(R.color.light_background);
            int textColor = ActivityColors.getColor(this.activityType);
            // Without data the card is light, with activity-colored text and icon. With data the
            // colors swap, giving an activity-colored card with a light title and icon.
            if(!hasData  ) {
                //pas de donnes : couleurs leger
                noDataText.setTextColor(textColor);
                setCardBackground(bckColor);
                tintIcon(textColor);
                title.setTextColor(textColor);
            }
            else {
                setCardBackground(textColor);
                tintIcon(bckColor);
                title.setTextColor(bckColor);
            }
        }
        //mode 2 et 3
        else title.setTextColor(AppContext.getColor(R.color.primary));
    }

    public final void recycle(){
        icon.setImageDrawable(null);
        icon = null;
    }

    private void setCardBackground(int color){
        card.setCardBackgroundColor(color);
    }

    private void tintIcon(int color){
        Drawable drawable =null;
        switch (activityType){
            case 1:
                drawable = ActivityIcons.bicycleIcon.getConstantState().newDrawable();
                break;
            case 7:
                drawable = ActivityIcons.walkingIcon.getConstantState().newDrawable();
                break;
            case 8:
                drawable = ActivityIcons.runningIcon.getConstantState().newDrawable();
                break;
            default:
                drawable = ActivityIcons.vehicleIcon.getConstantState().newDrawable();
                break;
        }
        // mutate detaches the new drawable's state from the shared ActivityIcons drawable it was
        // built from.
        drawable.mutate();
        icon.setImageDrawable(drawable);
        // SRC_ATOP paints the color only over the icon's opaque pixels, so the icon keeps its
        // shape.
        icon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
