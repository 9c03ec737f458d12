/*
 * Shows the result guide settings fragment once the base onCreate has run injection; the saved
 * state goes to showSettingsPage along with the new fragment.
 */
package com.google.android.apps.pixel.health.thermometer.bts;

import android.os.Bundle;

import unnamed.InjectableComponentActivity;
import unnamed.ResultGuideSettingsFragment;

/** Hosts the result guide settings page, with an up button that closes it. */
public final class ResultGuideActivity extends InjectableComponentActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    showSettingsPage(savedInstanceState, new ResultGuideSettingsFragment());
  }
}
