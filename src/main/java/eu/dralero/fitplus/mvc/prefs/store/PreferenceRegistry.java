/*
 * Holds one shared instance of each preference group in static fields; loadAll reads all four from
 * storage, and until it runs the fields keep their constructed defaults.
 */
package eu.dralero.fitplus.mvc.prefs.store;

public final class PreferenceRegistry {
    public static GeneralPreferences generalPreferences = new GeneralPreferences();
    public static WidgetPreferences widgetPreferences = new WidgetPreferences();
    public static SessionPreferences sessionPreferences = new SessionPreferences();
    public static FitProfilePreferences fitProfilePreferences = new FitProfilePreferences();

    public static void loadAll() {
        generalPreferences.load();
        widgetPreferences.load();
        sessionPreferences.load();
        fitProfilePreferences.load();
    }
}
