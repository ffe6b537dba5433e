// Stand-in for PanelSwitchHelper's panel height measurer DSL (com.effective.android:panelSwitchHelper is not served):
// a panel's default height and the id of the view that opens it.
package com.effective.android.panel.interfaces

class PanelHeightMeasurerBuilder {
    internal var defaultHeight: (() -> Int)? = null
    internal var triggerId: (() -> Int)? = null

    fun getTargetPanelDefaultHeight(height: () -> Int) {
        defaultHeight = height
    }

    fun getPanelTriggerId(id: () -> Int) {
        triggerId = id
    }
}
