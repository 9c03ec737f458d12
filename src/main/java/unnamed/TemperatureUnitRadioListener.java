/*
 * Saves the chosen temperature unit to the preference's shared preferences when the Celsius or
 * Fahrenheit button is checked.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.google.android.apps.pixel.health.thermometer.bts.TemperatureUnitPreference;

/** Listens on change for temperature unit selection. */
public final class TemperatureUnitRadioListener implements RadioGroup.OnCheckedChangeListener {

  public final TemperatureUnitPreference preference;

  public TemperatureUnitRadioListener(TemperatureUnitPreference preference) {
    this.preference = preference;
  }

  @Override
  public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    // The stored value is the unit's resource string under bts_result_unit; any other id,
    // including -1 when the group is cleared, leaves the saved unit unchanged.
    if (checkedId == R.id.radio_unit_celsius) {
      // apply() writes asynchronously, so the callback returns without waiting for disk.
      preference.preferences
          .edit()
          .putString(
              "bts_result_unit",
              preference.getContext().getString(R.string.bts_result_unit_celsius))
          .apply();
    } else if (checkedId == R.id.radio_unit_fahrenheit) {
      preference.preferences
          .edit()
          .putString(
              "bts_result_unit",
              preference.getContext().getString(R.string.bts_result_unit_fahrenheit))
          .apply();
    }
  }
}
