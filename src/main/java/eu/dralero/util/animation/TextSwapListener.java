package eu.dralero.util.animation;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

/**
 * When the animation ends, hides the target, sets the new text on it and starts the swap animation.
 */
public final class TextSwapListener implements Animation.AnimationListener
{
	/**
	 * TextView that receives the new text.
	 */
	final TextView textView;
	final String text;
	/**
	 * Has the same name as the callback parameter, so the methods must use this.animation to reach
	 * it.
	 */
	final Animation animation;
	
	/**
	 * 
	 * @param textView
	 * @param text the text that we want to set on the target
	 * @param animation swap animation to play on the target
	 */
	public TextSwapListener(TextView textView, String text, Animation animation)
	{
		this.textView = textView;
		this.text = text;
		this.animation = animation;
	}
	
  @Override
  public final void onAnimationStart(Animation animation)
  {
    return;
  }

  /**
   * Hides the view before changing the text, so the new text shows only through the swap
   * animation. Nothing here makes the view visible again. That is left to the swap animation's own
   * listener, such as ShowTextListener.
   */
  @Override
  public final void onAnimationEnd(Animation animation)
  {
    // stop current animation, change text, then start swap animation
    // stop animating
    textView.setVisibility(View.INVISIBLE);

    // change text
    textView.setText(text);

    // start swap animation
    textView.startAnimation(this.animation);
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
    return;
  }
	
}
