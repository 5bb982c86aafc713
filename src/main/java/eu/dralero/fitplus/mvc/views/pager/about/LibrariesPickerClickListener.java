package eu.dralero.fitplus.mvc.views.pager.about;

import android.app.AlertDialog;
import android.view.View;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.AppContext;

/**
 * Lists the libraries the app uses.
 */
final class LibrariesPickerClickListener implements View.OnClickListener {

    final AboutPagerAdapter adapter;

    LibrariesPickerClickListener(AboutPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is built on the activity kept in AppContext, since a dialog window needs an
        // activity context; the null listener leaves the rows with no action of their own.
        new AlertDialog.Builder(AppContext.activity)
                .setTitle(R.string.about_tab_name_2)
                .setItems(R.array.about_libraries, null)
                .show();
    }
}
