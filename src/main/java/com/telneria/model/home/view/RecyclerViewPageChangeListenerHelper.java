/*
 * Turns scroll callbacks into page-change callbacks by asking a SnapHelper which child is snapped.
 * Each scroll state change computes the snapped position, and when scrolling stops onPageSelected
 * fires only if that position differs from the last one reported. Add it as a scroll listener on
 * the RecyclerView the SnapHelper is attached to.
 */
package com.telneria.model.home.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Description 根据SnapHelper吸附的位置回调RecyclerView的页面切换
 */
public class RecyclerViewPageChangeListenerHelper extends RecyclerView.OnScrollListener{

    private SnapHelper snapHelper;
    /**
     * Starts at -1 so the first idle state reports a page, even position 0.
     */
    private int oldPosition = -1;
    private OnPageChangeListener onPageChangeListener;


    public RecyclerViewPageChangeListenerHelper(SnapHelper snapHelper, OnPageChangeListener onPageChangeListener) {
        this.snapHelper = snapHelper;
        this.onPageChangeListener = onPageChangeListener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (onPageChangeListener != null) {
            onPageChangeListener.onScrolled(recyclerView,dx,dy);
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Falls back to 0 when no view is snapped, e.g. for an empty list.
        int position = 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View view = snapHelper.findSnapView(layoutManager);
        if (view  != null) {
            position = layoutManager.getPosition(view);
        }
        if (onPageChangeListener != null) {
            onPageChangeListener.onScrollStateChanged(recyclerView, newState);
            // Only idle states count, so drags and flings in progress never select a page.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (oldPosition != position) {
                    oldPosition = position;
                    onPageChangeListener.onPageSelected(position);
                }
            }
        }
    }

    /**
     * The callbacks have empty bodies so subclasses override only what they need; they are
     * package-private, so overriding works only from this package.
     */
    public static abstract class OnPageChangeListener {

        void onScrollStateChanged(RecyclerView recyclerView, int newState) {}

        void onPageSelected(int position) {}

        void onScrolled(RecyclerView recyclerView, int dx, int dy) {}
    }
}
