package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class BottomSheetFragment extends BottomSheetFragmentBase {
    public BottomSheetFragment() {
        super();
    }

    @Override
    public final View am(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(2131558455, container, false);
    }

    @Override
    public final void U(View view, Bundle savedInstanceState) {
        // Action 0 expands the sheet. Posting it delays the expansion until the view's queue runs
        // it.
        view.post(new DispatchRunnable(this, 0));
        this.aY().requireViewById(2131362003).setImportantForAccessibility(2);
        // Puts a new EducationFragment into the container under the tag "EducationFragment".
        bk transaction = this.D().j();
        transaction.r();
        transaction.q();
        transaction.l(2131362037, new EducationFragment(), "EducationFragment");
        transaction.g();
    }
}
