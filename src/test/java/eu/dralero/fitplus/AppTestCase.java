/*
 * Base of the Robolectric tests. After each test it restores the app's static state to its start
 * values. It also gives helpers to insert fitness history, find local midnight, collect visible
 * texts, drain the main looper and run started IntentServices in the test thread.
 */
package eu.dralero.fitplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.app.GoogleApiState;
import eu.dralero.fitplus.mvc.controllers.receivers.ReceiverRegistry;
import eu.dralero.fitplus.mvc.history.HistoryLoader;
import eu.dralero.util.prefs.PrefsRepository;

/**
 * Runs the app as its host does, and gives tests the fitness service's insert call and a way to
 * run the services the app started. The app keeps its state in statics, which a new test process
 * would start without: they are reset after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * One day in milliseconds, 24 × 3600 × 1000; tests step back whole days from todayStart with
     * it.
     */
    protected static final long DAY = 86400000L;

    @After
    public void resetApp() throws Exception {
        // The activity receiver sits on the application context, so it is removed here; otherwise
        // it would still be registered when the next test starts.
        ReceiverRegistry.unregister();
        // Sets PrefsRepository's private preferences and editor fields to null by reflection;
        // passing null as the target works only because both fields are static.
        for (String cached : new String[] {"preferences", "editor"}) {
            Field field = PrefsRepository.class.getDeclaredField(cached);
            field.setAccessible(true);
            field.set(null, null);
        }
        // Each AppContext flag and view setting is put back by hand, so a static added to
        // AppContext needs its own reset line here.
        AppContext.initialized = false;
        AppContext.initializing = false;
        AppContext.refreshing = false;
        AppContext.pendingReport = false;
        AppContext.processing = false;
        AppContext.customStartTime = -1L;
        AppContext.viewMode = 1;
        AppContext.navigationItem = R.id.navigation_item_overview;
        GoogleApiState.apiClient = null;
        GoogleApiState.setConnectionState(1);
        HistoryLoader.summary = null;
        Fitness.reset();
    }

    /** Inserts one point through the fitness service's insert call, as other apps record it. */
    protected static void insert(DataType type, com.google.android.gms.fitness.data.Field field, long start, long end, float value) {
        // The source belongs to the test application's package; data type and type 0 are set on
        // the builder's fields before build.
        DataSource.Builder source = new DataSource.Builder().setAppPackageName(RuntimeEnvironment.getApplication());
        source.dataType = type;
        source.type = 0;
        DataSet dataSet = DataSet.create(source.build());
        // The point covers start to end in milliseconds and holds the given float in the given
        // field.
        DataPoint point = DataPoint.create(dataSet.dataSource).setTimeInterval(start, end, TimeUnit.MILLISECONDS);
        point.getValue(field).setFloat(value);
        dataSet.add(point);
        // No API client is passed; the call blocks for at most 30 seconds on the result, so the
        // point is stored before the test goes on to read.
        Fitness.HistoryApi.insertData(null, dataSet).await(30L, TimeUnit.SECONDS);
    }

    /** Records an activity segment with its steps and distance. */
    protected static void record(int activity, long start, long end, int steps, float meters) {
        // Three points share one interval: the activity code stored as a float, the steps and the
        // meters. For example record(7, s, s + 600000, 1000, 800f) is ten minutes of activity 7
        // with 1000 steps and 800 m.
        insert(DataType.TYPE_ACTIVITY_SEGMENT, com.google.android.gms.fitness.data.Field.FIELD_ACTIVITY, start, end, activity);
        insert(DataType.TYPE_STEP_COUNT_DELTA, com.google.android.gms.fitness.data.Field.FIELD_STEPS, start, end, steps);
        insert(DataType.TYPE_DISTANCE_DELTA, com.google.android.gms.fitness.data.Field.FIELD_DISTANCE, start, end, meters);
    }

    protected static long todayStart() {
        // Midnight of the current day in the default time zone: run at 14:35, it returns today
        // 00:00:00.000.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** The texts a person sees under the view. */
    protected static java.util.List<String> shownTexts(android.view.View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole; texts come depth first, a parent before its children.
        if (view.isShown()) {
            if (view instanceof android.widget.TextView) {
                texts.add(((android.widget.TextView) view).getText().toString());
            }
            if (view instanceof android.view.ViewGroup) {
                android.view.ViewGroup group = (android.view.ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    texts.addAll(shownTexts(group.getChildAt(i)));
                }
            }
        }
        return texts;
    }

    protected static void idle() {
        // Runs every task due now on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs every service the app started, in order, until none is left. */
    protected static void runServices() throws Exception {
        // onHandleIntent is protected, so it is looked up on IntentService and made accessible;
        // invoking it on a subclass instance runs that subclass's override.
        Method handle = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        Intent intent;
        // Each call takes the next started intent off Robolectric's queue, so the loop also runs
        // services started by the services it runs, and ends when the queue is empty.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends IntentService> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(IntentService.class);
            // Only onCreate runs, not onStartCommand, so the intent is handled here,
            // synchronously, by the reflective call.
            IntentService service = Robolectric.buildService(type, intent).create().get();
            handle.invoke(service, intent);
            // Draining the looper after each service lets main-thread work it posted finish before
            // the next service starts.
            idle();
        }
    }
}
