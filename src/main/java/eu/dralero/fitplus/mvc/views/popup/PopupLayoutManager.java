package eu.dralero.fitplus.mvc.views.popup;

import android.view.View;

import eu.dralero.fitplus.MainActivity;
import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.views.overview.popup.CaloriePopup;
import eu.dralero.fitplus.mvc.views.overview.popup.GoogleFitPopup;
import eu.dralero.fitplus.mvc.views.overview.popup.NewVersionPopup;
import eu.dralero.fitplus.mvc.views.overview.popup.NoOpPopup;
import eu.dralero.fitplus.mvc.views.overview.popup.PopupBase;
import eu.dralero.fitplus.mvc.views.overview.popup.SettingsOverviewPopup;
import eu.dralero.fitplus.mvc.views.overview.popup.UploadProgressPopup;
import eu.dralero.fitplus.mvc.views.overview.popup.WelcomePopup;
import eu.dralero.fitplus.mvc.views.navigation.NavigationManager;

/**
 * Manages the popup motion layout and call the right popup
 */
public final class PopupLayoutManager {

    /**
     * The popup currently shown. It is static, so only one popup is tracked at a time. showPopup
     * replaces it, and hidePopup binds it and clears it.
     */
    static PopupBase current = null;

    /**
     * Select the right popup to display depending of its type
     */
    public static void showPopup(final View view, int layoutType, View exitButton, final MainActivity activity) {

        // Show the exit button
        exitButton.setVisibility(View.VISIBLE);

        // Each type number picks one popup class and one content layout. A type not listed here
        // (e.g. 0 or 8) leaves the exit button visible and current unchanged.
        if (layoutType == 1) {
            // Display popup with text and button layout
            current = new NewVersionPopup(view);
            showTextAndButton(view);

        } else if (layoutType == 5) {
            // Display popup with widget layout
            current = new NoOpPopup();

            // Every branch sets all four content layouts, so no content from an earlier popup
            // stays visible.
            view.findViewById(R.id.layout_popup_content_text_and_button).setVisibility(View.GONE);
            view.findViewById(R.id.layout_popup_content_widget).setVisibility(View.VISIBLE);
            view.findViewById(R.id.layout_popup_content_google_fit).setVisibility(View.GONE);
            view.findViewById(R.id.layout_popup_content_settings_overview).setVisibility(View.GONE);
        } else if (layoutType == 6) {
            // Display popup with google fit layout
            current = new GoogleFitPopup(view);

            view.findViewById(R.id.layout_popup_content_text_and_button).setVisibility(View.GONE);
            view.findViewById(R.id.layout_popup_content_widget).setVisibility(View.GONE);
            view.findViewById(R.id.layout_popup_content_google_fit).setVisibility(View.VISIBLE);
            view.findViewById(R.id.layout_popup_content_settings_overview).setVisibility(View.GONE);
        } else if (layoutType == 3) {
            // Hide the exit button immediately
            exitButton.setVisibility(View.GONE);

            // Display popup with settings overview layout
            current = new SettingsOverviewPopup(view);

            // For type 3 the exit button stays GONE when this call ends, even though the settings
            // content is made VISIBLE.
            view.findViewById(R.id.layout_popup_content_text_and_button).setVisibility(View.GONE);
            view.findViewById(R.id.layout_popup_content_widget).setVisibility(View.GONE);
            view.findViewById(R.id.layout_popup_content_google_fit).setVisibility(View.GONE);
            view.findViewById(R.id.layout_popup_content_settings_overview).setVisibility(View.VISIBLE);
        } else if (layoutType == 4) {
            // Display popup with text and button layout
            current = new WelcomePopup(view, activity);
            showTextAndButton(view);

        } else if (layoutType == 7) {
            // Display popup with text and button layout
            current = new CaloriePopup(view, activity);
            showTextAndButton(view);

        } else if (layoutType == 2) {
            // Display popup with text and button layout
            current = new UploadProgressPopup(view);
            showTextAndButton(view);

        }
    }

    /**
     * Hands the navigation manager to the tracked popup through bind, then forgets the popup. A
     * second call, or a call before any showPopup, does nothing.
     */
    public static void hidePopup(NavigationManager navigationManager) {
        if (current != null) {
            current.bind(navigationManager);
            current = null;
        }
    }

    /**
     * Show only the text and button content
     */
    private static void showTextAndButton(View view) {
        // Leaves exactly one of the four content layouts VISIBLE. Keep this list in step with the
        // branches of showPopup when a layout is added.
        view.findViewById(R.id.layout_popup_content_text_and_button).setVisibility(View.VISIBLE);
        view.findViewById(R.id.layout_popup_content_widget).setVisibility(View.GONE);
        view.findViewById(R.id.layout_popup_content_google_fit).setVisibility(View.GONE);
        view.findViewById(R.id.layout_popup_content_settings_overview).setVisibility(View.GONE);
    }

}
