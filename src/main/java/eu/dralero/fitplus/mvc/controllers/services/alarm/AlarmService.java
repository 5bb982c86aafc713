/*
 * Calls AppInitializer.initialize on the IntentService worker thread for every start request,
 * without reading the intent's contents.
 */
package eu.dralero.fitplus.mvc.controllers.services.alarm;

import android.app.IntentService;
import android.content.Intent;

import eu.dralero.fitplus.mvc.controllers.core.AppInitializer;

public class AlarmService extends IntentService {

    @Override
    protected void onHandleIntent(Intent intent) {
        AppInitializer.initialize();
    }

    public AlarmService() {
        super("AlarmService");
    }
}
