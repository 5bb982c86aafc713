/*
 * Extends the text popup by making its separator and button visible. Subclasses then set the
 * button's label and click listener.
 */
package eu.dralero.fitplus.mvc.views.overview.popup;

import android.view.View;
import android.widget.Button;

import eu.dralero.fitplus.R;

public class TextAndButtonPopup extends TextPopup
{
    Button button;

    public TextAndButtonPopup(View rootView)
    {
        super(rootView);
        // The separator and button are made VISIBLE here; only popups built through this
        // constructor show them.
        rootView.findViewById(R.id.layout_text_and_button_popup_separator).setVisibility(View.VISIBLE);
        this.button = (Button)  rootView.findViewById(R.id.layout_text_and_button_popup_button);
        this.button.setVisibility(View.VISIBLE);
    }
}
