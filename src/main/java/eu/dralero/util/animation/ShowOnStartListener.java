/*
 * Animation listener that sets its view to VISIBLE as soon as the animation starts, so a view that
 * was hidden appears for the animation's whole run. End and repeat events do nothing.
 */
package eu.dralero.util.animation;

import android.view.View;
import android.view.animation.Animation;

final class ShowOnStartListener implements Animation.AnimationListener
{
  final View view;

  ShowOnStartListener(View view)
  {
    this.view = view;
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
    view.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    return;
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
    return;
  }
}
