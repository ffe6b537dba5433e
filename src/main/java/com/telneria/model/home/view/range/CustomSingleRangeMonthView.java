/*
 * Draws each day cell of a month grid for range selection. Selected days get a filled circle, with
 * a pale band toward their selected neighbours. Marked days get a filled disc behind the day
 * number instead of a ring, because onDrawScheme draws nothing here. Days outside the selectable
 * range use their own text paint, whatever their month. onPreviewHook sizes the radius before
 * drawing. The shared paints are recolored just before each draw call.
 */
package com.telneria.model.home.view.range;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.telneria.model.home.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeMonthView;

public class CustomSingleRangeMonthView extends RangeMonthView {

    /**
     * Radius shared by the selection circle, the band half-height and the disc behind marked days.
     */
    private int mRadius;

    /**
     * Filled paint for the disc drawn behind marked days in onDrawText.
     */
    private Paint mNoSelectPaint = new Paint();

    /**
     * Text paint for days outside the selectable range, sized 14dp in the constructor.
     */
    private Paint mNoInRangePaint;

    @Override
    protected void onPreviewHook() {
        // Integer math truncates before doubling; e.g. a 90 by 110 cell gives 90 / 5 * 2 = 36.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    public CustomSingleRangeMonthView(Context context) {
        super(context);
        this.mNoSelectPaint.setStrokeWidth(0.0F);
        this.mNoSelectPaint.setAntiAlias(true);
        this.mNoSelectPaint.setStyle(Paint.Style.FILL);
        this.mNoSelectPaint.setTextAlign(Paint.Align.CENTER);
        this.mNoSelectPaint.setColor(Color.parseColor("#E5E5E5"));

        this.mNoInRangePaint = new Paint();
        this.mNoInRangePaint.setStrokeWidth(0.0F);
        this.mNoInRangePaint.setAntiAlias(true);
        this.mNoInRangePaint.setStyle(Paint.Style.FILL);
        this.mNoInRangePaint.setTextAlign(Paint.Align.CENTER);
        this.mNoInRangePaint.setColor(ContextCompat.getColor(context, R.color.c_999999_50));
        this.mNoInRangePaint.setTextSize(dipToPx(context, 14));
    }

    int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 so the cast rounds to the nearest pixel; e.g. 14dp at density 2.75 gives 38.5 +
        // 0.5 = 39.
        return (int)(dip * density + 0.5F);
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
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        if (isSelected) {
            // Same drawing as the multi-select view: isPre alone gives a full-width band, and the
            // circle is drawn only when the selection ends at this day.
            if (isPre) {
                mSelectedPaint.setColor(getContext().getResources().getColor(R.color.c_5B64FD_10));
                canvas.drawRect(x, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            } else {
                mSelectedPaint.setColor(getContext().getResources().getColor(R.color.c_5B64FD_10));
                // Left-half band, then the circle drawn over its end.
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSelectedPaint);

                mSelectedPaint.setColor(getContext().getResources().getColor(R.color.c_5B64FD));
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            }
        } else {
            /**绘制与选中的时间连接的矩形背景*/
            if (isPre) {
                mSelectedPaint.setColor(getContext().getResources().getColor(R.color.c_5B64FD_10));
                // Right-half band, then the circle drawn over it.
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
        // Text uses the cell top plus mTextBaseLine, unlike the circles, which are centered on the
        // cell.
        int cy = y;
        float baselineY = mTextBaseLine + cy;

        final boolean isPreSelect = isSelectPreCalendar(calendar); //是否起始选择日期
        final boolean isNextSelect = isSelectNextCalendar(calendar);//是否终点选择日期

        final boolean isInRange = isInRange(calendar);
        final boolean isEnable = !onCalendarIntercept(calendar);


        // When isSelectPreCalendar and isSelectNextCalendar both hold, the day gets the c_939393
        // text color; any other day in the chosen range gets white text.
        if (onCalendarRange) {
            if (isPreSelect && isNextSelect) {
                mSelectTextPaint.setColor(getContext().getResources().getColor(R.color.c_939393));
            } else {
                mSelectTextPaint.setColor(getContext().getResources().getColor(R.color.white));
            }
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            // Vertical center of the cell, needed here because cy holds the cell top for the text.
            int cy2 = y + mItemHeight / 2;

            // The disc is drawn before the number so the text stays visible on top of it.
            canvas.drawCircle(cx, cy2, this.mRadius, this.mNoSelectPaint);

            // Only days in the current month that are also in range and enabled get the scheme
            // text paint; any other day falls back to the other-month paint.
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            // The range check comes first here: an out-of-range day always uses mNoInRangePaint,
            // even in the current month.
            if (isInRange) {
                // For a day in range, only the month and the intercept check decide between the
                // current-month and other-month paints.
                canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentMonth() && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
            } else {
                canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()), cx, baselineY, mNoInRangePaint);
            }
        }
    }
}
