// Stand-in for CameraX (androidx.camera:camera-core), which no reachable registry serves. It drives
// no hardware.
package androidx.camera.core.impl;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The options a use-case builder collects: capture-request values and the session callback. */
public final class MutableConfig {
  private final Map<CaptureRequest.Key<?>, Object> captureRequestOptions = new LinkedHashMap<>();
  private CameraCaptureSession.CaptureCallback sessionCaptureCallback;

  public <T> void setCaptureRequestOption(CaptureRequest.Key<T> key, T value) {
    captureRequestOptions.put(key, value);
  }

  public Map<CaptureRequest.Key<?>, Object> getCaptureRequestOptions() {
    return Collections.unmodifiableMap(captureRequestOptions);
  }

  public void setSessionCaptureCallback(CameraCaptureSession.CaptureCallback callback) {
    sessionCaptureCallback = callback;
  }

  public CameraCaptureSession.CaptureCallback getSessionCaptureCallback() {
    return sessionCaptureCallback;
  }

  /** A copy, so a built use case does not change when its builder does. */
  public MutableConfig copy() {
    MutableConfig copy = new MutableConfig();
    copy.captureRequestOptions.putAll(captureRequestOptions);
    copy.sessionCaptureCallback = sessionCaptureCallback;
    return copy;
  }
}
