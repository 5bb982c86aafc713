/*
 * Text-only popup that shows a title and a message about inserting data into Google Fit, both from
 * string resources.
 */
package eu.dralero.fitplus.mvc.views.overview.popup;

import android.content.res.Resources;
import android.view.View;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.AppContext;

public final class UploadProgressPopup extends TextPopup
{
    public UploadProgressPopup(View rootView)
    {
        super(rootView);
        final Resources r = AppContext.getResources();
        showTitleAndText(r.getString(R.string.popup_upload_pb_title),r.getString(R.string.pb_inserting_data_googlefit));
    }
}
