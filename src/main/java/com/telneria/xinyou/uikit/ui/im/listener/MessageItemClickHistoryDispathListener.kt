/*
 * Routes taps, long presses and avatar clicks on message rows in a chat-history screen to the
 * screen or action each kind of message needs. onBubbleClick handles multi-select toggling first.
 * It then picks a handler by the runtime class of the payload and its msgType: it starts
 * activities, opens red packets, plays voice, or requests a ticket before opening a business web
 * page. A long press on a file message builds a popup whose item text chooses between forwarding,
 * collecting and saving to cloud storage. Forwarding goes through select2Transpond, whose picker
 * callback later calls sendTranspondMessage. The only state held is the adapter, read for
 * multi-select mode, and the host activity, used as the launch context.
 */
package com.telneria.xinyou.uikit.ui.im.listener

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.obrenex.slSdk.utils.StringUtils
import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.ui.UserInfoActivity
import com.telneria.xinyou.uikit.ui.XYFileDownloadActivity
import com.telneria.xinyou.uikit.ui.im.adapter.ChatHistoryLongClickAdapter
import com.telneria.xinyou.uikit.ui.im.adapter.MessageAdapter
import com.telneria.xinyou.uikit.ui.im.bean.H5JumpBean
import com.telneria.xinyou.uikit.ui.im.bean.XYImVideoEntity
import com.telneria.xinyou.uikit.ui.im.chat.ChatHistoryDetailActivity
import com.telneria.xinyou.uikit.ui.im.collect.popup.QMUIPopups
import com.telneria.xinyou.uikit.ui.im.filepreview.XYImFileDisplayActivity
import com.telneria.xinyou.uikit.ui.im.group.JoinGroupApplyActivity
import com.telneria.xinyou.uikit.ui.im.interfaces.MessageListItemClickListener
import com.telneria.xinyou.uikit.ui.im.manager.XYSaveCloudManager
import com.telneria.xinyou.uikit.ui.im.map.ImLocationDetailActivity
import com.telneria.xinyou.uikit.ui.im.map.bean.LocationDetails
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.EnvelopeUtil
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.bean.OpenInfo
import com.telneria.xinyou.uikit.ui.im.route.XYBusinessRouteManager
import com.telneria.xinyou.uikit.ui.im.route.XspUtil
import com.telneria.xinyou.uikit.ui.im.select.SELECT_TYPE
import com.telneria.xinyou.uikit.ui.im.select.SelectHelper
import com.telneria.xinyou.uikit.ui.im.sharecomponent.IMShareRoute
import com.telneria.xinyou.uikit.ui.im.transfer.XYTransferResultActivity
import com.telneria.xinyou.uikit.ui.im.video.ImVideoActivity
import com.telneria.xinyou.uikit.ui.im.voice.VoicePlayer
import com.telneria.xinyou.uikit.ui.im.widget.dialog.ChatTranspondResultDialogBuider
import com.telneria.xinyou.uikit.ui.rn.RnNotice.RnNoticePreloadReactActivity
import com.telneria.xinyou.uikit.ui.im.rtc.XYRtcManager
import com.telneria.xinyoulib.msgCanBeChecked
import com.telneria.xinyoulib.chat.XYMessageType
import com.telneria.xinyoulib.chat.bean.XYCardMessage
import com.telneria.xinyoulib.chat.bean.XYFileMessage
import com.telneria.xinyoulib.chat.bean.XYGroupAdvertMessage
import com.telneria.xinyoulib.chat.bean.XYGroupInvitateMessage
import com.telneria.xinyoulib.chat.bean.XYLocationMessage
import com.telneria.xinyoulib.chat.bean.XYMergeMessage
import com.telneria.xinyoulib.chat.bean.XYRedPacketMessage
import com.telneria.xinyoulib.chat.bean.XYShareCardMessage
import com.telneria.xinyoulib.chat.bean.XYTransferMessage
import com.telneria.xinyoulib.chat.bean.XYVoiceMessage
import com.telneria.xinyoulib.chat.manager.XYIMTranspondManager
import com.telneria.xinyoulib.common.XYGlobalVariables
import com.telneria.xinyoulib.common.api.ApiParamsCreator
import com.telneria.xinyoulib.common.api.ImCreator
import com.telneria.xinyoulib.common.bean.Contact
import com.telneria.xinyoulib.common.bean.GroupInfo
import com.telneria.xinyoulib.common.bean.SingleInfo
import com.telneria.xinyoulib.db.entity.XYChatMessage
import com.telneria.xinyoulib.db.entity.XYConversation
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage
import com.norravia.trtc.core.OnShareListener
import com.norravia.trtc.core.RTC
import com.norravia.trtc.http.bean.response.ShareResponse
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.Callable

/**
 * Each instance is bound to one adapter and one host activity. The long-press "收藏" path casts that
 * activity to ChatHistoryDetailActivity, so the host must be that class for that item to work.
 */
class MessageItemClickHistoryDispathListener(private val messageAdapter: MessageAdapter, val activity: Activity) :
    MessageListItemClickListener {

    /**
     * Not stored: every access calls VoicePlayer.getInstance again. Code that makes several calls
     * should read it once into a local, as onVoiceBubbleClick does.
     */
    val voicePlayer: VoicePlayer
        get() = VoicePlayer.getInstance(activity)


    override fun onItemClick(message: XYIMMessage, itemView: View) {

    }

    override fun onBubbleClick(message: XYIMMessage, itemView: View): Boolean {
        // In multi-select mode a tap only toggles selection and is consumed, so none of the
        // type-specific navigation below runs.
        if (messageAdapter.showMultiSelectionMode()) {
            //点击多选
            val box = itemView.findViewById<CheckBox>(R.id.checkbox)
            // Rows without a checkbox, or messages that msgCanBeChecked rejects, are still
            // consumed but left unchanged.
            if (null != box && msgCanBeChecked(message)) {
                // The checkbox's isSelected flag, not isChecked, holds the state. The new value is
                // copied onto the message so the two stay equal.
                box.isSelected = !box.isSelected
                message.setChecked(box.isSelected)
            }
            return true
        }

        //正常处理
        val chatMsg: XYChatMessage = message.message
        // The soft keyboard is closed before any handler below opens another screen or starts
        // playback.
        if (KeyboardUtils.isSoftInputVisible(activity)) {
            KeyboardUtils.hideSoftInput(activity)
        }
        if (chatMsg.xyMessage is XYVoiceMessage) {
            // The voice row must contain R.id.iv_voice; the non-null assertion throws if the
            // layout lacks it.
            val animateView = itemView.findViewById<AppCompatImageView>(R.id.iv_voice)!!
            // The read-receipt button, found by walking up from the row, is hidden before playback
            // starts.
            findAckView(itemView).visibility = View.GONE
            onVoiceBubbleClick(chatMsg, animateView, message)
            return true
        } else if (chatMsg.xyMessage is XYFileMessage) {
            //处理文件类型的消息
            val xyFileMessage = chatMsg.xyMessage as XYFileMessage

            // Both msgType checks run against the same file payload. A file payload whose msgType
            // is neither video nor plain file is consumed with no action.
            if (chatMsg.msgType == XYMessageType.VideoMessageType) {
                onVideoFileBubbleClick(chatMsg.msid, xyFileMessage)
            }
            if (chatMsg.msgType == XYMessageType.FileMessageType) {
                onFileBubbleClick(chatMsg)
            }
            return true
        } else if (chatMsg.xyMessage is XYTransferMessage) {
            // Opens the transfer result screen, keyed only by the transfer id from the payload.
            XYTransferResultActivity.startActivity(activity, (chatMsg.xyMessage as XYTransferMessage).id)
            return true
        } else if (chatMsg.xyMessage is XYLocationMessage) {
            onLocationItemClick(chatMsg)
            return true
        } else if (chatMsg.xyMessage is XYGroupInvitateMessage) {
            val xyGroupInvitateMessage = chatMsg.xyMessage as XYGroupInvitateMessage
            val intent = Intent(activity, JoinGroupApplyActivity::class.java)
            // The join page receives mode 1, lastTitle "聊天记录" (chat history) and the groupId taken
            // from the invitation payload.
            intent.putExtra("mode", 1)
            intent.putExtra("lastTitle", "聊天记录")
            intent.putExtra("groupId", xyGroupInvitateMessage.groupId)
            activity.startActivity(intent)
            return true
        } else if (chatMsg.xyMessage is XYRedPacketMessage) {



            //处理红包
            when (message.type) {
                XYIMMessage.Type.RED_PACKET -> {
                    // opened as the IM group page opens one (its platformRedpacketOpen)
                    val packet = chatMsg.xyMessage as XYRedPacketMessage
                    // Every field the envelope query uses is copied from the chat message. A null
                    // scene becomes 0.
                    val openInfo = OpenInfo()
                    openInfo.id = packet.redPacketId
                    openInfo.type = packet.redPacketType
                    openInfo.fid = chatMsg.fid
                    openInfo.fname = chatMsg.fname
                    openInfo.toId = chatMsg.toId
                    openInfo.scene = chatMsg.scene ?: 0
                    openInfo.msid = chatMsg.msid
                    openInfo.mid = chatMsg.mid
                    EnvelopeUtil.queryEnvelopeInfo(activity, openInfo)
                }
                // Tip rows that carry a red packet payload do nothing on tap.
                XYIMMessage.Type.RED_PACKET_TIPS -> {

                }
                else -> {}
            }

        } else if (chatMsg.xyMessage is XYMergeMessage) {
            // This local shadows the outer chatMsg inside the branch. The title comes from the
            // merge payload, while the forwarded ids come from the outer message's forwardId.
            val chatMsg: XYMergeMessage = chatMsg.xyMessage as XYMergeMessage


            val aty = Intent(activity, ChatHistoryDetailActivity::class.java)
            aty.putExtra("title", chatMsg.title)
            aty.putExtra("ids", message.message.forwardId)
            activity.startActivity(aty)
        }
        // This chain is evaluated separately from the one above. Red-packet and merge branches do
        // not return, so they reach it too, and fall to the final return true when none of its
        // cases match.
        if (chatMsg.xyMessage is XYCardMessage) {
            val cardMessage = chatMsg.xyMessage as XYCardMessage
            UserInfoActivity.activityStart(activity, cardMessage.userId)
        } else if (chatMsg.msgType == XYMessageType.GroupAdvertMessageType) {//群聊公告
            // GroupAdvertMessageType is matched on msgType and the payload is then cast, so that
            // type must always carry an XYGroupAdvertMessage.
            val xyGroupAdvertMessage: XYGroupAdvertMessage = chatMsg.xyMessage as XYGroupAdvertMessage
            Log.i("noticeId", xyGroupAdvertMessage.afficheId.toString())
            val intent = Intent(activity, RnNoticePreloadReactActivity::class.java)
            // The notice page receives the current environment and access token from global state.
            intent.putExtra("env", XYGlobalVariables.share().obtainEnvironment())
            intent.putExtra("token", XYGlobalVariables.share().obtainAccessToken())
            // A null or non-numeric id becomes 0; for example "125" passes 125 and "abc" passes 0.
            intent.putExtra("noticeId", xyGroupAdvertMessage.afficheId?.toIntOrNull() ?: 0)
            activity.startActivity(intent)
        } else if (chatMsg.xyMessage is XYShareCardMessage) {
            // Video conference cards are recognised by msgType before the generic share-card
            // handling in the else branch.
            if (chatMsg.msgType == XYMessageType.VideoconferencingMessageType) {//视频会议
                val shareCardMessage: XYShareCardMessage?=
                    chatMsg.xyMessage as XYShareCardMessage?

                //视频会议
                ImCreator.createXwlImTicket(
                    XYGlobalVariables.share().obtainUserInfo().companyId,
                    "",
                    object : ImCreator.ImCreatorListener {
                        // Ticket failures are only logged, so the tap then has no visible effect.
                        override fun error(errorMsg: String?) {
                            LogUtils.d("获取ticket失败 errorMsg = $errorMsg")
                        }

                        override fun success(ticket: String?) {
                            // The card's outerUrl and the ticket are serialized to JSON under
                            // "meetingNo", alongside the raw ticket. The bundle goes to RTC opened
                            // on the current top activity, not the listener's activity.
                            val shareResponse = ShareResponse()
                            shareResponse.url = shareCardMessage?.outerUrl
                            shareResponse.ticket = ticket
                            val data = Bundle()
                            data.putString("ticket", ticket)
                            data.putString("meetingNo", GsonUtils.toJson(shareResponse))
                            RTC.build(ActivityUtils.getTopActivity()).open(
                                data,
                                object : OnShareListener{
                                    // The callback's activity argument is ignored; the top
                                    // activity at share time is used instead.
                                    override fun onShare(shareContent: String?, activity: Activity?) {//分享的内容
                                        // 分享视频会议给联系人
                                        XYRtcManager.getInstance().shareVideoConference2Contacts(ActivityUtils.getTopActivity(),shareContent);
                                    }
                                }
                            )
                        }
                    }
                )

            } else {
                val shareCardMessage: XYShareCardMessage =
                    chatMsg.xyMessage as XYShareCardMessage
                //有业务clientId或是Like链接时先获取ticket再跳转，否则直接走H5路由
                if (!TextUtils.isEmpty(getBusinessClientId(chatMsg.msgType)) || shareCardMessage.isLikeOutShareUiBusinessShare) {
                    //薪享通消息路由逻辑
                    if (chatMsg.msgType == XYMessageType.ApproveMessageType) {
                        val businessExt: String = shareCardMessage.businessExt
                        // Approval cards whose businessExt names a processInstanceId first try the
                        // native detail page. The tap ends here only when XspUtil.jumpRNXspDetail
                        // returns true; otherwise it continues to the ticket path.
                        if (businessExt.contains("processInstanceId")) {
                            val bizMap: Map<*, *> =
                                StringUtils.fmtStrToMap(shareCardMessage.businessExt)
                            val xjsBizId: String? = bizMap["processInstanceId"] as String?
                            if (XspUtil.jumpRNXspDetail(
                                    activity,
                                    xjsBizId
                                )
                            ) {
                                return true
                            }
                        }
                    }
                    //业务对应的客户端ID
                    var clientId: String = getBusinessClientId(chatMsg.msgType)
                    var jumpType = "xwl"

                    //sourceNum为1或3时，已安装对应应用则跳原生页面，否则走H5
                    if (shareCardMessage.sourceNum == 5) {
                        clientId =
                            XYGlobalVariables.share().obtainRedShopClientId()
                    } else if (shareCardMessage.sourceNum == 4) {
                        clientId =
                            XYGlobalVariables.share().obtainRedShopClientId()
                        jumpType = "im"
                    } else if (shareCardMessage.sourceNum == 1) {
                        if (TextUtils.isEmpty(IMShareRoute.mXSCGoodsDetailActivityFullName) ||
                            !AppUtils.isAppInstalled(XYGlobalVariables.share().obtainXscPackageName())
                        ) {
                            clientId =
                                XYGlobalVariables.share().obtainRedShopClientId()
                        } else {
                            // Launching the other app does not end the tap; the ticket request
                            // below still runs afterwards.
                            IMShareRoute.share2OtherAppActivity(
                                activity, shareCardMessage.outerUrl,
                                XYGlobalVariables.share().obtainXscPackageName(),
                                IMShareRoute.mXSCGoodsDetailActivityFullName
                            )
                            jumpType = "im"
                        }
                    } else {
                        if (shareCardMessage.sourceNum == 3) {
                            if (TextUtils.isEmpty(IMShareRoute.mXYQDetailActivityFullName) ||
                                !AppUtils.isAppInstalled(
                                    XYGlobalVariables.share().obtainXyqPackageName()
                                )
                            ) {
                                clientId =
                                    XYGlobalVariables.share().obtainRedShopClientId()
                            } else {
                                IMShareRoute.share2OtherAppActivity(
                                    activity, shareCardMessage.outerUrl,
                                    XYGlobalVariables.share().obtainXyqPackageName(),
                                    IMShareRoute.mXYQDetailActivityFullName
                                )
                            }
                        }
                        jumpType = "im"
                    }
                    // jumpType, the fixed "11" and the company id build the ticket params. They
                    // are sent together with the chosen client id under bClientId.
                    val imTicketParams = ApiParamsCreator.obtainImTicketParams(
                        jumpType, "11",
                        XYGlobalVariables.share().obtainUserInfo().companyId, null, null
                    )
                    val data = HashMap<String, Any>()
                    data["bClientId"] = clientId
                    data["data"] = imTicketParams
                    ImCreator.createFreeTicket(data, object : ImCreator.ImCreatorListener {
                        // As in the conference branch, a failed ticket is only logged.
                        override fun error(errorMsg: String?) {
                            LogUtils.d("获取ticket失败 errorMsg = $errorMsg")
                        }

                        // The clientId read here is the value settled above, since nothing changes
                        // it after the request is made.
                        override fun success(ticket: String?) {
                            val h5JumpBean = H5JumpBean()
                            h5JumpBean.clientId = clientId
                            h5JumpBean.channel = XYGlobalVariables.share().obtainUserInfo().channel
                            h5JumpBean.ticket = ticket
                            h5JumpBean.title = shareCardMessage.title
                            h5JumpBean.url = shareCardMessage.outerUrl
                            h5JumpBean.style = 1
                            XYBusinessRouteManager.getInstance().go2ExternalBusiness(
                                ActivityUtils.getTopActivity(), h5JumpBean,
                                XYBusinessRouteManager.obtainRouteWebviewClazz()
                            )
                        }
                    })
                } else {
                    // With no business client, no ticket is fetched. The bean carries sourceNum
                    // and linkShareType 1 instead of a client id and ticket.
                    val h5JumpBean = H5JumpBean()
                    h5JumpBean.channel = XYGlobalVariables.share().obtainUserInfo().channel
                    h5JumpBean.sourceNum = shareCardMessage.sourceNum
                    h5JumpBean.title = shareCardMessage.title
                    h5JumpBean.url = shareCardMessage.outerUrl
                    h5JumpBean.style = 1
                    h5JumpBean.linkShareType = 1

                    XYBusinessRouteManager.getInstance().go2ExternalBusiness(
                        ActivityUtils.getTopActivity(), h5JumpBean,
                        XYBusinessRouteManager.obtainRouteWebviewClazz()
                    )
                }
            }
        }
        // Every path that reaches here reports the click as handled.
        return true
    }

    /**
     * 查找已读按钮
     * @param itemView
     * @return
     */
    private fun findAckView(itemView: View): QMUIRoundButton {
        // Searches the given view first, then recurses into each parent until a view with
        // R.id.tv_ack is found. The ack button can therefore sit outside the bubble view passed
        // in.
        var findViewById = itemView.findViewById<QMUIRoundButton>(R.id.tv_ack)
        if (findViewById == null) {
            findViewById = findAckView(itemView.parent as View)
        }
        return findViewById
    }


    /**
     * 获取业务对应的clientId，未匹配的消息类型返回空字符串
     * @param messageType 消息类型 用于区分业务  业务clientId不同
     * @return 业务对应的clientId
     */
    private fun getBusinessClientId(messageType: Int): String {
        // Maps msgType codes to a client id source held in XYGlobalVariables, with several codes
        // sharing one source. For example, 730, 77 and 7102 all return the red-shop id. Any
        // unlisted code returns an empty string, which onBubbleClick treats as having no business
        // client.
        return when (messageType) {
            71,
            72,
            74,
            710,
            715,
            725,
            734,
            -> XYGlobalVariables.share().obtainClientId()
            76,
            -> XYGlobalVariables.share().newBusinessTravelClientId
            717,
            -> XYGlobalVariables.share().obtainXjsClientId()
            730,
            -> XYGlobalVariables.share().obtainRedShopClientId()
            7101,
            -> XYGlobalVariables.share().obtainRedElectronicClientId()
            77,
            7102,
            -> XYGlobalVariables.share().obtainRedShopClientId()
            else -> ""
        }
    }

    override fun onResendClick(message: XYIMMessage): Boolean {
        // Shows a tip with the literal text "onResendClick" that closes on an outside touch, and
        // returns false.
        val xyTipDialog = QMUITipDialog.Builder(activity).setTipWord("onResendClick").create(true)
        xyTipDialog.setCanceledOnTouchOutside(true);
        xyTipDialog.show();
        return false
    }

    override fun onBubbleLongClick(message: XYIMMessage, itemView: View) {
        // chatMsg is captured by the item listener below and read when a popup item is chosen.
        val chatMsg = message.message
        //long click
        val chatHistoryLongClickAdapter = ChatHistoryLongClickAdapter();
        // The popup starts empty. Its items are added at the end only for plain file messages, and
        // it is shown only then, so other message kinds get no long-press menu.
        val popup = QMUIPopups.recyclerviewPopup(
            itemView.context,
            chatHistoryLongClickAdapter
        )
            .bgColor(Color.parseColor("#D9353739"))
        // Items are matched by display text: "转发" forward, "收藏" collect, "存云盘" save to cloud
        // drive. Every choice dismisses the popup after its action.
        chatHistoryLongClickAdapter.setOnItemClickListener { adapter, view, position ->
            if (adapter.data.get(position) == "转发") {
                select2Transpond(message, popup, view)
            } else if (adapter.data.get(position) == "收藏") {

                //设置会话参数
                val title = (activity as ChatHistoryDetailActivity).titleBarTitle
                var conversationName = ""
                if (!title.isNullOrEmpty()) {
                    if (title.contains("的聊天记录")) {
                        val v = title.indexOf("的聊天记录", 0, false)
                        if (v != -1) {
                            val name = title.substring(0, v)
                            if (!name.contains("群")) {
                                if (name.contains("和")) {
                                    val strings = name.split("和")
                                    for (user in strings) {
                                        if (XYGlobalVariables.share().obtainUserInfo().userName != user) {
                                            conversationName = user
                                        }
                                    }
                                }
                            } else {
                                conversationName = name
                            }
                        }
                    }
                }
                // The collect call gets a fresh conversation with scene 1 and the parsed name; no
                // other conversation fields are set here.
                val conversation = XYConversation();
                conversation.scene = 1
                conversation.toName = conversationName;
                // 需要调用收藏消息功能的逻辑，此处调用
                (activity as ChatHistoryDetailActivity).xyCollectViewModel
                    .msgCollect(message, conversation);
            } else if (adapter.data.get(position) == "存云盘") {
                // Only file payloads are saved. The name, remote name, size and url are handed to
                // XYSaveCloudManager.
                if (chatMsg.xyMessage is XYFileMessage) {
                    val xyFileMessage = chatMsg.xyMessage as XYFileMessage
                    XYSaveCloudManager.getInstance().saveFileCloud(
                        xyFileMessage.filename,
                        xyFileMessage.fileRemoteName,
                        xyFileMessage.filesize,
                        xyFileMessage.url
                    )
                }
            }
            popup.dismiss()
        }
        if (chatMsg.xyMessage is XYFileMessage) {
            // Only FileMessageType gets the menu, so video payloads, which are also XYFileMessage,
            // get none.
            if (chatMsg.msgType == XYMessageType.FileMessageType) {
                //文件消息
                chatHistoryLongClickAdapter.addData("转发")
                chatHistoryLongClickAdapter.addData("收藏")
                chatHistoryLongClickAdapter.addData("存云盘")
                popup.show(itemView)
            }
        }
    }

    override fun onUserAvatarClick(toId: String) {
        // Passes the id as the "toId" extra and starts the screen through ActivityUtils rather
        // than through the listener's activity.
        val intent = Intent(activity, UserInfoActivity::class.java)
        intent.putExtra("toId", toId)
        ActivityUtils.startActivity(intent)
    }

    override fun onUserAvatarLongClick(message: XYIMMessage) {
    }

    /**
     * 消息发送中，点击事件
     */
    override fun onMessageInProgress(message: XYIMMessage) {
        // Like onResendClick, this shows a tip containing the literal callback name.
        val xyTipDialog = QMUITipDialog.Builder(activity).setTipWord("onMessageInProgress").create(true)
        xyTipDialog.setCanceledOnTouchOutside(true);
        xyTipDialog.show();
    }

    /**
     * 音频被点击
     *
     * @param chatMsg
     * @param animateView
     */
    private fun onVoiceBubbleClick(chatMsg: XYChatMessage, animateView: AppCompatImageView, message: XYIMMessage) {
        // Read once so that stop, bind and play all act on the same player instance.
        val voicePlayer = voicePlayer
        val currentPlayingId = voicePlayer.currentPlayingId
        // A non-null currentPlayingId means a clip is active, so it is stopped first. If the
        // tapped message's mid matches, the method ends there, so a second tap on a playing clip
        // stops it.
        if (currentPlayingId != null) {
            voicePlayer.stop()
            if (currentPlayingId == chatMsg.mid) {
                return
            }
            // A different clip starts only after the previous one has stopped. The completion
            // listeners here take no further action.
            voicePlayer.bindDateAndView(animateView, message)
            voicePlayer.play(MediaPlayer.OnCompletionListener {
                val playingId = voicePlayer.currentPlayingId
            });
        } else {
            // Nothing is playing: bind this row's animation view and message, then play.
            voicePlayer.bindDateAndView(animateView, message)
            voicePlayer.play(MediaPlayer.OnCompletionListener {
            }
            )
        }
    }

    private fun onVideoFileBubbleClick(msid: Long, msg: XYFileMessage) {
        val h5VideoBean = XYImVideoEntity()
        // The local copy is used only when localUrl is non-empty and the file still exists.
        // Otherwise the remote url is used; for example, a deleted local file falls back to
        // msg.url.
        h5VideoBean.videoUrl =
            if (TextUtils.isEmpty(msg.localUrl) || !File(msg.localUrl).exists()) msg.url else msg.localUrl
        h5VideoBean.msid = msid
        ImVideoActivity.go2ImVideoActivity(activity, h5VideoBean);
    }

    private fun onFileBubbleClick(chatMsg: XYChatMessage) {
        val xyFileMessage = chatMsg.xyMessage as XYFileMessage
        val url = xyFileMessage.url
        val fileName = xyFileMessage.filename
        val fileSize = xyFileMessage.filesize
        // Sizes below 1,048,576 (1024 × 1024) open the in-app preview. For example, 1,048,575
        // previews, while 1,048,576 goes to the download screen with name, size, url and msid
        // extras.
        if (fileSize / 1024 < 1024) {
            XYImFileDisplayActivity.show(activity, url, fileName, chatMsg.msid);
        } else {
            val intent = Intent(activity, XYFileDownloadActivity::class.java)
            intent.putExtra("FileName", fileName)
            intent.putExtra("fileSize", fileSize)
            intent.putExtra("file_url", url)
            intent.putExtra("MSID", chatMsg.msid)
            ActivityUtils.startActivity(intent)
        }
    }

    private fun onLocationItemClick(chatMsg: XYChatMessage) {
        val locationMessage = chatMsg.xyMessage as XYLocationMessage
        val locationDetails = LocationDetails()
        locationDetails.latitude = locationMessage.latitude
        locationDetails.longitude = locationMessage.longitude
        locationDetails.snippet = locationMessage.snippet
        locationDetails.title = locationMessage.title
        // Tells the detail page to offer the navigation link built below.
        locationDetails.isShowOfficialCarNav = true
        // The scheme is the package name from global state, and title, latitude and longitude are
        // inserted as given. For example, title "Park" at 31.2, 121.4 yields
        // "<scheme>://navi:8080/restroute?cityname=Park&location=31.2,121.4".
        val navStr = String.format(
            "%s://navi:8080/restroute?cityname=%s&location=%s,%s",
            XYGlobalVariables.share().obtainOfficialcarPackeName(),
            locationMessage.title,
            locationMessage.latitude,
            locationMessage.longitude
        )
        locationDetails.androidOfficialNavStr = navStr
        ImLocationDetailActivity.go2DetailLocation(activity, locationDetails)
    }

    override fun onFileUploadCancel(message: XYIMMessage, view: View, position: Int) {
    }

    /**
     * 转发到其他
     */
    private fun select2Transpond(message: XYIMMessage, popup: QMUIPopup, view: View) {
        // Opens the share-type picker with setMaxPersonCount(-1), using the clicked item's
        // context. Everything after the user's choice runs in the callback.
        SelectHelper.getInstance()
            .setCallback(object : SelectHelper.Callback {
                override fun onResult(activity: Activity, groupInfos: List<GroupInfo>, contacts: List<Contact>) {
                    // The results are copied into new ArrayLists because the dialog builder and
                    // sendTranspondMessage take ArrayList.
                    val contacts1 = ArrayList(contacts);
                    val groupInfos = ArrayList(groupInfos);
                    val messages: ArrayList<XYIMMessage> = ArrayList<XYIMMessage>();
                    messages.add(message)
                    // The builder gets a one-element message list and TranspondType.ONE for a
                    // single forwarded message.
                    val builder = ChatTranspondResultDialogBuider(
                        activity,
                        contacts1,
                        groupInfos,
                        messages,
                        ChatTranspondResultDialogBuider.TranspondType.ONE
                    )
                    builder.addAction("取消", object : QMUIDialogAction.ActionListener {
                        override fun onClick(dialog: QMUIDialog?, index: Int) {
                            dialog?.dismiss();
                        }
                    }).addAction(
                        "发送",
                        object : QMUIDialogAction.ActionListener {
                            // Send order: the forward starts, the long-press popup is dismissed,
                            // the picker activity handed to onResult is finished, then the dialog
                            // closes. Here, activity is the callback parameter, not the listener's
                            // host.
                            override fun onClick(dialog: QMUIDialog?, index: Int) {
                                //开始发送消息
                                sendTranspondMessage(contacts1, groupInfos, messages, builder)
                                //关闭长按弹窗
                                popup?.dismiss();
                                activity.finish();
                                dialog?.dismiss();
                            }
                        })


                    // After the dialog shows, the keyboard is raised on leftMsg.
                    // sendTranspondMessage later passes that field's text along with the forwarded
                    // ids.
                    builder.create(R.style.xy_DialogTheme2).show();
                    QMUIKeyboardHelper.showKeyboard(builder.binding.leftMsg, true)
                }

            })
            .setType(SELECT_TYPE.SHARE)
            .setMaxPersonCount(-1)
            .lanuch(view.context)
    }

    fun sendTranspondMessage(
        contacts1: ArrayList<Contact>, groupInfos: ArrayList<GroupInfo>,
        messages: ArrayList<XYIMMessage>, builder: ChatTranspondResultDialogBuider
    ) {
        // Contacts are emitted on the computation scheduler. Because observeOn comes first, map,
        // collect and the final consumer run on the main thread.
        Observable.fromIterable(contacts1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.computation())
            .map(object : Function<Contact, SingleInfo> {
                // Each contact becomes a single-chat target with scene 1, copying its id, avatar
                // and name.
                override fun apply(contact: Contact): SingleInfo {
                    val singleInfo = SingleInfo()
                    singleInfo.toId = contact.contactId
                    singleInfo.scene = 1
                    singleInfo.toHeadPic = contact.avatar
                    singleInfo.toName = contact.name
                    return singleInfo
                }
            })
            .collect(object : Callable<ArrayList<SingleInfo>> {
                override fun call(): ArrayList<SingleInfo> {
                    return ArrayList()
                }
            }, object : BiConsumer<ArrayList<SingleInfo>, SingleInfo> {
                override fun accept(infos: ArrayList<SingleInfo>, info: SingleInfo) {
                    infos.add(info)
                }
            })
            .subscribe(object : BiConsumer<ArrayList<SingleInfo>?, Throwable?> {
                // The BiConsumer receives either the list or an error. Message msids are converted
                // to strings and sent together with the contact targets, the groups and the
                // leftMsg text.
                override fun accept(infos: ArrayList<SingleInfo>?, error: Throwable?) {
                    val list: ArrayList<String> = ArrayList()
                    for (message in messages) {
                        list.add(message.message.msid.toString())
                    }
                    XYIMTranspondManager.getInstance().sendTranspondMsg(
                        list,
                        infos,
                        groupInfos, builder.binding?.leftMsg?.getText().toString(), 1, null, null
                    )
                }

            })
    }
}
