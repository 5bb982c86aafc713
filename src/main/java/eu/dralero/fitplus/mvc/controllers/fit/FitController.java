package eu.dralero.fitplus.mvc.controllers.fit;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;

import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.app.GoogleApiState;

/**
 * The fitness app: whether it is installed, its launch and store intents, and the API client.
 */
public final class FitController {

    public static final String FIT_PACKAGE = "com.google.android.apps.fitness";

    public static boolean isInstalled() {
        try {
            AppContext.getApplicationContext().getPackageManager().getPackageInfo(FIT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isReady() {
        return isInstalled() && GoogleApiState.isConnected();
    }

    public static Intent getInstallIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + FIT_PACKAGE));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Opens the fitness app, or its store page while it is not installed.
     */
    public static Intent getLaunchIntent() {
        Intent intent = AppContext.getApplicationContext().getPackageManager().getLaunchIntentForPackage(FIT_PACKAGE);
        if (intent == null) {
            return getInstallIntent();
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Builds the API client on first use and connects it.
     */
    public static void connect() {
        if (GoogleApiState.apiClient == null) {
            Context context = AppContext.getApplicationContext();
            GoogleApiState.apiClient = new GoogleApiClient(context);
        }
        GoogleApiState.apiClient.connect();
    }
}
