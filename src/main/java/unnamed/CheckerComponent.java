package unnamed;

/**
 * Entry point of the singleton component for FeatureContentProvider: the settings store (the BTS
 * manager) and the package checker.
 */
public interface CheckerComponent {
    BtsManager getSettingsStore();

    PackageChecker getPackageChecker();
}
