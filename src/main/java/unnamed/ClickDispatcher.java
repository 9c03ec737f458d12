package unnamed;

import android.content.res.TypedArray;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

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

    /**
     * Used for the outside-touch branch (action 15).
     */
    public ClickDispatcher(OutsideTouchDialog dialog, int action) {
        this.action = action;
        target = dialog;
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
        ScreenTransaction fragmentTransaction =
            ((GuideStepFragment) target)
                .requireActivity()
                .getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.replace(R.id.trial_content_container, new MeasureFragment());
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
        ((OtsMainFragment) target).viewModel.navigate(Screen.RESULT);
        return;
            case 6:
        ((OtsMainFragmentBase) target).showHelp();
        return;
            case 7:
                ((OTSMainActivity) target).primaryPanel.setVisibility(View.GONE);
                ((OTSMainActivity) target).secondaryPanel.setVisibility(View.GONE);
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
                ScreenTransaction ft =
                    ((OnboardingActivity) target).getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.onboarding_fragment_container, new OnboardingFragment(), "OnboardingFragment");
                ft.commit();
        return;
            case 11:
        // On the first page, back ends onboarding with false. On any other page it goes back one
        // page.
        if(((OnboardingFragment) target).pager.currentPage == 0) {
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
        ((MeasureSheet) target).viewModel.navigate(Screen.MEASURE);
        return;
            case 15:
                // The window attribute is read once and cached through resolved. It defaults to
                // true when the theme does not set it.
                if (((OutsideTouchDialog) target).dismissible && ((OutsideTouchDialog) target).isShowing()) {
                    if (!((OutsideTouchDialog) target).resolved) {
                        TypedArray a =
                            ((OutsideTouchDialog) target)
                                .getContext()
                                .obtainStyledAttributes(
                                new int[]{android.R.attr.windowCloseOnTouchOutside});
                        ((OutsideTouchDialog) target).cancelableOnTouchOutside = a.getBoolean(0, true);
                        a.recycle();
                        ((OutsideTouchDialog) target).resolved = true;
                    }
                    if (((OutsideTouchDialog) target).cancelableOnTouchOutside) {
                        ((OutsideTouchDialog) target).cancel();
                    }
                }
        return;
            case 16:
                EditText input = ((InputHolder) target).input;
                // With no input field, nothing is cleared and no refresh happens.
                if (input == null) {
                    return;
                }
                Editable editable = input.getText();
                if (editable != null) {
                    editable.clear();
                }
                ((InputController) target).refresh();
        return;
            case 17:
        ((ActionOwner) target).onAction();
        return;
            // Every action other than 0 to 17 falls through to the password toggle.
            default:
                PasswordToggle passwordToggle = (PasswordToggle) target;
                EditText input2 = passwordToggle.input;
                if (input2 == null) {
                    return;
                }
                // Read before the transformation changes. It is -1 when there is no selection, and
                // then the cursor is left alone.
                int selectionEnd = input2.getSelectionEnd();

                if (passwordToggle.isVisible()) {
                    passwordToggle.input.setTransformationMethod(null);
                } else {
                    passwordToggle.input.setTransformationMethod(
                        PasswordTransformationMethod.getInstance());
                }

                // And also set the cursor to the correct offset.
                if (selectionEnd >= 0) {
                    passwordToggle.input.setSelection(selectionEnd);
                }
                ((InputController) target).refresh();
        }
    }
}
