package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

public final class OnboardingFragment extends HiltOnboardingFragmentBase {

    @Override
    public final int getLayoutId() {
        return R.layout.ots_onboarding_fragment;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.requireViewById(R.id.back_button).setOnClickListener(new ClickDispatcher(this, 11));
        Button button = view.requireViewById(R.id.next_button);
        button.setOnClickListener(new ClickDispatcher(this, 12));
        Button button2 = view.requireViewById(R.id.finish_button);
        button2.setOnClickListener(new ClickDispatcher(this, 13));
        this.pager.registerOnPageChangeCallback(new PageChangeCallback(this, button, button2));
    }

    public final void advanceOrComplete() {
        ViewPager2 viewPager2  = pager;
        // On the last page this finishes with completion true; on any other page it moves forward
        // one page.
        if (viewPager2.getCurrentItem() == viewPager2.getAdapter().getItemCount() - 1) {
            finishOnboarding(true);
        } else {
            goToPage(1);
        }
    }

    /**
     * Relative move: i is added to the current item, so 1 advances and -1 goes back.
     */
    public final void goToPage(int offset) {
        ViewPager2 viewPager2 = pager;
        viewPager2.setCurrentItem(viewPager2.getCurrentItem() + offset);
    }

    /**
     * Publishes the flag under the key "OnboardingFragment" before removing itself from the parent
     * manager.
     */
    public final void finishOnboarding(boolean completed) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("OnboardingComplete", completed);
        getParentFragmentManager().setFragmentResult("OnboardingFragment", bundle);
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.remove(this);
        transaction.commit();
    }

}
