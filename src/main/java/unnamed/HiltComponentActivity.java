package unnamed;

import android.os.Bundle;

/**
 * An activity that owns one lazily built component manager and hands out its component through
 * a().
 */
public class HiltComponentActivity extends cm implements cnk {
    private cnf componentHelper;
    private volatile cmv componentManager;
    private final Object componentLock = new Object();
    public boolean injected = false;

    public HiltComponentActivity() {
        l(new cl(this, 5, null));
    }

    /**
     * Double-checked locking. The volatile field lets other threads see a fully built manager
     * without taking the lock.
     */
    public final cmv getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new cmv(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final atu I() {
        return cff.H(this, super.I());
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is set up only when the application implements cnk. Otherwise it stays null,
        // and onDestroy checks for that.
        if (getApplication() instanceof cnk) {
            this.componentHelper = getComponentManager().b();
            if (this.componentHelper.b()) {
                this.componentHelper.a = J();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is read once into a local so the null check and the call see the same object.
        cnf helper = this.componentHelper;
        if (helper != null) {
            helper.a();
        }
    }
}
