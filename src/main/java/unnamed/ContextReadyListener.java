/*
 * A context listener registered by the Hilt activity bases. owner is the activity and kind names
 * its base type; onContextAvailable casts owner and hands it to the matching Injector.inject
 * overload.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * The Hilt activity bases' context listener (one class, R8-merged, with an int kind): when
 * ComponentActivity.onCreate makes the context available, the activity's fields are injected,
 * before the rest of onCreate runs.
 */
public final class ContextReadyListener implements OnContextAvailableListener {
    private final Object owner;
    private final int kind;

    public ContextReadyListener(Object owner, int kind, Object unused) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        // kind must agree with owner's class; a mismatch fails with ClassCastException when the
        // context arrives.
        switch (kind) {
            case 3:
                Injector.inject((InjectableComponentActivity) owner);
                return;
            case 4:
                Injector.inject((InjectableFragmentActivity) owner);
                return;
            case 5:
                Injector.inject((HiltComponentActivity) owner);
                return;
            case 6:
                Injector.inject((HiltBaseActivity) owner);
                return;
            default:
                // Every kind outside 3 to 6 is treated as a HiltCompatActivity.
                Injector.inject((HiltCompatActivity) owner);
                return;
        }
    }
}
