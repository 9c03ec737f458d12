/*
 * Classifies proximity from the latest laser distance plus an averaged sensor temperature, and
 * reports that once to a callback when a countdown ends. onDistance feeds latestDistanceMm,
 * evaluate turns it and sampleFilter into a ProximityState, and onTimerFinished takes the armed
 * callback and reports to it. start and stop both cancel the timer; start also unbinds the camera
 * and clears the distance, while stop disarms the callback.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.CountDownTimer;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.flogger.FluentLogger;
import com.google.common.util.concurrent.ListenableFuture;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Proximity detector on the camera's laser distance (LDAF) results. The camera is bound only to
 * receive per-frame capture results; CaptureStateCallback stores the latest distance and the
 * MeasurementTimer turns it, with the averaged sensor reading, into a ProximityState.
 */
public final class ProximityDetectorLdafImpl implements ProximityLifecycle {
  public static final FluentLogger logger = FluentLogger.forEnclosingClass();
  /** Request keys that switch the laser ranging on and set its report rate. */
  public static final CaptureRequest.Key<Boolean> ENABLED_OPTION =
      new CaptureRequest.Key<>("vendor.ldaf.enable", Boolean.class);
  public static final CaptureRequest.Key<Integer> VALUE_OPTION =
      new CaptureRequest.Key<>("vendor.ldaf.rate", Integer.class);
  /** Result key carrying the measured distance in mm. */
  public static final CaptureResult.Key<Integer> DISTANCE_RESULT =
      new CaptureResult.Key<>("vendor.ldaf.distance", Integer.class);
  /**
   * Both durations reuse the lifecycle's timeout and interval values.
   */
  public static final Duration FIRST_RUN_DURATION = ProximityLifecycle.TIMEOUT;
  public static final Duration RETRY_DURATION = ProximityLifecycle.INTERVAL;

  public final MeasureConfig config;
  public Context context;
  public boolean bound;
  public ListenableFuture<ProcessCameraProvider> cameraFuture;
  public ProcessCameraProvider camera;
  public final Clock timeSource = Clock.systemUTC();
  /**
   * Instant.MIN until a run sets it; it is used only for the elapsed time in the log line.
   */
  public Instant startTime = Instant.MIN;
  /**
   * Atomic so that taking the callback in onTimerFinished and clearing it in stop cannot both lead
   * to a report; whichever runs first decides.
   */
  public final AtomicReference<MeasureCallback> callback = new AtomicReference<>();
  /**
   * May be null; evaluate treats null, or a filter with no samples, as a temperature error.
   */
  public TemperatureAverager sampleFilter;
  public boolean firstRun;
  public CountDownTimer timer;
  /** Latest laser distance in mm; -1 until a capture result carried one. */
  public volatile int latestDistanceMm = -1;

  public ProximityDetectorLdafImpl(MeasureConfig config) {
    this.config = config;
  }

  /** Releases the camera: cancels the detection timer and unbinds every use case. */
  @Override
  public void start() {
    cancelTimer();
    if (camera != null) {
      camera.unbindAll();
    }
    // Reset to -1 so evaluate gives UNAVAILABLE until a new capture result arrives.
    latestDistanceMm = -1;
    bound = false;
  }

  /** Cancels the detection timer and forgets the callback, so no result is reported. */
  @Override
  public void stop() {
    cancelTimer();
    callback.set(null);
  }

  private void cancelTimer() {
    if (timer != null) {
      timer.cancel();
      // Cleared so a second cancel does nothing.
      timer = null;
    }
  }

  /** Stores the distance of one capture result. */
  public void onDistance(int distanceMm) {
    latestDistanceMm = distanceMm;
  }

  /** Classifies the latest distance and the averaged sensor reading. */
  public ProximityState evaluate() {
    // Read once from the volatile field, so every check below sees the same value even if a new
    // result arrives meanwhile.
    int distance = latestDistanceMm;
    if (distance < 0) {
      return ProximityState.UNAVAILABLE;
    }
    // Only a distance above the near distance is FAR: 150 mm against 100 mm is FAR, and 100 mm
    // itself counts as near. FAR is decided before the temperature check, so a far object never
    // gives a temperature error.
    if (distance > config.nearDistanceMm) {
      return ProximityState.FAR;
    }
    TemperatureAverager filter = sampleFilter;
    // A near object still needs a usable sensor. No filter, no samples, or an average outside the
    // configured range (bounds inclusive, NaN counted as out) gives TEMPERATURE_ERROR.
    if (filter == null || filter.samples.isEmpty()
        || RangeChecks.isOutOfRange(filter.average(), config.minSensorTemperature,
            config.maxSensorTemperature)) {
      return ProximityState.TEMPERATURE_ERROR;
    }
    return ProximityState.NEAR;
  }

  /** Called when the detection timer runs out: reports the state once to the armed callback. */
  public void onTimerFinished() {
    // The timer has fired, so the reference is dropped and a later cancelTimer skips it.
    timer = null;
    // getAndSet(null) makes the report one-shot: a second finish, or a finish after stop, finds
    // null and returns.
    MeasureCallback measureCallback = callback.getAndSet(null);
    if (measureCallback == null) {
      return;
    }
    ProximityState state = evaluate();
    logger.atFine().log("proximity %s after %s (first run %s)", state,
        Duration.between(startTime, timeSource.instant()), firstRun);
    measureCallback.onProximityResult(state);
  }
}
