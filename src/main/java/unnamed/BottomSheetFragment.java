/*
 * Shows the education content as a bottom sheet: its own layout is inflated, an EducationFragment
 * is added as a child into it, and a posted runnable opens the sheet fully once the view is in
 * place.
 */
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
        return inflater.inflate(R.layout.fragment_education_sheet, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Posted to run on a later pass of the main loop, after this view is attached to the
        // dialog's sheet.
        view.post(new DispatchRunnable(this, 0));
        this.requireDialog().requireViewById(R.id.design_bottom_sheet).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
        transaction.setReorderingAllowed(true);
        transaction.disallowAddToBackStack();
        transaction.add(R.id.education_container, new EducationFragment(), "EducationFragment");
        transaction.commit();
    }
}
