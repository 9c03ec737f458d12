package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * Tabbed education pages with three views of the shared layout hidden.
 */
public final class EducationFragment extends EducationFragmentBase {
    public EducationFragment() {
        super();
    }

    @Override
    public final int getLayoutId() {
        return 2131558454;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // 8 is View.GONE.
        view.requireViewById(2131361905).setVisibility(8);
        view.requireViewById(2131362231).setVisibility(8);
        view.requireViewById(2131362062).setVisibility(8);
    }
}
