/*
 * Exposes one shared SwitchingSupplier, built with argument 1, as a constant.
 */
package unnamed;

public final class ActionHolder {
    public static final SwitchingSupplier DEFAULT_ACTION = new SwitchingSupplier(1);
}
