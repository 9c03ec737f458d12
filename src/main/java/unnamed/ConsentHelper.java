/*
 * Turns the repository's asynchronous consent read into a plain boolean for callers such as
 * FeatureFlags.hasConsent.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;

/**
 * Whether the user allowed the temperature sensor data: the sensor-consent flag of FlagSettings,
 * written by the consent screen and the Manage sensor data switch (SensorConsentRepository).
 */
public final class ConsentHelper {
    private final SensorConsentRepository consentRepository;

    public ConsentHelper(SensorConsentRepository consentRepository) {
        this.consentRepository = consentRepository;
    }

    public boolean isConsented() {
        // getUnchecked blocks the caller until the read finishes, and rethrows a failed read as an
        // unchecked exception.
        return Futures.getUnchecked(consentRepository.isSensorPermissionGranted());
    }
}
