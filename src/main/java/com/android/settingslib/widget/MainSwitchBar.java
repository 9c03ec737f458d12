/*
 * A horizontal bar holding a title and a switch whose checked state is mirrored to the frame's
 * activated state and passed on to registered SwitchChangeListener objects. A tap on the bar is
 * forwarded to the switch, whose change callback, onCheckedChanged, updates the frame and notifies
 * listeners in insertion order. The checked flag and visibility survive recreation through
 * SwitchBarSavedState, and the switch's change listener is attached only while the bar is visible.
 */
package com.android.settingslib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.SwitchBarSavedState;
import unnamed.SwitchChangeListener;

/**
 * A widget that controls a main on/off switch.
 */
public class MainSwitchBar extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    /**
     * Notified in insertion order; addOnCheckedChangeListener rejects duplicates.
     */
    private final List<SwitchChangeListener> listeners = new ArrayList<>();

    protected TextView titleView;
    protected Switch switchWidget;
    private View frame;

    public MainSwitchBar(Context context) {
        this(context, null);
    }

    public MainSwitchBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainSwitchBar(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public MainSwitchBar(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        LayoutInflater.from(context).inflate(R.layout.settingslib_main_switch_bar, this);
        setFocusable(true);
        setClickable(true);
        frame = findViewById(R.id.frame);
        titleView = findViewById(R.id.switch_text);
        switchWidget = findViewById(android.R.id.switch_widget);
        // Registers the bar's own setChecked as the first listener; it writes the same value back
        // to the switch, which CompoundButton ignores when the state is unchanged, so no callback
        // loop follows.
        addOnCheckedChangeListener(this::setChecked);
        // A hidden switch gets no change listener here; onRestoreInstanceState and
        // MainSwitchPreference attach it later.
        if (switchWidget.getVisibility() == View.VISIBLE) {
            switchWidget.setOnCheckedChangeListener(this);
        }
        setChecked(switchWidget.isChecked());
        if (attrs != null) {
            // Reads the title from the standard Preference attributes, so XML can set
            // android:title on the bar itself.
            final TypedArray a = context.obtainStyledAttributes(attrs, androidx.preference.R.styleable.Preference, 0, 0);
            final CharSequence title = a.getText(androidx.preference.R.styleable.Preference_android_title);
            setTitle(title);
            a.recycle();
        }

        updateActivated(switchWidget.isChecked());
    }

    public final void addOnCheckedChangeListener(SwitchChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void setChecked(boolean checked) {
        if (switchWidget != null) {
            switchWidget.setChecked(checked);
        }
        updateActivated(checked);
    }

    public final void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public final boolean isChecked() {
        return switchWidget.isChecked();
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        updateActivated(isChecked);
        final int count = listeners.size();
        // The size is read once, so a listener added during dispatch is not called for this
        // change.
        for (int n = 0; n < count; n++) {
            listeners.get(n).onSwitchChanged(isChecked);
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Expects the object built by onSaveInstanceState; any other Parcelable type fails the
        // cast.
        SwitchBarSavedState ss = (SwitchBarSavedState) state;

        super.onRestoreInstanceState(ss.getSuperState());
        switchWidget.setChecked(ss.checked);
        setChecked(ss.checked);
        updateActivated(ss.checked);
        setVisibility(ss.visible ? View.VISIBLE : View.GONE);
        // The switch reports changes only while the bar is visible; a hidden bar is detached from
        // it.
        switchWidget.setOnCheckedChangeListener(ss.visible ? this : null);
        requestLayout();
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SwitchBarSavedState ss = new SwitchBarSavedState(superState);
        ss.checked = switchWidget.isChecked();
        ss.visible = getVisibility() == View.VISIBLE;
        return ss;
    }

    @Override
    public final boolean performClick() {
        // Toggles the switch first, so click listeners run by super.performClick see the new
        // checked state.
        switchWidget.performClick();
        return super.performClick();
    }

    @Override
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        titleView.setEnabled(enabled);
        switchWidget.setEnabled(enabled);
        frame.setEnabled(enabled);
        // Re-syncs the frame's activated state with the switch after the enabled change.
        frame.setActivated(isChecked());
    }

    // Updates the activated state of the frame to match the switch.
    private void updateActivated(boolean checked) {
        frame.setActivated(checked);
    }
}
