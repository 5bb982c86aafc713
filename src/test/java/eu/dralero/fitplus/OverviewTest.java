/*
 * Inserts three weeks of walking plus part of today and a body profile, opens MainActivity,
 * requests the fit connection and runs every started service. It then checks the stored totals per
 * period, the weekly minimum and maximum, the shown texts, the whole-day estimate and the switch
 * to the stats charts. A second test checks that a bar with no data takes no width.
 */
package eu.dralero.fitplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;

import eu.dralero.fitplus.mvc.controllers.fit.ActivityResultHandler;
import eu.dralero.fitplus.mvc.fit.aggregate.format.MetricCalculator;
import eu.dralero.fitplus.mvc.prefs.PrefsRegistry;
import eu.dralero.fitplus.mvc.prefs.activity.ActivityStore;
import eu.dralero.fitplus.mvc.prefs.store.PreferenceRegistry;

/**
 * A refresh reads the inserted history and the overview shows the app's own figures.
 */
public class OverviewTest extends AppTestCase {

    @Test
    public void refreshShowsTheInsertedFiguresPerPeriod() throws Exception {
        long today = todayStart();
        long now = System.currentTimeMillis();
        // 21 past days of 1000 steps and 800 m walking, then 500 steps and 300 m today.
        for (int day = 1; day <= 21; day++) {
            // Each past day gets 10:00 to 10:10, well inside its own calendar day.
            long start = today - day * DAY + 10 * 3600000L;
            record(7, start, start + 600000L, 1000, 800f);
        }
        // Today's segment ends at now when that is before 00:10, so no data lies in the future.
        record(7, today, Math.min(now, today + 600000L), 500, 300f);
        PreferenceRegistry.fitProfilePreferences.dateOfBirthMillis = today - 30 * 365 * DAY;
        PreferenceRegistry.fitProfilePreferences.setTotalHeightCm(180f);
        PreferenceRegistry.fitProfilePreferences.setWeightKg(75f);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityResultHandler.requestFitConnection();
        runServices();

        Calendar week = Calendar.getInstance();
        week.setTimeInMillis(today);
        // Walks back from today to the configured first day of the week: on a Wednesday with
        // Monday first, two steps, so pastDaysThisWeek is 2; rounding absorbs days that are not
        // exactly DAY long.
        while (week.get(Calendar.DAY_OF_WEEK) != PreferenceRegistry.generalPreferences.firstDayOfWeek) {
            week.add(Calendar.DAY_OF_MONTH, -1);
        }
        int pastDaysThisWeek = (int) Math.round((today - week.getTimeInMillis()) / (double) DAY);
        // Capped at 21 as only 21 past days were recorded; on the 10th of the month it is 9.
        int pastDaysThisMonth = Math.min(21, Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1);

        ActivityStore store = PrefsRegistry.activityStore;
        assertEquals(4, PrefsRegistry.installPrefs.installStatus);
        // Codes 1, 2 and 3 hold today, this week and this month, as the sums show; type 27 is the
        // distance.
        assertEquals(500f, store.getValue(22, 1), 0f);
        assertEquals(500f + 1000f * pastDaysThisWeek, store.getValue(22, 2), 0f);
        assertEquals(500f + 1000f * pastDaysThisMonth, store.getValue(22, 3), 0f);
        assertEquals(300f + 800f * pastDaysThisWeek, store.getValue(27, 2), 0f);
        assertEquals(500f, store.primaryActivity.getSteps(7), 0f);
        // Every full week walked 7000 steps; the current week is not one of them.
        assertEquals(7000f, store.getPeriodMin(22, 2), 0f);
        assertEquals(7000f, store.getPeriodMax(22, 2), 0f);
        // Equal weeks burn equal calories, resting time included.
        assertTrue(store.getPeriodMin(23, 2) > 0);
        assertEquals(store.getPeriodMin(23, 2), store.getPeriodMax(23, 2), 0f);

        java.util.List<String> texts = shownTexts(activity.findViewById(R.id.fragment_container));
        assertTrue(texts.toString(), texts.contains("500 steps") && texts.contains("300 m"));
        // The estimate scales what was walked so far to the whole day.
        float elapsed = System.currentTimeMillis() - today;
        assertEquals(500f * eu.dralero.fitplus.fitness.DateUtils.periodLength(1) / elapsed, MetricCalculator.compute(22, 1), 2f);
        assertTrue(texts.contains(activity.getString(R.string.fitAnalysis_future_record, "time in activity")));

        // The round button switches the pages to their stats charts.
        activity.onBackPressed();
        activity.findViewById(R.id.layout_switch_overview_display_button).performClick();
        SetupTest.animate();
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.layout_overview_by_period_stats).getVisibility());
        assertTrue(shownTexts(activity.findViewById(R.id.fragment_container)).contains("500 steps"));
    }

    @Test
    public void statsWithoutDataHaveEmptyBars() {
        PrefsRegistry.installPrefs.setInstallStatus(4);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.view.View bar = activity.findViewById(R.id.layout_stats_overview_by_period_steps_charts)
                .findViewById(R.id.layout_stats_multicharts_chart_now).findViewById(R.id.layout_stats_chart_textview);
        // With no data the bar for now has layout weight 0, so it takes no room in its
        // LinearLayout.
        assertEquals(0f, ((android.widget.LinearLayout.LayoutParams) bar.getLayoutParams()).weight, 0f);
    }
}
