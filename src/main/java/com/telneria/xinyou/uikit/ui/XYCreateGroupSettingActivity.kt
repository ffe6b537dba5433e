/*
 * Lets the user check the chosen members of a new group chat, add or remove members, optionally
 * name the group, and create it. The members arrive in the MEMBERS extra and live in
 * mSelectContact. processLogic removes duplicates from that list, appends two action tiles (plus
 * and minus) and hands the same list instance to a five-column grid adapter, so later in-place
 * edits only need notifyDataSetChanged. Adding, removing and reviewing all go through
 * SelectMemberActivity via three result launchers, whose results rebuild or shrink mSelectContact.
 * Confirming first asks the repository whether the members share a company and sets groupType from
 * the answer; createGroup then drops the tiles, builds a default name and sends the request.
 */
package com.telneria.xinyou.uikit.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.databinding.XyGroupCreateSettingActivityBinding
import com.telneria.xinyou.uikit.databinding.XyItemContactVerticalBinding
import com.telneria.xinyou.uikit.databinding.XyLeftBackWithPreviousPageBinding
import com.telneria.xinyou.uikit.ui.im.bean.XYContactGroupItemVo
import com.telneria.xinyou.uikit.ui.im.fragment.XYHomeFragment
import com.telneria.xinyou.uikit.ui.im.select.SELECT_TYPE
import com.telneria.xinyou.uikit.ui.im.select.SelectMemberActivity
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil
import com.telneria.xinyoulib.api.response.OnResponseCallback
import com.telneria.xinyoulib.common.XYGlobalVariables
import com.telneria.xinyoulib.common.bean.Contact
import com.telneria.xinyoulib.repository.XYConversationRepository
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import me.jessyan.autosize.utils.AutoSizeUtils

class XYCreateGroupSettingActivity : BaseActivity() {

    private val binding: XyGroupCreateSettingActivityBinding by lazy {
        XyGroupCreateSettingActivityBinding.inflate(layoutInflater)
    }

    private val leftBackBinding: XyLeftBackWithPreviousPageBinding by lazy {
        XyLeftBackWithPreviousPageBinding.bind(binding.topBar.leftCustomView)
    }

    private val layoutManager: RecyclerView.LayoutManager by lazy {
        // Five cells per row; the plus and minus tiles take cells like any member.
        GridLayoutManager(this, 5)
    }

    private lateinit var adapter: BaseQuickAdapter<Contact, BaseViewHolder>

    /**
     * Shared, mutable member list: the adapter is given this same instance in processLogic, so
     * each clear, addAll or removeAll here must be followed by notifyDataSetChanged. Throws if the
     * MEMBERS extra is missing.
     */
    private val mSelectContact: ArrayList<Contact> by lazy {
        intent.extras?.getParcelableArrayList("MEMBERS")!!
    }

    private var canSelectInner = false

    private var addLauncher: ActivityResultLauncher<Intent>? = null

    private var reviewLauncher: ActivityResultLauncher<Intent>? = null

    private var deleteLauncher: ActivityResultLauncher<Intent>? = null

    companion object {
        fun activityStart(context: Context, selectContactList: List<Contact>) {
            val intent = Intent(context, XYCreateGroupSettingActivity::class.java)
            // The cast requires the caller's list to be an ArrayList at runtime; any other List
            // implementation throws ClassCastException.
            intent.putParcelableArrayListExtra("MEMBERS", selectContactList as ArrayList<Contact>)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun initView() {
        initTopBar()
        initAdapter()
        binding.memCount.text = mSelectContact.size.toString() + "个成员"
        binding.groupName.isFocusable = true
        binding.groupName.isFocusableInTouchMode = true
        binding.groupName.requestFocus()

        // Result launchers must be registered before the activity reaches STARTED, which is why
        // all three are created here rather than when a tile is tapped.
        addLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result != null && result.resultCode == Activity.RESULT_OK) {
                    val contact: java.util.ArrayList<Contact> =
                        result.data!!.getParcelableArrayListExtra("MEMBERS")!!

                    // The picker was given the list without the current user or the tiles (see
                    // getValidSelectData), so addNeedData puts the user back at index 0 and
                    // re-appends plus and minus.
                    val addNeedData = addNeedData(contact)

                    mSelectContact.clear()
                    mSelectContact.addAll(addNeedData)

                    adapter.notifyDataSetChanged()

                    // Subtracting 2 leaves the tiles out of the count: three picked contacts
                    // become [self, A, B, C, plus, minus], size 6, shown as 4.
                    binding.memCount.text = (mSelectContact.size - 2).toString() + "个成员"
                } else {
                    adapter.notifyDataSetChanged()
                }
            }

        reviewLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result != null && result.resultCode == Activity.RESULT_OK) {
                    val contact: java.util.ArrayList<Contact> =
                        result.data!!.getParcelableArrayListExtra("MEMBERS")!!

                    val addNeedData = addNeedData(contact)

                    mSelectContact.clear()
                    mSelectContact.addAll(addNeedData)

                    adapter.notifyDataSetChanged()

                    binding.memCount.text = (mSelectContact.size - 2).toString() + "个成员"
                } else {
                    adapter.notifyDataSetChanged()
                }
            }

        deleteLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result != null && result.resultCode == Activity.RESULT_OK) {
                    val contact: java.util.ArrayList<Contact> =
                        result.data!!.getParcelableArrayListExtra("MEMBERS")!!
                    // Removes in place, so self and both tiles stay; entries are matched by
                    // Contact equality.
                    mSelectContact.removeAll(contact)
                    adapter.notifyDataSetChanged()

                    binding.memCount.text = (mSelectContact.size - 2).toString() + "个成员"
                } else {
                    adapter.notifyDataSetChanged()
                }
            }
    }

    private fun initAdapter() {
        binding.groupMembers.layoutManager = layoutManager
        adapter = object : BaseQuickAdapter<Contact, BaseViewHolder>(R.layout.xy_item_contact_vertical) {
            override fun convert(holder: BaseViewHolder, item: Contact) {
                val orgName = item.ext1
                val binding = XyItemContactVerticalBinding.bind(holder.itemView)
                // Any non-empty ext1 marks an action tile rather than a person; only plus and
                // minus get an icon, while the name and text avatar are cleared for every tile.
                if (orgName != null && orgName.isNotEmpty()) {
                    if(orgName == "plus") {
                        binding.avatar.setImageResource(R.drawable.xy_plus)
                    }
                    if (orgName == "minus") {
                        binding.avatar.setImageResource(R.drawable.xy_minus)
                    }
                    binding.name.text = ""
                    binding.avatarText.visibility = View.GONE
                } else {
                    val avatar = item.avatar
                    val userName = item.name
                    AvatarUtil.loadChatAvatar(
                        avatar,
                        item.name,
                        binding.avatarText,
                        binding.avatar
                    )
                    binding.name.text = userName
                }
            }
        }
        binding.groupMembers.adapter = adapter
        binding.groupMembers.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Adds 12dp above every cell, converted to pixels through AutoSize.
                outRect.top = AutoSizeUtils.dp2px(this@XYCreateGroupSettingActivity, 12f)
            }
        })
    }

    private fun initTopBar() {
        leftBackBinding.btnBack.setOnClickListener {
            finish()
        }
        leftBackBinding.previousPageText.text = "搜索群员"
    }

    override fun processLogic() {
        // distinctBy keeps the first entry per contactId, and all entries with a null contactId
        // collapse into one. toMutableList makes a copy, so clearing mSelectContact below does not
        // empty contactList.
        val contactList = mSelectContact.distinctBy { it.contactId }.toMutableList()
        val plus = Contact()
        plus.ext1 = "plus"
        val minus = Contact()
        minus.ext1 = "minus"
        contactList.add(plus)
        contactList.add(minus)
        mSelectContact.clear()
        mSelectContact.addAll(contactList)
        // Needs initAdapter to have run first, since adapter is lateinit; from here on the adapter
        // holds mSelectContact itself.
        adapter.setNewInstance(mSelectContact)
    }


    override fun getLayoutView(): View {
        return binding.root
    }

    override fun releaseOnDestroy() {

    }

    /**
     * Group type passed to createGroup: 3 when the members share a company, 1 otherwise.
     */
    private var groupType = 1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request 100 can preset groupType from the groupType extra, defaulting to 1.
        // checkGroupType overwrites it before createGroup reads it.
        if (requestCode == 100) {
            val extras: Bundle? = data?.extras
            if (extras != null) {
                groupType = extras.getInt("groupType", 1)
            }
        }
    }

    /**
     * 判断所选成员是否属于同一公司，据此确定群类型后创建群聊
     */
    private fun checkGroupType(forceChangde: Boolean) {
        showLoadingDialog()
        val loginInfo = XYGlobalVariables.share().obtainUserInfo()
        val comUserOpenId = loginInfo.comUserOpenId
        // mapNotNull drops entries with a null contactId, so a tile reaches the request only if
        // its contactId is set.
        val userOpenIds = mSelectContact.mapNotNull {
            it.contactId
        }
        XYConversationRepository.getInstance().send2FindSameCompany(
            comUserOpenId,
            userOpenIds,
            object : OnResponseCallback<Boolean> {
                override fun success(t: Boolean?) {
                    // A null result throws at t!!; true means one company (type 3), false gives
                    // type 1.
                    if (t!!) {
                        groupType = 3
                    } else {
                        groupType = 1
                    }
                    // createGroup can still stop with a toast when fewer than three real members
                    // remain.
                    createGroup()
                    hideLoadingDialog()
                }

                override fun error(errorCode: Int, errorMsg: String?) {
                    hideLoadingDialog()
                    ToastUtils.showShort(errorMsg)
                }
            })
    }

    override fun initEvents() {
        // 创建群聊
        ClickUtils.applyGlobalDebouncing(binding.btnConfirm, 3000L,
            View.OnClickListener { checkGroupType(false) })
        adapter.setOnItemClickListener { _, _, position ->
            val contact = adapter.data[position]
            val name = contact.ext1
            if (contact.ext1 != null && contact.ext1.isNotEmpty()) {
                if (name == "plus") {
                    addMembers()
                }
                if (name == "minus") {
                    deleteMembers()
                }
            } else {
                // Real members open their profile, keyed by contactId under toId.
                val intent = Intent(this, UserInfoActivity::class.java)
                intent.putExtra("toId", contact.contactId)
                ActivityUtils.startActivity(intent)
            }
        }
        binding.root.setOnClickListener {
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        // While the keyboard is open, a touch on the grid only hides it and reports the event as
        // handled; otherwise it passes through.
        binding.groupMembers.setOnTouchListener { _, _ ->
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(this)
                return@setOnTouchListener true
            } else {
                return@setOnTouchListener false
            }
        }
        binding.reviewGroupMember.setOnClickListener {
            reviewGroupMembers()
        }
        binding.groupName.setOnClickListener {
            KeyboardUtils.showSoftInput()
        }
    }

    private fun createGroup() {
        val list = ArrayList<Contact>()
        var name = ""
        var count = 0
        // count advances for every entry, so only the first three positions can add to the default
        // name. For example, [self, A, B, C, plus, minus] gives "self,A,B", where self is the
        // user's name.
        for (contact: Contact in mSelectContact) {
            // Entries with an empty contactId, such as the tiles, are left out of the request
            // list.
            if (!TextUtils.isEmpty(contact.contactId)) {
                list.add(contact)
                if (count < 3) {
                    name = if (TextUtils.isEmpty(name)) {
                        contact.name
                    } else {
                        "${name},${contact.name}"
                    }
                }
            }
            count++
        }

        // At least three real members are required, the current user included.
        if (list.size < 3) {
            ToastUtils.showShort(R.string.xy_group_least_count)
            return
        }

        // A typed group name replaces the generated one.
        if(!TextUtils.isEmpty(binding.groupName.text.toString())) {
            name = binding.groupName.text.toString()
        }

        showLoadingDialog()
        XYConversationRepository.getInstance().createGroupConversation(
            this,
            name,
            groupType,
            list,
            object : OnResponseCallback<Any> {
                override
                fun success(t: Any?) {
                    hideLoadingDialog()
                    // If the home class is known, every other activity is finished back to it;
                    // otherwise this screen and any ChatActivity are closed.
                    val activity = XYHomeFragment.clz as Class<Activity>?
                    if (activity != null) {
                        ActivityUtils.finishOtherActivities(activity);
                    } else {
                        finish()
                        ActivityUtils.finishActivity(ChatActivity::class.java)
                    }
                }

                override fun error(errorCode: Int, errorMsg: String) {
                    hideLoadingDialog()
                    ToastUtils.showShort(errorMsg)
                }
            })
    }

    private fun addMembers() {
        val intent = Intent(this, SelectMemberActivity::class.java)
        intent.putExtra("TYPE", SELECT_TYPE.ADD_MEMBER)
        // The same filtered list goes both as the preselection and as NO_LISTS. getValidSelectData
        // runs twice and sets isChecked again on the same objects.
        intent.putExtra("MEMBERS", getValidSelectData())
        intent.putExtra("NO_LISTS", getValidSelectData())
        addLauncher?.launch(intent)
    }

    private fun deleteMembers() {
        val intent = Intent(this, SelectMemberActivity::class.java)
        intent.putExtra("TYPE", SELECT_TYPE.DELETE_MEMBER)
        val validData = getValidSelectData()

        // Each member is wrapped in XYContactGroupItemVo; the ArrayList cast relies on Kotlin's
        // map returning an ArrayList.
        val data = validData.map {
            XYContactGroupItemVo(it)
        }
        intent.putParcelableArrayListExtra("DATAS", data as ArrayList)
        deleteLauncher?.launch(intent)
    }

    /**
     * Returns members with a non-empty name, leaving out the logged-in user by comparing userId
     * with contactId. It also sets isChecked to true on those entries, which are the same objects
     * held by mSelectContact and shown by the adapter.
     */
    private fun getValidSelectData(): ArrayList<Contact> {
        val contactList = ArrayList<Contact>()
        val loginInfo = XYGlobalVariables.share().obtainUserInfo()

        for (data: Contact in mSelectContact) {
            if (!TextUtils.isEmpty(data.name)) {
                if (loginInfo.userId != data.contactId) {
                    data.isChecked = true
                    contactList.add(data)
                }
            }
        }
        return contactList
    }

    /**
     * Mutates and returns the list it is given. It inserts an entry for the logged-in user, built
     * from userId, userName and avatar, at index 0, then appends the plus and minus tiles, so the
     * result has the same layout processLogic builds.
     */
    private fun addNeedData(contact: java.util.ArrayList<Contact>): java.util.ArrayList<Contact> {
        val contactBeen = Contact()
        val info = XYGlobalVariables.share().obtainUserInfo()
        contactBeen.contactId = info.userId
        val userInfo = XYGlobalVariables.share().obtainUserInfo()
        contactBeen.name = userInfo.userName
        val loginInfo = XYGlobalVariables.share().obtainUserInfo()
        contactBeen.avatar = loginInfo.avatar
        contact.add(0, contactBeen)
        val plus = Contact()
        plus.ext1 = "plus"
        val minus = Contact()
        minus.ext1 = "minus"
        contact.add(plus)
        contact.add(minus)
        return contact
    }

    private fun reviewGroupMembers() {
        val intent = Intent(this, SelectMemberActivity::class.java)
        intent.putExtra("TYPE", SELECT_TYPE.LOOK_GROUP_MEMBER)
        // Sends the same wrapped member list as deleteMembers; reviewLauncher handles the returned
        // list exactly as an add result.
        val validData = getValidSelectData()

        val data = validData.map {
            XYContactGroupItemVo(it)
        }
        intent.putParcelableArrayListExtra("DATAS", data as ArrayList)
        reviewLauncher?.launch(intent)
    }
}
