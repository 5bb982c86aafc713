/*
 * Tracks install progress, app version, one-time hint flags and the last data refresh time in
 * SharedPreferences. readFrom also adjusts the first-install flag when a migration is pending.
 */
package eu.dralero.fitplus.mvc.prefs.install;

import android.content.SharedPreferences;

import eu.dralero.fitplus.mvc.prefs.base.PreferenceGroup;

/**
 * Preferences regarding initial app install and appVersion for upgrades
 */
public final class InstallPrefs extends PreferenceGroup {

	public String appVersion;

	public int installStatus; //1 or 2: installing, 4: migration needed
	public boolean firstInstall;

	public boolean widgetTipsNeverShown;
	public boolean getCalorieNeverShown;
	public long lastDataRefresh;
	// Widget tap hint, shown until the first tap on the total
	public boolean showTapHint;
	// Not stored: reset each time the popups are set up
	public boolean shown;

	@Override
	public void readFrom(SharedPreferences prefs)
	{
		appVersion=prefs.getString("appVersion","");
		// Defaults apply when nothing is stored: status 1 (installing), first install true, hint
		// flags true, lastDataRefresh -1.
		installStatus=prefs.getInt("appInstallStatus",1);
		firstInstall=prefs.getBoolean("isFirstInstall",true);

		widgetTipsNeverShown=prefs.getBoolean("widgetTipsNeverShown",true);
		getCalorieNeverShown=prefs.getBoolean("getCalorieNeverShown",true);
		lastDataRefresh=prefs.getLong("lastDataRefresh",-1);
		showTapHint=prefs.getBoolean("showTapHint",true);

		// The else binds to the inner if: with status 4, firstInstall ends false either way but is
		// saved only when it was true; other statuses leave it as read.
		if(isMigrationNeeded())
			if(firstInstall) {
				firstInstall = false;
				save();
			}
			else
				firstInstall=false;
	}

	@Override
	public void writeTo(SharedPreferences.Editor editPrefs)
	{
		editPrefs.putInt("appInstallStatus",installStatus);
		editPrefs.putString("appVersion",appVersion);
		editPrefs.putBoolean("isFirstInstall",firstInstall);
		editPrefs.putBoolean("widgetTipsNeverShown",widgetTipsNeverShown);
		editPrefs.putBoolean("getCalorieNeverShown",getCalorieNeverShown);
		editPrefs.putLong("lastDataRefresh",lastDataRefresh);
		editPrefs.putBoolean("showTapHint",showTapHint);
	}

	/* App Install */

	public void setInstallStatus(int installStatus) {
		// Saves right after the change instead of waiting for a later save.
		this.installStatus = installStatus;
		save();
	}
	public boolean isInstalling() {
		return installStatus==1 || installStatus==2;
	}
	public boolean isMigrationNeeded() {
		return installStatus==4;
	}


}
