// Stand-in for the WheelPicker library's OnDateSelectedListener, repackaged under com.obrenex (not served).
package com.obrenex.picker.listener;

import com.obrenex.picker.base.BaseDatePickerView;

import java.util.Date;

public interface OnDateSelectedListener {
    void onDateSelected(BaseDatePickerView datePickerView, int year, int month, int day, Date date);
}
