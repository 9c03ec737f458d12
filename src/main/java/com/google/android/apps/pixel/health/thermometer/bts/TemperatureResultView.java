package com.google.android.apps.pixel.health.thermometer.bts;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.BtsUtils;
import unnamed.ResultColors;
import unnamed.ResultGuideSettingsFragment;

/**
 * A dedicated view to render a temperature reading to the user.
 */
public final class TemperatureResultView extends AppCompatTextView {
  /**
   *
   * @param context The context object.
   * @param attrs A set of initial attributes.
   */
  public TemperatureResultView (Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   *
   * @param rawResult the measured value for display.
   * @param resultUnit 1 to display in Fahrenheit, otherwise in Celsius.
   * @param useFeverColor whether the ring takes the color of the fever level.
   * @param groupId age group ID used to look up the fever level.
   * @param ringStyle 1 for a thin ring, otherwise a thick one.
   */
  public final void updateResult(float rawResult, int resultUnit, boolean useFeverColor,
      int groupId, int ringStyle) {
    // rawResult is Celsius. Unit 1 converts it to Fahrenheit before rounding to a tenth, for
    // example 38.0 becomes 100.4. Any other unit shows the Celsius value rounded.
    switch (resultUnit) {
      case 1:
        float fahrenheit = BtsUtils.roundToTenth(BtsUtils.celsiusToFahrenheit(rawResult));
        setText(getResources().getString(R.string.temperature_fahrenheit, fahrenheit));
        setContentDescription(
            getResources().getString(R.string.temperature_fahrenheit_content_description,
            fahrenheit));
        break;
      default:
        float celsius = BtsUtils.roundToTenth(rawResult);
        setText(getResources().getString(R.string.temperature_celsius, celsius));
        setContentDescription(
            getResources().getString(R.string.temperature_celsius_content_description,
            celsius));
    }
    // Announced after text and description so both carry the same unit.
    announceForAccessibility(getText());

    // Widths are in dp. Density is truncated to an int before scaling, so at density 2.625 a 12 dp
    // ring is 24 px, not 31.
    final int strokeWidth = ringStyle == 1 ? 2 : 12;
    int density = (int) getResources().getDisplayMetrics().density;

    int strokeWidthInPixels = strokeWidth * density;
    int strokeColorInt;

    GradientDrawable gDrawable = new GradientDrawable();
    gDrawable.setShape(GradientDrawable.OVAL);

    // With the flag, the ring color follows the fever level for rawResult and groupId: 0 is
    // hyperthermia, 1 extreme fever, 2 fever, anything else check. Only textColor of each pair is
    // used. Without the flag the ring is always the hyperthermia color.
    if (useFeverColor) {

      int feverLevel = ResultGuideSettingsFragment.getFeverLevel(rawResult, groupId);
      if (feverLevel == 0) {
        ResultColors btsColor = ResultColors.of(
            getResources().getColor(R.color.black_with_opacity),
            getResources().getColor(R.color.temperature_possible_hyperthermia_guide));

        strokeColorInt = btsColor.textColor;
      } else if (feverLevel == 1) {
        ResultColors btsColor = ResultColors.of(
            getResources().getColor(R.color.white_with_slight_transparency),
            getResources().getColor(R.color.temperature_extreme_fever_guide));
        strokeColorInt = btsColor.textColor;
      } else if (feverLevel == 2) {
        ResultColors btsColor = ResultColors.of(
            getResources().getColor(R.color.white_with_transparency),
            getResources().getColor(R.color.temperature_fever_guide));
        strokeColorInt = btsColor.textColor;
      } else {
        ResultColors btsColor = ResultColors.of(
            getResources().getColor(R.color.white_blueish),
            getResources().getColor(R.color.temperature_check_guide));
        strokeColorInt = btsColor.textColor;
      }
      gDrawable.setStroke(strokeWidthInPixels, strokeColorInt);
    } else {
      strokeColorInt = getResources().getColor(R.color.temperature_possible_hyperthermia_guide);

      gDrawable.setStroke(strokeWidthInPixels, strokeColorInt);
    }
    setBackground(gDrawable);
  }
}
