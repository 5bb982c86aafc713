/*
 * Writes a single height or weight value to Google Fit. requestUserDataUpdate stores an action
 * code and a value in static fields and starts the service. onHandleIntent then reads those fields
 * on the worker thread, builds a data set holding one point that spans today, and inserts it,
 * waiting up to 30 seconds. Action 1 is height and 2 is weight, and any other code does nothing. A
 * failed insert is reported through IntentChecker.notifyChange(6).
 */
package eu.dralero.fitplus.mvc.controllers.services.googlefit;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;

import eu.dralero.fitplus.fitness.api.common.time.TimeInterval;
import eu.dralero.fitplus.fitness.api.common.time.TimeIntervals;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.app.GoogleApiState;
import eu.dralero.fitplus.mvc.controllers.core.IntentChecker;

import java.util.concurrent.TimeUnit;

public class SetUserDataFitService extends IntentService {

    /**
     * Starts at -1, which matches neither branch, so a start before any request writes nothing.
     */
    static int action=-1;
    static float value=-1f;

    public static void requestUserDataUpdate(int parameter, float newValue) {
        // The values are read when the request is handled, not when it is made: if two requests
        // are queued before either runs, both inserts use the later pair.
        action = parameter;
        value = newValue;
        AppContext.application.startService(new Intent(AppContext.application, SetUserDataFitService.class));
    }

    public SetUserDataFitService() {
        super("SetUserDataFitService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if( action == 1 ) {
            float height = value;

            DataSource.Builder sourceBuilder = new DataSource.Builder().setAppPackageName(AppContext.application);
            sourceBuilder.dataType = DataType.TYPE_HEIGHT;
            sourceBuilder.type = 0;
            DataSet dataSet = DataSet.create(sourceBuilder.build());

            TimeInterval today = TimeIntervals.today();
            // The point covers the interval from TimeIntervals.today, so the value is recorded
            // against the whole current day.
            DataPoint point = DataPoint.create(dataSet.dataSource).setTimeInterval(today.start, today.end, TimeUnit.MILLISECONDS);
            point.getValue(Field.FIELD_HEIGHT).setFloat(height);
            dataSet.add(point);

            Status status = Fitness.HistoryApi.insertData(GoogleApiState.apiClient, dataSet).await(30L, TimeUnit.SECONDS);
            if (!status.isSuccess()) {
                IntentChecker.notifyChange(6);
            }

        } else if( action == 2 ) {
            float weight = value;

            DataSource.Builder sourceBuilder = new DataSource.Builder().setAppPackageName(AppContext.application);
            sourceBuilder.dataType = DataType.TYPE_WEIGHT;
            sourceBuilder.type = 0;
            DataSet dataSet = DataSet.create(sourceBuilder.build());

            TimeInterval today = TimeIntervals.today();
            DataPoint point = DataPoint.create(dataSet.dataSource)
                    .setTimeInterval(today.start, today.end, TimeUnit.MILLISECONDS);
            point.getValue(Field.FIELD_WEIGHT).setFloat(weight);
            dataSet.add(point);

            Status status = Fitness.HistoryApi.insertData(GoogleApiState.apiClient, dataSet).await(30L, TimeUnit.SECONDS);
            if (!status.isSuccess()) {
                IntentChecker.notifyChange(6);
            }

        }
    }
}
