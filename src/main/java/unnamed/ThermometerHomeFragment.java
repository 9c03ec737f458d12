/*
 * Runs a self-check of the thermometer sensor on the home screen and shows either the sensor card
 * or a too-hot or too-cold error. sensorSelfCheck registers for events and starts a timeout.
 * onSensorChanged cancels the timeout, collects 16 readings, unregisters and validates them, and
 * on failure starts a countdown whose finish reruns the check. onResume reruns the check only
 * after the recheck delay has passed since the last completed check. The status card's top corners
 * flatten while a registered check runs and round again on timeout.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.common.flogger.FluentLogger;
import com.google.common.primitives.Floats;

import java.time.Instant;

import java.util.ArrayList;

public final class ThermometerHomeFragment extends HiltPreferenceBase implements SensorEventListener {
    /**
     * Must be set before onCreateView, which reads the consent state from it.
     */
    public FeatureFlags settingsProvider;
    public static final FluentLogger LOGGER = FluentLogger.forEnclosingClass();
    private MaterialCardView topCard;
    private ViewGroup sensorContainer;
    private MaterialCardView bottomCard;
    private MaterialCardView statusCard;
    private ViewGroup errorContainer;
    private TextView errorTitle;
    private TextView errorMessage;
    private MaterialCardView retryCard;
    private Button retryButton;
    private SensorManager sensorManager;
    public TextView countdownText;
    /**
     * Each entry holds one event's values as a List<Float>; the list is cleared at the start of
     * every check and after 16 entries are validated.
     */
    private final ArrayList sensorReadings;
    private Instant lastMeasurementTime;
    /**
     * Created in onViewCreated with RECHECK_DELAY as its length, and started only when validation
     * fails.
     */
    CountDownTimer countdownTimer;
    /**
     * Created on the first check and then reused; sensorSelfCheck cancels it and starts it again,
     * so each check gets a full timeout.
     */
    CountDownTimer sensorTimeoutTimer;
    /**
     * Read once per view creation in onCreateView and used for the card visibility in
     * onViewCreated and after a passing check.
     */
    private boolean hasConsent;

    public ThermometerHomeFragment() {
        super();
        sensorReadings = new ArrayList();
        // With MIN, the first onResume() always starts a check, because MIN plus the delay lies far in
        // the past.
        lastMeasurementTime = Instant.MIN;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * The null check lets the timers and sensor callbacks call this before the view exists or
     * after it is gone.
     */
    private final void setTopCardVisible(boolean visible) {
        if (this.topCard != null) {
            this.topCard.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private final void setBottomCardVisible(boolean visible) {
        if (this.bottomCard != null) {
            this.bottomCard.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onPause() {
        // Stops sensor events while the fragment is not active. sensorManager is set only in
        // sensorSelfCheck, so reaching this before a check has started throws.
        this.sensorManager.unregisterListener(this);
        // Hides the retry card so that it does not linger across the pause; onResume may start a
        // new check.
        this.retryCard.setVisibility(View.GONE);

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // isAfter is strict, so a resume exactly at the end of the delay does not recheck. The
        // countdown length equals this delay, so the two expire together.
        if (Instant.now().isAfter(lastMeasurementTime.plus(SensorCheckDurations.RECHECK_DELAY))) {
            sensorSelfCheck();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The header is looked up in the activity's layout, which may not contain it, hence the
        // null check.
        View header = requireActivity().findViewById(R.id.header_container);
        if (header != null) header.setVisibility(View.VISIBLE);
        topCard = view.findViewById(R.id.top_card);
        sensorContainer = view.findViewById(R.id.sensor_container);
        bottomCard = view.findViewById(R.id.bottom_card);
        statusCard = view.findViewById(R.id.status_card);
        Resources resources = getResources();
        float cornerRadius = resources.getDimension(R.dimen.thermometer_home_card_corner_radius);
        // The top card gets the corner radius on top and zero at the bottom. The status card gets
        // the radius at the bottom.
        ShapeAppearanceModel.Builder shapeAppearanceModelBuilder = this.topCard.getShapeAppearanceModel().toBuilder();
        shapeAppearanceModelBuilder.setTopLeftCornerSize(cornerRadius);
        shapeAppearanceModelBuilder.setTopRightCornerSize(cornerRadius);
        shapeAppearanceModelBuilder.setBottomLeftCornerSize(0.0F);
        shapeAppearanceModelBuilder.setBottomRightCornerSize(0.0F);
        this.topCard.setShapeAppearanceModel(shapeAppearanceModelBuilder.build());

        shapeAppearanceModelBuilder = this.statusCard.getShapeAppearanceModel().toBuilder();
        shapeAppearanceModelBuilder.setBottomLeftCornerSize(cornerRadius);
        shapeAppearanceModelBuilder.setBottomRightCornerSize(cornerRadius);
        this.statusCard.setShapeAppearanceModel(shapeAppearanceModelBuilder.build());
        // Without consent the top and status cards start hidden; a passing check shows the top
        // card only with consent.
        if (!hasConsent) {
            topCard.setVisibility(View.GONE);
            statusCard.setVisibility(View.GONE);
        }

        errorContainer = view.findViewById(R.id.error_icon_container);
        errorTitle = view.findViewById(R.id.error_title);
        errorMessage = view.findViewById(R.id.error_message);
        countdownText = view.findViewById(R.id.countdown_text);
        retryCard = view.findViewById(R.id.retry_card);
        retryButton = view.findViewById(R.id.retry_card_button);
        retryButton.setOnClickListener(new ScreenClickListener(this, 8, null));
        sensorContainer.setOnClickListener(new ScreenClickListener(this, 9, null));

        statusCard.setOnClickListener(new ScreenClickListener(this, 10, null));
        view.requireViewById(R.id.bottom_card).setOnClickListener(new ScreenClickListener(this, 11, null));

        // A new timer is made for each created view, so it refers to the countdown text of the
        // current view.
        this.countdownTimer = new CountdownTextTimer(this, SensorCheckDurations.RECHECK_DELAY.toMillis());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.hasConsent = settingsProvider.hasConsent();
        return inflater.inflate(R.layout.fragment_thermometer_home, container, false);
    }

    public final void showRetryState() {
        this.setTopCardVisible(false);
        this.setBottomCardVisible(false);
        this.retryCard.setVisibility(View.VISIBLE);
    }

    public final void sensorSelfCheck() {
        this.retryCard.setVisibility(View.GONE);
        // Drops readings from an earlier check that never reached 16, so they are not mixed into
        // this one.
        this.sensorReadings.clear();

        this.sensorManager = (SensorManager) this.requireActivity().getSystemService(Context.SENSOR_SERVICE);

        Sensor defaultSensor = this.sensorManager.getDefaultSensor(CapabilityChecker.THERMOMETER_SENSOR_TYPE);

        // The third argument is the sampling period in microseconds: 15625 µs is 64 events per
        // second, so 16 readings take about a quarter second.
        boolean registerResult = this.sensorManager.registerListener(this, defaultSensor, 15625);

        if (this.sensorTimeoutTimer != null) {
            this.sensorTimeoutTimer.cancel();
        } else {
            this.sensorTimeoutTimer = new SensorTimeoutTimer(this, SensorCheckDurations.SENSOR_TIMEOUT.toMillis(),
                    SensorCheckDurations.SENSOR_TIMEOUT.toMillis());
        }

        // The timeout starts even when registration failed, so the retry state is shown now and
        // again when it expires.
        this.sensorTimeoutTimer.start();

        if (!registerResult) {
            ThermometerHomeFragment.LOGGER.atWarning().withInjectedLogSite("com/google/android/apps/pixel/health/thermometer/ThermometerHomeFragment", "sensorSelfCheck", 209, "ThermometerHomeFragment.java").log("Sensor manager register listener failed");
            this.showRetryState();
        } else {
            this.setBottomCardVisible(true);
        }

        // A successful registration flattens the status card's top corners; a failed one keeps
        // them rounded.
        this.setCardElevated(registerResult);
    }

    public final void returnNextActivity(String nextActivity) {
        Bundle bundle = new Bundle();
        // The parent fragment manager delivers the bundle to whichever listener is registered
        // under THERMOMETER_HOME_RESULT_KEY.
        bundle.putString("THERMOMETER_HOME_RESULT_NEXT_ACTIVITY", nextActivity);
        this.getParentFragmentManager().setFragmentResult("THERMOMETER_HOME_RESULT_KEY", bundle);
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == CapabilityChecker.THERMOMETER_SENSOR_TYPE) {
            if (this.sensorTimeoutTimer != null) {
                // Cancelled on every matching event, so after the first event the timeout can no
                // longer trigger the retry state.
                this.sensorTimeoutTimer.cancel();
            }

            // A copy: the framework reuses one values array for every event of the sensor.
            this.sensorReadings.add(Floats.asList(sensorEvent.values.clone()));
            if (sensorReadings.size() >= 16) {
                // Unregistering stops the stream at 16; a new check registers again.
                this.sensorManager.unregisterListener(this);

                // 0 means the sensor is usable, 1 too hot, 2 too cold
                int validationResult = SensorReadingValidator.validate(this.sensorReadings);
                if (validationResult != 0) {
                    MetricsLogger.logError(3);
                    this.sensorContainer.setVisibility(View.GONE);
                    this.errorContainer.setVisibility(View.VISIBLE);
                    // When it finishes, the countdown reruns the check if the fragment is still
                    // added.
                    this.countdownTimer.start();

                    // A result other than 0, 1 or 2 still shows the error container but leaves the
                    // error texts as they were.
                    if (validationResult == 2) {
                        ThermometerHomeFragment.LOGGER.atWarning().withInjectedLogSite("com/google/android/apps/pixel/health/thermometer/ThermometerHomeFragment", "onSensorChanged", 282, "ThermometerHomeFragment.java").log("Sensor too cold");
                        this.errorTitle.setText(R.string.thermometer_temperature_error_title_too_cold);
                        this.errorMessage.setText(R.string.thermometer_temperature_error_message_too_cold);
                    } else if (validationResult == 1) {
                        ThermometerHomeFragment.LOGGER.atWarning().withInjectedLogSite("com/google/android/apps/pixel/health/thermometer/ThermometerHomeFragment", "onSensorChanged", 286, "ThermometerHomeFragment.java").log("Sensor too hot");
                        this.errorTitle.setText(R.string.thermometer_temperature_error_title_too_hot);
                        this.errorMessage.setText(R.string.thermometer_temperature_error_message_too_hot);
                    }
                } else {
                    this.sensorContainer.setVisibility(View.VISIBLE);
                    this.errorContainer.setVisibility(View.GONE);
                    // Reverses the error display, so a passing recheck after an error restores the
                    // sensor card.
                    this.setTopCardVisible(this.hasConsent);
                }
                // Both outcomes stamp the time that gates onResume().
                this.lastMeasurementTime = Instant.now();
                this.sensorReadings.clear();
            }
        }
    }

    public final void setCardElevated(boolean elevated) {
        if (this.statusCard != null) {
            Resources resources = this.getResources();
            // getDimensionPixelSize rounds to whole pixels, whereas onViewCreated uses the
            // unrounded getDimension value for the same radius.
            float cornerSize = elevated ? 0.0F : (float) resources.getDimensionPixelSize(R.dimen.thermometer_home_card_corner_radius);
            ShapeAppearanceModel.Builder shapeBuilder = this.statusCard.getShapeAppearanceModel().toBuilder();

            // Only the top corners change; the bottom corners keep the radius set in
            // onViewCreated.
            shapeBuilder.setTopLeftCornerSize(cornerSize);
            shapeBuilder.setTopRightCornerSize(cornerSize);

            this.statusCard.setShapeAppearanceModel(shapeBuilder.build());
        }
    }
}
