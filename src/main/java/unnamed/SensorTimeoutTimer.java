/*
 * Fires once after the sensor timeout unless a sensor event cancels it first. It then logs a
 * warning, puts the home fragment in its retry state and rounds the status card's top corners
 * again.
 */
package unnamed;

import android.os.CountDownTimer;

final class SensorTimeoutTimer extends CountDownTimer {
    final ThermometerHomeFragment fragment;

    public SensorTimeoutTimer(ThermometerHomeFragment fragment, long millisInFuture, long countDownInterval) {
        // ThermometerHomeFragment passes SENSOR_TIMEOUT for both values, so at most the final tick
        // happens and onFinish does all the work.
        super(millisInFuture, countDownInterval);

        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
        ThermometerHomeFragment.LOGGER
            .atWarning()
            .withInjectedLogSite(
                "com/google/android/apps/pixel/health/thermometer/ThermometerHomeFragment$1",
                "onFinish",
                162,
                "ThermometerHomeFragment.java"
            )
            .log("Sensor timeout");

        fragment.showRetryState();
        // false restores the corner radius that sensorSelfCheck flattened after a successful
        // registration.
        fragment.setCardElevated(false);
    }

    @Override
    public final void onTick(long millisUntilFinished) {}
}
