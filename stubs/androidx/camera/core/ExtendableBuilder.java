// Stand-in for CameraX (androidx.camera:camera-core), which no reachable registry serves. It drives
// no hardware.
package androidx.camera.core;

import androidx.camera.core.impl.MutableConfig;

/** A use-case builder that interop extenders can add options to (stand-in). */
public interface ExtendableBuilder<T> {
  MutableConfig getMutableConfig();

  T build();
}
