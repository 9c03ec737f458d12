package unnamed;

/**
 * Accessors for the settings store and the package checker.
 */
public interface CheckerComponent {
    SettingsStore getSettingsStore();

    PackageChecker getPackageChecker();
}
