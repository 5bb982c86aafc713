/*
 * Draws a home-screen widget with a row for each of four activity types plus a total line, in one
 * of four display modes (1 time, 2 distance, 3 calories, 4 steps). It also handles the widget's
 * own taps. All methods share the static views object. createViews or refresh builds it,
 * updateViews fills it, and setClickIntent attaches tap intents to it, so it must be built before
 * it is filled. A tap on the total broadcasts an action back to onReceive, which moves to the next
 * mode, saves it and asks WidgetsUpdaterService to redraw. A tap on the user button launches
 * MainActivity with a target fragment.
 */
package eu.dralero.fitplus.mvc.views.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import eu.dralero.b.a.date.DateUtils;
import eu.dralero.fitplus.MainActivity;
import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.controllers.fit.FitController;
import eu.dralero.fitplus.mvc.controllers.services.widget.WidgetsUpdaterService;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.fit.aggregate.format.MetricFormatter;
import eu.dralero.fitplus.mvc.prefs.PrefsRegistry;
import eu.dralero.fitplus.mvc.prefs.store.PreferenceRegistry;
import eu.dralero.fitplus.mvc.prefs.store.WidgetPreferences;

public class Widget extends AppWidgetProvider {

    /**
     * Shared by every method and rebuilt on each refresh or createViews call. updateViews quietly
     * does nothing while it is null, and setClickIntent writes into it.
     */
    static RemoteViews views;

    /**
     * Type of activities shown in widget
     */
    static int[] activityTypes = {7, 8, 1, 0};
    /**
     * Id of TextView displaying bottom text
     */
    static int[] bottomTextIds = {
            R.id.widget_walking_bottomtext,
            R.id.widget_running_bottomtext,
            R.id.widget_on_bicycle_bottomtext,
            R.id.widget_in_vehicle_bottomtext};
    /**
     * Id of view displaying icon
     */
    static int[] iconIds = {
            R.id.widget_walking_icon,
            R.id.widget_running_icon,
            R.id.widget_on_bicycle_icon,
            R.id.widget_in_vehicle_icon};
    /**
     * Color of icon and bottom text
     */
    static int[] colorIds = {
            R.color.walking_color,
            R.color.running_color,
            R.color.biking_color,
            R.color.other_activity_color};

    /**
     * Called when 1st widget has been attached to home screen
     */
    @Override
    public void onEnabled(Context context) {
        // The first widget placed on the home screen is drawn at once by the same refresh path
        // used for ordinary broadcasts.
        refresh(context);
    }

    /**
     * Called when last widget has been detached from home screen
     */
    @Override
    public void onDisabled(Context c) {
        // Nothing to do
    }

    /**
     * Called when fired from user interaction received
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // onReceive never calls the superclass. Every action other than the two custom ones,
        // including system widget broadcasts, falls through to refresh.
        String action = intent.getAction();
        if ("SWITCH_TOTAL_DISPLAY_CLICK_ACTION".equals(action)) {
            // Any tap on the total switches the tap hint off, so the next redraw shows the total
            // instead of the hint.
            PrefsRegistry.installPrefs.showTapHint = false;
            WidgetPreferences w = PreferenceRegistry.widgetPreferences;
            // Cycles the mode 1 → 2 → 3 → 4 → 1. Any other stored value, such as 0, restarts the
            // cycle at 1.
            if (w.displayDataType == 1){
                w.displayDataType = 2;
            } else if (w.displayDataType == 2){
                w.displayDataType = 3;
            } else if (w.displayDataType == 3){
                w.displayDataType = 4;
            } else {
                w.displayDataType = 1;
            }
            // The new mode is saved before the redraw is requested.
            w.save();
            WidgetsUpdaterService.updateWidgets();

        } else if ("LAUNCH_FITPLUS_ACTION".equals(action)) {
            // The value stays -1 only when the intent has no extras. A bundle without the key
            // yields 0 from getInt.
            int fragmentId = -1;
            Bundle b = intent.getExtras();
            if (b != null) {
                fragmentId = b.getInt("EXTRA_FRAGMENT_ID");
            }

            Intent launchIntent = new Intent(AppContext.getApplicationContext(), MainActivity.class);
            Bundle appData = new Bundle();
            appData.putInt("EXTRA_FRAGMENT_ID", fragmentId);
            launchIntent.putExtras(appData);
            // NEW_TASK is needed because the start comes from the application context, not from an
            // activity. CLEAR_TOP with SINGLE_TOP reuses a MainActivity already on top instead of
            // stacking a new one.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // Save the intended fragmentId
            AppContext.navigationItem = fragmentId;

            // Force launch activity
            AppContext.getApplicationContext().startActivity(launchIntent);

        } else {
            // Refresh the view
            refresh(context);
        }
    }

    /**
     * Called when widget is created or resize
     */
    @Override
    public void onUpdate(Context c, AppWidgetManager widgetManager, int[] widgetHandles) {
        // Only delegates to the superclass. The widget is drawn through refresh.
        super.onUpdate(c, widgetManager, widgetHandles);
    }

    /**
     * Returns the same object held in the static field, already filled with the current data and
     * click intents.
     */
    public static RemoteViews createViews() {

        // Construct the RemoteViews bound to our layout
        views = new RemoteViews(AppContext.getApplicationContext().getPackageName(), R.layout.widget_main);

        // Update data in views
        updateViews();

        return views;
    }

    private static void updateViews() {

        // Guards against filling before createViews or refresh has built the views.
        if (views == null) {
            return;
        }

        // Update data
        for (int i = 0; i < activityTypes.length; i++) {
            // Defaults for each row: empty text in the secondary color. A row switches to its
            // activity color only when its value is non-zero. A mode outside 1–4 leaves every row
            // empty and grey.
            String bottomText = "";
            // The index i pairs activityTypes with bottomTextIds, iconIds and colorIds, so the
            // four arrays must keep the same length and order.
            int color = R.color.secondary_text;

            if (PreferenceRegistry.widgetPreferences.displayDataType == 1) {

                // Display time
                long elapsedTimeMilliseconds = (long) PrefsRegistry.activityStore.getValue(activityTypes[i], 1);
                if (elapsedTimeMilliseconds != 0) {
                    color = colorIds[i];
                }
                bottomText = DateUtils.formatDuration(elapsedTimeMilliseconds, AppContext.getApplicationContext(), R.string.zero_data, true);

            } else if (PreferenceRegistry.widgetPreferences.displayDataType == 2) {

                // Display distance
                float distance = PrefsRegistry.activityStore.getDistance(activityTypes[i], 1);
                if (distance != 0) {
                    color = colorIds[i];
                }
                bottomText = MetricFormatter.formatDistance(distance, true);

            } else if (PreferenceRegistry.widgetPreferences.displayDataType == 3) {

                // Display calories
                if (PreferenceRegistry.fitProfilePreferences.hasCompleteProfile()) {
                    float calories = PrefsRegistry.activityStore.getCalories(activityTypes[i], 1);
                    if (calories != 0) {
                        color = colorIds[i];
                    }
                    // Calories are rounded before formatting, e.g. 12.6 becomes 13.
                    bottomText = MetricFormatter.formatCount(Math.round(calories), -1, -1);
                } else {
                    // Without a complete profile, no calorie figure is shown and the row stays in
                    // the secondary color.
                    bottomText = AppContext.getString(R.string.zero_data);
                }

            } else if (PreferenceRegistry.widgetPreferences.displayDataType == 4) {

                // Display steps
                float steps = PrefsRegistry.activityStore.getSteps(activityTypes[i], 1);
                if (steps != 0) {
                    color = colorIds[i];
                }
                bottomText = MetricFormatter.formatCountStrings(steps, R.string.zero_data, -1, -1);
            }

            // Display
            views.setTextViewText(bottomTextIds[i], bottomText);
            // The loop holds color resource ids and resolves them here. The total section below
            // holds resolved color values instead.
            views.setTextColor(bottomTextIds[i], AppContext.getColor(color));
            // Tints the icon through its setColorFilter method, with the same color as the text.
            views.setInt(iconIds[i], "setColorFilter", AppContext.getColor(color));
        }

        // Update total
        String totalText = "";
        // With no hint and a mode outside 1–4, the total ends up with empty text, color 0 and no
        // bitmap.
        Bitmap totalDrawable = null;
        int color = 0;
        // The hint takes priority over every mode. With it, the text takes the primary text color
        // and the bitmap stays null. The text, color, bitmap and click setup below still run in
        // every case.
        if (PrefsRegistry.installPrefs.showTapHint) {
            // Display tap on widget text
            totalText = AppContext.getString(R.string.tap_on_widget_text);
            color = AppContext.getColor(R.color.primary_text);

            // Hide the icon
            views.setViewVisibility(R.id.widget_activity_icon, View.INVISIBLE);
        } else if (PreferenceRegistry.widgetPreferences.displayDataType == 1) {

                // Display time
                float elapsedTime = PrefsRegistry.activityStore.getValue(21, 1);
                totalText = MetricFormatter.formatWithSuffix(elapsedTime, R.string.no_activity, R.string.in_activity);
                totalDrawable = BitmapFactory.decodeResource(AppContext.getResources(), R.drawable.time);
                color = AppContext.getColor(R.color.time_color);
            } else if (PreferenceRegistry.widgetPreferences.displayDataType == 2) {

                // Display distance
                float distance = PrefsRegistry.activityStore.getValue(27, 1);
                totalText = MetricFormatter.formatDistance(distance, false);
                totalDrawable = BitmapFactory.decodeResource(AppContext.getResources(), R.drawable.distance);
                color = AppContext.getColor(R.color.distance_color);
            } else if (PreferenceRegistry.widgetPreferences.displayDataType == 3) {

                // Display calorie
                if (PreferenceRegistry.fitProfilePreferences.hasCompleteProfile()) {
                    float calories = PrefsRegistry.activityStore.getValue(23, 1);
                    StringBuilder text = new StringBuilder();
                    text.append(MetricFormatter.formatCount(calories, R.string.no_calorie, R.string.kcal));
                    if (calories != 0) {
                        StringBuilder cakes = new StringBuilder(" (");
                        StringBuilder cakeText = new StringBuilder();
                        Context c = AppContext.application;
                        // One cake is counted as 400 kcal
                        float cake = calories / 400.0F;
                        // Worked values: 1000 kcal gives 2.5, written as "2" plus the plural
                        // string. 300 kcal gives 0.75, written with the less-than-a-cake string.
                        // 400 to 799 kcal gives 1, written with the singular string.
                        if (cake == 0) {
                            cakeText.append(c.getString(R.string.no_cake));
                        } else if (cake < 1) {
                            cakeText.append(c.getString(R.string.less_than_a_cake));
                        } else {
                            cakeText.append(((int) cake) + " ");
                            if ((int) cake == 1) {
                                cakeText.append(c.getString(R.string.cake));
                            } else {
                                cakeText.append(c.getString(R.string.cakes));
                            }
                        }
                        // The total reads as the formatted calorie count followed by " (" + cake
                        // text + " )", e.g. "... (2 cakes )".
                        cakes.append(cakeText.toString()).append(" )");
                        text.append(cakes.toString());
                    }
                    totalText = text.toString();
                } else {
                    // An incomplete profile shows a prompt in place of the figure, but still gets
                    // the burn icon and the calorie color.
                    totalText = AppContext.getString(R.string.set_user_data_calories);
                }
                totalDrawable = BitmapFactory.decodeResource(AppContext.getResources(), R.drawable.burn);
                color = AppContext.getColor(R.color.calorie_color);
            } else if (PreferenceRegistry.widgetPreferences.displayDataType == 4) {

                // Display step
                float steps = PrefsRegistry.activityStore.getValue(22, 1);
                totalText = MetricFormatter.formatSteps(steps);
                totalDrawable = BitmapFactory.decodeResource(AppContext.getResources(), R.drawable.steps);
                color = AppContext.getColor(R.color.step_color);
            }

            // Update the widget
            views.setTextViewText(R.id.widget_total_text, totalText);
            // color already holds a resolved color value here, so it is passed on directly.
            views.setTextColor(R.id.widget_total_text, color);
            views.setImageViewBitmap(R.id.widget_activity_icon, totalDrawable);
            views.setInt(R.id.widget_activity_icon, "setColorFilter", color);

            // Click sets listeners
            setClickIntent("SWITCH_TOTAL_DISPLAY_CLICK_ACTION", R.id.widget_total_layout, null);

            // Calories requires weight
            boolean disp = PreferenceRegistry.widgetPreferences.displayDataType == 3 && !PreferenceRegistry.fitProfilePreferences.hasCompleteProfile();

            // User
            int userVisibility = View.GONE;
            // True only in calorie mode without a complete profile. The button then carries the
            // user navigation item id, which onReceive's launch branch stores and passes to
            // MainActivity.
            if (disp) {
                userVisibility = View.VISIBLE;
                Bundle appData = new Bundle();
                appData.putInt("EXTRA_FRAGMENT_ID", R.id.navigation_item_user);
                setClickIntent("LAUNCH_FITPLUS_ACTION", R.id.widget_total_gotouser_button, appData);
            }
            // In every other case the user button is hidden, whatever intent it held before.
            views.setViewVisibility(R.id.widget_total_gotouser_button, userVisibility);

            // FitPlus
        Intent i = new Intent(AppContext.getApplicationContext(), MainActivity.class);
        // The app icon opens MainActivity with no fragment extra.
        PendingIntent appIntent = PendingIntent.getActivity(AppContext.getApplicationContext(), 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.widget_fitplus_icon, appIntent);

            // Google Fit
            appIntent = PendingIntent.getActivity(AppContext.getApplicationContext(), 0, FitController.getLaunchIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
            // The Google Fit icon opens the intent supplied by FitController.getLaunchIntent.
            views.setOnClickPendingIntent(R.id.widget_googlefit_icon, appIntent);

    }

    /**
     * Builds the views from the given context's package, fills them, then pushes them to every
     * instance of this provider through its ComponentName.
     */
    private static void refresh(Context context) {

        // Create the view
        views = new RemoteViews(context.getPackageName(), R.layout.widget_main);

        // Refresh buttons
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, Widget.class);

        // Update data in views
        updateViews();

        // Update the view
        appWidgetManager.updateAppWidget(thisWidget, views);
    }

    /**
     * Wraps the action in a broadcast addressed to this provider, so the tap comes back through
     * onReceive.
     */
    private static void setClickIntent(String action, int id, Bundle data) {
        Context context = AppContext.getApplicationContext();

        // Broadcast the given action to this widget
        Intent intent = new Intent(context, Widget.class);
        intent.setAction(action);
        if (data != null) {
            intent.putExtras(data);
        }
        // Request code 0 and no flags are used for every click target. The intent actions differ,
        // so each target gets its own PendingIntent.
        PendingIntent nextDisplayModeIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

        // Set listener
        views.setOnClickPendingIntent(id, nextDisplayModeIntent);
    }
}
