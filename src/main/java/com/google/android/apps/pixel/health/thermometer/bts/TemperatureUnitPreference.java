/*
 * Shows a Celsius/Fahrenheit radio group bound to "bts_result_unit" in the default shared
 * preferences. Each bind attaches TemperatureUnitRadioListener and checks the button that matches
 * the stored value.
 */
package com.google.android.apps.pixel.health.thermometer.bts;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceViewHolder;

import java.util.Objects;

import unnamed.TemperatureUnitRadioListener;

/**
 * A custom {@link Preference} for rendering and handling the unit selector.
 */
public class TemperatureUnitPreference extends Preference {

  public final SharedPreferences preferences;
  RadioGroup unitRadioGroup;

  public TemperatureUnitPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setLayoutResource(R.layout.bts_preference_temperature_unit);
    preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
  }

  @Override
  public final void onBindViewHolder(PreferenceViewHolder holder) {
    // The layout must contain the radio group; otherwise requireNonNull throws.
    unitRadioGroup = (RadioGroup) Objects.requireNonNull(
        holder.findViewById(R.id.temperature_unit_radio_group));
    // Attached before the check below, so RadioGroup calls it whenever that check changes the
    // selected button.
    unitRadioGroup.setOnCheckedChangeListener(new TemperatureUnitRadioListener(this));

    // Get selected unit preference and initialize radio selection state.
    String selectedUnit = preferences.getString("bts_result_unit", getContext().getString(R.string.bts_result_unit_fahrenheit));

    // Any value other than the Celsius string, including an unset key, selects Fahrenheit.
    if (selectedUnit.equals(getContext().getString(R.string.bts_result_unit_celsius))) {
      unitRadioGroup.check(R.id.radio_unit_celsius);
    } else {
      unitRadioGroup.check(R.id.radio_unit_fahrenheit);
    }
  }
}
