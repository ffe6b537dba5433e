/*
 * A ViewPager that decides per move whether its parent may take the touch stream, so it can sit
 * inside another pager. On down it records the start point and blocks parent interception. On each
 * move the dominant axis decides, and the parent stays blocked only while this pager can still
 * scroll that way; up and cancel release the parent.
 */
package com.telneria.model.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * Description 解决viewpager嵌套viewpager滑动冲突问题
 */
public class ViewPagerAtViewPager2 extends ViewPager {

    private int startX;
    private int startY;

    public ViewPagerAtViewPager2(@NonNull Context context) {
        super(context);
    }

    public ViewPagerAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                // Blocks the parent at once so it cannot take the gesture before the first move is
                // judged.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                int moveX = startX - endX;
                int moveY = startY - endY;
                // A mostly horizontal swipe left gives positive moveX; on the last page
                // canScrollHorizontally(moveX) is false, so the parent may take the swipe.
                if (Math.abs(endX - startX) > Math.abs(endY - startY)) {
                    getParent().requestDisallowInterceptTouchEvent(this.canScrollHorizontally(moveX));
                } else {
                    getParent().requestDisallowInterceptTouchEvent(this.canScrollVertically(moveY));
                }
                break;
            case MotionEvent.ACTION_CANCEL:{
                // Cancel and up both free the parent, so later gestures start unblocked.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            }
            case MotionEvent.ACTION_UP:{
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
