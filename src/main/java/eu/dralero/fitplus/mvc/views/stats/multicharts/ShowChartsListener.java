/*
 * Zoom-in half of the mode swap started by MultichartView.animateSwap; it holds the owning view so
 * it can reach its charts container.
 */
package eu.dralero.fitplus.mvc.views.stats.multicharts;

import android.view.View;
import android.view.animation.Animation;

/******************************************************************************************************
 * CLASS THAT MAKES THE CHARTS CONTAINER VISIBLE AGAIN WHEN THE ZOOM-IN ANIMATION STARTS.
 ******************************************************************************************************/
final class ShowChartsListener implements Animation.AnimationListener
{
    final MultichartView owner;

    ShowChartsListener(MultichartView nOwner)
    {
        this.owner = nOwner;
    }

    @Override public final void onAnimationStart(Animation animation)
    {
        // Undoes the INVISIBLE set by SwapChartsListener at the end of the zoom-out, so the
        // redrawn bars appear as they zoom in.
        owner.chartsContainer.setVisibility(View.VISIBLE);
    }

    @Override public final void onAnimationEnd(Animation animation){}

    @Override public final void onAnimationRepeat(Animation animation){}
}
