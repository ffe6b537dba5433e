/*
 * Shows the result screen after a go-out application: it sets the title texts, reads the trip code
 * passed in under KEY_TRIPCODE, and wires one button that closes the screen and one that opens the
 * trip detail screen with that code.
 */
package com.telneria.model.goout.ui.result

import android.os.Bundle
import com.telneria.lib.common.module_base.base.BaseView
import com.telneria.model.goout.R
import com.telneria.model.goout.databinding.XszGooutActivityApplyResultBinding
import com.telneria.model.goout.ui.detail.XszGooutDetailActivity

class XszApplyResultActivity : BaseView() {
    var mBinding: XszGooutActivityApplyResultBinding? = null

    override fun getView(): Int {
        return R.layout.xsz_goout_activity_apply_result
    }

    override fun init() {
       setPageTitle()
    }

    /**
     * 设置头部
     */
    private fun setPageTitle() {
        // The as-cast throws if dataBinding is null or is not this layout's binding.
        mBinding = dataBinding as XszGooutActivityApplyResultBinding
        titleView.text = "外出申请"
        leftTextView.text = "外出首页"
        val tripCode = intent.getStringExtra("KEY_TRIPCODE")
        mBinding?.btnApplyResultHome?.setOnClickListener {
            finish()
        }
        mBinding?.btnApplyResultDetail?.setOnClickListener {
            // With no trip code in the intent, the detail button does nothing.
            tripCode?.let { tripCode ->
                val bundle = Bundle()
                bundle.putString("KEY_TRIPCODE", tripCode)
                skipActivity(XszGooutDetailActivity::class.java,bundle)
            }
        }
    }


    override fun useDataDingMode(): Boolean {
        return true
    }
}
