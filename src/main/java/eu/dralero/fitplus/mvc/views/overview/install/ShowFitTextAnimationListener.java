/*
 * Second half of the fade into the fit step: when the root's fade-out ends, it fills the card
 * through showFitState and fades the root back in. The fade-in animation is loaded once, when the
 * listener is built, and reused for every transition.
 */
package eu.dralero.fitplus.mvc.views.overview.install;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.AppContext;

public final class ShowFitTextAnimationListener implements Animation.AnimationListener {

    final Animation fadeInAnimation = AnimationUtils.loadAnimation(AppContext.getApplicationContext(), R.anim.fade_in);
    InstallOverviewView installView;

    public ShowFitTextAnimationListener(InstallOverviewView installView){
        this.installView = installView;
    }

    /**
     * Start and repeat need no action; only the end of the fade-out matters.
     */
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        installView.showFitState();
        installView.root.startAnimation(fadeInAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
