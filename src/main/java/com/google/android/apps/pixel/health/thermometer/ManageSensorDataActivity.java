package com.google.android.apps.pixel.health.thermometer;

import android.os.Bundle;
import android.view.MenuItem;

import com.google.android.material.appbar.MaterialToolbar;

import unnamed.InjectableComponentActivity;
import unnamed.ManageSensorDataFragment;

/**
 * Hosts the manage-sensor-data page. Its fragment is injected from this activity's component,
 * and finishes the activity when the sensor permission cannot be read.
 */
public final class ManageSensorDataActivity extends InjectableComponentActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    setSupportActionBar((MaterialToolbar) findViewById(R.id.settings_toolbar));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    setTitle(R.string.manage_sensor_data_title);
    // On recreation the fragment manager restores the page itself.
    if (savedInstanceState == null) {
      getSupportFragmentManager()
          .beginTransaction()
          .replace(R.id.settings_container, new ManageSensorDataFragment())
          .commit();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
