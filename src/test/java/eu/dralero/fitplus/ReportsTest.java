/*
 * Drives MainActivity's report pages under Robolectric. Each test records sessions, requests a
 * connection and runs the queued services, then opens a report through openReport and counts or
 * sums the bars in the chart sets it returns. openReport needs the activity field set first. It
 * moves the selected page from 11 to 12, and back navigation returns to the page the activity was
 * launched with. The last test checks AxisScale's rounding helpers directly with small numbers.
 */
package eu.dralero.fitplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.db.chart.model.ChartSet;
import com.db.chart.view.ChartView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import eu.dralero.fitplus.mvc.analysis.range.IntRange;
import eu.dralero.fitplus.mvc.controllers.fit.ActivityResultHandler;
import eu.dralero.fitplus.mvc.prefs.store.PreferenceRegistry;
import eu.dralero.fitplus.mvc.views.charts.AxisScale;

/**
 * Reports: a button asks for the report, the service prepares it, the result page charts it.
 */
public class ReportsTest extends AppTestCase {

    /**
     * Set by each test before openReport, which finds every view through it.
     */
    MainActivity activity;

    /**
     * Taps a report button and expects page 11, runs the services the tap queued, then taps the
     * launch button, which must have become visible, and expects page 12. It returns the stacked
     * bar chart's sets. If the launch button is still hidden after runServices, the report was not
     * prepared and the test fails here.
     */
    ArrayList<ChartSet> openReport(int buttonId) throws Exception {
        activity.findViewById(buttonId).performClick();
        assertEquals(11, activity.viewController.selectedId);
        runServices();
        View launch = activity.findViewById(R.id.subfragment_report_processing_launch_button);
        assertEquals(View.VISIBLE, launch.getVisibility());
        launch.performClick();
        // Lets the page change from the click finish on the main looper before the selected id is
        // read.
        idle();
        assertEquals(12, activity.viewController.selectedId);
        ChartView chart = activity.findViewById(R.id.layout_stackbarchart_chart);
        return chart.getData();
    }

    @Test
    public void dayReportsChartMinutesPerDay() throws Exception {
        long today = todayStart();
        // Nine past days, each with a 10-minute session of type 7 (600000 ms) from 10:00 and a
        // 20-minute session of type 8 (1200000 ms) from 11:00; today stays empty. No week holds
        // more than six days before today, so the week check below always falls inside this
        // history.
        for (int day = 1; day <= 9; day++) {
            long start = today - day * DAY + 10 * 3600000L;
            record(7, start, start + 600000L, 1000, 800f);
            record(8, start + 3600000L, start + 3600000L + 1200000L, 2000, 3000f);
        }
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("EXTRA_FRAGMENT_ID", 10);
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The connection request comes first; runServices then performs the refresh that loads the
        // recorded sessions.
        ActivityResultHandler.requestFitConnection();
        runServices();

        // The last 30 days of a shorter history: one bar per day before today.
        ArrayList<ChartSet> sets = openReport(R.id.fragment_report_last30_button);
        // Set 0 gathers the 20-minute sessions and set 1 the 10-minute ones, so nine days give 180
        // and 90 minutes.
        assertEquals(2, sets.size());
        assertEquals(9, sets.get(0).size());
        assertEquals(9, sets.get(1).size());
        float running = 0;
        float walking = 0;
        for (int i = 0; i < sets.get(0).size(); i++) {
            running += sets.get(0).getEntry(i).mValue;
            walking += sets.get(1).getEntry(i).mValue;
        }
        assertEquals(9 * 20f, running, 0f);
        assertEquals(9 * 10f, walking, 0f);
        // Goes back to the report list so the next button can be found and tapped.
        activity.onBackPressed();

        sets = openReport(R.id.fragment_report_thisweek_button);
        // Walks back from today to the first day of the week set in the preferences, with days
        // counting today too. For example, on a Wednesday with Monday as the first day, the loop
        // stops after two steps with days = 3, which gives two bars: Monday and Tuesday.
        Calendar week = Calendar.getInstance();
        week.setTimeInMillis(today);
        int days = 1;
        while (week.get(Calendar.DAY_OF_WEEK) != PreferenceRegistry.generalPreferences.firstDayOfWeek) {
            week.add(Calendar.DAY_OF_MONTH, -1);
            days++;
        }
        if (days == 1) {
            return;  // the week began today: nothing walked in it yet
        }
        // Running then walking (the order ChartBuilder draws them), one bar per day from the
        // week's first day up to yesterday, the last active one.
        assertEquals(2, sets.size());
        assertEquals(days - 1, sets.get(0).size());
        // Entry 0 is the week's first day, where week now points, so its label is that day's short
        // name in the default locale.
        assertEquals(20f, sets.get(0).getEntry(0).mValue, 0f);
        assertEquals(10f, sets.get(1).getEntry(0).mValue, 0f);
        assertEquals(week.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()),
                sets.get(1).getEntry(0).mLabel);

        activity.onBackPressed();
        assertEquals(10, activity.viewController.selectedId);
    }

    @Test
    public void todayReportChartsMinutesPerHour() throws Exception {
        long now = System.currentTimeMillis();
        // The session starts at midnight or an hour ago, whichever is later, so it never spans two
        // days. minutes counts whole minutes only, e.g. 59 for 59.9 minutes.
        long start = Math.max(todayStart(), now - 3600000L);
        long minutes = (now - start) / 60000L;
        record(1, start, now, 0, 5000f);
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("EXTRA_FRAGMENT_ID", 10);
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ActivityResultHandler.requestFitConnection();
        runServices();

        ArrayList<ChartSet> sets = openReport(R.id.fragment_report_today_button);
        assertEquals(1, sets.size());
        float total = 0;
        for (int i = 0; i < sets.get(0).size(); i++) {
            total += sets.get(0).getEntry(i).mValue;
        }
        // The tolerance of one minute covers the fraction that minutes drops and any rounding
        // where the session is split over hourly bars.
        assertEquals(minutes, total, 1f);
    }

    @Test
    public void reportWithoutDataHasNoBars() throws Exception {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("EXTRA_FRAGMENT_ID", 10);
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Asked for while the first refresh runs: the report waits for its end.
        ActivityResultHandler.requestFitConnection();
        // openReport runs the services itself here; with no session recorded, the report must come
        // back with no sets at all.
        assertTrue(openReport(R.id.fragment_report_alltime_button).isEmpty());
        activity.onBackPressed();
        assertTrue(openReport(R.id.fragment_report_last30_button).isEmpty());
    }

    @Test
    public void axisStepsAreRound() {
        assertEquals(400, AxisScale.roundUp(347));
        assertEquals(110, AxisScale.roundUp(101));
        assertEquals(300, AxisScale.roundDown(347));
        // A 0 to 400 range gets a step of 50, eight steps across; a 0 to 0 range gets a step of 0.
        assertEquals(50, AxisScale.rangeStep(new IntRange(0, 400)));
        assertEquals(0, AxisScale.rangeStep(new IntRange(0, 0)));
        assertEquals(2, AxisScale.labelGap(20));
        assertEquals(1, AxisScale.labelGap(11));
    }
}
