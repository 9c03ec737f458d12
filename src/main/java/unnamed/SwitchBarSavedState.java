/*
 * Parcelable view state that carries two booleans after the superclass state, so a switch bar can
 * be saved and restored across recreation.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/** Saved state of a MainSwitchBar: the switch's checked state and the bar's visibility. */
public final class SwitchBarSavedState extends View.BaseSavedState {
    public boolean checked;
    public boolean visible;

    public SwitchBarSavedState(Parcelable superState) {
        super(superState);
    }

    private SwitchBarSavedState(Parcel in) {
        // Reads must follow the write order of writeToParcel: superclass state first, then
        // checked, then visible.
        super(in);
        // Parcel.readBoolean needs API 29; the app runs from API 28.
        checked = in.readInt() != 0;
        visible = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Booleans are written as 1 or 0; on reading, any non-zero int comes back as true.
        out.writeInt(checked ? 1 : 0);
        out.writeInt(visible ? 1 : 0);
    }

    /**
     * The platform finds this public static CREATOR field when unparcelling.
     */
    public static final Parcelable.Creator<SwitchBarSavedState> CREATOR =
        new Parcelable.Creator<SwitchBarSavedState>() {
            @Override
            public SwitchBarSavedState createFromParcel(Parcel in) {
                return new SwitchBarSavedState(in);
            }

            @Override
            public SwitchBarSavedState[] newArray(int size) {
                return new SwitchBarSavedState[size];
            }
        };
}
