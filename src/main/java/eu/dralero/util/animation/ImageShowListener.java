package eu.dralero.util.animation;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * An animation listener which makes the {@link ImageView} visible and sets its image
 * when the animation starts.
 */
public final class ImageShowListener implements Animation.AnimationListener
{
  final ImageView imageView;
  /**
   * Passed to setImageResource, so it must be a drawable resource id.
   */
  final int imageResId;

  public ImageShowListener(ImageView imageView, int imageResId)
  {
    this.imageView = imageView;
    this.imageResId = imageResId;
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
    imageView.setVisibility(View.VISIBLE);
    // The image is set when the animation starts, so the new image is shown for the whole
    // animation. The view stays visible afterwards.
    imageView.setImageResource(imageResId);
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
