/*
 * Base for onboarding stage pages: subclasses only name their Stage, and the view is inflated from
 * that stage's layout.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class StageFragment extends HiltBaseFragment {


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Stage stage = getStage();
        View view = layoutInflater.inflate(stage.layoutResId, viewGroup, false);
        // The root view is tagged with the stage name, for example "ACCURACY".
        view.setTag(stage.name());
        return view;
    }

    public abstract Stage getStage();
}
