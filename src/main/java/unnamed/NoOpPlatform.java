/*
 * A Platform with a shared INSTANCE whose string form reads as a no-op provider.
 */
package unnamed;

public final class NoOpPlatform extends Platform {
    public static final Platform INSTANCE = new NoOpPlatform();
    public NoOpPlatform() {
        new CloseablePlatform();
    }
    @Override
    public final String toString() {
        return "No-op Provider";
    }
}
