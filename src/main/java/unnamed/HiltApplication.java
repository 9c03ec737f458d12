package unnamed;

import com.google.android.apps.pixel.health.HealthApplication;

public class HiltApplication extends d implements cnk {
    private boolean injected = false;
    private final cnc componentManager = new cnc(new cam(this));

    @Override // unnamed.cnk
    public final Object a() {
        return this.componentManager.a();
    }

    @Override
    public final void onCreate() {
        // Runs a() once, before super.onCreate, so the component is requested before the
        // superclass's onCreate body runs.
        if (!this.injected) {
            this.injected = true;
            a();
            HealthApplication application = (HealthApplication) this;
        }
        super.onCreate();
    }
}
