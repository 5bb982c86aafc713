/*
 * Refreshes fitness data on a background worker thread. It picks a start day by walking
 * RangeNavigator ranges forward from a fixed first day and publishes that day in
 * AppContext.customStartTime. When Google Fit sync is enabled, it reads height and then weight
 * from the History API over that day up to now. Finally it loads history and shows the dashboard
 * or the setup screen, depending on what HistoryLoader.loadHistory returns.
 */
package eu.dralero.fitplus.mvc.controllers.services.getfitdata;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;

import eu.dralero.b.a.date.DateUtils;
import eu.dralero.fitplus.fitness.api.common.time.TimeInterval;
import eu.dralero.fitplus.fitness.api.navigation.RangeNavigator;
import eu.dralero.fitplus.fitness.totals.HeightWeightReader;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.app.GoogleApiState;
import eu.dralero.fitplus.mvc.controllers.core.AppInitializer;
import eu.dralero.fitplus.mvc.history.HistoryLoader;
import eu.dralero.fitplus.mvc.prefs.store.PreferenceRegistry;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class GetFitDataService extends IntentService {

    /**
     * Starts this service through the application context, so callers need no Context of their
     * own; IntentService queues the requests and handles them one at a time on its worker thread.
     */
    public static void startRefresh() {
        AppContext.application.startService(new Intent(AppContext.application, GetFitDataService.class));
    }

    public GetFitDataService() {
        super("RefreshFitDataServices");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Captured once so the range search, both profile reads and the history load share the same
        // now.
        long now = DateUtils.getCurrentTimeMillis();

        //// update first day
        Calendar cal = new GregorianCalendar(TimeZone.getDefault());
        cal.setTime( new Date() );
        // Only year, month and day are overwritten, so the time-of-day fields still hold the
        // current time until DateUtils.toDayStart handles them.
        cal.set(Calendar.YEAR, 2014);
        // Calendar.MONTH is zero-based, so 9 selects the tenth month.
        cal.set(Calendar.MONTH, 9);
        cal.set(Calendar.DAY_OF_MONTH, 27);
        DateUtils.toDayStart(cal);
        long firstDayMillis = cal.getTimeInMillis();

        TimeInterval interval = RangeNavigator.nextRange(new TimeInterval(firstDayMillis, now));
        long startDay;
        // An end of 0 is taken to mean that no range exists, and the start day falls back to the
        // start of today.
        if (interval.end == 0)
        {
            startDay = DateUtils.getStartOfDay(now);
        }else{
            // advance until the range starts and ends on the same day
            while( DateUtils.getStartOfDay(interval.start) != DateUtils.getStartOfDay(interval.end) ){
                // Each call moves on to the following range; the loop stops only once a range lies
                // within a single day, so it depends on RangeNavigator eventually returning one.
                interval = RangeNavigator.nextRange(interval);
            }
            startDay = DateUtils.getStartOfDay(interval.start);
        }
        // Stored globally; both profile reads below start from this value.
        AppContext.customStartTime = startDay;

        ////
        if ( PreferenceRegistry.fitProfilePreferences.syncWithGoogleFit ) {
			/* height */
            // Each read spans from the day start to the now captured at entry, so both reads
            // cover one identical window.
            interval = new TimeInterval(AppContext.customStartTime, now);
            DataReadRequest.Builder readBuilder = new DataReadRequest.Builder().read(DataType.TYPE_HEIGHT).setTimeRange(interval.start, interval.end, TimeUnit.MILLISECONDS).enableServerQueries();
            readBuilder.flushBufferBeforeRead = true;
            DataReadRequest request = readBuilder.build();

            // await blocks for up to 30 seconds; blocking is acceptable here because
            // onHandleIntent runs off the main thread.
            DataReadResult heightResult = Fitness.HistoryApi.readData(GoogleApiState.apiClient, request).await(30L, TimeUnit.SECONDS);
            HeightWeightReader.loadHeight(heightResult);

            /* weight */
            interval = new TimeInterval(AppContext.customStartTime, now);
            readBuilder = new DataReadRequest.Builder().read(DataType.TYPE_WEIGHT).setTimeRange(interval.start, interval.end, TimeUnit.MILLISECONDS).enableServerQueries();
            readBuilder.flushBufferBeforeRead = true;
            request = readBuilder.build();

            DataReadResult weightResult = Fitness.HistoryApi.readData(GoogleApiState.apiClient, request).await(30L, TimeUnit.SECONDS);
            HeightWeightReader.loadWeight(weightResult);
        }
        // The boolean from loadHistory picks the next screen: true leads to the dashboard, false
        // to setup.
        if( HistoryLoader.loadHistory(now) )
            AppInitializer.showDashboard();
        else
            AppInitializer.showSetup();
    }

}
