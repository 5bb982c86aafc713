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
        // Same drawer item as CalorieClickListener, but opens page 4 instead of page 7.
        this.popup.activity.viewController.selectItem(R.id.navigation_item_user,false);
        this.popup.activity.navigationController.showPage(4);
    }
}
