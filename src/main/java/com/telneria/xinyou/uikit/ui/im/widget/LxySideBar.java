/*
 * Vertical index bar that draws section labels, A to Z then # unless replaced, and on touch
 * highlights the label under the finger, shows a LxySectionHeaderTextIndicator with it and scrolls
 * a linked RecyclerView to that section's first header item. setUpReference must supply a
 * RecyclerView whose adapter is a BaseQuickAdapter holding XYContactGroupItemVo; without it
 * touches neither highlight nor scroll. When its size changes the bar also moves itself below the
 * adapter's header layout through its top margin.
 */
package com.telneria.xinyou.uikit.ui.im.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.bean.XYContactGroupItemVo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class LxySideBar extends View {
    private Paint paint, choosePaint, bluePaint;
    private Context context;
    private String[] sections;
    private LxySectionHeaderTextIndicator header;
    /**
     * Row height, set in onDraw and reused by touch handling to map y to a section.
     */
    private float letterHeight;
    private RecyclerView mRV;
    /**
     * Touched label, matched in onDraw to highlight it and set to an empty string on release.
     */
    private String headerSectionDesc;

    public LxySideBar(Context context) {
        this(context, null);
    }

    public LxySideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        sections = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#7F848B"));
        paint.setTextSize(ConvertUtils.dp2px(10));//文字大小
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);//居中

        choosePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        choosePaint.setColor(Color.WHITE);
        choosePaint.setTextSize(ConvertUtils.dp2px(10));//文字大小
        choosePaint.setTypeface(Typeface.DEFAULT_BOLD);
        choosePaint.setTextAlign(Paint.Align.CENTER);//居中

        bluePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bluePaint.setColor(Color.parseColor("#3770EB"));
    }

    public void setSections(String[] sections) {
        this.sections = sections;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float xPos = getWidth() / 2f;
        // The height is split into 27 equal rows: a 540px bar gives 20px rows, so the label at i =
        // 2 has its baseline at y = 60.
        letterHeight = getHeight() * 1.0f / 27F;
        for (int i = sections.length - 1; i >= 0; i--) {
            if (sections[i].equals(headerSectionDesc)) {
                // The circle is centred half the 10dp text size above the baseline, with a
                // diameter of one row.
                canvas.drawCircle(xPos, letterHeight * (i + 1) - ConvertUtils.dp2px(10) / 2f, letterHeight / 2f, bluePaint);
                canvas.drawText(headerSectionDesc, xPos, letterHeight * (i + 1), choosePaint);
            } else {
                canvas.drawText(sections[i], xPos, letterHeight * (i + 1), paint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (mRV == null) return;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // In a RelativeLayout or ConstraintLayout the top margin becomes the adapter header
        // layout's height, once that height is non-zero, so the bar starts below the list header;
        // the adapter is cast to BaseQuickAdapter.
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
            RecyclerView.Adapter adapter = mRV.getAdapter();
            if (adapter != null) {
                LinearLayout headerLayout = ((BaseQuickAdapter) adapter).getHeaderLayout();
                if (headerLayout != null) {
                    int headerHeight = headerLayout.getHeight();
                    if (headerHeight > 0) {
                        params.topMargin = headerHeight;
                        setLayoutParams(params);
                    }
                }
            }
        } else if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
            RecyclerView.Adapter adapter = mRV.getAdapter();
            if (adapter != null) {
                LinearLayout headerLayout = ((BaseQuickAdapter) adapter).getHeaderLayout();
                if (headerLayout != null) {
                    int headerHeight = headerLayout.getHeight();
                    if (headerHeight > 0) {
                        params.topMargin = headerHeight;
                        setLayoutParams(params);
                    }
                }
            }
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel hides the indicator, found on the press, and clears the
                // highlight.
                header.setVisibility(INVISIBLE);
                headerSectionDesc = "";
                invalidate();
                return true;
            case MotionEvent.ACTION_DOWN:
                // The indicator is a sibling looked up in the parent by id on the first press,
                // when the hierarchy exists, then cached.
                if (header == null) {
                    // 延迟查找
                    header = ((View) getParent()).findViewById(R.id.header_indicator);
                }
                setHeaderTextAndScroll(event);
                invalidate();
                header.setVisibility(VISIBLE);
                return true;
            case MotionEvent.ACTION_MOVE:
                setHeaderTextAndScroll(event);
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private int sectionForPoint(float y) {
        // Truncating y by the row height picks the row, then it is clamped: with 20px rows, y = 65
        // gives 3 ("D" by default), y = -4 gives 0 and y = 600 the last index.
        int section = (int) (y / letterHeight);
        if (section < 0)
            section = 0;
        if (section > sections.length - 1) {
            section = sections.length - 1;
        }
        return section;
    }


    public void setUpReference(RecyclerView view) {
        this.mRV = view;
    }


    private void setHeaderTextAndScroll(MotionEvent event) {
        if (mRV == null) return;
        int i = sectionForPoint(event.getY());
        headerSectionDesc = sections[i];
        header.setHeaderText(sections[i]);
        // The raw y is clamped to the labelled span and shifted by getTop into the parent's
        // coordinates for the indicator.
        int y = (int) (event.getY());
        if (y < 0)
            y = 0;
        if (y > (float) sections.length * letterHeight) {
            y = (int) ((float) sections.length * letterHeight);
        }
        y += getTop();
        header.adjustIndicatorWithSideBar(y);
        BaseQuickAdapter adapter = (BaseQuickAdapter) mRV.getAdapter();
        if (adapter != null) {
            List<XYContactGroupItemVo> list = adapter.getData();
            // Walking backwards and scrolling at every matching header leaves the last scroll on
            // the earliest one; positions add the header layout count because adapter data
            // excludes its header views.
            for (int index = list.size() - 1; index >= 0; index--) {
                XYContactGroupItemVo itemVo = list.get(index);
                if (itemVo.isHeader() && itemVo.getSection().equals(headerSectionDesc)) {
                    mRV.scrollToPosition(index + adapter.getHeaderLayoutCount());
                }
            }
        }


    }
}
