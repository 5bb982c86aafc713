/*
 * Caches, per analysis slot, the time, steps, distance and calories of four activity types plus
 * period totals, as floats mirrored to SharedPreferences. readFrom and writeTo use the same key
 * names with the slot number appended, so both must change together. The refresh methods pull
 * fresh figures from HistoryLoader for this slot. The getters map numeric type codes to fields and
 * return 0 for any code they do not know.
 */
package eu.dralero.fitplus.mvc.prefs.activity;

import android.content.SharedPreferences;

import eu.dralero.fitplus.mvc.history.HistoryLoader;
import eu.dralero.fitplus.mvc.prefs.base.PreferenceGroup;
import eu.dralero.fitplus.mvc.prefs.store.PreferenceRegistry;

/**
 * Preferences of one analysis:
 * - duration, steps, distance and calories per activity type
 * - period distance, steps, total and active calories
 */
public final class ActivityPrefs extends PreferenceGroup {

	/**
	 * Analysis slot number; it is appended to every preference key and passed as the period
	 * argument to HistoryLoader, so slots 1, 2 and 3 keep separate values.
	 */
	int key;
	public ActivityPrefs(int pKey) {
		key=pKey;
	}

	public float walkingTimeMs;
	public float runningTimeMs;
	public float onBicycleTimeMs;
	public float inVehicleTimeMs;

	public float walkingSteps;
	public float runningSteps;
	public float onBicycleSteps;
	public float inVehicleSteps;

	public float walkingDistanceM;
	public float runningDistanceM;
	public float onBicycleDistanceM;
	public float inVehicleDistanceM;

	public float walkingCalories;
	public float runningCalories;
	public float onBicycleCalories;
	public float inVehicleCalories;

	public float periodDistanceM;
	public float periodSteps;
	public float periodTotalCalories;
	public float periodActiveCalories;


	@Override
	public void readFrom(SharedPreferences prefs)
	{
		// Each key is the name plus the slot, e.g. slot 2 reads walking_timeInMs2; a missing key
		// yields 0.
		walkingTimeMs=prefs.getFloat("walking_timeInMs"+key,0);
		runningTimeMs=prefs.getFloat("running_timeInMs"+key,0);
		onBicycleTimeMs=prefs.getFloat("on_bicycle_timeInMs"+key,0);
		inVehicleTimeMs=prefs.getFloat("in_vehicle_timeInMs"+key,0);

		walkingSteps=prefs.getFloat("walking_steps"+key,0);
		runningSteps=prefs.getFloat("running_steps"+key,0);
		onBicycleSteps=prefs.getFloat("on_bicycle_steps"+key,0);
		inVehicleSteps=prefs.getFloat("in_vehicle_steps"+key,0);

		walkingDistanceM=prefs.getFloat("walking_distanceInM"+key,0);
		runningDistanceM=prefs.getFloat("running_distanceInM"+key,0);
		onBicycleDistanceM=prefs.getFloat("on_bicycle_distanceInM"+key,0);
		inVehicleDistanceM=prefs.getFloat("in_vehicle_distanceInM"+key,0);

		walkingCalories=prefs.getFloat("walking_calories"+key,0);
		runningCalories=prefs.getFloat("running_calories"+key,0);
		onBicycleCalories=prefs.getFloat("on_bicycle_calories"+key,0);
		inVehicleCalories=prefs.getFloat("in_vehicle_calories"+key,0);

		periodDistanceM=prefs.getFloat("periodDistanceInM"+key,0);
		periodSteps=prefs.getFloat("periodSteps"+key,0);
		periodTotalCalories=prefs.getFloat("periodTotalCalories"+key,0);
		periodActiveCalories=prefs.getFloat("periodActiveCalories"+key,0);
	}

	@Override
	public void writeTo(SharedPreferences.Editor editPrefs)
	{
		// Key strings here must match readFrom exactly, or saved values come back as 0 on the next
		// read.
		editPrefs.putFloat("walking_timeInMs"+key,walkingTimeMs);
		editPrefs.putFloat("running_timeInMs"+key,runningTimeMs);
		editPrefs.putFloat("on_bicycle_timeInMs"+key,onBicycleTimeMs);
		editPrefs.putFloat("in_vehicle_timeInMs"+key,inVehicleTimeMs);

		editPrefs.putFloat("walking_steps"+key,walkingSteps);
		editPrefs.putFloat("running_steps"+key,runningSteps);
		editPrefs.putFloat("on_bicycle_steps"+key,onBicycleSteps);
		editPrefs.putFloat("in_vehicle_steps"+key,inVehicleSteps);

		editPrefs.putFloat("walking_distanceInM"+key,walkingDistanceM);
		editPrefs.putFloat("running_distanceInM"+key,runningDistanceM);
		editPrefs.putFloat("on_bicycle_distanceInM"+key,onBicycleDistanceM);
		editPrefs.putFloat("in_vehicle_distanceInM"+key,inVehicleDistanceM);

		editPrefs.putFloat("walking_calories"+key,walkingCalories);
		editPrefs.putFloat("running_calories"+key,runningCalories);
		editPrefs.putFloat("on_bicycle_calories"+key,onBicycleCalories);
		editPrefs.putFloat("in_vehicle_calories"+key,inVehicleCalories);

		editPrefs.putFloat("periodDistanceInM"+key,periodDistanceM);
		editPrefs.putFloat("periodSteps"+key,periodSteps);
		editPrefs.putFloat("periodTotalCalories"+key,periodTotalCalories);
		editPrefs.putFloat("periodActiveCalories"+key,periodActiveCalories);
	}


	/**
	 * Types: 21 all activities, 7 walking, 8 running, 1 on bicycle, 0 in vehicle,
	 * 27 distance, 22 steps, 23 total calories, 24 active calories
	 */
	public float getValue(int type) {
		// Type 21 is the sum of the four activity durations, e.g. 1000 + 2000 + 0 + 500 = 3500 ms;
		// codes 27, 22, 23 and 24 return stored period totals, and any other code returns 0.
		return type==21?walkingTimeMs+runningTimeMs+onBicycleTimeMs+inVehicleTimeMs
				:type==7?walkingTimeMs
				:type==8?runningTimeMs
				:type==1?onBicycleTimeMs
				:type==0?inVehicleTimeMs
				:type==27?periodDistanceM
				:type==22?periodSteps
				:type==23?periodTotalCalories
				:type==24?periodActiveCalories
				:0;
	}

		/**
		 * Only the four activity codes 7, 8, 1 and 0 have per-activity steps; 21 and the period
		 * codes return 0 here.
		 */
		public float getSteps(int type) {
			return type==7?walkingSteps
					:type==8?runningSteps
					:type==1?onBicycleSteps
					:type==0?inVehicleSteps
					:0;
		}

		/**
		 * Same code mapping as getSteps, returning metres; unknown codes give 0.
		 */
		public float getDistance(int type) {
			return type==7?walkingDistanceM
					:type==8?runningDistanceM
					:type==1?onBicycleDistanceM
					:type==0?inVehicleDistanceM
					:0;
		}

	public float getCalories(int type) {
		return type==7?walkingCalories
				:type==8?runningCalories
				:type==1?onBicycleCalories
				:type==0?inVehicleCalories
				:0;
	}


	/**
	 * Durations must be loaded before calories, since each calorie value is derived from the
	 * duration just fetched for the same activity.
	 */
	public void refreshTime() {
		walkingTimeMs=HistoryLoader.getDuration(7,key);
		runningTimeMs=HistoryLoader.getDuration(8,key);
		onBicycleTimeMs=HistoryLoader.getDuration(1,key);
		inVehicleTimeMs=HistoryLoader.getDuration(0,key);

		// Calories come from the fit profile's estimate for the activity code and its duration in
		// ms, not from stored history.
		walkingCalories=PreferenceRegistry.fitProfilePreferences.getCaloriesBurned(7,walkingTimeMs);
		runningCalories=PreferenceRegistry.fitProfilePreferences.getCaloriesBurned(8,runningTimeMs);
		onBicycleCalories=PreferenceRegistry.fitProfilePreferences.getCaloriesBurned(1,onBicycleTimeMs);
		inVehicleCalories=PreferenceRegistry.fitProfilePreferences.getCaloriesBurned(0,inVehicleTimeMs);
	}
	/**
	 * Loads per-activity steps and distance for this slot; durations and calories keep their
	 * current values.
	 */
	public void refreshStepsAndDistance() {
		walkingSteps=HistoryLoader.getSteps(7,key);
		runningSteps=HistoryLoader.getSteps(8,key);
		onBicycleSteps=HistoryLoader.getSteps(1,key);
		inVehicleSteps=HistoryLoader.getSteps(0,key);
		walkingDistanceM =HistoryLoader.getDistance(7,key);
		runningDistanceM =HistoryLoader.getDistance(8,key);
		onBicycleDistanceM =HistoryLoader.getDistance(1,key);
		inVehicleDistanceM =HistoryLoader.getDistance(0,key);
	}
	/**
	 * Period distance, steps and calories are all fetched through HistoryLoader.getDuration, using
	 * the codes 27, 22, 24 and 23 with this slot.
	 */
	public void refreshDistance() {
		periodDistanceM=HistoryLoader.getDuration(27,key);
	}
	public void refreshSteps() {
		periodSteps=HistoryLoader.getDuration(22,key);
	}
	/**
	 * Active and total calories are refreshed together, so one call keeps both period totals in
	 * step.
	 */
	public void refreshCalories() {
		periodActiveCalories=HistoryLoader.getDuration(24,key);
		periodTotalCalories=HistoryLoader.getDuration(23,key);
	}
}
