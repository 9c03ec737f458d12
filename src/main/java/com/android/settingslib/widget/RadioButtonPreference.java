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
        setWidgetLayoutResource(2131558540);
        setLayoutResource(2131558537);
        setIconSpaceReserved(false);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        final View summaryView = holder.findViewById(2131362421);
        if (summaryView != null) {
            // The summary view is shown only when getSummary() returns non-empty text.
            final boolean haveSummary = (!TextUtils.isEmpty(getSummary()));
            summaryView.setVisibility(haveSummary ? View.VISIBLE : View.GONE);
            widgetFrame = holder.findViewById(2131361896);
            if (widgetFrame != null) {
                if (unsetValue != -1) {
                    widgetFrame.setVisibility(View.VISIBLE);
                }
            }
        }

        iconView = (ImageView) holder.findViewById(2131362301);
        frameDivider = holder.findViewById(2131362302);
        // Both views must be found; if either is missing, the icon keeps its listener and the
        // divider its visibility.
        if (iconView == null || frameDivider == null) {
            return;
        }

        iconView.setOnClickListener(null);
        frameDivider.setVisibility(View.GONE);
    }

    // Intentionally does nothing.
    @Override
    public final void onClick() {
    }
}
