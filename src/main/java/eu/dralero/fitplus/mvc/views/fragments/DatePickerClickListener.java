/*
 * Opens a new date picker dialog on each click, shown through the owning user fragment's fragment
 * manager under the tag DatePicker.
 */
package eu.dralero.fitplus.mvc.views.fragments;

import android.view.View;

import eu.dralero.fitplus.mvc.views.dialogs.date.DatePickerFragment;

final class DatePickerClickListener implements View.OnClickListener {
    final UserFragment owner;
    DatePickerClickListener(UserFragment parent) {owner = parent;}
    @Override
    public final void onClick(View view) {
        new DatePickerFragment().show(owner.mFragmentManager, "DatePicker");
    }
}
