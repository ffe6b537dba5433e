/*
 * Draws each day cell of a month grid for multi-day selection. Selected days get a filled circle,
 * and a pale band joins them to neighbouring selected days. Marked days get an outlined ring, and
 * every cell gets its day number. onPreviewHook runs before drawing and sizes the circle radius
 * that all three draw methods share. The shared paints are recolored just before each draw call,
 * so the order of setColor and draw matters.
 */
package com.telneria.model.home.view.range;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.telneria.model.home.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MultiMonthView;

public class CustomRangeMonthView extends MultiMonthView {

    /**
     * Radius shared by the selection circle, the band half-height and the scheme ring, so the
     * three line up.
     */
    private int mRadius;

    @Override
    protected void onPreviewHook() {
        // Integer division truncates before doubling; e.g. a 100 by 120 cell gives 100 / 5 * 2 =
        // 40, a circle 80px wide in a 100px cell.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // Stroke style makes onDrawScheme draw a ring rather than a filled disc.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    public CustomRangeMonthView(Context context) {
        super(context);
    }

    /**
     * 绘制选择的日历
     *
     * @param canvas     画布
     * @param calendar   日历日历calendar
     * @param x          日历的x起点坐标
     * @param y          日历的y起点坐标
     * @param hasScheme  是否是标记的日期
     * @param isSelected 是否选中
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean isPre) {
        // Cell center, used as the circle center and as the point where half-cell bands start or
        // end.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        if (isSelected) {
            // isSelected with isPre draws only a full-width band, with no circle, so the day reads
            // as part of a continuous run.
            if (isPre) {
                mSelectedPaint.setColor(getContext().getResources().getColor(R.color.c_5B64FD_10));
                canvas.drawRect(x, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            } else {
                mSelectedPaint.setColor(getContext().getResources().getColor(R.color.c_5B64FD_10));
                // Band covers the left half only, ending under a circle, so the run visually
                // terminates at this day.
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSelectedPaint);

                mSelectedPaint.setColor(getContext().getResources().getColor(R.color.c_5B64FD));
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            }
        } else {
            /**绘制与选中的时间连接的矩形背景*/
            if (isPre) {
                mSelectedPaint.setColor(getContext().getResources().getColor(R.color.c_5B64FD_10));
                canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            }
            /**绘制该日期的圆形背景*/
            mSelectedPaint.setColor(getContext().getResources().getColor(R.color.c_5B64FD));
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }
        return false;
    }

    /**
     * 绘制标记的事件
     *
     * @param canvas    画布
     * @param calendar  日历date
     * @param x         日历的x起点坐标
     * @param y         日历的y起点坐标
     * @param hasScheme 是否是标记的日期
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
    }

    /**
     * 绘制文本
     *
     * @param canvas          画布
     * @param calendar        日历
     * @param x               日历的x起点坐标
     * @param y               日历的y起点坐标
     * @param hasScheme       是否是标记的日期
     * @param onCalendarRange 日期是否在范围被选中的内部
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean onCalendarRange) {
        int cx = x + mItemWidth / 2;
        // Text is positioned from the cell top, because mTextBaseLine is already an offset within
        // the cell.
        int cy = y;

        float baselineY = mTextBaseLine + cy;

        final boolean isPreSelect = isSelectPreCalendar(calendar); //是否起始选择日期
        final boolean isNextSelect = isSelectNextCalendar(calendar);//是否终点选择日期

        final boolean isInRange = isInRange(calendar);
        // A day rejected by onCalendarIntercept counts as disabled and is drawn with the
        // other-month paint below.
        final boolean isEnable = !onCalendarIntercept(calendar);

        if (onCalendarRange) {
            // When isSelectPreCalendar and isSelectNextCalendar both hold, the day gets black
            // text; any other in-range day gets white text.
            if (isPreSelect && isNextSelect) {
                mSelectTextPaint.setColor(getContext().getResources().getColor(R.color.black));
            } else {
                mSelectTextPaint.setColor(getContext().getResources().getColor(R.color.white));
            }


            // The current day shows the 今 label instead of its number; all three branches apply
            // this same rule.
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
