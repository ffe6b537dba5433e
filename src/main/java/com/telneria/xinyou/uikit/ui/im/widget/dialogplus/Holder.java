/*
 * Contract for dialog content that inflates its view into a container, then exposes it and accepts
 * a header, footer, key listener and background color.
 */
package com.telneria.xinyou.uikit.ui.im.widget.dialogplus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface Holder {

    View getView(LayoutInflater inflater,ViewGroup container);

    View getInflatedView();

    void setOnKeyListener(View.OnKeyListener onKeyListener);

    void setBackgroundColor(int color);

    void addHeader(View view);

    void addFooter(View view);

    View getHeader();

    View getFooter();

}
