/*
 * A Platform subclass that is also Closeable; its close method does nothing.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

final class CloseablePlatform extends Platform implements Closeable {
    public CloseablePlatform() {
        new AtomicBoolean();
    }

    @Override
    public final void close() {
    }
}
