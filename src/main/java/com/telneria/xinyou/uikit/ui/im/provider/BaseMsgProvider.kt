/*
 * Base item provider for chat message rows. onCreateViewHolder chooses a shared send or receive
 * row from the direction of the msg field and puts the subclass's own layout (layoutId) inside
 * that row's bubble container. convert then fills the shared parts: nickname, avatar, time, voice
 * unread dot, send status, read state, checkbox and bubble background. The mutable fields act as
 * shared state, so the adapter must set msg, and the display flags, before it asks for
 * itemViewType or creates and binds holders. Merge-detail mode always uses the receive layout,
 * hides the status views and shows a detail timestamp instead.
 */
package com.telneria.xinyou.uikit.ui.im.provider

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.dp
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil
import com.telneria.xinyou.uikit.ui.im.util.IMTimeUtils
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic
import com.telneria.xinyoulib.chat.bean.XYFileMessage
import com.telneria.xinyoulib.chat.bean.XYVoiceMessage
import com.telneria.xinyoulib.common.utils.MmkvUtil
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage
import com.telneria.xinyoulib.msgCanBeChecked
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.kotlin.wrapContent
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.tencent.bugly.crashreport.CrashReport

/**
 *  @description : 各种消息体的基类
 */
abstract class BaseMsgProvider : BaseItemProvider<XYIMMessage>() {

    //当前正在处理的消息体数据
    var msg: XYIMMessage? = null

    //消息是否显示复选框
    var isShowCheckBox = false

    //消息体容器是否显示气泡背景
    var showDefaultChatContainerBg = false

    //合并消息详情页的布局使用此记号，通过此标记处理布局
    var isMergeDetail = false

    /**
     * 发送消息的布局
     *
     * @return
     */
    private fun getSendView(): View {
        // Inflated without a parent, so layout params declared on the row's root are not applied
        // at this point.
        return LayoutInflater.from(context).inflate(R.layout.xy_base_message_send_chat_row, null, false)
    }

    /**
     * Besides received messages, every row in merge-detail mode uses this layout.
     */
    private fun getReceiveView(): View {
        return LayoutInflater.from(context).inflate(R.layout.xy_base_message_receive_chat_row, null, false)
    }

    /**
     * 创建一条消息的数据
     *
     * @param parent
     * @param viewType
     * @return
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The row layout is chosen from the shared msg field rather than from viewType, so msg
        // must hold the message being created. A null msg throws here, outside the try, so that
        // exception reaches the caller.
        val msg = this.msg ?: throw RuntimeException("msg: IMBaseMessage must not be null")
        return try {
            val view: View
            if (!isMergeDetail) {
                if (msg.direct() === XYIMMessage.Direct.SEND) {
                    view = getSendView()
                } else {
                    view = getReceiveView()
                }
            } else {//说明此消息是在合并消息的详情页
                view = getReceiveView() //合并消息的详情都使用接收消息的布局
            }

            // bubble_container is the slot that receives the subclass's own layout further down.
            val bubbleContainer = view.findViewById<QMUIFrameLayout>(R.id.bubble_container)!!
            if (msg.message.isC2GroupConversation) {
                // Received rows in group chats get a 4dp top margin on container2. The existing
                // layout params are changed in place before the view is attached.
                if (msg.direct() === XYIMMessage.Direct.RECEIVE) { //群聊接收消息时顶部留4dp间距
                    val container = view.findViewById<RelativeLayout>(R.id.container2)!!
                    val layoutParams1 = container.getLayoutParams() as RelativeLayout.LayoutParams
                    layoutParams1.topMargin = 4.dp()
                }
            }
            // getItemView inflates layoutId against parent without attaching it, so the view can
            // then be added into the bubble.
            val convertView = parent.getItemView(layoutId)
            bubbleContainer.addView(convertView)
            BaseViewHolder(view)
        } catch (e: Exception) {
            e.printStackTrace()
            BaseViewHolder(parent)
        }
    }

    /**
     * Each bind sets every shared view's state again, because recycled holders still show the
     * previous message.
     */
    override fun convert(helper: BaseViewHolder, item: XYIMMessage) {
        try {
            val root = helper.getView<LinearLayoutCompat>(R.id.root)
            convertVoiceRedState(helper.getView(R.id.tv_ack), item)
            //使根布局的宽充满屏幕
            root.layoutParams = LinearLayoutCompat.LayoutParams(ScreenUtils.getScreenWidth(), wrapContent)
            // For sent rows outside merge detail, the nickname view is not touched and keeps the
            // visibility set in its layout.
            if (item.direct === XYIMMessage.Direct.RECEIVE || isMergeDetail) { //接收消息显示昵称，发送消息不显示昵称
                val tvNickName = helper.getView<AppCompatTextView>(R.id.nickname)
                if (item.message.isC2GroupConversation || isMergeDetail) {
                    tvNickName.visibility = View.VISIBLE
                    val fname: String? = item.message.fname
                    tvNickName.text = fname
                } else {
                    tvNickName.visibility = View.GONE
                }
            }
            //设置消息头像
            convertHeadPic(
                helper.getView<ImageView>(R.id.iv_userhead),
                helper.getView(R.id.iv_userhead_text),
                item
            )
            //消息时间的展示
            convertTime(helper.getView<TextView>(R.id.msg_time), item)
            //设置发送消息的状态  设置消息读取状态文本  设置消息读取状态图标
            updateMsgStatus(msg!!, helper)
            // These two calls read the shared msg field, not item. The read-state call runs
            // second, so it overrides the msg_read_state1 visibility that updateMsgStatus has just
            // set.
            convertMessageReadState(msg, helper)

            val checkBox = helper.getView<CheckBox>(R.id.checkbox)
            // The checkbox shows only when selection mode is on and msgCanBeChecked accepts the
            // item; its selected state follows item.isChecked even while it is hidden.
            if (isShowCheckBox && msgCanBeChecked(item)) {
                checkBox.visibility = View.VISIBLE
            } else {
                checkBox.visibility = View.GONE
            }
            checkBox.isSelected = item.isChecked
            //设置消息框布局背景
            val bubbleContainer = helper.getView<ViewGroup>(R.id.bubble_container)
            if (showDefaultChatContainerBg) {
                if (isMergeDetail) {//接收消息气泡
                    bubbleContainer.setBackgroundResource(R.drawable.xy_qipao_receive)
                } else if (msg!!.direct !== XYIMMessage.Direct.RECEIVE) {//发送消息气泡
                    bubbleContainer.setBackgroundResource(R.drawable.xy_qipao_send)
                } else {//接收消息气泡
                    bubbleContainer.setBackgroundResource(R.drawable.xy_qipao_receive)
                }
            } else {
                // Color, drawable and padding are all cleared so the subclass content sits flush,
                // with no bubble around it.
                bubbleContainer.setBackgroundColor(Color.TRANSPARENT)
                bubbleContainer.background = null
                bubbleContainer.setPadding(0, 0, 0, 0)
            }
            // This block must run last, because it hides status views that the earlier steps may
            // have made visible.
            if (isMergeDetail) {
                //显示消息时间，去掉其他无用的
                val msgTime = helper.getView<View>(R.id.msg_time)
                val checkbox = helper.getView<View>(R.id.checkbox)
                val msgFail = helper.getView<View>(R.id.msg_fail)
                val txtDelivered = helper.getView<View>(R.id.tv_delivered)
                val progressBar = helper.getView<View>(R.id.progress_bar)
                val msgReadState = helper.getView<View>(R.id.msg_read_state)
                val msgReadState1 = helper.getView<View>(R.id.msg_read_state1)
                val tvDetailTime = helper.getView<TextView>(R.id.tv_detail_time)

                // In merge detail the detail time is always shown, whatever isTimeShow says.
                tvDetailTime.text = IMTimeUtils.getChatTime(item.time)
                tvDetailTime.visibility = View.VISIBLE

                msgTime.visibility = View.GONE
                checkbox.visibility = View.GONE
                txtDelivered.visibility = View.GONE
                msgFail.visibility = View.GONE
                progressBar.visibility = View.GONE
                msgReadState.visibility = View.GONE
                msgReadState1.visibility = View.GONE
            }
        } catch (e: Exception) {
            // Exceptions are reported and not rethrown, so a failure can leave the row only partly
            // bound.
            CrashReport.postCatchedException(e)
        }
    }

    /**
     * 设置语音消息已读未读状态
     */
    private fun convertVoiceRedState(tvAck: View, imMessage: XYIMMessage) {
        //接收语音消息：本地有音频文件则不显示红点，没有则显示红点
        val type: XYIMMessage.Type? = imMessage.uiType
        // The red dot shows only on received voice messages whose stored local audio path does not
        // point to an existing file.
        if (imMessage.direct === XYIMMessage.Direct.RECEIVE && type === XYIMMessage.Type.VOICE) {
            val xyMessage = imMessage.message.getXyMessage() as XYVoiceMessage
            // The lookup key is msid parsed as a Long and printed again, so "0123" becomes the key
            // "123". An msid that is not a valid long throws, and convert's catch reports it.
            if (!FileUtils.isFileExists(MmkvUtil.getInstance().getString(imMessage.message.msid.toLong().toString(), ""))) {
                tvAck.visibility = View.VISIBLE //显示红色点点
            } else {
                tvAck.visibility = View.GONE //去掉点点
            }
        } else {
            tvAck.visibility = View.GONE
        }
    }

    /**
     * 消息时间的展示
     *
     * @param time
     * @param imMessage
     */
    private fun convertTime(time: TextView, imMessage: XYIMMessage) {
        // isTimeShow is decided per message elsewhere; here it only switches the time label on or
        // off.
        if (imMessage.isTimeShow) {
            time.text = IMTimeUtils.getChatTime(imMessage.time)
            time.visibility = View.VISIBLE
        } else {
            time.visibility = View.GONE
        }
    }

    /**
     * 设置消息读取状态
     */
    private fun convertMessageReadState(msg: XYIMMessage?, helper: BaseViewHolder) {
        if (msg == null) return
        val msgReadState = helper.getView<View>(R.id.msg_read_state)
        val txtMsgReadState =
            helper.getView<AppCompatTextView>(R.id.msg_read_state1)
        // Both read-state views are hidden first, so each branch below only has to turn on what it
        // needs. Phone-state messages stop with both hidden.
        txtMsgReadState.visibility = View.GONE
        msgReadState.visibility = View.GONE
        if (msg.getUiType() === XYIMMessage.Type.PHONE_STATE) return
        // A successful one-to-one message that was sent shows the read icon once read, and
        // otherwise the text "未读".
        if (msg.direct() === XYIMMessage.Direct.SEND && msg.message.isC2CConversation
            && msg.getStatus() === XYIMMessage.Status.SUCCESS
        ) { //发送 的单聊 消息
            if (msg.message.isMessageRead()) {
                msgReadState.visibility = View.VISIBLE
            } else {
                msgReadState.visibility = View.GONE
                txtMsgReadState.visibility = View.VISIBLE
                txtMsgReadState.text = "未读"
            }
        } else if (msg.message.isAtMessage) { //发送或者接收的@消息
            if (msg.message.isSelf && msg.message.isAtMessage) {
                txtMsgReadState.visibility = View.VISIBLE
            } else {
                txtMsgReadState.visibility = View.GONE
            }

            if (msg.message.atCount == 1) {
                if (msg.message.atUnreadCount == 0) {
                    txtMsgReadState.text = "已读"
                } else {
                    txtMsgReadState.text = "未读"
                }
            } else {
                if (msg.message.atUnreadCount == 0) {
                    txtMsgReadState.text = "全部已读"
                } else {
                    txtMsgReadState.text = msg.message.atUnreadCount.toString() + "人未读"
                }
            }
        }
    }

    /**
     * 显示和加载消息头像
     *
     * @param userHead
     * @param vDefault
     * @param imMessage
     */
    private fun convertHeadPic(userHead: ImageView, vDefault: SingleTextHeadPic, imMessage: XYIMMessage) {
        // The avatar loader gets both the image view and the text-avatar view, with the sender
        // name for the text version.
        AvatarUtil.loadChatAvatar(
            imMessage.headPic,
            imMessage.message.fname,
            vDefault,
            userHead
        )
    }

    /**
     * 管理消息的发送状态
     *
     * @param imMessage
     * @param holder
     */
    open fun updateMsgStatus(imMessage: XYIMMessage, holder: BaseViewHolder) {
        // The status views are gathered so that exactly one can be shown. The unread text is reset
        // on every bind, before convertMessageReadState may change it.
        val viewStates = ArrayList<View>().apply {
            add(holder.getView(R.id.msg_fail))
            val txtMsgReadState = holder.getView<AppCompatTextView>(R.id.msg_read_state1)
            txtMsgReadState.text = "未读"
            add(txtMsgReadState)
            add(holder.getView(R.id.tv_delivered))
            add(holder.getView(R.id.progress_bar))
            //文件暂停上传按钮
            add(holder.getView(R.id.file_stop_upload))
        }
        when (imMessage.getStatus()) {
            XYIMMessage.Status.INPROGRESS -> {
                // An in-progress file message shows the pause button while uploading and the
                // progress bar otherwise; other in-progress types always show the progress bar.
                if (imMessage.type === XYIMMessage.Type.FILE) {//文件消息根据是否正在上传显示暂停按钮或进度条
                    val fileMessage: XYFileMessage =
                        imMessage.message.xyMessage as XYFileMessage
                    if (fileMessage.isUploading) {
                        onlyOneShow(R.id.file_stop_upload, viewStates)
                    } else {
                        onlyOneShow(R.id.progress_bar, viewStates)
                    }
                } else {
                    onlyOneShow(R.id.progress_bar, viewStates)
                }
            }
            XYIMMessage.Status.FAIL -> {
                onlyOneShow(R.id.msg_fail, viewStates)
            }
            // SUCCESS and every other unlisted status show the same read-state text view.
            XYIMMessage.Status.SUCCESS -> {
                onlyOneShow(R.id.msg_read_state1, viewStates)
            }
            else ->
                onlyOneShow(R.id.msg_read_state1, viewStates)
        }
    }

    /**
     * Views are matched by id. Each view in the list whose id differs is set to GONE, so if no
     * view has viewId, all of them end up hidden.
     */
    private fun onlyOneShow(viewId: Int, viewStates: ArrayList<View>) {
        for (view in viewStates) {
            if (viewId == view.id) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * 消息为空时返回文本类型，否则由消息的布局类型与消息方向组合得到
     * @return
     */
    override val itemViewType: Int
        get() {
            // A null msg falls back to the TXT type's hash. Otherwise itemType and the direction's
            // hash are combined into one hash value.
            val msg = this.msg
            // Enum hashCode is based on object identity, so these values stay the same only within
            // one process. For itemType 2 the result is 62 plus the direction's hash.
            return if (msg == null) {
                XYIMMessage.Type.TXT.hashCode()
            } else 31 * msg.itemType + msg.direct.hashCode()
        }

}
