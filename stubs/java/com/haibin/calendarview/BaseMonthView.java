// Stand-in for haibin CalendarView's month page (com.haibin.calendarview, not served): draws the shown
// month as a grid of days through the subclass's hooks and hands taps to its CalendarView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public abstract class BaseMonthView extends View {
    CalendarView mDelegate;
    protected int mItemWidth, mItemHeight;
    protected float mTextBaseLine;
    /**
     * These colours are fixed, whereas the library's CalendarView takes them from attributes such
     * as current_month_text_color and selected_theme_color.
     */
    protected Paint mCurMonthTextPaint = paint(0xff333333), mOtherMonthTextPaint = paint(0xffcccccc),
            mSelectTextPaint = paint(Color.WHITE), mSchemeTextPaint = paint(0xff333333),
            mSelectedPaint = paint(0xff5b64fd), mSchemePaint = paint(0xff888888);

    public BaseMonthView(Context context) {
        super(context);
        float size = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSelectTextPaint, mSchemeTextPaint}) {
            p.setTextSize(size);
            p.setTextAlign(Paint.Align.CENTER);
        }
    }

    private static Paint paint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(Paint.Style.FILL);
        return p;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        mItemWidth = width / 7;
        // The row height is fixed at 48dp here; the library takes it from the CalendarView's
        // calendar_height attribute instead.
        mItemHeight = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, mItemHeight * mDelegate.visibleDays().size() / 7);
    }

    protected void onPreviewHook() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItemWidth == 0) mItemWidth = getWidth() / 7;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2;
        onPreviewHook();
        List<Calendar> days = mDelegate.visibleDays();
        for (int i = 0; i < days.size(); i++) {
            Calendar c = days.get(i);
            drawDay(canvas, c, (i % 7) * mItemWidth, (i / 7) * mItemHeight, c.hasScheme());
        }
    }

    abstract void drawDay(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    protected boolean isInRange(Calendar calendar) {
        return mDelegate.isInRange(calendar);
    }

    protected boolean onCalendarIntercept(Calendar calendar) {
        return mDelegate.isIntercepted(calendar);
    }

    boolean isSelected(Calendar calendar) {
        return mDelegate.isSelected(calendar);
    }

    /** Whether the day before is selected too. */
    protected boolean isSelectPreCalendar(Calendar calendar) {
        return mDelegate.isSelected(CalendarView.shift(calendar, -1));
    }

    /** Whether the day after is selected too. */
    protected boolean isSelectNextCalendar(Calendar calendar) {
        return mDelegate.isSelected(CalendarView.shift(calendar, 1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            int i = (int) (event.getY() / mItemHeight) * 7 + Math.min(6, (int) (event.getX() / mItemWidth));
            List<Calendar> days = mDelegate.visibleDays();
            if (i >= 0 && i < days.size()) {
                performClick();
                mDelegate.onDayClick(days.get(i));
            }
        }
        return true;
    }
}
