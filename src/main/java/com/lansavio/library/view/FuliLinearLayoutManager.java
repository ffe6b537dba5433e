/*
 * A LinearLayoutManager subclass that adds no behaviour of its own. Each of its three constructors
 * passes its arguments straight to the matching LinearLayoutManager constructor, so it lays out
 * items exactly as the base class does.
 */
package com.lansavio.library.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class FuliLinearLayoutManager extends LinearLayoutManager {


    public FuliLinearLayoutManager(Context context) {
        super(context);
    }


    public FuliLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }


    /**
     * This is the constructor used when the layout manager is named in XML attributes.
     */
    public FuliLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
