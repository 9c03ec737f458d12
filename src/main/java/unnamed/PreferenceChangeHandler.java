/*
 * One preference-change listener class whose id selects both the action and the target type: ids 0
 * to 2 act on a ManageSensorDataFragment, and 3 and every other id write to SharedPreferences.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.preference.Preference;

public final class PreferenceChangeHandler implements Preference.OnPreferenceChangeListener {
    private final int id;
    public final Object target;

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // true lets the switch show the new value. The camera switch keeps showing the permission
        // until onResume reads it again.
        switch (id) {
            case 0:
                ((ManageSensorDataFragment) target).dataSharingStore.onCameraDataToggled();
                // The new value is not passed on; the data store only learns of the tap.
                return false;
            case 1:
                ((ManageSensorDataFragment) target).sensorConsentStore.setSensorPermissionGranted(Boolean.TRUE.equals(newValue));
                return true;
            case 2:
                ((ManageSensorDataFragment) target).sensorConsentStore.setDataSharingConsentGranted(Boolean.TRUE.equals(newValue));
                return true;
            case 3:
                ((SharedPreferences) target).edit().putBoolean("result_guide_toggle", Boolean.TRUE.equals(newValue)).apply();
                return true;
            // Reached by every id above 3 or below 0; writes asynchronously through apply().
            default:
                ((SharedPreferences) target).edit().putBoolean("voice_assist", Boolean.TRUE.equals(newValue)).apply();
                return true;
        }
    }

    public PreferenceChangeHandler(Object target, int id) {
        this.id = id;
        this.target = target;
    }
}
