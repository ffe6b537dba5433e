// Stand-in for Android-PickerView (com.contrarywind; not served): a dialog with one number wheel for each
// field the builder asked for (year, month, day), starting at the builder's date; confirming hands the date
// to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};
    private final TimePickerBuilder builder;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
    }

    public void show() {
        LinearLayout row = new LinearLayout(builder.context);
        NumberPicker[] pickers = new NumberPicker[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (!builder.type[i]) {
                continue;
            }
            NumberPicker p = new NumberPicker(builder.context);
            int now = builder.date.get(FIELDS[i]);
            // The year wheel spans 100 years either side of the start date, while the library's
            // default year range runs from 1900 to 2100.
            p.setMinValue(i == 0 ? now - 100 : builder.date.getActualMinimum(FIELDS[i]));
            p.setMaxValue(i == 0 ? now + 100 : builder.date.getActualMaximum(FIELDS[i]));
            p.setValue(now);
            pickers[i] = p;
            row.addView(p);
        }
        new AlertDialog.Builder(builder.context)
                .setView(row)
                .setNegativeButton(builder.cancelText, null)
                .setPositiveButton(builder.submitText, (dialog, which) -> {
                    Calendar picked = (Calendar) builder.date.clone();
                    for (int i = 0; i < FIELDS.length; i++) {
                        if (pickers[i] != null) {
                            picked.set(FIELDS[i], pickers[i].getValue());
                        }
                    }
                    builder.listener.onTimeSelect(picked.getTime(), row);
                })
                .show();
    }
}
