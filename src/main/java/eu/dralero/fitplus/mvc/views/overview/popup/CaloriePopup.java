/*
 * Calorie prompt built on the text-and-button popup. It fills the title, body and button label
 * from string resources, and hands the button to CalorieClickListener.
 */
package eu.dralero.fitplus.mvc.views.overview.popup;

import android.content.res.Resources;
import android.view.View;

import eu.dralero.fitplus.MainActivity;
import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.AppContext;

public final class CaloriePopup extends TextAndButtonPopup
{
    MainActivity activity;

    public CaloriePopup(View rootView, MainActivity activity)
    {
        super(rootView);
        // The listener reads popup.activity when clicked, so activity must be set before any tap.
        this.activity = activity;
        final Resources r = AppContext.getResources();
        showTitleAndText(r.getString(R.string.calorie_title),r.getString(R.string.calorie_text));
        button.setText(R.string.calorie_button);
        button.setOnClickListener(new CalorieClickListener(this));
    }
}
