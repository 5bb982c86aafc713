package eu.dralero.fitplus.mvc.controllers.core;

import eu.dralero.b.a.date.DateUtils;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.app.GoogleApiState;
import eu.dralero.fitplus.mvc.controllers.fit.FitController;
import eu.dralero.fitplus.mvc.controllers.services.getfitdata.GetFitDataService;
import eu.dralero.fitplus.mvc.controllers.services.reports.GetReportService;
import eu.dralero.fitplus.mvc.controllers.services.widget.WidgetsUpdaterService;
import eu.dralero.fitplus.mvc.history.HistoryLoader;
import eu.dralero.fitplus.mvc.model.app.history.report.ReportParams;
import eu.dralero.fitplus.mvc.prefs.PrefsRegistry;
import eu.dralero.fitplus.mvc.prefs.install.InstallPrefs;
import eu.dralero.fitplus.mvc.views.notification.NotificationHelper;

/**
 * Start-up and refresh control. The refreshing state lives in AppContext.refreshing, a report
 * asked for during a refresh in AppContext.pendingReport.
 */
public final class AppInitializer {

    /**
     * Run at start and by every alarm: connects the fitness client once the user has connected it
     * (install status 3 or 4), schedules the next alarm and refreshes when connected.
     */
    public static void initialize() {
        if (!PrefsRegistry.installPrefs.isInstalling()) {
            FitController.connect();
        }
        AlarmScheduler.scheduleAlarm(AlarmScheduler.delay);
        if (GoogleApiState.isConnected()) {
            refresh();
        }
    }

    public static void refresh() {
        AppContext.refreshing = true;
        GetFitDataService.startRefresh();
        IntentChecker.setState(1);
    }

    public static boolean isRefreshing() {
        return AppContext.refreshing;
    }

    /**
     * The history loaded: with data the dashboard (status 4) is shown, and the first time the data
     * notification is posted; without data the setup card waits for it (status 3).
     */
    public static void showDashboard() {
        InstallPrefs installPrefs = PrefsRegistry.installPrefs;
        installPrefs.lastDataRefresh = DateUtils.getCurrentTimeMillis();
        if (HistoryLoader.getValue(22, 1, 1) > 0 || HistoryLoader.getDuration(21, 6) > 0) {
            if (installPrefs.installStatus != 4) {
                installPrefs.installStatus = 4;
                NotificationHelper.showFirstDataNotification();
            }
        } else if (installPrefs.installStatus != 4) {
            installPrefs.installStatus = 3;
        }
        installPrefs.save();
        WidgetsUpdaterService.requestUpdate();
        endRefresh();
    }

    /**
     * The history could not be read: a card waiting for data goes back to the connect step.
     */
    public static void showSetup() {
        if (PrefsRegistry.installPrefs.installStatus == 3) {
            PrefsRegistry.installPrefs.setInstallStatus(2);
        }
        endRefresh();
    }

    /**
     * Keeps the report for the end of the running refresh.
     */
    public static void deferReport() {
        AppContext.pendingReport = true;
    }

    public static void onSyncEnabled() {
        refresh();
    }

    static void endRefresh() {
        AppContext.refreshing = false;
        IntentChecker.setState(3);
        if (AppContext.pendingReport) {
            AppContext.pendingReport = false;
            GetReportService.requestReport(ReportParams.periodUnit, ReportParams.periodCount);
        }
    }
}
