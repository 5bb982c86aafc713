/*
 * Drives two animated popup slots, one entering from the top and one from the bottom, over a
 * shared popup layer above the main layer. Showing sets the slot's popup id and sets the state
 * fields to 3 at once. Hiding starts an exit animation whose listener hides the views and resets
 * the state, and the shared layer goes only when both slots are down. The constructor binds the
 * views and exit buttons. When the install prefs report that a migration is needed, it then runs a
 * chain of tips in the bottom slot, where the first unmet condition shows its tip and ends the
 * chain.
 */
package eu.dralero.fitplus.mvc.views.popup2;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import eu.dralero.b.a.random.RandomUtils;
import eu.dralero.fitplus.MainActivity;
import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.controllers.fit.FitController;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.prefs.PrefsRegistry;
import eu.dralero.fitplus.mvc.prefs.store.PreferenceRegistry;
import eu.dralero.fitplus.mvc.views.overview.OverviewView;
import eu.dralero.fitplus.mvc.views.popup.PopupLayoutManager;
import eu.dralero.fitplus.mvc.views.widget.Widget;

public final class TopBottomPopupController extends OverviewView {

    public TopBottomPopupController(MainActivity activity) {
        this.activity = activity;

        this.mainLayer = this.activity.findViewById(R.id.main_layer);
        this.mainLayerState = 3;


        // bind 'popup_layer' and view-specific buttons to their click methods

        this.popupLayer = activity.findViewById(R.id.popup_layer);

        this.topPopup = activity.findViewById(R.id.top_popup);
        this.topExitButton = (ImageButton) this.topPopup.findViewById(R.id.layout_top_popup_exit_button);
        this.topExitButton.getBackground().setColorFilter(AppContext.getColor(R.color.primary),
                PorterDuff.Mode.SRC_ATOP);
        this.topExitButton.setOnClickListener(new TopExitClickListener(this));

        this.bottomPopup = activity.findViewById(R.id.bottom_popup);
        this.bottomExitButton = (ImageButton) this.bottomPopup.findViewById(R.id.layout_bottom_popup_exit_button);
        this.bottomExitButton.getBackground().setColorFilter(AppContext.getColor(R.color.primary),
                PorterDuff.Mode.SRC_ATOP);
        this.bottomExitButton.setOnClickListener(new BottomExitClickListener(this));


        this.ready = true;

        // bottom layer popup sequence

        boolean showMoreInstallationTutorials = false;
        PrefsRegistry.installPrefs.shown = false;

        // Chain example: if FitController is not ready, togglePopup(6, false) shows tip 6 and
        // returns false, so nothing further runs. If it is ready, hideBottomPopup(6) finds
        // bottomPopupId still at -1, isSamePopup(-1, 6) is false, no animation starts and the
        // chain goes on.
        if (PrefsRegistry.installPrefs.isMigrationNeeded()) {
            showMoreInstallationTutorials = this.togglePopup(6, FitController.isReady());
            if (showMoreInstallationTutorials) {
                // Tip 7 is checked while its never-shown flag is set, and otherwise only when
                // RandomUtils.chance(30) returns true.
                if (PrefsRegistry.installPrefs.getCalorieNeverShown || RandomUtils.chance(30)) {
                    showMoreInstallationTutorials = this.togglePopup(7,
                            PreferenceRegistry.fitProfilePreferences.hasCompleteProfile());
                    // A false result means tip 7 was just shown for an incomplete profile, so the
                    // flag is cleared and saved. Later runs reach that tip only through the chance
                    // branch.
                    if (!showMoreInstallationTutorials) {
                        PrefsRegistry.installPrefs.getCalorieNeverShown = false;
                        PrefsRegistry.installPrefs.save();
                    }
                }
            }

            if (showMoreInstallationTutorials) {
                if (PrefsRegistry.installPrefs.widgetTipsNeverShown || RandomUtils.chance(30)) {
                    Context appContext = AppContext.getApplicationContext();
                    AppWidgetManager manager = AppWidgetManager.getInstance(appContext);
                    // Counts the placed instances of Widget, and tip 5 is shown only when this
                    // array is empty.
                    int[] ids = manager.getAppWidgetIds(new ComponentName(appContext, Widget.class));

                    showMoreInstallationTutorials = this.togglePopup(5, ids.length > 0);
                    if (!showMoreInstallationTutorials) {
                        PrefsRegistry.installPrefs.widgetTipsNeverShown = false;
                        PrefsRegistry.installPrefs.save();
                    }
                }
            }
        }
    }


    MainActivity activity;
    boolean ready = false;

    View mainLayer = null;

    View popupLayer = null;

    View topPopup = null;
    ImageButton topExitButton = null;
    /**
     * A value of -1 means the top slot holds no popup.
     */
    public int topPopupId = -1;

    // an id that matches whatever popup is shown
    public static final int ANY_POPUP = 8;

    View bottomPopup = null;
    ImageButton bottomExitButton = null;
    public int bottomPopupId = -1;

    // 0 while a popup is shown, 3 once all popups are hidden
    int mainLayerState = 0;

    /**
     * This is 3 while the popup layer is visible and 0 once it is hidden. topLayerState and
     * bottomLayerState use the same values for each slot, and the hide listeners read them to
     * decide whether the shared layer may go.
     */
    public int layerState = 0;
    int topLayerState = 0;
    int bottomLayerState = 0;


    /**
     * Methods
     */

    public final void showTopPopup(int popupId) {
        // Calling again with the id already on top works as a toggle and hides that popup instead.
        if (this.topPopupId == popupId) {
            this.hideTopPopup(popupId);
        }
        else {
            this.topPopupId = popupId;
            PopupLayoutManager.showPopup(this.topPopup, this.topPopupId, this.topExitButton,
                    this.activity);

            Context context = AppContext.getApplicationContext();
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.enter_from_top);

            this.popupLayer.setVisibility(View.VISIBLE);
            this.topPopup.setVisibility(View.VISIBLE);
            this.topPopup.startAnimation(animation);

            // The state changes when the enter animation starts, so the popup counts as shown
            // while it is still sliding in.
            this.layerState = 3;
            this.topLayerState = 3;
            this.mainLayerState = 0;
        }
    }

    public final void hideTopPopup(int popupId) {
        // topPopupId stays set until the exit animation ends, when TopHideAnimationListener reads
        // it and then resets it.
        if (this.isSamePopup(this.topPopupId, popupId)) {
            Context context = AppContext.getApplicationContext();
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.exit_to_top);

            animation.setAnimationListener(new TopHideAnimationListener(this));
            this.topPopup.startAnimation(animation);
        }
    }

    public final void showBottomPopup(int popupId) {
        // Unlike the top slot, asking for the bottom popup that is already shown does nothing
        // rather than toggling it.
        if (this.bottomPopupId != popupId) {
            showBottom(popupId);
        }
    }

    /**
     * This skips the same-id check, so togglePopup can show a tip without conditions.
     */
    private void showBottom(int popupId) {
        this.bottomPopupId = popupId;
        PopupLayoutManager.showPopup(this.bottomPopup, this.bottomPopupId, this.bottomExitButton, this.activity);

        Context context = AppContext.getApplicationContext();
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.enter_from_bottom);

        this.popupLayer.setVisibility(View.VISIBLE);
        this.bottomPopup.setVisibility(View.VISIBLE);
        this.bottomPopup.startAnimation(animation);

        this.layerState = 3;
        this.bottomLayerState = 3;
        this.mainLayerState = 0;
    }

    public final void hideBottomPopup(int popupId) {
        if (this.isSamePopup(this.bottomPopupId, popupId)) {
            Context context = AppContext.getApplicationContext();
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.exit_to_bottom);

            animation.setAnimationListener(new BottomHideAnimationListener(this));
            this.bottomPopup.startAnimation(animation);

            // The id is cleared at once, unlike topPopupId, so showBottomPopup with the same id
            // passes its check even while the exit animation runs.
            this.bottomPopupId = -1;
        }
    }


    private static boolean isSamePopup(int before, int after) {
        // This is also true when before is -1, so hiding with ANY_POPUP runs the exit animation
        // even when nothing is shown.
        return (before == after || after == ANY_POPUP);
    }

    // hides the bottom popup when the condition is met, shows it otherwise
    private boolean togglePopup(int popupId, boolean conditionMet) {
        // conditionMet is returned unchanged, so true lets the chain go on and false means a tip
        // was just shown.
        if (!conditionMet) this.showBottom(popupId);
        else this.hideBottomPopup(popupId);

        return conditionMet;
    }
}
