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

    /** Whether the sensor permission was granted (firstFlag). */
    public ListenableFuture<Boolean> fetchTrial() {
        return consents.isSensorPermissionGranted();
    }

    /** Whether the trial-info prompt was answered (secondFlag). */
    public ListenableFuture<Boolean> fetchLatestTrial() {
        return consents.isDataUsageAvailable();
    }

    /** Whether the camera prompt was answered (fourthFlag). */
    public ListenableFuture<Boolean> fetchResult() {
        return consents.isCameraPromptAnswered();
    }

    /** Whether the trial-info prompt was answered (secondFlag), read before history is shown. */
    public ListenableFuture<Boolean> fetchHistory() {
        return consents.isDataUsageAvailable();
    }

    /** Stores the answer to the trial-info prompt as the data-sharing consent (thirdFlag). */
    public ListenableFuture<FlagSettings> setAllowed(boolean allowed) {
        return consents.setDataSharingConsentGranted(allowed);
    }
}
