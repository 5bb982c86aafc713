/*
 * Shares the Google API client, its last ConnectionResult and an integer connection state through
 * static fields. isSignInRequired only tests whether that state is 4.
 */
package eu.dralero.fitplus.mvc.app;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class GoogleApiState {

    public static GoogleApiClient apiClient = null;

    static int connectionState = 1;

    public static ConnectionResult connectionResult = null;

    public static boolean isConnected() {
        // Also false when no client has been set.
        return !(apiClient == null || !apiClient.isConnected());
    }

    public static int getConnectionState() {
        return connectionState;
    }

    public static boolean isSignInRequired() {
        return connectionState == 4;
    }

    public static void setConnectionState(int state) {
        connectionState = state;
    }
}
