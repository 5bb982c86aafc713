/*
 * Keeps the user's body profile, birth date, gender and display units, persisted under fixed keys
 * with -1 marking unset numbers. When syncWithGoogleFit is on, the height and weight getters read
 * the cached Google Fit values, and the height and weight setters refresh that cache and request a
 * Fit update through SetUserDataFitService. Every setter and toggle ends in save, which commits
 * and then calls IntentChecker.notifyChange(5). Reading and writing both rebuild the heart-rate
 * factors that getCaloriesBurned turns into calorie estimates.
 */
package eu.dralero.fitplus.mvc.prefs.store;

import android.content.SharedPreferences;

import eu.dralero.util.logging.Logger;
import eu.dralero.b.a.date.DateUtils;
import eu.dralero.fitplus.mvc.controllers.core.IntentChecker;
import eu.dralero.fitplus.mvc.controllers.services.googlefit.SetUserDataFitService;
import eu.dralero.fitplus.mvc.prefs.base.PreferenceGroup;
import eu.dralero.fitness.calories.CalorieCalculator;
import eu.dralero.fitness.units.ImperialUnits;
import eu.dralero.fitness.heartrate.HeartRateStats;

public final class FitProfilePreferences extends PreferenceGroup {
    public boolean syncWithGoogleFit;
    public float heightCacheInMeters;
    public float weightCacheInKg;
    public long dateOfBirthMillis;
    public int gender;
    /**
     * 1 selects totalHeightCm; any other value selects the feet and inches pair.
     */
    public int heightUnit;
    public float totalHeightCm;
    public int partialHeightFeet;
    public int partialHeightInches;
    /**
     * 1 selects weightKg; any other value selects weightLbs.
     */
    public int weightUnit;
    public float weightKg;
    public float weightLbs;
    /**
     * Rebuilt by updateCalorieFactors whenever the profile is read or written, since it depends on
     * age and gender.
     */
    HeartRateStats calorieFactors = new HeartRateStats();

    @Override
    public final void readFrom(SharedPreferences prefs) {
        this.syncWithGoogleFit = prefs.getBoolean("syncWithGoogleFit", true);
        this.heightCacheInMeters = prefs.getFloat("heightCacheGoogleFitInM", -1.0F);
        this.weightCacheInKg = prefs.getFloat("weightCacheGoogleFitInKG", -1.0F);
        this.dateOfBirthMillis = prefs.getLong("dateOfBirthInMilliseconds", -1L);
        this.gender = prefs.getInt("gender", 0);
        this.heightUnit = prefs.getInt("heightDisplayedUnit", 1);
        this.totalHeightCm = prefs.getFloat("totalheightCM", -1.0F);
        this.partialHeightFeet = prefs.getInt("partialHeightFEET", -1);
        this.partialHeightInches = prefs.getInt("partialHeightINCH", -1);
        this.weightUnit = prefs.getInt("weightDisplayedUnit", 1);
        this.weightKg = prefs.getFloat("weightKG", -1.0F);
        this.weightLbs = prefs.getFloat("weightLBS", -1.0F);
        // The factors derive from birth date and gender, so they are rebuilt once the stored
        // values are in.
        this.updateCalorieFactors();
    }

    @Override
    public final void writeTo(SharedPreferences.Editor editor) {
        editor.putBoolean("syncWithGoogleFit", this.syncWithGoogleFit);
        editor.putFloat("heightCacheGoogleFitInM", this.heightCacheInMeters);
        editor.putFloat("weightCacheGoogleFitInKG", this.weightCacheInKg);
        editor.putLong("dateOfBirthInMilliseconds", this.dateOfBirthMillis);
        editor.putInt("gender", this.gender);
        editor.putInt("heightDisplayedUnit", this.heightUnit);
        editor.putFloat("totalheightCM", this.totalHeightCm);
        editor.putInt("partialHeightFEET", this.partialHeightFeet);
        editor.putInt("partialHeightINCH", this.partialHeightInches);
        editor.putInt("weightDisplayedUnit", this.weightUnit);
        editor.putFloat("weightKG", this.weightKg);
        editor.putFloat("weightLBS", this.weightLbs);
        // Rebuilt here too, so a toggled gender or a changed birth date takes effect when saved.
        this.updateCalorieFactors();
    }

    public final float getHeightCm() {
        if (this.syncWithGoogleFit) {
            // The cached Fit height is in metres, so 1.75 returns 175. The unset marker -1 stays -1.
            return this.heightCacheInMeters == -1.0F ? -1.0F : this.heightCacheInMeters * 100.0F;
        } else {
            // Manual height follows the display unit: stored centimetres for unit 1, otherwise
            // feet and inches converted by ImperialUnits.
            return this.heightUnit == 1 ? this.totalHeightCm : ImperialUnits.feetInchesToCm(this.partialHeightFeet, this.partialHeightInches);
        }
    }

    public final float getWeightKg() {
        if (this.syncWithGoogleFit) {
            return this.weightCacheInKg;
        } else {
            // Pounds convert at 2.2046225 per kilogram, so 154.32 lbs gives about 70 kg.
            return this.weightUnit == 1 ? this.weightKg : this.weightLbs / 2.2046225F;
        }
    }

    public final void toggleGender() {
        // Only 0 becomes 1; 1 or any other value becomes 0, and the change is then saved.
        if (this.gender == 0) {
            this.gender = 1;
        } else {
            this.gender = 0;
        }
        this.save();
    }

    public final void toggleHeightUnit() {
        // Switches between 1 and 2; any value other than 1 becomes 1.
        if (this.heightUnit == 1) {
            this.heightUnit = 2;
        } else {
            this.heightUnit = 1;
        }
        this.save();
    }

    public final void toggleWeightUnit() {
        if (this.weightUnit == 1) {
            this.weightUnit = 2;
        } else {
            this.weightUnit = 1;
        }
        this.save();
    }

    public final void setTotalHeightCm(float heightCm) {
        // The manual value is kept even when syncing; with sync on, 180 cm becomes a 1.8 m cache
        // sent with code 1.
        this.totalHeightCm = heightCm;
        if (this.syncWithGoogleFit) {
            this.heightCacheInMeters = heightCm / 100.0F;
            SetUserDataFitService.requestUserDataUpdate(1, this.heightCacheInMeters);
        }
        this.save();
    }

    public final void setPartialHeightFeet(int feet) {
        this.partialHeightFeet = feet;
        if (this.syncWithGoogleFit) {
            // The cache is rebuilt from both parts, so the stored inches are combined with the new
            // feet.
            this.heightCacheInMeters = ImperialUnits.feetInchesToCm(feet, this.partialHeightInches) / 100.0F;
            SetUserDataFitService.requestUserDataUpdate(1, this.heightCacheInMeters);
        }
        this.save();
    }

    public final void setPartialHeightInches(int inches) {
        this.partialHeightInches = inches;
        if (this.syncWithGoogleFit) {
            this.heightCacheInMeters = ImperialUnits.feetInchesToCm(this.partialHeightFeet, inches) / 100.0F;
            SetUserDataFitService.requestUserDataUpdate(1, this.heightCacheInMeters);
        }
        this.save();
    }

    /**
     * The argument is taken in the current weight display unit, not always kilograms.
     */
    public final void setWeightKg(float weightKg) {
        if (this.weightUnit == 1) {
            this.weightKg = weightKg;
        } else {
            this.weightLbs = weightKg;
        }
        // With sync on, the other unit is derived as well, so 70 kg gives 154.32 lbs, and the
        // kilogram value is cached and sent with code 2; without sync only the displayed unit's
        // field changes.
        if (this.syncWithGoogleFit) {
            if (this.weightUnit == 1) {
                this.weightKg = weightKg;
                this.weightLbs = this.weightKg * 2.2046225F;
            } else {
                this.weightLbs = weightKg;
                this.weightKg = this.weightLbs / 2.2046225F;
            }
            this.weightCacheInKg = this.weightKg;
            SetUserDataFitService.requestUserDataUpdate(2, this.weightCacheInKg);
        }
        this.save();
    }

    @Override
    public final void save() {
        super.save();
        // The change notice follows the commit, so receivers read values already stored.
        IntentChecker.notifyChange(5);
    }

    public final boolean hasHeightAndWeight() {
        // Relies on the -1 unset marker from either source.
        return this.getWeightKg() != -1.0F && this.getHeightCm() != -1.0F;
    }

    public final boolean hasCompleteProfile() {
        // Also requires a stored birth date, which the age-based estimates depend on.
        return this.hasHeightAndWeight() && this.dateOfBirthMillis != -1L;
    }

    public final long getCaloriesBurned(int activityType, float durationMillis) {
        int gender = this.gender;
        long milliSec = (long)durationMillis;
        int age = DateUtils.getYearsBetween(this.dateOfBirthMillis);
        float weight = this.getWeightKg();
        float height = this.getHeightCm();
        HeartRateStats stats = this.calorieFactors;
        long kcalPerInterval = 0L;

        float kcalPerMin;
        // Types 0, 1, 2, 7 and 8 pick a heart-rate factor and get a per-minute rate from
        // CalorieCalculator; type 3 uses a daily formula; any other type logs and yields 0.
        switch(activityType) {
            case 0:
                kcalPerMin = CalorieCalculator.estimateCalories(gender, stats.hrInVehicule, age, weight);
                break;
            case 1:
                kcalPerMin = CalorieCalculator.estimateCalories(gender, stats.hrOnBiCycle, age, weight);
                break;
            case 2:
                kcalPerMin = CalorieCalculator.estimateCalories(gender, stats.hrOnFoot, age, weight);
                break;
            case 3:
                // Daily energy estimate from weight, height and age, prorated to the duration
                double baseCalories = Math.pow(weight, 0.48D) * Math.pow(height / 100.0F, 0.5D) * Math.pow((double)age, -0.13D);
                short genderFactor = 259;
                if (gender == 1) {
                    genderFactor = 230;
                }

                // For 70 kg, 175 cm, age 30 and factor 259 this gives about 1692 kcal per day;
                // gender 1 uses 230 instead.
                int kCalPerDay = (int)(baseCalories * (double)genderFactor);
                // kCalPerDay is widened to long before multiplying, so long durations do not
                // overflow int; one hour at 1692 kcal per day gives 6,091,200,000 / 86,400,000 =
                // 70.
                kcalPerInterval = (long)(kCalPerDay * milliSec / 86400000L);
                return kcalPerInterval;
            case 4:
            case 5:
            case 6:
            default:
                Logger.debug("PB in getKiloCalories");
                return 0L;
            case 7:
                kcalPerMin = CalorieCalculator.estimateCalories(gender, stats.hrWalking, age, weight);
                break;
            case 8:
                kcalPerMin = CalorieCalculator.estimateCalories(gender, stats.hrRunning, age, weight);
        }

        // Scales the per-minute rate to the duration: 30 minutes (1,800,000 ms) at 5 kcal per
        // minute gives 150.
        return kcalPerInterval == 0L ? (long)(milliSec * kcalPerMin / 60000.0F) : kcalPerInterval;
    }

    // Base heart rate by age band and gender, scaled for each activity
    private void updateCalorieFactors() {
        HeartRateStats stats = this.calorieFactors;
        int age = DateUtils.getYearsBetween(this.dateOfBirthMillis);
        int gender = this.gender;
        int heartRate;
        // Age bands are under 26, 26 to 35, 36 to 45, 46 to 55, 56 to 65, and 66 or more; gender 1
        // takes the first value of each pair.
        if (age < 26) {
            heartRate = gender == 1 ? 75 : 71;
        } else if (age < 36) {
            heartRate = gender == 1 ? 74 : 72;
        } else if (age < 46) {
            heartRate = gender == 1 ? 75 : 73;
        } else if (age < 56) {
            heartRate = gender == 1 ? 75 : 74;
        } else if (age < 66) {
            heartRate = gender == 1 ? 75 : 73;
        } else {
            heartRate = gender == 1 ? 74 : 72;
        }

        stats.hrStill = heartRate;
        // Multiples are truncated to int, so a base of 71 gives on foot 92, walking 99, running
        // 124, bicycle 113 and vehicle 88.
        stats.hrOnFoot = (int)((double)heartRate * 1.3D);
        stats.hrWalking = (int)((double)heartRate * 1.4D);
        stats.hrRunning = (int)((double)heartRate * 1.75D);
        stats.hrOnBiCycle = (int)((double)heartRate * 1.6D);
        stats.hrInVehicule = (int)((double)heartRate * 1.25D);
    }
}
