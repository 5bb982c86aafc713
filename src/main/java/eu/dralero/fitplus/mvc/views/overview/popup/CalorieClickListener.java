package eu.dralero.fitplus.mvc.views.overview.popup;

import android.view.View;

import eu.dralero.fitplus.R;

final class CalorieClickListener implements View.OnClickListener
{
    final CaloriePopup popup;

    CalorieClickListener(CaloriePopup popup)
    {
        this.popup = popup;
    }

    @Override
    public final void onClick(final View v)
    {
        // Opens the user page, then closes this popup (7). WelcomeClickListener does the same for
        // popup 4.
        this.popup.activity.viewController.navigateTo(R.id.navigation_item_user,false);
        this.popup.activity.popupController.hideBottomPopup(7);
    }
}
