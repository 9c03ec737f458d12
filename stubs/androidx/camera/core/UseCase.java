// Stand-in for CameraX (androidx.camera:camera-core), which no reachable registry serves. It drives
// no hardware.
package androidx.camera.core;

import androidx.camera.core.impl.MutableConfig;

/** A use case bound to a camera; it keeps the options its builder was given (stand-in). */
public abstract class UseCase {
  private final MutableConfig config;

  protected UseCase(MutableConfig config) {
    this.config = config;
  }

  /** The options and the session capture callback set on the builder. */
  public MutableConfig getCurrentConfig() {
    // Returns the builder's MutableConfig copy here; CameraX returns a UseCaseConfig.
    return config;
  }
}
