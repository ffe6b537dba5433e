package com.telneria.xinyou.uikit.ui

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BusPluginRegistry
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.UriUtils
import com.effective.android.panel.PanelSwitchHelper
import com.platform.h5.pulgin.cameralibrary.camera.CameraUtils
import com.platform.h5.pulgin.entity.FileUploadItem
import com.platform.h5.pulgin.cameralibrary.config.MediaPickerConfig
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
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
import com.telneria.xinyou.uikit.ui.im.listener.MessageItemClickHistoryDispathListener
import com.telneria.xinyou.uikit.ui.im.manager.QuickChatPopManager
import com.telneria.xinyou.uikit.ui.im.map.ImShareLocationActivity
import com.telneria.xinyou.uikit.ui.im.redpacket.redSend.RedSendActivity
import com.telneria.xinyou.uikit.ui.im.rtc.XYRtcManager
import com.telneria.xinyou.uikit.ui.rn.RnGroup.RnGroupPreloadReactActivity
import com.telneria.xinyou.uikit.ui.rn.RnPeople.RnPeoplePreloadReactActivity
import com.telneria.xinyou.uikit.ui.im.select.SELECT_TYPE
import com.telneria.xinyou.uikit.ui.im.select.SelectHelper
import com.telneria.xinyou.uikit.ui.im.select.SelectMemberActivity
import com.telneria.xinyou.uikit.ui.im.transfer.XYTransferActivity
import com.telneria.xinyou.uikit.ui.im.transfer.bean.TransferParam
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYCollectViewModel
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYContactsViewModel
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYMessageViewModel
import com.telneria.xinyou.uikit.ui.im.widget.FuncItem
import com.telneria.xinyou.uikit.ui.im.widget.FuncPagerView
import com.telneria.xinyou.uikit.ui.im.widget.dialog.ChatTranspondResultDialogBuider
import com.telneria.xinyoulib.BusConfig
import com.telneria.xinyoulib.chat.bean.XYLocationMessage
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager
import com.telneria.xinyoulib.chat.manager.XYIMGroupManager
import com.telneria.xinyoulib.chat.manager.XYIMMessageManager
import com.telneria.xinyoulib.chat.manager.XYIMTranspondManager
import com.telneria.xinyoulib.common.XYGlobalVariables
import com.telneria.xinyoulib.common.bean.Contact
import com.telneria.xinyoulib.common.bean.GroupInfo
import com.telneria.xinyoulib.common.bean.SingleInfo
import com.telneria.xinyoulib.common.utils.MmkvUtil
import com.telneria.xinyoulib.db.entity.XYConversation
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.TreeSet

/**
 * Keys for a draft's @-users and its cursor position.
 */
const val DRAFT_AT_USERS = "draft_atusers"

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
    var mHelper: PanelSwitchHelper? = null
    var mPageIndex = 1
    var atAll = false
    var atUsers: MutableList<Contact> = ArrayList()
    var currentSelectCursorPosition = 0
    var bottomUnFillHeight = 0
    private lateinit var atLauncher: ActivityResultLauncher<Intent>
    private lateinit var pickPicLauncher: ActivityResultLauncher<String>

    companion object {
        private const val PAGE_SIZE = 20
        private const val CAMERA_REQUEST_CODE = 101

        @JvmStatic
        fun go2Activity(context: Context, conversation: XYConversation) {
            go2Activity(context, conversation, 0L)
        }

        /**
         * msid 不为 0 时打开会话并定位到该条消息
         */
        @JvmStatic
        fun go2Activity(context: Context, conversation: XYConversation, msid: Long) {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("conversation", conversation)
            intent.putExtra("msid", msid)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun getLayoutView(): View {
        xyConversation = intent.getParcelableExtra("conversation")!!
        binding = XyChatComponent2Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        viewModel = ViewModelProvider(this).get(XYMessageViewModel::class.java)
        collectModel = ViewModelProvider(this).get(XYCollectViewModel::class.java)
        contactsViewModel = ViewModelProvider(this).get(XYContactsViewModel::class.java)
        atLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AtResultCallback(this))
        pickPicLauncher = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
            val paths = uris.mapNotNull { UriUtils.uri2File(it)?.absolutePath }
            if (paths.isNotEmpty()) XYIMMessageManager.getInstance().sendBatchImgOrVideo2LocalDbAndOss(paths, xyConversation)
        }

        binding.topBar.centerTextView.text = xyConversation.conversationName
        val left = XyLeftBackWithPreviousPageBinding.bind(binding.topBar.leftCustomView)
        left.btnBack.setOnClickListener { finish() }
        val right = XyChatRightBinding.bind(binding.topBar.rightCustomView)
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
        messageAdapter.upFetchModule.isUpFetchEnable = true
        messageAdapter.upFetchModule.setOnUpFetchListener { loadPage() }

        val add = XyPanelAddLayoutBinding.inflate(LayoutInflater.from(this), binding.panelAddition, true)
        add.funcPagerView.setFuncItemClickListener(ChatExtendMenuClickListener(this))
        val items = ChatConfig.descStrs.indices.map { FuncItem(ChatConfig.descStrs[it], ChatConfig.funcImageList[it]) }.toMutableList()
        val mode = when {
            xyConversation.isFileHelper -> FuncPagerView.PanelMode.FILE_HELPER
            xyConversation.isC2CConversation -> FuncPagerView.PanelMode.C2C
            else -> FuncPagerView.PanelMode.C2G
        }
        add.funcPagerView.buildGridViews(add.pageIndicator, items, mode)
        val emotion = XyPanelEmotionLayoutBinding.inflate(LayoutInflater.from(this), binding.panelEmotion, true)
        emotion.rvEmoj.bindInputText(binding.editText, atUsers)
        emotion.rvEmoj.bindEmojDelView(emotion.emojDel)
        emotion.bottomTabHost.bindEmojRecyclerView(emotion.rvEmoj)
    }

    override fun initEvents() {
        binding.send.setOnClickListener(SendClickListener(this))
        binding.voiceTalk.setOnTouchListener(VoiceTouchListener(this))
        binding.btnModeVoice.setOnClickListener {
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
                binding.send.visibility = if (empty) View.GONE else View.VISIBLE
                binding.addBtn.visibility = if (empty) View.VISIBLE else View.GONE
            }
        })
        binding.transpondBottomTab.root.setOnClickListener(BottomTranspondClickListener)
        binding.transpondBottomTab.actionTranspond.setOnClickListener { showTranspondSheet() }
        binding.transpondBottomTab.actionBatchDel.setOnClickListener { showBatchDelSheet() }
        viewModel.onRecvNewMessageLiveData().observe(this) { onNewMessages(it) }
        viewModel.onRecvReplaceMessageLiveData().observe(this) { list ->
            for (msg in list) {
                val index = messageAdapter.data.indexOf(msg)
                if (index >= 0) messageAdapter.setData(index, msg)
            }
        }
        contactsViewModel.userLiveData.observe(this, CallPhoneObserver)
        BusPluginRegistry.registerBus(ChatActivity::class.java, "onResendMessage", BusConfig.EVENT_MSG_RESEND, false, BusUtils.ThreadMode.MAIN)
        BusPluginRegistry.registerBus(ChatActivity::class.java, "onReEdit", BusConfig.EVENT_EDIT, false, BusUtils.ThreadMode.MAIN)
        BusPluginRegistry.registerBus(ChatActivity::class.java, "onMultipleMode", BusConfig.EVENT_MULTIPLE_OPEN, false, BusUtils.ThreadMode.MAIN)
        BusUtils.register(this)
    }

    override fun processLogic() {
        mHelper = PanelSwitchHelper.Builder(this)
            .addPanelHeightMeasurer(PanelHeightConfigurer(this))
            .addPanelHeightMeasurer(EmotionPanelHeightConfigurer(this))
            .build()
        XYIMConversationManager.getInstance().sendOpenConversationSignal(xyConversation)
        restoreDraft()
        if (xyConversation.isC2GroupConversation) {
            XYIMGroupManager.getInstance().getShowGroupNoticeTips(xyConversation.toId, AfficheResponseCallback(this))
        }
        val msid = intent.getLongExtra("msid", 0L)
        if (msid != 0L) {
            mPageIndex = viewModel.obtainPageNumWhichTargetMsid(msid, PAGE_SIZE, xyConversation)
            viewModel.obtainAsynConversationMsgDatas2Msid(msid, PAGE_SIZE, xyConversation, MsidPageListCallback(this, msid), null)
        } else {
            if (xyConversation.unreadCount != null && xyConversation.unreadCount > PAGE_SIZE) {
                binding.unreadBarTips.text = "${xyConversation.unreadCount}条新消息"
                binding.unreadBar.visibility = View.VISIBLE
            }
            loadPage()
        }
    }

    private fun loadPage() {
        if (xyConversation.isFileHelper) {
            viewModel.obtainFileHelperConversationMsgList(mPageIndex, PAGE_SIZE, xyConversation.toId, FileHelperMsgListCallback(this), null)
        } else {
            viewModel.obtainAsynConversationMsgDatas(mPageIndex, PAGE_SIZE, xyConversation, PageListDataCallback(this), null)
        }
    }

    private fun onNewMessages(list: List<XYIMMessage>) {
        val fresh = TreeSet(DistinctCreateTimeComparator())
        fresh.addAll(list.filter { !messageAdapter.data.contains(it) })
        if (fresh.isEmpty()) return
        val needScroll = binding.recyclerView.needScrollBottom()
        messageAdapter.addData(fresh.sortedWith(IncrementalConversationMsgComparator()))
        if (xyConversation.isC2CConversation) viewModel.obtainSingleReadMsg(ArrayList(fresh))
        if (needScroll) scrollToBottom(true)
    }

    fun scrollToBottom(smooth: Boolean) {
        if (messageAdapter.itemCount == 0) return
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
        XYIMMessageManager.getInstance().sendReplyChatMessage(xyConversation, text, message, atAll, atUsers)
    }

    fun sendVoiceMsg(file: File, length: Int) {
        XYIMMessageManager.getInstance().sendVoiceMessage(file.absolutePath, length, xyConversation)
    }

    fun uploadFiles(files: List<FileUploadItem>) {
        XYIMMessageManager.getInstance().sendBatchFile(files.map { it.filePath }, xyConversation)
    }

    fun takeVideoPhoto() {
        val config = MediaPickerConfig()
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
        val group = xyConversation.isC2GroupConversation
        call.xyPhoneCall.visibility = if (group) View.GONE else View.VISIBLE
        call.xyVoiceCall.visibility = if (group) View.GONE else View.VISIBLE
        call.xyVoiceCallLine.visibility = call.xyVoiceCall.visibility
        call.xyVideoCall.visibility = if (group) View.GONE else View.VISIBLE
        call.xyVideoCallLine.visibility = call.xyVideoCall.visibility
        call.xyMultipartConference.visibility = if (group) View.VISIBLE else View.GONE
        call.xyMultipartConferenceLine.visibility = call.xyMultipartConference.visibility
        call.xyPhoneCall.setOnClickListener(PhoneCallPermissionClickListener(this, sheet))
        call.xyVoiceCall.setOnClickListener { sheet.dismiss(); openVoiceCall() }
        call.xyVideoCall.setOnClickListener { sheet.dismiss(); openVideoCall() }
        call.xyMultipartConference.setOnClickListener(PhoneCallInviteClickListener(this, sheet))
        call.btnCancel.setOnClickListener(PhoneCallDismissClickListener(sheet))
        sheet.addContentView(call.root)
        sheet.show()
    }

    private fun openSetting() {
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
        val checked = messageAdapter.checkedList
        if (checked.isEmpty()) return
        val sheet = QMUIBottomSheet(this)
        val del = XyMultipleDelConfirmBottomSheetBinding.inflate(layoutInflater)
        del.cancel.setOnClickListener(DismissSheetClickListener(sheet))
        del.del.setOnClickListener {
            sheet.dismiss()
            val list = ArrayList(checked)
            XYIMMessageManager.getInstance().deleteMessage(xyConversation.toId, list, null)
            list.forEach { messageAdapter.remove(it) }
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
        val msids = messages.map { it.message.msid.toString() }
        val merge = type == ChatTranspondResultDialogBuider.TranspondType.MERGE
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
        if (message.type == XYIMMessage.Type.FILE || message.type == XYIMMessage.Type.IMAGE || message.type == XYIMMessage.Type.VIDEO) {
            XYIMMessageManager.getInstance().resendFile2Oss(message)
        } else {
            XYIMMessageManager.getInstance().resendMsg(message.message)
        }
    }

    @BusUtils.Bus(tag = BusConfig.EVENT_EDIT)
    fun onReEdit(message: XYIMMessage) {
        val text = message.message.xyMessage as? String ?: return
        binding.editText.setText(text)
        binding.editText.setSelection(binding.editText.length())
        mHelper?.toKeyboardState(true)
    }

    @BusUtils.Bus(tag = BusConfig.EVENT_MULTIPLE_OPEN)
    fun onMultipleMode(show: Boolean?) {
        val multi = show == true
        binding.transpondBottomTab.root.visibility = if (multi) View.VISIBLE else View.GONE
        binding.bottomInputBar.visibility = if (multi) View.GONE else View.VISIBLE
        if (multi) mHelper?.resetState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        if (requestCode == ImShareLocationActivity.SHARE_LOCATION_REQUEST_CODE) {
            val poi = data.getParcelableExtra<PoiItem>(ImShareLocationActivity.RESULT_DATA) ?: return
            val location = XYLocationMessage()
            location.title = poi.title
            location.snippet = poi.snippet
            location.latitude = poi.latLonPoint.latitude
            location.longitude = poi.latLonPoint.longitude
            XYIMMessageManager.getInstance().sendLocationChatMessage(xyConversation, location)
        } else if (requestCode == CAMERA_REQUEST_CODE) {
            val paths = data.getStringArrayListExtra("CAMERA_PATH")
            if (!paths.isNullOrEmpty()) XYIMMessageManager.getInstance().sendBatchImgOrVideo2LocalDbAndOss(paths, xyConversation)
        }
    }

    private fun draftKey() = xyConversation.toId + "草稿"

    private fun restoreDraft() {
        val draft = MmkvUtil.getInstance().getString(draftKey(), "")
        if (draft.isNullOrEmpty()) return
        val users: ArrayList<Contact>? = GsonUtils.fromJson(MmkvUtil.getInstance().getString(draftKey() + DRAFT_AT_USERS, ""), DraftAtUsersTypeToken().type)
        users?.let { atUsers.addAll(it) }
        binding.editText.setupTextWithEmoji(SpannableString(draft), atUsers)
        val cursor = MmkvUtil.getInstance().getString(draftKey() + DRAFT_SELECT_CURSOR, "").toIntOrNull() ?: draft.length
        binding.editText.setSelection(cursor.coerceIn(0, binding.editText.length()))
    }

    private fun saveDraft() {
        val text = binding.editText.text?.toString() ?: ""
        MmkvUtil.getInstance().putString(draftKey(), text)
        MmkvUtil.getInstance().putString(draftKey() + DRAFT_AT_USERS, if (text.isEmpty()) "" else GsonUtils.toJson(atUsers))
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
        BusUtils.unregister(this)
        if (!::binding.isInitialized) return
        saveDraft()
        XYIMConversationManager.getInstance().sendCloseConversationSignal(xyConversation)
    }
}
