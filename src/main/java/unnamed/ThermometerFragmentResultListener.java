/*
 * Routes fragment results to one of three activities, chosen by kind. Kind 0 handles the
 * sensor-permission answer in BTSActivity, kind 1 passes the next activity name to
 * ThermometerHomeActivity, and any other kind finishes onboarding. target must be the activity
 * that its kind casts to.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.apps.pixel.health.thermometer.ThermometerHomeActivity;
import com.google.android.apps.pixel.health.thermometer.bts.BTSActivity;
import com.google.android.apps.pixel.health.thermometer.ots.OnboardingActivity;

// Fragment result handler with different implementations
public final class ThermometerFragmentResultListener implements FragmentResultListener {
    private final int kind;
    public final AppCompatActivity target;

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        switch (kind) {
            case 0:
                // True loads the result; false, or a missing flag, goes back.
                if (TextUtils.equals(requestKey, "SENSOR_PERMISSION_RESULT_KEY")) {
                    if (result.getBoolean("SENSOR_PERMISSION_RESULT")) {
                        ((BTSActivity) target).loadResult();
                    } else {
                        ((BTSActivity) target).getOnBackPressedDispatcher().onBackPressed();
                    }
                }
                return;
            case 1:
                if (!TextUtils.equals(requestKey, "THERMOMETER_HOME_RESULT_KEY")) return;
                String nextActivity = result.getString("THERMOMETER_HOME_RESULT_NEXT_ACTIVITY");
                // A null or empty name is ignored.
                if (TextUtils.isEmpty(nextActivity)) return;
                ((ThermometerHomeActivity) this.target).loadTemperature(nextActivity);
                return;
            default:
                // No request key is checked in this branch. Without the completion flag the
                // activity stays open and the title view is made visible.
                if (result.getBoolean("OnboardingComplete", false)) {
                    OnboardingActivity activity = (OnboardingActivity) target;
                    // Reported to the caller before finishing.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    return;
                }
                ((OnboardingActivity) this.target).requireViewById(R.id.trial_activity_title)
                        .setVisibility(View.VISIBLE);
        }
    }

    /**
     * kind is fixed at construction, so one instance serves one activity type.
     */
    public ThermometerFragmentResultListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
