/*
 * An activity that loads the member list for the conversation given by "toId", lets the user tick
 * members one by one, all at once or through a search filter, and returns the ticked members as
 * the activity result. Each Contact's isChecked flag is the single record of selection.
 * mSelectContacts is rebuilt from that flag by updateBottomCount after every change, and it feeds
 * both the selected-members dialog and the returned Intent. dataList holds the full loaded list,
 * and the search filter always draws from it while the adapter shows either that list or a
 * filtered copy.
 */
package com.telneria.xinyou.uikit.ui

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.telneria.xinyou.uikit.databinding.XyImFriendListItemBinding
import com.telneria.xinyou.uikit.databinding.XyImSelectPersonBinding
import com.telneria.xinyou.uikit.databinding.XyImShareSearchButtonBinding
import com.telneria.xinyou.uikit.databinding.XyImShareSelectedShowBarBinding
import com.telneria.xinyou.uikit.databinding.XyLeftBackWithPreviousPageBinding
import com.telneria.xinyou.uikit.databinding.XyRightBtnConfirmBinding
import com.telneria.xinyou.uikit.databinding.XyShareListEmptyBinding
import com.telneria.xinyou.uikit.ui.im.adapter.ContactsAdapter
import com.telneria.xinyou.uikit.ui.im.sharecomponent.dialog.ShareSelectedDialog
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYContactsViewModel
import com.telneria.xinyoulib.api.response.OnResponseCallback
import com.telneria.xinyoulib.common.bean.Contact
import com.telneria.xinyoulib.repository.XYConversationRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

@Deprecated("不再使用")
class SelectPersonActivity : BaseActivity() {
    /**
     * Parsed on first access; the !! throws if the "type" extra is missing, and valueOf throws
     * IllegalArgumentException if the string names no SelectType constant.
     */
    private val mType by lazy {
        SelectType.valueOf(intent.getStringExtra("type")!!)
    }
    private val binding by lazy {
        XyImSelectPersonBinding.inflate(layoutInflater)
    }
    private val topBarLeftBackBinding by lazy {
        XyLeftBackWithPreviousPageBinding.bind(binding.titleBar.leftCustomView)
    }
    private val topBarRightBackBinding by lazy {
        XyRightBtnConfirmBinding.bind(binding.titleBar.rightCustomView)
    }
    private val searchBinding by lazy {
        XyImShareSearchButtonBinding.bind(binding.includeSearch.root)
    }
    private val bottomBiding by lazy {
        XyImShareSelectedShowBarBinding.bind(binding.includeShareShow.root)

    }
    /**
     * Full unfiltered member list, filled once the load succeeds; every filter pass reads from
     * this list, never from the adapter.
     */
    private val dataList = mutableListOf<Contact>()
    private val mContactAdapter by lazy {
        ContactsAdapter(dataList)
    }
    private val mShareSelectedDialog by lazy {
        ShareSelectedDialog.newInstance(this)
    }
    /**
     * The !! throws NullPointerException on first access if the activity was started without a
     * "toId" extra.
     */
    private val toId: String by lazy {
        intent.getStringExtra("toId")!!
    }

    private fun loadData() {
        val contactViewModel = ViewModelProvider(this)[XYContactsViewModel::class.java]
        XYConversationRepository.getInstance().getC2GroupConversationInfo(toId,
            object : OnResponseCallback<List<Contact>> {
                override fun success(t: List<Contact>) {
                    // The view model's sorting is applied before display, so both the adapter and
                    // dataList keep that order, and filter results keep it too.
                    val list = contactViewModel.sortAndConvertContacts(t)
                    mContactAdapter.setNewInstance(list)
                    dataList.addAll(list)
                }

                override fun error(errorCode: Int, errorMsg: String?) {
                    // With no message from the server, the toast falls back to a text carrying the
                    // numeric code.
                    ToastUtils.showShort(errorMsg ?: "加载失败($errorCode)")
                }

            })

    }

    override fun initEvents() {
    }

    override fun initView() {
        initTopBar()
        initSearchBar()
        initRv()
        initAdapter()
        initBottomBar()
    }

    private fun initBottomBar() {
        bottomBiding.tvSelectAll.setOnClickListener {
            // isSelected on the text view records the select-all state; each click flips it and
            // sets every adapter item to match, so a second click clears all.
            bottomBiding.tvSelectAll.apply {
                isSelected = !isSelected
                if (isSelected) {
                    mContactAdapter.data.forEach {
                        it.isChecked = true
                    }
                    // Every row's checked flag changed, so the whole list is redrawn instead of
                    // single rows.
                    mContactAdapter.notifyDataSetChanged()
                } else {
                    mContactAdapter.data.forEach {
                        it.isChecked = false
                    }
                    mContactAdapter.notifyDataSetChanged()

                }
                updateBottomCount()
            }
        }
        bottomBiding.tvSelectShow.setOnClickListener {
            //弹出已选人
            showSelectDialog()
        }
    }

    private fun showSelectDialog() {
        mShareSelectedDialog.setSelectDatas(mSelectContacts, null, null, object :
            ShareSelectedDialog.MySimpleOnDealShowClickListener() {
            override fun onDealedClick(itemData: Contact?) {
                // Unticking from the dialog clears the model flag and refreshes only that row,
                // then recounts so the bottom bar matches.
                itemData?.let {
                    itemData.isChecked = false
                    mSelectContacts.remove(itemData)
                    val indexOf = mContactAdapter.data.indexOf(itemData)
                    mContactAdapter.notifyItemChanged(indexOf)
                    updateBottomCount()
                }
            }


        })
        mShareSelectedDialog.refreshShareSelectedDatas().showDialog()
    }

    private fun initAdapter() {
        mContactAdapter.setOnItemClickListener { adapter, view, position ->
            val bindingItem = XyImFriendListItemBinding.bind(view)
            // The checkbox view and the item's flag are both flipped, which keeps the row in step
            // without a rebind.
            bindingItem.cbSelectState.apply {
                isChecked = !isChecked
            }
            val item = mContactAdapter.getItem(position)
            item.let {
                item.isChecked = !item.isChecked
            }
            updateBottomCount()
        }
        mContactAdapter.setEmptyView(XyShareListEmptyBinding.inflate(layoutInflater).root)
        // Both checks use Contact equality, so one rule decides whether a row is the same item and
        // whether its content changed when filter results are diffed.
        mContactAdapter.setDiffCallback(object : DiffUtil.ItemCallback<Contact>() {
            override fun areItemsTheSame(oldItem: Contact, newItem: Contact): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Contact, newItem: Contact): Boolean {
                return oldItem == newItem
            }
        })
    }

    /**
     * Rebuilds the selection from the adapter's current items. With 5 items shown and 3 ticked,
     * the text reads "已选 3 人，0 部门". While a filter is active, ticked contacts it hides are left
     * out.
     */
    private fun updateBottomCount() {
        mSelectContacts.clear()
        mContactAdapter.data.forEach {
            if (it.isChecked) {
                mSelectContacts.add(it)
            }
        }
        bottomBiding.tvSelectShow.text = "已选 ${mSelectContacts.size} 人，0 部门"
    }

    private fun initRv() {
        binding.rvList.adapter = mContactAdapter
        binding.rvList.layoutManager = LinearLayoutManager(this)
    }

    private fun initSearchBar() {
        searchBinding.llSearch.apply {
            setOnClickListener {
                searchBinding.search.requestFocus()
                KeyboardUtils.showSoftInput(searchBinding.search)
            }
        }
        searchBinding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                LogUtils.e("")

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                LogUtils.e("")
            }

            override fun afterTextChanged(s: Editable?) {
                LogUtils.e("")
                filterAndRefreshUI(s.toString())
            }

        })
    }

    private fun filterAndRefreshUI(content: String) {
        // Any filter still running for earlier text is cancelled, so an older result can't
        // overwrite a newer one.
        filterDisposable?.dispose()
        if (TextUtils.isEmpty(content) || content.isEmpty()) {
            // Empty text restores the full list.
            mContactAdapter.setDiffNewData(dataList)
        } else {
            filterDisposable = Observable.fromIterable(dataList)
                .filter {
                    // String.contains is case-sensitive and matches anywhere in the name, so "an"
                    // keeps "Dan" but not "Andy".
                    it.name.contains(content)
                }
                .subscribeOn(Schedulers.computation())
                .collect({ arrayListOf<Contact>() }) { list, data ->
                    list.add(data)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { list ->
                    mContactAdapter.setDiffNewData(list)
                }

        }

    }

    private fun initTopBar() {
        binding.titleBar.centerTextView.text = "选择成员"
        topBarLeftBackBinding.previousPageText.text = "聊天"
        topBarLeftBackBinding.root.setOnClickListener {
            finish()
        }
        topBarRightBackBinding.btnConfirm.setOnClickListener {
            ToastUtils.showShort("确定")
            selectContactListAndReturn()
        }
    }

    private fun selectContactListAndReturn() {
        val intent = Intent(this, ChatActivity::class.java)
        // mutableListOf creates a java.util.ArrayList on the JVM, so the cast succeeds. The caller
        // reads the ticked contacts from "selectContacts".
        intent.putParcelableArrayListExtra("selectContacts", mSelectContacts as ArrayList<Contact>)
        setResult(Activity.RESULT_OK, intent)
        finish()

    }

    private val mSelectContacts = mutableListOf<Contact>()

    private var filterDisposable: Disposable? = null

    override fun processLogic() {
        loadData()
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun releaseOnDestroy() {
        // Cancels a filter still in flight so it can't update the adapter after the activity is
        // destroyed.
        filterDisposable?.dispose()
    }
}
