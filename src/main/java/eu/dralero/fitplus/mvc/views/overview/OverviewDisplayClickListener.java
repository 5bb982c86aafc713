/*
 * Handles taps on the overview switch button: it toggles the app-wide view mode, then refreshes
 * and re-arranges each period view the pager adapter holds, and finally swaps the button icon to
 * match the mode just entered.
 */
package eu.dralero.fitplus.mvc.views.overview;

import android.view.View;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.views.pager.overview.OverviewPeriodViews;

final class OverviewDisplayClickListener implements View.OnClickListener {
    final OverviewDisplayView owner;

    OverviewDisplayClickListener(OverviewDisplayView owner){
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        final OverviewDisplayView display = this.owner;
        AppContext.toggleViewMode();
        OverviewPeriodViews items = display.presenter.periodViews;
        // Each period view may be null; null ones are skipped, the rest are redrawn in the new
        // mode.
        if(items.dayView != null) {
            items.dayView.refresh();
            items.dayView.arrange();
        }
        if(items.weekView != null) {
            items.weekView.refresh();
            items.weekView.arrange();
        }
        if(items.monthView != null) {
            items.monthView.refresh();
            items.monthView.arrange();
        }

        // Checked after the toggle, so mode 1 gets the stats icon and any other value the walking
        // icon.
        if(AppContext.viewMode == 1){
            display.changeIcon(R.drawable.ic_stats);
        }else{
            display.changeIcon(R.drawable.act_walking);
        }
    }
}
