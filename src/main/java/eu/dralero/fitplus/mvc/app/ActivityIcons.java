/*
 * Keeps shared activity and metric icons in static fields: loadIcons fills them from app
 * resources, releaseIcons sets them to null, and setActivityIcon gives an ImageView a fresh copy
 * of one. loadIcons reads resources through AppContext, so it needs AppContext.init to have run
 * first. It must also run before setActivityIcon, which dereferences the cached drawables.
 */
package eu.dralero.fitplus.mvc.app;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.fitness.api.common.ActivityColors;

public final class ActivityIcons {

    public static Drawable walkingIcon = null;
    public static Drawable runningIcon = null;
    public static Drawable bicycleIcon = null;
    public static Drawable vehicleIcon = null;
    public static Drawable manIcon = null;
    public static Drawable womanIcon = null;
    public static Drawable timeIcon = null;
    public static Drawable burnIcon = null;
    public static Drawable stepsIcon = null;
    public static Drawable distanceIcon = null;


    /**
     * The four activity icons are tinted with the colours ActivityColors returns for codes 7, 8, 1
     * and 0. SRC_ATOP paints that colour only over the icon's opaque pixels, so each icon keeps
     * its shape.
     */
    public static void loadIcons() {
        Resources resources = AppContext.getApplicationContext().getResources();
        walkingIcon = resources.getDrawable(R.drawable.act_walking);
        walkingIcon.setColorFilter(ActivityColors.getColor(7),
                PorterDuff.Mode.SRC_ATOP);
        runningIcon = resources.getDrawable(R.drawable.act_running);
        runningIcon.setColorFilter(ActivityColors.getColor(8),
                PorterDuff.Mode.SRC_ATOP);
        bicycleIcon = resources.getDrawable(R.drawable.act_on_bicycle);
        bicycleIcon.setColorFilter(ActivityColors.getColor(1),
                PorterDuff.Mode.SRC_ATOP);
        vehicleIcon = resources.getDrawable(R.drawable.act_in_vehicule);
        vehicleIcon.setColorFilter(ActivityColors.getColor(0),
                PorterDuff.Mode.SRC_ATOP);
        manIcon = resources.getDrawable(R.drawable.man);
        womanIcon = resources.getDrawable(R.drawable.woman);
        timeIcon = resources.getDrawable(R.drawable.time);
        // mutate() gives each metric icon its own drawable state, so changes made to it are not
        // shared with other drawables loaded from the same resource.
        timeIcon.mutate();
        burnIcon = resources.getDrawable(R.drawable.burn);
        burnIcon.mutate();
        stepsIcon = resources.getDrawable(R.drawable.steps);
        stepsIcon.mutate();
        distanceIcon = resources.getDrawable(R.drawable.distance);
        distanceIcon.mutate();
    }

    public static void releaseIcons() {
        walkingIcon = null;
        runningIcon = null;
        bicycleIcon = null;
        manIcon = null;
        womanIcon = null;
        vehicleIcon = null;
        timeIcon = null;
        burnIcon = null;
        stepsIcon = null;
        distanceIcon = null;
    }

    /**
     * Codes 21, 22, 23 and 27 get a new drawable built from the cached icon's constant state, so a
     * view can change its copy without touching the cache. Any other code leaves drawable null,
     * and setImageDrawable(null) clears the view.
     */
    public static void setActivityIcon(ImageView imageView, int activityType) {
        Drawable drawable = null;
        if (activityType == 21)
            drawable = timeIcon.getConstantState().newDrawable();
        else if (activityType == 22)
            drawable = stepsIcon.getConstantState().newDrawable();
        else if (activityType == 23)
            drawable = burnIcon.getConstantState().newDrawable();
        else if (activityType == 27)
            drawable = distanceIcon.getConstantState().newDrawable();
        imageView.setImageDrawable(drawable);
    }
}
