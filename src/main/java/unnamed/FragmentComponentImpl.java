package unnamed;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.GeneratedComponent;

/**
 * The fragment component, written by hand in place of Dagger's generated one: one per Hilt
 * fragment, built by Hilt's FragmentComponentManager. The fragment bases' inject() read their
 * fields from its two parents.
 */
public final class FragmentComponentImpl implements dagger.hilt.android.components.FragmentComponent, GeneratedComponent {
    public final AppComponent singletonComponent;
    public final ActivityComponentImpl activityComponent;
    public final Fragment fragment;

    FragmentComponentImpl(AppComponent singletonComponent, ActivityComponentImpl activityComponent, Fragment fragment) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }
}
