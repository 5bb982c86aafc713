/*
 * On each click, passes the switch's checked state to the static UserFragment.setSynchronized; the
 * clicked view must be a SwitchCompat or the cast fails.
 */
package eu.dralero.fitplus.mvc.views.fragments;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

final class SwitchClickListener implements View.OnClickListener {
    final UserFragment owner;
    SwitchClickListener(UserFragment parent) {owner = parent;}
    @Override
    public final void onClick(View view) {
        UserFragment.setSynchronized(((SwitchCompat) view).isChecked());
    }
}
