/*
 * Exposes one call method to other apps: it checks the calling package against a checker and, if
 * allowed, asks a manager to activate BTS, returning the outcome as a boolean in a Bundle.
 * onCreate fetches both collaborators from the Hilt application graph, and call depends on both
 * being set. Query, insert, update and delete all throw, so the provider serves no table data.
 */
package com.google.android.apps.pixel.health.thermometer.featureprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.common.flogger.FluentLogger;

import dagger.hilt.android.EntryPointAccessors;

import unnamed.BtsManager;
import unnamed.PackageChecker;
import unnamed.CheckerComponent;

/** The {@link ContentProvider} that checks and activates BTS for allowed callers. */
public final class FeatureContentProvider extends ContentProvider {
  private static final FluentLogger logger = FluentLogger.forEnclosingClass();

  private BtsManager btsManager;
  private PackageChecker packageVerifier;

  @Override
  public Bundle call(String method, String arg, Bundle extras) {
    // Any other method name, null included, is rejected before the caller is examined.
    if (!TextUtils.equals(method, "CHECK_AND_ACTIVATE_BTS")) {
      throw new UnsupportedOperationException("invalid operation");
    }
    // An empty or missing calling package is refused without consulting the checker.
    String packageName = getCallingPackage();
    if (TextUtils.isEmpty(packageName) || !packageVerifier.isAllowedPackage(packageName)) {
      throw new UnsupportedOperationException("invalid package");
    }

    // When activation isn't possible the reply is false and nothing is logged; only the path that
    // goes on to activate records the caller.
    if (!btsManager.canActivate()) {
      Bundle bundle = new Bundle();
      bundle.putBoolean("BTS_ACTIVATED", false);
      return bundle;
    }
    logger.atInfo()
        .withInjectedLogSite(
            "com/google/android/apps/pixel/health/thermometer/featureprovider/FeatureContentProvider",
            "call",
            67,
            "FeatureContentProvider.java")
        .log("called by %s", packageName);
    Bundle bundle = new Bundle();
    // The flag carries activate()'s own return value, so true means that call reported success.
    bundle.putBoolean("BTS_ACTIVATED", btsManager.activate());
    return bundle;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException("invalid operation");
  }

  @Override
  public String getType(Uri uri) {
    // No MIME type is reported for any URI.
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues contentValues) {
    throw new UnsupportedOperationException("invalid operation");
  }

  @Override
  public boolean onCreate() {
    Context context = getContext();
    // Without a context the fields stay null and creation is reported as failed.
    if (context == null) {
      return false;
    }
    CheckerComponent entryPoint =
        EntryPointAccessors.fromApplication(context.getApplicationContext(), CheckerComponent.class);
    btsManager = entryPoint.getBtsManager();
    packageVerifier = entryPoint.getPackageChecker();
    return true;
  }

  @Override
  public Cursor query(
      Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    throw new UnsupportedOperationException("invalid operation");
  }

  @Override
  public int update(
      Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException("invalid operation");
  }
}
