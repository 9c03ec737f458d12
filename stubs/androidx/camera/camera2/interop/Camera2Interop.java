// Stand-in for CameraX (androidx.camera:camera-camera2), which no reachable registry serves. It
// drives no hardware.
package androidx.camera.camera2.interop;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import androidx.camera.core.ExtendableBuilder;

/** Camera2 options on CameraX use cases (stand-in). */
public final class Camera2Interop {
  private Camera2Interop() {}

  /** Adds Camera2 capture-request options and callbacks to a use-case builder. */
  public static final class Extender<T> {
    private final ExtendableBuilder<T> baseBuilder;

    public Extender(ExtendableBuilder<T> baseBuilder) {
      this.baseBuilder = baseBuilder;
    }

    /**
     * Options set here reach MutableConfig, which drops them in this stub; CameraX applies them to
     * each capture request.
     */
    public <ValueT> Extender<T> setCaptureRequestOption(CaptureRequest.Key<ValueT> key, ValueT value) {
      baseBuilder.getMutableConfig().setCaptureRequestOption(key, value);
      return this;
    }

    public Extender<T> setSessionCaptureCallback(CameraCaptureSession.CaptureCallback captureCallback) {
      baseBuilder.getMutableConfig().setSessionCaptureCallback(captureCallback);
      return this;
    }
  }
}
