/*
 * Forwards each broadcast it receives to the MainActivity given at construction by calling
 * handleIntent; while that reference is null, broadcasts are dropped.
 */
package eu.dralero.fitplus.mvc.controllers.receivers.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import eu.dralero.fitplus.MainActivity;

public final class MainActivityReceiver extends BroadcastReceiver
{
    public MainActivity activity = null;
    public MainActivityReceiver(final MainActivity param) {
        this.activity = param;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {

        if( this.activity != null ) {
            this.activity.handleIntent(intent);
        }

    }
}
