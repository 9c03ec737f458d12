/*
 * Holds one int screen state behind a synchronized setter, so writes from different threads are
 * ordered and visible.
 */
package unnamed;

/**
 * The state of the measuring session's screens, one instance for the app: the consent and error
 * screens set 3 (the session has ended on an information screen).
 */
public final class ScreenStateModel {
    private int state;

    public synchronized void setState(int state) {
        this.state = state;
    }
}
