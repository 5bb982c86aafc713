/*
 * Groups three analysis slots, each with an ActivityPrefs and a PeriodPrefs, and routes queries to
 * the right child by slot number 1, 2 or 3. Reading fans out to the six children; writing calls
 * save on each child instead of putting values into the passed editor. The refresh methods update
 * one or all slots from history and then call save, so callers need no separate save step. Any
 * slot or statistic number outside the known set yields 0.
 */
package eu.dralero.fitplus.mvc.prefs.activity;

import android.content.SharedPreferences;

import eu.dralero.fitplus.mvc.prefs.base.PreferenceGroup;

/**
 * Prefs stored within model:
 * activity and period preferences of the three analyses
 */
public final class ActivityStore extends PreferenceGroup {

	/**
	 * The slot number given to each child becomes its key suffix, so the three slots store under
	 * distinct keys.
	 */
	public ActivityPrefs primaryActivity=new ActivityPrefs(1);;
	public ActivityPrefs secondaryActivity=new ActivityPrefs(2);
	public ActivityPrefs tertiaryActivity=new ActivityPrefs(3);

	public PeriodPrefs primaryPeriod=new PeriodPrefs(1);
	public PeriodPrefs secondaryPeriod=new PeriodPrefs(2);
	public PeriodPrefs tertiaryPeriod=new PeriodPrefs(3);

	@Override
	public void readFrom(SharedPreferences prefs)
	{
		primaryActivity.readFrom(prefs);
		secondaryActivity.readFrom(prefs);
		tertiaryActivity.readFrom(prefs);
		primaryPeriod.readFrom(prefs);
		secondaryPeriod.readFrom(prefs);
		tertiaryPeriod.readFrom(prefs);
	}

	@Override
	public void writeTo(SharedPreferences.Editor editPrefs) {
		primaryActivity.save();
		secondaryActivity.save();
		tertiaryActivity.save();
		primaryPeriod.save();
		secondaryPeriod.save();
		tertiaryPeriod.save();
	}

		/**
		 * analysisType picks the slot and type the activity code; e.g. getSteps(7, 2) returns the
		 * second slot's walking steps.
		 */
		public float getSteps(int type, int analysisType) {
			return analysisType==1?primaryActivity.getSteps(type)
					:analysisType==2?secondaryActivity.getSteps(type)
					:analysisType==3?tertiaryActivity.getSteps(type)
					:0;
		}
		public float getDistance(int type, int analysisType) {
			return analysisType==1?primaryActivity.getDistance(type)
					:analysisType==2?secondaryActivity.getDistance(type)
					:analysisType==3?tertiaryActivity.getDistance(type)
					:0;
		}

		public float getCalories(int type,int analysisType) {
			return analysisType==1?primaryActivity.getCalories(type)
					:analysisType==2?secondaryActivity.getCalories(type)
					:analysisType==3?tertiaryActivity.getCalories(type)
					:0;
		}

	public float getValue(int type,int analysisType) {
		return analysisType==1?primaryActivity.getValue(type)
				:analysisType==2?secondaryActivity.getValue(type)
				:analysisType==3?tertiaryActivity.getValue(type)
				:0;
	}
	/**
	 * @param statType 3 for min, 4 for avg, 2 for max
	 */
	public float getStatistic(int type,int periodType,int statType) {
		// Any statType other than 3, 4 or 2 falls through and returns 0.
		float value=0;
		if(statType==3) {
			value=getPeriodMin(type,periodType);
		} else if(statType==4) {
			value=getPeriodAvg(type,periodType);
		} else if(statType==2) {
			value=getPeriodMax(type,periodType);
		}
		return value;
	}
	/**
	 * periodType is the slot number here, not a time span; e.g. getPeriodMin(27, 3) reads the
	 * third slot's distance minimum.
	 */
	public float getPeriodMin(int type,int periodType) {
		return periodType==1?primaryPeriod.getMin(type)
				:periodType==2?secondaryPeriod.getMin(type)
				:periodType==3?tertiaryPeriod.getMin(type)
				:0;
	}
	public float getPeriodAvg(int type,int periodType) {
			return periodType==1?primaryPeriod.getAvg(type)
					:periodType==2?secondaryPeriod.getAvg(type)
					:periodType==3?tertiaryPeriod.getAvg(type)
					:0;
		}
	public float getPeriodMax(int type,int periodType) {
		return periodType==1?primaryPeriod.getMax(type)
				:periodType==2?secondaryPeriod.getMax(type)
				:periodType==3?tertiaryPeriod.getMax(type)
				:0;
	}



	/**
	 * Refresh steps and distance of the given analysis, then save
	 * @param analysisType - 1, 2 or 3
	 */
	public void refresh(int analysisType) {

			// Only steps and distance are refreshed; an unknown analysisType refreshes nothing but
			// still saves.
			if(analysisType==1) {
				primaryActivity.refreshStepsAndDistance();
			} else if(analysisType==2) {
				secondaryActivity.refreshStepsAndDistance();
			} else if(analysisType==3) {
				tertiaryActivity.refreshStepsAndDistance();
			}
		save();

	}
	/**
	 * Only total and calorie statistics are recomputed; distance and steps statistics and the
	 * period labels keep their stored values.
	 */
	public void refreshPeriods() {
		primaryPeriod.totalStats.refresh();
		secondaryPeriod.totalStats.refresh();
		tertiaryPeriod.totalStats.refresh();

		primaryPeriod.caloriesStats.refresh();
		secondaryPeriod.caloriesStats.refresh();
		tertiaryPeriod.caloriesStats.refresh();

		save();
	}
}
