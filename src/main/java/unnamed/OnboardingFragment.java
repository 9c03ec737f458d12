/*
 * Steps through onboarding pages in the inherited pager and reports the outcome to the parent
 * fragment manager. Next advances one page, or on the last page finishes with a completed result.
 * PageChangeCallback swaps the next and finish buttons as pages change.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentTransaction;

public final class OnboardingFragment extends HiltOnboardingFragmentBase {

    @Override
    public final int getLayoutId() {
        return R.layout.ots_onboarding_fragment;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.requireViewById(R.id.back_button).setOnClickListener(new ClickDispatcher(this, 11));
        Button nextButton = view.requireViewById(R.id.next_button);
        nextButton.setOnClickListener(new ClickDispatcher(this, 12));
        Button finishButton = view.requireViewById(R.id.finish_button);
        finishButton.setOnClickListener(new ClickDispatcher(this, 13));
        this.pager.registerOnPageChangeCallback(new PageChangeCallback(this, nextButton, finishButton));
    }

    public final void advanceOrComplete() {
        // With three pages, item 2 is the last, so the fragment finishes instead of moving past
        // the end.
        if (pager.getCurrentItem() == pager.getAdapter().getItemCount() - 1) {
            finishOnboarding(true);
        } else {
            goToPage(1);
        }
    }

    /**
     * Relative move: offset is added to the current item, so 1 advances and -1 goes back.
     */
    public final void goToPage(int offset) {
        pager.setCurrentItem(pager.getCurrentItem() + offset);
    }

    public final void finishOnboarding(boolean completed) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("OnboardingComplete", completed);
        // The boolean under key OnboardingComplete is set before the fragment removes itself from
        // the same manager.
        getParentFragmentManager().setFragmentResult("OnboardingFragment", bundle);
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.remove(this);
        // commit is asynchronous, so the removal happens on a later main-thread pass.
        transaction.commit();
    }

}
