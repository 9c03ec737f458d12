package unnamed;

import android.os.Bundle;

public class SensorPermissionFragment extends HiltSettingsBase {
    public SensorConsentRepository sensorConsent;

    protected final void sendSensorPermissionResult(boolean z) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("SENSOR_PERMISSION_RESULT", z);
        // Listeners read the boolean under "SENSOR_PERMISSION_RESULT"; BTSActivity registers for
        // this request key.
        getParentFragmentManager().setFragmentResult("SENSOR_PERMISSION_RESULT_KEY", bundle);
    }

    @Override // unnamed.PermissionPromptFragment
    public final void onPermissionDenied() {
        sendSensorPermissionResult(false);
    }

    @Override // unnamed.PermissionPromptFragment
    public final void onPermissionGranted() {
        // Consent is stored before the result is posted.
        this.sensorConsent.setSensorPermissionGranted(true);
        sendSensorPermissionResult(true);
    }

    @Override // unnamed.PermissionPromptFragment
    public final int getTitleRes() {
        return 2131952004;
    }

    @Override // unnamed.PermissionPromptFragment
    public final int getHiddenVisibility() {
        // 0 is View.VISIBLE, so both views stay shown here.
        return 0;
    }

    @Override // unnamed.PermissionPromptFragment
    public final int getDescriptionRes() {
        return 2131952006;
    }

    @Override // unnamed.PermissionPromptFragment
    public final int getIconRes() {
        return 2131230892;
    }
}
