/*
 * Popup that shows a title and a body text in views found under rootView. Subclass constructors
 * call showTitleAndText after super. bind is final and empty.
 */
package eu.dralero.fitplus.mvc.views.overview.popup;

import android.view.View;
import android.widget.TextView;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.views.navigation.NavigationManager;

public class TextPopup extends PopupBase
{
    View rootView = null;

    public TextPopup(View rootView)
    {
        this.rootView = rootView;
    }

    @Override
    public final void bind(final NavigationManager nm)
    {

    }

    /**
     * Each call looks up the title and text1 views again, and rootView must already be set by the
     * constructor.
     */
    protected final void showTitleAndText(String title, String text)
    {
        TextView t = (TextView) this.rootView.findViewById(R.id.layout_text_and_button_popup_title);
        t.setText(title);
        t = (TextView) this.rootView.findViewById(R.id.layout_text_and_button_popup_text1);
        t.setText(text);
    }
}
