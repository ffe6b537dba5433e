/*
 * A RecyclerView subclass that adds no behaviour of its own. Each of its three constructors simply
 * passes its arguments to the matching RecyclerView constructor, so it behaves exactly like the
 * base class.
 */
package com.lansavio.library.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class FuliRecyclerView extends RecyclerView {

    public FuliRecyclerView(@NonNull Context context) {
        super(context);
    }

    public FuliRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This constructor is the one used when the view is inflated from XML with a default style
     * attribute.
     */
    public FuliRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
