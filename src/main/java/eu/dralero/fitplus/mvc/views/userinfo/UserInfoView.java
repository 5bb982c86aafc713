/*
 * Shows one body metric from the stored fit profile in a card of three text views. Mode 1 shows a
 * rounded body mass index, any other mode an estimated body fat percentage. The constructor finds
 * the views, sets the title for the mode and fills the value once; updateValues can be called
 * again later to refresh it. When the profile lacks the needed data, the value shows a question
 * mark and the comment asks for the data.
 */
package eu.dralero.fitplus.mvc.views.userinfo;

import android.view.View;
import android.widget.TextView;

import eu.dralero.b.a.date.DateUtils;
import eu.dralero.fitness.bmi.BodyMassIndex;
import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.fit.aggregate.format.MetricFormatter;
import eu.dralero.fitplus.mvc.prefs.store.FitProfilePreferences;
import eu.dralero.fitplus.mvc.prefs.store.PreferenceRegistry;
import eu.dralero.fitplus.mvc.views.overview.OverviewView;

public final class UserInfoView extends OverviewView {

// 1: body mass index, otherwise body fat percentage
int mode = 1;

View rootView;
TextView titleView;
TextView valueView;
TextView commentView;

public UserInfoView(View rootView, int mode){
	this.rootView = rootView;
	this.mode = mode;
	titleView = (TextView)this.rootView.findViewById(R.id.layout_user_info_title);
	valueView = (TextView)this.rootView.findViewById(R.id.layout_user_info_value);
	commentView = (TextView)this.rootView.findViewById(R.id.layout_user_info_comment);
	if (mode == 1) {
		titleView.setText(R.string.BMI);
	} else {
		titleView.setText(R.string.BFP);
	}
	updateValues();
}

public final void updateValues(){
	// findViewById returns null when the layout lacks this id, and then nothing is filled in.
	if (valueView == null) {
		return;
	}
	if (mode == 1) {
		// BMI needs only height and weight, while the body fat branch also needs birth date and
		// gender, so it checks for a complete profile.
		if (!PreferenceRegistry.fitProfilePreferences.hasHeightAndWeight()) {
			valueView.setText(R.string.utility_question_mark);
			commentView.setText(R.string.get_BMI);
		} else {
			float bmi = BodyMassIndex.computeBmi(
				PreferenceRegistry.fitProfilePreferences.getWeightKg(),
				PreferenceRegistry.fitProfilePreferences.getHeightCm()
			);
			// Math.round gives the nearest whole number, so a BMI of 22.6 shows as 23.
			valueView.setText(
				MetricFormatter.formatCount(Math.round(bmi), -1, -1)
			);
			commentView.setText("");
		}

	} else {
		if (!PreferenceRegistry.fitProfilePreferences.hasCompleteProfile()) {
			valueView.setText(R.string.utility_question_mark);
			commentView.setText(R.string.get_BFP);
		} else {
			FitProfilePreferences profile = PreferenceRegistry.fitProfilePreferences;
			float weightKg = profile.getWeightKg();
			float heightCm = profile.getHeightCm();
			// Age is taken in whole years from the stored birth date.
			int age = DateUtils.getYearsBetween(profile.dateOfBirthMillis);
			int gender = profile.gender;
			// body fat estimated from BMI and age, lowered further for gender 0
			float bfp = BodyMassIndex.computeBmi(weightKg, heightCm) * 1.2F + 0.23F * age - 5.4F;
			// With a BMI of 22 and age 30 the estimate is 26.4 + 6.9 - 5.4 = 27.9, shown as 28, or
			// as 17 after subtracting 10.8 for gender 0.
			valueView.setText(
				MetricFormatter.formatCount(Math.round(gender == 0 ? bfp - 10.8F : bfp), -1, -1)
			);
			commentView.setText("");
		}
	}
}

}
