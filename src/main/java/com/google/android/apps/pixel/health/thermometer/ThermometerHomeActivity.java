/*
 * Home screen of the thermometer feature: it shows a toolbar with a menu, hosts fragments in one
 * container and starts scans. onCreate registers the camera permission launcher. It then asks
 * ThermometerRepository, asynchronously, whether sensor permission is granted, and
 * HomeActivityCallback receives the answer on the main thread. startScan does one of three things:
 * it looks up whether the camera prompt was answered, it starts the scan activity, or it stores
 * pendingScanId and requests the camera permission for ThermometerResultListener to handle.
 */
package com.google.android.apps.pixel.health.thermometer;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.libraries.social.licenses.LicenseMenuActivity;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.common.util.concurrent.Futures;

import unnamed.InjectableFragmentActivity;
import unnamed.CameraPermissionFragment;
import unnamed.CapabilityChecker;
import unnamed.HomeActivityCallback;
import unnamed.MetricsLogger;
import unnamed.PermissionResultListener;
import unnamed.SettingsRepository;
import unnamed.ThermometerFragmentResultListener;
import unnamed.ThermometerHomeFragment;
import unnamed.ThermometerRepository;
import unnamed.ThermometerResultListener;

public class ThermometerHomeActivity extends InjectableFragmentActivity {

  public ActivityResultLauncher<String> permissionLauncher;

  /**
   * Holds the scan id while the camera permission request is pending.
   */
  public String pendingScanId;
  public boolean hasCamera;

  /**
   * Read in onCreate, so this has to be assigned before onCreate runs.
   */
  public CapabilityChecker capabilityChecker;
  public ThermometerRepository thermometerRepository;
  public SettingsRepository settingsRepository;
  public boolean needsPermissionRationale;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_thermometer_home);

    MetricsLogger.logScreen(1);
    hasCamera = capabilityChecker.isAvailable();

    MaterialToolbar topAppBar = findViewById(R.id.home_toolbar);
    setSupportActionBar(topAppBar);

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(false);
      actionBar.setHomeButtonEnabled(false);
    }

    // Registered in onCreate because activity result launchers must be registered before the
    // activity is started.
    permissionLauncher = registerForActivityResult(
        new ActivityResultContracts.RequestPermission(), new ThermometerResultListener(this, 1));

    loadTemperature("");
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_home, menu);
    return true;
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();

    if (itemId == R.id.menu_privacy) {
      openUrl("https://policies.google.com/privacy");
      return true;
    } else if (itemId == R.id.menu_licenses) {
      startActivity(new Intent(this, LicenseMenuActivity.class));
      return true;
    } else if (itemId == R.id.menu_terms) {
      openUrl("https://policies.google.com/terms");
      return true;
    } else if (itemId == R.id.menu_manage_sensor_data) {
      startActivity(new Intent(this, ManageSensorDataActivity.class));
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  private void openUrl(String url) {
    Intent open = new Intent(Intent.ACTION_VIEW);
    open.setData(Uri.parse(url));
    startActivity(open);
  }

  public final void startScan(String scanUUID) {
    // Without a camera no scan can start, so the call does nothing.
    if (!hasCamera) {
      return;
    }

    // With no id, whether the camera prompt was answered is fetched first, and the callback
    // decides what follows.
    if (TextUtils.isEmpty(scanUUID)) {
      Futures.addCallback(
          thermometerRepository.isCameraPromptAnswered(),
          new HomeActivityCallback(this, scanUUID, 2),
          getMainExecutor());
      return;
    }

    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        == PackageManager.PERMISSION_GRANTED) {
      launchActivity(scanUUID);
    } else {
      pendingScanId = scanUUID;
      // Recorded before the request, since the rationale flag can change once the user answers the
      // dialog.
      needsPermissionRationale =
          ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA);
      permissionLauncher.launch(Manifest.permission.CAMERA);
    }
  }

  public final void loadTemperature(String scanUUID) {
    Futures.addCallback(
        thermometerRepository.isSensorPermissionGranted(),
        new HomeActivityCallback(this, scanUUID, 0),
        getMainExecutor());
  }

  public final void showPermissionFragment(String scanId) {
    // The listener is tied to this activity's lifecycle, receives results posted under this key
    // and carries the scan id.
    getSupportFragmentManager()
        .setFragmentResultListener(
            "CAMERA_PERMISSION_RESULT_KEY",
            this,
            new PermissionResultListener(this, scanId, 0));
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    CameraPermissionFragment fragment = new CameraPermissionFragment();
    // replace removes whatever fragment occupies the container, so only one screen is shown there.
    transaction.replace(R.id.home_fragment_container, fragment);
    transaction.commit();
  }

  public final void showHomeFragment() {
    getSupportFragmentManager()
        .setFragmentResultListener(
            "THERMOMETER_HOME_RESULT_KEY",
            this,
            new ThermometerFragmentResultListener(this, 1));

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    ThermometerHomeFragment fragment = new ThermometerHomeFragment();
    transaction.replace(R.id.home_fragment_container, fragment);
    transaction.commit();
  }

  public final void launchActivity(String scanId) {
    // The scan id is used as the class name of the component to start inside this app's package;
    // the home fragment is then shown behind it.
    startActivity(new Intent().setComponent(new ComponentName(this, scanId)));
    showHomeFragment();
  }
}
