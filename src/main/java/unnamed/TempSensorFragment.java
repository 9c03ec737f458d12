/*
 * Registers for thermometer sensor events from onStart to onStop and publishes each valid event as
 * a TemperatureReading on the activity-scoped OTSMainViewModel. onStart fetches the view model and
 * the sensor service, then registers. onSensorChanged filters events and sets the reading, and
 * onStop unregisters.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.apps.pixel.health.thermometer.ots.OTSMainViewModel;
import com.google.common.flogger.FluentLogger;

/**
 * Headless fragment of the OTS screen: while started it listens to the thermometer sensor and
 * hands each reading (values[1] what the sensor sees, values[0] the sensor's own temperature) to
 * the activity's view model.
 */
public final class TempSensorFragment extends HiltTempSensorFragmentBase implements SensorEventListener {
    private static final FluentLogger logger = FluentLogger.forEnclosingClass();
    /** 64 Hz, as in the home screen's self-check. */
    static final int SAMPLING_PERIOD_US = 15625;

    private SensorManager sensorManager;
    private OTSMainViewModel viewModel;

    @Override
    public void onStart() {
        super.onStart();
        // Scoped to the activity, so the screens of that activity share the same reading.
        viewModel = new ViewModelProvider(requireActivity()).get(OTSMainViewModel.class);
        sensorManager = requireContext().getSystemService(SensorManager.class);
        Sensor sensor = sensorManager.getDefaultSensor(CapabilityChecker.THERMOMETER_SENSOR_TYPE);
        // If the sensor is missing or registration fails, only a warning is logged and no readings
        // arrive.
        if (sensor == null || !sensorManager.registerListener(this, sensor, SAMPLING_PERIOD_US)) {
            logger.atWarning().log("Thermometer sensor not available");
        }
    }

    @Override
    public void onStop() {
        // sensorManager is set in onStart, which always runs before onStop.
        sensorManager.unregisterListener(this);
        super.onStop();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events of another type, or with fewer than two values, are dropped because values[1] is
        // read below.
        if (event.sensor.getType() != CapabilityChecker.THERMOMETER_SENSOR_TYPE || event.values.length < 2) {
            return;
        }
        // No Handler was passed to registerListener, so events arrive on the main thread where
        // setValue is called.
        viewModel.reading.setValue(new TemperatureReading(event.values[1], event.values[0]));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
