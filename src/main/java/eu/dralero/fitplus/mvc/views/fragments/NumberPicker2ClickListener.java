package eu.dralero.fitplus.mvc.views.fragments;

import android.view.View;

import com.codetroopers.betterpickers.numberpicker.b;

final class NumberPicker2ClickListener implements View.OnClickListener {
    final UserFragment owner;
    NumberPicker2ClickListener(UserFragment parent) {owner = parent;}
    @Override
    public final void onClick(View view) {
        b builder = new b();
        builder.a = owner.mFragmentManager;
        b picker = builder.a().d().c();
        picker.b = owner;
        picker.c_3 = 2;
        picker.b().e();
    }
}
