/*
 * Finishes hiding the bottom popup when its exit animation ends and marks the bottom slot hidden.
 * If no top popup is up, it also clears the popup content, hides the shared layer and returns the
 * state fields to their no-popup values.
 */
package eu.dralero.fitplus.mvc.views.popup2;

import android.view.View;
import android.view.animation.Animation;

import eu.dralero.fitplus.mvc.views.popup.PopupLayoutManager;

final class BottomHideAnimationListener implements Animation.AnimationListener {


    /**
     * Constructor & Overrides methods
     */

    BottomHideAnimationListener(TopBottomPopupController controller) {
        this.controller = controller;
    }


    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // hideBottomPopup already reset bottomPopupId to -1, so only views and state change here.
        this.controller.bottomPopup.setVisibility(View.INVISIBLE);
        this.controller.bottomLayerState = 0;
        // While the top popup is shown, the shared layer and the current popup stay with it.
        if (this.controller.topLayerState == 0) {
            PopupLayoutManager.hidePopup(this.controller.activity.activityComponents);
            this.controller.popupLayer.setVisibility(View.INVISIBLE);
            this.controller.layerState = 0;
            this.controller.mainLayerState = 3;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }


    final TopBottomPopupController controller;
}
