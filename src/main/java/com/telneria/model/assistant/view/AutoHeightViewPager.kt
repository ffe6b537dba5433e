/*
 * Makes a ViewPager as tall as its tallest attached child. It runs the normal measure pass, then
 * measures each child again with the pager's width and no height limit, and keeps the largest
 * height.
 */
package com.telneria.model.assistant.view

import android.content.Context
import android.util.AttributeSet

import androidx.viewpager.widget.ViewPager

/**
 * 高度取子页面中最大测量高度的 ViewPager
 */
class AutoHeightViewPager: ViewPager {
    constructor(context: Context):super(context) {

    }

    constructor(context: Context, attrs: AttributeSet?):super(context,attrs) {

    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var height = 0
        val childCount = getChildCount()
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            // With UNSPECIFIED, a child reports its full natural height instead of one capped by
            // the pager's height spec.
            child.measure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED))
            if (child.measuredHeight > height) {
                height = child.measuredHeight
            }
        }
        // If there are no children, or every child measures zero, the height from super.onMeasure
        // is kept.
        if (height > 0) {
            setMeasuredDimension(measuredWidth,height)
        }
    }
}
