// Stand-in for CameraX (androidx.camera:camera-core), which no reachable registry serves. It drives
// no hardware.
package androidx.camera.core;

/** Chooses the camera to bind (stand-in; the app binds the back camera). */
public final class CameraSelector {
  /**
   * Carries no lens-facing filter here; CameraX's DEFAULT_BACK_CAMERA selects the back-facing
   * lens.
   */
  public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

  private CameraSelector() {}
}
