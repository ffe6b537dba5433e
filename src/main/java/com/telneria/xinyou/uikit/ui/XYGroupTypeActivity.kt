/*
 * Lets the user choose between two group types, outer (1) and inner (3), starting from the value
 * passed in the "groupType" extra. The choice is kept in the groupType field. toggleGroupType
 * updates that field and swaps the two checkbox images. The back arrow and the system back both
 * call setupResult before closing, so leaving by either route hands the current groupType back to
 * the caller.
 */
package com.telneria.xinyou.uikit.ui

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.databinding.XyActivityGroupTypeBinding
import com.telneria.xinyou.uikit.databinding.XyLeftBackWithPreviousPageBinding

class XYGroupTypeActivity : BaseActivity() {

    val binding: XyActivityGroupTypeBinding by lazy {
        XyActivityGroupTypeBinding.inflate(layoutInflater)
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    /**
     * Lazy, so it binds to the topBar's left view only on first use in initTopBar, after binding
     * is inflated.
     */
    private val leftBackBiding: XyLeftBackWithPreviousPageBinding by lazy {
        XyLeftBackWithPreviousPageBinding.bind(binding.topBar.leftCustomView)
    }

    override fun initView() {
        // Must run before initGroupType, which renders from groupType. A missing extra leaves 0,
        // which falls to the unknown-type toast.
        loadDataFromBundle()
        initTopBar()
        initGroupType()
    }

    private fun loadDataFromBundle() {
        groupType = intent.getIntExtra("groupType", 0)
    }

    private fun initGroupType() {
        toggleGroupType(groupType)
    }

    private fun initTopBar() {
        leftBackBiding.previousPageText.text = "搜索群员"
        binding.topBar.centerTextView.text = "选中群类型"
        binding.topBar.centerTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    override fun processLogic() {

    }

    override fun onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        setupResult()
        super.onBackPressed()
    }

    fun setupResult() {
        val intent = Intent()
        intent.putExtra("groupType", groupType)
        setResult(200, intent)
    }

    override fun initEvents() {
        leftBackBiding.root.setOnClickListener {
            setupResult()
            finish()
        }
        binding.outerGroup.setOnClickListener {
            toggleGroupType(1)
        }
        binding.innerGroup.setOnClickListener {
            toggleGroupType(3)
        }
    }

    /**
     * 群类型
     */
    var groupType = 0

    // 1 = outer group, 3 = inner group
    private fun toggleGroupType(type: Int) {
        groupType = type
        // groupType is stored before the branch, so even an unknown type is kept and returned by
        // setupResult.
        when (type) {
            1 -> {
                binding.outerImageState.setImageResource(R.drawable.xy_checkbox_checked)
                binding.innerImageState.setImageResource(R.drawable.xy_checkbox_unchcked)
            }
            3 -> {
                binding.innerImageState.setImageResource(R.drawable.xy_checkbox_checked)
                binding.outerImageState.setImageResource(R.drawable.xy_checkbox_unchcked)
            }
            else -> {
                ToastUtils.showShort("unknown type")
            }
        }
    }

    override fun releaseOnDestroy() {
    }
}
