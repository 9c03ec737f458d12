package com.google.android.apps.pixel.health.thermometer.bts;

import android.os.Bundle;
import android.view.MenuItem;

import com.google.android.material.appbar.MaterialToolbar;

import unnamed.InjectableComponentActivity;
import unnamed.ResultGuideSettingsFragment;

/** Hosts the result guide settings page, with an up button that closes it. */
public final class ResultGuideActivity extends InjectableComponentActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    setSupportActionBar((MaterialToolbar) findViewById(R.id.settings_toolbar));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // On recreation the fragment manager restores the page itself.
    if (savedInstanceState == null) {
      getSupportFragmentManager()
          .beginTransaction()
          .replace(R.id.settings_container, new ResultGuideSettingsFragment())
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
