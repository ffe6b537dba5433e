// Stand-in for haibin CalendarView's RangeMonthView (com.haibin.calendarview, not served): a month page
// where a range of days (first to last tap) is selected; each selected day is drawn knowing whether its neighbours are selected.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class RangeMonthView extends BaseMonthView {
    public RangeMonthView(Context context) {
        super(context);
    }

    @Override
    void drawDay(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        boolean selected = isSelected(calendar);
        if (selected) {
            if (onDrawSelected(canvas, calendar, x, y, hasScheme, isSelectPreCalendar(calendar), isSelectNextCalendar(calendar)) && hasScheme) {
                onDrawScheme(canvas, calendar, x, y, true);
            }
        } else if (hasScheme) {
            onDrawScheme(canvas, calendar, x, y, true);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, selected);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);
}
