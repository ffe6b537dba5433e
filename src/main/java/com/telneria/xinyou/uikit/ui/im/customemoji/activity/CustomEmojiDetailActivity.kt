/*
 * Shows the custom emoji held in XYEmojiRepository's shared list in a five-column grid, with a
 * blank CustomEmoji at position 0 that acts as the add tile and opens an image picker. Tapping the
 * title bar's right view puts the adapter into edit mode and shows a bottom bar where items can be
 * toggled, deleted or moved. Each delete, move or upload calls the repository and, on success,
 * rebuilds the grid from the repository's list. The grid holds the same CustomEmoji objects as the
 * repository list, so isSelected set in the grid is also seen when the code reads the repository
 * list. Edit mode ends through the confirm button or the back key.
 */
package com.telneria.xinyou.uikit.ui.im.customemoji.activity

import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.databinding.XyActivityCustomEmojiDetailBinding
import com.telneria.xinyou.uikit.ui.BaseActivity
import com.telneria.xinyou.uikit.ui.im.album.EasyPhotos
import com.telneria.xinyou.uikit.ui.im.album.GlideEngine
import com.telneria.xinyou.uikit.ui.im.album.ui.EasyPhotosActivity
import com.telneria.xinyou.uikit.ui.im.customemoji.adapter.CustomEmojiDetailAdapter
import com.telneria.xinyou.uikit.ui.im.widget.dialog.LoadingDialog
import com.telneria.xinyoulib.api.response.OnResponseCallback
import com.telneria.xinyoulib.common.bean.CustomEmoji
import com.telneria.xinyoulib.common.bean.EmojiMove
import com.telneria.xinyoulib.repository.XYEmojiRepository
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class CustomEmojiDetailActivity: BaseActivity() {

    private val binding by lazy { XyActivityCustomEmojiDetailBinding.inflate(layoutInflater) }
    private val adapter by lazy { CustomEmojiDetailAdapter() }
    private val loadingDialog by lazy { LoadingDialog.newInstance(this) }
    private var isEdit: Boolean = false
    /**
     * Both lateinit views are assigned in initTopBar. initEvents and onBackPressed use them, so
     * touching them before initTopBar runs throws UninitializedPropertyAccessException.
     */
    private lateinit var ivMore: ImageView
    private lateinit var btnConfirm: QMUIRoundButton
    override fun initView() {
        initTopBar()
        initRv()
    }

    private fun initRv() {
        binding.rvEmoji.layoutManager = GridLayoutManager(this, 5)
        binding.rvEmoji.adapter = adapter
    }

    fun initTopBar() {
        val backBtn = binding.titleBar.leftCustomView.findViewById<View>(R.id.previous_page_text) as QMUIRoundButton
        backBtn.text = "聊天"

        // Back clicks go through onBackPressed, so in edit mode they leave edit mode instead of
        // closing the screen.
        binding.titleBar.leftCustomView.setOnClickListener { onBackPressed()  }
        binding.titleBar.centerTextView.typeface = Typeface.DEFAULT_BOLD
        btnConfirm = binding.titleBar.rightCustomView.findViewById<QMUIRoundButton>(R.id.btn_confirm)!!
        ivMore = binding.titleBar.rightCustomView.findViewById<ImageView>(R.id.iv_more)!!
        btnConfirm.text = "完成"
        btnConfirm.visibility = View.GONE
        ivMore.visibility = View.VISIBLE
        // The whole right custom view enters edit mode. Calling showBottomSheet again while
        // already editing just sets the same state.
        binding.titleBar.rightCustomView.setOnClickListener {
            isEdit = true
            showBottomSheet()
        }
        binding.titleBar.centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)

    }

    /**
     * Switches the screen into edit mode: the bottom bar appears, every cell is redrawn in its
     * edit state, and the confirm button takes the place of the more icon.
     */
    private fun showBottomSheet() {
        binding.bottomBar.visibility = View.VISIBLE
        adapter.isEdit = true
        adapter.notifyDataSetChanged()
        btnConfirm.visibility = View.VISIBLE
        ivMore.visibility = View.GONE
    }

    override fun processLogic() {
        initData()
    }

    /**
     * Copies the repository entries, then inserts a blank placeholder at index 0, shifting every
     * real emoji by one. For example, 3 stored emoji give an adapter of 4 items, with the emoji at
     * positions 1 to 3.
     */
    private fun initData() {
        val list = mutableListOf<CustomEmoji>()
        for (i in 0 until XYEmojiRepository.getInstance().list.size) {
            list.add(XYEmojiRepository.getInstance().list[i])
        }
        list.add(0, CustomEmoji())
        adapter.setList(list)
    }

    override fun getLayoutView(): View = binding.root

    override fun initEvents() {
        // Leaves edit mode and clears the selection on every item except the index 0 placeholder.
        // Because the items are the repository's own objects, their selection is cleared there
        // too.
        btnConfirm.setOnClickListener {
            adapter.isEdit = false
            for ((index, it) in adapter.data.withIndex()) {
                if (index != 0) {
                    it.isSelected = false
                }
            }
            adapter.notifyDataSetChanged()
            binding.bottomBar.visibility = View.GONE
            btnConfirm.visibility = View.GONE
            ivMore.visibility = View.VISIBLE
            binding.tvDelete.text = "删除"
        }
        // Toggles the tapped item, then recounts every selected item in the adapter so the delete
        // label reads, for example, "删除(2)".
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val customEmoji = adapter.getItem(position) as CustomEmoji
            customEmoji.isSelected = !customEmoji.isSelected
            adapter.notifyItemChanged(position)

            //获取选中的表情数量
            var count = 0
            for (item in adapter.data) {
                if ((item as CustomEmoji).isSelected) {
                    count++
                }
            }
            binding.bottomBar.findViewById<TextView>(R.id.tv_delete)!!.text = "删除($count)"
        }
        // Only the placeholder at position 0 reacts to a plain click. It opens the picker for one
        // image, GIFs allowed, with a size limit of 1024 * 1024 bytes.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (position == 0) {
                EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                    .setCount(1)//参数说明：最多选择图片数
                    .filter("image")//过滤的表情格式
                    .setGif(true)
                    .setPuzzleMenu(false)
                    .setMaxFileSize(1024 * 1024L)
                    .createSettingParams()
                // This request code is matched in onActivityResult.
                EasyPhotosActivity.start(this, 1637)
            }
        }
        // Gathers the emojiId of each selected item. A selected item with a null id makes the !!
        // throw. With nothing selected, no request is sent and the dialog is closed right away.
        binding.bottomBar.findViewById<TextView>(R.id.tv_delete)!!.setOnClickListener {
            loadingDialog.show()
            val list: MutableList<String> = mutableListOf()
            for (i in 0 until adapter.data.size) {
                if ((adapter.data[i] as CustomEmoji).isSelected) {
                    val id = (adapter.data[i] as CustomEmoji).emojiId
                    list.add(id!!)
                }
            }
            if (list.size == 0) {
                loadingDialog.dismissDialog()
                ToastUtils.showShort("没有选择表情")
                return@setOnClickListener
            }
            XYEmojiRepository.getInstance().deleteCustomEmoji(list, object : OnResponseCallback<Any?> {
                override fun success(t: Any?) {
                    // Removes every repository entry whose id is in the deleted list, editing the
                    // repository's list itself rather than a copy.
                    val mutableIterator = XYEmojiRepository.getInstance().list.iterator()
                    while (mutableIterator.hasNext()) {
                        val item = mutableIterator.next()
                        for (j in list.indices) {
                            if (item.emojiId == list[j]) {
                                mutableIterator.remove()
                            }
                        }
                    }
                    val mutableList: MutableList<CustomEmoji> = mutableListOf()

                    //获取选中的表情数量
                    var count = 0
                    for (i in 0 until XYEmojiRepository.getInstance().list.size) {
                        mutableList.add((XYEmojiRepository.getInstance().list[i]))
                        if (XYEmojiRepository.getInstance().list[i].isSelected) {
                            count++
                        }
                    }
                    mutableList.add(0, CustomEmoji())
                    binding.bottomBar.findViewById<TextView>(R.id.tv_delete)!!.text = "删除($count)"
                    adapter.setList(mutableList)
                    loadingDialog.dismissDialog()
                }

                override fun error(errorCode: Int, errorMsg: String) {
                    loadingDialog.dismissDialog()
                    ToastUtils.showShort("删除失败，请稍后再试")
                }

            })
        }
        // Reads the selection from the repository list rather than the adapter; this works only
        // because both hold the same objects.
        binding.bottomBar.findViewById<TextView>(R.id.tv_move)!!.setOnClickListener {
            loadingDialog.show()
            val moveList: MutableList<EmojiMove> = mutableListOf()
            var list = mutableListOf<CustomEmoji>()
            for (i in 0 until XYEmojiRepository.getInstance().list.size) {
                list.add(XYEmojiRepository.getInstance().list[i])
            }
            // After reversing, the selected entries are numbered in reverse repository order. For
            // example, [A, B, C] with A and C selected becomes [C, B, A], giving C sort 0 and A
            // sort 1.
            list.reverse()
            var count = 0
            list.forEach {
                if (it.isSelected) {
                    val emojiMove = EmojiMove()
                    emojiMove.emojiId = it.emojiId
                    moveList.add(emojiMove)
                    count++
                }
            }
            if (moveList.size == 0) {
                loadingDialog.dismissDialog()
                ToastUtils.showShort("没有选择表情")
                return@setOnClickListener
            }
            // count equals moveList.size, so every move entry gets a sort value from 0 to count -
            // 1.
            for (i in  0 until  count) {
                moveList[i].sort = i
            }
            XYEmojiRepository.getInstance().moveCustomEmoji(moveList, object : OnResponseCallback<Any?> {
                // On success, clears the selection on all repository entries, resets the label to
                // zero and rebuilds the grid from the repository list, reusing the local list.
                // Edit mode stays on.
                override fun success(t: Any?) {
                    loadingDialog.dismissDialog()
                    //刷新数据
                    list.clear()
                    binding.bottomBar.findViewById<TextView>(R.id.tv_delete)!!.text = "删除(0)"

                    for (i in 0 until XYEmojiRepository.getInstance().list.size) {
                        val emoji = XYEmojiRepository.getInstance().list[i]
                        emoji.isSelected = false
                        list.add(XYEmojiRepository.getInstance().list[i] as CustomEmoji)
                    }
                    list.add(0, CustomEmoji())
                    adapter.setList(list)
                    adapter.notifyDataSetChanged()
                }

                override fun error(errorCode: Int, errorMsg: String) {
                    loadingDialog.dismissDialog()
                    ToastUtils.showShort("移动失败，请稍后再试")
                }
            })
        }
    }

    /**
     * Handles only the picker's request code and does not check resultCode. A cancelled pick or an
     * empty result under the EasyPhotos result key just closes the loading dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1637) {
            loadingDialog.show()
            val paths = data?.getStringArrayListExtra("keyOfEasyPhotosResultPaths")
            if (paths == null || paths.size == 0) {
                loadingDialog.dismissDialog()
                return
            }
            // The MD5 of the picked file is compared with each stored entry's encryptValue, so the
            // same image file cannot be added twice.
            val encryptMd5 = EncryptUtils.encryptMD5File2String(paths[0])
            for (i in 0 until XYEmojiRepository.getInstance().list.size) {
                val item = XYEmojiRepository.getInstance().list[i]
                if (item.encryptValue == encryptMd5) {
                    ToastUtils.showShort("已有相同的表情,不能重复添加")
                    loadingDialog.dismissDialog()
                    return
                }
            }
            // ImageUtils.getSize returns width at index 0 and height at index 1, which are passed
            // to the upload.
            val imageSize = ImageUtils.getSize(paths[0])
            // On success the grid is rebuilt from the repository list, so it shows whatever the
            // repository holds after the upload, with the placeholder first again.
            XYEmojiRepository.getInstance().createCustomEmoji(paths[0], encryptMd5, imageSize[0], imageSize[1], object : OnResponseCallback<CustomEmoji?> {
                override fun success(t: CustomEmoji?) {
                    loadingDialog.dismissDialog()
                    //刷新数据
                    val list = mutableListOf<CustomEmoji>()
                    for (i in 0 until XYEmojiRepository.getInstance().list.size) {
                        list.add(XYEmojiRepository.getInstance().list[i])
                    }
                    list.add(0, CustomEmoji())
                    adapter.setList(list)
                    adapter.notifyDataSetChanged()
                }

                override fun error(errorCode: Int, errorMsg: String) {
                    loadingDialog.dismissDialog()
                    ToastUtils.showShort("创建失败")
                }
            })
        }
        // The superclass receives every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * In edit mode, back does the same reset as the confirm button but sets the label to plain
     * "删除". Otherwise, the default back behaviour runs.
     */
    override fun onBackPressed() {
        if (adapter.isEdit) {
            adapter.isEdit = false
            for ((index, it) in adapter.data.withIndex()) {
                if (index != 0) {
                    it.isSelected = false
                }
            }
            adapter.notifyDataSetChanged()
            binding.bottomBar.visibility = View.GONE
            btnConfirm.visibility = View.GONE
            ivMore.visibility = View.VISIBLE
            binding.bottomBar.findViewById<TextView>(R.id.tv_delete)!!.text = "删除"
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Releases the loading dialog, which may still be open if a repository callback has not
     * returned yet.
     */
    override fun releaseOnDestroy() {
        loadingDialog.recycleDialog()
    }
}
