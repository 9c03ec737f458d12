package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

/**
 * What the home screen asks before it opens a measurement: whether the user allowed the use of
 * the sensor data, and whether the in-app camera explanation has already been answered. Both are
 * read from the FlagSettings store.
 */
public final class ThermometerRepository {
    private final SensorConsentRepository consentRepository;

    public ThermometerRepository(SensorConsentRepository consentRepository) {
        this.consentRepository = consentRepository;
    }

    /** The sensor-data consent is granted. */
    public ListenableFuture<Boolean> fetchState() {
        return consentRepository.isSensorPermissionGranted();
    }

    /** The camera explanation was shown and answered (set by CameraPermissionFragment). */
    @SuppressWarnings("unchecked")
    public ListenableFuture<Boolean> fetchScan() {
        return Futures.transform(
            consentRepository.dataStore.read(),
            SettingsFieldFunction.getFlagE,
            MoreExecutors.directExecutor());
    }
}
