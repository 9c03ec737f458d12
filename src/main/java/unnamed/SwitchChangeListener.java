/*
 * Single-method callback that receives a switch bar's new checked state.
 */
package unnamed;

/** Called when the checked state of a MainSwitchBar changes. */
public interface SwitchChangeListener {
    void onSwitchChanged(boolean isChecked);
}
