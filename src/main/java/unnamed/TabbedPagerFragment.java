package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses supply only the layout. It must contain the pager and tab views, or requireViewById
 * throws.
 */
public abstract class TabbedPagerFragment extends InjectableFragmentBase {
    /**
     * The same map is handed to the adapter. PageChangeListener looks pages up in it by current
     * index.
     */
    public final Map<Integer, Fragment> fragments;
    public ViewPager2 pager;

    public TabbedPagerFragment() {
        super();
        this.fragments = new HashMap<>();
    }

    public abstract int getLayoutId();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inflater.inflate(this.getLayoutId(), viewGroup, false);
        this.pager = view.requireViewById(R.id.pager);
        // Installs the adapter and resets the pager to page 0.
        this.pager.setAdapter(new StagePagerAdapter(this, this.fragments));
        this.pager.registerOnPageChangeCallback(new PageChangeListener(this));
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        // One tab per page, kept in sync with the pager; the mediator may attach only once, and
        // only after the pager has an adapter.
        new TabLayoutMediator(tabLayout, this.pager, (tab, position) -> {}).attach();
        return view;
    }
}
