package com.google.android.apps.pixel.health.thermometer;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.google.android.libraries.social.licenses.LicenseMenuActivity;
import com.google.android.material.appbar.MaterialToolbar;

import unnamed.BaseThermometerHomeActivity;
import unnamed.CameraPermissionFragment;
import unnamed.CapabilityChecker;
import unnamed.SettingsRepository;
import unnamed.ThermometerHomeFragment;
import unnamed.ThermometerRepository;
import unnamed.aka;
import unnamed.aki;
import unnamed.bia;
import unnamed.bib;
import unnamed.bij;
import unnamed.bik;
import unnamed.bk;
import unnamed.cb;
import unnamed.cff;
import unnamed.lq;
import unnamed.nf;
import unnamed.np;

public class ThermometerHomeActivity extends BaseThermometerHomeActivity {

  public nf permissionLauncher;

  public String pendingScanId;
  public boolean hasCamera;

  public CapabilityChecker capabilityChecker;
  public ThermometerRepository thermometerRepository;
  public SettingsRepository settingsRepository;
  public boolean needsPermissionRationale;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131558433);

    lq.l(1);
    // Read once at creation; without a camera, startScan returns at once.
    hasCamera = capabilityChecker.isAvailable();

    MaterialToolbar topAppBar = findViewById(2131362481);
    g(topAppBar);

    cb actionBar = e();
    if (actionBar != null) {
      actionBar.h(false);
      actionBar.i(false);
    }

    // Created during onCreate, before any startScan call can use it.
    permissionLauncher = i(new np(), new bij(this, 1));

    loadTemperature("");
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater menuInflater = getMenuInflater();
    menuInflater.inflate(2131689474, menu);
    return true;
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();

    if (itemId == 2131362197) {
      openUrl("https://policies.google.com/privacy");
      return true;
    } else if (itemId == 2131362195) {
      startActivity(new Intent(this, LicenseMenuActivity.class));
      return true;
    } else if (itemId == 2131362200) {
      openUrl("https://policies.google.com/terms");
      return true;
    } else if (itemId == 2131362196) {
      startActivity(new Intent(this, ManageSensorDataActivity.class));
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  /**
   * startActivity throws ActivityNotFoundException if no app handles ACTION_VIEW for the URL.
   */
  private void openUrl(String url) {
    Intent open = new Intent(Intent.ACTION_VIEW);
    open.setData(Uri.parse(url));
    startActivity(open);
  }

  public final void startScan(String scanUUID) {
    if (!hasCamera) {
      return;
    }

    // A null or empty id means none is known yet; the scan is fetched and handled on the main
    // executor.
    if (TextUtils.isEmpty(scanUUID)) {
      cff.x(
          thermometerRepository.fetchScan(),
          new bib(this, scanUUID, 2),
          getMainExecutor());
      return;
    }

    if (aki.b(this, Manifest.permission.CAMERA)
        == PackageManager.PERMISSION_GRANTED) {
      launchActivity(scanUUID);
    } else {
      // The id is kept so the permission result can carry on with the same scan.
      pendingScanId = scanUUID;
      // Read before the request is made, while the permission is still denied.
      needsPermissionRationale = aka.a(this);
      permissionLauncher.b(Manifest.permission.CAMERA);
    }
  }

  public final void loadTemperature(String scanUUID) {
    cff.x(
        thermometerRepository.fetchState(),
        new bib(this, scanUUID, 0),
        getMainExecutor());
  }

  public final void showPermissionFragment(String scanId) {
    // The listener for this key is set up before the fragment is placed, so its callback carries
    // scanId.
    aW()
        .Q(
            "CAMERA_PERMISSION_RESULT_KEY",
            this,
            new bia(this, scanId, 0));
    bk transaction = aW().j();
    CameraPermissionFragment fragment = new CameraPermissionFragment();
    // Uses the same container id as showHomeFragment.
    transaction.s(2131362170, fragment);
    transaction.g();
  }

  public final void showHomeFragment() {
    aW()
        .Q(
            "THERMOMETER_HOME_RESULT_KEY",
            this,
            new bik(this, 1));

    bk transaction = aW().j();
    ThermometerHomeFragment fragment = new ThermometerHomeFragment();
    transaction.s(2131362170, fragment);
    transaction.g();
  }

  /**
   * The scan id is used as the class name of a component in this app's package; the home fragment
   * is shown after starting it.
   */
  public final void launchActivity(String pendingScanId) {
    startActivity(
        new Intent()
            .setComponent(
                new ComponentName(ThermometerHomeActivity.this, pendingScanId)));
    showHomeFragment();
  }
}
