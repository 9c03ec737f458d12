package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Fills a shared layout from the four resource getters; subclasses supply only ids and the grant
 * and deny actions.
 */
public abstract class PermissionPromptFragment extends Fragment {
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        View findViewById = requireActivity().findViewById(2131361893);
        // The view is looked up in the activity and may be absent; 8 is View.GONE.
        if (findViewById != null) {
            findViewById.setVisibility(8);
        }
        ((ImageView) view.findViewById(2131362487)).setImageResource(getIconRes());
        ((TextView) view.findViewById(2131362477)).setText(getDescriptionRes());
        ((TextView) view.findViewById(2131361999)).setText(getTitleRes());
        // Both views follow getHiddenVisibility: 8 (GONE) for the camera prompt, 0 (VISIBLE) for
        // the sensor prompt.
        view.findViewById(2131362128).setVisibility(getHiddenVisibility());
        view.findViewById(2131362277).setVisibility(getHiddenVisibility());
        view.findViewById(2131362227).setOnClickListener(new ScreenClickListener(this, 5, null));
        view.findViewById(2131362286).setOnClickListener(new ScreenClickListener(this, 6, null));
        view.findViewById(2131362278).setOnClickListener(new ScreenClickListener(this, 7, null));
    }

    protected abstract int getTitleRes();

    protected abstract int getHiddenVisibility();

    protected abstract int getDescriptionRes();

    protected abstract int getIconRes();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false; the fragment host adds the returned view itself.
        return layoutInflater.inflate(2131558467, viewGroup, false);
    }

    public abstract void onPermissionDenied();

    public abstract void onPermissionGranted();
}
