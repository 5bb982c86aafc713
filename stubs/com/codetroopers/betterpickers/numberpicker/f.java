// Stand-in for betterpickers' NumberPickerDialogHandler (obfuscated name).
package com.codetroopers.betterpickers.numberpicker;

public interface f {
    /** Called on OK with the reference, the number as int and the full number. */
    void a(int reference, int number, double decimal);
}
