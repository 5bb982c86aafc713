// Stand-in for betterpickers' NumberPickerDialogFragment; only its handler interface is used here.
package com.codetroopers.betterpickers.numberpicker;

public class NumberPickerDialogFragment {

    /** Gets the number set in the picker. */
    public interface NumberPickerDialogHandler {
        /** Called on OK with the reference, the number as int and the full number. */
        void onDialogNumberSet(int reference, int number, double decimal);
    }
}
