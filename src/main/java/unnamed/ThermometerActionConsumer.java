/*
 * Routes LiveData changes to the views and state of the thermometer screens. The integer mode
 * picks both the target type and the cast of the incoming value. Modes 0 and 1 act on a plain View
 * or MutableLiveData, modes 2 to 7 on BTSActivity, modes 8 and 9 on the measure and history
 * fragments, and modes 10 to 15 on OtsMainFragment, OTSMainActivity and OtsTemperatureFragment.
 * Mode 4 chains into mode 5 by registering a new consumer. Mode 15 corrects the sensed temperature
 * for surface emissivity and then picks a display range.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.material.color.MaterialColors;
import com.google.common.util.concurrent.MoreExecutors;

import com.google.android.apps.pixel.health.thermometer.bts.BTSActivity;
import com.google.android.apps.pixel.health.thermometer.ots.OTSMainActivity;

public final class ThermometerActionConsumer implements Observer {
    private final int mode;
    /**
     * Each mode casts target to its own type, so a mismatched target and mode throws
     * ClassCastException only when a value arrives.
     */
    public final Object target;

    public ThermometerActionConsumer(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged(Object argument) {
        switch (this.mode) {
            case 0: {
                // Unboxing a null value throws NullPointerException; the Boolean, Integer and
                // enum-based modes below have the same precondition.
                boolean hidden = (Boolean) argument;
                int visibility = View.VISIBLE;
                // true gives INVISIBLE, which keeps the view's layout space, unlike GONE.
                if (hidden) {
                    visibility = View.INVISIBLE;
                }
                ((View) this.target).setVisibility(visibility);
                return;
            }
            case 1:
                ((MutableLiveData) this.target).setValue(argument);
                return;
            case 2: {
                Intent resultIntent = (Intent) argument;
                BTSActivity activity = (BTSActivity) this.target;
                // resultDelivered is set before finish().
                activity.setResult(Activity.RESULT_OK, resultIntent);
                activity.resultDelivered = true;
                activity.finish();
                return;
            }
            case 3: {
                SensorSetProto sensorSet = (SensorSetProto) argument;
                BTSActivity activity = (BTSActivity) this.target;
                // The button state is refreshed only while the history screen is in front; the
                // store update below runs in every case.
                if (activity.currentFragment() instanceof TrialHistoryFragment) {
                    activity.refreshButtonState();
                }
                // The new sensor set is written through the store's update, on the store's thread.
                activity.recentResultSource.store.update(
                        new HistoryFieldSetter(sensorSet), MoreExecutors.directExecutor());
                return;
            }
            case 4: {
                boolean completed = (Boolean) argument;
                BTSActivity activity = (BTSActivity) this.target;
                // When not completed, the action bar is hidden, instructions are shown and
                // actionAvailability is observed with a mode 5 consumer. Each such call adds another
                // observer.
                if (!completed) {
                    ActionBar actionBar = activity.getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.hide();
                    }
                    activity.showFragment(new TrialInstructionsFragment());
                    activity.viewModel.actionAvailability.observe(
                            activity, new ThermometerActionConsumer(activity, 5));
                    return;
                }
                activity.showFragment(new MeasureFragment());
                return;
            }
            case 5: {
                ConfirmAction action = (ConfirmAction) argument;
                BTSActivity activity = (BTSActivity) this.target;
                // Confirmed stores instructionsCompleted before the guide step. Cancelled goes back
                // through the dispatcher. Other values do nothing.
                if (action == ConfirmAction.ACTION_CONFIRMED) {
                    activity.trialRepository.store.update(
                            SettingsFieldFunction.setInstructionsCompleted, MoreExecutors.directExecutor());
                    activity.showFragment(new GuideStepFragment());
                    return;
                }
                if (action == ConfirmAction.ACTION_CANCELLED) {
                    activity.getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            }
            case 6: {
                boolean available = (Boolean) argument;
                BTSActivity activity = (BTSActivity) this.target;
                if (!available) {
                    activity.showTrialInfo(true);
                    return;
                }
                activity.loadTrial();
                return;
            }
            case 7: {
                BTSActivity activity = (BTSActivity) this.target;
                if (activity.currentFragment() instanceof TrialHistoryFragment) {
                    activity.refreshButtonState();
                    // When hasSelections() is true, backCallback is added to the dispatcher.
                    // Otherwise it is removed from the dispatcher.
                    if (activity.viewModel.hasSelections()) {
                        activity.getOnBackPressedDispatcher().addCallback(activity.backCallback);
                        return;
                    }
                    activity.backCallback.remove();
                }
                return;
            }
            case 8: {
                ((MeasureFragment) this.target).updateAgeGroup((Integer) argument);
                return;
            }
            case 9: {
                SensorSetProto sensorSet = (SensorSetProto) argument;
                TrialHistoryFragment fragment = (TrialHistoryFragment) this.target;
                // The set is stored before updateEmptyState so that the empty check sees the new
                // history.
                fragment.trialHistory = sensorSet;
                fragment.updateEmptyState();
                return;
            }
            case 10: {
                CookwareMaterial material = (CookwareMaterial) argument;
                ((OtsMainFragment) this.target).updateButtonState(material);
                return;
            }
            case 11: {
                boolean animate = (Boolean) argument;
                OtsMainFragment fragment = (OtsMainFragment) this.target;
                // The current material is read from the view model, because this value carries
                // only the animate flag; it may be null before any material is set.
                fragment.updateAnimationState((CookwareMaterial) fragment.viewModel.material.getValue(), animate);
                return;
            }
            case 12: {
                MeasureState screen = (MeasureState) argument;
                Fragment page = null;
                // Only ordinals 0 and 1 map to a page: 0 to OtsMainFragment and 1 to
                // OtsTemperatureFragment.
                switch (screen.ordinal()) {
                    case 0:
                        page = new OtsMainFragment();
                        break;
                    case 1:
                        page = new OtsTemperatureFragment();
                        break;
                    default:
                        break;
                }

                OTSMainActivity otsMainActivity = (OTSMainActivity) target;
                FragmentTransaction fragmentTransaction = otsMainActivity.getSupportFragmentManager().beginTransaction();
                // Reordering lets the fragment manager collapse back-to-back replaces into the
                // final state.
                fragmentTransaction.setReorderingAllowed(true);
                fragmentTransaction.replace(R.id.ots_tutorial_video_browse_fragment, page);
                fragmentTransaction.commit();
                return;
            }
            case 13: {
                CookwareMaterial cookwareMaterial = (CookwareMaterial) argument;
                // A null material is skipped, so a cleared selection leaves the previous icon and
                // label showing.
                if (cookwareMaterial == null) {
                    return;
                }
                OTSMainActivity activity = (OTSMainActivity) target;
                TextView infoTextView = activity.infoTextView;
                infoTextView.setCompoundDrawablesWithIntrinsicBounds(activity.getResources()
                        .getDrawable(cookwareMaterial.iconResId, activity.getTheme()), null, null, null);
                infoTextView.setText(cookwareMaterial.labelResId);
                // The background and icon tint come from the theme's secondary-container colors,
                // so they follow theme changes.
                infoTextView.setBackgroundTintList(MaterialColors.getColorStateListOrNull(activity, R.attr.colorSecondaryContainer));
                infoTextView.setCompoundDrawableTintList(MaterialColors.getColorStateListOrNull(activity, R.attr.colorOnSecondaryContainer));
                infoTextView.setTextColor(MaterialColors.getColor(infoTextView, R.attr.colorOnSecondaryContainer));
                // onMaterialChanged runs only after the view has been updated for a non-null
                // material.
                activity.onMaterialChanged();
                return;
            }
            case 14: {
                ((OtsTemperatureFragment) this.target).updateUnit((TemperatureUnit) argument);
                return;
            }
            default: { // 15
                CookwareMaterial material = (CookwareMaterial) argument;
                OtsTemperatureFragment fragment = (OtsTemperatureFragment) this.target;
                TemperatureReading reading = fragment.reading;
                // Emissivity comes from the material, so the same reading yields different object
                // temperatures per material.
                float emissivity = material.emissivity;
                // Stefan-Boltzmann correction of the sensed temperature for the surface emissivity
                float sensorKelvin = reading.sensorCelsius + 273.15F;
                double sensorPower = Math.pow(sensorKelvin, 4.0);
                double ambientKelvin = reading.ambientCelsius + 273.15F;
                // For example, with emissivity 0.5 this is 1, and with emissivity 1 it is 0, which
                // makes the result equal the sensor temperature.
                double reflectedFactor = 1.0F / emissivity - 1.0F;
                double ambientPower = Math.pow(ambientKelvin, 4.0);
                // Worked case: with sensor and ambient both at 27 °C and emissivity 0.5, 2·T⁴ −
                // 1·T⁴ = T⁴ gives back 27 °C. When the difference goes negative, pow returns NaN.
                // Emissivity 0 gives Infinity − Infinity, which is also NaN.
                fragment.objectTemperature = (float) (Math.pow(sensorPower / emissivity - reflectedFactor * ambientPower, 0.25)
                        - 273.15F);
                // Redisplays the new object temperature in the unit currently selected in the view
                // model.
                fragment.updateUnit((TemperatureUnit) fragment.viewModel.temperatureUnit.getValue());
                float sensorCelsius = fragment.reading.sensorCelsius;
                // The out-of-range checks use the raw sensor temperature before the corrected one,
                // so an extreme reading shows BEYOND_HOT or BEYOND_COLD even when the correction
                // gives NaN.
                if (sensorCelsius >= TemperatureRange.VERY_HOT.maxTemp) {
                    fragment.showLevel(TemperatureRange.BEYOND_HOT);
                    return;
                }
                if (sensorCelsius <= TemperatureRange.COLD.minTemp) {
                    fragment.showLevel(TemperatureRange.BEYOND_COLD);
                    return;
                }
                if (Float.isNaN(fragment.objectTemperature)) {
                    fragment.showLevel(TemperatureRange.NOT_AVAILABLE);
                    return;
                }
                float objectTemperature = fragment.objectTemperature;
                TemperatureRange veryHot = TemperatureRange.VERY_HOT;
                if (objectTemperature >= veryHot.minTemp) {
                    fragment.showLevel(veryHot);
                    return;
                }
                TemperatureRange hot = TemperatureRange.HOT;
                if (objectTemperature >= hot.minTemp) {
                    fragment.showLevel(hot);
                    return;
                }
                TemperatureRange normal = TemperatureRange.NORMAL;
                // NORMAL uses a strict comparison, unlike the ranges above, so a value equal to
                // NORMAL.minTemp falls through to COLD.
                if (objectTemperature > normal.minTemp) {
                    fragment.showLevel(normal);
                    return;
                }
                fragment.showLevel(TemperatureRange.COLD);
                return;
            }
        }
    }
}
