/*
 * Shows a calculation result screen. The activity turns on data binding, casts the base class's
 * binding to its generated type, sets a fixed navigation title, and fills the title and content
 * views from the Serializable "result" extra.
 */
package com.telneria.model.assistant.ui.cacluation

import com.telneria.lib.common.module_base.base.BaseView
import com.telneria.model.assistant.R
import com.telneria.model.assistant.databinding.XszAssistantActivityCacluationResultBinding
import com.telneria.model.home.entity.CaculateAnalysisResultBean

class XszCacluationResultActivity : BaseView() {
    lateinit var mBinding: XszAssistantActivityCacluationResultBinding
    override fun getView(): Int {
        return R.layout.xsz_assistant_activity_cacluation_result
    }

    override fun useDataDingMode(): Boolean {
        return true
    }

    override fun init() {
        mBinding = dataBinding as XszAssistantActivityCacluationResultBinding
        setNavigationTitleText("汇算清缴测一测")
        // A missing extra, or one of another type, makes this cast throw.
        val bean = intent.getSerializableExtra("result") as CaculateAnalysisResultBean
        mBinding.tvAssistantCacluationResultTitle.text = bean.title
        mBinding.tvAssistantCacluationResultContent.text = bean.content
    }
}
