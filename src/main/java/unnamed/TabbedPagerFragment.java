package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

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
    public final Map fragments;
    public ViewPager2 pager;

    public TabbedPagerFragment() {
        super();
        this.fragments = new HashMap();
    }

    public abstract int getLayoutId();

    @Override
    public final View am(LayoutInflater inflater, ViewGroup viewGroup) {
        int layoutId = this.getLayoutId();
        View view = inflater.inflate(layoutId, viewGroup, false);
        this.pager = view.requireViewById(2131362267);
        ViewPager2 pager2 = this.pager;
        Map map = this.fragments;
        jt pageAdapter = new ayz(this, map);
        // Unregister both observers from any previous adapter, so it stops reporting to this
        // pager.
        jt currentAdapter = pager2.e.l;
        il accessibilityProvider = pager2.j;
        if(currentAdapter != null) {
            currentAdapter.o(((azn) accessibilityProvider).b);
        }

        if(currentAdapter != null) {
            currentAdapter.o(pager2.i);
        }

        // Install the adapter and reset to page 0 before re-registering the observers on it.
        pager2.e.X(pageAdapter);
        pager2.b = 0;
        pager2.d();
        azn pageAccessibilityProvider = (azn) pager2.j;
        pageAccessibilityProvider.g();
        pageAdapter.n(pageAccessibilityProvider.b);
        pageAdapter.n(pager2.i);
        this.pager.j(new PageChangeListener(this));
        TabLayout tabLayout = view.findViewById(2131362428);
        bxn mediator = new bxn(tabLayout, this.pager);
        // The mediator may attach only once, and only after the pager has an adapter. The checks
        // below enforce both.
        if(mediator.d) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }

        mediator.c = mediator.b.c();
        if(mediator.c == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }

        mediator.d = true;
        mediator.e = new bxm(mediator.a);
        mediator.b.j(mediator.e);
        mediator.g = new beq(mediator.b);
        TabLayout mediatorTabs = mediator.a;
        beq tabListener = mediator.g;
        if(!mediatorTabs.z.contains(tabListener)) {
            mediatorTabs.z.add(tabListener);
        }

        mediator.f = new bxl(mediator);
        mediator.c.n(mediator.f);
        // Build the tabs from the adapter, then select the pager's current page so tabs and pages
        // start in sync.
        mediator.a();
        TabLayout selectedTabs = mediator.a;
        ViewPager2 pager = mediator.b;
        selectedTabs.k(pager.b);
        return view;
    }
}
