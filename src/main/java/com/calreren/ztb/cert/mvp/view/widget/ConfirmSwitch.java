package com.calreren.ztb.cert.mvp.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * A switch that a tap does not flip: the screen hears the tap, asks first (a dialog, a PIN check,
 * the fingerprint) and sets the state itself with setChecked.
 */
public class ConfirmSwitch extends Switch {

    public ConfirmSwitch(Context context) {
        super(context);
    }

    public ConfirmSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void toggle() {
        // Only setChecked changes the state.
    }
}
