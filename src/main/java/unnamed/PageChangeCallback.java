/*
 * ViewPager2 callback that toggles the owner's next and finish buttons each time a page is
 * selected, reading the page count from the owner's pager adapter.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    final OnboardingFragment owner;
    final Button nextButton;
    final Button finishButton;

    public PageChangeCallback(OnboardingFragment onboardingFragment, Button nextButton, Button finishButton) {
        this.nextButton = nextButton;
        this.finishButton = finishButton;
        this.owner = onboardingFragment;
    }

    @Override
    public final void onPageSelected(int position) {
        // Every page except the last shows next and hides finish; the last page does the reverse.
        if (position != owner.pager.getAdapter().getItemCount() - 1) {
            nextButton.setVisibility(View.VISIBLE);
            finishButton.setVisibility(View.GONE);
            return;
        }
        nextButton.setVisibility(View.GONE);
        finishButton.setVisibility(View.VISIBLE);
    }
}
