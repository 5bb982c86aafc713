/*
 * Click handler for the install step of the install card. It launches the fitness app's install
 * intent, animates the action button to the verify text, and rebinds the button to
 * RefreshClickListener, so the next tap re-runs updateState to check the install.
 */
package eu.dralero.fitplus.mvc.views.overview.install;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import eu.dralero.resources.AnimationIds;
import eu.dralero.util.animation.ShowTextListener;
import eu.dralero.util.animation.TextSwapListener;
import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.controllers.fit.FitController;
import eu.dralero.fitplus.mvc.app.AppContext;

final class InstallClickListener implements View.OnClickListener {

    final InstallOverviewView owner;

    InstallClickListener(InstallOverviewView owner){
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v){
        final InstallOverviewView installView = owner;
        AppContext.getApplicationContext().startActivity(FitController.getInstallIntent());
        final TextView button = installView.actionButton;

        final String targetText = AppContext.getString(R.string.overview_install_fit_verify_install_button);
        Context context = AppContext.getApplicationContext();
        // The text change is chained: the zoom-out's TextSwapListener gets the target text and the
        // zoom-in animation, while the zoom-in's ShowTextListener only gets the button.
        Animation fadeOutAnim = AnimationUtils.loadAnimation(context, AnimationIds.zoom_out);
        Animation fadeInAnim = AnimationUtils.loadAnimation(context, AnimationIds.zoom_in);
        fadeInAnim.setAnimationListener(new ShowTextListener(button));
        fadeOutAnim.setAnimationListener(new TextSwapListener(button, targetText, fadeInAnim));
        button.startAnimation(fadeOutAnim);
        // Replaced right away, before the animation ends, so a second tap already goes to the
        // refresh handler instead of launching the install again.
        installView.actionButton.setOnClickListener(new RefreshClickListener(installView));
    }
}
