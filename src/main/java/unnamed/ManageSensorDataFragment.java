/*
 * Preference screen for sensor data: a temperature switch, a camera switch shown only with the
 * camera flag, and a data-usage switch under its own category. Switch changes go to
 * PreferenceChangeHandler with ids 0 to 2, while asynchronous reads from the consent repository
 * come back through SensorActionHandler and HomeActivityCallback on the main executor.
 * onCreatePreferences sets visibility and listeners once; onResume refreshes switch states each
 * time the screen returns. updateDataUsage shows the category and, when usage is available, wires
 * the data-usage switch and loads its consent state.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.google.common.flogger.FluentLogger;
import com.google.common.util.concurrent.Futures;

public final class ManageSensorDataFragment extends HiltPreferenceFragment {
    /**
     * The three fields are filled by the injection step on attach, which comes before
     * onCreatePreferences.
     */
    public FeatureFlags featureFlags;
    public SensorConsentRepository sensorConsentStore;
    public SensorDataStore dataSharingStore;
    private static final FluentLogger LOGGER = FluentLogger.forEnclosingClass();

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.manage_sensor_data_preferences);
        SwitchPreference temperaturePreference = findPreference("temperature_sensor_data");
        // getClass() throws NullPointerException if the key is missing from the XML, so a bad key
        // fails here rather than at first use.
        temperaturePreference.getClass();
        SwitchPreference cameraPreference = findPreference("camera_sensor_data");
        cameraPreference.getClass();
        // Handler id 1 writes the temperature switch's new value to the consent repository.
        temperaturePreference.setOnPreferenceChangeListener(new PreferenceChangeHandler(this, 1));
        // With the camera flag off, the camera switch is hidden and gets no change handler.
        if (this.featureFlags.isCameraDataEnabled()) {
            if (this.featureFlags.isDataUsageEnabled()) {
                // The result arrives through handler id 1 on the main executor; its failure path also
                // calls updateDataUsage(false).
                Futures.addCallback(this.sensorConsentStore.isDataUsageAvailable(), new SensorActionHandler(this, 1), requireActivity().getMainExecutor());
            } else {
                updateDataUsage(false);
            }
            // Handler id 0 passes the tap to the data store and rejects the change.
            cameraPreference.setOnPreferenceChangeListener(new PreferenceChangeHandler(this, 0));
            cameraPreference.setVisible(true);
            return;
        }
        cameraPreference.setVisible(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        SwitchPreference switchPreference = findPreference("camera_sensor_data");
        switchPreference.getClass();
        // Refreshes the camera switch from the current permission on every call, only while it is
        // visible.
        if (switchPreference.isVisible()) {
            switchPreference.setChecked(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
        }
        SwitchPreference sensorPreference = findPreference("temperature_sensor_data");
        sensorPreference.getClass();
        // The catch covers an IllegalStateException from the repository call or from
        // requireActivity() when detached; it logs it and still goes on to the data-sharing
        // refresh.
        try {
            // HomeActivityCallback id 1 receives the result together with the temperature switch.
            Futures.addCallback(this.sensorConsentStore.isSensorPermissionGranted(), new HomeActivityCallback(this, sensorPreference, 1), requireActivity().getMainExecutor());
        } catch (IllegalStateException e) {
            LOGGER.atWarning().withCause(e).log("fail to get sensorPermissionGranted");
        }
        updateDataSharingPreference();
    }

    public final void updateDataUsage(boolean available) {
        Preference category = findPreference("body_temperature_data_usage_category");
        category.getClass();
        // Picks between two category titles.
        category.setTitle(available ? R.string.data_usage_category_title : R.string.data_usage_category_title_unavailable);
        category.setVisible(true);
        SwitchPreference switchPreference = findPreference("data_usage_fitbit");
        switchPreference.getClass();
        // The summary string has the partner name resource formatted into it.
        switchPreference.setSummary(getString(R.string.data_usage_fitbit_summary, getString(R.string.data_usage_partner_name)));
        // The switch shows only when usage is available; the category is made visible either way.
        switchPreference.setVisible(available);
        // The change handler and consent refresh are attached only when available is true.
        if (available) {
            switchPreference.setOnPreferenceChangeListener(new PreferenceChangeHandler(this, 2));
            updateDataSharingPreference();
        }
    }

    final void updateDataSharingPreference() {
        SwitchPreference switchPreference = findPreference("data_usage_fitbit");
        switchPreference.getClass();
        // Runs only while it is visible; the catch keeps an IllegalStateException from escaping.
        if (switchPreference.isVisible()) {
            try {
                // Handler id 0 sets the switch's checked state from the boolean result and ignores
                // a failure.
                Futures.addCallback(this.sensorConsentStore.isDataSharingConsentGranted(), new SensorActionHandler(switchPreference, 0), requireActivity().getMainExecutor());
            } catch (IllegalStateException e) {
                LOGGER.atWarning().withCause(e).log("fail to get dataSharingConsentGranted");
            }
        }
    }
}
