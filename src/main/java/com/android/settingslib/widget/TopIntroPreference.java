package com.android.settingslib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import unnamed.avx;

public class TopIntroPreference extends Preference {

    public TopIntroPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        B = 2131558558;
        G(false);
    }

    public TopIntroPreference(Context context) {
        super(context);
        B = 2131558558;
        G(false);
    }

    @Override
    public final void a(avx holder) {
        super.a(holder);
        // Both flags are set false after the base bind, so that call cannot leave them set.
        holder.u = false;
        holder.v = false;
    }
}
