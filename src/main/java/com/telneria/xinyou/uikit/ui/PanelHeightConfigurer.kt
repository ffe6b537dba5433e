package com.telneria.xinyou.uikit.ui

import com.blankj.utilcode.util.ConvertUtils
import com.effective.android.panel.interfaces.PanelHeightMeasurerBuilder

//底部扩展面板配置器
internal class PanelHeightConfigurer(private val activity: ChatActivity) : (PanelHeightMeasurerBuilder) -> Unit {
    /**
     * Panel opened by the add button defaults to 280 dp, converted to pixels.
     */
    override fun invoke(builder: PanelHeightMeasurerBuilder) {
        with(builder) {
            getTargetPanelDefaultHeight { ConvertUtils.dp2px(280f) }
            getPanelTriggerId { activity.binding.addBtn.id }
        }
    }

}
