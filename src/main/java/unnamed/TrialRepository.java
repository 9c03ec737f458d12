/*
 * Builds its TrialDataSource and SensorConsentRepository over the one store passed in, so reads
 * and writes through either go to the same FlagSettings file. Every method forwards to the consent
 * repository and returns its future unchanged.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The answers BTSActivity checks before a trial, read from and written to the FlagSettings store
 * through SensorConsentRepository.
 */
public final class TrialRepository {
    public final ProtoStore<FlagSettings> store;
    public final TrialDataSource dataSource;
    private final SensorConsentRepository consents;

    public TrialRepository(ProtoStore<FlagSettings> store) {
        this.store = store;
        this.dataSource = new TrialDataSource(store);
        this.consents = new SensorConsentRepository(store);
    }

    /** Whether the sensor permission was granted. */
    public ListenableFuture<Boolean> isSensorPermissionGranted() {
        return consents.isSensorPermissionGranted();
    }

    /** Whether the trial-info prompt was answered; read before a trial and before history. */
    public ListenableFuture<Boolean> isTrialInfoAnswered() {
        // Reads through isDataUsageAvailable, while setAllowed writes through
        // setDataSharingConsentGranted; whether a write is seen by this read depends on
        // SensorConsentRepository.
        return consents.isDataUsageAvailable();
    }

    /** Whether the camera prompt was answered. */
    public ListenableFuture<Boolean> isCameraPromptAnswered() {
        return consents.isCameraPromptAnswered();
    }

    /** Stores the answer to the trial-info prompt as the data-sharing consent. */
    public ListenableFuture<FlagSettings> setAllowed(boolean allowed) {
        return consents.setDataSharingConsentGranted(allowed);
    }
}
