/*
 * A non-selectable preference drawn with the footer layout, showing an info icon unless one was
 * set and keyed "footer_preference" by default. Summary text is stored as the title, and the
 * summary view is hidden at bind, so the text appears once, in the title view.
 */
package com.android.settingslib.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.Preference;

import androidx.preference.PreferenceViewHolder;

public class FooterPreference extends Preference {

  public FooterPreference(Context context, AttributeSet attributeSet) {
    super(context, attributeSet, R.attr.footerPreferenceStyle);
    setLayoutResource(R.layout.preference_footer);

    if (getIcon() == null) {
      setIcon(R.drawable.settingslib_ic_info_outline_24);
    }

    // Preferences sort by ascending order, so this value places the footer after siblings with
    // smaller orders.
    setOrder(Integer.MAX_VALUE - 1);
    // A fallback key is set only when none was given.
    if (TextUtils.isEmpty(getKey())) {
      setKey("footer_preference");
    }

    setSelectable(false);
  }

  @Override
  public final void onBindViewHolder(PreferenceViewHolder holder) {
    super.onBindViewHolder(holder);
    final View summary = holder.itemView.findViewById(R.id.summary);
    if (summary != null) {
      summary.setVisibility(View.GONE);
    }

    final View divider = holder.itemView.findViewById(R.id.divider);
    if (divider != null) {
      divider.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final void setSummary(CharSequence summaryText) {
    // Redirects to the title, so getSummary below returns this same text.
    setTitle(summaryText);
  }

  @Override
  public final CharSequence getSummary() {
    return getTitle();
  }
}
