package eu.dralero.fitplus.mvc.controllers.fit;

import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.app.GoogleApiState;
import eu.dralero.fitplus.mvc.controllers.core.AppInitializer;
import eu.dralero.fitplus.mvc.controllers.core.IntentChecker;
import eu.dralero.fitplus.mvc.prefs.PrefsRegistry;

/**
 * Connection to the fitness service. A connection that needs the user's consent starts its
 * resolution with request code 1; MainActivity.onActivityResult hands the answer back here.
 */
public final class ActivityResultHandler {

    public static void requestFitConnection() {
        FitController.connect();
        if (GoogleApiState.isConnected()) {
            handleSuccess();
        } else if (GoogleApiState.connectionResult != null
                && GoogleApiState.connectionResult.hasResolution()
                && AppContext.activity != null) {
            GoogleApiState.setConnectionState(4);
            GoogleApiState.connectionResult.startResolutionForResult(AppContext.activity, 1);
        } else {
            GoogleApiState.setConnectionState(2);
            handleFailure();
        }
    }

    /**
     * Connected: the card waits for data while the first refresh runs.
     */
    public static void handleSuccess() {
        FitController.connect();
        GoogleApiState.setConnectionState(1);
        if (PrefsRegistry.installPrefs.isInstalling()) {
            PrefsRegistry.installPrefs.setInstallStatus(3);
        }
        AppInitializer.refresh();
    }

    /**
     * Not connected: the card goes back to the connect step.
     */
    public static void handleFailure() {
        if (PrefsRegistry.installPrefs.installStatus == 3) {
            PrefsRegistry.installPrefs.setInstallStatus(2);
        }
        IntentChecker.setState(3);
    }
}
