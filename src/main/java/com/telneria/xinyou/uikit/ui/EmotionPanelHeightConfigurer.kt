package com.telneria.xinyou.uikit.ui

import com.blankj.utilcode.util.ConvertUtils
import com.effective.android.panel.interfaces.PanelHeightMeasurerBuilder

//底部表情面板配置器
internal class EmotionPanelHeightConfigurer(private val activity: ChatActivity) : (PanelHeightMeasurerBuilder) -> Unit {
    /**
     * Panel opened by the emotion button defaults to 350 dp, converted to pixels.
     */
    override fun invoke(builder: PanelHeightMeasurerBuilder) {
        with(builder) {
            getTargetPanelDefaultHeight { ConvertUtils.dp2px(350f) }
            getPanelTriggerId { activity.binding.emotionBtn.id }
        }
    }
}
