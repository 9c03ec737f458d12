/*
 * Shared layout and wiring for a permission prompt. It inflates one layout, hides the activity's
 * header, and fills the icon and two text views from the subclass's resource getters. Deny, allow
 * and privacy-link clicks go to ScreenClickListener with ids 5, 6 and 7. Subclasses supply the
 * resources, the visibility of the details and privacy text, and the reactions to a denial or
 * grant.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public abstract class PermissionPromptFragment extends Fragment {
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        View headerContainer = requireActivity().findViewById(R.id.header_container);
        // The view is looked up in the activity and may be absent.
        if (headerContainer != null) {
            headerContainer.setVisibility(View.GONE);
        }
        ((ImageView) view.findViewById(R.id.permission_icon)).setImageResource(getIconRes());
        ((TextView) view.findViewById(R.id.page_title)).setText(getDescriptionRes());
        ((TextView) view.findViewById(R.id.permission_title)).setText(getTitleRes());
        // Both views follow getHiddenVisibility: GONE for the camera prompt, VISIBLE for the sensor
        // prompt.
        view.findViewById(R.id.permission_details).setVisibility(getHiddenVisibility());
        view.findViewById(R.id.permission_privacy_text).setVisibility(getHiddenVisibility());
        view.findViewById(R.id.permission_deny_button).setOnClickListener(new ScreenClickListener(this, 5, null));
        view.findViewById(R.id.permission_allow_button).setOnClickListener(new ScreenClickListener(this, 6, null));
        view.findViewById(R.id.permission_privacy_link).setOnClickListener(new ScreenClickListener(this, 7, null));
    }

    /**
     * String resource shown in the permission_title view.
     */
    protected abstract int getTitleRes();

    protected abstract int getHiddenVisibility();

    /**
     * String resource shown in the page_title view.
     */
    protected abstract int getDescriptionRes();

    protected abstract int getIconRes();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager adds the view to the container itself.
        return layoutInflater.inflate(R.layout.fragment_permission_prompt, viewGroup, false);
    }

    public abstract void onPermissionDenied();

    public abstract void onPermissionGranted();
}
