/*
 * A Camera2 callback that feeds ProximityDetectorLdafImpl: for each completed capture, the
 * DISTANCE_RESULT value, when present, goes to the detector's onDistance.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

/** Takes the laser distance out of each completed capture and hands it to the detector. */
public final class CaptureStateCallback extends CameraCaptureSession.CaptureCallback {
  private final ProximityDetectorLdafImpl detector;

  public CaptureStateCallback(ProximityDetectorLdafImpl detector) {
    this.detector = detector;
  }

  @Override
  public void onCaptureCompleted(
      CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
    Integer distance = result.get(ProximityDetectorLdafImpl.DISTANCE_RESULT);
    // Results without the key give null and are skipped, so onDistance only sees present values;
    // partial results are not read.
    if (distance != null) {
      detector.onDistance(distance);
    }
  }
}
