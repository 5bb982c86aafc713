package eu.dralero.util.animation;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * An animation listener which hides the targeted {@link ImageView} when the animation ends,
 * and then starts a passed {@link Animation} on it.
 */
public final class ImageSwapListener implements Animation.AnimationListener
{
  final ImageView imageView;
  /**
   * Run on the same ImageView once the current animation ends.
   */
  final Animation animation;

  /**
   * Take a view to swap and a animation to invoke
   * 
   * @param imageView
   * @param animation
   */
  public ImageSwapListener(ImageView imageView, Animation animation)
  {
    this.imageView = imageView;
    this.animation = animation;
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
    return;
  }

  /**
   * The parameter is named finishedAnimation so it is not confused with this.animation, the next
   * animation. The view stays INVISIBLE after this. Only the next animation's listener, such as
   * ImageShowListener, shows it again.
   */
  @Override
  public final void onAnimationEnd(Animation finishedAnimation)
  {
    // stop current animation
    imageView.setVisibility(View.INVISIBLE);

    // start next animation on target
    imageView.startAnimation(this.animation);
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
    return;
  }
}
