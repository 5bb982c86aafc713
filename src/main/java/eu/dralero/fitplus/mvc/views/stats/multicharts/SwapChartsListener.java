/*
 * Runs between the two halves of the swap animation. When the container's zoom-out ends, it hides
 * the container, flips each bar between bar and label mode, redraws the bar and starts the zoom-in
 * handed over by animateSwap.
 */
package eu.dralero.fitplus.mvc.views.stats.multicharts;

import android.view.View;
import android.view.animation.Animation;

/******************************************************************************************************
 * CLASS SWAPPING CHARTS WHEN ANIMATION ENDS AND VISIBILITY HAS BEEN HIDDEN.
 ******************************************************************************************************/
final class SwapChartsListener implements Animation.AnimationListener
{
    final MultichartView owner;
    final Animation nextAnimation;

    SwapChartsListener(MultichartView nOwner, Animation nNextAnims)
    {
        this.owner = nOwner;
        this.nextAnimation = nNextAnims;
    }

    @Override final public void onAnimationStart(Animation animation){}

    @Override public final void onAnimationEnd(Animation animation)
    {
        int bound = owner.charts.size();
        for(int barIter = 0; barIter < bound; barIter++)
        {
            owner.chartsContainer.setVisibility(View.INVISIBLE);
            ChartBar chart = (ChartBar)owner.charts.get(barIter);

            //TOGGLE THE DISPLAY MODE
            if(chart.displayMode == ChartBar.MODE_BAR)
            {
                chart.displayMode = ChartBar.MODE_LABEL;
            }
            else
            {
                chart.displayMode = ChartBar.MODE_BAR;
            }

            chart.refresh(); //REDRAW THE CHART IN ITS NEW MODE
            owner.chartsContainer.startAnimation(nextAnimation); //START THE ZOOM-IN ANIMATION
        }
    }

    @Override public final void onAnimationRepeat(Animation animation){}

}
