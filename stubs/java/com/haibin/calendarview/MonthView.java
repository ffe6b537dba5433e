// Stand-in for haibin CalendarView's MonthView (com.haibin.calendarview, not served): a month page where
// one day is selected.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseMonthView {
    public MonthView(Context context) {
        super(context);
    }

    @Override
    void drawDay(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        boolean selected = isSelected(calendar);
        if (selected) {
            if (onDrawSelected(canvas, calendar, x, y, hasScheme) && hasScheme) onDrawScheme(canvas, calendar, x, y, true);
        } else if (hasScheme) {
            onDrawScheme(canvas, calendar, x, y, true);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, selected);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);
}
