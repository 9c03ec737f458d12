/*
 * Shows one card per CookwareMaterial inside a dialog, fills each card's icon and label from the
 * enum, and outlines the card whose material is already held in the shared view model. Each card
 * carries its material as a tag and gets a ThermometerClickListener that unhighlights the old
 * card, stores the new material and highlights the clicked one. updateCardState is the one place
 * that draws the selected or unselected look.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.pixel.health.thermometer.ots.OTSMainViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.color.MaterialColors;

/**
 * Lets the user pick one cookware material. The choice is kept in OTSMainViewModel.material.
 */
public final class CookwareFragment extends ThermometerFragmentBase {

    public OTSMainViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_cookware, viewGroup, false);
    }


    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Scoped to the hosting activity, so the activity and its other fragments see the same
        // material value.
        this.viewModel = new ViewModelProvider(requireActivity()).get(OTSMainViewModel.class);
        view.post(new DispatchRunnable(this, 2));
        // requireDialog throws if this fragment has no dialog; here the sheet container itself is
        // hidden from accessibility services.
        requireDialog().requireViewById(R.id.design_bottom_sheet).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        view.requireViewById(R.id.done_button).setOnClickListener(new ClickDispatcher(this, 6));
        // May be null, in which case no card starts out highlighted.
        CookwareMaterial currentMaterial = (CookwareMaterial) this.viewModel.material.getValue();
        for (CookwareMaterial material : CookwareMaterial.values()) {
            View requireViewById = view.requireViewById(material.viewId);
            // Only the current card is redrawn here; the other cards keep the layout's default
            // look.
            if (currentMaterial == material) {
                updateCardState(requireViewById, true);
            }
            requireViewById.setTag(material);
            // The root view is passed so the listener can find the previously selected card by its
            // viewId.
            requireViewById.setOnClickListener(new ThermometerClickListener(this, view, 0));
            ((ImageView) requireViewById.requireViewById(R.id.material_icon)).setImageResource(material.iconResId);
            ((TextView) requireViewById.requireViewById(R.id.material_label)).setText(material.labelResId);
        }
    }

    public final void updateCardState(View view, boolean selected) {
        MaterialCardView materialCardView = view.requireViewById(R.id.material_card);
        int color = MaterialColors.getColor(materialCardView, selected ? R.attr.colorPrimary : R.attr.colorOutline);
        materialCardView.setStrokeColor(ColorStateList.valueOf(color));
        materialCardView.setStrokeWidth(getContext().getResources().getDimensionPixelSize(selected ? R.dimen.material_card_stroke_width_selected : R.dimen.material_card_stroke_width));
        ((TextView) view.requireViewById(R.id.material_label)).setTextColor(color);
        view.setSelected(selected);
    }
}
