/*
 * Added to a RecyclerView as both item decoration and item touch listener: onInterceptTouchEvent
 * decides whether a gesture is a left swipe or a tap on an open row, onTouchEvent moves the row by
 * its translationX and settles it on release, and onDraw paints the actions behind any row shifted
 * left. The open row and the touched holder are shared between these, and at most one row is open.
 */
package com.telneria.xinyou.uikit.ui.im.swipe;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe on the rows of a RecyclerView: a row swiped left past half of its actions' width stays
 * open showing them (a row without actions is swiped away); a tap on an action goes to the
 * callback, a tap elsewhere closes the open row.
 */
public class QMUIRVItemSwipeAction extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {
    /**
     * Values returned by Callback.getSwipeDirection; only SWIPE_LEFT lets a row be dragged.
     */
    public static final int SWIPE_NONE = 0;
    public static final int SWIPE_LEFT = 1;

    public static abstract class Callback {
        /**
         * Defaults to SWIPE_NONE, so a subclass must override this for any row to move.
         */
        public int getSwipeDirection(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            return SWIPE_NONE;
        }

        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }

        /**
         * Receives this object so the callback can close the row with clear after handling the
         * action; otherwise the row stays open.
         */
        public void onClickAction(QMUIRVItemSwipeAction swipeAction, RecyclerView.ViewHolder selected, QMUISwipeAction action) {
        }
    }

    /**
     * With exactly one action, a swipe past half calls onSwiped instead of opening the row.
     */
    private final boolean swipeDeleteWhenOnlyOneAction;
    private final Callback callback;
    private RecyclerView recyclerView;
    /**
     * The holder the current gesture acts on; while a row is open it is that row.
     */
    private RecyclerView.ViewHolder touched;
    private QMUISwipeViewHolder open;
    private float downX, downY;
    private boolean dragging;

    public QMUIRVItemSwipeAction(boolean swipeDeleteWhenOnlyOneAction, Callback callback) {
        this.swipeDeleteWhenOnlyOneAction = swipeDeleteWhenOnlyOneAction;
        this.callback = callback;
    }

    /** Leaves the list it was on, if any, for rv; null only leaves it. */
    public void attachToRecyclerView(RecyclerView rv) {
        if (recyclerView != null) {
            recyclerView.removeItemDecoration(this);
            recyclerView.removeOnItemTouchListener(this);
        }
        recyclerView = rv;
        if (rv == null) return;
        rv.addItemDecoration(this);
        rv.addOnItemTouchListener(this);
    }

    /** Closes the open row. */
    public void clear() {
        // Only the translation is reset; onDraw draws actions just for rows shifted left, so the
        // actions disappear on the next draw.
        if (open != null) open.itemView.setTranslationX(0);
        open = null;
        if (recyclerView != null) recyclerView.invalidate();
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.ViewHolder vh = parent.getChildViewHolder(child);
            // A row with negative translation, whether being dragged or open, has its actions
            // drawn beneath it.
            if (child.getTranslationX() < 0 && vh instanceof QMUISwipeViewHolder) {
                ((QMUISwipeViewHolder) vh).drawActions(c);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            dragging = false;
            // While a row is open the whole gesture is taken, so moves neither drag nor scroll and
            // it always ends as a tap on release.
            if (open != null) {
                // A tap on the open row's actions or elsewhere is handled on release.
                touched = open;
                return true;
            }
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            touched = child == null ? null : rv.getChildViewHolder(child);
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && touched != null) {
            float dx = e.getX() - downX;
            int slop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
            // A swipe starts once the finger has moved left past the touch slop and more sideways
            // than up or down, and only if the callback allows a left swipe for that row;
            // otherwise the list scrolls as usual.
            if (dx < -slop && Math.abs(dx) > Math.abs(e.getY() - downY)
                    && callback.getSwipeDirection(rv, touched) == SWIPE_LEFT) {
                dragging = true;
                return true;
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        View item = touched.itemView;
        // Rows with actions can move as far as the actions' width; others can be dragged over
        // their whole width.
        int width = touched instanceof QMUISwipeViewHolder ? ((QMUISwipeViewHolder) touched).actionsWidth() : 0;
        int max = width > 0 ? width : item.getWidth();
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && dragging) {
            // Clamped between -max and 0: with actions 200 px wide, a finger 300 px to the left
            // stops the row at -200, and a rightward move keeps it at 0.
            item.setTranslationX(Math.max(-max, Math.min(0, e.getX() - downX)));
            rv.invalidate();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            if (!dragging) {
                QMUISwipeAction action = open == null ? null : open.actionAt(e.getX());
                if (action != null) callback.onClickAction(this, open, action);
                else clear();
            } else if (-item.getTranslationX() > max / 2f) {
                // The cast is reached only when width is non-zero, which means touched is a
                // QMUISwipeViewHolder.
                if (width == 0 || (swipeDeleteWhenOnlyOneAction && ((QMUISwipeViewHolder) touched).actions.size() == 1)) {
                    item.setTranslationX(0);
                    callback.onSwiped(touched, SWIPE_LEFT);
                } else {
                    item.setTranslationX(-width);
                    open = (QMUISwipeViewHolder) touched;
                }
            } else {
                item.setTranslationX(0);
                if (open == touched) open = null;
            }
            dragging = false;
            rv.invalidate();
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
