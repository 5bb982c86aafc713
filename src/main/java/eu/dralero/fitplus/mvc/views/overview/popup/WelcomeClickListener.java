/*
 * Handles the welcome popup button: it opens the user page with false as the second argument, then
 * hides bottom popup 4.
 */
package eu.dralero.fitplus.mvc.views.overview.popup;

import android.view.View;

import eu.dralero.fitplus.R;

final class WelcomeClickListener implements View.OnClickListener
{
    final WelcomePopup popup;

    WelcomeClickListener(WelcomePopup popup)
    {
        this.popup = popup;
    }

    @Override
    public final void onClick(final View v)
    {
        // Same page as CalorieClickListener, but closes popup 4 instead of popup 7.
        this.popup.activity.viewController.navigateTo(R.id.navigation_item_user,false);
        this.popup.activity.popupController.hideBottomPopup(4);
    }
}
