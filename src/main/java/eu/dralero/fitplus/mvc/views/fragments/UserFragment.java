/*
 * Edits and shows the stored fitness profile. Each control writes into
 * PreferenceRegistry.fitProfilePreferences, either through its own listener or through the
 * number-picker callback, and the update helpers redraw the controls from those preferences.
 * createView finds the views, wires the listeners and fills in values. BaseFragment then calls
 * refresh, which redraws every field, may show a popup for a matching intent, and has the two
 * indicator presenters recompute. Height and weight appear in metric or imperial form by the
 * stored unit, and imperial values come from cached metric figures while syncing is on.
 */
package eu.dralero.fitplus.mvc.views.fragments;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.codetroopers.betterpickers.numberpicker.NumberPickerDialogFragment.NumberPickerDialogHandler;

import eu.dralero.b.a.date.DateUtils;
import eu.dralero.b.a.text.TextUtils;
import eu.dralero.fitness.units.ImperialUnits;
import eu.dralero.fitplus.MainActivity;
import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.controllers.core.AppInitializer;
import eu.dralero.fitplus.mvc.controllers.core.IntentChecker;
import eu.dralero.fitplus.mvc.app.ActivityIcons;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.history.HistoryLoader;
import eu.dralero.fitplus.mvc.prefs.store.PreferenceRegistry;
import eu.dralero.fitplus.mvc.views.userinfo.UserInfoView;

/**
 * Profile page for gender, sync switch, birth date, height and weight with their units, plus BMI
 * and BFP indicators. onDialogNumberSet() stores values for reference codes 1 to 4.
 */
public final class UserFragment extends BaseFragment
        implements NumberPickerDialogHandler {

    //<editor-fold desc="Properties">
    SwitchCompat syncSwitch = null;
    ImageButton genderButton = null;
    Button birthDateButton = null;
    Button heightCmButton = null;
    Button heightFeetButton = null;
    Button heightInchButton = null;
    TextView heightFeetUnit = null;
    TextView heightInchUnit = null;
    Button heightUnitButton = null;
    Button weightButton = null;
    Button weightUnitButton = null;
    /**
     * The indicator presenters are created with codes 1 and 2. refresh asks both to update, so
     * they must exist before the first refresh.
     */
    UserInfoView bmiPresenter = null;
    UserInfoView bfpPresenter = null;
    //</editor-fold>

    //<editor-fold desc="Life cycle">
    @Override public void createView(LayoutInflater inflater, ViewGroup parent)
    {
        rootView = inflater.inflate(R.layout.fragment_user, parent, false);

        // setup gender button
        //noinspection ConstantConditions
        genderButton = (ImageButton) rootView.findViewById(R.id.fragment_user_gender_button);
        // updateGenderIcon writes to genderButton, so the button is found first.
        updateGenderIcon();
        genderButton.setOnClickListener(new GenderClickListener(this));

        // setup sync switch
        syncSwitch = (SwitchCompat) rootView.findViewById(R.id.fragment_user_synchronize_switch);
        // The switch starts from the stored sync flag, and its listener is handed this fragment.
        syncSwitch.setChecked(PreferenceRegistry.fitProfilePreferences.syncWithGoogleFit);
        syncSwitch.setOnClickListener(new SwitchClickListener(this));

        // setup birth date button
        //noinspection ConstantConditions
        birthDateButton = (Button) rootView.findViewById(R.id.fragment_user_dateofbirth_button);
        birthDateButton.setOnClickListener(new DatePickerClickListener(this));
        updateBirthDate();

        // setup height fields
        //noinspection ConstantConditions
        heightCmButton = (Button) rootView.findViewById(R.id.fragment_user_height_cm_button);
        heightCmButton.setOnClickListener(new HeightCmClickListener(this));
        //noinspection ConstantConditions
        heightFeetButton = (Button) rootView.findViewById(R.id.fragment_user_height_feet_button);
        heightFeetButton.setOnClickListener(new HeightFeetClickListener(this));
        //noinspection ConstantConditions
        heightInchButton = (Button) rootView.findViewById(R.id.fragment_user_height_inch_button);
        heightInchButton.setOnClickListener(new HeightInchClickListener(this));
        //noinspection ConstantConditions
        heightFeetUnit = (TextView) rootView.findViewById(R.id.fragment_user_height_feet_unit);
        //noinspection ConstantConditions
        heightInchUnit = (TextView) rootView.findViewById(R.id.fragment_user_height_inch_unit);
        //noinspection ConstantConditions
        heightUnitButton = (Button) rootView.findViewById(R.id.fragment_user_height_unit_button);
        heightUnitButton.setOnClickListener(new HeightUnitClickListener(this));
        // This runs only after every height view is found, since both unit modes touch all of
        // them.
        updateHeightFields();

        // setup weight fields
        //noinspection ConstantConditions
        weightButton = (Button) rootView.findViewById(R.id.fragment_user_weight_button);
        weightButton.setOnClickListener(new WeightClickListener(this));
        //noinspection ConstantConditions
        weightUnitButton = (Button) rootView.findViewById(R.id.fragment_user_weight_unit_button);
        weightUnitButton.setOnClickListener(new WeightUnitClickListener(this));

        // init indicator views
        //noinspection ConstantConditions
        final View bmiView = rootView.findViewById(R.id.fragment_user_BMI);
        bmiPresenter = new UserInfoView(bmiView, 1);
        //noinspection ConstantConditions
        final View bfpView = rootView.findViewById(R.id.fragment_user_BFP);
        bfpPresenter = new UserInfoView(bfpView, 2);
        // Weight is drawn last. The indicator values are filled by refresh, which BaseFragment
        // calls right after createView.
        updateWeightFields();
    }

    @Override public void clearViews()
    {
        syncSwitch = null;
        // Clearing the drawable before dropping the button unhooks the icon shared through
        // ActivityIcons from this button.
        genderButton.setImageDrawable(null);
        genderButton = null;
        birthDateButton = null;
        heightCmButton = null;
        heightFeetButton = null;
        heightInchButton = null;
        heightFeetUnit = null;
        heightInchUnit = null;
        heightUnitButton = null;
        weightButton = null;
        weightUnitButton = null;
    }

    @Override public String getTitle()
    {
        return AppContext.application.getResources().getString(R.string.user_name);
    }

    /**
     * This expects createView to have run, since every helper and presenter call below writes to
     * the views.
     */
    @Override public void refresh(Intent data)
    {
        updateGenderIcon();
        updateBirthDate();
        updateHeightFields();
        updateWeightFields();
        if (data != null) {
            // Only an intent that IntentChecker matches with 3 and whose REFRESH_DETAILS is 6
            // shows top popup 3; any other intent only causes a redraw.
            if (IntentChecker.matches(data, 3)) {
                int posInFragment = data.getIntExtra("REFRESH_DETAILS", -1);
                if (posInFragment == 6) {
                    ((MainActivity) mActivity).popupController.showTopPopup(3);
                }
            }
        }
        // The presenters update last, after the fields have been redrawn from the same
        // preferences.
        bmiPresenter.updateValues();
        bfpPresenter.updateValues();
    }
    //</editor-fold>

    //<editor-fold desc="Helpers">

    final void updateGenderIcon()
    {
        // Gender 0 shows the man icon, and every other value shows the woman icon.
        if (PreferenceRegistry.fitProfilePreferences.gender == 0) {
            genderButton.setImageDrawable(ActivityIcons.manIcon);
        }
        else {
            genderButton.setImageDrawable(ActivityIcons.womanIcon);
        }
    }

    private void updateBirthDate()
    {
        String s;
        // -1 marks an unset birth date, which shows the tap prompt instead of a formatted date.
        if (PreferenceRegistry.fitProfilePreferences.dateOfBirthMillis != -1) {
            s = DateUtils.formatDate(PreferenceRegistry.fitProfilePreferences.dateOfBirthMillis,
                                     AppContext.application);
        }
        else {
            s = AppContext.application.getString(R.string.utility_Tap);
        }
        birthDateButton.setText(s);
    }

    /**
     * Unit 1 shows the centimetre button and hides the four feet/inch views. Any other unit shows
     * the feet/inch views and hides centimetres. INVISIBLE keeps each hidden view's space in the
     * layout, so the row does not shift.
     */
    final void updateHeightFields()
    {
        // cm or feet/inch
        if (PreferenceRegistry.fitProfilePreferences.heightUnit == 1) {
            heightUnitButton.setText(R.string.userinfo_height_unit_cm);
            heightCmButton.setVisibility(View.VISIBLE);
            // cm
            heightCmButton
                    .setText(formatValue(PreferenceRegistry.fitProfilePreferences.getHeightCm()));

            heightFeetButton.setVisibility(View.INVISIBLE);
            heightInchButton.setVisibility(View.INVISIBLE);
            heightFeetUnit.setVisibility(View.INVISIBLE);
            heightInchUnit.setVisibility(View.INVISIBLE);
        }
        else {
            heightUnitButton.setText(R.string.userinfo_height_unit_feet);
            heightCmButton.setVisibility(View.INVISIBLE);
            // With sync on, feet are the cached height in metres times 100 divided by 30.48,
            // truncated: 1.80 m gives 180 / 30.48 = 5.9, shown as 5. With sync off, the stored
            // partial feet are shown.
            heightFeetButton.setVisibility(View.VISIBLE);
            heightInchButton.setVisibility(View.VISIBLE);
            // 30.48 cm per foot
            heightFeetButton.setText(formatValue((PreferenceRegistry.fitProfilePreferences
                    .syncWithGoogleFit) ? (int) (
                            PreferenceRegistry.fitProfilePreferences.heightCacheInMeters * 100f / 30.48f)
                                                : (PreferenceRegistry.fitProfilePreferences
                        .heightUnit == 1) ? (float) (int) (
                        PreferenceRegistry.fitProfilePreferences.totalHeightCm / 30.48f)
                                                                          : PreferenceRegistry.fitProfilePreferences.partialHeightFeet));
            // Inches come from ImperialUnits.inchesFromCm of the cached height in centimetres
            // while syncing, and from the stored partial inches otherwise.
            heightInchButton.setText(formatValue((PreferenceRegistry.fitProfilePreferences
                    .syncWithGoogleFit) ? ImperialUnits
                    .inchesFromCm(
                            PreferenceRegistry.fitProfilePreferences.heightCacheInMeters * 100f)
                                                 : (PreferenceRegistry.fitProfilePreferences
                        .heightUnit == 1) ? (float) ImperialUnits
                        .inchesFromCm(PreferenceRegistry.fitProfilePreferences.totalHeightCm)
                                                                           : PreferenceRegistry.fitProfilePreferences.partialHeightInches));

            // The unit labels are shown only in this branch, alongside the feet and inch buttons.
            heightFeetUnit.setVisibility(View.VISIBLE);
            heightInchUnit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Codes 1 and 4 read the decimal value, and codes 2 and 3 read the whole number. The height
     * cases set their button text directly. The weight case redraws through updateWeightFields so
     * the value appears in the chosen unit.
     */
    @Override public void onDialogNumberSet(int reference, int number, double decimal)
    {
        switch (reference) {
            case 1:
                PreferenceRegistry.fitProfilePreferences.setTotalHeightCm((float) decimal);
                heightCmButton.setText(TextUtils.formatNumber((float) decimal));
                break;
            case 2:
                PreferenceRegistry.fitProfilePreferences.setPartialHeightFeet(number);
                heightFeetButton.setText(String.valueOf(number));
                break;
            case 3:
                PreferenceRegistry.fitProfilePreferences.setPartialHeightInches(number);
                heightInchButton.setText(String.valueOf(number));
                break;
            case 4:
                PreferenceRegistry.fitProfilePreferences.setWeightKg((float) decimal);
                updateWeightFields();
                break;
            default:
                break;
        }
        // This runs after every callback, including an unknown reference that changed nothing.
        HistoryLoader.loadBuckets();
    }

    /**
     * Unit 1 shows kilograms from getWeightKg(); any other unit shows pounds with the lbs label.
     */
    final void updateWeightFields()
    {
        // kg/lbs
        if (PreferenceRegistry.fitProfilePreferences.weightUnit == 1) {
            weightButton
                    .setText(formatValue(PreferenceRegistry.fitProfilePreferences.getWeightKg()));
            weightUnitButton.setText(R.string.userinfo_weight_unit_kg);
        }
        else {
            // Pounds come from the cached kilograms times 2.2046225 while syncing (70 kg gives
            // 154.3 lbs), and from the stored weightLbs otherwise.
            weightButton.setText(formatValue((PreferenceRegistry.fitProfilePreferences
                    .syncWithGoogleFit) ? PreferenceRegistry.fitProfilePreferences.weightCacheInKg
                                                 * 2.2046225f
                                                                     : (PreferenceRegistry.fitProfilePreferences
                                                                             .weightUnit == 1)
                                                                          ? PreferenceRegistry.fitProfilePreferences
                                                                             .weightKg
                                                                             * 2.2046225f
                                                                          : PreferenceRegistry
                                                                                 .fitProfilePreferences
                                                                                 .weightLbs
            ));
            weightUnitButton.setText(R.string.userinfo_weight_unit_lbs);
        }
    }

    /**
     * Stores and saves the new flag, then calls AppInitializer.onSyncEnabled() only on an
     * off-to-on change. True after false triggers it; true after true, or any change to false,
     * only saves.
     */
    static void setSynchronized(boolean newState)
    {
        boolean oldState = PreferenceRegistry.fitProfilePreferences.syncWithGoogleFit;
        PreferenceRegistry.fitProfilePreferences.syncWithGoogleFit = newState;
        PreferenceRegistry.fitProfilePreferences.save();
        if (newState && !oldState) {
            AppInitializer.onSyncEnabled();
        }
    }

    private static String formatValue(float val)
    {
        // Any value above -1 is formatted, so 0 and -0.5 show as numbers. -1 or lower shows the
        // same tap prompt that updateBirthDate uses for an unset date.
        if (val > -1) {
            return TextUtils.formatNumber(val);
        }
        else {
            return AppContext.application.getString(R.string.utility_Tap);
        }
    }
    //</editor-fold>
}
