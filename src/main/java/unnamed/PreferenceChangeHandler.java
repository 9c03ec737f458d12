package unnamed;

import android.content.SharedPreferences;

/**
 * id picks the action and the target type: 0 to 2 need a ManageSensorDataFragment, 3 and above a
 * SharedPreferences.
 */
public final class PreferenceChangeHandler implements auz {
    private final int id;
    public final Object target;

    @Override
    public final void a(Object obj) {
        switch (id) {
            case 0:
                ((ManageSensorDataFragment) target).dataSharingStore.onCameraDataToggled();
                return;
            // Boolean.TRUE.equals counts null or any non-Boolean value as false.
            case 1:
                ((ManageSensorDataFragment) target).sensorConsentStore.setSensorPermissionGranted(Boolean.TRUE.equals(obj));
                return;
            case 2:
                ((ManageSensorDataFragment) target).sensorConsentStore.setDataSharingConsentGranted(Boolean.TRUE.equals(obj));
                return;
            case 3:
                ((SharedPreferences) target).edit().putBoolean("result_guide_toggle", Boolean.TRUE.equals(obj)).apply();
                return;
            // Every id above 3 writes "voice_assist".
            default:
                ((SharedPreferences) target).edit().putBoolean("voice_assist", Boolean.TRUE.equals(obj)).apply();
                return;
        }
    }

    public PreferenceChangeHandler(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }
}
