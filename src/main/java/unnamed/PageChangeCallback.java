package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    final OnboardingFragment owner;
    final Button backButton;
    final Button nextButton;

    public PageChangeCallback(OnboardingFragment onboardingFragment, Button backButton, Button nextButton) {
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.owner = onboardingFragment;
    }

    @Override
    public final void onPageSelected(int position) {
        // Every page except the last shows next (backButton) and hides finish (nextButton); the
        // last page does the reverse.
        if (position != owner.pager.getAdapter().getItemCount() - 1) {
            backButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.GONE);
            return;
        }
        backButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.VISIBLE);
    }
}
