/*
 * A switch preference that does three things on each bind. It puts a click listener on the title's
 * parent, inflates one hint view, and writes the switch state to "result_guide_toggle" in the
 * default shared preferences. openResultGuide starts ResultGuideActivity from the preference's
 * context.
 */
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

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreference;

import unnamed.ClickDispatcher;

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
   * Starting an activity from a context that is not an activity throws AndroidRuntimeException
   * unless FLAG_ACTIVITY_NEW_TASK is set. The launch is therefore retried once with that flag, and
   * a second failure propagates.
   */
  public final void openResultGuide() {
    Intent intent = new Intent(getContext(), ResultGuideActivity.class);
    try {
      ContextCompat.startActivity(getContext(), intent, null);
    } catch (AndroidRuntimeException e) {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      ContextCompat.startActivity(getContext(), intent, null);
    }
  }

  @Override
  public final void onBindViewHolder(PreferenceViewHolder holder) {
    super.onBindViewHolder(holder);
    // The switch layout must provide android.R.id.title; a missing view fails on getParent.
    TextView title = (TextView) holder.findViewById(android.R.id.title);
    ViewParent vp = title.getParent();
    // If the title has no ViewGroup parent, the bind stops here, with no click listener, no hint
    // and no preference write.
    if (!(vp instanceof ViewGroup)) {
      return;
    }
    ViewGroup parent = (ViewGroup) vp;

    // The whole title row, not only the switch, sends clicks through ClickDispatcher.
    parent.setOnClickListener(new ClickDispatcher(this, 3));
    // A recycled row already holds the hint from an earlier bind.
    if (parent.findViewById(R.id.bts_preference_hint) == null) {
      LayoutInflater inflater = LayoutInflater.from(getContext());
      inflater.inflate(R.layout.bts_preference_hint, parent);
    }

    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
    // Writes the checked state under "result_guide_toggle" on every bind. BTSActivity listens to
    // that key and pushes it into the view model.
    prefs.edit().putBoolean("result_guide_toggle", isChecked()).apply();
  }
}
