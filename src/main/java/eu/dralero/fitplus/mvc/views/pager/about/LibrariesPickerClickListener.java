package eu.dralero.fitplus.mvc.views.pager.about;

import android.app.AlertDialog;
import android.view.View;

import eu.dralero.fitplus.R;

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
        new AlertDialog.Builder(v.getContext())
                .setTitle(R.string.about_tab_name_2)
                .setItems(R.array.about_libraries, null)
                .show();
    }
}
