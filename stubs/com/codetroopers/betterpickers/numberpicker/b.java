// Stand-in for betterpickers' NumberPickerBuilder (obfuscated name; builder and picker are one
// class here): an AlertDialog with an EditText where the number is typed.
package com.codetroopers.betterpickers.numberpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.app.FragmentManager;
import android.text.InputType;
import android.widget.EditText;

public class b {

    /** Fragment manager whose activity shows the dialog. */
    public FragmentManager a;

    /** Result handler. */
    public f b;

    /** Reference passed back to the handler. */
    public int c_3;

    private boolean decimalAllowed = true;

    public b() {
    }

    /** A setting the project makes; nothing to do here. */
    public b a() {
        return this;
    }

    /** A setting the project makes; nothing to do here. */
    public b b() {
        return this;
    }

    /** A setting the project makes; nothing to do here. */
    public b c() {
        return this;
    }

    /** Whole numbers only. */
    public b d() {
        decimalAllowed = false;
        return this;
    }

    /** Shows the dialog; OK hands the typed number to the handler. */
    public void e() {
        if (a == null) {
            throw new IllegalStateException("No fragment manager set");
        }
        Activity activity = a.getActivity();
        final EditText input = new EditText(activity);
        int type = InputType.TYPE_CLASS_NUMBER;
        if (decimalAllowed) {
            type |= InputType.TYPE_NUMBER_FLAG_DECIMAL;
        }
        input.setInputType(type);
        new AlertDialog.Builder(activity)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onOk(input.getText()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void onOk(CharSequence text) {
        double value;
        try {
            value = Double.parseDouble(text.toString().trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return;
        }
        if (!decimalAllowed) {
            value = Math.floor(value);
        }
        if (b != null) {
            b.a(c_3, (int) value, value);
        }
    }
}
