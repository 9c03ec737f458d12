// Stand-in for CameraX (androidx.camera:camera-core), which no reachable registry serves. It drives
// no hardware.
package androidx.camera.core.impl;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

/**
 * The options a use-case builder collects: the session callback. Capture-request values are taken
 * and dropped, as no camera reads them here.
 */
public final class MutableConfig {
  private CameraCaptureSession.CaptureCallback sessionCaptureCallback;

  /**
   * Empty here; CameraX's config keeps each option so the camera applies it to its capture
   * requests.
   */
  public <T> void setCaptureRequestOption(CaptureRequest.Key<T> key, T value) {}

  public void setSessionCaptureCallback(CameraCaptureSession.CaptureCallback callback) {
    sessionCaptureCallback = callback;
  }

  public CameraCaptureSession.CaptureCallback getSessionCaptureCallback() {
    return sessionCaptureCallback;
  }

  /** A copy, so a built use case does not change when its builder does. */
  public MutableConfig copy() {
    MutableConfig copy = new MutableConfig();
    copy.sessionCaptureCallback = sessionCaptureCallback;
    return copy;
  }
}
