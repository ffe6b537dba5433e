/*
 * Runs the chat screen for one conversation: a one-to-one chat, a group chat or the file helper,
 * chosen from the XYConversation passed in the intent. The base activity's hooks are used in
 * order: getLayoutView reads the conversation and inflates the binding, initView builds the
 * adapter, panels and result launchers, initEvents wires input and subscriptions, and processLogic
 * loads the first page and builds the panel helper. Pages of history are prepended at the top by
 * the paging callbacks, while live messages from XYMessageViewModel are appended at the bottom.
 * Sending and transfers go through the XYIM manager singletons. The input text, the @ list and the
 * cursor are saved as a draft in MMKV on destroy and restored on the next open.
 */
package com.telneria.xinyou.uikit.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BusPluginRegistry
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.interfaces.PanelHeightMeasurerBuilder
import com.google.gson.reflect.TypeToken
import com.platform.h5.pulgin.cameralibrary.camera.CameraUtils
import com.platform.h5.pulgin.cameralibrary.config.MediaPickerConfig
import com.platform.h5.pulgin.entity.FileUploadItem
import com.platform.http.code.entity.User
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.tbruyelle.rxpermissions2.RxPermissions
import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.databinding.XyChatComponent2Binding
import com.telneria.xinyou.uikit.databinding.XyChatRightBinding
import com.telneria.xinyou.uikit.databinding.XyLeftBackWithPreviousPageBinding
import com.telneria.xinyou.uikit.databinding.XyMultipleDelConfirmBottomSheetBinding
import com.telneria.xinyou.uikit.databinding.XyPanelAddLayoutBinding
import com.telneria.xinyou.uikit.databinding.XyPanelEmotionLayoutBinding
import com.telneria.xinyou.uikit.databinding.XyPopDialogPhoneCallBinding
import com.telneria.xinyou.uikit.databinding.XyTranspondConfirmBinding
import com.telneria.xinyou.uikit.ui.im.adapter.MessageAdapter
import com.telneria.xinyou.uikit.ui.im.bean.RedSendParams
import com.telneria.xinyou.uikit.ui.im.interfaces.MessageListItemClickListener
import com.telneria.xinyou.uikit.ui.im.interfaces.MyExtendMenuItemClickListener
import com.telneria.xinyou.uikit.ui.im.jielong.JieLongActivity
import com.telneria.xinyou.uikit.ui.im.jielong.JieLongType
import com.telneria.xinyou.uikit.ui.im.listener.MessageItemClickHistoryDispathListener
import com.telneria.xinyou.uikit.ui.im.manager.QuickChatPopManager
import com.telneria.xinyou.uikit.ui.im.map.ImShareLocationActivity
import com.telneria.xinyou.uikit.ui.im.postsign.PostSignActivity
import com.telneria.xinyou.uikit.ui.im.redpacket.base.CommonResponse
import com.telneria.xinyou.uikit.ui.im.redpacket.bean.RedSendViewModel
import com.telneria.xinyou.uikit.ui.im.redpacket.redSend.RedSendActivity
import com.telneria.xinyou.uikit.ui.im.redpacket.route.RedH5Route
import com.telneria.xinyou.uikit.ui.im.rtc.XYRtcManager
import com.telneria.xinyou.uikit.ui.im.select.SELECT_TYPE
import com.telneria.xinyou.uikit.ui.im.select.SelectHelper
import com.telneria.xinyou.uikit.ui.im.select.SelectMemberActivity
import com.telneria.xinyou.uikit.ui.im.transfer.XYTransferActivity
import com.telneria.xinyou.uikit.ui.im.transfer.bean.TransferParam
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYCollectViewModel
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYContactsViewModel
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYMessageViewModel
import com.telneria.xinyou.uikit.ui.im.voice.VoiceRecorderView
import com.telneria.xinyou.uikit.ui.im.widget.FuncItem
import com.telneria.xinyou.uikit.ui.im.widget.FuncPagerView
import com.telneria.xinyou.uikit.ui.im.widget.dialog.ChatTranspondResultDialogBuider
import com.telneria.xinyou.uikit.ui.im.widget.dialog.LoadingDialog
import com.telneria.xinyou.uikit.ui.rn.RnGroup.RnGroupPreloadReactActivity
import com.telneria.xinyou.uikit.ui.rn.RnNoticeList.RnNoticeListPreloadReactActivity
import com.telneria.xinyou.uikit.ui.rn.RnPeople.RnPeoplePreloadReactActivity
import com.telneria.xinyoulib.BusConfig
import com.telneria.xinyoulib.api.response.OnResponseCallback
import com.telneria.xinyoulib.api.response.exception.ApiException
import com.telneria.xinyoulib.chat.bean.XYLocationMessage
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager
import com.telneria.xinyoulib.chat.manager.XYIMGroupManager
import com.telneria.xinyoulib.chat.manager.XYIMMessageManager
import com.telneria.xinyoulib.chat.manager.XYIMTranspondManager
import com.telneria.xinyoulib.common.XYGlobalVariables
import com.telneria.xinyoulib.common.bean.Contact
import com.telneria.xinyoulib.common.bean.GroupAnnouncementNoticeTips
import com.telneria.xinyoulib.common.bean.GroupInfo
import com.telneria.xinyoulib.common.bean.SingleInfo
import com.telneria.xinyoulib.common.bean.UserPitchAccountVerifyData
import com.telneria.xinyoulib.common.utils.MmkvUtil
import com.telneria.xinyoulib.db.entity.XYConversation
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage
import com.tencent.bugly.crashreport.CrashReport
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Collections
import java.util.concurrent.Callable
import kotlin.comparisons.compareValues

/**
 * Suffix appended to the per-conversation draft key to store the @ contacts as JSON.
 */
const val DRAFT_AT_USERS = "draft_atusers"

/**
 * Suffix appended to the per-conversation draft key to store the cursor position as a string.
 */
const val DRAFT_SELECT_CURSOR = "draft_select_cursor"

/**
 * 聊天页面：单聊、群聊、文件传输助手
 */
class ChatActivity : BaseActivity() {
    lateinit var binding: XyChatComponent2Binding
    lateinit var xyConversation: XYConversation
    lateinit var messageAdapter: MessageAdapter
    lateinit var viewModel: XYMessageViewModel
    lateinit var collectModel: XYCollectViewModel
    private lateinit var contactsViewModel: XYContactsViewModel
    /**
     * Null until processLogic builds it, so every call goes through the safe call operator.
     */
    var mHelper: PanelSwitchHelper? = null
    /**
     * One-based page counter passed to the history queries; the paging callbacks advance or jump
     * it after each load.
     */
    var mPageIndex = 1
    /**
     * Set by AtResultCallback and recomputed by SendClickListener from the outgoing text.
     */
    var atAll = false
    /**
     * Contacts picked through @ since the last send. The same list object is handed to the emoji
     * panel and the edit text, and SendClickListener clears it after each send.
     */
    var atUsers: MutableList<Contact> = ArrayList()
    /**
     * Index just after the typed '@', recorded by the text watcher so AtResultCallback knows where
     * to insert names.
     */
    var currentSelectCursorPosition = 0
    /**
     * Pixel gap written by AfficheResponseCallback when the announcement bar is shown.
     */
    var bottomUnFillHeight = 0
    private lateinit var atLauncher: ActivityResultLauncher<Intent>
    private lateinit var pickPicLauncher: ActivityResultLauncher<String>

    companion object {
        // Messages per history page. PageListDataCallback uses the literal 20 in its page
        // arithmetic, so the two must change together.
        private const val PAGE_SIZE = 20
        // Request code that onActivityResult matches to read the "CAMERA_PATH" list of captured
        // files.
        private const val CAMERA_REQUEST_CODE = 101

        @JvmStatic
        fun go2Activity(context: Context, conversation: XYConversation) {
            // A target msid of 0 means no message to jump to, and processLogic treats it that way.
            go2Activity(context, conversation, 0L)
        }

        /**
         * msid 不为 0 时打开会话并定位到该条消息
         */
        @JvmStatic
        fun go2Activity(context: Context, conversation: XYConversation, msid: Long) {
            // The "conversation" and "msid" extra keys must match the reads in getLayoutView and
            // processLogic.
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("conversation", conversation)
            intent.putExtra("msid", msid)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun getLayoutView(): View {
        // Runs before initView, so xyConversation is set before anything else reads it. The
        // non-null assertion throws if the extra is missing.
        xyConversation = intent.getParcelableExtra("conversation")!!
        binding = XyChatComponent2Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        viewModel = ViewModelProvider(this).get(XYMessageViewModel::class.java)
        collectModel = ViewModelProvider(this).get(XYCollectViewModel::class.java)
        contactsViewModel = ViewModelProvider(this).get(XYContactsViewModel::class.java)
        // Both launchers are registered here, during creation, so the text watcher and the attach
        // panel can launch them later.
        atLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AtResultCallback(this))
        // GetMultipleContents delivers a list of content URIs. Any URI that cannot be turned into
        // a file is dropped, and nothing is sent when none remain.
        pickPicLauncher = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
            val paths = uris.mapNotNull { UriUtils.uri2File(it)?.absolutePath }
            if (paths.isNotEmpty()) XYIMMessageManager.getInstance().sendBatchImgOrVideo2LocalDbAndOss(paths, xyConversation)
        }

        binding.topBar.centerTextView.text = xyConversation.conversationName
        val left = XyLeftBackWithPreviousPageBinding.bind(binding.topBar.leftCustomView)
        left.btnBack.setOnClickListener { finish() }
        val right = XyChatRightBinding.bind(binding.topBar.rightCustomView)
        // The file helper has no call button, since the call sheet applies only to chats and
        // groups.
        right.btnChatVoice.visibility = if (xyConversation.isFileHelper) View.GONE else View.VISIBLE
        right.btnChatVoice.setOnClickListener { showPhoneCallSheet() }
        right.btnChatMore.setOnClickListener { openSetting() }

        messageAdapter = MessageAdapter(this)
        val clickListener = MessageItemClickHistoryDispathListener(messageAdapter, this)
        // 点击与历史页相同；长按弹出聊天页的快捷菜单
        messageAdapter.chatItemClickListener = object : MessageListItemClickListener by clickListener {
            override fun onBubbleLongClick(message: XYIMMessage, view: View) {
                QuickChatPopManager.getQuickActionWithType(this@ChatActivity, message).show(view)
            }
        }
        binding.recyclerView.bindActivity(this)
        binding.recyclerView.adapter = messageAdapter
        // Up-fetch fires loadPage when the list is scrolled to the top. The paging callbacks reset
        // isUpFetching, and turn up-fetch off when a page comes back empty.
        messageAdapter.upFetchModule.isUpFetchEnable = true
        messageAdapter.upFetchModule.setOnUpFetchListener { loadPage() }

        val add = XyPanelAddLayoutBinding.inflate(LayoutInflater.from(this), binding.panelAddition, true)
        add.funcPagerView.setFuncItemClickListener(ChatExtendMenuClickListener(this))
        // Pairs each description with the image at the same index, so ChatConfig.funcImageList
        // must be at least as long as descStrs.
        val items = ChatConfig.descStrs.indices.map { FuncItem(ChatConfig.descStrs[it], ChatConfig.funcImageList[it]) }.toMutableList()
        // The file-helper check comes first, so a file-helper conversation gets that panel
        // whatever its other flags say.
        val mode = when {
            xyConversation.isFileHelper -> FuncPagerView.PanelMode.FILE_HELPER
            xyConversation.isC2CConversation -> FuncPagerView.PanelMode.C2C
            else -> FuncPagerView.PanelMode.C2G
        }
        add.funcPagerView.buildGridViews(add.pageIndicator, items, mode)
        val emotion = XyPanelEmotionLayoutBinding.inflate(LayoutInflater.from(this), binding.panelEmotion, true)
        // The emoji grid writes into the same edit text and atUsers list that the send path reads.
        emotion.rvEmoj.bindInputText(binding.editText, atUsers)
        emotion.rvEmoj.bindEmojDelView(emotion.emojDel)
        emotion.bottomTabHost.bindEmojRecyclerView(emotion.rvEmoj)
    }

    override fun initEvents() {
        binding.send.setOnClickListener(SendClickListener(this))
        binding.voiceTalk.setOnTouchListener(VoiceTouchListener(this))
        binding.btnModeVoice.setOnClickListener {
            // Toggles between the hold-to-talk button and the text input. Entering voice mode
            // collapses any open panel, and leaving it brings the keyboard back.
            val toVoice = binding.voiceTalk.visibility != View.VISIBLE
            binding.voiceTalk.visibility = if (toVoice) View.VISIBLE else View.GONE
            binding.llInputArea.visibility = if (toVoice) View.GONE else View.VISIBLE
            if (toVoice) mHelper?.resetState() else mHelper?.toKeyboardState(true)
        }
        binding.replyIndicatorClose.setOnClickListener { binding.replayTips.visibility = View.GONE }
        binding.unreadBar.setOnClickListener {
            binding.unreadBar.visibility = View.GONE
            binding.recyclerView.scrollToPosition(0)
        }
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 群聊中输入 @ 时选择要 @ 的群成员
                if (count == 1 && s != null && s[start] == '@' && xyConversation.isC2GroupConversation) {
                    currentSelectCursorPosition = start + 1
                    val intent = Intent(this@ChatActivity, SelectMemberActivity::class.java)
                    intent.putExtra("CONVERSATION_ID", xyConversation.toId)
                    intent.putExtra("TYPE", SELECT_TYPE.AT)
                    intent.putExtra("MAX_COUNT", -1)
                    atLauncher.launch(intent)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                val empty = s.isNullOrEmpty()
                // The send button and the attach button take turns: empty input shows attach, and
                // any text shows send.
                binding.send.visibility = if (empty) View.GONE else View.VISIBLE
                binding.addBtn.visibility = if (empty) View.VISIBLE else View.GONE
            }
        })
        binding.transpondBottomTab.root.setOnClickListener(BottomTranspondClickListener)
        binding.transpondBottomTab.actionTranspond.setOnClickListener { showTranspondSheet() }
        binding.transpondBottomTab.actionBatchDel.setOnClickListener { showBatchDelSheet() }
        // New messages are merged by onNewMessages, which also replaces local pending copies.
        viewModel.onRecvNewMessageLiveData().observe(this) { onNewMessages(it) }
        viewModel.onRecvReplaceMessageLiveData().observe(this) { list ->
            for (msg in list) {
                val index = messageAdapter.data.indexOf(msg)
                if (index >= 0) messageAdapter.setData(index, msg)
            }
        }
        contactsViewModel.userLiveData.observe(this, CallPhoneObserver)
        // The bus is registered by method name string, so renaming onResendMessage, onReEdit or
        // onMultipleMode without changing these strings stops those events from arriving.
        BusPluginRegistry.registerBus(ChatActivity::class.java, "onResendMessage", BusConfig.EVENT_MSG_RESEND, false, BusUtils.ThreadMode.MAIN)
        BusPluginRegistry.registerBus(ChatActivity::class.java, "onReEdit", BusConfig.EVENT_EDIT, false, BusUtils.ThreadMode.MAIN)
        BusPluginRegistry.registerBus(ChatActivity::class.java, "onMultipleMode", BusConfig.EVENT_MULTIPLE_OPEN, false, BusUtils.ThreadMode.MAIN)
        // Paired with BusUtils.unregister in releaseOnDestroy.
        BusUtils.register(this)
    }

    override fun processLogic() {
        // Two panels are configured: the attach panel, triggered by addBtn at 280 dp, and the
        // emoji panel, triggered by emotionBtn at 350 dp.
        mHelper = PanelSwitchHelper.Builder(this)
            .addPanelHeightMeasurer(PanelHeightConfigurer(this))
            .addPanelHeightMeasurer(EmotionPanelHeightConfigurer(this))
            .build()
        // Matched by sendCloseConversationSignal in releaseOnDestroy.
        XYIMConversationManager.getInstance().sendOpenConversationSignal(xyConversation)
        // Restoring the draft changes the edit text, which runs afterTextChanged and shows the
        // send button for a non-empty draft.
        restoreDraft()
        // Only group conversations query announcement and sign-in tips.
        if (xyConversation.isC2GroupConversation) {
            XYIMGroupManager.getInstance().getShowGroupNoticeTips(xyConversation.toId, AfficheResponseCallback(this))
        }
        val msid = intent.getLongExtra("msid", 0L)
        if (msid != 0L) {
            // The page number that holds the target msid becomes the starting page, and
            // MsidPageListCallback advances it after the page is shown.
            mPageIndex = viewModel.obtainPageNumWhichTargetMsid(msid, PAGE_SIZE, xyConversation)
            viewModel.obtainAsynConversationMsgDatas2Msid(msid, PAGE_SIZE, xyConversation, MsidPageListCallback(this, msid), null)
        } else {
            // The banner appears only when the unread count exceeds one page. For example, 35
            // unread shows "35条新消息", while 20 or fewer shows nothing.
            if (xyConversation.unreadCount != null && xyConversation.unreadCount > PAGE_SIZE) {
                binding.unreadBarTips.text = "${xyConversation.unreadCount}条新消息"
                binding.unreadBar.visibility = View.VISIBLE
            }
            loadPage()
        }
    }

    private fun loadPage() {
        // The file helper has its own list query keyed by toId. Every other conversation goes
        // through the generic query, and both use the current mPageIndex.
        if (xyConversation.isFileHelper) {
            viewModel.obtainFileHelperConversationMsgList(mPageIndex, PAGE_SIZE, xyConversation.toId, FileHelperMsgListCallback(this), null)
        } else {
            viewModel.obtainAsynConversationMsgDatas(mPageIndex, PAGE_SIZE, xyConversation, PageListDataCallback(this), null)
        }
    }

    private fun onNewMessages(list: List<XYIMMessage>) {
        // A LinkedHashSet drops duplicates within one batch by the message's equals and keeps
        // arrival order until the sort.
        val fresh = LinkedHashSet<XYIMMessage>()
        for (msg in list) {
            // 服务器回执与发送中的消息同 mid、带服务器的 msid：替换那一条
            val sent = messageAdapter.data.indexOfFirst { msg.message.mid != null && it.message.mid == msg.message.mid }
            // Messages already present by equals are skipped, so re-delivery does not duplicate
            // rows.
            if (sent >= 0) messageAdapter.setData(sent, msg) else if (!messageAdapter.data.contains(msg)) fresh.add(msg)
        }
        if (fresh.isEmpty()) return
        // Measured before adding, so the list follows new messages only if the user was already at
        // the bottom.
        val needScroll = binding.recyclerView.needScrollBottom()
        // New items are appended at the end in ascending createTime order.
        messageAdapter.addData(fresh.sortedWith(IncrementalConversationMsgComparator()))
        // Read receipts are requested only in one-to-one chats, and only for the newly added
        // messages.
        if (xyConversation.isC2CConversation) viewModel.obtainSingleReadMsg(ArrayList(fresh))
        if (needScroll) scrollToBottom(true)
    }

    fun scrollToBottom(smooth: Boolean) {
        // An empty adapter returns early, which also avoids scrolling to position -1.
        if (messageAdapter.itemCount == 0) return
        // The smooth path uses the recycler view's own scrollBottom, and the instant path jumps to
        // the last index.
        if (smooth) binding.recyclerView.scrollBottom() else binding.recyclerView.scrollToPosition(messageAdapter.itemCount - 1)
    }

    fun resetPanel() {
        mHelper?.resetState()
    }

    fun sendTextmsg(text: String) {
        XYIMMessageManager.getInstance().sendTextMessage(xyConversation, text)
    }

    fun sendAtMsg(text: String, contacts: List<Contact>, all: Boolean) {
        XYIMMessageManager.getInstance().sendAtMessage(xyConversation, text, all, contacts)
    }

    fun sendReplyMessage(text: String, message: XYIMMessage) {
        // A reply carries the activity's current atAll flag and atUsers list along with the quoted
        // message.
        XYIMMessageManager.getInstance().sendReplyChatMessage(xyConversation, text, message, atAll, atUsers)
    }

    fun sendVoiceMsg(file: File, length: Int) {
        XYIMMessageManager.getInstance().sendVoiceMessage(file.absolutePath, length, xyConversation)
    }

    fun uploadFiles(files: List<FileUploadItem>) {
        // Only the file paths are passed on, and each selected file becomes one message.
        XYIMMessageManager.getInstance().sendBatchFile(files.map { it.filePath }, xyConversation)
    }

    fun takeVideoPhoto() {
        val config = MediaPickerConfig()
        // Caps recorded video at 30,000 ms, which is 30 seconds.
        config.setMaxVideoLength(30 * 1000)
        CameraUtils.startCamera(this, config, TakeVideoPhotoPermissionCallback())
    }

    fun selectPicFromLocal() {
        pickPicLauncher.launch("image/*")
    }

    fun go2ShareLocation() {
        ImShareLocationActivity.go2ShareLocation(this)
    }

    fun sendRedPacket() {
        // The sender's id and name come from the logged-in user, and the target, name and scene
        // come from this conversation.
        val params = RedSendParams()
        val user = XYGlobalVariables.share().obtainUserInfo()
        params.fid = user.userId
        params.fname = user.userName
        params.toId = xyConversation.toId
        params.toName = xyConversation.conversationName
        params.scene = xyConversation.scene
        val intent = Intent(this, RedSendActivity::class.java)
        intent.putExtra(RedSendActivity.RedSendH5Parameter, params)
        startActivity(intent)
    }

    fun transfer() {
        // Carries the chat partner's id, name and avatar to the transfer screen.
        val param = TransferParam()
        param.toId = xyConversation.toId
        param.toName = xyConversation.conversationName
        param.toHead = xyConversation.conversationAvatar
        val intent = Intent(this, XYTransferActivity::class.java)
        intent.putExtra("TransferParams", param)
        startActivity(intent)
    }

    fun openVoiceCall() {
        XYRtcManager.getInstance().openVoiceCall(this, xyConversation)
    }

    fun openVideoCall() {
        XYRtcManager.getInstance().openVideoCall(this, xyConversation)
    }

    /**
     * 拨打对方电话：先查用户信息，由 CallPhoneObserver 拨号
     */
    fun callPhone() {
        contactsViewModel.findContactWithToId(xyConversation.toId)
    }

    private fun showPhoneCallSheet() {
        val sheet = QMUIBottomSheet(this)
        val call = XyPopDialogPhoneCallBinding.inflate(layoutInflater)
        // A group shows only the multi-party conference entry. A one-to-one chat shows phone,
        // voice and video. Each divider line copies the visibility of its entry.
        val group = xyConversation.isC2GroupConversation
        call.xyPhoneCall.visibility = if (group) View.GONE else View.VISIBLE
        call.xyVoiceCall.visibility = if (group) View.GONE else View.VISIBLE
        call.xyVoiceCallLine.visibility = call.xyVoiceCall.visibility
        call.xyVideoCall.visibility = if (group) View.GONE else View.VISIBLE
        call.xyVideoCallLine.visibility = call.xyVideoCall.visibility
        call.xyMultipartConference.visibility = if (group) View.VISIBLE else View.GONE
        call.xyMultipartConferenceLine.visibility = call.xyMultipartConference.visibility
        // The phone entry checks CALL_PHONE before dialing through callPhone and
        // CallPhoneObserver.
        call.xyPhoneCall.setOnClickListener(PhoneCallPermissionClickListener(this, sheet))
        call.xyVoiceCall.setOnClickListener { sheet.dismiss(); openVoiceCall() }
        call.xyVideoCall.setOnClickListener { sheet.dismiss(); openVideoCall() }
        call.xyMultipartConference.setOnClickListener(PhoneCallInviteClickListener(this, sheet))
        call.btnCancel.setOnClickListener(PhoneCallDismissClickListener(sheet))
        sheet.addContentView(call.root)
        sheet.show()
    }

    private fun openSetting() {
        // Both settings screens receive the environment, token and current user. A group gets its
        // id and name, and a person gets toId, sid and the top and disturb flags.
        val user = XYGlobalVariables.share().obtainUserInfo()
        val intent = Intent()
        if (xyConversation.isC2GroupConversation) {
            intent.setClass(this, RnGroupPreloadReactActivity::class.java)
            intent.putExtra("groupId", xyConversation.toId)
            intent.putExtra("groupName", xyConversation.conversationName)
        } else {
            intent.setClass(this, RnPeoplePreloadReactActivity::class.java)
            intent.putExtra("toId", xyConversation.toId)
            intent.putExtra("sid", xyConversation.sid)
            // A null top or disturb flag is passed as 0.
            intent.putExtra("top", xyConversation.top ?: 0)
            intent.putExtra("disturb", xyConversation.disturb ?: 0)
        }
        intent.putExtra("env", XYGlobalVariables.share().obtainEnvironment())
        intent.putExtra("token", XYGlobalVariables.share().obtainAccessToken())
        intent.putExtra("userId", user.userId)
        intent.putExtra("userName", user.userName)
        startActivity(intent)
    }

    private fun showTranspondSheet() {
        // Returns without showing a sheet when nothing is checked.
        if (messageAdapter.checkedList.isEmpty()) return
        val sheet = QMUIBottomSheet(this)
        val confirm = XyTranspondConfirmBinding.inflate(layoutInflater)
        confirm.transpondOneByOne.setOnClickListener(TranspondOneByOneClickListener(this, sheet))
        confirm.transpondMergeAll.setOnClickListener(TranspondMergeClickListener(this, sheet))
        confirm.cancel.setOnClickListener(TranspondDismissClickListener(sheet))
        sheet.addContentView(confirm.root)
        sheet.show()
    }

    private fun showBatchDelSheet() {
        // The checked list is read once here, and the delete action reads this same reference
        // later.
        val checked = messageAdapter.checkedList
        if (checked.isEmpty()) return
        val sheet = QMUIBottomSheet(this)
        val del = XyMultipleDelConfirmBottomSheetBinding.inflate(layoutInflater)
        del.cancel.setOnClickListener(DismissSheetClickListener(sheet))
        del.del.setOnClickListener {
            sheet.dismiss()
            // Works on a copy, so the removal loop iterates a fixed list while the adapter drops
            // items.
            val list = ArrayList(checked)
            // Deletion is requested with no callback, and the rows are removed from the adapter
            // immediately, without waiting for the result.
            XYIMMessageManager.getInstance().deleteMessage(xyConversation.toId, list, null)
            list.forEach { messageAdapter.remove(it) }
            // Leaves multi-select mode and redraws all rows so the checkboxes disappear.
            messageAdapter.goForSelectItemListMode(false)
            messageAdapter.notifyDataSetChanged()
        }
        sheet.addContentView(del.root)
        sheet.show()
    }

    /**
     * 选择转发对象后确认并转发：ONE 为长按的单条，ONE_BY_ONE、MERGE 为多选的消息
     */
    fun goToSelectPerson(type: ChatTranspondResultDialogBuider.TranspondType, position: Int) {
        // Captures the checked messages now, before the picker opens, so later changes to the
        // checks do not affect what is forwarded.
        val messages = ArrayList(messageAdapter.data.filter { it.isChecked })
        SelectHelper.getInstance()
            .setType(SELECT_TYPE.SHARE)
            .setMaxPersonCount(-1)
            .setCallback { activity, groups, contacts ->
                val contactList = ArrayList(contacts ?: emptyList())
                val groupList = ArrayList(groups ?: emptyList())
                val builder = ChatTranspondResultDialogBuider(activity, contactList, groupList, messages, type)
                builder.addAction("取消", DismissDialogActionListener)
                    .addAction("发送", QMUIDialogAction.ActionListener { dialog: QMUIDialog, _: Int ->
                        sendTranspondMessage(contactList, groupList, messages, type, builder.binding.leftMsg.text.toString())
                        activity.finish()
                        dialog.dismiss()
                        // Multi-select is turned off only if it was on.
                        if (messageAdapter.showMultiSelectionMode()) {
                            messageAdapter.goForSelectItemListMode(false)
                            messageAdapter.notifyDataSetChanged()
                        }
                    })
                builder.create(R.style.xy_DialogTheme2).show()
            }
            .lanuch(this)
    }

    private fun sendTranspondMessage(
        contacts: List<Contact>, groups: List<GroupInfo>, messages: List<XYIMMessage>,
        type: ChatTranspondResultDialogBuider.TranspondType, leaveMsg: String
    ) {
        // Forwarding identifies messages by msid, converted to strings.
        val msids = messages.map { it.message.msid.toString() }
        // Merge mode sends all messages as one record with a title and scene. The other mode
        // passes null for both. The mode value is 2 for merge and 1 otherwise.
        val merge = type == ChatTranspondResultDialogBuider.TranspondType.MERGE
        // Each contact is mapped to a SingleInfo and collected into one list, and that list is
        // then handed to sendTranspondMsg on the main thread. With no contacts, the list is empty
        // but the send call still runs with the groups.
        Observable.fromIterable(contacts)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .map(ContactToSingleInfo)
            .collect(SingleInfoListCallable(ArrayList<SingleInfo>()), SingleInfoCollector)
            .subscribe { infos, _ ->
                XYIMTranspondManager.getInstance().sendTranspondMsg(
                    msids, infos, groups, leaveMsg, if (merge) 2 else 1,
                    if (merge) xyConversation.conversationName + "的聊天记录" else null,
                    if (merge) xyConversation.scene else null
                )
            }
    }

    @BusUtils.Bus(tag = BusConfig.EVENT_MSG_RESEND)
    fun onResendMessage(message: XYIMMessage) {
        // Files, images and videos are re-uploaded through the OSS path. Every other type is
        // resent from its stored message.
        if (message.type == XYIMMessage.Type.FILE || message.type == XYIMMessage.Type.IMAGE || message.type == XYIMMessage.Type.VIDEO) {
            XYIMMessageManager.getInstance().resendFile2Oss(message)
        } else {
            XYIMMessageManager.getInstance().resendMsg(message.message)
        }
    }

    @BusUtils.Bus(tag = BusConfig.EVENT_EDIT)
    fun onReEdit(message: XYIMMessage) {
        // Only messages whose payload is a String can be edited again. Any other payload returns
        // without changing the input.
        val text = message.message.xyMessage as? String ?: return
        binding.editText.setText(text)
        binding.editText.setSelection(binding.editText.length())
        mHelper?.toKeyboardState(true)
    }

    @BusUtils.Bus(tag = BusConfig.EVENT_MULTIPLE_OPEN)
    fun onMultipleMode(show: Boolean?) {
        // A null value is treated as false, which leaves multi-select.
        val multi = show == true
        binding.transpondBottomTab.root.visibility = if (multi) View.VISIBLE else View.GONE
        binding.bottomInputBar.visibility = if (multi) View.GONE else View.VISIBLE
        if (multi) mHelper?.resetState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result intent, for example from a cancelled picker, is ignored for every request
        // code.
        if (data == null) return
        // The picked POI's title, snippet and coordinates become a location message.
        if (requestCode == ImShareLocationActivity.SHARE_LOCATION_REQUEST_CODE) {
            val poi = data.getParcelableExtra<PoiItem>(ImShareLocationActivity.RESULT_DATA) ?: return
            val location = XYLocationMessage()
            location.title = poi.title
            location.snippet = poi.snippet
            location.latitude = poi.latLonPoint.latitude
            location.longitude = poi.latLonPoint.longitude
            XYIMMessageManager.getInstance().sendLocationChatMessage(xyConversation, location)
        } else if (requestCode == CAMERA_REQUEST_CODE) {
            // Camera results arrive as a list of file paths, and nothing is sent for a null or
            // empty list.
            val paths = data.getStringArrayListExtra("CAMERA_PATH")
            if (!paths.isNullOrEmpty()) XYIMMessageManager.getInstance().sendBatchImgOrVideo2LocalDbAndOss(paths, xyConversation)
        }
    }

    /**
     * One draft key per conversation. The @ list and the cursor use the same key with a suffix.
     */
    private fun draftKey() = xyConversation.toId + "草稿"

    private fun restoreDraft() {
        // An empty draft returns before the @ list or the cursor are read.
        val draft = MmkvUtil.getInstance().getString(draftKey(), "")
        if (draft.isNullOrEmpty()) return
        // The stored JSON is parsed through DraftAtUsersTypeToken so the generic
        // ArrayList<Contact> type is kept.
        val users: ArrayList<Contact>? = GsonUtils.fromJson(MmkvUtil.getInstance().getString(draftKey() + DRAFT_AT_USERS, ""), DraftAtUsersTypeToken().type)
        users?.let { atUsers.addAll(it) }
        binding.editText.setupTextWithEmoji(SpannableString(draft), atUsers)
        // A stored cursor that does not parse falls back to the end of the draft. It is then
        // clamped to the current text, so a stored 12 on a 5-character text becomes 5.
        val cursor = MmkvUtil.getInstance().getString(draftKey() + DRAFT_SELECT_CURSOR, "").toIntOrNull() ?: draft.length
        binding.editText.setSelection(cursor.coerceIn(0, binding.editText.length()))
    }

    private fun saveDraft() {
        // All three keys are overwritten on every save, so clearing the input also clears the
        // saved draft.
        val text = binding.editText.text?.toString() ?: ""
        MmkvUtil.getInstance().putString(draftKey(), text)
        // An empty input stores an empty @ list, so stale contacts are not restored with nothing
        // to attach to.
        MmkvUtil.getInstance().putString(draftKey() + DRAFT_AT_USERS, if (text.isEmpty()) "" else GsonUtils.toJson(atUsers))
        // selectionStart is stored as a string to match how restoreDraft reads it back.
        MmkvUtil.getInstance().putString(draftKey() + DRAFT_SELECT_CURSOR, binding.editText.selectionStart.toString())
    }

    override fun onBackPressed() {
        if (messageAdapter.showMultiSelectionMode()) {
            messageAdapter.goForSelectItemListMode(false)
            messageAdapter.notifyDataSetChanged()
            return
        }
        super.onBackPressed()
    }

    override fun releaseOnDestroy() {
        // Unregisters before the binding check, so the bus is released even when creation stopped
        // early.
        BusUtils.unregister(this)
        // If getLayoutView never completed, nothing was set up, and saving the draft or signalling
        // close would touch uninitialized state.
        if (!::binding.isInitialized) return
        // Saves while the edit text still holds the current input, then signals that the
        // conversation is closed.
        saveDraft()
        XYIMConversationManager.getInstance().sendCloseConversationSignal(xyConversation)
    }

    /**
     * 群公告的回调
     */
    class AfficheResponseCallback(private val activity: ChatActivity) : OnResponseCallback<GroupAnnouncementNoticeTips> {
        /**
         * A null response compares unequal to 0 in both checks, so both bars are shown.
         */
        override fun success(t: GroupAnnouncementNoticeTips?) {
            //没有签到、重要公告,隐藏提示条
            if (t?.signReadAfficheId == 0) {
                // Each bar's visibility comes from its own id: 0 hides the bar, and any other
                // value shows it.
                activity.binding.rlSign.visibility = View.GONE
            } else {
                activity.binding.rlSign.visibility = View.VISIBLE
            }
            if (t?.allRemindAfficheId == 0) {
                activity.binding.llAfficheRemind.visibility = View.GONE
            } else {
                activity.binding.llAfficheRemind.visibility = View.VISIBLE
                // Measured in pixels from the current layout positions, as the distance from the
                // announcement bar's bottom to the input bar's top.
                activity.bottomUnFillHeight = (activity.binding.bottomInputBar.top - activity.binding.llAfficheRemind.bottom)
            }
            // The click handlers are attached only to bars that are visible after the checks
            // above.
            if (activity.binding.llAfficheRemind.visibility == View.VISIBLE) {
                //重要公告的点击事件
                activity.binding.llAfficheRemind.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Opens the notice list with the group's id and the user's owner and admin
                        // flags.
                        val intent = Intent(activity, RnNoticeListPreloadReactActivity::class.java)
                        intent.putExtra("env", XYGlobalVariables.share().obtainEnvironment())
                        intent.putExtra("token", XYGlobalVariables.share().obtainAccessToken())
                        intent.putExtra("groupId", activity.xyConversation.toId)
                        intent.putExtra("userName", XYGlobalVariables.share().obtainUserInfo().userName)
                        intent.putExtra("userId", XYGlobalVariables.share().obtainUserInfo().userId)
                        intent.putExtra("isOwner", activity.xyConversation.isOwner)
                        intent.putExtra("isAdmin", activity.xyConversation.isAdmin)
                        ActivityUtils.startActivity(intent)
                    }
                })
            }
            if (activity.binding.rlSign.visibility == View.VISIBLE) {
                // A no-op listener makes the sign bar clickable, so taps on its background are
                // consumed there.
                activity.binding.rlSign.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                    }
                })
                //签到前先校验实名认证
                activity.binding.btnSign.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The loading dialog is dismissed in both the response and the failure
                        // callbacks.
                        val loadingDialog = LoadingDialog.newInstance(activity)
                        loadingDialog.show()
                        val fid = XYGlobalVariables.share().obtainUserInfo().userId
                        // Looks up verification data for the current user. Its first argument, -1,
                        // is passed through unchanged.
                        RedSendViewModel.redPitchUserAccountVerify(-1, fid, object : CommonResponse<List<UserPitchAccountVerifyData>> {
                            override fun onTypeResponse(type: Int, response: List<UserPitchAccountVerifyData>?) {
                                loadingDialog.dismissDialog()
                                // A null or empty list is treated as a failure and shows the
                                // failure toast.
                                if (response.isNullOrEmpty()) {
                                    ToastUtils.showShort(StringUtils.getString(R.string.xy_red_handle_fail))
                                    return
                                }
                                // Picks the record whose id equals the current user's id. The
                                // result may be null when no record matches.
                                val meUserData = response.find { fid == it?.id }
                                // A matching record with an empty real-name flag, or any flag that
                                // parses to 0, sends the user to real-name verification instead of
                                // sign-in.
                                if (null != meUserData && meUserData.isRealName.isNullOrEmpty() || meUserData?.isRealName?.toDouble() == 0.0) {
                                    RedH5Route.getInstance().jumpRealName(meUserData, activity)
                                    return
                                }
                                // Opens the sign-in page with the group id, the sign-in
                                // announcement id from the original response, and a type value of
                                // 2.
                                val intent = Intent(activity, PostSignActivity::class.java)
                                intent.putExtra("groupId", activity.xyConversation.toId)
                                intent.putExtra("afficheId", t?.signReadAfficheId)
                                intent.putExtra("type", 2)
                                activity.startActivity(intent)
                            }

                            // A failed check closes the dialog and shows a failure message.
                            override fun onDataFailException(type: Int, e: ApiException?) {
                                loadingDialog.dismissDialog()
                                ToastUtils.showShort(StringUtils.getString(R.string.xy_red_handle_fail))
                            }
                        })
                    }
                })
                //关闭签到告示
                activity.binding.ivClose.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The bar is hidden only after the server confirms the clear. A failure
                        // just logs the error code and message.
                        XYIMGroupManager.getInstance().clearSignAnnouncement(activity.xyConversation.toId, object : OnResponseCallback<Any> {
                            override fun success(t: Any?) {
                                // INVISIBLE keeps the bar's space in the layout, unlike GONE.
                                activity.binding.rlSign.visibility = View.INVISIBLE
                            }

                            override fun error(errorCode: Int, errorMsg: String?) {
                                LogUtils.e("errorCode = $errorCode,errorMsg = $errorMsg")
                            }
                        })
                    }
                })

            }
        }

        override fun error(errorCode: Int, errorMsg: String?) {
            // A failed query hides only the announcement bar and leaves the sign bar as it was.
            activity.binding.llAfficheRemind.visibility = View.GONE
        }

    }

    class AtResultCallback(private val activity: ChatActivity) : ActivityResultCallback<ActivityResult> {
        override fun onActivityResult(result: ActivityResult) {
            //@anyone
            val data = result.data
            if (data != null) {
                // A missing "MEMBERS" list is treated as empty.
                val mResult = data.getParcelableArrayListExtra<Contact>("MEMBERS") ?: arrayListOf()
                activity.atAll = data.getBooleanExtra("atAll", false)
                // Picked contacts are added to atUsers, not replacing earlier ones, so several @
                // rounds accumulate before a send.
                if (mResult.size > 0) {
                    activity.atUsers.addAll(mResult)
                    if (!KeyboardUtils.isSoftInputVisible(activity)) {
                        activity.mHelper?.toKeyboardState(true)
                    }
                }
                // Builds "@name " for each pick. For "hi @" with the '@' at index 3, the cursor
                // position is 4 and picking Amy inserts "@Amy " there, giving "hi @@Amy ".
                if (!activity.atAll && mResult.size > 0) {
                    val atName = StringBuilder()
                    for (contact in mResult) {
                        atName.append("@" + contact.name + " ")
                    }
                    // insert changes the edit text's Editable in place and returns it. The
                    // resulting text is then re-applied with emoji and @ spans.
                    val oldText = activity.binding.editText.text?.insert(activity.currentSelectCursorPosition, atName.toString())
                    activity.binding.editText.setupTextWithEmoji(SpannableString(oldText.toString()), activity.atUsers)
                    try {
                        // Runs 100 ms later. Position 4 plus the length 5 of "@Amy ", minus 1,
                        // puts the cursor at 8, the end of "hi @Amy " once the typed '@' is
                        // deleted below.
                        activity.binding.editText.postDelayed(Runnable { activity.binding.editText.setSelection(activity.currentSelectCursorPosition + atName.toString().length - 1) }, 100)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (activity.atAll) {
                    // The @all case inserts the fixed "@所有人 " text, and the cursor is moved to the
                    // end of the whole text.
                    activity.binding.editText.text?.insert(activity.currentSelectCursorPosition, "@" + "所有人" + " ")
                    try {
                        activity.binding.editText.setSelection(activity.binding.editText.text!!.length)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Removes the '@' the user typed, which sits just before the recorded position.
                // With the example above this turns "hi @@Amy " into "hi @Amy ".
                if (mResult.size > 0) {
                    activity.binding.editText.text?.delete(activity.currentSelectCursorPosition - 1, activity.currentSelectCursorPosition)
                }
                // Focus and the keyboard return whenever the picker returns data.
                activity.binding.editText.requestFocus()
                activity.mHelper?.toKeyboardState(true)
            }
        }
    }

    /**
     * 空点击事件
     */
    internal object BottomTranspondClickListener : View.OnClickListener {
        /**
         * Taps on the bottom forwarding tab's background are consumed and do nothing.
         */
        override fun onClick(v: View?) {
        }
    }

    internal object CallPhoneObserver : Observer<User> {
        override fun onChanged(t: User) {
            // Receives the user found by callPhone and dials that user's phone number. It is
            // registered on userLiveData for the activity's lifetime.
            PhoneUtils.call(t.phoneNumber)
        }
    }

    /**
     * 扩展菜单点击事件
     */
    class ChatExtendMenuClickListener(private val activity: ChatActivity) : MyExtendMenuItemClickListener {
        /**
         * Each handled item runs its action and then collapses the attach panel through
         * resetState.
         */
        override fun onShortVideoItemClick() {

            activity.takeVideoPhoto()
            //收起面板
            activity.mHelper?.resetState()
        }

        override fun onVoiceItemClick() {

        }

        override fun onCloudDiskItemClick() {

        }

        override fun onReportItemClick() {

        }

        override fun onTakePhotoItemClick() {
            activity.takeVideoPhoto()
            //收起面板
            activity.mHelper?.resetState()
        }

        override fun onLocationClick() {
            //发送位置
            activity.go2ShareLocation()
            //收起面板
            activity.mHelper?.resetState()
        }

        override fun onApproveItemClick() {

        }

        override fun onJieLongClick() {
            // A one-to-one chat passes the target as "toId" and a group passes it as "groupId".
            // Both pass the name, the scene and the CREATE type.
            val intent = Intent(activity, JieLongActivity::class.java)
            if (activity.xyConversation.isC2CConversation) {
                intent.putExtra("toId", activity.xyConversation.toId)
            } else {
                intent.putExtra("groupId", activity.xyConversation.toId)
            }
            intent.putExtra("toName", activity.xyConversation.conversationName)
            intent.putExtra("jieLongType", JieLongType.CREATE.name)
            intent.putExtra("scene", activity.xyConversation.scene)
            activity.startActivity(intent)
            //收起面板
            activity.mHelper?.resetState()
        }

        // Registered while the activity is created: registering at click time, after the activity
        // has started, throws IllegalStateException.
        private val fileLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.let {
                // Only a non-empty "selectUploadFiles" list is uploaded.
                it.getParcelableArrayListExtra<FileUploadItem>("selectUploadFiles")?.apply {
                    takeIf { size > 0 }?.apply {
                        activity.uploadFiles(this)
                    }
                }
            }
        }

        override fun onFileClick() {
            // The panel is collapsed before the file picker opens.
            val intent = Intent(activity, SelectFile2Upload::class.java)
            activity.mHelper?.resetState()
            fileLauncher.launch(intent)
        }

        override fun onSelectPicItemClick() {
            activity.selectPicFromLocal()
            activity.mHelper?.resetState()
        }

        override fun onSendRedPacketItemClick() {
             activity.sendRedPacket()
            //收起面板
            activity.mHelper?.resetState()
        }

        override fun onTransferClick() {
            activity.transfer()
            //收起面板
            activity.mHelper?.resetState()
        }

    }

    internal object ContactToSingleInfo : Function<Contact, SingleInfo> {
        /**
         * Builds a one-to-one forwarding target from a contact, with a fixed scene value of 1.
         */
        override fun apply(it: Contact): SingleInfo {
            val singleInfo = SingleInfo()
            singleInfo.toId = it.contactId
            singleInfo.scene = 1
            singleInfo.toHeadPic = it.avatar
            singleInfo.toName = it.name
            return singleInfo
        }
    }

    /**
     * Shared dialog action that only dismisses the dialog, used for the Cancel button.
     */
    internal object DismissDialogActionListener : QMUIDialogAction.ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Dismisses the batch-delete sheet without deleting.
     */
    internal class DismissSheetClickListener(private val bottomSheet: QMUIBottomSheet): View.OnClickListener {
        override fun onClick(v: View?) {
            bottomSheet.dismiss()
        }

    }

    /**
     * Captures the ArrayList<Contact> generic type for Gson when the draft's @ list is restored.
     */
    class DraftAtUsersTypeToken: TypeToken<ArrayList<Contact>>() {

    }

    //底部表情面板配置器
    internal class EmotionPanelHeightConfigurer(private val activity: ChatActivity) : (PanelHeightMeasurerBuilder) -> Unit {
        /**
         * The emoji panel opens from emotionBtn with a default height of 350 dp, converted to
         * pixels.
         */
        override fun invoke(builder: PanelHeightMeasurerBuilder) {
            with(builder) {
                getTargetPanelDefaultHeight { ConvertUtils.dp2px(350f) }
                getPanelTriggerId { activity.binding.emotionBtn.id }
            }
        }
    }

    /**
     * 文件传输助手 历史消息拉取回调
     */
    internal class FileHelperMsgListCallback(val activity: ChatActivity): OnResponseCallback<MutableList<XYIMMessage>> {
        /**
         * A null list leaves the view unchanged, but mPageIndex is still advanced at the end.
         */
        override fun success(t: MutableList<XYIMMessage>?) {
            if (t != null) {
                // A non-empty page is prepended through a posted runnable and isUpFetching is
                // cleared. An empty page turns up-fetch off because no older messages remain.
                takeIf { t.isNotEmpty() }
                    ?.apply {
                        // Reversed in place before it is posted, so the runnable receives it in
                        // the opposite order from how the query returned it.
                        t.reverse()
                        // Posted to the recycler view so the prepend runs on the main thread after
                        // pending layout work.
                        activity.binding.recyclerView.post(FileHelperSuccessRunnable(this@FileHelperMsgListCallback, t))
                        activity.messageAdapter.upFetchModule.isUpFetching = false
                    } ?: run { activity.messageAdapter.upFetchModule.isUpFetchEnable = false }

                // On the first page the list is scrolled to the bottom. This runs right away,
                // before the posted prepend.
                takeIf {
                    activity.mPageIndex == 1
                }?.apply {
                    activity.scrollToBottom(true)
                }
            }

            activity.mPageIndex++
        }

        override fun error(errorCode: Int, errorMsg: String?) {
        }
    }

    /**
     * 拉取历史记录成功 任务类
     */
    internal class FileHelperSuccessRunnable(
        private val callback: FileHelperMsgListCallback,
        private val list: MutableList<XYIMMessage>
    ) : Runnable {
        /**
         * Prepends one file-helper page and switches the layout to stack from the end once the
         * list is long enough.
         */
        override fun run() {
            val recyclerView = callback.activity.binding.recyclerView

            val manager = recyclerView.layoutManager as LinearLayoutManager

            // Once the current and new items together exceed 8, for example 3 shown and 6 new, the
            // layout fills from the bottom so the newest messages sit at the end.
            takeIf {
                callback.activity.run {
                    messageAdapter.data.size + list.size > 8 && !manager.stackFromEnd
                }
            }?.apply {
                manager.stackFromEnd = true
            }

            // Adds a copy of the page at index 0, so later changes to the callback's list do not
            // reach the adapter.
            callback.activity.messageAdapter.addData(
                0,
                ArrayList(list)
            )
        }

    }

    /**
     * Orders messages oldest first by createTime. compareValues sorts a null time before any
     * non-null one.
     */
    class IncrementalConversationMsgComparator : Comparator<XYIMMessage> {
        override fun compare(o1: XYIMMessage, o2: XYIMMessage): Int = compareValues(o1.message.createTime, o2.message.createTime)
    }

    //msid查询翻页回调
    internal class MsidPageListCallback(private val activity: ChatActivity, private val fetchMsid: Long) :
        OnResponseCallback<MutableList<XYIMMessage>?> {
        /**
         * Loads the page that contains a target msid and scrolls to that message.
         */
        override fun success(t: MutableList<XYIMMessage>?) {
            if (t != null) {
                // An empty page turns up-fetch off. A null page changes nothing.
                if (!t.isEmpty()) {
                    val oldData = activity.messageAdapter.data
                    val mutableT = t
                    // Reversed in place before the posted block prepends it.
                    mutableT.reverse()
                    // The prepend, the search and the scroll run together in one posted block, so
                    // the target's position is read after it has been inserted.
                    activity.binding.recyclerView.post {
                        val layoutManager =
                            activity.binding.recyclerView.layoutManager as LinearLayoutManager
                        // The same 8-item threshold as the other paging callbacks switches the
                        // layout to fill from the bottom.
                        if (activity.messageAdapter.data.size + mutableT.size > 8) {
                            if (!layoutManager.stackFromEnd) {
                                layoutManager.stackFromEnd = true
                            }
                        }
                        activity.messageAdapter.addData(0, mutableT)
                        var msg: XYIMMessage? = null
                        // Searches the whole adapter, not just the new page, for the first message
                        // whose msid equals the target. If none matches, no scroll happens.
                        for (messageData in activity.messageAdapter.data) {
                            val msid = messageData.message.msid
                            if (msid != null && msid == fetchMsid) {
                                msg = messageData
                                break
                            }
                        }
                        if (msg != null) {
                            // The adapter position is taken after the prepend, so it matches what
                            // the recycler view shows.
                            val index = activity.messageAdapter.getItemPosition(msg).toInt()
                            activity.binding.recyclerView.scrollToPosition(index)
                        }
                        // Advanced inside the posted block, so it changes only after the page is
                        // displayed.
                        activity.mPageIndex++
                    }
                    // Cleared right away, before the posted block runs.
                    activity.messageAdapter.upFetchModule.isUpFetching = false
                } else {
                    activity.messageAdapter.upFetchModule.isUpFetchEnable = false
                }
            }
        }

        override fun error(errorCode: Int, errorMsg: String?) {}
    }

    //历史消息查询翻页回调
    internal class PageListDataCallback(private val activity: ChatActivity) :
        OnResponseCallback<MutableList<XYIMMessage>?> {

        /**
         * Loads one page of history for chats and groups, removes messages already shown, prepends
         * the rest and sets the next page number.
         */
        override fun success(t: MutableList<XYIMMessage>?) {
            try {
                if (t != null) {
                    if (!t.isEmpty()) {
                        var oldData: MutableList<XYIMMessage> = ArrayList()
                        // A snapshot of the current items, so the background task compares against
                        // a fixed list while the adapter may change.
                        oldData = Collections.synchronizedList(oldData)
                        oldData.addAll(activity.messageAdapter.data)
                        val mutableT = t
                        // Reversed in place. The same reversed list feeds the de-duplication, the
                        // read receipts and the like counts.
                        mutableT.reverse()
                        val layoutManager = activity.binding.recyclerView.layoutManager as LinearLayoutManager
                        // For example, 5 shown plus 4 loaded is 9, which is over 8, so the layout
                        // switches to fill from the bottom.
                        if (oldData.size + mutableT.size > 8) {
                            if (!layoutManager.stackFromEnd) {
                                layoutManager.stackFromEnd = true
                            }
                        }
                        //线程操作查询到的messageList
                        ThreadUtils.executeByCpu(object : ThreadUtils.SimpleTask<List<XYIMMessage>>() {
                            // Runs on a CPU pool thread, so it must not touch views.
                            override fun doInBackground(): List<XYIMMessage> {
                                // Kotlin's subtract returns a set that keeps the receiver's order
                                // and drops anything equal to an item already shown. The result is
                                // copied to a mutable list for sorting.
                                val xyimMessages = mutableT.subtract(oldData).toMutableList()
                                // Sorting is skipped for zero or one item.
                                if (xyimMessages.size > 1) {
                                    xyimMessages.sortBy { it.message.createTime }
                                }
                                return xyimMessages
                            }

                            // Called back on the main thread, where the remaining items are
                            // prepended.
                            override fun onSuccess(result: List<XYIMMessage>) {
                                activity.messageAdapter.addData(0, result)
                                // Read receipts and image like counts are requested for the whole
                                // reversed page, including items the de-duplication removed.
                                if (activity.xyConversation.isC2CConversation()) {
                                    activity.viewModel.obtainSingleReadMsg(mutableT)
                                }
                                if (activity.xyConversation.isC2GroupConversation()) {
                                    activity.viewModel.obtainImageLikeCount(mutableT)
                                }
                            }
                        })
                        // Cleared right away, while the background de-duplication may still be
                        // running.
                        activity.messageAdapter.upFetchModule.isUpFetching = false
                    } else {
                        //已经没有更多历史消息，即数据已经全部加载完毕
                        activity.messageAdapter.upFetchModule.isUpFetchEnable = false
                        // Once history is exhausted, the oldest loaded message is marked to show
                        // its time and that row is redrawn.
                        val data = activity.messageAdapter.data
                        if (data.size>0){
                            val msg = activity.messageAdapter.data[0]
                            msg.isTimeShow = true
                            activity.messageAdapter.notifyItemChanged(0)
                        }
                    }
                    // Only the first page scrolls to the bottom. The check runs before mPageIndex
                    // changes below.
                    if (activity.mPageIndex == 1) {
                        //首次滚动到底部
                        activity.scrollToBottom(true)
                    }
                }
                // After a first page with more than 20 unread, the index jumps past the unread
                // pages. For example, 45 unread gives 45 / 20 + 2, which is 4. Otherwise the index
                // moves up by one, even when the page was null or empty.
                if (activity.xyConversation != null && activity.mPageIndex == 1 && activity.xyConversation.unreadCount.toInt() > 20) {
                    //首页加载完成 并且 未读数>20条
                    activity.mPageIndex = activity.xyConversation.unreadCount.toInt() / 20 + 2
                } else {
                    activity.mPageIndex++
                }
            } catch (e: Exception) {
                // Any exception in this callback is reported to Bugly as a caught exception
                // instead of crashing the screen.
                CrashReport.postCatchedException(e)
            }
        }

        override fun error(errorCode: Int, errorMsg: String) {}
    }

    /**
     * A shared Runnable whose run does nothing.
     */
    internal object PanelEmptyRunnable : Runnable {
        override fun run() {}
    }

    //底部扩展面板配置器
    internal class PanelHeightConfigurer(private val activity: ChatActivity) : (PanelHeightMeasurerBuilder) -> Unit {
        /**
         * The attach panel opens from addBtn with a default height of 280 dp, converted to pixels.
         */
        override fun invoke(builder: PanelHeightMeasurerBuilder) {
            with(builder) {
                getTargetPanelDefaultHeight { ConvertUtils.dp2px(280f) }
                getPanelTriggerId { activity.binding.addBtn.id }
            }
        }

    }

    /**
     * Closes the call sheet without doing anything else.
     */
    internal class PhoneCallDismissClickListener(private val bottomSheet: QMUIBottomSheet): View.OnClickListener {
        override fun onClick(v: View?) {
            bottomSheet.dismiss()
        }

    }

    /**
     * Starts a video meeting with members picked from this group.
     */
    internal class PhoneCallInviteClickListener(private val activity: ChatActivity, private val bottomSheet: QMUIBottomSheet) : View.OnClickListener {
        /**
         * The picker allows any number of members, shows the title "添加参会人", and passes the chosen
         * contacts to openVideoMeeting. The sheet is dismissed right after the picker is launched.
         */
        override fun onClick(v: View?) {
            //邀请参会人
            SelectHelper.getInstance()
                .setType(SELECT_TYPE.AT)
                .setGroupId(activity.xyConversation.toId)
                .setMaxPersonCount(-1)
                .setTitle("添加参会人")
                .setCallback(object : SelectHelper.Callback {
                    // The callback's activity parameter hides the listener's own field, so the
                    // outer activity is named through the qualified this.
                    override fun onResult(activity: Activity?, groups: MutableList<GroupInfo>?, contacts: MutableList<Contact>?) {
                        //打开选择视频会议
                        XYRtcManager.getInstance().openVideoMeeting(this@PhoneCallInviteClickListener.activity, this@PhoneCallInviteClickListener.activity.xyConversation.toId, contacts)
                    }

                }).lanuch(activity)
            //关闭BottomSheet
            bottomSheet.dismiss()
        }

    }

    internal class PhoneCallPermissionClickListener(private val activity: ChatActivity, private val bottomSheet: QMUIBottomSheet): View.OnClickListener {
        override fun onClick(v: View?) {
            // With CALL_PHONE already granted, it dials at once. Otherwise it first requests the
            // PHONE permission group through PermissionUtils.
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                PermissionUtils.permission("PHONE")
                    .callback(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            // CALL_PHONE is checked again after the grant, and only then is the
                            // call made.
                            if (ActivityCompat.checkSelfPermission(activity,
                                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return
                            }
                            bottomSheet.dismiss()
                            activity.callPhone()
                        }

                        override fun onDenied() {
                            // A denied request shows a short toast and makes no call.
                            ToastUtils.showShort("没有权限")
                        }

                    }).request()
            }else{
                bottomSheet.dismiss()
                activity.callPhone()
            }
            //关闭BottomSheet
            bottomSheet.dismiss()
        }
    }

    /**
     * A shared Runnable whose run does nothing.
     */
    internal object RnEmptyRunnable : Runnable {
        override fun run() {}
    }

    //底部消息编辑发送监听器
    internal class SendClickListener(private val activity: ChatActivity) : View.OnClickListener {
        /**
         * Sends the input as a reply, an @ message or plain text, then clears the input and the @
         * list.
         */
        override fun onClick(v: View) {
            val str = activity.binding.editText.text.toString()
            // 0 is View.VISIBLE, so a showing reply bar makes this a reply. The bar is hidden
            // first, and nothing is sent if QuickChatPopManager holds no message.
            if (0 == activity.binding.replayTips.visibility) {
                //引用回复文本消息处理
                activity.binding.replayTips.visibility = View.GONE
                // The quoted message is taken from QuickChatPopManager, where the long-press popup
                // set it.
                val message = QuickChatPopManager.message
                if (message != null) {
                    activity.sendReplyMessage(str, message)
                }
            } else if (activity.atUsers.size > 0) {
                //发送at消息，判断是否存在@所有人
                activity.atAll = str.contains("@所有人") && activity.atUsers.size > 0
                //@ 的是群成员
                if (!activity.atAll) {
                    // Only contacts whose "@name" still appears in the text are sent. With atUsers
                    // holding Amy and Bo and the text "@Amy hi", only Amy goes out.
                    val tempList: MutableList<Contact> = ArrayList()
                    for (contact in activity.atUsers) {
                        if (str.contains("@" + contact.name)) {
                            tempList.add(contact)
                        }
                    }
                    // Sent with the filtered list. atAll is false here, because the text did not
                    // contain "@所有人".
                    activity.sendAtMsg(str, tempList, activity.atAll)
                } else {
                    // With "@所有人" in the text, every collected contact is sent together with the
                    // @all flag.
                    activity.sendAtMsg(str, activity.atUsers, activity.atAll)
                }
            } else {
                // With no reply bar and no @ contacts, the input goes out as plain text, even when
                // it is empty.
                activity.sendTextmsg(str)
            }
            // Clearing the text runs the text watcher, which swaps the send button back to the
            // attach button.
            activity.binding.editText.setText("")
            activity.atUsers.clear()
            // The scroll is delayed 200 ms so it runs after the sent message has been added.
            activity.binding.editText.postDelayed({ activity.scrollToBottom(true) }, 200)
        }

    }

    /**
     * Accumulator for collect in sendTranspondMessage, which appends each SingleInfo to the list.
     */
    internal object SingleInfoCollector: BiConsumer<MutableList<SingleInfo>, SingleInfo> {
        override fun accept(list: MutableList<SingleInfo>, it: SingleInfo) {
            list.add(it)
        }

    }

    /**
     * Supplies the starting list for collect. It returns the same list instance each time it is
     * called.
     */
    internal class SingleInfoListCallable(private val singleInfoList: MutableList<SingleInfo>): Callable<MutableList<SingleInfo>> {
        override fun call(): MutableList<SingleInfo> = singleInfoList
    }

    /**
     * Both permission callbacks are no-ops, so the outcome of the camera permission request leads
     * to nothing here.
     */
    class TakeVideoPhotoPermissionCallback : CameraUtils.CameraPermissionsCallback {
        override fun grant() {
        }

        override fun refuse() {
        }

    }

    /**
     * Closes the forwarding sheet without starting a forward.
     */
    internal class TranspondDismissClickListener(val bottomSheet: QMUIBottomSheet) : View.OnClickListener {
        override fun onClick(v: View?) {
            bottomSheet.dismiss()
        }

    }

    /**
     * Dismisses the forwarding sheet and opens the target picker for a merged forward from the
     * sheet's dismiss listener.
     */
    internal class TranspondMergeClickListener(private val activity: ChatActivity, val bottomSheet: QMUIBottomSheet): View.OnClickListener {
        override fun onClick(v: View?) {
            // The listener is attached right after dismiss is called. It passes MERGE with a
            // position of -1.
            bottomSheet.dismiss()
            bottomSheet.setOnDismissListener {
                //去选择会话
                activity.goToSelectPerson(ChatTranspondResultDialogBuider.TranspondType.MERGE, -1);
            }
        }

    }

    /**
     * Dismisses the forwarding sheet and opens the target picker for a one-by-one forward.
     */
    internal class TranspondOneByOneClickListener(val activity: ChatActivity, private val bottomSheet: QMUIBottomSheet) : View.OnClickListener {
        override fun onClick(v: View?) {
            bottomSheet.dismiss()
            //去选择会话
            bottomSheet.setOnDismissListener {
                // Uses the same position value of -1 as the merge path.
                activity.goToSelectPerson(ChatTranspondResultDialogBuider.TranspondType.ONE_BY_ONE, -1)
            }
        }
    }

    //语音输入监听
    internal class VoiceTouchListener(private val activity: ChatActivity) : View.OnTouchListener {
        /**
         * Every touch event is handled only if all three permissions are already granted; a press
         * without them requests them once.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // A new RxPermissions instance is created for each touch event.
            val rxPermissions = RxPermissions(activity)
            val permissions = arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            // Every event, including moves, is forwarded to the recorder view, which calls back
            // with the file path and length once a recording completes.
            if (permissions.all { rxPermissions.isGranted(it) }) {
                    // The recorder's callback sends the recording as a voice message through
                    // sendVoiceMsg.
                    activity.binding.voiceRecordView.onPressToSpeakBtnTouch(
                        v,
                        event,
                        object : VoiceRecorderView.VoiceRecorderCallback {
                            override fun onVoiceRecordComplete(voiceFilePath: String, voiceTimeLength: Int) {
                                LogUtils.e(voiceFilePath, voiceTimeLength)
                                activity.sendVoiceMsg(File(voiceFilePath), voiceTimeLength)
                            }
                        })
                    // Only the button label changes here: a press shows the release-to-send text,
                    // and a release or cancel restores the press-to-talk text.
                    when (event.action) {
                        MotionEvent.ACTION_DOWN ->
                            //按下状态 相应 提示
                            activity.binding.voiceTalk.text = activity.resources.getString(R.string.xy_up_to_send)
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                            //松手状态、进行 还原 提示
                            activity.binding.voiceTalk.text = activity.resources.getString(R.string.xy_press_to_talk)
                    }
            } else if (event.action == MotionEvent.ACTION_DOWN) {
                // The request result is not observed, so after granting the user has to press
                // again to record.
                rxPermissions.request(*permissions).subscribe()
            }
            // Always returns true, so the button consumes every touch event whether or not
            // recording happened.
            return true
        }

    }
}
