/*
 * Stores the min, avg and max of one measure for one slot, loaded from SharedPreferences or
 * recomputed from HistoryLoader.
 */
package eu.dralero.fitplus.mvc.prefs.activity;

import android.content.SharedPreferences;

import eu.dralero.fitplus.mvc.history.HistoryLoader;
import eu.dralero.fitplus.mvc.prefs.base.PreferenceGroup;

/**
 * Stats prefs (enclosed in PeriodPrefs)
 */
public final class StatsPrefs extends PreferenceGroup {

	int type,period;
	public StatsPrefs(int pType,int pPeriod) {
		type=pType;
		period=pPeriod;
	}

	//min,avg,max
	float min,avg,max;


	@Override
	public void readFrom(SharedPreferences prefs)
	{
		// Keys join the name, type and slot, e.g. type 27 slot 2 gives min272; the types used are
		// two digits and the slots one, so keys do not clash.
		min=prefs.getFloat("min"+type+""+period,0);
		avg=prefs.getFloat("avg"+type+""+period,0);
		max=prefs.getFloat("max"+type+""+period,0);
	}

	@Override
	public void writeTo(SharedPreferences.Editor editPrefs)
	{
		editPrefs.putFloat("min"+type+""+period,min);
		editPrefs.putFloat("avg"+type+""+period,avg);
		editPrefs.putFloat("max"+type+""+period,max);
	}

	public void refresh() {
		min=HistoryLoader.getValue(type,6,period);
		// avg is rounded to a whole number, e.g. 12.6 becomes 13.
		avg=Math.round(HistoryLoader.getValue(type,4,period));
		max=HistoryLoader.getValue(type,2,period);
	}
}
