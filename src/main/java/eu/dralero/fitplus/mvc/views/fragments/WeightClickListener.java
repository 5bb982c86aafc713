/*
 * On tap, opens a number picker on the owning UserFragment's fragment manager with reference 4,
 * target that fragment; unlike the feet and inch pickers it has no decimal setter and no b() call.
 */
package eu.dralero.fitplus.mvc.views.fragments;

import android.view.View;

import com.codetroopers.betterpickers.numberpicker.NumberPickerBuilder;

final class WeightClickListener implements View.OnClickListener {
    final UserFragment owner;
    WeightClickListener(UserFragment parent) {owner = parent;}
    @Override
    public final void onClick(View view) {
        NumberPickerBuilder builder = new NumberPickerBuilder();
        builder.manager = owner.mFragmentManager;
        NumberPickerBuilder picker = builder.setStyleResId().setPlusMinusVisibility();
        picker.targetFragment = owner;
        picker.mReference = 4;
        picker.show();
    }
}
