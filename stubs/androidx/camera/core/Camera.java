// Stand-in for CameraX (androidx.camera:camera-core), which no reachable registry serves. It drives
// no hardware: it only keeps what the app binds, so a test can deliver capture results.
package androidx.camera.core;

/** The camera a use case is bound to (stand-in; the app calls none of its members). */
public interface Camera {
}
