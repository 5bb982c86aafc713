package eu.dralero.fitplus.mvc.views.fragments;

import android.view.View;

import com.codetroopers.betterpickers.numberpicker.b;

final class NumberPicker4ClickListener implements View.OnClickListener {
    final UserFragment owner;
    NumberPicker4ClickListener(UserFragment parent) {owner = parent;}
    @Override
    public final void onClick(View view) {
        b builder = new b();
        builder.a = owner.mFragmentManager;
        b picker = builder.a().c();
        picker.b = owner;
        picker.c_3 = 4;
        picker.e();
    }
}
