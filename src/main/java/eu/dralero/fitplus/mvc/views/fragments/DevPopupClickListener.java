/*
 * Click handler that shows one popup per click through the host MainActivity's popup controller,
 * advancing the popupStep counter shared with DevFragment.
 */
package eu.dralero.fitplus.mvc.views.fragments;

import android.view.View;

import eu.dralero.fitplus.MainActivity;

final class DevPopupClickListener implements View.OnClickListener{
    //<editor-fold desc="Properties">
    final DevFragment fragment;
    //</editor-fold>

    //<editor-fold desc="Life Cycle">
    DevPopupClickListener(DevFragment fragment)
    {
        this.fragment = fragment;
    }
    //</editor-fold>

    @Override
    public final void onClick(View v)
    {
        // Steps 1 to 3 go to the top popup and steps 4 to 7 go to the bottom one.
        if (fragment.popupStep < 4) {
            MainActivity mainActivity = (MainActivity) fragment.mActivity;
            mainActivity.popupController.showTopPopup(fragment.popupStep);
        }
        else {
            MainActivity mainActivity = (MainActivity) fragment.mActivity;
            mainActivity.popupController.showBottomPopup(fragment.popupStep);
        }
        fragment.popupStep++;
        // After step 7 the counter wraps: 7 increments to 8, which resets to 1.
        if (fragment.popupStep == 8) {
            fragment.popupStep = 1;
        }
    }
}
