/*
 * Builds the main measuring screen: it shares the activity's OTSMainViewModel, observes its
 * material and panel-visibility data, and wires two buttons to click handlers. updateButtonState
 * and updateAnimationState turn the selected material and the panel visibility into the action
 * button's look and decide whether the Lottie animation plays. The caption comes from a string
 * resource whose marker tokens become a colored span and an inline icon.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import com.google.android.apps.pixel.health.thermometer.ots.OTSMainViewModel;
import com.google.android.material.color.MaterialColors;
import com.google.common.base.VerifyException;

public final class OtsMainFragment extends OtsMainFragmentBase {
    private Button actionButton;
    private ImageView closeButton;
    private LottieAnimationView animationView;
    /**
     * Public so DispatchRunnable action 1 can hide it together with statusText.
     */
    public View loadingContainer;
    public TextView statusText;
    public OTSMainViewModel viewModel;

    public OtsMainFragment() {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the activity, so the activity and this fragment get the same view model
        // instance; it must be set before updateButtonState runs below.
        this.viewModel = new ViewModelProvider(requireActivity()).get(OTSMainViewModel.class);
        this.viewModel.material.observe(this, new ThermometerActionConsumer(this, 10));
        this.viewModel.panelsVisible.observe(this, new ThermometerActionConsumer(this, 11));
        View view = inflater.inflate(R.layout.fragment_ots_main, container, false);
        this.closeButton = view.requireViewById(R.id.measure_trigger);
        this.closeButton.setOnClickListener(new ClickDispatcher(this, 4));
        this.loadingContainer = view.requireViewById(R.id.ots_loading_container);
        this.statusText = view.requireViewById(R.id.ots_status_text);
        this.animationView = view.requireViewById(R.id.animation_view);
        this.actionButton = view.requireViewById(R.id.measure_button);
        this.actionButton.setOnClickListener(new ClickDispatcher(this, 5));
        // Needs viewModel, actionButton, closeButton and animationView already set; null leaves
        // the button disabled and the animation hidden.
        this.updateButtonState(null);
        TextView figureTextView = view.requireViewById(R.id.ots_caption);
        // Used below as the icon's width and height, so the icon matches one line of text.
        int lineHeight = figureTextView.getLineHeight();
        // The three format arguments are literal markers whose positions are searched for below.
        String figureText = this.getString(R.string.ots_caption, "string_start", "string_end", "__icon__");
        SpannableStringBuilder figureBuilder = new SpannableStringBuilder(figureText);
        int stringStartIndex = figureText.indexOf("string_start");
        int stringEndIndex = figureText.indexOf("string_end");
        // Example: for "string_startOKstring_end __icon__" the start index is 0 and the end index
        // is 14, so the span first covers "string_startOK".
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(MaterialColors.getColor(figureTextView, R.attr.colorPrimary));
        // Each token must be present and string_start must come before string_end, or setSpan
        // throws.
        figureBuilder.setSpan(colorSpan, stringStartIndex, stringEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int iconStartIndex = figureText.indexOf("__icon__");
        // The token stays in the text, and the ImageSpan draws over it.
        int iconEndIndex = iconStartIndex + "__icon__".length();
        Drawable iconDrawable = this.getResources().getDrawable(R.drawable.ic_ots_measure, this.requireActivity().getTheme());
        if (iconDrawable == null) {
            throw new VerifyException();
        }
        iconDrawable.setBounds(0, 0, lineHeight, lineHeight);
        ImageSpan iconSpan = new ImageSpan(iconDrawable);
        // Empty so the image adds nothing for screen readers; the view's own content description
        // is set separately below.
        iconSpan.setContentDescription("");
        figureBuilder.setSpan(iconSpan, iconStartIndex, iconEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The end marker is removed before the start marker so stringStartIndex, which lies before
        // it, stays valid. The builder shifts both spans, so in the example the color ends up on
        // "OK" at 0..2 and the icon moves from 25..33 to 3..11.
        figureBuilder.replace(stringEndIndex, stringEndIndex + "string_end".length(), "");
        figureBuilder.replace(stringStartIndex, stringStartIndex + "string_start".length(), "");
        figureTextView.setText(figureBuilder);
        // Formatting with empty arguments gives the caption text without markers, which is what
        // screen readers read.
        figureTextView.setContentDescription(this.getString(R.string.ots_caption, "", "", ""));
        return view;
    }

    /**
     * Null material: not clickable, alpha 0.6, not important for accessibility. A clickable
     * button given a material returns early, skipping the animation update.
     */
    public final void updateButtonState(CookwareMaterial material) {
        if (actionButton.isClickable() && material != null) {
            return;
        }
        boolean hasMaterial = material != null;
        actionButton.setClickable(hasMaterial);
        actionButton.setAlpha(hasMaterial ? 1.0F : 0.6F);
        actionButton.setImportantForAccessibility(hasMaterial
            ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // The current panel visibility from the shared view model decides, together with material,
        // whether the animation plays.
        boolean isPanelsVisible = viewModel.panelsVisible.getValue();
        updateAnimationState(material, isPanelsVisible);
    }

    public final void updateAnimationState(CookwareMaterial status, boolean isPanelsVisible) {
        // Plays only when a material is set and the panels are hidden. Otherwise the close button
        // is disabled and the animation is cancelled and hidden (GONE).
        if (status == null || isPanelsVisible) {
            closeButton.setEnabled(false);
            animationView.cancelAnimation();
            animationView.setVisibility(View.GONE);
            return;
        } else {
            closeButton.setEnabled(true);
            animationView.setVisibility(View.VISIBLE);
            ColorFilter filter = new SimpleColorFilter(MaterialColors.getColor(animationView, R.attr.colorPrimary));
            // KeyPath "**" matches every layer, so the whole animation is tinted colorPrimary.
            animationView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new LottieValueCallback<>(filter));
            animationView.playAnimation();
            return;
        }
    }
}
