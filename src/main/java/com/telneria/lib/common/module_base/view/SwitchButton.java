/*
 * A SwitchCompat whose setmOnCheckedChangeListener adapts a one-method listener that receives only
 * the new checked state.
 */
package com.telneria.lib.common.module_base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * An on/off switch; its listener hears only the new state.
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmOnCheckedChangeListener(OnCheckedListener listener) {
        // This replaces any checked-change listener set before, because the switch holds only one.
        setOnCheckedChangeListener((button, isChecked) -> listener.onCheckedChanged(isChecked));
    }

    public interface OnCheckedListener {
        void onCheckedChanged(boolean isChecked);
    }
}
