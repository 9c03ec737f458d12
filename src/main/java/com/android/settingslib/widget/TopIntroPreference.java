/*
 * A non-selectable intro preference with its own layout, drawn without dividers above or below it.
 */
package com.android.settingslib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

public class TopIntroPreference extends Preference {

    public TopIntroPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.top_intro_preference);
        setSelectable(false);
    }

    public TopIntroPreference(Context context) {
        super(context);
        setLayoutResource(R.layout.top_intro_preference);
        setSelectable(false);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Turns off dividers on both sides when bound, so the intro row is drawn without
        // separators.
        holder.setDividerAllowedAbove(false);
        holder.setDividerAllowedBelow(false);
    }
}
