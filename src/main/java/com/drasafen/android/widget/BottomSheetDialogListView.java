/*
 * ListView for a CoordinatorLayout bottom sheet that limits its own height and decides, touch by
 * touch, whether the CoordinatorLayout may take over the gesture. When coordinatorLayout is set,
 * measuring caps the height at 0.618 of the screen. onOverScrolled records whether vertical
 * scrolling hit an edge, and ListTouchListener combines that flag with the drag distance and the
 * first visible row. Assign coordinatorLayout and attach ListTouchListener to get this behavior;
 * without coordinatorLayout both act like a plain ListView.
 */
package com.drasafen.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomSheetDialogListView extends ListView {

    float downY;
    float moveY;
    public CoordinatorLayout coordinatorLayout;
    /**
     * Holds the clampedY value from the latest onOverScrolled call, which the touch listener reads
     * during a move.
     */
    public boolean clampedY = false;

    public BottomSheetDialogListView(Context context) {
        super(context);
    }

    public BottomSheetDialogListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetDialogListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (coordinatorLayout == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // AT_MOST lets the list be shorter than the cap. For example, heightPixels 1920 gives
            // 1920 × 0.618 = 1186.56, which is cut to a 1186 px limit.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (float) (getResources().getDisplayMetrics().heightPixels * 0.618), MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 记录纵向滚动是否已到达边界
     */
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        this.clampedY = clampedY;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public static final class ListTouchListener implements View.OnTouchListener {
        final BottomSheetDialogListView listView;

        public ListTouchListener(BottomSheetDialogListView listView) {
            this.listView = listView;
        }

        /**
         * Always returns false, so the ListView still handles every event itself; the listener
         * only switches the parent's interception.
         */
        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            MotionEvent motionEvent = event;
            if (this.listView.coordinatorLayout == null) {
                return false;
            }
            int position = this.listView.getFirstVisiblePosition();
            switch (motionEvent.getAction()) {
                // 0 and 2 are MotionEvent.ACTION_DOWN and ACTION_MOVE. DOWN stores the start Y and
                // then blocks parent interception.
                case 0:
                    this.listView.downY = motionEvent.getRawY();
                    break;
                case 2:
                    this.listView.moveY = motionEvent.getRawY();
                    // The parent may intercept only on a downward drag of more than 10 px while
                    // row 0 is first visible and the last overscroll was clamped. For example,
                    // downY 300 and moveY 315 give 15 > 10. Any other move keeps the parent
                    // blocked.
                    if ((this.listView.moveY - this.listView.downY <= 10.0f || position != 0) || !this.listView.clampedY) {
                        break;
                    }
                    this.listView.coordinatorLayout.requestDisallowInterceptTouchEvent(false);
                    return false;
                default:
                    // UP, CANCEL and all other actions leave the parent's interception setting
                    // unchanged.
                    return false;
            }
            this.listView.coordinatorLayout.requestDisallowInterceptTouchEvent(true);
            return false;
        }
    }
}
