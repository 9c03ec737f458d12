/*
 * A stateless wrapper that forwards each question unchanged to one PackageChecker method. It adds
 * no checks of its own.
 */
package unnamed;

import android.content.ComponentName;

/**
 * The checks BTSActivity makes on how it was started, over the graph's PackageChecker: the trial
 * action, the calling package's certificate, and whether the partner app's receiver can be
 * launched.
 */
public final class IntentValidator {
  /**
   * The partner app's body-temperature receiver. The package is the allow-listed one; the class
   * name is not in the tree and is a plain stand-in.
   */
  public static final ComponentName TRIAL_MODE =
      new ComponentName("com.fitbit.FitbitMobile", "com.fitbit.bodytemperature.TemperatureReceiverActivity");

  /**
   * Supplied through the constructor; every answer comes from it.
   */
  private final PackageChecker packageChecker;

  public IntentValidator(PackageChecker packageChecker) {
    this.packageChecker = packageChecker;
  }

  /**
   * True exactly when the checker allows the action string.
   */
  public boolean isTrialAction(String action) {
    return packageChecker.isAllowedAction(action);
  }

  /**
   * Passes the package name through as given; the certificate comparison happens inside the
   * checker.
   */
  public boolean isTrustedCaller(String packageName) {
    return packageChecker.isAllowedPackage(packageName);
  }

  /**
   * Asks only whether the component can be launched, for example TRIAL_MODE.
   */
  public boolean isValidMode(ComponentName componentName) {
    return packageChecker.isComponentLaunchable(componentName);
  }
}
