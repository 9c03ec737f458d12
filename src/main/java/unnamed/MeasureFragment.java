/*
 * Runs the thermometer measurement screen as a state machine held in the state field: 0 is the
 * ready screen, 1 and 2 count as a measurement in progress, and 3 shows the result. Starting
 * registers this fragment for thermometer sensor events at 64 per second, optionally after a
 * 16-event warm-up check, and onSensorChanged routes each event by phase. State 1 feeds a
 * five-value averager and a three-event startup check; in other states the events become raw
 * values and per-event records. computeTemperature smooths the raw values with a running median of
 * five, calibrates the peak median into a temperature, and either shows it or sends the host to
 * its error state. showReadyState, showResultState and startTimedMeasurement each begin with
 * hideAllViews, and reset returns everything to the ready screen.
 */
package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.VectorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.camera2.interop.Camera2Interop;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.apps.pixel.health.thermometer.bts.TemperatureResultView;
import com.google.android.apps.pixel.health.thermometer.bts.TrialViewModel;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Preconditions;
import com.google.common.flogger.FluentLogger;
import com.google.common.primitives.Floats;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class MeasureFragment extends HowToMeasureInjector implements SensorEventListener {
    /**
     * 0 ready, 1 timed measurement, 3 result; toggleSensorListening also treats 2 as a running
     * measurement, and once the warm-up is over onSensorChanged sends events from any state other
     * than 1 to the raw-value branch.
     */
    public int state = 0;
    private TextView instructionText;
    private Button secondaryButton;
    /**
     * Shared with the proximity controller by startTimedMeasurement; onSensorChanged keeps the
     * latest five values in it together with their running sum.
     */
    public TemperatureAverager sampleFilter;
    public ImageView iconView;

    private LottieAnimationView measureAnimation;

    private TextInputLayout ageInputLayout;
    public MaterialAutoCompleteTextView ageDropdown;
    private View accessibilityHint;
    public Group ageGroupTooltip;
    private TextView statusText;
    private ViewGroup infoContainer;
    private TextView helpText;
    private TextView warningText;
    private Button actionButton;
    public CircularProgressIndicator progressIndicator;
    public ValueAnimator progressAnimator;
    public CountDownTimer countDownTimer;
    public CountDownTimer attemptTimer;
    /**
     * Stored count of failed attempts: increaseAttempts adds one after an error, and
     * computeTemperature requests a reset after a result is shown.
     */
    public StoreField attemptCounter;
    private Button startButton;
    private TextView hintText;
    private Runnable hintRunnable;
    private Button backButton;
    private Button nextButton;
    private TemperatureResultView resultView;
    private TextView resultText;
    public Vibrator vibrator;
    public Group hintGroup;
    public boolean tooltipShown;
    public ProximityLifecycle measureController;
    public PlaybackTracker trialManager;
    private SensorManager sensorManager;
    public SettingsSource dataSource;
    public LottieAnimationView animation;
    private View loadingView;
    private View footerView;
    public TrialViewModel viewModel;
    public PlaybackTracker eventLogger;
    /**
     * Set by computeTemperature; NaN when there are too few raw values or the peak median is
     * rejected by the first range check.
     */
    float temperature;
    /**
     * Checked before the measuring animation is played; reset clears it.
     */
    public boolean animationPlaying;
    /**
     * Instant.MIN means no measurement has started since the last reset, so startTimedMeasurement
     * records only the first start of a run.
     */
    public Instant startTime = Instant.MIN;
    public ImageButton infoButton;
    /**
     * The countdown timer and the progress animator both run for these four seconds, with the
     * timer ticking once a second.
     */
    private static final Duration COUNTDOWN_DURATION = Duration.ofSeconds(4);
    private static final Duration COUNTDOWN_TICK = Duration.ofSeconds(1);
    /**
     * Used as both the duration and the tick interval of the attempt timer built in onStart.
     */
    private static final Duration ATTEMPT_TIMEOUT = Duration.ofSeconds(2);
    private static final Duration TOOLTIP_DELAY = Duration.ofSeconds(3);
    public static final Duration MEASURE_TIMEOUT = Duration.ofSeconds(10);
    /**
     * Every values[1] reading received outside state 1 and outside the warm-up, in arrival order;
     * computeTemperature needs at least 33 of them.
     */
    private final List<Float> rawValues = new ArrayList<>();
    /**
     * The first three event vectors of state 1, validated once to decide whether measuring may go
     * on.
     */
    private final ArrayList startupSamples = new ArrayList();
    /**
     * Event vectors of the optional warm-up; 16 are collected before a single validation.
     */
    private final List startupWindow = new ArrayList();
    private boolean startupComplete = false;
    /**
     * One MotionSampleProto per raw event, handed to the view model when the result is computed.
     * reset assigns a new list instead of clearing this one, so a list already handed over keeps
     * its contents.
     */
    private List readings;
    /**
     * True while the warm-up runs; taken from trialMode when listening starts.
     */
    private boolean stabilizing;
    /**
     * Counts all raw readings outside 30 to 40 in the run, not just consecutive ones; once it
     * passes 64 the run ends as an error.
     */
    public int outOfRangeCount = 0;
    /**
     * 0 means no group chosen; 1 to 3 are the groups named in ageGroupLabel.
     */
    int ageGroupIndex = 0;
    private static final FluentLogger logger = FluentLogger.forEnclosingClass();
    private SharedPreferences preferences;
    public TextView scrollText;

    /**
     * ageGroup is the age-group index. Only group 1 shows the instruction text. Group 0 disables
     * start and shows the unselected marker in the status line.
     */
    private final void updateStatus(int ageGroup) {
        this.instructionText.setVisibility(ageGroup == 1 ? View.VISIBLE : View.GONE);
        if (ageGroup == 0) {
            this.startButton.setEnabled(false);
            // With no group chosen the button reads Continue and stays disabled until
            // updateAgeGroup brings a nonzero group.
            this.startButton.setText(R.string.generic_button_continue);
            this.statusText.setVisibility(View.VISIBLE);
            this.statusText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_selection_off, requireActivity().getTheme()), null, null, null);
            return;
        }
        this.statusText.setVisibility(View.GONE);
        this.startButton.setEnabled(true);
        this.startButton.setText(R.string.generic_button_start);
    }

    /**
     * Builds the ready screen: icon, start and secondary buttons and footer, plus the age-group
     * picker when the result guide is on. With the guide off or still null, start is enabled at
     * once; with it on, updateStatus enables start only for a chosen group.
     */
    private final void showReadyState() {
        hideAllViews();
        this.iconView.setVisibility(View.VISIBLE);
        this.startButton.setVisibility(View.VISIBLE);
        this.secondaryButton.setVisibility(View.VISIBLE);
        this.footerView.setVisibility(View.VISIBLE);
        if (Boolean.TRUE.equals(this.viewModel.guideToggle.getValue())) {
            this.ageInputLayout.setVisibility(View.VISIBLE);
            AccessibilityManager accessibilityManager = requireContext().getSystemService(AccessibilityManager.class);
            // With a matching generic-feedback service on, the dropdown is hidden from
            // accessibility and the hint view takes its place. Otherwise the dropdown is exposed.
            if (accessibilityManager != null && accessibilityManager.isEnabled() && accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC).stream().anyMatch(SwitchAccessPredicate.INSTANCE)) {
                this.accessibilityHint.setVisibility(View.VISIBLE);
                this.ageInputLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                this.ageDropdown.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            } else {
                this.ageInputLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                this.ageDropdown.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            }
            Integer ageGroup = this.viewModel.ageGroup.getValue();
            // A null age group falls back to 0, the "no group" value, so start stays disabled.
            this.ageGroupIndex = ageGroup == null ? 0 : ageGroup;
            // The text shows the label of the stored group, which is empty for group 0.
            this.ageDropdown.setText(ageGroupLabel(requireContext(), this.ageGroupIndex));
            this.ageDropdown.setSimpleItems(R.array.age_group_options);
            this.ageDropdown.setOnItemClickListener(new AgeGroupItemClickListener(this, 0));
            updateStatus(this.ageGroupIndex);
        } else {
            this.startButton.setEnabled(true);
            this.startButton.setText(R.string.generic_button_start);
        }
        // Loading was switched on by hideAllViews and goes off once this screen is set up.
        this.viewModel.setLoading(false);
        // Minimum and maximum progress are both 0.1, so the thermometer animation stays on a
        // single frame.
        this.animation.setMinAndMaxProgress(0.1f, 0.1f);
        tintIcon(MaterialColors.getColor(this.iconView, R.attr.colorOnSurfaceInverse));
    }

    /**
     * With the guide off, INVISIBLE is used rather than GONE so the result layout keeps its
     * spacing.
     */
    private final void showResultState() {
        hideAllViews();
        this.loadingView.setVisibility(View.VISIBLE);
        this.backButton.setVisibility(View.VISIBLE);
        this.nextButton.setVisibility(View.VISIBLE);
        this.viewModel.setLoading(false);
        if (Boolean.TRUE.equals(this.viewModel.guideToggle.getValue())) {
            this.actionButton.setVisibility(View.VISIBLE);
            this.resultText.setVisibility(View.VISIBLE);
            this.warningText.setVisibility(View.VISIBLE);
        } else {
            this.actionButton.setVisibility(View.INVISIBLE);
            this.resultText.setVisibility(View.INVISIBLE);
            this.warningText.setVisibility(View.INVISIBLE);
        }
        // The info container is shown only when the view model holds a trial result.
        if (this.viewModel.hasTrialResult()) {
            this.infoContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the result view and the recommendation line from temperature and the age group,
     * reading a null group as 0. The recommendation names the dropdown's current text and the
     * label of the fever level that this temperature has in that group.
     */
    private final void showResult() {
        Integer ageGroup = this.viewModel.ageGroup.getValue();
        if (ageGroup == null) {
            ageGroup = 0;
        }
        // The unit code is 2 (Celsius) when Celsius is selected and 1 (Fahrenheit) otherwise,
        // including while the preference is still null.
        this.resultView.updateResult(this.temperature, Boolean.TRUE.equals(this.viewModel.unitCelsius.getValue()) ? 2 : 1, Boolean.TRUE.equals(this.viewModel.guideToggle.getValue()), ageGroup, 2);
        this.resultText.setText(String.format(Locale.getDefault(), getString(R.string.recommendation), this.ageDropdown.getText(), ResultGuideSettingsFragment.getResultLabel(getContext(), ResultGuideSettingsFragment.getFeverLevel(this.temperature, ageGroup))));
    }

    /**
     * Maps indices 1 to 3 to their option labels; any other index, including 0, gets an empty
     * label.
     */
    static String ageGroupLabel(Context context, int ageGroup) {
        switch (ageGroup) {
            case 1:
                return context.getString(R.string.settings_result_guide_option_young_children);
            case 2:
                return context.getString(R.string.settings_result_guide_option_infants);
            case 3:
                return context.getString(R.string.settings_result_guide_option_teens_adults);
            default:
                return "";
        }
    }

    /**
     * Stops sensor events and, unless a result is showing, drops the run back to the ready state,
     * so a paused measurement is not picked up half way. The pending hint callback is removed so
     * it cannot run while the fragment is paused.
     */
    @Override
    public final void onPause() {
        this.sensorManager.unregisterListener(this);
        if (this.state != 3) {
            reset();
        }
        this.measureController.start();
        this.hintText.removeCallbacks(this.hintRunnable);
        super.onPause();
    }

    /**
     * Redraws the screen for the current state, then calls startMeasuring, which acts only when
     * the start button is shown and enabled.
     */
    @Override
    public final void onResume() {
        super.onResume();
        requireActivity().setTitle(R.string.how_to_measure_title);
        if (this.state == 3) {
            showResult();
            showResultState();
        }
        if (this.state == 0) {
            showReadyState();
            // A null guide value counts as on here. The tooltip is shown on at most two resumes,
            // counted in preferences: stored 0 shows it and stores 1, stored 1 shows it and stores
            // 2, and from 2 on it stays hidden.
            if (!Boolean.FALSE.equals(this.viewModel.guideToggle.getValue()) && this.ageGroupTooltip.getVisibility() != View.VISIBLE) {
                int i = this.preferences.getInt("age_group_tooltip_viewed", 0);
                if (i < 2) {
                    this.ageGroupTooltip.setVisibility(View.VISIBLE);
                    this.tooltipShown = true;
                    this.preferences.edit().putInt("age_group_tooltip_viewed", i + 1).apply();
                } else {
                    this.ageGroupTooltip.setVisibility(View.GONE);
                    this.tooltipShown = false;
                }
            } else {
                this.tooltipShown = false;
            }
        }
        startMeasuring();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Activity activity = requireActivity();
        this.eventLogger.logEvent(1);
        this.sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        this.infoButton = view.findViewById(R.id.info_button);
        this.countDownTimer = new MeasureCountdownTimer(this, COUNTDOWN_DURATION.toMillis(), COUNTDOWN_TICK.toMillis());
        this.resultView = view.findViewById(R.id.temperature_result_view);
        this.backButton = view.findViewById(R.id.back_button);
        this.nextButton = view.findViewById(R.id.next_button);
        this.actionButton = view.findViewById(R.id.action_button);
        this.resultText = view.findViewById(R.id.result_text);
        this.warningText = view.findViewById(R.id.warning_text);
        this.iconView = view.findViewById(R.id.thermometer_icon);
        this.scrollText = view.findViewById(R.id.instructions_text);
        this.hintGroup = view.findViewById(R.id.hint_group);
        this.secondaryButton = view.findViewById(R.id.secondary_button);
        this.animation = view.findViewById(R.id.lottie_thermometer);
        this.measureAnimation = view.findViewById(R.id.lottie_measuring);
        this.startButton = view.findViewById(R.id.start_button);
        this.infoContainer = view.findViewById(R.id.info_button_container);
        this.progressIndicator = view.findViewById(R.id.countdown_progress);
        this.ageInputLayout = view.findViewById(R.id.lock_settings_age_text_input);
        this.ageDropdown = view.findViewById(R.id.lock_settings_age_dropdown);
        this.accessibilityHint = view.findViewById(R.id.lock_settings_accessibility_hint);
        this.ageGroupTooltip = view.findViewById(R.id.age_group_tooltip);
        this.statusText = view.findViewById(R.id.status_text);
        this.instructionText = view.findViewById(R.id.instruction_text);
        this.loadingView = view.findViewById(R.id.loading);
        this.hintText = view.findViewById(R.id.hint_text);
        this.footerView = view.findViewById(R.id.footer);
        this.helpText = view.findViewById(R.id.help_text);
        // The progress animator runs for the same four seconds as the countdown timer, so the bar
        // finishes together with the countdown.
        this.progressAnimator = ValueAnimator.ofInt(this.progressIndicator.getMax());
        this.progressAnimator.addUpdateListener(new IndexedUpdateListener(this, 4, null));
        this.progressAnimator.setDuration(COUNTDOWN_DURATION.toMillis());
        this.readings = new ArrayList();
        // The view model is scoped to the activity, so other fragments of that activity see the
        // same selections, settings and readings.
        this.viewModel = new ViewModelProvider(requireActivity()).get(TrialViewModel.class);
        this.backButton.setOnClickListener(new ActionClickListener(this, 17));
        this.iconView.setOnClickListener(new ActionClickListener(this, 18));
        this.infoContainer.setOnClickListener(new ActionClickListener(this, 19));
        this.nextButton.setOnClickListener(new ActionClickListener(this, 10));
        this.accessibilityHint.setOnClickListener(new ActionClickListener(this, 11));
        this.ageDropdown.setOnClickListener(new ActionClickListener(this, 12));
        this.ageInputLayout.setEndIconOnClickListener(null);
        this.ageInputLayout.refreshEndIconDrawableState();
        this.instructionText.setMovementMethod(LinkMovementMethod.getInstance());
        this.actionButton.setOnClickListener(new ActionClickListener(this, 13));
        this.secondaryButton.setOnClickListener(new ActionClickListener(this, 14));
        this.infoButton.setOnClickListener(new ActionClickListener(this, 15));
        this.startButton.setOnClickListener(new ActionClickListener(this, 16));
        this.vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Every view reference and the view model must be assigned before this point, because
        // reset and computeTemperature both redraw the screen through them.
        if (this.state != 3) {
            reset();
        } else {
            // Fragment fields outlive the view, so a fragment coming back in state 3 rebuilds its
            // result from the raw values it kept.
            computeTemperature();
        }
        updateAgeGroup(this.ageGroupIndex);
        this.viewModel.ageGroup.observe(getViewLifecycleOwner(), new ThermometerActionConsumer(this, 8));
        // The transform runs on whichever thread completes the store read; the callback is
        // delivered on the activity's main executor.
        Futures.addCallback(Futures.transform(this.dataSource.store.read(), SettingsFieldFunction.getHowToVideoWatched, MoreExecutors.directExecutor()), new SensorActionHandler(this, 9), requireActivity().getMainExecutor());
        BtsUtils.appendLink(this.helpText, getString(R.string.fe_help_text), "https://help.example/manuals/manual_bts_en_US.pdf");
        BtsUtils.appendLink(this.warningText, getString(R.string.risk_warning), "https://help.example/manuals/manual_bts_en_US.pdf#nameddest=General%20Warnings%20and%20Precautions");
        // The hint text receives TOOLTIP_DELAY in seconds, which is 3 here.
        this.hintText.setText(getString(R.string.hint_text, getHintArgument()));
        // Created last: the warm-up failure path posts it on hintText, and onPause removes it
        // again.
        this.hintRunnable = new FragmentRunnable(this, 18);
    }

    /**
     * Loads the preferences before any view exists, because onResume reads the tooltip counter
     * from them.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        MetricsLogger.logScreen(4000);
        this.preferences = PreferenceUtils.getPreferences(requireActivity());
        return layoutInflater.inflate(R.layout.fragment_measure, viewGroup, false);
    }

    /**
     * Reads the stored attempt count, adds one and writes it back, waiting on each future in turn.
     * A failed, cancelled or interrupted read or write is only logged.
     */
    public final void increaseAttempts() {
        try {
            StoreField counter = this.attemptCounter;
            int attemptCount = counter.read().get() + 1;
            counter.store.update(new IntFieldSetter(attemptCount), MoreExecutors.directExecutor()).get();
        } catch (CancellationException | ExecutionException | InterruptedException e) {
            logger.atWarning().withCause(e).withInjectedLogSite("com/google/android/apps/pixel/health/thermometer/bts/MeasureFragment", "increaseAttempts", 617, "MeasureFragment.java").log("failed to increase measurement attempts");
        }
    }

    /**
     * Binds the camera-based proximity detector, but only from a ready screen whose start button
     * is shown and enabled, and only once. The cast requires measureController to be a
     * ProximityDetectorLdafImpl.
     */
    public final void startMeasuring() {
        if (this.startButton.getVisibility() == View.VISIBLE && this.startButton.isEnabled()) {
            ProximityDetectorLdafImpl controller = (ProximityDetectorLdafImpl) this.measureController;
            if (!controller.bound) {
                controller.start();
                // The preview builder carries the two capture-request options and the session
                // callback into the bind step.
                Preview.Builder optionsBuilder = new Preview.Builder();
                Camera2Interop.Extender<Preview> options = new Camera2Interop.Extender<>(optionsBuilder);
                options.setCaptureRequestOption(ProximityDetectorLdafImpl.ENABLED_OPTION, true);
                options.setCaptureRequestOption(ProximityDetectorLdafImpl.VALUE_OPTION, 15);
                CaptureStateCallback stateCallback = new CaptureStateCallback(controller);
                options.setSessionCaptureCallback(stateCallback);
                Context context = controller.context;
                Preconditions.checkNotNull(context);
                // The process-wide provider is created once, and every later caller shares it.
                controller.cameraFuture = ProcessCameraProvider.getInstance(context);
                // CameraBindRunnable does the binding on the main thread once the provider future
                // completes.
                controller.cameraFuture.addListener(new CameraBindRunnable(controller, this, optionsBuilder), ContextCompat.getMainExecutor(controller.context));
                // bound is set before that future completes, so calls made while binding is still
                // pending do nothing.
                controller.bound = true;
            }
        }
    }

    /**
     * Sends the given screen name to the parent fragment manager under a fixed result key, for a
     * listener registered there to pick up.
     */
    public final void requestNavigation(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("MESURE_FRAGMENT_REQUEST_FRAGMENT_NAME", str);
        getParentFragmentManager().setFragmentResult("MESURE_FRAGMENT_REQUEST_FRAGMENT_KEY", bundle);
    }

    /**
     * Returns to state 0 and the ready screen. It clears the raw values, startup samples, startup
     * flag and out-of-range count, starts a new readings list, and stops sensor events, the
     * proximity controller, the countdown, the progress bar and speech.
     */
    public final void reset() {
        this.startTime = Instant.MIN;
        this.state = 0;
        showReadyState();
        this.trialManager.reset();
        this.countDownTimer.cancel();
        this.rawValues.clear();
        this.startupSamples.clear();
        this.startupComplete = false;
        this.outOfRangeCount = 0;
        this.readings = new ArrayList();
        this.sensorManager.unregisterListener(this);
        this.measureController.stop();
        this.animationPlaying = false;
        this.progressAnimator.end();
        TtsManager.getInstance().stop();
        // attemptTimer is created in onStart, which runs after the first reset in onViewCreated,
        // so it can still be null here.
        if (this.attemptTimer != null) {
            this.attemptTimer.cancel();
        }
    }

    /**
     * mutate gives this view its own drawable state, so the tint does not spread to other users of
     * the same drawable resource. The icon must be a LayerDrawable whose temp_fill layer is a
     * VectorDrawable, otherwise the casts throw.
     */
    public final void tintIcon(int color) {
        ColorStateList tint = ColorStateList.valueOf(color);
        LayerDrawable layerDrawable = (LayerDrawable) this.iconView.getDrawable().mutate();
        ((VectorDrawable) layerDrawable.findDrawableByLayerId(R.id.temp_fill)).setTintList(tint);
        this.iconView.setImageDrawable(layerDrawable);
    }

    /**
     * Calls measureController.start() before opening the how-to dialog; dismissal is handled by
     * FragmentDismissListener, which receives both this fragment and the dialog fragment.
     */
    public final void showInfoDialog(boolean firstUse) {
        this.measureController.start();
        HowToMeasureDialogFragment dialogFragment = new HowToMeasureDialogFragment();
        Bundle bundle = new Bundle();
        // Tells the dialog whether this is the first use.
        bundle.putBoolean("first_use", firstUse);
        dialogFragment.setArguments(bundle);
        // Shown at once, so its dialog exists for the listener below.
        dialogFragment.showNow(requireActivity().getSupportFragmentManager(), HowToMeasureDialogFragment.TAG);
        dialogFragment.requireDialog().setOnDismissListener(new FragmentDismissListener(this, dialogFragment));
    }

    /**
     * The hint after a failed warm-up shows for TOOLTIP_DELAY before the ready screen returns; its
     * text names that wait in seconds.
     */
    private String getHintArgument() {
        return String.valueOf(TOOLTIP_DELAY.getSeconds());
    }

    /**
     * Does nothing while the hint group is already visible, so repeated calls in that time post
     * only one delayed FragmentRunnable, which runs after TOOLTIP_DELAY.
     */
    public final void showHint() {
        if (this.hintGroup.getVisibility() == View.VISIBLE) {
            return;
        }
        this.hintGroup.setVisibility(View.VISIBLE);
        this.hintGroup.announceForAccessibility(this.hintGroup.getContext().getString(R.string.hint_announcement));
        this.hintGroup.postDelayed(new FragmentRunnable(this, 19), TOOLTIP_DELAY.toMillis());
    }

    /**
     * firstRun selects the first-run duration instead of the retry duration for the controller's
     * timer.
     */
    public final void startTimedMeasurement(boolean firstRun) {
        if (Objects.equals(this.startTime, Instant.MIN)) {
            this.startTime = Instant.now();
        }
        this.state = 1;
        hideAllViews();
        this.measureAnimation.setVisibility(View.VISIBLE);
        this.scrollText.setVisibility(View.VISIBLE);
        this.iconView.setVisibility(View.VISIBLE);
        this.infoButton.setVisibility(View.VISIBLE);
        // The animation is started only when the flag says it is not already playing.
        if (!this.animationPlaying) {
            this.measureAnimation.playAnimation();
        }
        this.scrollText.setText(getString(R.string.measuring_text));
        this.scrollText.setMovementMethod(new ScrollingMovementMethod());
        // Created on first use and then reused, so the controller and onSensorChanged work on the
        // same averager.
        if (this.sampleFilter == null) {
            this.sampleFilter = new TemperatureAverager();
        }
        ProximityDetectorLdafImpl controller = (ProximityDetectorLdafImpl) this.measureController;
        // The controller is stopped before it is reconfigured; it then gets a start time from its
        // own time source, a MeasureCallback back into this fragment, the shared averager and a
        // new timer whose length and tick both follow firstRun.
        controller.stop();
        controller.startTime = controller.timeSource.instant();
        controller.callback.set(new MeasureCallback(this));
        controller.sampleFilter = this.sampleFilter;
        controller.firstRun = firstRun;
        controller.timer = new MeasurementTimer(controller, firstRun ? ProximityDetectorLdafImpl.FIRST_RUN_DURATION.toMillis() : ProximityDetectorLdafImpl.RETRY_DURATION.toMillis(), firstRun ? ProximityDetectorLdafImpl.FIRST_RUN_DURATION.toMillis() : ProximityDetectorLdafImpl.RETRY_DURATION.toMillis());
        controller.timer.start();
    }

    /**
     * The start action: a running measurement in state 1 or 2 is cancelled through reset, the
     * ready state starts listening, and the result state is left as it is.
     */
    final void toggleSensorListening() {
        if (this.state == 1 || this.state == 2) {
            reset();
            return;
        }
        if (this.state == 0) {
            this.stabilizing = Boolean.TRUE.equals(this.viewModel.trialMode.getValue());
            // 15625 microseconds between events requests 64 events per second, so the 16-event
            // warm-up takes about a quarter of a second.
            this.sensorManager.registerListener(this, this.sensorManager.getDefaultSensor(CapabilityChecker.THERMOMETER_SENSOR_TYPE), 15625);
            // Without trial mode there is no warm-up, and the timed measurement starts at once as
            // a first run.
            if (!this.stabilizing) {
                startTimedMeasurement(true);
            }
        }
    }

    /**
     * Ends the run and turns the raw values into one temperature. A running median of five smooths
     * them, the highest median away from both ends is calibrated, and the result is either shown
     * with the stored attempt data or handled as an error.
     */
    final void computeTemperature() {
        this.state = 3;
        showResultState();
        this.countDownTimer.cancel();
        this.sensorManager.unregisterListener(this);
        List<Float> list = this.rawValues;
        float maxMedian;
        // 33 is the smallest count for which the range from 16 up to size minus 16 used below
        // holds at least one median.
        if (list.size() < 33) {
            maxMedian = Float.NaN;
        } else {
            ArrayList<Float> medians = new ArrayList<>();
            // The last five samples, kept sorted in descending order; index 2 is their median.
            List<IndexValuePair> topFive = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                Preconditions.checkState(topFive.size() <= 5);
                // Once the window is full, the entry from five samples back leaves before the new
                // one enters, so the window holds samples i-4 to i.
                if (topFive.size() == 5) {
                    for (int j = 0; j < topFive.size(); j++) {
                        if (topFive.get(j).index == i - 5) {
                            topFive.remove(j);
                            break;
                        }
                    }
                }
                float value = list.get(i);
                boolean append = true;
                int position = 0;
                // Inserts before the first smaller value, keeping descending order; equal values
                // go after existing ones, and a value smaller than all of them is appended.
                // Example: 36.4, 36.2, 36.0, 35.9 plus a new 36.1 gives 36.4, 36.2, 36.1, 36.0,
                // 35.9, median 36.1.
                while (true) {
                    if (position >= topFive.size()) {
                        break;
                    } else if (value > topFive.get(position).value) {
                        topFive.add(position, IndexValuePair.of(i, value));
                        append = false;
                        break;
                    } else {
                        position++;
                    }
                }
                if (append) {
                    topFive.add(IndexValuePair.of(i, value));
                }
                if (topFive.size() == 5) {
                    medians.add(topFive.get(2).value);
                }
            }
            // n samples give n-4 medians; two zeros at each end restore n, and medians[k] is then
            // the median of samples k-2 to k+2, centred on sample k.
            for (int i = 0; i < 2; i++) {
                medians.add(0, 0.0f);
                medians.add(0.0f);
            }
            Preconditions.checkState(medians.size() == list.size());
            // Only medians 16 to n-17 are compared, leaving out 16 samples at each end, a quarter
            // of a second at 64 per second, and all the zero padding. With n = 33 only medians[16]
            // is used.
            maxMedian = medians.subList(16, list.size() - 16).stream().reduce(MaxFloatOperator.INSTANCE).get();
        }
        double estimate = Double.NaN;
        if (!Float.isNaN(maxMedian)) {
            // Example: a peak median of 35.0 calibrates to about 37.06.
            double reading = maxMedian;
            if (!RangeChecks.isOutOfRange(reading, 30.0f, 40.0f)) {
                // Cubic calibration from the sensor reading to body temperature.
                estimate = 0.01315937d * reading * reading * reading + (reading * 42.03742985d - 428.68643579d - 1.28144541d * reading * reading);
            }
        }
        this.temperature = (float) estimate;
        // The per-event records reach the view model whichever way the check below goes.
        this.viewModel.temperatureReadings.setValue(this.readings);
        this.progressAnimator.end();
        this.measureController.start();
        // A result caught by the 34.5 to 43 check is not shown: the host is sent to its error
        // state, the screen is reset and one failed attempt is added.
        if (RangeChecks.isOutOfRange(this.temperature, 34.5f, 43.0f)) {
            MetricsLogger.logError(3000);
            requestNavigation("REQUEST_ERROR_STATE");
            reset();
            increaseAttempts();
            return;
        }
        showResult();
        // The flag and the attempt count are read and passed together to ResultRunnable once both
        // reads succeed; the counter reset is requested only after both reads were issued.
        ListenableFuture flagResult = Futures.transform(this.attemptCounter.store.read(), SettingsFieldFunction.temperatureValue, MoreExecutors.directExecutor());
        ListenableFuture<Integer> attemptsResult = this.attemptCounter.read();
        Futures.whenAllSucceed(flagResult, attemptsResult).run(new ResultRunnable(this, flagResult, attemptsResult, 0), MoreExecutors.directExecutor());
        this.attemptCounter.store.update(SettingsFieldFunction.resetAttemptCount, MoreExecutors.directExecutor());
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Each start builds a new attempt timer, with its duration and tick both set to
     * ATTEMPT_TIMEOUT.
     */
    @Override
    public final void onStart() {
        super.onStart();
        this.eventLogger.logEvent(2);
        this.attemptTimer = new AttemptCountdownTimer(this, ATTEMPT_TIMEOUT.toMillis(), ATTEMPT_TIMEOUT.toMillis());
    }

    @Override
    public final void onStop() {
        this.eventLogger.logEvent(3);
        super.onStop();
    }

    /**
     * Applies an age-group choice: group 0 calls measureController.start() instead of
     * startMeasuring, while any other group tries startMeasuring, which needs the start button
     * that updateStatus has just enabled.
     */
    public final void updateAgeGroup(int ageGroup) {
        // Kept here too, since Save stores this index with the result.
        this.ageGroupIndex = ageGroup;
        updateStatus(ageGroup);
        if (ageGroup == 0) {
            this.measureController.start();
        } else {
            startMeasuring();
        }
    }

    /**
     * Routes each thermometer event by phase: warm-up windows while stabilizing, averaging and the
     * startup check in state 1, and raw values with per-event records otherwise. Events from other
     * sensor types are dropped.
     */
    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == CapabilityChecker.THERMOMETER_SENSOR_TYPE) {
            if (this.stabilizing) {
                this.startupWindow.add(Floats.asList(sensorEvent.values));
                // After 16 warm-up events one validation decides: 0 starts the timed measurement,
                // anything else shows the hint, queues hintRunnable for three seconds and stops
                // listening. The warm-up ends and its window is cleared either way.
                if (this.startupWindow.size() >= 16) {
                    if (SensorReadingValidator.validate(this.startupWindow) == 0) {
                        startTimedMeasurement(true);
                    } else {
                        this.secondaryButton.setVisibility(View.INVISIBLE);
                        this.hintText.setVisibility(View.VISIBLE);
                        this.hintText.postDelayed(this.hintRunnable, 3000L);
                        this.sensorManager.unregisterListener(this);
                    }
                    this.stabilizing = false;
                    this.startupWindow.clear();
                    return;
                }
            } else if (this.state == 1) {
                TemperatureAverager temperatureAverager = this.sampleFilter;
                if (temperatureAverager == null) {
                    logger.atSevere().withInjectedLogSite("com/google/android/apps/pixel/health/thermometer/bts/MeasureFragment", "onSensorChanged", 806, "MeasureFragment.java").log("sampleFilter is null!");
                } else {
                    // values[1] enters the averager: with 1, 2, 3, 4, 5 held and a sum of 15, a 6
                    // arrives, the sum becomes 21, the 1 is polled out and the sum drops to 20.
                    Float sample = sensorEvent.values[1];
                    temperatureAverager.samples.add(sample);
                    temperatureAverager.sum += sample.floatValue();
                    if (temperatureAverager.samples.size() > 5) {
                        Float oldest = (Float) temperatureAverager.samples.poll();
                        if (oldest != null) {
                            temperatureAverager.sum -= oldest.floatValue();
                        }
                    }
                }
                // The first three events of state 1 are validated once; a result of 0 lets
                // measuring go on, and anything else finishes the activity.
                if (!this.startupComplete) {
                    this.startupSamples.add(Floats.asList(sensorEvent.values));
                    if (this.startupSamples.size() == 3) {
                        if (this.startupSamples.size() >= 3 && SensorReadingValidator.validate(this.startupSamples) == 0) {
                            this.startupComplete = true;
                            return;
                        } else {
                            requireActivity().finish();
                            return;
                        }
                    }
                    return;
                }
                return;
            } else {
                // Every values[1] is kept, even when out of range; more than 64 readings outside
                // 30 to 40 over the run end it as an error.
                this.rawValues.add(sensorEvent.values[1]);
                if (sensorEvent.values[1] < 30.0f || sensorEvent.values[1] > 40.0f) {
                    int count = this.outOfRangeCount + 1;
                    this.outOfRangeCount = count;
                    if (count > 64) {
                        MetricsLogger.logError(2001);
                        requestNavigation("REQUEST_ERROR_STATE");
                        reset();
                        increaseAttempts();
                    }
                }
                MessageBuilder<MotionSampleProto> builder = MotionSampleProto.newBuilder();
                // SensorEvent timestamps are in nanoseconds; the millisecond value is truncated.
                long millis = Duration.ofNanos(sensorEvent.timestamp).toMillis();
                // mutableInstance copies on write before each write, since a built or shared
                // instance must not be changed in place.
                MotionSampleProto sample = builder.mutableInstance();
                // Each field that is set also sets its own bit in version: 1 for the timestamp,
                // then 2, 4, 8, 16, 32 and 64 for values 0 to 5, so all seven together give 127.
                sample.version |= 1;
                sample.timestampMs = millis;
                sample = builder.mutableInstance();
                sample.version |= 2;
                sample.accelX = sensorEvent.values[0];
                sample = builder.mutableInstance();
                sample.version |= 4;
                sample.accelY = sensorEvent.values[1];
                sample = builder.mutableInstance();
                sample.version |= 8;
                sample.accelZ = sensorEvent.values[2];
                sample = builder.mutableInstance();
                sample.version |= 16;
                sample.gyroX = sensorEvent.values[3];
                sample = builder.mutableInstance();
                sample.version |= 32;
                sample.gyroY = sensorEvent.values[4];
                sample = builder.mutableInstance();
                sample.version |= 64;
                sample.gyroZ = sensorEvent.values[5];
                this.readings.add(builder.build());
            }
        }
    }

    /**
     * Every state change starts from a blank screen with loading switched on. INVISIBLE keeps a
     * view's space in the layout; GONE removes it.
     */
    public final void hideAllViews() {
        // showReadyState and showResultState turn loading off again once their screen is set up;
        // startTimedMeasurement leaves it on.
        this.viewModel.setLoading(true);
        this.measureAnimation.setVisibility(View.INVISIBLE);
        this.secondaryButton.setVisibility(View.INVISIBLE);
        this.scrollText.setVisibility(View.INVISIBLE);
        this.progressIndicator.setVisibility(View.INVISIBLE);
        this.animation.setVisibility(View.INVISIBLE);
        this.iconView.setVisibility(View.INVISIBLE);
        this.startButton.setVisibility(View.INVISIBLE);
        this.infoButton.setVisibility(View.INVISIBLE);
        this.statusText.setVisibility(View.GONE);
        this.instructionText.setVisibility(View.GONE);
        this.ageInputLayout.setVisibility(View.GONE);
        this.accessibilityHint.setVisibility(View.GONE);
        this.ageGroupTooltip.setVisibility(View.GONE);
        this.loadingView.setVisibility(View.GONE);
        this.backButton.setVisibility(View.GONE);
        this.infoContainer.setVisibility(View.GONE);
        this.nextButton.setVisibility(View.GONE);
        this.hintGroup.setVisibility(View.GONE);
        this.hintText.setVisibility(View.GONE);
        this.footerView.setVisibility(View.GONE);
    }
}
