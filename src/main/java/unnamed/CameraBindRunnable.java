package unnamed;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;

/** Class to support binding to the camera lifecycle manager. */
public final class CameraBindRunnable implements Runnable {

  public final ProximityDetectorLdafImpl detector;
  public final LifecycleOwner lifecycleOwner;
  public final Preview.Builder cameraConfig;

  public CameraBindRunnable(ProximityDetectorLdafImpl detector, LifecycleOwner lifecycleOwner, Preview.Builder cameraConfig) {
    this.detector = detector;
    this.lifecycleOwner = lifecycleOwner;
    this.cameraConfig = cameraConfig;
  }

  @Override
  public final void run() {
    try {
      detector.camera = detector.cameraFuture.get();
      ProcessCameraProvider provider = detector.camera;
      // The back camera carries the laser; the use case only feeds capture results.
      provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, cameraConfig.build());
    } catch (InterruptedException e) {
      ProximityDetectorLdafImpl.logger.atWarning().withCause(e).withInjectedLogSite(
          "com/google/android/apps/pixel/health/thermometer/bts/proximity/impl/ProximityDetectorLdafImpl",
          "", 164, "ProximityDetectorLdafImpl.java").log("FUSION InterruptedException, failed to open camera ");
      return;
    } catch (Exception e) {
      ProximityDetectorLdafImpl.logger.atWarning().withCause(e).withInjectedLogSite(
          "com/google/android/apps/pixel/health/thermometer/bts/proximity/impl/ProximityDetectorLdafImpl",
          "", 167, "ProximityDetectorLdafImpl.java").log("FUSION failed to open camera");
      return;
    }
  }
}
