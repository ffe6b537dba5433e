package com.drasafen.android.widget;

import android.view.MotionEvent;
import android.view.View;

public final class BottomSheetDialogListView$1 implements View.OnTouchListener {
    final BottomSheetDialogListView listView;

    public BottomSheetDialogListView$1(BottomSheetDialogListView listView) {
        this.listView = listView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        MotionEvent motionEvent = event;
        if (this.listView.coordinatorLayout == null) {
            return false;
        }
        int position = this.listView.getFirstVisiblePosition();
        switch (motionEvent.getAction()) {
            case 0:
                this.listView.downY = motionEvent.getRawY();
                break;
            case 2:
                this.listView.moveY = motionEvent.getRawY();
                if ((this.listView.moveY - this.listView.downY <= 10.0f || position != 0) || !this.listView.clampedY) {
                    break;
                }
                this.listView.coordinatorLayout.requestDisallowInterceptTouchEvent(false);
                return false;
            default:
                return false;
        }
        this.listView.coordinatorLayout.requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
