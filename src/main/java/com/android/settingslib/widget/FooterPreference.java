package com.android.settingslib.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.Preference;

import unnamed.avx;
import unnamed.cn;

/**
 * Page footer preference; the constructor runs every default below on each instance.
 */
public class FooterPreference extends Preference {

  public FooterPreference(Context context, AttributeSet attributeSet) {
    super(context, attributeSet, 2130969168);
    B = 2131558531;

    if (s == null) {
      final int iconId = r;
      if (iconId != 0) {
        s = cn.b(j, iconId);
      }
    }

    if (s == null) {
      D(2131231064);
    }

    F(Integer.MAX_VALUE - 1);
    // A fallback key is set only when none was given, so the inner emptiness check can never throw
    // straight after it.
    if (TextUtils.isEmpty(t)) {
      t = "footer_preference";
      if (w && !O()) {
        if (TextUtils.isEmpty(t)) {
          throw new IllegalStateException("Preference does not have a key assigned.");
        }
        w = true;
      }
    }

    G(false);
  }

  @Override
  public final void a(avx holder) {
    super.a(holder);
    final TextView title = (TextView) holder.a.findViewById(android.R.id.title);
    if (title != null && !TextUtils.isEmpty((CharSequence) null)) {
      title.setContentDescription((CharSequence) null);
    }

    // The footer always hides the summary view and shows the divider, whatever the layout sets.
    final TextView summary = (TextView) holder.a.findViewById(2131362370);
    if (summary != null) {
      summary.setVisibility(View.GONE);
    }

    final View divider = holder.a.findViewById(2131362117);
    if (divider != null) {
      divider.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final void n(CharSequence summaryText) {
    J(summaryText);
  }

  @Override
  public final CharSequence m() {
    return q;
  }
}
