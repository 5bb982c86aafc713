/*
 * On click, asks the hosting activity's viewController to navigate to id 12 as a non-root step;
 * the fragment's mActivity must be a MainActivity.
 */
package eu.dralero.fitplus.mvc.views.fragments.reports;

import android.view.View;

import eu.dralero.fitplus.MainActivity;

final class ReportLaunchClickListener implements View.OnClickListener {
    final ProcessingReportFragment fragment;
    ReportLaunchClickListener(ProcessingReportFragment owner) {fragment = owner;}
    @Override
    public final void onClick(View view) {
        ((MainActivity) fragment.mActivity).viewController.navigateTo(12, false);
    }
}
