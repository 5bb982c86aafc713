package eu.dralero.util.animation;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

/**
 * An animation listener which makes the targeted {@link TextView} visible when the animation
 * starts.
 */
public final class ShowTextListener implements Animation.AnimationListener
{
  final TextView textView;

  public ShowTextListener(TextView textView)
  {
    this.textView = textView;
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
    // Visibility is set at start, so the animation can run on a view that was hidden. Nothing
    // resets it afterwards.
    textView.setVisibility(View.VISIBLE);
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
