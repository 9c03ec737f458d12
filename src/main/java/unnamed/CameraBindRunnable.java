/*
 * Waits on the detector's camera future, stores the result on the detector, then binds a preview
 * built from the given builder to the lifecycle owner. Any failure is logged and ends the run
 * without binding.
 */
package unnamed;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.lifecycle.LifecycleOwner;

/** Class to support binding to the camera lifecycle manager. */
public final class CameraBindRunnable implements Runnable {

  public final ProximityDetectorLdafImpl detector;
  public final LifecycleOwner lifecycleOwner;
  public final Preview.Builder previewBuilder;

  public CameraBindRunnable(ProximityDetectorLdafImpl detector, LifecycleOwner lifecycleOwner, Preview.Builder previewBuilder) {
    this.detector = detector;
    this.lifecycleOwner = lifecycleOwner;
    this.previewBuilder = previewBuilder;
  }

  @Override
  public final void run() {
    try {
      // get() blocks until the future completes; the detector field is assigned before binding, so
      // it stays set even if bindToLifecycle then throws.
      detector.camera = detector.cameraFuture.get();
      // The back camera carries the laser; the use case only feeds capture results.
      detector.camera.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, previewBuilder.build());
    } catch (InterruptedException e) {
      // An interrupted wait is logged with its cause, and the run ends without binding.
      ProximityDetectorLdafImpl.logger.atWarning().withCause(e).withInjectedLogSite(
          "com/google/android/apps/pixel/health/thermometer/bts/proximity/impl/ProximityDetectorLdafImpl",
          "", 164, "ProximityDetectorLdafImpl.java").log("FUSION InterruptedException, failed to open camera ");
      return;
    } catch (Exception e) {
      // Any other failure, such as an ExecutionException from a failed future or an error thrown
      // by the bind, is logged the same way and not rethrown.
      ProximityDetectorLdafImpl.logger.atWarning().withCause(e).withInjectedLogSite(
          "com/google/android/apps/pixel/health/thermometer/bts/proximity/impl/ProximityDetectorLdafImpl",
          "", 167, "ProximityDetectorLdafImpl.java").log("FUSION failed to open camera");
      return;
    }
  }
}
