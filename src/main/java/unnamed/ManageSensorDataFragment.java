package unnamed;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

public final class ManageSensorDataFragment extends HiltPreferenceFragment {
    public FeatureFlags featureFlags;
    public SensorConsentRepository sensorConsentStore;
    public SensorDataStore dataSharingStore;
    private static final cdj LOGGER = cdj.i();

    @Override
    public final void ar() {
        n(2132148225);
        Preference temperaturePreference = (SwitchPreference) aX("temperature_sensor_data");
        // getClass() throws NullPointerException if the key is missing from the loaded
        // preferences.
        temperaturePreference.getClass();
        Preference cameraPreference = (SwitchPreference) aX("camera_sensor_data");
        cameraPreference.getClass();
        // Handler id 1 writes the switch value as the sensor permission.
        temperaturePreference.n = new PreferenceChangeHandler(this, 1);
        // With the camera flag off, the camera switch gets K(false) and no change handler.
        if (this.featureFlags.isCameraDataEnabled()) {
            if (this.featureFlags.isDataUsageEnabled()) {
                // The result arrives through handler id 1 on the main executor; its b() path also
                // calls updateDataUsage(false).
                cff.x(this.sensorConsentStore.isDataUsageAvailable(), new SensorActionHandler(this, 1), C().getMainExecutor());
            } else {
                // Same call the failure path makes, so both routes leave the usage switch in the
                // false state.
                updateDataUsage(false);
            }
            cameraPreference.n = new PreferenceChangeHandler(this, 0);
            cameraPreference.K(true);
            return;
        }
        cameraPreference.K(false);
    }

    @Override
    public final void T() {
        super.T();
        SwitchPreference switchPreference = (SwitchPreference) aX("camera_sensor_data");
        switchPreference.getClass();
        // Refreshes the camera switch from the current permission on every call, only while y is
        // set.
        if (switchPreference.y) {
            switchPreference.k(aki.b(u(), "android.permission.CAMERA") == 0);
        }
        SwitchPreference switchPreference2 = (SwitchPreference) aX("temperature_sensor_data");
        switchPreference2.getClass();
        try {
            // An IllegalStateException thrown here is caught and logged so the data-sharing
            // refresh below still runs.
            cff.x(this.sensorConsentStore.isSensorPermissionGranted(), new HomeActivityCallback(this, switchPreference2, 1), C().getMainExecutor());
        } catch (IllegalStateException e) {
            ((cdf) ((cdf) ((cdf) LOGGER.d()).g(e)).h("com/google/android/apps/pixel/health/thermometer/ManageSensorDataFragment", "updateSensorDataPreference", 120, "ManageSensorDataFragment.java")).n("fail to get sensorPermissionGranted");
        }
        updateDataSharingPreference();
    }

    public final void updateDataUsage(boolean z) {
        Preference category = aX("body_temperature_data_usage_category");
        category.getClass();
        // z picks between two category titles.
        category.I(z ? 2131951699 : 2131951946);
        category.K(true);
        Preference switchPreference = (SwitchPreference) aX("data_usage_fitbit");
        switchPreference.getClass();
        switchPreference.n(N(2131951698, ak()));
        switchPreference.K(z);
        // The change handler and consent refresh are attached only when z is true.
        if (z) {
            switchPreference.n = new PreferenceChangeHandler(this, 2);
            updateDataSharingPreference();
        }
    }

    final void updateDataSharingPreference() {
        Preference switchPreference = (SwitchPreference) aX("data_usage_fitbit");
        switchPreference.getClass();
        // Runs only while y is set; the catch keeps an IllegalStateException from escaping.
        if (switchPreference.y) {
            try {
                cff.x(this.sensorConsentStore.isDataSharingConsentGranted(), new SensorActionHandler(switchPreference, 0), C().getMainExecutor());
            } catch (IllegalStateException e) {
                ((cdf) ((cdf) ((cdf) LOGGER.d()).g(e)).h("com/google/android/apps/pixel/health/thermometer/ManageSensorDataFragment", "updateDataSharingPreference", 143, "ManageSensorDataFragment.java")).n("fail to get dataSharingConsentGranted");
            }
        }
    }
}
