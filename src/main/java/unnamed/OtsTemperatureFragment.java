/*
 * Shows a single OTS reading on a result page. onViewCreated inflates the views and takes the
 * activity-scoped OTSMainViewModel. It copies the current reading once, substituting NaN values
 * when there is none, and then observes the unit and material through ThermometerActionConsumer.
 * updateUnit and showLevel write the value and level texts. objectTemperature has to be set before
 * updateUnit shows anything other than the no-reading text.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.apps.pixel.health.thermometer.ots.OTSMainViewModel;

/**
 * The OTS result page: the reading taken when the user asked for the result, corrected for the
 * emissivity of the chosen material (ThermometerActionConsumer 15), shown in the chosen unit
 * (ThermometerActionConsumer 14) with its temperature level.
 */
public final class OtsTemperatureFragment extends HiltOtsTemperatureFragmentBase {
    /**
     * Taken in onViewCreated from the activity's scope, so it is the same instance the activity
     * and its other fragments use.
     */
    public OTSMainViewModel viewModel;
    /** The reading this page shows; no reading yet gives NaN values, shown as not available. */
    public TemperatureReading reading;
    /** The object's temperature in degrees Celsius, NaN when it can't be worked out. */
    public float objectTemperature = Float.NaN;
    private TextView valueText;
    private TextView levelText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ots_temperature, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        valueText = view.requireViewById(R.id.ots_temperature_value);
        levelText = view.requireViewById(R.id.ots_temperature_level);
        view.requireViewById(R.id.ots_measure_again_button)
            .setOnClickListener(new ClickDispatcher(this, 14));
        // Scoped to requireActivity(), so this throws if the fragment is not attached.
        viewModel = new ViewModelProvider(requireActivity()).get(OTSMainViewModel.class);
        // Read once here rather than observed; a reading set later does not reach this page.
        reading = viewModel.reading.getValue();
        if (reading == null) {
            reading = new TemperatureReading(Float.NaN, Float.NaN);
        }
        // Tied to the view lifecycle, so the observers stop when the view is destroyed; LiveData
        // redelivers the latest value when the view becomes active again.
        viewModel.temperatureUnit.observe(getViewLifecycleOwner(), new ThermometerActionConsumer(this, 14));
        viewModel.material.observe(getViewLifecycleOwner(), new ThermometerActionConsumer(this, 15));
    }

    /** Shows objectTemperature in the unit; Celsius until a unit is chosen. */
    public void updateUnit(TemperatureUnit unit) {
        // The NaN check comes first, so a missing temperature shows the no-reading text whatever
        // unit is chosen.
        if (Float.isNaN(objectTemperature)) {
            valueText.setText(R.string.ots_no_reading);
        } else if (unit == TemperatureUnit.FAHRENHEIT) {
            valueText.setText(getString(R.string.ots_temperature_fahrenheit, BtsUtils.celsiusToFahrenheit(objectTemperature)));
        } else {
            valueText.setText(getString(R.string.ots_temperature_celsius, objectTemperature));
        }
    }

    /** Shows the level's label in its colour. */
    public void showLevel(TemperatureRange level) {
        levelText.setText(level.labelResId);
        // requireContext throws if the fragment is detached when the level arrives.
        levelText.setTextColor(ContextCompat.getColor(requireContext(), level.colorResId));
    }
}
