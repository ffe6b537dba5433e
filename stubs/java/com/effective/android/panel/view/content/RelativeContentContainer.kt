// Stand-in for PanelSwitchHelper's content container (the library is not served): the list and input bar above the panels.
package com.effective.android.panel.view.content

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class RelativeContentContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs)
