// Stand-in for betterpickers' NumberPickerBuilder: an AlertDialog with an EditText where the
// number is typed.
package com.codetroopers.betterpickers.numberpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.app.FragmentManager;
import android.text.InputType;
import android.widget.EditText;

public class NumberPickerBuilder {

    /** Fragment manager whose activity shows the dialog. */
    public FragmentManager manager;

    /** Fragment that gets the number, as its handler. */
    public NumberPickerDialogFragment.NumberPickerDialogHandler targetFragment;

    /** Reference passed back to the handler. */
    public int mReference;

    private boolean decimalAllowed = true;

    public NumberPickerBuilder() {
    }

    /** The dialog's style; nothing to do here. */
    public NumberPickerBuilder setStyleResId() {
        return this;
    }

    /** A setting the project makes; nothing to do here. */
    public NumberPickerBuilder b() {
        return this;
    }

    /** The +/- key's visibility; nothing to do here. */
    public NumberPickerBuilder setPlusMinusVisibility() {
        return this;
    }

    /** Hides the decimal key: whole numbers only. */
    public NumberPickerBuilder setDecimalVisibility() {
        decimalAllowed = false;
        return this;
    }

    /** Shows the dialog; OK hands the typed number to the handler. */
    public void show() {
        if (manager == null) {
            throw new IllegalStateException("No fragment manager set");
        }
        Activity activity = manager.getActivity();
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
        if (targetFragment != null) {
            targetFragment.onDialogNumberSet(mReference, (int) value, value);
        }
    }
}
