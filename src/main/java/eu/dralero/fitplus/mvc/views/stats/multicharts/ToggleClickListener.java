package eu.dralero.fitplus.mvc.views.stats.multicharts;

import android.view.View;

/******************************************************************************************************
 * CLICK LISTENER OF THE INFO BUTTON OF A MULTICHART VIEW.
 ******************************************************************************************************/
final class ToggleClickListener implements View.OnClickListener
{
    final MultichartView owner;

    ToggleClickListener(MultichartView nOwner)
    {
        this.owner = nOwner;
    }

    /***************************************************************
     * INFO BUTTON CALLS A FULL TOGGLE ANIMATION.
     *     1. IF LABELS ARE SHOWN, THEN SHOW THE HELP ICON AND SWAP BACK TO BARS
     *     2. IF BARS ARE SHOWN, THEN SHOW THE CANCEL ICON AND SWAP TO LABELS
     *
     * @param nView CLICKED INFO BUTTON
     ***************************************************************/
    @Override public final void onClick(View nView)
    {
        // THE ICON SHOWS WHAT THE NEXT CLICK DOES: CANCEL WHILE LABELS ARE UP, HELP WHILE BARS ARE
        // UP. ANIMATESWAP FLIPS EACH CHART'S MODE RATHER THAN SETTING IT, SO EXPANDED STAYS IN
        // STEP ONLY WHEN EACH SWAP FINISHES.
        if(owner.expanded)
        {
            owner.infoButton.setBackgroundDrawable(owner.helpIcon);
            owner.animateSwap();
            owner.expanded = false;
        }
        else
        {
            owner.infoButton.setBackgroundDrawable(owner.cancelIcon);
            owner.animateSwap();
            owner.expanded = true;
        }
    }
}
