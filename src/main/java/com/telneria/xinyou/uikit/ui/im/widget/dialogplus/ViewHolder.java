/*
 * Supplies dialog content for DialogPlus: getView stacks header, content and footer in a vertical
 * LinearLayout, inflating the content from the layout id on first use or reusing the given view.
 * The content view is kept, so getInflatedView returns it after getView has run and DialogPlus can
 * wire clicks on it.
 */
package com.telneria.xinyou.uikit.ui.im.widget.dialogplus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Dialog content from a layout id or a ready view, with an optional header and footer.
 */
public class ViewHolder implements Holder {
    private int viewResourceId = -1;
    private View contentView;
    private View headerView;
    private View footerView;
    private View.OnKeyListener keyListener;
    /**
     * As a colour, -1 is opaque white, so backgroundColorSet records whether a colour was chosen
     * at all.
     */
    private int backgroundColor = -1;
    private boolean backgroundColorSet;

    public ViewHolder(int viewResourceId) {
        this.viewResourceId = viewResourceId;
    }

    public ViewHolder(View contentView) {
        this.contentView = contentView;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        if (backgroundColorSet) {
            root.setBackgroundColor(backgroundColor);
        }
        // Passing root with attachToRoot false gives the layout's XML LinearLayout params without
        // attaching it yet; a view that is already kept is detached from its old parent instead,
        // so getView can run again.
        if (contentView == null) {
            contentView = inflater.inflate(viewResourceId, root, false);
        } else if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        if (headerView != null) {
            root.addView(headerView);
        }
        root.addView(contentView);
        if (footerView != null) {
            root.addView(footerView);
        }
        // Being focusable lets the root receive key events for the key listener.
        root.setFocusable(true);
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener(keyListener);
        return root;
    }

    @Override
    public View getInflatedView() {
        // Null for a holder built from a layout id until getView has run.
        return contentView;
    }

    @Override
    public void setOnKeyListener(View.OnKeyListener onKeyListener) {
        keyListener = onKeyListener;
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        backgroundColorSet = true;
    }

    @Override
    public void addHeader(View view) {
        headerView = view;
    }

    @Override
    public void addFooter(View view) {
        footerView = view;
    }

    @Override
    public View getHeader() {
        return headerView;
    }

    @Override
    public View getFooter() {
        return footerView;
    }
}
