// Stand-in for PanelSwitchHelper (com.effective.android:panelSwitchHelper is not served): switches the input area
// of a PanelSwitchLayout between the soft keyboard, one of its PanelViews (opened by the panel's trigger view, at
// the height its measurer gives) and nothing.
package com.effective.android.panel

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils
import com.effective.android.panel.interfaces.PanelHeightMeasurerBuilder
import com.effective.android.panel.view.PanelSwitchLayout
import com.effective.android.panel.view.panel.PanelContainer
import com.effective.android.panel.view.panel.PanelView

class PanelSwitchHelper private constructor(private val activity: Activity, private val heights: Map<Int, Int>) {
    private val root: PanelSwitchLayout? = find(activity.window.decorView, PanelSwitchLayout::class.java)
    private val container: PanelContainer? = root?.let { find(it, PanelContainer::class.java) }
    private val input: EditText? = root?.let { find(it, EditText::class.java) }
    private var openPanel: PanelView? = null

    init {
        panels().forEach { panel ->
            activity.findViewById<View>(panel.triggerViewId)?.setOnClickListener {
                if (openPanel === panel) toKeyboardState(true) else showPanel(panel)
            }
        }
        input?.setOnClickListener { toKeyboardState(true) }
    }

    private fun panels(): List<PanelView> {
        val c = container ?: return emptyList()
        return (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<PanelView>()
    }

    private fun showPanel(panel: PanelView) {
        input?.let { KeyboardUtils.hideSoftInput(it) }
        panels().forEach { it.visibility = if (it === panel) View.VISIBLE else View.GONE }
        container?.let { c ->
            heights[panel.triggerViewId]?.let { h -> c.layoutParams = c.layoutParams.also { it.height = h } }
            c.visibility = View.VISIBLE
        }
        openPanel = panel
    }

    private fun hidePanels() {
        panels().forEach { it.visibility = View.GONE }
        container?.visibility = View.GONE
        openPanel = null
    }

    fun toKeyboardState(async: Boolean) {
        hidePanels()
        input?.let {
            it.requestFocus()
            if (async) it.post { KeyboardUtils.showSoftInput(it) } else KeyboardUtils.showSoftInput(it)
        }
    }

    fun resetState() {
        hidePanels()
        input?.let { KeyboardUtils.hideSoftInput(it) }
    }

    val isPanelState: Boolean
        get() = openPanel != null

    class Builder(private val activity: Activity) {
        private val heights = HashMap<Int, Int>()

        fun addPanelHeightMeasurer(measurer: PanelHeightMeasurerBuilder.() -> Unit): Builder {
            val b = PanelHeightMeasurerBuilder().apply(measurer)
            val id = b.triggerId?.invoke()
            val h = b.defaultHeight?.invoke()
            if (id != null && h != null) heights[id] = h
            return this
        }

        fun build(): PanelSwitchHelper = PanelSwitchHelper(activity, heights)
    }

    private companion object {
        fun <T : View> find(v: View, type: Class<T>): T? {
            if (type.isInstance(v)) return type.cast(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), type)?.let { return it }
            return null
        }
    }
}
