package unnamed;

import android.os.Bundle;

public class InjectableComponentActivity extends BaseActivity implements cnk {
    private cnf lifecycleCallbacks;
    private volatile cmv componentManager;
    private final Object lock = new Object();
    public boolean injected = false;

    public InjectableComponentActivity() {
        l(new cl(this, 3, null));
    }

    @Override
    public final atu I() {
        return cff.H(this, super.I());
    }

    @Override // unnamed.cnk
    public final Object a() {
        return this.getComponentManager().a();
    }

    public final cmv getComponentManager() {
        // Double-checked creation; the volatile field lets the unlocked read see a fully built
        // manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new cmv(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // lifecycleCallbacks is set only when the application implements cnk.
        if (this.getApplication() instanceof cnk) {
            lifecycleCallbacks = getComponentManager().b();
            if (lifecycleCallbacks.b()) {
                lifecycleCallbacks.a = J();
            }
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        cnf lifecycleCallbacks = this.lifecycleCallbacks;
        // Still null when onCreate skipped setup because the application was not a cnk.
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.a();
        }
    }
}
