package eu.dralero.fitplus.mvc.views.fragments;

import android.view.View;

import com.codetroopers.betterpickers.numberpicker.b;

final class NumberPicker3ClickListener implements View.OnClickListener {
    final UserFragment owner;
    NumberPicker3ClickListener(UserFragment parent) {owner = parent;}
    @Override
    public final void onClick(View view) {
        b builder = new b();
        builder.a = owner.mFragmentManager;
        b picker = builder.a().d().c();
        picker.b = owner;
        picker.c_3 = 3;
        picker.b().e();
    }
}
