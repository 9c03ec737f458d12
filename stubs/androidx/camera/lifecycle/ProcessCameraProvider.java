// Stand-in for CameraX (androidx.camera:camera-lifecycle), which no reachable registry serves. It
// drives no hardware: binding only records the use cases against their lifecycle owner, and a test
// hands the capture results (the laser distance) to them with deliverCaptureResult.
package androidx.camera.lifecycle;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.TotalCaptureResult;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Binds use cases to a lifecycle owner (stand-in of the process-wide camera provider). */
public final class ProcessCameraProvider {
  private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

  private final List<BoundCamera> boundCameras = new ArrayList<>();

  private ProcessCameraProvider() {}

  public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
    // Ignores the context and returns an already completed future; CameraX initializes the
    // provider asynchronously.
    return Futures.immediateFuture(INSTANCE);
  }

  public Camera bindToLifecycle(
      LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
    // The selector is ignored and no camera opens; CameraX picks the camera the selector matches
    // and runs it with the owner's lifecycle.
    BoundCamera camera = new BoundCamera(lifecycleOwner, Arrays.asList(useCases));
    synchronized (boundCameras) {
      boundCameras.add(camera);
    }
    return camera;
  }

  public void unbindAll() {
    synchronized (boundCameras) {
      boundCameras.clear();
    }
  }

  /**
   * Stand-in only (no CameraX member): hands one capture result to the session capture callback of
   * every bound use case whose owner is at least STARTED, as a running camera would per frame.
   * Returns how many callbacks received it.
   */
  public int deliverCaptureResult(TotalCaptureResult result) {
    List<CameraCaptureSession.CaptureCallback> callbacks = new ArrayList<>();
    synchronized (boundCameras) {
      for (BoundCamera bound : boundCameras) {
        if (!bound.owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
          continue;
        }
        for (UseCase useCase : bound.useCases) {
          CameraCaptureSession.CaptureCallback callback =
              useCase.getCurrentConfig().getSessionCaptureCallback();
          if (callback != null) {
            callbacks.add(callback);
          }
        }
      }
    }
    for (CameraCaptureSession.CaptureCallback callback : callbacks) {
      // Session and request are passed as null, which a running camera never does.
      callback.onCaptureCompleted(null, null, result);
    }
    return callbacks.size();
  }

  private static final class BoundCamera implements Camera {
    final LifecycleOwner owner;
    final List<UseCase> useCases;

    BoundCamera(LifecycleOwner owner, List<UseCase> useCases) {
      this.owner = owner;
      this.useCases = useCases;
    }
  }
}
