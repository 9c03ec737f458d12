/*
 * Shows the temperature ranges of a settings screen in the unit the user picked. On each bind,
 * onBindViewHolder reads "bts_result_unit" from the default shared preferences, falling back to
 * the Fahrenheit string when it is unset. It then sets the title with the metric or imperial word.
 * Finally it walks the range list with applyUnitToRangeViews, which rewrites the text and spoken
 * description of each TemperatureRangeView it finds from the Fahrenheit value that view holds.
 */
package com.google.android.apps.pixel.health.thermometer.bts;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceViewHolder;

/**
 * A custom {@link Preference} that shows the temperature ranges in the selected unit.
 */
public class AgeRangePreference extends Preference {

  /**
   * Depth-first walk of vg. TemperatureRangeView is itself a LinearLayout, so it is kept out of
   * the recursion and handled as a leaf, and its own children are never searched.
   */
  private static void applyUnitToRangeViews(ViewGroup vg, boolean useCelsius) {
    for (int i = 0; i < vg.getChildCount(); i++) {
      View v = vg.getChildAt(i);
      if (v instanceof ViewGroup && !(v instanceof TemperatureRangeView)) {
        applyUnitToRangeViews((ViewGroup) v, useCelsius);
      } else if (v instanceof TemperatureRangeView) {
        TemperatureRangeView trv = (TemperatureRangeView) v;
        // A view built without a temperature attribute holds NaN and keeps the text it was
        // inflated with.
        if (Float.isNaN(trv.temperature)) {
          continue;
        }
        if (useCelsius) {
          // Stored values are Fahrenheit, so Celsius is derived here; for example, 100.4 becomes
          // 38.0.
          trv.temperatureText.setText(
              trv.getResources().getString(
                  R.string.temperature_celsius, TemperatureRangeView.fahrenheitToCelsius(
                      trv.temperature)));
          trv.temperatureText.setContentDescription(
              trv.getResources().getString(
                  R.string.temperature_celsius_content_description,
                  TemperatureRangeView.fahrenheitToCelsius(trv.temperature)));
        } else {
          trv.temperatureText.setText(trv.getResources().getString(
              R.string.temperature_fahrenheit, trv.temperature));
          trv.temperatureText.setContentDescription(trv.getResources().getString(
              R.string.temperature_fahrenheit_content_description, trv.temperature));
        }
        // Each rewritten view announces its new text, so one bind speaks once per range view that
        // has a temperature.
        trv.temperatureText.announceForAccessibility(trv.temperatureText.getText());
      }
    }
  }

  public AgeRangePreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setLayoutResource(R.layout.bts_preference);
  }

  @Override
  public final void onBindViewHolder(PreferenceViewHolder holder) {
    Context context = getContext();
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    String celsius = context.getString(R.string.bts_result_unit_celsius);
    boolean metricUnit =
        celsius.equals(pref.getString("bts_result_unit",
            context.getString(R.string.bts_result_unit_fahrenheit)));

    TextView title = (TextView) holder.findViewById(R.id.bts_preference_title);
    if (title != null) {
      if (metricUnit) {
        title.setText(String.format(
            getContext().getString(R.string.bts_guide_temperature_title),
            getContext().getString(R.string.bts_guide_temperature_title_metric)));
      } else {
        title.setText(String.format(
            getContext().getString(R.string.bts_guide_temperature_title),
            getContext().getString(R.string.bts_guide_temperature_title_imperial)));
      }
    }

    // The layout must contain temperature_range_list; without it, null reaches getChildCount in
    // the walk.
    LinearLayout rangeList = (LinearLayout) holder.findViewById(R.id.temperature_range_list);
    applyUnitToRangeViews(rangeList, metricUnit);
  }
}
