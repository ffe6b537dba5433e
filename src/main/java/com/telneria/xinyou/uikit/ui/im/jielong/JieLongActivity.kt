/*
 * Drives a screen for composing a numbered sign-up list in a chat: either creating a new one or
 * adding entries to one passed in the intent. onCreate binds the title-bar button, then runs
 * initListener, initData and initUI in that order, because initUI reads the mode and creator flag
 * that initData sets. Row 0 of vb.llData is always the example/format row, and rows 1..n are
 * entries. On send, onClick validates the rows and rebuilds the detail list, which it writes back
 * into message. It then posts a create or add request through RxJava and closes the screen on
 * success. previousJelongJson holds the unedited message for change detection, and itemUserIdMap
 * records who owns each row added by addItem.
 */
package com.telneria.xinyou.uikit.ui.im.jielong

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.telneria.xinyou.uikit.databinding.XyJielongActivityBinding
import com.telneria.xinyou.uikit.databinding.XyJielongDialogBinding
import com.telneria.xinyou.uikit.databinding.XyJielongItemBinding
import com.telneria.xinyou.uikit.databinding.XyRightBtnConfirmBinding
import com.telneria.xinyou.uikit.ui.BaseActivity
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil
import com.telneria.xinyoulib.api.XYRetrofitApi
import com.telneria.xinyoulib.api.bean.JieLongAddRequestInfo
import com.telneria.xinyoulib.api.bean.JieLongCreateRequestInfo
import com.telneria.xinyoulib.api.response.BusinessSingleObserver
import com.telneria.xinyoulib.api.response.OnResponseCallback
import com.telneria.xinyoulib.api.response.exception.ApiException
import com.telneria.xinyoulib.chat.bean.JielongDetail
import com.telneria.xinyoulib.chat.bean.XYJieLongMessage
import com.telneria.xinyoulib.chat.manager.XYIMManager
import com.telneria.xinyoulib.common.XYGlobalVariables
import com.platform.http.code.entity.User
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Page state lives in lazy intent-backed properties and plain fields, so all setup runs from
 * onCreate rather than the BaseActivity hooks.
 */
class JieLongActivity : BaseActivity(), View.OnClickListener {
    override fun releaseOnDestroy() {

    }

    /**
     * Left empty; rows and listeners are built by init() from onCreate instead.
     */
    override fun initView() {

    }

    override fun initEvents() {

    }

    override fun processLogic() {

    }

    /**
     * Inflated on first access, so getLayoutView and every later vb reference share one binding.
     */
    private val vb by lazy { XyJielongActivityBinding.inflate(layoutInflater) }
    override fun getLayoutView(): View {

        return vb.root
    }

    /**
     * example and title hold the values last read from the form in onClick, and addJieLong sends
     * them when the user is the creator.
     */
    var example = ""
    var title = ""
    /**
     * Set only by getInputList, which resets it on each call; onClick reads it right after calling
     * getInputList.
     */
    private var isHasRepeat = false
    /**
     * Bound in onCreate before init(), and code after that point dereferences it with !!.
     */
    private var vbRight: XyRightBtnConfirmBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede init(), since initListener and initUI use vbRight!!.
        vbRight = XyRightBtnConfirmBinding.bind(vb.titleBar.rightCustomView)
        init()
        val rootView = this
        KeyboardUtils.fixAndroidBug5497(rootView)
        KeyboardUtils.fixSoftInputLeaks(rootView)
        // On keyboard show, scrolls the focused field so its bottom sits 50 px above the keyboard.
        // Example: page 1000 and keyboard 400 give limitLine 600; a field with top 550 and height
        // 100 gives realLine 650, so the page scrolls by 650 - 600 + 50 = 100.
        KeyboardUtils.registerSoftInputChangedListener(rootView
        ) { height ->
            if (height > 0) {
                val currentFocus: View? = currentFocus
                currentFocus?.let {
                    val limitLine = vb.scvPage.height - height
                    val realLine = it.top + it.height
                    if (realLine > limitLine) {
                        vb.scvPage.smoothScrollBy(0, realLine - limitLine + 50)
                    }
                }
                // Runs on a keyboard show only when no view has focus.
                if (currentFocus == null) vb.scvPage.scrollBy(0, height)
            }
        }
    }

    private fun init() {
        initListener()
        initData()
        initUI()
    }

    /**
     * Read once from the intent; it is null when the "jieLongData" extra is absent.
     */
    private val message: XYJieLongMessage? by lazy { intent.getParcelableExtra("jieLongData") }
    private var jieLongType: String? = null
    private val toId: String? by lazy { intent.getStringExtra("toId") }
    private val toName: String? by lazy { intent.getStringExtra("toName") }
    /**
     * Snapshot JSON of the message as received, before onClick overwrites its fields;
     * checkContentChanged parses it back to compare.
     */
    private val previousJelongJson: String by lazy { GsonUtils.toJson(message) }
    private var groupId: String? = null//当前群id
    /**
     * Defaults to -1 when the extra is missing; only the value 1 makes addJieLong attach toId and
     * toName.
     */
    private val scene: Int by lazy { intent.getIntExtra("scene", -1) }
    private var isCreateUser = false
    private val currentUser: User by lazy { XYGlobalVariables.share().obtainUserInfo() }
    /**
     * Keys are child indexes in vb.llData for rows added by addItem, and values are the user id
     * that added each row.
     */
    private val itemUserIdMap: HashMap<Int, String> by lazy { hashMapOf<Int, String>() }

    /**
     * Builds the example row first, so every entry row's child index equals its displayed number.
     */
    private fun initUI() {
        vbRight!!.btnConfirm.text = "发送"
        vb.etJielongTitle.setText(message?.title)
        // The "例" label marks this as the example row; getInputList skips rows with that label.
        val binding = XyJielongItemBinding.inflate(layoutInflater)
        val layoutParams = LinearLayout.LayoutParams(-1, -2)
        binding.tvPosition.text = "例"
        binding.etData.hint = "可填写接龙格式"
        binding.etData.isFocusableInTouchMode = true
        binding.etData.setHintTextColor(Color.parseColor("#B4B8BE"))
        layoutParams.bottomMargin = SizeUtils.dp2px(12F)
        vb.llData.addView(binding.root, layoutParams)
        // In add mode, only the list's creator may edit the title and the example; other users see
        // both disabled and greyed.
        if (jieLongType == JieLongType.ADD.name) {
            binding.etData.setText(message?.example)
            if (isCreateUser) {
                vb.etJielongTitle.isEnabled = true
                binding.etData.isEnabled = true
            } else {
                vb.etJielongTitle.isEnabled = false
                binding.etData.setTextColor(Color.parseColor("#B4B8BE"))
                binding.etData.isEnabled = false
            }
            message?.jielongDetailList?.forEachIndexed { index, jielongDetail ->
                val item = XyJielongItemBinding.inflate(layoutInflater)
                // A row is editable by touch only when it belongs to the current user; other
                // users' rows are greyed.
                item.etData.isFocusableInTouchMode = jielongDetail.userId == currentUser.userId
                if (item.etData.isFocusableInTouchMode.not()) {
                    item.etData.setTextColor(Color.parseColor("#B4B8BE"))
                }
                // Labels are 1-based, so detail n sits at child n and onClick maps child i back to
                // detail i - 1.
                item.tvPosition.text = (index + 1).toString()
                item.etData.setText(jielongDetail.content)
                val layoutParams = LinearLayout.LayoutParams(-1, -2)
                layoutParams.bottomMargin = SizeUtils.dp2px(12F)
                // Tapping a row copies its current text to the clipboard and confirms with a
                // toast.
                item.etData.setOnClickListener {
                    (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                        ClipData.newPlainText("label", item.etData.text)
                    );
                    ToastUtils.showShort("复制了 ${item.etData.text}")
                }
                vb.llData.addView(item.root, layoutParams)
            }
        } else if (jieLongType == JieLongType.CREATE.name) {
            vb.etJielongTitle.isEnabled = true
            binding.etData.isEnabled = true
            // Create mode starts with one blank entry row, added 100 ms later, which becomes child
            // 1 after the example row.
            vb.etJielongTitle.postDelayed({
                addItem()
            }, 100)
        }
    }

    private fun initListener() {
        vb.titleBar.leftTextView.setOnClickListener(this)
        vbRight!!.btnConfirm.setOnClickListener(this)
        vb.imvAdd.setOnClickListener(this)
    }

    /**
     * Must run before initUI, since jieLongType and isCreateUser decide which fields are editable.
     */
    private fun initData() {
        jieLongType = intent.getStringExtra("jieLongType")
        // Falls back to "0", so the later groupId!! calls do not throw.
        groupId = intent.getStringExtra("groupId") ?: "0"
        // Touches the lazy snapshot now, so it captures the message before any edits mutate it.
        previousJelongJson
        // Stays false when there is no message, which is the create-mode case.
        if (message != null) isCreateUser = message?.userId == currentUser.userId
        loadCreateUserInfo()
    }

    override fun onClick(v: View) {
        when (v) {
            vb.titleBar.leftTextView -> finish()
            vbRight!!.btnConfirm -> {//发送
                // checkTitleAndExample returns true when input is invalid and has already shown
                // its tip.
                if (checkTitleAndExample()) return
                // Called only to refresh isHasRepeat; the returned list is not used here.
                getInputList()
                if (isHasRepeat) {
                    val dlg = QMUITipDialog.Builder(this)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                        .setTipWord("请勿输入重复内容").create()
                    dlg.show()
                    Observable.timer(2, TimeUnit.SECONDS).subscribe(Consumer {
                        dlg.dismiss()
                    })
                    return
                }
                val userInfo = XYGlobalVariables.share().obtainUserInfo()
                val userName = userInfo.userName
                val userId = userInfo.userId
                val childCount = vb.llData.childCount
                val detailList: MutableList<JielongDetail>? = message?.jielongDetailList
                val newDetailList = mutableListOf<JielongDetail>()
                for (i in 0 until childCount) {//vb.llData.getChildAt(0)为例:,从i=1开始
                    val binding = XyJielongItemBinding.bind(vb.llData.getChildAt(i))
                    val itemContent = binding.etData.text.toString()
                    // Child 0 is the example row, and its text becomes the example rather than an
                    // entry.
                    if (i == 0) {
                        example = itemContent
                        continue
                    }
                    val index = i - 1
                    // Rows that line up with an existing detail reuse that object, which keeps its
                    // userId and id and replaces only its content, even when blank. Example: with
                    // 3 existing details and 5 children, i = 1..3 update details 0..2 and i = 4
                    // becomes a new entry.
                    if (detailList != null && index < detailList.size) {//旧的内容
                        val oldDetail = detailList[index]
                        if (message != null) oldDetail.jielongId = message!!.id
                        oldDetail.content = itemContent
                        newDetailList.add(oldDetail)
                    } else {
                        // Blank new rows are dropped instead of sent.
                        if (itemContent.isNullOrBlank()) continue
                        val newDetail = JielongDetail(itemContent, userName)
                        // Shadows the outer userId: a new row is attributed to whoever addItem
                        // recorded for that child index.
                        val userId = itemUserIdMap[i]
                        if (message != null) newDetail.jielongId = message!!.id
                        newDetail.userId = userId.toString()
                        newDetailList.add(newDetail)
                    }
                }
                // These writes mutate message itself, which is why initData snapshots it first.
                title = vb.etJielongTitle.text.toString()
                message?.title = title
                message?.example = example
                message?.userName = userName
                message?.jielongDetailList = newDetailList
                if (jieLongType == JieLongType.ADD.name) {
                    // In add mode, sending stops when the entry list matches the snapshot.
                    if (checkContentChanged(message)) return
                }
                if (jieLongType == JieLongType.CREATE.name) {//创建接龙
                    // Create mode needs at least one non-blank entry.
                    if (checkAtLeastOneJielongExist(newDetailList)) return
                    createJieLong(newDetailList, example, title, userId, userName)
                } else if (jieLongType == JieLongType.ADD.name) {//添加内容
                    addJieLong(newDetailList)
                }
            }
            vb.imvAdd -> addItem()
        }
    }


    /**
     * Returns true, after showing a 2-second tip, when nothing remains to send; the caller then
     * aborts.
     */
    private fun checkAtLeastOneJielongExist(newDetailList: MutableList<JielongDetail>): Boolean {
        if (newDetailList.size == 0) {
            val loadingDialog = QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord("请输入接龙内容").create()
            vb.root.postDelayed(Runnable { if (!isDestroyed) loadingDialog.dismiss() }, 2000)
            loadingDialog.show()
            return true
        }
        return false
    }

    /**
     * Add mode expects message with a non-null id and userName; the !! calls throw otherwise.
     * userName was set to the current user's name in onClick.
     */
    private fun addJieLong(newDetailList: MutableList<JielongDetail>) {
        val jieLongAddRequestInfo =
            JieLongAddRequestInfo(message?.id!!, groupId!!, scene, message?.userName!!, newDetailList)
        if (scene == 1) {
            jieLongAddRequestInfo.toId = toId
            jieLongAddRequestInfo.toName = toName
        }
        // Only the creator's request carries the possibly edited example and title.
        if (isCreateUser) {//创建者
            jieLongAddRequestInfo.example = example
            jieLongAddRequestInfo.title = title
        }
        showLoadingDialog()
        // The button stays disabled for the request's lifetime; doError re-enables it after its
        // tip, and doSuccess closes the screen.
        vbRight!!.btnConfirm.isEnabled = false
        // The request runs on the IO scheduler, and callbacks come back on the main thread so they
        // can touch views.
        XYRetrofitApi.getXYApiService().addJielongMessage(jieLongAddRequestInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BusinessSingleObserver<Any?>() {
                public override fun doSuccess(t: Any?) {
                    hideLoadingDialog();
                    val loadingDialog = QMUITipDialog.Builder(this@JieLongActivity)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                        .setTipWord("操作成功").create()
                    loadingDialog.show()
                    // The screen closes 500 ms after success, whether or not the tip was
                    // dismissed.
                    vb.root.postDelayed(Runnable {
                        if (!isDestroyed) loadingDialog.dismiss()
                        finish()
                    }, 500)
                }

                public override fun doError(apiException: ApiException) {
                    hideLoadingDialog()
                    val loadingDialog = QMUITipDialog.Builder(this@JieLongActivity)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                        .setTipWord("操作失败").create()
                    loadingDialog.show()
                    // The button is re-enabled 1 second after failure, so the user can retry.
                    vb.root.postDelayed(Runnable {
                        if (!isDestroyed) loadingDialog.dismiss()
                        vbRight!!.btnConfirm.isEnabled = true
                    }, 1000)
                }
            })
    }


    private fun createJieLong(
        newDetailList: MutableList<JielongDetail>,
        example: String, title: String, userId: String, userName: String
    ) {
        // userId and userName come from the global user info read in onClick, not from message.
        val request = JieLongCreateRequestInfo(example, groupId!!, newDetailList, title, userId, userName)
        if (isCreateUser)
            request.groupId
        showLoadingDialog()
        vbRight!!.btnConfirm.isEnabled = false
        // Same threading and button handling as addJieLong, with create-specific tips.
        XYRetrofitApi.getXYApiService().createJielongMessage(request).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BusinessSingleObserver<Any?>() {
                public override fun doError(apiException: ApiException) {
                    hideLoadingDialog()
                    val loadingDialog = QMUITipDialog.Builder(this@JieLongActivity)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                        .setTipWord("创建接龙失败").create()
                    loadingDialog.show()
                    vb.root.postDelayed(Runnable {
                        if (!isDestroyed) loadingDialog.dismiss()
                        vbRight!!.btnConfirm.isEnabled = true
                    }, 1000)
                    com.blankj.utilcode.util.LogUtils.e(apiException.message)
                }

                public override fun doSuccess(t: Any?) {
                    hideLoadingDialog()
                    val loadingDialog = QMUITipDialog.Builder(this@JieLongActivity)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                        .setTipWord("创建接龙成功").create()
                    loadingDialog.show()
                    vb.root.postDelayed(Runnable {
                        if (!isDestroyed) loadingDialog.dismiss()
                        finish()
                    }, 500)
                }
            })
    }

    /**
     * 新增和之前的内容对比
     * @param message 修改后的,和之前的比较
     * @return true:内容一样,false:内容不一样
     */
    private fun checkContentChanged(message: XYJieLongMessage?): Boolean {
        // Lists count as equal when their toString output matches, so the result depends on how
        // JielongDetail renders itself. Returns true to abort the send.
        val currentJieLongJson = message?.jielongDetailList
        //之前的内容和现在的内容一样,不做处理
        val previousList = GsonUtils.fromJson(previousJelongJson, XYJieLongMessage::class.java)
            .jielongDetailList
        val isEqual = previousList.toString() == currentJieLongJson.toString()
        if (isEqual) {
            val loadingDialog = QMUITipDialog.Builder(this@JieLongActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord("内容重复").create()
            loadingDialog.setCancelable(true);
            loadingDialog.show()
            vb.root.postDelayed(Runnable { loadingDialog.dismiss() }, 500)
        }
        return isEqual
    }

    /**
     * 把创建者的头像和名称放到头部
     */
    private fun loadCreateUserInfo() {
        // In create mode the current user is the creator; otherwise the creator's profile is
        // fetched by message?.userId.
        if (jieLongType == JieLongType.CREATE.name) {
            dealUser(currentUser)
        } else {
            showLoadingDialog()
            XYIMManager.getInstance().getStaffCompInfo(message?.userId, object : OnResponseCallback<User> {
                override fun success(data: User?) {
                    hideLoadingDialog()
                    data?.let {
                        dealUser(it)
                    }

                }

                // On failure only the loading dialog is hidden, and the header stays unfilled.
                override fun error(errorCode: Int, errorMsg: String?) {
                    hideLoadingDialog()
                }
            })
        }
    }

    private fun dealUser(data: User) {
        val imageUrl = data.avatar
        val userName = data.userName
        vb.avatarText.visibility = View.VISIBLE
        AvatarUtil.loadChatAvatar(imageUrl, userName, vb.avatarText, vb.ivHead)
        // Stays 1 when there is no message; otherwise it counts distinct userIds, e.g. entries by
        // users A, B, A give 2.
        var total = 1
        if (message != null) {
            // Assumes a message always has a non-null detail list.
            val detailList = message?.jielongDetailList!!
            total = detailList.distinctBy { it.userId }.size
        }
        val count = "由${userName}发起接龙,参与接龙目前${total}人"
        vb.tvCount.text = count
    }

    private fun checkTitleAndExample(): Boolean {//查看主题格式是否对
        // Non-creators in add mode must supply at least one non-blank entry; the creator, and
        // create mode, must supply a non-blank title.
        if (isCreateUser.not() && jieLongType != JieLongType.CREATE.name) {
            val list = getInputList()
            if (list.isEmpty()) {
                val dialog = QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                    .setTipWord("请输入接龙内容").create()
                dialog.show()
                vb.root.postDelayed(Runnable { dialog.dismiss() }, 2000)
                return true
            }
        } else {
            XyJielongItemBinding.bind(vb.llData.getChildAt(0))
            val title = vb.etJielongTitle.text.toString()
            if (title.isNullOrBlank()) {
                val dialog = QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                    .setTipWord(getString(com.telneria.xinyou.uikit.R.string.xy_jielong_need_title)).create()
                dialog.show()
                vb.root.postDelayed(Runnable { dialog.dismiss() }, 2000)
                return true
            }
        }
        return false
    }

    /**
     * 获得接龙的内容
     */
    private fun getInputList(): MutableList<String> {
        // Reset on every call, so the flag reflects only the current rows.
        isHasRepeat = false
        val list = mutableListOf<String>()
        val childCount = vb.llData.childCount
        for (i in 0 until childCount) {//遍历数据输入框中的内容
            val binding = XyJielongItemBinding.bind(vb.llData.getChildAt(i))
            // Drops leading and trailing characters at or below the space character, including
            // control characters.
            val trim = binding.etData.text.toString().trim { it <= ' ' }
            // The duplicate check runs before the skip, but list holds only non-blank entry texts.
            // Example: rows "a" and "a" flag a repeat, while two blank rows do not. Existing and
            // new rows are compared alike.
            if (list.contains(trim))//检查是否重复
                isHasRepeat = true
            if (binding.tvPosition.text.toString() == "例" || TextUtils.isEmpty(trim)) continue
            list.add(trim)
        }
        return list
    }

    /**
     * New rows are numbered by the child count before insertion. Example: the example row plus 2
     * entries gives count 3, so the row is labelled "3", lands at index 3, and itemUserIdMap[3]
     * gets the current user.
     */
    private fun addItem() {
        val binding = XyJielongItemBinding.inflate(layoutInflater)
        val layoutParams = LinearLayout.LayoutParams(-1, -2)
        layoutParams.bottomMargin = SizeUtils.dp2px(12F);
        binding.tvPosition.text = "" + vb.llData.childCount.toString();
        // The row is prefilled with the current user's name and a space.
        binding.etData.setText(XYGlobalVariables.share().obtainUserInfo().userName + " ")
        vb.llData.addView(binding.root, layoutParams)
        val itemPosition = vb.llData.childCount.minus(1)
        val userId = currentUser.userId
        itemUserIdMap[itemPosition] = userId
        // Posted so the scroll runs after the new row is laid out.
        vb.llData.post {
            vb.scvPage.fullScroll(View.FOCUS_DOWN)
        }
        // 100 children means the example row plus 99 entries; after that no more rows can be
        // added.
        if (vb.llData.childCount == 100) {
            //达到输入内容个数上限-100 ,添加按钮进行消失
            vb.imvAdd.visibility = View.GONE;
        }
    }

    private fun showEnterDlg() {
        val binding = XyJielongDialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(binding.root).show()
        // Both buttons just dismiss the dialog.
        binding.tvEnter.setOnClickListener { dialog.dismiss() }
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
    }

    private fun checkContentRepeat() {
    }
}
