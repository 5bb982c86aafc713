/*
 * Stores the widget's display data type as an int under widgetDisplayDataType, read as 1 when the
 * key is absent; before load the field is 0.
 */
package eu.dralero.fitplus.mvc.prefs.store;

import android.content.SharedPreferences;

import eu.dralero.fitplus.mvc.prefs.base.PreferenceGroup;

public final class WidgetPreferences extends PreferenceGroup {
    public int displayDataType;

    @Override
    public final void readFrom(SharedPreferences prefs) {
        this.displayDataType = prefs.getInt("widgetDisplayDataType", 1);
    }

    @Override
    public final void writeTo(SharedPreferences.Editor editor) {
        editor.putInt("widgetDisplayDataType", this.displayDataType);
    }
}
