/*
 * String helpers that lowercase a leading letter and print floats without a trailing .0.
 */
package eu.dralero.b.a.text;

/**
 * Common helpers for texts
 */
public final class TextUtils {

    public static String decapitalize(String text) {
        // Text must be non-empty, or substring(0, 1) throws.
        return text.substring(0, 1).toLowerCase() + text.substring(1);
    }

    public static String formatNumber(float value) {
        // A float equal to its int cast prints as an integer, so 3.0f gives "3" but 2.5f gives
        // "2.5".
        if (value == (int) value) {
            return String.format("%d", (int) value);
        } else {
            return String.format("%s", value);
        }
    }
}
