package unnamed;

/**
 * Entry point of the singleton component for FeatureContentProvider: the BTS manager and the
 * package checker.
 */
public interface CheckerComponent {
    BtsManager getBtsManager();

    PackageChecker getPackageChecker();
}
