/*
 * Lazily creates one SharedPreferences and one Editor and caches them in static fields, so every
 * caller in the process shares the same instances. The Context passed in is used only by the first
 * call that finds the cache null.
 */
package eu.dralero.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsRepository
{
  /*
   * Use for these shared preferences the mode "PRIVATE" to ensure that others {@link android.app.Application} cannot access
   * this ones.
   */
  protected static SharedPreferences        preferences = null;
  protected static SharedPreferences.Editor editor      = null;

  public static SharedPreferences getPreferences (Context context)
  {
    if (preferences == null)
    {
      initPreferences(context);
    }
    return preferences;
  }

  public static SharedPreferences.Editor getEditor (Context context)
  {
    if (editor == null)
    {
      if (preferences == null)
      {
        initPreferences(context);
      }
      // The editor is created once and reused, so edits from different callers collect in the same
      // Editor until one of them commits or applies it.
      editor = preferences.edit();
    }
    return editor;
  }

  private static void initPreferences(Context context)
  {
    // The preferences file name is fixed here. The mode is MODE_MULTI_PROCESS combined by bitwise
    // OR with MODE_PRIVATE.
    preferences = context.getSharedPreferences("eu.dralero.utilities.MyPrefsRepository", Context.MODE_MULTI_PROCESS
        | Context.MODE_PRIVATE);
  }
}
