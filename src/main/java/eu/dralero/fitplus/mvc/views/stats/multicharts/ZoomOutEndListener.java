/*
 * Chains the second half of a single bar's growth pulse. ChartBar.refresh attaches this listener
 * to the zoom-out on the value label, and when that ends the same view zooms back in.
 */
package eu.dralero.fitplus.mvc.views.stats.multicharts;

import android.view.View;
import android.view.animation.Animation;

/******************************************************************************************************
 * CLASS CALLED AFTER ZOOM OUT ANIMATION ENDS. PLAYS THE ZOOM IN ANIMATION.
 ******************************************************************************************************/
final class ZoomOutEndListener implements Animation.AnimationListener
{
    final ChartBar chart;
    final View view;

    ZoomOutEndListener(ChartBar nChart, View nView)
    {
        this.chart = nChart;
        this.view = nView;
    }
    @Override public final void onAnimationStart(Animation animation) {}

    @Override public final void onAnimationEnd(Animation animation)
    {
        // Uses the stored view, which is the bar's value label.
        ChartBar.playZoomIn(this.view);
    }

    @Override public final void onAnimationRepeat(Animation animation){}
}
