package eu.dralero.fitplus.mvc.views.fragments;

import android.view.View;

import com.codetroopers.betterpickers.numberpicker.b;

final class NumberPickerClickListener implements View.OnClickListener {
    final UserFragment owner;
    NumberPickerClickListener(UserFragment parent) {owner = parent;}
    @Override
    public final void onClick(View view) {
        b builder = new b();
        builder.a = owner.mFragmentManager;
        b picker = builder.a().c();
        picker.b = owner;
        picker.c_3 = 1;
        picker.e();
    }
}
