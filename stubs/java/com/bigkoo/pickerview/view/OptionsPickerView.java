// Stand-in for Android-PickerView (com.contrarywind; not served): a dialog with one wheel over the options
// given to setPicker; confirming hands the chosen position to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private List<T> options = new ArrayList<>();

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
    }

    /**
     * Only a single list is taken; the library also has overloads for second and third linked
     * lists, and here the listener always gets 0 for options2 and options3.
     */
    public void setPicker(List<T> options) {
        this.options = options;
    }

    public void show() {
        NumberPicker wheel = new NumberPicker(builder.context);
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(options.get(i));
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, names.length - 1));
        if (names.length > 0) {
            wheel.setDisplayedValues(names);
        }
        new AlertDialog.Builder(builder.context)
                .setView(wheel)
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", (dialog, which) -> builder.listener.onOptionsSelect(wheel.getValue(), 0, 0, wheel))
                .show();
    }
}
