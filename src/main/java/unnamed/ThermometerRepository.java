/*
 * Thin pass-through: both queries forward unchanged to the SensorConsentRepository given at
 * construction and return its future, so the answers, their defaults and the thread they complete
 * on all come from that repository. Nothing is cached here; every call reads again.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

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
    public ListenableFuture<Boolean> isSensorPermissionGranted() {
        return consentRepository.isSensorPermissionGranted();
    }

    /** The camera explanation was shown and answered (set by CameraPermissionFragment). */
    public ListenableFuture<Boolean> isCameraPromptAnswered() {
        return consentRepository.isCameraPromptAnswered();
    }
}
