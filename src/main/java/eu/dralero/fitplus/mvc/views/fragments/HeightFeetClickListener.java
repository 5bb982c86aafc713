/*
 * On tap, opens a number picker on the owning UserFragment's fragment manager with the decimal and
 * plus/minus setters chained, target that fragment and reference 2, and shows it through b().
 */
package eu.dralero.fitplus.mvc.views.fragments;

import android.view.View;

import com.codetroopers.betterpickers.numberpicker.NumberPickerBuilder;

final class HeightFeetClickListener implements View.OnClickListener {
    final UserFragment owner;
    HeightFeetClickListener(UserFragment parent) {owner = parent;}
    @Override
    public final void onClick(View view) {
        NumberPickerBuilder builder = new NumberPickerBuilder();
        builder.manager = owner.mFragmentManager;
        NumberPickerBuilder picker = builder.setStyleResId().setDecimalVisibility()
                .setPlusMinusVisibility();
        picker.targetFragment = owner;
        picker.mReference = 2;
        picker.b().show();
    }
}
