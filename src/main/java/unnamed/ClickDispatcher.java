/*
 * Serves as one click listener for many screens. The constructor stores a target object and an
 * action code, and onClick switches on the code, casts the target to the type that action expects
 * and runs that screen's step. Each code must be paired with a target of the matching type, or the
 * click fails with ClassCastException; an unknown code throws IllegalArgumentException. The steps
 * open dialogs and sheets, swap fragments, end onboarding and move the measure state.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.google.android.apps.pixel.health.thermometer.bts.TemperatureGuidePreference;
import com.google.android.apps.pixel.health.thermometer.ots.OTSMainActivity;
import com.google.android.apps.pixel.health.thermometer.ots.OnboardingActivity;

public final class ClickDispatcher implements View.OnClickListener {
    private final int action;
    public final Object target;

    /**
     * Callers pick the code per button; WelcomeFragment, for example, passes itself with 1 for
     * continue and 0 for the how-to-measure button.
     */
    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                WelcomeFragment fragment = (WelcomeFragment) target;
                new HowToMeasureDialogFragment().show(
                    fragment.requireActivity().getSupportFragmentManager(),
                    HowToMeasureDialogFragment.TAG);
                return;
            }
            case 1:
                ((WelcomeFragment) target).requireActivity().onBackPressed();
                return;
            case 2:
                // The BTS activity's fragment container.
                ((GuideStepFragment) target).requireActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, new MeasureFragment())
                    .commit();
                return;
            case 3:
                ((TemperatureGuidePreference) target).openResultGuide();
                return;
            case 4: {
                OtsMainFragment fragment = (OtsMainFragment) target;
                // A visible loading container means a measurement is already running, so returning
                // here stops repeat taps from posting more delayed callbacks.
                if (fragment.loadingContainer.getVisibility() == View.VISIBLE) {
                    return;
                }
                fragment.loadingContainer.setVisibility(View.VISIBLE);
                fragment.statusText.setVisibility(View.VISIBLE);
                fragment.statusText.announceForAccessibility(
                    fragment.statusText.getContext().getString(R.string.ots_measure_in_progress));
                // After 3000 ms the step continues in a DispatchRunnable with code 1 on the same
                // fragment.
                fragment.loadingContainer.postDelayed(new DispatchRunnable(target, 1), 3000L);
                return;
            }
            case 5:
                ((OtsMainFragment) target).viewModel.setMeasureState(MeasureState.RESULT);
                return;
            case 6:
                // Done closes the material picker.
                ((CookwareFragment) target).dismiss();
                return;
            case 7: {
                OTSMainActivity activity = (OTSMainActivity) target;
                // The panels are hidden and the timer stopped before the material selection sheet
                // is shown.
                activity.setPanelsVisible(false);
                activity.stopTimer();
                activity.homeFragment.show(activity.getSupportFragmentManager(), "MaterialSelectionFragment");
                return;
            }
            case 8: {
                OTSMainActivity activity = (OTSMainActivity) target;
                activity.helpFragment.show(activity.getSupportFragmentManager(), "EducationSheetFragment");
                return;
            }
            // RESULT_CANCELED is set before finish so that the calling activity receives a cancel.
            case 9:
                ((OnboardingActivity) target).setResult(Activity.RESULT_CANCELED);
                ((OnboardingActivity) target).finish();
                return;
            case 10: {
                OnboardingActivity activity = (OnboardingActivity) target;
                activity.requireViewById(R.id.trial_activity_title).setVisibility(View.GONE);
                // The result listener is registered, with the activity as lifecycle owner, before
                // the fragment is added, so a result OnboardingFragment sets under
                // "OnboardingFragment" reaches ThermometerFragmentResultListener code 2.
                activity.getSupportFragmentManager().setFragmentResultListener(
                    "OnboardingFragment", activity, new ThermometerFragmentResultListener(activity, 2));
                activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.onboarding_fragment_container, new OnboardingFragment(), "OnboardingFragment")
                    .commit();
                return;
            }
            case 11:
                // On the first page back leaves onboarding through finishOnboarding(false); on any
                // later page it steps back one page.
                if (((OnboardingFragment) target).pager.getCurrentItem() == 0) {
                    ((OnboardingFragment) target).finishOnboarding(false);
                } else {
                    ((OnboardingFragment) target).goToPage(-1);
                }
                return;
            case 12:
                ((OnboardingFragment) target).advanceOrComplete();
                return;
            // Codes 12 and 13 run the same step.
            case 13:
                ((OnboardingFragment) target).advanceOrComplete();
                return;
            case 14:
                ((OtsTemperatureFragment) target).viewModel.setMeasureState(MeasureState.MEASURE);
                return;
            default:
                throw new IllegalArgumentException("Unknown click action " + action);
        }
    }
}
