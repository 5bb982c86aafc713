/*
 * Advances the popup's dayOfWeek by one on each tap, wrapping 7 back to 1, then redraws the day
 * labels.
 */
package eu.dralero.fitplus.mvc.views.overview.popup;

import android.view.View;

final class DayClickListener implements View.OnClickListener
{
    final SettingsOverviewPopup popup;

    DayClickListener(SettingsOverviewPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public final void onClick(final View v)
    {
        // For example, 7 goes to 1 and 3 goes to 4. A value outside 1–7 matches no case and is
        // left as is. Only the popup's working copy changes; it reaches the preferences when bind
        // runs.
        switch(this.popup.dayOfWeek)
        {
            case 1:
                this.popup.dayOfWeek=2;
                break;
            case 2:
                this.popup.dayOfWeek=3;
            break;
            case 3:
                this.popup.dayOfWeek=4;
                break;
            case 4:
                this.popup.dayOfWeek=5;
                break;
            case 5:
                this.popup.dayOfWeek=6;
                break;
            case 6:
                this.popup.dayOfWeek=7;
                break;
            case 7:
                this.popup.dayOfWeek=1;
                break;
        }
        this.popup.updateDayViews();
    }
}
