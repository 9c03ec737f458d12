package unnamed;

import android.view.View;

import android.view.accessibility.AccessibilityEvent;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    final TabbedPagerFragment fragment;

    public PageChangeListener(TabbedPagerFragment tabbedPagerFragment) {
        this.fragment = tabbedPagerFragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Once the pager is idle, announce the current page for accessibility.
        if (state != 0) {
            return;
        }
        TabbedPagerFragment tabbedPagerFragment = this.fragment;
        // Throws NullPointerException if the current page index has no entry in the map or the
        // fragment has no view.
        Object fragment = tabbedPagerFragment.fragments.get(tabbedPagerFragment.pager.getCurrentItem());
        Fragment fragment2 = (Fragment) fragment;
        View mView = fragment2.getView();
        View view = mView.requireViewById(R.id.page_title);
        // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED.
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }
}
