/*
 * A fragment-level component that holds only its two parents. Each fragment built through
 * ActivityComponentImpl gets a new one, and the fragment bases cast generatedComponent() to this
 * class to read bindings.
 */
package unnamed;

import dagger.hilt.internal.GeneratedComponent;

/**
 * The fragment component, written by hand in place of Dagger's generated one: one per Hilt
 * fragment, built by Hilt's FragmentComponentManager. The fragment bases' inject() read their
 * fields from its two parents.
 */
public final class FragmentComponentImpl implements dagger.hilt.android.components.FragmentComponent, GeneratedComponent {
    public final AppComponent singletonComponent;
    public final ActivityComponentImpl activityComponent;

    /**
     * Package-private; in this code, only ActivityComponentImpl's fragment builder calls it.
     */
    FragmentComponentImpl(AppComponent singletonComponent, ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }
}
