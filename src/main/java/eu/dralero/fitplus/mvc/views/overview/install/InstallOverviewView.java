/*
 * Fills and switches the setup card shown on the overview. updateState reads the stored install
 * status; on the first call or when the status is unchanged it writes the layout directly,
 * otherwise animateToState fades the whole root out and one of two listeners fills the new state
 * and fades it back in. showFitState and showNoDataState do the filling and are also called by
 * those listeners, while click listeners created here move the status forward and call back into
 * this class. The field state remembers the status last shown.
 */
package eu.dralero.fitplus.mvc.views.overview.install;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.controllers.fit.FitController;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.prefs.PrefsRegistry;
import eu.dralero.fitplus.mvc.views.overview.OverviewView;

/**
 * Setup card driven by PrefsRegistry.installPrefs.installStatus: 1 shows the nothing-installed texts, 2
 * the fitness app install or connect step, 3 the waiting-for-data screen.
 */
public final class InstallOverviewView extends OverviewView {

    /**
     * Root layout; animateToState fades this whole view out, and the animation listeners fade it
     * back in.
     */
    public View root = null;

    public ImageView image = null;
    public FrameLayout imageTitleSeparator = null;
    public TextView titleView = null;
    /**
     * titleText, mainText and actionButtonText hold the last strings written by showFitState or
     * showNoDataState.
     */
    public String titleText = null;
    public TextView mainTextView = null;
    public String mainText = null;
    public FrameLayout textButtonSeparator = null;
    public Button actionButton = null;
    public String actionButtonText = null;
    public FrameLayout buttonProgressSeparator = null;
    public ProgressBar progressBar = null;
    public TextView underButtonText = null;

    /**
     * Install status last rendered; -1 until the first updateState call, which forces a direct
     * fill instead of an animation.
     */
    int state = -1;

    /**
     * Both listeners are built once in the constructor and reused for every transition fade.
     */
    ShowFitTextAnimationListener showTextListener;
    ShowNoDataAnimationListener showNoDataListener;

    public InstallOverviewView(View view){
        this.root = view;

        image = (ImageView) view.findViewById(R.id.layout_install_overview_image);
        imageTitleSeparator = (FrameLayout) view.findViewById(R.id.layout_install_overview_separator_image_title);
        titleView = (TextView) view.findViewById(R.id.layout_install_overview_title);
        mainTextView = (TextView) view.findViewById(R.id.layout_install_overview_main_text);
        textButtonSeparator = (FrameLayout) view.findViewById(R.id.layout_install_overview_separator_text_button);
        actionButton = (Button) view.findViewById(R.id.layout_install_overview_button);
        buttonProgressSeparator = (FrameLayout) view.findViewById(R.id.layout_install_overview_separator_button_progressbar);
        progressBar = (ProgressBar) view.findViewById(R.id.layout_install_overview_progressbar);
        // Tints the indeterminate spinner with the primary color; SRC_IN keeps the drawable's
        // shape and replaces its color.
        progressBar.getIndeterminateDrawable().setColorFilter(AppContext.getColor(R.color.primary), PorterDuff.Mode.SRC_IN);
        underButtonText = (TextView) view.findViewById(R.id.layout_install_overview_text_under_button);

        showTextListener = new ShowFitTextAnimationListener(this);
        showNoDataListener = new ShowNoDataAnimationListener(this);
    }

    public final void updateState(){
        // First call or unchanged state: fill the layout directly, otherwise fade to the new state
        if(state == -1 || state == PrefsRegistry.installPrefs.installStatus){
            state = PrefsRegistry.installPrefs.installStatus;

            // Status 1 sets only texts, button and visibilities; the image stays as before.
            // INVISIBLE keeps the hidden views' space. Statuses other than 1 to 3 leave the layout
            // untouched.
            if(state == 1){
                titleView.setText(R.string.overview_install_nothing_title);
                mainTextView.setText(R.string.overview_install_nothing_text);
                actionButton.setText(R.string.overview_install_nothing_button);
                actionButton.setOnClickListener(new NothingInstalledClickListener(this));
                progressBar.setVisibility(View.INVISIBLE);
                underButtonText.setVisibility(View.INVISIBLE);
            }
            else if(state == 2){

                showFitState();
            }
            else if(state == 3){
                showNoDataState();
            }
        }else{
            // Reached when a status was shown before and the stored one differs, e.g. shown 1,
            // stored 2: animateToState stores 2 and fades to the fit step.
            animateToState();
        }
    }

    /**
     * Builds the fit step: the intro text plus, by FitController.isInstalled, either the install
     * or the connect text and button label, joined by two newlines. Example: not installed gives
     * intro, blank line, install text, the install label, InstallClickListener and a visible
     * under-button text.
     */
    public final void showFitState(){
        titleText = AppContext.getString(R.string.overview_install_fit_title);
        mainText = AppContext.getString(R.string.overview_install_fit_introduction_text);
        actionButtonText = null;

        if(!FitController.isInstalled()){
            mainText += "\n\n" + AppContext.getString(R.string.overview_install_fit_install_text);
            actionButtonText = AppContext.getString(R.string.overview_install_fit_install_button);
        }else{
            mainText += "\n\n" + AppContext.getString(R.string.overview_install_fit_connect_text);
            actionButtonText = AppContext.getString(R.string.overview_install_fit_connect_button);
        }

        titleView.setText(titleText);
        mainTextView.setText(mainText);
        actionButton.setText(actionButtonText);
        actionButton.setVisibility(View.VISIBLE);
        image.setImageResource(R.drawable.googlefiticon512);
        // GONE here, unlike status 1 which uses INVISIBLE, so the spinner takes no space in this
        // step.
        progressBar.setVisibility(View.GONE);

        if(!FitController.isInstalled())
            actionButton.setOnClickListener(new InstallClickListener(this));
        else
            actionButton.setOnClickListener(new ConnectClickListener(this));

        if(!FitController.isInstalled())
            underButtonText.setVisibility(View.VISIBLE);
        else
            underButtonText.setVisibility(View.GONE);


    }

    /**
     * Shows the waiting screen: the button is hidden but keeps its space and the spinner appears;
     * the under-button text and the button's listener are left as they were.
     */
    public final void showNoDataState(){
        titleText = AppContext.getString(R.string.overview_install_nodata_title);
        mainText = AppContext.getString(R.string.overview_install_nodata_text);

        image.setImageResource(R.drawable.fitplus512);

        titleView.setText(titleText);
        mainTextView.setText(mainText);
        actionButton.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the new status before the fade starts, so a repeated updateState during the fade
     * takes the direct path. Only statuses 2 and 3 animate; any other value just updates state
     * with no visible change.
     */
    final void animateToState(){
        state = PrefsRegistry.installPrefs.installStatus;

        if(state == 2){
            Animation fadeOutAnim = AnimationUtils.loadAnimation(AppContext.getApplicationContext(), R.anim.fade_out);
            fadeOutAnim.setAnimationListener(showTextListener);
            root.startAnimation(fadeOutAnim);
        }
        else if(state == 3){
            Animation fadeOutAnim = AnimationUtils.loadAnimation(AppContext.getApplicationContext(), R.anim.fade_out);
            fadeOutAnim.setAnimationListener(showNoDataListener);
            root.startAnimation(fadeOutAnim);
        }
    }
}
