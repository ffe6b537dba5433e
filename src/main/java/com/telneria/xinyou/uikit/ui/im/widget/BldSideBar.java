/*
 * Draws a vertical index of A to Z plus # and turns touches on it into a letter choice. A touch's
 * y picks a letter band. That letter is shown in a SectionHeaderTextIndicator found beside the
 * bar, the indicator follows the finger, and the linked RecyclerView scrolls to that letter's
 * header row. setUpReference must supply the list first. Its adapter must be a BaseQuickAdapter
 * whose items are Contact objects.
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

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyoulib.common.bean.Contact;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**

 * Description: 滑动字母栏绘制
 */

public class BldSideBar extends View {

    private Context context;
    private SectionHeaderTextIndicator header;
    private RecyclerView mRV;
    /**
     * Pixel height of one letter band, set only in onDraw and read by the touch mapping.
     */
    private float letterHeight;

    //字母数组
    private String[] sections;
    private Paint paint;

    public BldSideBar(Context context) {
        this(context, null);
    }

    public BldSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        //字母数组初始化
        sections = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
                "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#7F848B"));
        paint.setTextSize(ConvertUtils.dp2px(10));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float sidebarCenterX;
        sidebarCenterX = getWidth() / 2f;
        //每一个字母高度
        float height = getHeight() * 1.0f - ConvertUtils.dp2px(100);
        // 100dp stays free of letters and the rest is split evenly. For example, 570 pixels of
        // height with 100dp equal to 300 pixels leaves 270, which gives each of the 27 letters 10
        // pixels.
        letterHeight = height / sections.length;
        //相当于逆序循环
        for (int i = sections.length - 1; i >= 0; i--) {
            // Letter i has its baseline at the bottom of band i, so the band from i times
            // letterHeight to (i+1) times letterHeight is the one sectionForPoint maps back to i.
            canvas.drawText(sections[i], sidebarCenterX, letterHeight * (i + 1), paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
            // mRV is read here, so setUpReference must run before the first size change when the
            // bar sits in a RelativeLayout.
            RecyclerView.Adapter<?> adapter = mRV.getAdapter();
            if (adapter != null) {
                LinearLayout headerLayout = ((BaseQuickAdapter<?, ?>) adapter).getHeaderLayout();
                if (headerLayout != null) {
                    int headerHeight = headerLayout.getHeight();
                    if (headerHeight > 0) {
                        //设置ScrollBar位置，使得其不遮挡HeaderView
                        params.topMargin = headerHeight;
                        this.setLayoutParams(params);

                    }
                }
            }
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (header == null) {
                    // The indicator is looked up once, in the parent's view tree, on the first
                    // press.
                    header = (SectionHeaderTextIndicator) ((View) this.getParent()).findViewById(R.id.header_indicator);
                }
                //通知更新Title
                setHeaderTextAndScroll(event);
                //显示Title
                header.setVisibility(View.VISIBLE);
                return true;

            case MotionEvent.ACTION_MOVE:
                setHeaderTextAndScroll(event);
                return true;
            default:
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                //隐藏标题
                header.setVisibility(View.INVISIBLE);
                setBackgroundColor(Color.TRANSPARENT);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 根据当前的y坐标返回出在sections中的index 索引值
     *
     * @param y 触摸坐标
     * @return 字母集合所在索引位置
     */
    private int sectionForPoint(float y) {
        //索引值
        int section = (int) (y / letterHeight);
        // With letterHeight 10, y 125 gives section 12, which is "M". Touches above the bar clamp
        // to the first index, and touches below the last letter clamp to the last index.
        if (section < 0) {
            return 0;
        }
        if (section > sections.length - 1) {
            return sections.length - 1;
        }
        return section;
    }

    /**
     * 设置相关的列表
     *
     * @param rv RecyclerView
     */
    public void setUpReference(RecyclerView rv) {
        mRV = rv;
    }

    private void setHeaderTextAndScroll(MotionEvent event) {
        if (mRV == null) {
            return;
        }

        int section = sectionForPoint(event.getY());
        String headersTx = sections[section];
        header.setHeaderText(headersTx);

        //根据当前触摸的坐标来设置显示的标题indicator的位置
        float y = event.getY();
        // The indicator position is the touch y clamped to the drawn letter area. It is then
        // shifted by getTop into the parent's coordinates.
        int firstVisiblePosition = (int) y;
        if (firstVisiblePosition < 0) {
            firstVisiblePosition = 0;
        }
        float maxY = sections.length * letterHeight;
        if (firstVisiblePosition > maxY) {
            firstVisiblePosition = (int) maxY;
        }

        int top1;
        top1 = firstVisiblePosition + getTop();

        header.adjustIndicatorWithSideBar(top1);

        //遍历列表内容，比较当前头字母和触摸时候一样的，更新列表
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) mRV.getAdapter();
        if (adapter == null) {
            return;
        }
        List<?> datas = adapter.getData();

        // The scan runs from the end and scrolls on every matching header, so the last call wins
        // and the list ends at the earliest header with that letter. The header layout count is
        // added because adapter positions include header views.
        for (int i = datas.size() - 1; i >= 0; --i) {
            final Contact c = (Contact) datas.get(i);
            if (!c.isHeader()) {
                continue;
            }
            if (c.getFirstLetter().equals(headersTx)) {
                //找到了列表项中当前触摸的字母相同
                mRV.scrollToPosition(adapter.getHeaderLayoutCount() + i);
            }
        }
    }

}
