/*
 * Draws a vertical strip of index letters and lets the user drag along it to jump through a friend
 * list. The letter rows are laid out in onDraw, and touch handling reuses the row height and top
 * offset computed there. While a finger is down, the touched letter is highlighted with a blue
 * circle. A floating indicator looked up in the parent by header_indicator is shown at the
 * finger's height, and the linked RecyclerView scrolls to that letter's header item. The
 * RecyclerView must be given through setUpReference before touches can set a letter or scroll, and
 * its adapter is cast to BaseQuickAdapter.
 */
package com.telneria.xinyou.uikit.ui.im.friend.widget;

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
import com.telneria.xinyou.uikit.ui.im.widget.LxySectionHeaderTextIndicator;
import com.telneria.xinyoulib.common.bean.FriendInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 字母索引侧边栏
 */
public class FriendSideBar extends View {

    /**
     * Looked up once on the first ACTION_DOWN and cached for later touches.
     */
    private LxySectionHeaderTextIndicator header;
    //存放26个字母及#
    private String[] sections;
    // 控件的行高
    private float letterHeight;
    /**
     * Distance from the view's top to the first letter row; written in onDraw and read when
     * mapping touch positions.
     */
    private float drawHeight;
    // 绘制画笔
    private Paint paint;
    //选中后的画笔
    private Paint choosePaint;
    private Paint bluePaint;
    /**
     * Letter under the finger; set to "" on release so no row is drawn highlighted.
     */
    private String headerSectionDesc;

    // rcv
    private RecyclerView mRV;

    /**
     * Row height stays height/27, so fewer sections make a shorter block that onDraw centres
     * vertically.
     */
    public void setSections(String[] sections) {
        this.sections = sections;
        invalidate();
    }

    public void setUpReference(RecyclerView rv) {
        mRV = rv;
    }

    public FriendSideBar(Context context) {
        this(context, null);
    }

    public FriendSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        sections = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
                "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#7F848B"));
        paint.setTextSize(ConvertUtils.dp2px(10));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);

        choosePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        choosePaint.setColor(Color.WHITE);
        choosePaint.setTextSize(ConvertUtils.dp2px(10));
        choosePaint.setTypeface(Typeface.DEFAULT_BOLD);
        choosePaint.setTextAlign(Paint.Align.CENTER);

        bluePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bluePaint.setColor(Color.parseColor("#3770EB"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 横向居中位置
        float x = getWidth() / 2F;
        // Always divides by 27, however many sections are set.
        letterHeight = getHeight() * 1F / 27F;

        float clHeight = letterHeight * sections.length;
        // Centres the block; with 540 px and 10 sections, letterHeight is 20, the block is 200 and
        // drawHeight is 170.
        drawHeight = (getHeight() - clHeight) / 2;
        // Each letter's baseline is the bottom edge of its row, drawHeight + (i + 1) *
        // letterHeight.
        for (int i = sections.length - 1; i >= 0; i--) {
            if (sections[i].equals(headerSectionDesc)) {
                // The circle's centre is raised by half the 10dp text size from the baseline so it
                // surrounds the glyph, and its radius is half a row.
                canvas.drawCircle(x, drawHeight + (i + 1) * letterHeight - ConvertUtils.dp2px(10) / 2F, letterHeight / 2, bluePaint);
                canvas.drawText(headerSectionDesc, x, drawHeight + (i + 1) * letterHeight, choosePaint);
            } else {
                canvas.drawText(sections[i], x, drawHeight + (i + 1) * letterHeight, paint);
            }

        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Pushes the strip below the adapter's header layout by setting that height as the top
        // margin, so letters line up with list content. Only RelativeLayout and ConstraintLayout
        // params are handled. A header height of 0 leaves the margin unchanged.
        if (mRV == null) return;

        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParamsX = (RelativeLayout.LayoutParams) layoutParams;
            RecyclerView.Adapter adapter = mRV.getAdapter();
            if (adapter == null) return;
            BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) adapter;
            LinearLayout headerLayout = baseQuickAdapter.getHeaderLayout();
            if (headerLayout == null) return;
            int headerHeight = headerLayout.getHeight();
            if (headerHeight > 0) {
                layoutParamsX.topMargin = headerHeight;
                this.setLayoutParams(layoutParamsX);
            }
        } else if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParamsX = (ConstraintLayout.LayoutParams) layoutParams;
            RecyclerView.Adapter adapter = mRV.getAdapter();
            if (adapter == null) return;
            BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) adapter;
            LinearLayout headerLayout = baseQuickAdapter.getHeaderLayout();
            if (headerLayout == null) return;
            int headerHeight = headerLayout.getHeight();
            if (headerHeight > 0) {
                layoutParamsX.topMargin = headerHeight;
                this.setLayoutParams(layoutParamsX);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Returning true on DOWN keeps the following MOVE and UP events coming to this view.
            case MotionEvent.ACTION_DOWN:
                if (header == null) {
                    View parent = (View) getParent();
                    header = parent.findViewById(R.id.header_indicator);
                }
                setHeaderTextAndScroll(event);
                invalidate();
                header.setVisibility(View.VISIBLE);
                return true;
            case MotionEvent.ACTION_MOVE:
                setHeaderTextAndScroll(event);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                header.setVisibility(View.INVISIBLE);
                headerSectionDesc = "";
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Truncates the offset into the block by row height, then clamps to a valid index; with
     * drawHeight 170 and letterHeight 20, y = 215 gives 45 / 20 = 2, the third letter.
     */
    private int sectionForPoint(float y) {
        int sectionIndex = (int) ((y - drawHeight) / letterHeight);
        if (sectionIndex < 0) {
            return 0;
        } else if (sectionIndex > sections.length - 1) {
            return sections.length - 1;
        }
        return sectionIndex;
    }

    private void setHeaderTextAndScroll(MotionEvent event) {
        if (mRV == null) return;
        int sectionIndex = sectionForPoint(event.getY());
        headerSectionDesc = sections[sectionIndex];
        header.setHeaderText(headerSectionDesc);

        // The touch y is clamped to the letter block, which starts at drawHeight from this
        // view's top.
        int indicatorY = (int) event.getY();
        // Keeps the indicator level with the letter block even when the finger goes above or below
        // it.
        if (indicatorY < drawHeight) {
            indicatorY = (int) drawHeight;
        } else {
            float maxSize = drawHeight + sections.length * letterHeight;
            if (indicatorY > maxSize) {
                indicatorY = (int) maxSize;
            }
        }

        // getTop converts the y into the parent's coordinates, where the indicator is positioned.
        indicatorY += getTop();
        header.adjustIndicatorWithSideBar(indicatorY);

        RecyclerView.Adapter adapter = mRV.getAdapter();
        if (adapter == null) return;
        BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) adapter;
        List<FriendInfo> data = baseQuickAdapter.getData();
        // Scans from the end and scrolls on every matching header, so the last call wins: the
        // first header with that letter. Adapter header views are added to the position.
        for (int i = data.size() - 1; i >= 0; i--) {
            FriendInfo friendInfo = data.get(i);
            if (!friendInfo.isHeader) continue;
            if (friendInfo.firstLetter.equals(headerSectionDesc)) {
                mRV.scrollToPosition(i + baseQuickAdapter.getHeaderLayoutCount());
            }
        }

    }

}
