/*
 * Holds one shared ActivityStore and one InstallPrefs as static fields; refreshAll reloads both,
 * install preferences first, then activity data.
 */
package eu.dralero.fitplus.mvc.prefs;

import eu.dralero.fitplus.mvc.prefs.activity.ActivityStore;
import eu.dralero.fitplus.mvc.prefs.install.InstallPrefs;

/**
 * The app's preferences gathered as static references.
 *
 */
public final class PrefsRegistry
{
	public static ActivityStore activityStore=new ActivityStore();
	public static InstallPrefs installPrefs=new InstallPrefs();

	public static void refreshAll() {
		installPrefs.load();
		activityStore.load();
	}


}
