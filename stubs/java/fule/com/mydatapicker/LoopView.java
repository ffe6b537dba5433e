// Stand-in for the LoopView wheel of fule.com.mydatapicker (not served): a scrolling wheel of strings,
// drawn and scrolled by Android's NumberPicker.
package fule.com.mydatapicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a string list in a NumberPicker; a null or empty list gives a range of 0 to 0 and a null
 * current value.
 */
public class LoopView extends NumberPicker {
    private List<String> mList = new ArrayList<>();

    public LoopView(Context context) {
        super(context);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setArrayList(List<String> list) {
        mList = list == null ? new ArrayList<>() : list;
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, mList.size() - 1));
        if (!mList.isEmpty()) {
            setDisplayedValues(mList.toArray(new String[0]));
        }
    }

    public void setNotLoop() {
        setWrapSelectorWheel(false);
    }

    public void setCurrentItem(int position) {
        setValue(position);
    }

    public String getCurrentItemValue() {
        return mList.isEmpty() ? null : mList.get(getValue());
    }
}
