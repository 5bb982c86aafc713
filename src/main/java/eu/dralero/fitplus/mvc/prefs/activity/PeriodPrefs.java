/*
 * Holds min, avg and max statistics for four measures of one analysis slot, each in its own
 * StatsPrefs, plus a text label. The constructor gives each group its type code and this slot, so
 * all share the slot's key suffix. Reading loads each group and the label; writing saves each
 * group and puts the label into the given editor.
 */
package eu.dralero.fitplus.mvc.prefs.activity;

import android.content.SharedPreferences;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.analysis.typical.TypicalAnalysis;
import eu.dralero.fitplus.mvc.prefs.base.PreferenceGroup;

/**
 * Period statistics of one analysis (total, distance, steps, calories) and its label
 */
public final class PeriodPrefs extends PreferenceGroup {

	int key;
	public PeriodPrefs(int pKey) {
		key=pKey;
		totalStats=new StatsPrefs(21,key);
		distanceStats=new StatsPrefs(27,key);
		stepsStats=new StatsPrefs(22,key);
		caloriesStats=new StatsPrefs(23,key);
	}

	StatsPrefs totalStats;
	StatsPrefs caloriesStats;
	public StatsPrefs stepsStats;
	public StatsPrefs distanceStats;



	public String periodLabel;

	@Override
	public void readFrom(SharedPreferences prefs)
	{
		totalStats.readFrom(prefs);
		distanceStats.readFrom(prefs);
		stepsStats.readFrom(prefs);
		caloriesStats.readFrom(prefs);
		// A missing label falls back to the same first-analysis string for every slot.
		periodLabel=prefs.getString("periodAnalysis"+key,AppContext.getString(R.string.first_analysis));
	}

	@Override
	public void writeTo(SharedPreferences.Editor editPrefs) {
		totalStats.save();
		distanceStats.save();
		stepsStats.save();
		caloriesStats.save();
		editPrefs.putString("periodAnalysis"+key,periodLabel);
	}

	public void refreshTotals() {
		// Only the label is updated, from TypicalAnalysis for this slot; no statistics change.
		periodLabel= TypicalAnalysis.describe(key);
	}

	/**
	 * Types: 21 all activities, 27 distance, 22 steps, 23 total calories
	 */
	public float getMin(int type) {
		// Type 24 has no statistics group here, so it returns 0 like any unknown code.
		return type==21?totalStats.min
				:type==27?distanceStats.min
				:type==22?stepsStats.min
				:type==23?caloriesStats.min
				:0;
	}

	public float getAvg(int type) {
		return type==21?totalStats.avg
				:type==27?distanceStats.avg
				:type==22?stepsStats.avg
				:type==23?caloriesStats.avg
				:0;
	}

	public float getMax(int type) {
		return type==21?totalStats.max
				:type==27?distanceStats.max
				:type==22?stepsStats.max
				:type==23?caloriesStats.max
				:0;
	}


}
