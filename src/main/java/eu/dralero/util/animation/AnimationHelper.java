/*
 * Chains two animations loaded from AnimationIds. The outgoing view plays zoom_out; its listener
 * then hides that view and starts zoom_in on the incoming view, whose own listener makes it
 * visible as it begins.
 */
package eu.dralero.util.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import eu.dralero.resources.AnimationIds;

public final class AnimationHelper
{

	/**Zooms out the "from" view, then zooms in the "to" view  */
	public final static void crossFade(View to, View from, Context ctx)
	{
		final View outView = from;
		final View inView = to;

		Animation out = AnimationUtils.loadAnimation(ctx, AnimationIds.zoom_out);
		Animation in = AnimationUtils.loadAnimation(ctx, AnimationIds.zoom_in);

		// The in animation is handed to this listener instead of being started here, so it begins
		// only after zoom_out ends.
		out.setAnimationListener(new ZoomOutListener(outView, inView, in));

		in.setAnimationListener(new ShowOnStartListener(inView));
		// animate the animation
		outView.startAnimation(out);
	}

}
