// Stand-in for PanelSwitchHelper's panel container (the library is not served): holds the PanelViews, hidden while
// no panel is open.
package com.effective.android.panel.view.panel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PanelContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
