/*
 * Finishes hiding the top popup once its exit animation ends. It clears the popup content, hides
 * the slot and hides the shared layer only when the bottom slot is down. It then handles the
 * notification for popup 1 and empties the slot's id.
 */
package eu.dralero.fitplus.mvc.views.popup2;

import android.view.View;
import android.view.animation.Animation;

import eu.dralero.fitplus.mvc.views.notification.NotificationHelper;
import eu.dralero.fitplus.mvc.views.popup.PopupLayoutManager;

final class TopHideAnimationListener implements Animation.AnimationListener {


    /**
     * Constructor & Overrides methods
     */

    TopHideAnimationListener(TopBottomPopupController controller) {
        this.controller = controller;
    }


    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        PopupLayoutManager.hidePopup(this.controller.activity.activityComponents);
        this.controller.topPopup.setVisibility(View.INVISIBLE);
        this.controller.topLayerState = 0;
        // While the bottom popup is shown, the shared layer stays with it.
        if (this.controller.bottomLayerState == 0) {
            this.controller.popupLayer.setVisibility(View.INVISIBLE);
            this.controller.layerState = 0;
            this.controller.mainLayerState = 3;
        }

        // Closing popup id 1 also cancels notification id 1, and because this check reads
        // topPopupId it must run before the reset below.
        if (this.controller.topPopupId == 1) {
            NotificationHelper.cancelNotification(1);
        }

        // Only now does the slot count as empty, so showTopPopup with the old id shows the popup
        // again instead of toggling it.
        this.controller.topPopupId = -1;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }


    final TopBottomPopupController controller;
}
