/*
 * Fragment lifecycle callback that, on each fragment resume, fits BTSActivity's layout to the
 * fragment the activity reports as current. It anchors the fragment container's top to the
 * toolbar. Then it hides the app bar for full-screen screens, or shows it with the menu items set
 * for the rest.
 */
package unnamed;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.apps.pixel.health.thermometer.bts.BTSActivity;

public final class LayoutUpdateTask
extends FragmentManager.FragmentLifecycleCallbacks {
    final BTSActivity activity;

    public LayoutUpdateTask(BTSActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFragmentResumed(FragmentManager fragmentManager, Fragment resumed) {
        // Runs whenever a fragment is resumed, so buttons, constraints and menu follow the visible
        // fragment.
        this.activity.refreshButtonState();
        // Decisions use the activity's current fragment, not the resumed argument.
        Fragment fragment = this.activity.currentFragment();
        ConstraintLayout constraintLayout = this.activity.findViewById(R.id.bts_constraint_root);
        ConstraintSet constraints = new ConstraintSet();
        // Cloning keeps every other constraint, so only the container's top anchor changes.
        constraints.clone(constraintLayout);
        if (fragment instanceof MeasureFragment) {
            // Aligning to the toolbar's top lets the measure screen sit behind the toolbar; other
            // screens start below it.
            constraints.connect(R.id.fragment_container, ConstraintSet.TOP, R.id.bts_toolbar, ConstraintSet.TOP);
        } else {
            constraints.connect(R.id.fragment_container, ConstraintSet.TOP, R.id.bts_toolbar, ConstraintSet.BOTTOM);
        }
        constraints.applyTo(constraintLayout);
        ActionBar actionBar = this.activity.getSupportActionBar();
        if (actionBar == null) return;
        // These screens show no app bar. TrialInfo and TrialInstructions are shown with the bar
        // already hidden by BTSActivity; showing it here would undo that.
        if (fragment instanceof ErrorFragment || fragment instanceof ConsentFragment || fragment instanceof WelcomeFragment || fragment instanceof ErrorHelpFragment
                || fragment instanceof TrialInfoFragment || fragment instanceof TrialInstructionsFragment) {
            actionBar.hide();
            return;
        }
        // The menu is null until it is created; then item visibility is skipped but the bar is
        // still shown.
        if (this.activity.optionsMenu != null) {
            // Each item is hidden on the screen it opens.
            this.activity.optionsMenu.findItem(R.id.bookmarks).setVisible(!(fragment instanceof TrialHistoryFragment));
            this.activity.optionsMenu.findItem(R.id.support).setVisible(!(fragment instanceof SupportFragment));
            this.activity.optionsMenu.findItem(R.id.help).setVisible(!(fragment instanceof HelpLinksFragment));
        }
        actionBar.show();
    }
}
