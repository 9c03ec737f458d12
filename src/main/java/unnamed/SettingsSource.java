/*
 * Exposes the data-sharing consent of the FlagSettings store as a future by delegating to
 * SensorConsentRepository.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The FlagSettings store as the measure and history screens use it (also called
 * HistoryRepository by the history screen).
 */
public final class SettingsSource {
    public final ProtoStore<FlagSettings> store;

    public SettingsSource(ProtoStore<FlagSettings> store) {
        this.store = store;
    }

    /** Whether history rows may be shared: the data-sharing consent (dataSharingConsented). */
    public ListenableFuture<Boolean> loadHistory() {
        // A new repository is made on each call, but reads still pass through the one store
        // thread, so they stay ordered after earlier updates.
        return new SensorConsentRepository(store).isDataSharingConsentGranted();
    }
}
