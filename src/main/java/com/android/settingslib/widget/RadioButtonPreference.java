/*
 * A checkbox preference laid out as a radio row, with no reserved icon space. Binding hides the
 * summary container when there is no summary text. It also hides the extra widget container and
 * clears the click listener on its icon. Clicks on the row change nothing, since onClick is empty.
 */
package com.android.settingslib.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceViewHolder;

public class RadioButtonPreference extends CheckBoxPreference {

    private final int unsetValue = -1;

    private View widgetFrame;
    private ImageView iconView;
    private View frameDivider;

    public RadioButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWidgetLayoutResource(R.layout.preference_widget_radiobutton);
        setLayoutResource(R.layout.preference_radio);
        setIconSpaceReserved(false);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The container is optional in the layout; when it is absent the summary visibility is
        // left alone.
        final View summaryView = holder.findViewById(R.id.summary_container);
        if (summaryView != null) {
            // The summary view is shown only when getSummary() returns non-empty text.
            final boolean haveSummary = (!TextUtils.isEmpty(getSummary()));
            summaryView.setVisibility(haveSummary ? View.VISIBLE : View.GONE);
            widgetFrame = holder.findViewById(R.id.appendix);
            if (widgetFrame != null) {
                if (unsetValue != -1) {
                    widgetFrame.setVisibility(View.VISIBLE);
                }
            }
        }

        iconView = (ImageView) holder.findViewById(R.id.radio_extra_widget);
        frameDivider = holder.findViewById(R.id.radio_extra_widget_container);
        // Both views are needed; if either is missing, the extra widget is left as inflated.
        if (iconView == null || frameDivider == null) {
            return;
        }

        // Clears any listener from an earlier bind, since bound views can be reused.
        iconView.setOnClickListener(null);
        frameDivider.setVisibility(View.GONE);
    }

    // Intentionally does nothing.
    @Override
    public final void onClick() {
    }
}
