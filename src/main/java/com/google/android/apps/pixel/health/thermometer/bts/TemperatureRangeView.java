/*
 * Inflates one row of the range legend and fills it from two styled attributes. The first is a
 * guide index that picks the icon tint and title; the second is a Fahrenheit temperature shown
 * with the Fahrenheit string. The public temperatureText and temperature fields let
 * AgeRangePreference rewrite the text in Celsius through fahrenheitToCelsius.
 */
package com.google.android.apps.pixel.health.thermometer.bts;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AttrIds;

/**
 * A view to render a temperature range with its legend and guide image.
 */
public class TemperatureRangeView extends LinearLayout {

  public final TextView temperatureText;
  /**
   * Fahrenheit value from the layout, or NaN when the attribute is absent.
   */
  public final float temperature;

  public TemperatureRangeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.bts_temperature_range, this);

    // Attributes are read by their index in AttrIds.attrIds. The TypedArray is recycled in the
    // finally block even if a lookup throws.
    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AttrIds.attrIds, 0, 0);

    try {
      // Index 0 defaults to 3, which falls to the default branch below.
      int guide = a.getInteger(0, 3);
      temperature = a.getFloat(1, Float.NaN);

      ImageView icon = findViewById(R.id.range_guide_icon);
      TextView rangeTitle = findViewById(R.id.range_title);
      temperatureText = findViewById(R.id.temperature_value);
      temperatureText.setText(
          getResources().getString(R.string.temperature_fahrenheit, temperature));
      temperatureText.setContentDescription(
          getResources().getString(R.string.temperature_fahrenheit_content_description,
              temperature));

      switch (guide) {
        case 0:
          icon.setColorFilter(
              getResources().getColor(R.color.temperature_extreme_fever_guide, context.getTheme()));
          rangeTitle.setText(getResources().getString(R.string.extreme_fever));
          break;
        case 1:
          icon.setColorFilter(
              getResources().getColor(R.color.temperature_fever_guide, context.getTheme()));
          rangeTitle.setText(getResources().getString(R.string.fever));
          break;
        case 2:
          icon.setColorFilter(
              getResources().getColor(R.color.temperature_check_guide, context.getTheme()));
          rangeTitle.setText(getResources().getString(R.string.check));
          break;
        // Any guide other than 0, 1 or 2 uses the hyperthermia tint and blanks both the title and
        // the temperature text.
        default:
          icon.setColorFilter(
              getResources().getColor(R.color.temperature_possible_hyperthermia_guide,
              context.getTheme()));
          rangeTitle.setText("");
          temperatureText.setText("");
          break;
      }
    } finally {
      a.recycle();
    }
  }

  public static float fahrenheitToCelsius(float fahrenheit) {
    if (Float.isNaN(fahrenheit)) {
      return Float.NaN;
    }

    // For example, 100.4 gives 68.4 / 1.8 = 38.0.
    return (fahrenheit - 32.0F) / 1.8F;
  }
}
