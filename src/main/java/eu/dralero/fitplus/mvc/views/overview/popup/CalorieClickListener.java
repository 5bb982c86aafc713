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
        // Marks the user drawer item, then opens page 7. WelcomeClickListener uses page 4 for the
        // same item.
        this.popup.activity.viewController.selectItem(R.id.navigation_item_user,false);
        this.popup.activity.navigationController.showPage(7);
    }
}
