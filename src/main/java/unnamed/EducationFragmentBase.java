package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Overrides the throwing inject of InjectableFragmentBase, so these fragments attach normally.
 */
abstract class EducationFragmentBase extends TabbedPagerFragment {
    private ContextWrapper componentContext2;
    private boolean disableGetContextFix2;
    private boolean injected;

    public EducationFragmentBase() {
        super();
        this.injected = false;
    }

    private void injectIfNecessary2() {
        if(this.componentContext2 == null) {
            // super.u() is already InjectableFragmentBase's wrapper, so this wraps it a second
            // time.
            this.componentContext2 = cne.c(super.u(), this);
            this.disableGetContextFix2 = cff.I(super.u());
        }
    }

    @Override
    public final void Q(Activity activity) {
        boolean sameContext = true;
        // super.Q already calls inject through dynamic dispatch. The injected flag stops the
        // second call here from repeating it.
        super.Q(activity);
        ContextWrapper context = this.componentContext2;
        if(context != null && cne.b(context) != activity) {
            sameContext = false;
        }

        cff.F(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNecessary2();
        this.inject();
    }

    @Override
    public final LayoutInflater c(Bundle savedInstanceState) {
        // super.c already returns a cloned inflater. This clones it again with a context built on
        // top.
        LayoutInflater inflater = super.c(savedInstanceState);
        return inflater.cloneInContext(cne.d(inflater, this));
    }

    @Override
    public final void d(Context context) {
        super.d(context);
        this.injectIfNecessary2();
        this.inject();
    }

    @Override
    protected final void inject() {
        if(this.injected) {
            return;
        }

        this.injected = true;
        this.a();
        // Fails if this base is used by any fragment other than EducationFragment.
        EducationFragment fragment = (EducationFragment) this;
    }

    @Override
    public final Context u() {
        // While detached, returns null unless disableGetContextFix2 is set. Otherwise returns the
        // outer wrapper.
        if(super.u() == null && !this.disableGetContextFix2) {
            return null;
        }

        this.injectIfNecessary2();
        return this.componentContext2;
    }
}
