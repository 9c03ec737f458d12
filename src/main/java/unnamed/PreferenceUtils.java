/*
 * Static helper that returns the default SharedPreferences for the activity it is given.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/** The app's default shared preferences. */
public final class PreferenceUtils {
  /**
   * Private so the class is never instantiated.
   */
  private PreferenceUtils() {}

  public static SharedPreferences getPreferences(Activity activity) {
    return PreferenceManager.getDefaultSharedPreferences(activity);
  }
}
