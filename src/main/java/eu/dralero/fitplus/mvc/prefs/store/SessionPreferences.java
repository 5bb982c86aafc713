/*
 * Stores one flag, sessionCompleteNotification, under the key of the same name; it is false both
 * as the field default and when the key is absent.
 */
package eu.dralero.fitplus.mvc.prefs.store;

import android.content.SharedPreferences;

import eu.dralero.fitplus.mvc.prefs.base.PreferenceGroup;

public final class SessionPreferences extends PreferenceGroup {
    public boolean sessionCompleteNotification = false;

    @Override
    public final void readFrom(SharedPreferences prefs) {
        this.sessionCompleteNotification = prefs.getBoolean("sessionCompleteNotification", false);
    }

    @Override
    public final void writeTo(SharedPreferences.Editor editor) {
        editor.putBoolean("sessionCompleteNotification", this.sessionCompleteNotification);
    }
}
