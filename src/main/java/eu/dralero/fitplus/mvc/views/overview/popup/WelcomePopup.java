/*
 * Welcome prompt built on the text-and-button popup. It fills the title, body and button label
 * from string resources, and attaches WelcomeClickListener.
 */
package eu.dralero.fitplus.mvc.views.overview.popup;

import android.content.res.Resources;
import android.view.View;

import eu.dralero.fitplus.MainActivity;
import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.AppContext;

public final class WelcomePopup extends TextAndButtonPopup
{
    MainActivity activity;

    public WelcomePopup(View rootView,MainActivity activity)
    {
        super(rootView);
        // The listener reads popup.activity when clicked, so it has to be stored before the button
        // can be tapped.
        this.activity = activity;
        final Resources r = AppContext.getResources();
        showTitleAndText(r.getString(R.string.welcome_title),r.getString(R.string.welcome_text));
        button.setText(R.string.welcome_button);
        button.setOnClickListener(new WelcomeClickListener(this));
    }
}
