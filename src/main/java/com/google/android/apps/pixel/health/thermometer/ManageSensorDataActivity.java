/*
 * Shows the manage-sensor-data settings fragment in an activity that the shared component base
 * injects, then sets the page title from a string resource.
 */
package com.google.android.apps.pixel.health.thermometer;

import android.os.Bundle;

import unnamed.InjectableComponentActivity;
import unnamed.ManageSensorDataFragment;

/**
 * Hosts the manage-sensor-data page. Its fragment is injected from this activity's component,
 * and finishes the activity when the sensor permission cannot be read.
 */
public final class ManageSensorDataActivity extends InjectableComponentActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // This call must come first, because making the context available is what runs field injection
    // before the page is built.
    super.onCreate(savedInstanceState);
    showSettingsPage(savedInstanceState, new ManageSensorDataFragment());
    setTitle(R.string.manage_sensor_data_title);
  }
}
