/*
 * When the top exit button is clicked, closes whatever popup fills the top slot by passing 8, the
 * value of ANY_POPUP, to hideTopPopup.
 */
package eu.dralero.fitplus.mvc.views.popup2;

import android.view.View;

final class TopExitClickListener implements View.OnClickListener {


    /**
     * Constructor & Overrides methods
     */

    TopExitClickListener(TopBottomPopupController controller) {
        this.controller = controller;
    }


    @Override
    public final void onClick(View v) {
        this.controller.hideTopPopup(8);
    }


    final TopBottomPopupController controller;
}
