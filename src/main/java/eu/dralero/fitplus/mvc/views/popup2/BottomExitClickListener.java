/*
 * When the bottom exit button is clicked, closes whatever popup fills the bottom slot by passing
 * 8, the value of ANY_POPUP, to hideBottomPopup.
 */
package eu.dralero.fitplus.mvc.views.popup2;

import android.view.View;

final class BottomExitClickListener implements View.OnClickListener {


    /**
     * Constructor & Overrides methods
     */

    BottomExitClickListener(TopBottomPopupController controller) {
        this.controller = controller;
    }


    @Override
    public final void onClick(View v) {
        this.controller.hideBottomPopup(8);
    }


    final TopBottomPopupController controller;
}
