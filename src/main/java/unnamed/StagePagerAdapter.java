/*
 * Supplies ViewPager2 with one page per Stage constant, each built by that constant's factory, and
 * records every built page in the map the owner passed in.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.Map;

/**
 * The pages of the OTS help and onboarding pagers: one StageFragment per Stage, in Stage order.
 * Each created page is also put into the owner's map under its position.
 */
public final class StagePagerAdapter extends FragmentStateAdapter {
    private final Map<Integer, Fragment> pages;

    public StagePagerAdapter(Fragment owner, Map<Integer, Fragment> pages) {
        super(owner);
        this.pages = pages;
    }

    @Override
    public int getItemCount() {
        // Positions run from 0 to Stage.values().length - 1, so the index in createFragment is
        // always in bounds.
        return Stage.values().length;
    }

    @Override
    public Fragment createFragment(int position) {
        StageFragment fragment = Stage.values()[position].factory.createFragment();
        // When the pager recreates a page, put replaces the older page stored at that position.
        pages.put(position, fragment);
        return fragment;
    }
}
