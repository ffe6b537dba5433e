/*
 * QMUIViewPager subclass whose only change is its constructor setup; pages change from code such
 * as setCurrentItem while swiping stays off.
 */
package com.telneria.xinyou.uikit.ui.im.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.qmuiteam.qmui.widget.QMUIViewPager;

public class NoScrollViewPager extends QMUIViewPager {
    public NoScrollViewPager(Context context) {
        this(context, null);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Swiping is disabled. Callers need setSwipeable(true) to allow paging.
        setSwipeable(false);
    }
}
