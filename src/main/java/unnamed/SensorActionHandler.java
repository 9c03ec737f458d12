/*
 * One future callback class that routes a result by id to a preference, the settings fragment, the
 * BTS activity, the measure fragment or the trial-history fragment. Ids 0 and 1 serve the
 * sensor-data settings screen, 2 to 8 drive the BTS activity, 9 the measure fragment, and any
 * other id the trial-history list. On failure most ids do nothing: 2 and 3 close the activity, and
 * 1, 5 and the default fall back to false or a default value.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.preference.TwoStatePreference;

import com.google.android.apps.pixel.health.thermometer.bts.BTSActivity;
import com.google.common.util.concurrent.FutureCallback;

/**
 * id fixes the target type and action; onSuccess takes a value, onFailure the cause. Cases that
 * unbox the result as Boolean throw NullPointerException on null.
 */
public final class SensorActionHandler implements FutureCallback<Object> {
    /**
     * Fixed at construction; a target of the wrong type for the id fails with ClassCastException
     * on the first callback.
     */
    private final int id;
    final Object target;

    public SensorActionHandler(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.id) {
            case 0: {
                ((TwoStatePreference) target).setChecked((Boolean) result);
                return;
            }
            case 1: {
                ((ManageSensorDataFragment) this.target).updateDataUsage((Boolean) result);
                return;
            }
            case 2: {
                // Id 2: true loads the result; false listens for SENSOR_PERMISSION_RESULT_KEY, the
                // key SensorPermissionFragment posts, and then shows a DefaultBaseFragment.
                if ((Boolean) result) {
                    ((BTSActivity) this.target).loadResult();
                    return;
                }
                BTSActivity activity = (BTSActivity) this.target;
                // Registered before the fragment is shown, so the answer posted by the new
                // fragment finds a listener.
                activity.fragmentManager.setFragmentResultListener("SENSOR_PERMISSION_RESULT_KEY", activity, new ThermometerFragmentResultListener(activity, 0));
                activity.showFragment(new DefaultBaseFragment());
                return;
            }
            case 3: {
                BTSActivity activity = (BTSActivity) this.target;
                // Id 3 with false skips the camera check and goes straight to the camera
                // permission screen.
                if ((Boolean) result) {
                    // A granted camera permission takes the load path; otherwise the permission
                    // is requested.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        // capabilityChecker.isSupportedAndEnabled() chooses history over a new trial.
                        if (activity.capabilityChecker.isSupportedAndEnabled()) {
                            activity.loadHistory();
                            return;
                        }
                        activity.loadTrial();
                        return;
                    }
                    // Captured before the launch; shouldShowRequestPermissionRationale is false
                    // both before a first request and after a permanent denial.
                    activity.pendingResult = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA);
                    activity.permissionLauncher.launch(Manifest.permission.CAMERA);
                    return;
                }
                activity.showCameraPermission(true);
                return;
            }
            case 4:
                ((BTSActivity) this.target).showFragment(new TrialHistoryFragment());
                return;
            case 5:
                ((BTSActivity) this.target).viewModel.setTrialResult((SensorSetProto) result);
                return;
            case 6: {
                BTSActivity activity = (BTSActivity) this.target;
                boolean pending = (Boolean) result;
                // The value is set before observing, so the new observer receives it as soon as
                // the activity is active.
                activity.viewModel.hasPendingAction.setValue(pending);
                activity.viewModel.hasPendingAction.observe(activity, new ThermometerActionConsumer(activity, 6));
                return;
            }
            case 7:
                if ((Boolean) result) {
                    ((BTSActivity) this.target).loadTrial();
                    return;
                }
                ((BTSActivity) this.target).showTrialInfo(false);
                return;
            case 8: {
                BTSActivity activity = (BTSActivity) this.target;
                boolean visible = (Boolean) result;
                activity.viewModel.resultVisible.setValue(visible);
                activity.viewModel.resultVisible.observe(activity, new ThermometerActionConsumer(activity, 4));
                return;
            }
            case 9:
                // Id 9 shows the info dialog only on false; true does nothing.
                if (!(Boolean) result) {
                    ((MeasureFragment) this.target).showInfoDialog(true);
                }
                return;
            default: {
                ((TrialHistoryFragment) this.target).updateList((Boolean) result);
                return;
            }
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        // Ids 0, 4 and 6 to 9 ignore a failure.
        switch (id) {
            case 0:
                break;
            case 1:
                ((ManageSensorDataFragment) target).updateDataUsage(false);
                break;
            case 2:
                ((BTSActivity) target).finish();
                return;
            case 3:
                ((BTSActivity) target).finish();
                return;
            case 5:
                ((BTSActivity) target).viewModel.setTrialResult(SensorSetProto.DEFAULT_INSTANCE);
                // falls through
            case 4:
                return;
            // Ids above 9 or below 0 clear the history list with false, then fall through to the
            // shared return.
            default:
                ((TrialHistoryFragment) target).updateList(false);
                // falls through
            case 6:
            case 7:
            case 8:
            case 9:
                return;
        }
    }
}
