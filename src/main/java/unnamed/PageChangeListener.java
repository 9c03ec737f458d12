/*
 * Listens to a TabbedPagerFragment's pager and, when scrolling settles, sends a focus
 * accessibility event from the current page's title view.
 */
package unnamed;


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
        if (state != ViewPager2.SCROLL_STATE_IDLE) {
            return;
        }
        // The page is found by using the pager's current position as a key into the fragment's
        // shared fragments map.
        Fragment page = this.fragment.fragments.get(this.fragment.pager.getCurrentItem());
        page.getView().requireViewById(R.id.page_title)
            .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }
}
