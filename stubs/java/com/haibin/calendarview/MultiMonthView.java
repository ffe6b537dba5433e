// Stand-in for haibin CalendarView's MultiMonthView (com.haibin.calendarview, not served): a month page
// where any set of days is selected; each selected day is drawn knowing whether its neighbours are selected.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MultiMonthView extends BaseMonthView {
    public MultiMonthView(Context context) {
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
