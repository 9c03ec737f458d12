package unnamed;

import android.view.View;

final class PageChangeListener extends iv {
    final TabbedPagerFragment fragment;

    public PageChangeListener(TabbedPagerFragment tabbedPagerFragment) {
        super(null);
        this.fragment = tabbedPagerFragment;
    }

    @Override
    public final void c(int state) {
        // Once the pager is idle, announce the current page for accessibility.
        if (state != 0) {
            return;
        }
        TabbedPagerFragment tabbedPagerFragment = this.fragment;
        // Throws NullPointerException if the current page index has no entry in the map or the
        // fragment has no view.
        Object fragment = tabbedPagerFragment.fragments.get(tabbedPagerFragment.pager.b);
        af fragment2 = (af) fragment;
        View mView = fragment2.R;
        View view = mView.requireViewById(2131362477);
        // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED.
        view.sendAccessibilityEvent(8);
    }
}
