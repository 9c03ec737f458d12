/*
 * A two-state preference rendered as a MainSwitchBar, kept in sync in both directions. Binding
 * finds the bar, pushes the stored title and checked state into it, and registers this preference
 * as a bar listener. A toggle on the bar then arrives in onSwitchChanged and is stored through the
 * base class. setTitle and setChecked forward to the bar once one has been bound.
 */
package com.android.settingslib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.PreferenceViewHolder;
import androidx.preference.TwoStatePreference;

import java.util.ArrayList;
import java.util.List;

import unnamed.SwitchChangeListener;
import unnamed.ScreenClickListener;

public class MainSwitchPreference extends TwoStatePreference implements SwitchChangeListener {

  /**
   * Null until the first bind; setTitle and setChecked skip the bar until then.
   */
  public MainSwitchBar switchBar;

  private final List<SwitchChangeListener> listeners = new ArrayList<>();

  public MainSwitchPreference(Context context) {
    super(context);
    init(context, null);
  }

  public MainSwitchPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public MainSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  public MainSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    setLayoutResource(R.layout.settingslib_main_switch_layout);
    // The preference is its own listener, so binding registers it on the bar to receive toggles.
    listeners.add(this);
    if (attrs != null) {
      final TypedArray a = context.obtainStyledAttributes(attrs,
          androidx.preference.R.styleable.Preference, 0, 0);
      final CharSequence switchTitle =
          a.getText(androidx.preference.R.styleable.Preference_android_title);
      setTitle(switchTitle);
      // Icon space stays reserved unless the XML sets android:iconSpaceReserved to false.
      final boolean iconSpaceReserved = a.getBoolean(
          androidx.preference.R.styleable.Preference_android_iconSpaceReserved,
          true /* defaultValue */);
      setIconSpaceReserved(iconSpaceReserved);
      a.recycle();
    }
  }

  @Override
  public final void setTitle(CharSequence title) {
    super.setTitle(title);
    if (switchBar != null) {
      switchBar.setTitle(title);
    }
  }

  @Override
  public final void onBindViewHolder(PreferenceViewHolder holder) {
    super.onBindViewHolder(holder);
    holder.setDividerAllowedAbove(false);
    holder.setDividerAllowedBelow(false);

    switchBar = (MainSwitchBar) holder.findViewById(R.id.settingslib_main_switch_bar);
    switchBar.setOnClickListener(new ScreenClickListener(this, 4, null));
    setIconSpaceReserved(isIconSpaceReserved());
    // Pushes the persisted state into the newly bound bar through the override below.
    setChecked(isChecked());

    if (switchBar != null) {
      switchBar.setTitle(getTitle());
      switchBar.setVisibility(View.VISIBLE);
      switchBar.switchWidget.setOnCheckedChangeListener(switchBar);
    }

    // The bar's contains check keeps a rebind to the same bar from adding this listener twice.
    for (SwitchChangeListener listener : listeners) {
      switchBar.addOnCheckedChangeListener(listener);
    }
  }

  @Override
  public final void onSwitchChanged(boolean isChecked) {
    // Calls super.setChecked rather than setChecked, so the bar is not written back with the state
    // it just reported.
    super.setChecked(isChecked);
  }

  @Override
  public final void setChecked(boolean isChecked) {
    super.setChecked(isChecked);

    // Writes to the bar only when it differs, so a bar already showing the value is not set again.
    if (switchBar != null && switchBar.isChecked() != isChecked) {
      switchBar.setChecked(isChecked);
    }
  }
}
