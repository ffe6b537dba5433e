/*
 * A View subclass that only forwards the two standard constructors, adding no drawing or measuring
 * of its own.
 */
package com.telneria.xinyou.uikit.ui.im.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View {
    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context) {
        super(context);
    }
}
