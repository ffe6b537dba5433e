/*
 * Shows a chat partner's avatar and name, identified by the "toId" extra, and links to their full
 * profile. processLogic asks XYIMManager for the staff company info of toId. On success,
 * dealUserInfo loads the avatar through GlideUtils and sets the name. On error, the returned
 * message is shown as a toast. Tapping the profile item opens UserInfoActivity for the same id.
 */
package com.telneria.xinyou.uikit.ui

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.telneria.xinyoulib.api.response.OnResponseCallback
import com.telneria.xinyoulib.chat.manager.XYIMManager
import com.telneria.xinyoulib.common.utils.GlideUtils
import com.telneria.xinyou.uikit.databinding.XyChatUserInfoMoreBinding
import com.telneria.xinyou.uikit.databinding.XyLeftBackWithPreviousPageBinding
import com.platform.http.code.entity.User

class XYUserInfoMoreActivity : BaseActivity() {

    private val xyChatUserInfoMoreBinding: XyChatUserInfoMoreBinding by lazy {
        XyChatUserInfoMoreBinding.inflate(layoutInflater)
    }

    private val leftBackBiding: XyLeftBackWithPreviousPageBinding by lazy {
        XyLeftBackWithPreviousPageBinding.bind(xyChatUserInfoMoreBinding.titleBar.leftCustomView)
    }

    private val toId: String by lazy {
        // The !! makes a missing "toId" extra throw on first access, which happens in processLogic
        // or on a profile tap.
        intent.getStringExtra("toId")!!
    }

    override fun getLayoutView(): View {
        return xyChatUserInfoMoreBinding.root
    }

    override fun initView() {
        leftBackBiding.previousPageText.text = "聊天"
    }

    override fun processLogic() {
        // Asynchronous: the avatar and name stay unset until success runs, and an error leaves
        // them unset.
        XYIMManager.getInstance().getStaffCompInfo(toId, object : OnResponseCallback<User> {
            override fun success(user: User) {
                dealUserInfo(user)
            }

            override fun error(errorCode: Int, errorMsg: String) {
                ToastUtils.showShort(errorMsg)
            }
        })
    }

    private fun dealUserInfo(user: User) {
        val avatar = user.avatar
        GlideUtils.with().displayImage(avatar, xyChatUserInfoMoreBinding.avatar)
        val userName = user.userName
        xyChatUserInfoMoreBinding.userName.text = userName
    }

    override fun initEvents() {
        leftBackBiding.root.setOnClickListener {
            finish()
        }
        xyChatUserInfoMoreBinding.itemUserInfo.setOnClickListener {
            UserInfoActivity.activityStart(this, toId)
        }
    }

    override fun releaseOnDestroy() {
    }
}
