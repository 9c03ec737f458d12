/*
 * Holds one shared SwitchingSupplier, built with 4 when the class loads.
 */
package unnamed;

public final class SharedConstants {
    public static final SwitchingSupplier SHARED_LIMITER;

    static {
        SHARED_LIMITER = new SwitchingSupplier(4);
    }
}
