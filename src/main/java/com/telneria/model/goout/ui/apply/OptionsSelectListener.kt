package com.telneria.model.goout.ui.apply

import android.content.Context
import android.view.View

import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.telneria.model.goout.databinding.XszGooutActivityApplyBinding

/**
 * 选择申请原因类
 */
internal class OptionsSelectListener(
    private val goutReasonList: List<String>,
    private val mBinding: XszGooutActivityApplyBinding?,
    private val context: Context?
) : OnOptionsSelectListener {

    /**
     * options1 indexes goutReasonList. The context must be an XszGooutApplyActivity whose request
     * bean is already created.
     */
    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
        if (goutReasonList.size >= options1) {
            mBinding?.includeGooutIncludeApplyCityMsg!!.tvCauseStatementValue.text = goutReasonList[options1]
        }

        mBinding?.includeGooutIncludeApplyCityMsg?.groupGooutApplyCauseStatement?.run {
            // Only the last reason in the list shows the cause statement group. Every other choice
            // hides it.
            this.visibility = if (options1 == goutReasonList.size - 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        (context as XszGooutApplyActivity).xszGoOutApplyRequestBean!!.travelReason = goutReasonList[options1]
    }
}
