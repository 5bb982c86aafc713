/*
 * On tap, opens a number picker on the owning UserFragment's fragment manager, with that fragment
 * as target and reference 1, unlike the 2, 3 and 4 of the feet, inch and weight pickers sharing
 * that target.
 */
package eu.dralero.fitplus.mvc.views.fragments;

import android.view.View;

import com.codetroopers.betterpickers.numberpicker.NumberPickerBuilder;

final class HeightCmClickListener implements View.OnClickListener {
    final UserFragment owner;
    HeightCmClickListener(UserFragment parent) {owner = parent;}
    @Override
    public final void onClick(View view) {
        NumberPickerBuilder builder = new NumberPickerBuilder();
        builder.manager = owner.mFragmentManager;
        NumberPickerBuilder picker = builder.setStyleResId().setPlusMinusVisibility();
        picker.targetFragment = owner;
        picker.mReference = 1;
        picker.show();
    }
}
