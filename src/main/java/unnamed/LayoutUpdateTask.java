package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.apps.pixel.health.thermometer.bts.BTSActivity;

public final class LayoutUpdateTask
extends ChangeCallback {
    final BTSActivity activity;

    public LayoutUpdateTask(BTSActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onStackChanged() {
        // Runs on every back-stack change, so buttons, constraints and menu follow the visible
        // fragment.
        this.activity.refreshButtonState();
        AppFragment fragment = this.activity.currentFragment();
        ConstraintLayout constraintLayout = (ConstraintLayout)this.activity.findViewById(2131361864);
        ConstraintSnapshot constraints = new ConstraintSnapshot();
        constraints.copyFrom(constraintLayout);
        if (fragment instanceof MeasureFragment) {
            constraints.setMode(3);
        } else {
            constraints.setMode(4);
        }
        constraints.applyTo(constraintLayout);
        constraintLayout.f = null;
        constraintLayout.requestLayout();
        AppBar actionBar = this.activity.getAppBar();
        // Without an app bar, the constraints are still applied and the menu is left alone.
        if (actionBar == null) return;
        // These screens show no app bar.
        if (fragment instanceof ErrorFragment || fragment instanceof ConsentFragment || fragment instanceof WelcomeFragment || fragment instanceof ErrorHelpFragment) {
            actionBar.hide();
            return;
        }
        // Each item is hidden while its own fragment is showing. Before the menu exists, only the
        // bar is shown.
        if (this.activity.optionsMenu != null) {
            this.activity.optionsMenu.findItem(2131362198).setVisible(!(fragment instanceof TrialHistoryFragment));
            this.activity.optionsMenu.findItem(2131362193).setVisible(!(fragment instanceof SupportFragment));
            this.activity.optionsMenu.findItem(2131362194).setVisible(!(fragment instanceof HelpLinksFragment));
        }
        actionBar.show();
    }
}
