package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

public final class BottomSheetFragment extends BottomSheetFragmentBase {
    public BottomSheetFragment() {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131558455, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Action 0 expands the sheet. Posting it delays the expansion until the view's queue runs
        // it.
        view.post(new DispatchRunnable(this, 0));
        this.requireDialog().requireViewById(2131362003).setImportantForAccessibility(2);
        // Puts a new EducationFragment into the container under the tag "EducationFragment".
        FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
        transaction.setReorderingAllowed(true);
        transaction.disallowAddToBackStack();
        transaction.add(2131362037, new EducationFragment(), "EducationFragment");
        transaction.commit();
    }
}
