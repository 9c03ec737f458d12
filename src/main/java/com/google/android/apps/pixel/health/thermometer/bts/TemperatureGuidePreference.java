package com.google.android.apps.pixel.health.thermometer.bts;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.AndroidRuntimeException;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.preference.SwitchPreference;

import unnamed.ActivityStarter;
import unnamed.ClickDispatcher;
import unnamed.avu;
import unnamed.avx;

/**
 * A switch preference for the result guide toggle.
 */
public final class TemperatureGuidePreference extends SwitchPreference {

  public TemperatureGuidePreference(Context context) {
    super(context, null);
  }

  public TemperatureGuidePreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TemperatureGuidePreference(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public TemperatureGuidePreference(Context context, AttributeSet attrs, int defStyle,
      int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
  }

  /**
   * Starting from a context that is not an activity without FLAG_ACTIVITY_NEW_TASK throws
   * AndroidRuntimeException. The retry adds that flag.
   */
  public final void openResultGuide() {
    Intent intent = new Intent(j, ResultGuideActivity.class);
    try {
      ActivityStarter.start(j, intent);
    } catch (AndroidRuntimeException e) {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      ActivityStarter.start(j, intent);
    }
  }

  @Override
  public final void a(avx holder) {
    super.a(holder);
    TextView title = (TextView) holder.C(android.R.id.title);
    ViewParent vp = title.getParent();
    // With no ViewGroup parent, no click handler or hint is attached and nothing is saved.
    if (!(vp instanceof ViewGroup)) {
      return;
    }
    ViewGroup parent = (ViewGroup) vp;

    parent.setOnClickListener(new ClickDispatcher(this, 3));
    LayoutInflater inflater = LayoutInflater.from(j);
    inflater.inflate(R.layout.bts_preference_hint, parent);

    SharedPreferences prefs = avu.c(j);
    // Writes field a under "result_guide_toggle" on every bind. BTSActivity listens to that key
    // and pushes it into the view model.
    prefs.edit().putBoolean("result_guide_toggle", a).apply();
  }
}
