/*
 * Wraps a focusable, wrap-content PopupWindow around the builder's view and shows it at a gravity
 * and offset inside a parent's window. The builder only gathers the view and whether touches
 * outside close it.
 */
package com.telneria.lib.common.module_base.widget.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow around a given view, made by its builder and shown at a place of the window.
 */
public class XszCustomPopWindow {
    private final PopupWindow mPopupWindow;

    private XszCustomPopWindow(PopupWindowBuilder builder) {
        // The final true makes the popup focusable, so it receives key events such as back.
        mPopupWindow = new PopupWindow(builder.view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is set, here fully transparent, so outside touches and back can dismiss the
        // popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(builder.outsideTouchable);
    }

    public XszCustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private View view;
        private boolean outsideTouchable;

        public PopupWindowBuilder(Context context) {
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public XszCustomPopWindow create() {
            return new XszCustomPopWindow(this);
        }
    }
}
