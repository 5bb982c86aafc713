/*
 * Refreshes every placed home-screen widget of the Widget provider. requestUpdate starts the
 * service, whose worker thread calls updateWidgets; updateWidgets can also be called directly.
 */
package eu.dralero.fitplus.mvc.controllers.services.widget;

import android.app.IntentService;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.RemoteViews;

import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.views.widget.Widget;

public class WidgetsUpdaterService extends IntentService{

    public static void requestUpdate() {
        AppContext.application.startService(new Intent(AppContext.application, WidgetsUpdaterService.class));
    }

    public WidgetsUpdaterService() {
        super("WidgetsUpdaterService");
    }

    @Override
    protected void onHandleIntent(Intent parameter) {
        updateWidgets();
    }

    public static void updateWidgets(){
        AppWidgetManager mgr = AppWidgetManager.getInstance(AppContext.getApplicationContext());
        int[] appWidgetIds = mgr.getAppWidgetIds(new ComponentName(AppContext.getApplicationContext(), Widget.class));
        // When no widgets are placed, createViews is never called.
        if( appWidgetIds.length !=0 ) {
            // One RemoteViews is built and the same instance is sent to each widget id, so all
            // widgets show identical content.
            RemoteViews remoteViews = Widget.createViews();
            for (int appWidgetId : appWidgetIds) {
                mgr.updateAppWidget(appWidgetId, remoteViews);
            }
        }
    }
}
