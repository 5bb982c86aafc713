/*
 * Text-only popup announcing a new version, with its title and body built from string resources.
 */
package eu.dralero.fitplus.mvc.views.overview.popup;

import android.content.res.Resources;
import android.view.View;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.AppContext;

public final class NewVersionPopup extends TextPopup
{
    public NewVersionPopup(View rootView)
    {
        super(rootView);
        Resources r = AppContext.getResources();
        // The body is the intro, a space, the version name, a blank line, then the main text, for
        // example "intro 2.0\n\nmain".
        showTitleAndText(r.getString(R.string.new_version_title),
                         r.getString(R.string.new_version_intro) + " " + r.getString(R.string.version_name) + "\n\n" + r.getString(R.string.new_version_main_text));
    }
}
