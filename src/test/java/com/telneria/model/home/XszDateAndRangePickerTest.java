/*
 * Sets the picker's selection by string, clicks R.id.tv_positive and checks the four values the
 * positive-click listener hands over, captured into chosen. Range labels give yyyy-MM-dd bounds
 * computed from the current date, so the expected values are built with Calendar when each
 * assertion runs.
 */
package com.telneria.model.home;

import android.app.Activity;

import com.telneria.model.home.dialog.XszDateAndRangePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;

/** The income/expense tab's time filter: a month, or a range counted back from today, as the tab asks the bills for. */
@RunWith(RobolectricTestRunner.class)
public class XszDateAndRangePickerTest {
    private XszDateAndRangePicker picker;
    /**
     * Overwritten on every confirm. It holds start, end, isRange and the range label, in the
     * listener's argument order.
     */
    private Object[] chosen;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        picker = new XszDateAndRangePicker(activity)
                .setOnPositiveClickListener((start, end, isRange, range) -> chosen = new Object[]{start, end, isRange, range});
    }

    private void confirm() {
        picker.getContentView().findViewById(R.id.tv_positive).performClick();
    }

    /**
     * Today shifted by amount units of the Calendar field, formatted as yyyy-MM-dd in the default
     * locale. For example, day(MONTH, 0) is today.
     */
    private static String day(int field, int amount) {
        Calendar c = Calendar.getInstance();
        c.add(field, amount);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(c.getTime());
    }

    @Test
    public void aRangeRunsBackFromToday() {
        picker.setSelectedDateOrRange("近三月");
        confirm();
        assertArrayEquals(new Object[]{day(Calendar.MONTH, -3), day(Calendar.MONTH, 0), true, "近三月"}, chosen);

        picker.setSelectedDateOrRange("近一年");
        confirm();
        // A one-year range moves YEAR back by one, while its end is still today.
        assertArrayEquals(new Object[]{day(Calendar.YEAR, -1), day(Calendar.MONTH, 0), true, "近一年"}, chosen);
    }

    @Test
    public void allHasNoBoundsAndAMonthIsSentAlone() {
        picker.setSelectedDateOrRange("全部");
        confirm();
        // 全部 gives no bounds at all, yet still reports isRange true with its own label.
        assertArrayEquals(new Object[]{null, null, true, "全部"}, chosen);

        picker.setSelectedDateOrRange("2026-05");
        confirm();
        // A month string comes back unchanged as the start, with a null end, isRange false and an
        // empty label.
        assertArrayEquals(new Object[]{"2026-05", null, false, ""}, chosen);
    }
}
