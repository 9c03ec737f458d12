/*
 * Three independent yes/no checks on a component, an action string and a package name.
 * IntentValidator forwards to each of them.
 */
package unnamed;

import android.content.ComponentName;

/**
 * Decides which outside callers may drive the app: by package certificate, by intent action and
 * by launchable component. TrustedComponentChecker is the implementation the graph hands out.
 */
public interface PackageChecker {
    boolean isComponentLaunchable(ComponentName componentName);

    boolean isAllowedAction(String action);

    boolean isAllowedPackage(String packageName);
}
