/*
 * Base for a set of stored preferences: save hands an editor from PrefsRepository to writeTo and
 * commits it synchronously, and load passes the stored preferences to readFrom.
 */
package eu.dralero.fitplus.mvc.prefs.base;

import android.content.SharedPreferences;

import eu.dralero.util.prefs.PrefsRepository;
import eu.dralero.fitplus.mvc.app.AppContext;

public abstract class PreferenceGroup {
    public void save() {
        SharedPreferences.Editor editor = PrefsRepository.getEditor(AppContext.getApplicationContext());
        this.writeTo(editor);
        editor.commit();
    }

    public final void load() {
        this.readFrom(PrefsRepository.getPreferences(AppContext.getApplicationContext()));
    }

    public abstract void writeTo(SharedPreferences.Editor editor);

    public abstract void readFrom(SharedPreferences prefs);
}
