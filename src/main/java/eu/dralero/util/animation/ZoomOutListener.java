/*
 * Animation listener that, when the animation it watches ends, hides the outgoing view and starts
 * a stored animation on the incoming view. This runs the two animations one after the other.
 */
package eu.dralero.util.animation;

import android.view.View;
import android.view.animation.Animation;

final class ZoomOutListener implements Animation.AnimationListener
{
  final View outgoingView;
  final View incomingView;
  final Animation incomingAnimation;

  ZoomOutListener(View outgoingView, View incomingView, Animation incomingAnimation)
  {
    this.outgoingView = outgoingView;
    this.incomingView = incomingView;
    this.incomingAnimation = incomingAnimation;

  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
    return;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    //( when zoom out finished then start zoom in ... )
    outgoingView.setVisibility(View.INVISIBLE);

    // Starting the incoming animation here, in onAnimationEnd, is what puts the two animations in
    // sequence. Showing the incoming view is left to that animation's own listener, such as the
    // ShowOnStartListener that crossFade attaches.
    incomingView.startAnimation(incomingAnimation);

  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
    return;
  }
}
