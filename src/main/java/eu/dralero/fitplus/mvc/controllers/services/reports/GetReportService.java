/*
 * Loads report data in the background. requestReport stores the report type and period in
 * ReportParams, then defers the report while the app is refreshing and otherwise starts this
 * service. The service marks IntentChecker busy and, when the Google API is connected, loads
 * hourly buckets for period units 1 and 5, stretching the step to at least five seconds. When not
 * connected, it asks for a Fit connection instead.
 */
package eu.dralero.fitplus.mvc.controllers.services.reports;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import eu.dralero.b.a.date.DateUtils;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.app.GoogleApiState;
import eu.dralero.fitplus.mvc.controllers.fit.ActivityResultHandler;
import eu.dralero.fitplus.mvc.controllers.core.AppInitializer;
import eu.dralero.fitplus.mvc.controllers.core.IntentChecker;
import eu.dralero.fitplus.mvc.history.HistoryLoader;
import eu.dralero.fitplus.mvc.model.app.history.report.ReportParams;

public class GetReportService extends IntentService {


    public static void requestReport(final int type,final int period) {
        /* met à jour les paramètres du report */
        ReportParams.setParams(type, period);

        // The report params are set either way; while refreshing, deferReport is called in place of
        // starting this service.
        if ( AppInitializer.isRefreshing() ) {
            AppInitializer.deferReport();
        }else{
            final Context context = AppContext.application;
            Intent request = new Intent(context,GetReportService.class);
            context.startService(request);
        }
    }

    public GetReportService() {
        super("GetReportService");
    }

    @Override
    protected void onHandleIntent(Intent parameter) {
        IntentChecker.setBusy(true);
        // A null intent takes the same path as a missing connection and requests a Fit connection.
        if ( GoogleApiState.isConnected() && parameter != null ) {
            long now = DateUtils.getCurrentTimeMillis();

            if (ReportParams.periodUnit == 1
                    || ReportParams.periodUnit == 5)
                HistoryLoader.loadHourlyBuckets();


            long reportLoadedTime = DateUtils.getCurrentTimeMillis();
            long elapsed = reportLoadedTime - now;
            long minElapsed = 5000l;
            // keep the loading step at least minElapsed long
            if (elapsed < minElapsed)
                SystemClock.sleep((now + minElapsed) - reportLoadedTime);
        } else {
            ActivityResultHandler.requestFitConnection();
        }
        // Busy is cleared on both paths, after any sleep has finished.
        IntentChecker.setBusy(false);
    }
}
