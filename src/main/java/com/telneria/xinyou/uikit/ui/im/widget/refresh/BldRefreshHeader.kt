/*
 * Pull-to-refresh header for SmartRefreshLayout whose content is fixed once, at construction, by
 * HeaderType. For DATA_LOAD_STATE it inflates a layout with a looping Lottie animation, and for
 * ACCOUNT_THIRD_LOGIN_STATE a static layout. The refresh layout then drives it: onStartAnimator
 * plays the animation and onFinish cancels it. Every other callback is empty, so dragging and
 * state changes leave the content unchanged.
 */
package com.telneria.xinyou.uikit.ui.im.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import com.airbnb.lottie.LottieDrawable
import com.telneria.xinyou.uikit.databinding.XyConversationRefreshHeaderBinding
import com.telneria.xinyou.uikit.databinding.XyHeaderThirdLoginBinding
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class BldRefreshHeader: LinearLayoutCompat, RefreshHeader {

    enum class HeaderType {
        DATA_LOAD_STATE,
        ACCOUNT_THIRD_LOGIN_STATE
    }

    // 标示头部类型
    lateinit var type:HeaderType

    /**
     * Inflated only in the DATA_LOAD_STATE branch of init, so setTips must only be called on
     * headers of that type.
     */
    private lateinit var mHeaderBinding: XyConversationRefreshHeaderBinding

    constructor(context: Context,type:HeaderType) : super(context) {
        // Must be assigned before init, which branches on type to choose what to inflate.
        this.type = type
        init(context)
    }
    /**
     * Headers created from XML go through the three-argument constructor and always get
     * DATA_LOAD_STATE.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.type = HeaderType.DATA_LOAD_STATE
        init(context)
    }

    private fun init(context: Context?) {
        // With a null context nothing is inflated and the header stays empty.
        if (context == null) {
            return
        }

        gravity = Gravity.CENTER

        // Clears any children so the header holds only the single view added below.
        removeAllViews()

        if(type == HeaderType.DATA_LOAD_STATE) {
            mHeaderBinding = XyConversationRefreshHeaderBinding.inflate(LayoutInflater.from(context))
            mHeaderBinding.animation.setAnimation("conversation_refresh.json")
            mHeaderBinding.animation.repeatMode = LottieDrawable.RESTART
            // With RESTART, a count of 999 plays the animation 1000 times from the start before it
            // stops on its own, unless onFinish cancels it first.
            mHeaderBinding.animation.repeatCount = 999
            // Shows the frame at 85% of the animation as the still image while the header is
            // pulled but not yet refreshing.
            mHeaderBinding.animation.progress = 0.85f
            addView(mHeaderBinding.rootAnim)
        }else if(type == HeaderType.ACCOUNT_THIRD_LOGIN_STATE){
            val binding = XyHeaderThirdLoginBinding.inflate(LayoutInflater.from(context))
            addView(binding.root)
        }
    }

    override fun getView(): View {
        return this
    }
    fun setTips(tips:String){
        mHeaderBinding.headerTips.text = tips
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // FixedBehind keeps the header in place behind the content, which slides down to reveal
        // it.
        return SpinnerStyle.FixedBehind
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // The third-login header has no animation, so there is nothing to start.
        if(type == HeaderType.DATA_LOAD_STATE) {
            mHeaderBinding.animation.playAnimation()
        }
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        if(type == HeaderType.DATA_LOAD_STATE) {
            mHeaderBinding.animation.cancelAnimation()
        }
        // Zero tells the refresh layout to close the header without waiting after the refresh
        // ends.
        return 0
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
    }
}
