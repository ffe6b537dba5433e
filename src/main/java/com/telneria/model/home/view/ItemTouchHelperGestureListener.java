/*
 * A GestureDetector listener. For a tap or a long press it finds the child view under the touch
 * point and gives that child's ViewHolder to the listener's onItemClick or onLongClick.
 */
package com.telneria.model.home.view;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on a RecyclerView into item clicks of the item under the finger.
 */
public class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final RecyclerView recyclerView;
    private final OnRecyclerItemClickListener listener;

    public ItemTouchHelperGestureListener(RecyclerView recyclerView, OnRecyclerItemClickListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // A touch between items or on padding finds no child, so no callback fires.
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null) {
            listener.onItemClick(recyclerView.getChildViewHolder(child));
        }
        // Returns true even on a miss, which tells the detector the tap was handled.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null) {
            listener.onLongClick(recyclerView.getChildViewHolder(child));
        }
    }
}
