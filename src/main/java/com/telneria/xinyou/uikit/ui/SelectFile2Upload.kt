/*
 * Lets the user browse files collected from several storage folders in three tabs, mark up to nine
 * files of at most 100 MB each, and return them to the caller as parcelable items.
 * loadFileFromLocal fills the three File lists once. showAdapter turns any of them into
 * FileUploadItem rows and copies back the checked flag from selectFileList, which holds the
 * current selection for the whole screen. Tab clicks and search both end in showAdapter: search
 * merges all three lists after a debounced text change, and clearing the search returns to the tab
 * stored in selectTabPosition. The bottom sheet lists the same selection grouped by type and
 * removes items from selectFileList, so the main list is refreshed after each removal.
 */
package com.telneria.xinyou.uikit.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.constant.MemoryConstants
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.databinding.XyActivitySelectFileUploadBinding
import com.telneria.xinyou.uikit.databinding.XyBottomSelectFilesDialogBinding
import com.telneria.xinyou.uikit.databinding.XyLeftBackWithPreviousPageBinding
import com.telneria.xinyou.uikit.ui.im.filepreview.XYImFileDisplayActivity
import com.telneria.xinyou.uikit.ui.im.redpacket.rxbinding.RxViewUtils
import com.telneria.xinyoulib.common.utils.XYFileUtils
import com.platform.h5.pulgin.entity.FileUploadItem
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.jessyan.autosize.utils.AutoSizeUtils
import java.io.File
import java.util.concurrent.TimeUnit

class SelectFile2Upload : BaseActivity() {

    val binding by lazy { XyActivitySelectFileUploadBinding.inflate(layoutInflater) }

    /**
     * Bound to the title bar's left custom view. It hides the previous-page label and closes the
     * screen on click.
     */
    private val leftBinding: XyLeftBackWithPreviousPageBinding by lazy { XyLeftBackWithPreviousPageBinding.bind(binding.titleBar.leftCustomView) }
    private val qQFileList = mutableListOf<File>()
    private val weiXinFileList = mutableListOf<File>()
    /**
     * The current selection, shared by the main list and the bottom sheet. It survives tab
     * switches and searches because showAdapter copies each matching item's checked flag back from
     * here. The click handler keeps it at nine entries or fewer.
     */
    private val selectFileList = mutableListOf<FileUploadItem>()
    /**
     * First-tab files: the app file folder plus the office_documents and file_documents folders.
     * This list is shown on start.
     */
    private val xinYouFileList = mutableListOf<File>()
    /**
     * One adapter serves every tab and every search result; showAdapter replaces its data instead
     * of creating a new adapter.
     */
    private val fileAdapter = FileAdapter()

    /**
     * 已选择：1 心邮聊天文件，2 微信文件，3 qq文件
     */
    private var selectTabPosition = 1;
    /**
     * Kept so that releaseOnDestroy can dispose the debounced search subscription.
     */
    private var searchDisposable: Disposable? = null

    override fun initView() {
        initAdapter()
        initTopBar()
        binding.bottomBar.apply {
            setShadowColor(Color.parseColor("#323439"))
            setShadowElevation(AutoSizeUtils.dp2px(this@SelectFile2Upload, 6f))
            setShadowAlpha(0.8f)
        }
    }

    private fun initTopBar() {
        leftBinding.previousPageText.visibility = View.GONE
        binding.titleBar.rightCustomView.visibility = View.GONE

    }

    private fun initAdapter() {
        binding.rvList.layoutManager = LinearLayoutManager(this)
        // false marks the main list; the bottom sheet's own adapter sets bottomMode to true.
        fileAdapter.bottomMode = false
        binding.rvList.adapter = fileAdapter
    }

    override fun processLogic() {

        loadFileFromLocal()
    }

    /**
     * Reads each source folder once and appends the results to the three File lists. A second call
     * would append the same files again. A missing folder lists as empty, so that tab just shows
     * fewer rows.
     */
    private fun loadFileFromLocal() {
        //加载心邮文件
        val filePathList = FileUtils.listFilesInDir(XYFileUtils.getAppFileDir())
        // Only the app folder goes through filterFileWeNeed; the two document folders below are
        // added unfiltered.
        val fileAppList = filterFileWeNeed(filePathList).toMutableList()
        val officePath = Environment.getExternalStorageDirectory().path + "/office_documents"
        val file_documents = Environment.getExternalStorageDirectory().absolutePath + "/file_documents/"
        //支持office文档本地编辑
        val officeList = FileUtils.listFilesInDir(officePath)
        fileAppList.addAll(officeList)
        //支持word编辑
        val documentFilesList = FileUtils.listFilesInDir(file_documents)
        fileAppList.addAll(documentFilesList)
        xinYouFileList.addAll(fileAppList)


        //加载微信文件
        val filePathWechatList = FileUtils.listFilesInDir(Environment.getExternalStorageDirectory().path + "/tencent/MicroMsg/Download")
        val listWechat: List<File> = filterFileWeNeed(filePathWechatList)
        weiXinFileList.addAll(listWechat)
        //微信下载地址
        val filePathWechatList1 = FileUtils.listFilesInDir(Environment.getExternalStorageDirectory().path + "/Download/WeiXin")
        val listWechat1: List<File> = filterFileWeNeed(filePathWechatList1)
        weiXinFileList.addAll(listWechat1)

        //微信下载地址
        val filePathWechatListOppo = FileUtils.listFilesInDir(Environment.getExternalStorageDirectory().path + "/tencent/MicroMsg/WeiXin")
        val listWechatOppo: List<File> = filterFileWeNeed(filePathWechatListOppo)
        weiXinFileList.addAll(listWechatOppo)

        //微信下载地址/Android
        val filePathWechatList2 = FileUtils.listFilesInDir(Environment.getExternalStorageDirectory().path + "/Android/data/com.tencent.mm/MicroMsg/Download", true)
        val listWechat2: List<File> = filterFileWeNeed(filePathWechatList2)
        weiXinFileList.addAll(listWechat2)

        //加载qq文件
        val filePathQQList = FileUtils.listFilesInDir(Environment.getExternalStorageDirectory().path + "/tencent/QQfile_recv")
        val listQQ = filterFileWeNeed(filePathQQList)
        qQFileList.addAll(listQQ)
        val filePathQQList1 = FileUtils.listFilesInDir(Environment.getExternalStorageDirectory().path + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv")
        val listQQ1 = filterFileWeNeed(filePathQQList1)
        qQFileList.addAll(listQQ1)
        // Matches the default selectTabPosition of 1.
        showAdapter(xinYouFileList, type = 1)
    }

    /**
     * type 1 to 3 labels every row with that tab. type 0, used for search results, looks each file
     * up in the lists instead.
     */
    private fun showAdapter(list: MutableList<File>, type: Int) {
        //展示适配器
        var convertFileList = list.map {
            val fileUploadItem = FileUploadItem()
            // A name holding the _@#! marker shows only the part after its first occurrence, e.g.
            // a_@#!b.pdf is shown as b.pdf. Names without the marker are shown whole.
            val split = it.name.split("_@#!")
            if (split.size > 1) {
                fileUploadItem.fileName = split[1]
            } else {
                fileUploadItem.fileName = it.name
            }
            fileUploadItem.filePath = it.absolutePath
            fileUploadItem.file = it
            // With type 0 the checks run in the order xinYou, then weiXin, then a default of 3. A
            // file present in two lists therefore takes the earlier label.
            fileUploadItem.type = if (type != 0) type else if (xinYouFileList.contains(it)) 1 else if (weiXinFileList.contains(it)) 2 else 3
            fileUploadItem.suffix = FileUtils.getFileExtension(it)
            // Rows are built fresh on each call, so the checked state is restored by matching the
            // underlying File against selectFileList.
            val selectFileUploadItem = selectFileList.find { item -> item.file == fileUploadItem.file }
            if (selectFileUploadItem != null) {
                fileUploadItem.checked = selectFileUploadItem.checked
            }
            fileUploadItem
        }
        // 按修改时间倒排序
        convertFileList = convertFileList.sortedByDescending { it.file.lastModified() }
        val seenNames = HashSet<String>()
        // The list is already sorted newest first, so the filter keeps only the newest row for
        // each display name. Of two files both shown as report.pdf, only the more recently
        // modified one is listed.
        var uniqueFiles = convertFileList.filter { seenNames.add(it.fileName) }
        if (uniqueFiles.isEmpty()) {
            uniqueFiles = arrayListOf()
        }
        fileAdapter.setNewInstance(uniqueFiles.toMutableList())
        binding.rvList.adapter = fileAdapter
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun initEvents() {
        binding.chatFiles.setOnClickListener {
            var type = 1
            toggleTabStyle(type)
        }
        binding.wechatFiles.setOnClickListener {
            var type = 2
            toggleTabStyle(type)
        }

        binding.qqFiles.setOnClickListener {
            var type = 3
            toggleTabStyle(type)
        }
        //搜索功能添加
        searchDisposable = RxViewUtils.textChanges(binding.search)
            .debounce(400, TimeUnit.MILLISECONDS)//搜索频率控制,避免输入很快的时候搜索很多次；
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { charSequence: CharSequence ->
                val clear = resources.getDrawable(R.drawable.xy_icon_yijianqingkong)
                val search = resources.getDrawable(R.drawable.xy_im_search_button)
                val text = charSequence.toString()
                // The clear icon and the touch listener that detects taps on it are added together
                // and removed together, because onTouch reads the right-hand drawable.
                if (text.isNotEmpty()) {
                    binding.search.setCompoundDrawablesWithIntrinsicBounds(
                        search, null, clear, null
                    )
                    binding.search.setPadding(AutoSizeUtils.dp2px(this, 12f), 0, AutoSizeUtils.dp2px(this, 12f), 0)
                    binding.search.setOnTouchListener(this::onTouch)
                } else {
                    binding.search.setCompoundDrawablesWithIntrinsicBounds(
                        search, null, null, null
                    )
                    binding.search.setOnTouchListener(null)
                }
                // Runs after every debounced change. That includes the empty text left by the
                // clear icon, which restores the tab view.
                filterAndRefreshUI(text);
            }

        // Taps on the checkbox or its surrounding area go to the child listener below. Taps
        // elsewhere on the row open a preview.
        fileAdapter.addChildClickViewIds(R.id.checkbox, R.id.checkbox_parent)
        fileAdapter.setOnItemClickListener { adapter, view, position ->
            val item = fileAdapter.data[position]
            val filePath = item.filePath
            val fileName = item.fileName
            XYImFileDisplayActivity.show(this, filePath, fileName)
        }
        fileAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.checkbox || view.id == R.id.checkbox_parent) {
                val item = fileAdapter.data[position]
                // Size in megabytes. For example, a 150 MB file fails the 100 limit below and
                // stays unchecked, with a warning.
                var size = ConvertUtils.byte2MemorySize(item.file.length(), MemoryConstants.MB)
                // The flag is flipped first and then set back to false in both refusal branches,
                // so a refused tap leaves the row unchecked.
                item.checked = !item.checked
                if (size <= 100) {
                    if (item.checked) {
                        if (!selectFileList.contains(item)) {
                            // With nine files already chosen, a tenth tap reverts the checkbox and
                            // shows a toast.
                            if (selectFileList.size < 9) {
                                selectFileList.add(item)
                            } else {
                                item.checked = false
                                ToastUtils.showShort("上传文件不能超过：9个")
                            }
                        }
                    } else {
                        selectFileList.remove(item)
                    }
                    binding.tvSelectFileCount.text = "已选择:${selectFileList.size}个"
                } else {
                    item.checked = false
                    ToastUtils.showShort("大小超过100M的文件无法上传")
                }

                // Only the tapped row is redrawn. The count label above changes only when the size
                // check passed.
                fileAdapter.notifyItemChanged(position)
            }
        }
        leftBinding.root.setOnClickListener { onBackPressed() }

        binding.tvSelectFileCount.setOnClickListener {
            showSelectFileDialog()
        }
        binding.bottomIndicator.setOnClickListener {
            showSelectFileDialog()
        }
        binding.btnConfirm1.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, ChatActivity::class.java)
            // The selection goes back under the key selectUploadFiles with result code 0, and then
            // the screen closes.
            intent.putParcelableArrayListExtra("selectUploadFiles", ArrayList(selectFileList))
            setResult(0, intent)
            finish()
        }

    }

    /**
     * Empty text brings back the tab bar and redraws the stored tab. Other text keeps, from all
     * three lists, the files whose raw name contains it. Matching is case-sensitive and uses the
     * name before the marker is stripped.
     */
    private fun filterAndRefreshUI(content: String) {
        LogUtils.e("" + content)
        if (TextUtils.isEmpty(content) || content?.length == 0) {
            binding.tabLayout.visibility = View.VISIBLE
            toggleTabStyle(selectTabPosition)
            return
        }
        val filterList = arrayListOf<File>()
        filterList.addAll(xinYouFileList)
        filterList.addAll(weiXinFileList)
        filterList.addAll(qQFileList)
        // Filtering runs on the computation scheduler and collects into one list, which is
        // delivered once on the main thread.
        Observable.fromIterable(filterList)
            .filter {
                if (TextUtils.isEmpty(it?.name)) {
                    false
                } else {
                    it.name.contains(content)
                }
            }
            .subscribeOn(Schedulers.computation())
            .collect({ mutableListOf<File>() }, { list: MutableList<File>, bean: File ->
                list.add(bean)
            })

            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list: MutableList<File>? ->
                if (list != null) {
                    if (binding.tabLayout.visibility == View.VISIBLE) binding.tabLayout.visibility = View.GONE
                    // Search results are passed with type 0, and each item takes the type of the
                    // tab it came from.
                    showAdapter(list, 0)
                }
            }
    }

    /**
     * Resets all three tabs to the plain style, then highlights the chosen one, stores it in
     * selectTabPosition and shows its list. A value outside 1 to 3 leaves every tab plain and the
     * list unchanged.
     */
    private fun toggleTabStyle(type: Int) {
        binding.chatFiles.setTextColor(resources.getColor(R.color.xy_gray_B4B8BE))
        binding.chatFiles.setTypeface(Typeface.DEFAULT)
        binding.chatFiles.setTextSize(16F)
        binding.wechatFiles.setTextColor(resources.getColor(R.color.xy_gray_B4B8BE))
        binding.wechatFiles.setTypeface(Typeface.DEFAULT)
        binding.wechatFiles.setTextSize(16F)
        binding.qqFiles.setTextColor(resources.getColor(R.color.xy_gray_B4B8BE))
        binding.qqFiles.setTypeface(Typeface.DEFAULT)
        binding.qqFiles.setTextSize(16F)
        when (type) {
            1 -> {
                binding.chatFiles.setTextColor(resources.getColor(R.color.xy_black_34363B))
                binding.chatFiles.setTypeface(Typeface.DEFAULT_BOLD);
                binding.chatFiles.setTextSize(18F)
                selectTabPosition = 1
                showAdapter(xinYouFileList, type)
            }

            2 -> {
                binding.wechatFiles.setTextColor(resources.getColor(R.color.xy_black_34363B))
                binding.wechatFiles.setTypeface(Typeface.DEFAULT_BOLD);
                binding.wechatFiles.setTextSize(18F)
                selectTabPosition = 2
                showAdapter(weiXinFileList, type)
            }

            3 -> {
                selectTabPosition = 3
                binding.qqFiles.setTextColor(resources.getColor(R.color.xy_black_34363B))
                binding.qqFiles.setTypeface(Typeface.DEFAULT_BOLD);
                binding.qqFiles.setTextSize(18F)
                showAdapter(qQFileList, type)
            }

        }
    }

    /**
     * 点击搜索框右侧的清除图标时清空搜索内容
     */
    fun onTouch(v: View?, motionEvent: MotionEvent): Boolean {
        if (MotionEvent.ACTION_UP == motionEvent.action) {
            val rawX = motionEvent.x
            // Index 2 of compoundDrawables is the right drawable. This listener is attached only
            // while the clear icon is set, so the icon is present here.
            val drawableWidth = binding.search.compoundDrawables[2].bounds.width()
            // x is measured from the view's left edge. On a 340-pixel-wide box with a 40-pixel
            // icon, a release at x 300 or more counts as a tap on the icon.
            if (rawX >= binding.search.width - drawableWidth) {
                // The empty text reaches the search stream, which after the debounce calls
                // filterAndRefreshUI and restores the tab view.
                binding.search.setText("")
                return true;
            }
        }
        return false;
    }


    /**
     * 展示已选文件dialog
     */
    fun showSelectFileDialog() {
        // Builds a new sheet and adapter on each call. The adapter lists selectFileList grouped as
        // type 1, 2, then 3, each group newest first, with the first item of each group flagged as
        // its header.
        val bottomSheetDialog = QMUIBottomSheet(this@SelectFile2Upload)
        val sheetBinding = XyBottomSelectFilesDialogBinding.inflate(LayoutInflater.from(this))
        bottomSheetDialog.addContentView(sheetBinding.root)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.behavior.setAllowDrag(true)
        bottomSheetDialog.behavior.isFitToContents = true
        sheetBinding.rvSelectList.layoutManager = LinearLayoutManager(this)
        val sheetAdapter = FileAdapter()
        sheetAdapter.addChildClickViewIds(R.id.iv_delete)
        sheetAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as FileUploadItem
            // When the removed row heads its group, the header flag passes to the next row if that
            // row has the same type. For example, deleting the first of two type-2 rows makes the
            // second one the header.
            if (item.isHeader && adapter.data.size > position + 1) {
                val nextItem = adapter.data[position + 1] as FileUploadItem
                if (nextItem.type == item.type) {
                    nextItem.isHeader = true
                }
            }
            item.isHeader = false
            item.checked = false
            selectFileList.remove(item)
            // The main list's items are redrawn so that the removed item's checkbox shows as
            // cleared there.
            fileAdapter.notifyDataSetChanged()
            adapter.removeAt(position)
            binding.tvSelectFileCount.text = "已选择:${selectFileList.size}个"
            // The sheet closes once its last row is removed.
            if(adapter.data.size == 0){
                bottomSheetDialog.dismiss()
            }
        }
        sheetAdapter.bottomMode = true
        sheetBinding.rvSelectList.adapter = sheetAdapter
        bottomSheetDialog.show()
        // Header flags are cleared first because items keep them from earlier openings of the
        // sheet.
        selectFileList.forEach { it.isHeader = false }
        val list1 = selectFileList.filter { it.type == 1 }
        val list2 = selectFileList.filter { it.type == 2 }
        val list3 = selectFileList.filter { it.type == 3 }
        // 按修改时间倒排序
        val checkFileList1 = list1.sortedByDescending { it.file.lastModified() }
        val checkFileList2 = list2.sortedByDescending { it.file.lastModified() }
        val checkFileList3 = list3.sortedByDescending { it.file.lastModified() }
        if (checkFileList1.isNotEmpty()) checkFileList1[0].isHeader = true
        if (checkFileList2.isNotEmpty()) checkFileList2[0].isHeader = true
        if (checkFileList3.isNotEmpty()) checkFileList3[0].isHeader = true
        val mergeList = arrayListOf<FileUploadItem>()
        mergeList.addAll(checkFileList1)
        mergeList.addAll(checkFileList2)
        mergeList.addAll(checkFileList3)
        // With nothing selected, the adapter is given no data and the sheet opens empty.
        if (mergeList.isNotEmpty()) {
            sheetAdapter.setNewInstance(mergeList.toMutableList())
        }
    }

    override fun releaseOnDestroy() {
        // Stops the search callbacks once the activity is destroyed.
        searchDisposable?.dispose()
    }


}
