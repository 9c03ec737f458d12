package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.apps.pixel.health.thermometer.bts.TemperatureGuidePreference;
import com.google.android.apps.pixel.health.thermometer.ots.OTSMainActivity;
import com.google.android.apps.pixel.health.thermometer.ots.OnboardingActivity;

/**
 * One click listener shared by many screens. The action picks the branch, and target is cast to
 * the type that branch expects, so a wrong pairing fails only on click.
 */
public final class ClickDispatcher implements View.OnClickListener {
    private final int action;
    public final Object target;

    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
        WelcomeFragment fragment = (WelcomeFragment) target;
        new HowToMeasureDialogFragment().show(
            fragment.requireActivity().getSupportFragmentManager(),
            HowToMeasureDialogFragment.TAG);
        return;
            case 1:
        ((WelcomeFragment) target).requireActivity().onBackPressed();
        return;
            case 2:
        FragmentTransaction fragmentTransaction =
            ((GuideStepFragment) target)
                .requireActivity()
                .getSupportFragmentManager()
                .beginTransaction();
        // The BTS activity's fragment container.
        fragmentTransaction.replace(R.id.fragment_container, new MeasureFragment());
        fragmentTransaction.commit();
        return;
            case 3:
        ((TemperatureGuidePreference) target).openResultGuide();
        return;
            case 4:
                // While loading is already shown, a tap is ignored, so only one delayed step is
                // posted per run.
                if (((OtsMainFragment) target).loadingContainer.getVisibility() == View.VISIBLE) {
                    return;
                }
                ((OtsMainFragment) target).loadingContainer.setVisibility(View.VISIBLE);
                ((OtsMainFragment) target).statusText.setVisibility(View.VISIBLE);
                ((OtsMainFragment) target)
                    .statusText.announceForAccessibility(
                        ((OtsMainFragment) target).statusText.getContext().getString(R.string.ots_measure_in_progress));
                ((OtsMainFragment) target).loadingContainer.postDelayed(new DispatchRunnable(target, 1), 3000L);
                return;
            case 5:
        ((OtsMainFragment) target).viewModel.setMeasureState(MeasureState.RESULT);
        return;
            case 6:
        // Done closes the material picker.
        ((CookwareFragment) target).dismiss();
        return;
            case 7:
                ((OTSMainActivity) target).setPanelsVisible(false);
                ((OTSMainActivity) target).stopTimer();
                ((OTSMainActivity) target)
                    .homeFragment.show(
                        ((OTSMainActivity) target).getSupportFragmentManager(),
                        "MaterialSelectionFragment");
                return;
            case 8:
                ((OTSMainActivity) target)
                    .helpFragment.show(
                        ((OTSMainActivity) target).getSupportFragmentManager(), "EducationSheetFragment");
                return;
            case 9:
        ((OnboardingActivity) target).setResult(0);
        ((OnboardingActivity) target).finish();
        return;
            case 10:
                ((OnboardingActivity) target)
                    .requireViewById(R.id.trial_activity_title)
                    .setVisibility(View.GONE);
                ((OnboardingActivity) target)
                    .getSupportFragmentManager()
                    .setFragmentResultListener(
                        "OnboardingFragment",
                        (OnboardingActivity) target,
                        new ThermometerFragmentResultListener((OnboardingActivity) target, 2));
                FragmentTransaction ft =
                    ((OnboardingActivity) target).getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.onboarding_fragment_container, new OnboardingFragment(), "OnboardingFragment");
                ft.commit();
        return;
            case 11:
        // On the first page, back ends onboarding with false. On any other page it goes back one
        // page.
        if(((OnboardingFragment) target).pager.getCurrentItem() == 0) {
            ((OnboardingFragment) target).finishOnboarding(false);
        } else {
            ((OnboardingFragment) target).goToPage(-1);
        }
        return;
            case 12:
        ((OnboardingFragment) target).advanceOrComplete();
        return;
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
