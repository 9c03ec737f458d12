/*
 * Supplies the education layout for TabbedPagerFragment to inflate and, once its view exists,
 * hides the back, next and finish buttons that layout contains.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class EducationFragment extends EducationFragmentBase {
    public EducationFragment() {
        super();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_education;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.requireViewById(R.id.back_button).setVisibility(View.GONE);
        view.requireViewById(R.id.next_button).setVisibility(View.GONE);
        view.requireViewById(R.id.finish_button).setVisibility(View.GONE);
    }
}
