// Stand-in for PanelSwitchHelper's PanelView (the library is not served): one panel, opened by the view named in
// its app:panel_trigger attribute.
package com.effective.android.panel.view.panel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class PanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val triggerViewId: Int =
        attrs?.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "panel_trigger", View.NO_ID) ?: View.NO_ID
}
