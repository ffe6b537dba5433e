/*
 * Searches contacts and groups by keyword, lets the user tick results, and hands the ticked
 * groups, contacts and departments back to the calling screen as an activity result. initData
 * reads the earlier selection from intent extras. Typed text is debounced into SearchTool, whose
 * callback rebuilds dataList with a contacts section and a groups section; when the search finds
 * nothing, it falls back to recent contacts that match the key. Taps and select-all only flip
 * flags on rows, and updateBottomCount then brings mSelectContacts, mSelectGroup and mSelectVos in
 * line with those flags and rewrites the count bar. With a maximum of one, a tap replaces the
 * whole selection and returns at once.
 */
package com.telneria.xinyou.uikit.ui.im.select;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyImSelectMemberBinding;
import com.telneria.xinyou.uikit.databinding.XyImSelectMemberItemBinding;
import com.telneria.xinyou.uikit.databinding.XyImShareSearchButtonBinding;
import com.telneria.xinyou.uikit.databinding.XyImShareSelectedShowBarBinding;
import com.telneria.xinyou.uikit.databinding.XyLeftBackWithPreviousPageBinding;
import com.telneria.xinyou.uikit.databinding.XyRightBtnConfirmBinding;
import com.telneria.xinyou.uikit.ui.BaseActivity;
import com.telneria.xinyou.uikit.ui.im.bean.XYContactGroupItemVo;
import com.telneria.xinyou.uikit.ui.im.redpacket.rxbinding.RxViewUtils;
import com.telneria.xinyou.uikit.ui.im.select.adapter.SelectAllAdapter;
import com.telneria.xinyou.uikit.ui.im.select.dialog.SelectMemberDialog;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMContactsManager;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.Department;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.db.entity.XYConversation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SelectAllActivity extends BaseActivity {

    private XyImSelectMemberBinding binding;
    private XyImShareSelectedShowBarBinding bottomBiding;

    private SelectAllAdapter adapter;

    /**
     * Cleared and refilled on every search, and shared with the adapter, which is created over
     * this list in initAdapter.
     */
    private List<XYContactGroupItemVo> dataList = new ArrayList<>();//recycleView适配的数据
    /**
     * Holds every group from the last search, including groups whose name did not match, so
     * updateBottomCount can map a group row back to its GroupInfo.
     */
    private List<GroupInfo> groupInfoList = new ArrayList<>();//搜索到的群组集合

    /**
     * These are the rows counted against maxPersonCount. It starts with one row per contact passed
     * in, but incoming groups and departments are not added to it.
     */
    private List<XYContactGroupItemVo> mSelectVos = new ArrayList<>();//已选的显示
    /**
     * Sent back as MEMBERS, and used to restore the ticks on contact rows after each new search.
     */
    private List<Contact> mSelectContacts = new ArrayList<>();
    /**
     * Sent back as GROUPS. Group rows are ticked when this list holds an equal GroupInfo.
     */
    private List<GroupInfo> mSelectGroup = new ArrayList<>();
    /**
     * Passed through unchanged unless a single-select tap clears it. Its size is shown in the
     * count bar.
     */
    private List<Department> mSelectDeparts = new ArrayList<>();
    private List<XYContactGroupItemVo> mSelectNoList = new ArrayList<>();

    private SearchTool mSearchTool;
    private SelectMemberDialog selectMemberDialog;

    /**
     * SHARE and TRANSPOND_DIRECT choose search mode 1 and suppress the empty view in the
     * recent-contact fallback. A null type, when the extra is missing, behaves like any other
     * type.
     */
    private SELECT_TYPE type;
    /**
     * Defaults to -1 when the extra is missing. 1 means single select. Values above 1 cap the
     * selection, and any other value skips the limit checks, because they all test maxPersonCount
     * > 1.
     */
    private int maxPersonCount;
    private String lastTitle;
    /**
     * Kept so releaseOnDestroy can stop the debounced search stream.
     */
    private Disposable searchDisposable;

    @Override
    protected View getLayoutView() {
        binding = XyImSelectMemberBinding.inflate(getLayoutInflater());
        // The bottom bar is an included layout, so it can only be bound after the main binding has
        // been inflated.
        bottomBiding = XyImShareSelectedShowBarBinding.bind(binding.includeShareShow.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initView() {
        // The order matters: the title bar, adapter and bottom bar read lastTitle and
        // maxPersonCount, which initData sets, and initRv attaches the adapter that initAdapter
        // creates.
        initData();
        initTopBar();
        initSearchBar();
        initAdapter();
        initRv();
        initBottomBar();
    }

    private void initData() {
        dataList = new ArrayList<>();
        Intent intent = getIntent();
        if (null != intent){
            // These getters return null when the extra is absent. Each null list is replaced with
            // an empty one below, so later code never has to check for null.
            mSelectGroup = intent.getParcelableArrayListExtra("GROUPS");
            mSelectContacts = intent.getParcelableArrayListExtra("MEMBERS");

            // Each incoming contact becomes a selected row, so contacts chosen earlier count
            // toward the maximum and can be confirmed without searching again.
            if (null != mSelectContacts){
                for (Contact c : mSelectContacts) {
                    mSelectVos.add(new XYContactGroupItemVo(c));
                }
            }
            mSelectNoList = getIntent().getParcelableArrayListExtra("NO_LISTS");
            // The cast is unchecked. It relies on the caller putting a List of Department under
            // DEPARTS.
            mSelectDeparts = (List<Department>) intent.getSerializableExtra("DEPARTS");
            maxPersonCount = intent.getIntExtra("MAX_COUNT", -1);
            // This is null when no TYPE was sent, which makes searchKeywork use mode 0.
            type = (SELECT_TYPE) intent.getSerializableExtra("TYPE");
            lastTitle = intent.getStringExtra("lastTitle");
        }

        if (mSelectGroup == null){
            mSelectGroup = new ArrayList<>();
        }
        if (mSelectContacts == null){
            mSelectContacts = new ArrayList<>();
        }
        if (mSelectDeparts == null){
            mSelectDeparts = new ArrayList<>();
        }

        if (mSelectNoList == null){
            mSelectNoList = new ArrayList<>();
        }

        // The dialog is created once and reused each time the count bar is tapped.
        selectMemberDialog = SelectMemberDialog.newInstance(this);

        mSearchTool = new SearchTool();
        mSearchTool.setCallBack(new SearchTool.OnCallBack() {
            @Override
            public void onSuss(List<Contact> contacts, List<GroupInfo> groupList, String words) {
                // Results arrive on the main thread, where the posted clear runs at once, before
                // the new rows are added.
                ThreadUtils.runOnUiThread(() -> {
                    dataList.clear();
                    adapter.setList(dataList);
                });

                // The result counts as found when either list is non-empty. For example, no
                // contacts but two groups still takes the else branch, even if neither group name
                // contains the keyword.
                boolean haveData = false;
                if (contacts != null && contacts.size() > 0 || groupList != null && groupList.size() > 0){
                    haveData = true;
                }
                if (!haveData){
                    obtainRecentContactList(words);
                }else {
                    if (contacts != null){
                        for (Contact contact : contacts) {
                            XYContactGroupItemVo groupItemVo = new XYContactGroupItemVo(contact);
                            groupItemVo.setHeadModeFlag(false);
                            // The tick is restored from mSelectContacts, so a contact picked under
                            // an earlier keyword shows as ticked again.
                            groupItemVo.setChecked(containedInSelected(contact));
                            dataList.add(groupItemVo);
                        }

                        // Only the first row of each section carries the section title and the
                        // header flag, which marks where the section starts.
                        if (dataList.size() > 0){
                            dataList.get(0).setSection("联系人");
                            dataList.get(0).setHeader(true);
                        }
                    }

                    // This is replaced before filtering, so it also holds groups that are not
                    // shown.
                    groupInfoList.clear();
                    if (groupList != null) {
                        groupInfoList.addAll(groupList);
                    }
                    List<XYContactGroupItemVo> tmpGroupList = new ArrayList<>();
                    if (groupList != null){
                        for (GroupInfo groupInfo : groupList) {
                            // Only groups whose name contains the keyword become rows.
                            if (groupInfo.name.contains(words)){
                                XYConversation conversation = convertGroupInfo2Conversation(groupInfo);
                                XYContactGroupItemVo groupItemVo = new XYContactGroupItemVo(conversation);
                                groupItemVo.setChecked(mSelectGroup.contains(groupInfo));
                                tmpGroupList.add(groupItemVo);
                            }
                        }

                        // Sorting uses the natural order of XYContactGroupItemVo and must come
                        // before the header is placed on element 0.
                        Collections.sort(tmpGroupList);

                        if (!tmpGroupList.isEmpty()){
                            tmpGroupList.get(0).setHeader(true);
                            tmpGroupList.get(0).setSection("群组");
                        }
                        dataList.addAll(tmpGroupList);
                    }

                    // This is reached when the search returned groups but none of their names
                    // matched and there were no contacts. The list then stays cleared and the
                    // empty layout is shown.
                    if (dataList.size() == 0) {
                        adapter.setEmptyView(R.layout.xy_layout_no_data);
                    } else {
                        adapter.setList(dataList);
                    }
                }


            };
        });
    }

    private void initTopBar() {
        binding.titleBar.getCenterTextView().setText("选择联系人");

        XyLeftBackWithPreviousPageBinding xyLeftBackWithPreviousPageBinding = XyLeftBackWithPreviousPageBinding
                .bind(binding.titleBar.getLeftCustomView());
        // Without a previous-page title, only the back arrow is left visible.
        if (TextUtils.isEmpty(lastTitle)) {
            xyLeftBackWithPreviousPageBinding.previousPageText.setVisibility(View.GONE);
        } else {
            xyLeftBackWithPreviousPageBinding.previousPageText.setText(lastTitle);
        }
        // Going back still returns the current selection, with isEndSelect set to false.
        xyLeftBackWithPreviousPageBinding.getRoot().setOnClickListener(v -> selectContactListAndReturn());

        XyRightBtnConfirmBinding xyRightBtnConfirmBinding = XyRightBtnConfirmBinding.bind(binding.titleBar.getRightCustomView());
        // In single-select mode a tap returns straight away, so the confirm button is not needed.
        xyRightBtnConfirmBinding.btnConfirm.setVisibility(maxPersonCount == 1 ? View.GONE : View.VISIBLE);
        //确认按钮
        xyRightBtnConfirmBinding.btnConfirm.setOnClickListener(v -> {
           // Confirm needs at least one row in mSelectVos. Departments alone do not count.
           if (mSelectVos.size() != 0){
               selectContactListAndReturn(true);
           }else {
               ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
               ToastUtils.showShort("没有选择联系人~");
           }
        });
    }

    private void selectContactListAndReturn() {
        selectContactListAndReturn(false);
    }


    /**
     * Returns the groups, contacts and the departments chosen before the search.
     */
    private void selectContactListAndReturn(boolean isEndSelect) {
        //结束选择
        Intent intent = new Intent();
        // The casts hold for groups and contacts, because initData keeps either the ArrayList from
        // the intent or a new ArrayList.
        intent.putParcelableArrayListExtra("GROUPS", (ArrayList<? extends Parcelable>) mSelectGroup);
        intent.putParcelableArrayListExtra("MEMBERS", (ArrayList<? extends Parcelable>) mSelectContacts);
        intent.putExtra("DEPARTS", (Serializable) mSelectDeparts);
        // true means the choice was confirmed (confirm button or single-select tap), and false
        // means the user backed out.
        intent.putExtra("isEndSelect", isEndSelect);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initSearchBar() {
        XyImShareSearchButtonBinding searchBinding = XyImShareSearchButtonBinding.bind(binding.includeSearch.getRoot());
        //点击布局获取焦点
        searchBinding.llSearch.setOnClickListener((v) -> {
            // Tapping anywhere in the search bar focuses the field and opens the keyboard.
            searchBinding.search.requestFocus();
            KeyboardUtils.showSoftInput(searchBinding.search);
        });

        //取消查询
        searchBinding.btnCancel.setOnClickListener((v) -> finish());

        // The first emission is dropped, and typing is debounced by 400 ms so a search starts only
        // after input pauses. RxJava's debounce emits on its computation scheduler, so the search
        // is moved back to the main thread, where the search callbacks touch the list.
        searchDisposable = RxViewUtils.textChanges(searchBinding.search).skip(1).debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> searchKeywork(charSequence.toString()));
    }

    private void searchKeywork(String key) {
        // A cleared field empties the list instead of searching, which also wipes the rows of the
        // previous keyword.
        if (TextUtils.isEmpty(key)) {
            ThreadUtils.runOnUiThread(() -> {
                dataList.clear();
                adapter.setList(dataList);
            });

            return;
        }
        // The search mode depends on the screen type: 1 for sharing and direct forwarding, 0 for
        // everything else.
        if (type == SELECT_TYPE.SHARE || type == SELECT_TYPE.TRANSPOND_DIRECT) {
            mSearchTool.search(1, key);
        } else {
            mSearchTool.search(0, key);
        }
    }

    private void obtainRecentContactList(String key) {
        // This runs only when the keyword search found nothing. It appends matching recent
        // contacts to dataList, which the search callback has already cleared.
        XYIMContactsManager.getInstance().obtainRecentContactList(new OnResponseCallback<List<Contact>>() {
            @Override
            public void success(List<Contact> contacts) {
                for (Contact contact : contacts) {
                    String name = contact.getName();
                    String compName = contact.getCompName();
                    String departementName = contact.getDepartmentName();

                    // The signed-in user is left out of the results.
                    if (contact.getContactId().equals(XYGlobalVariables.share().obtainUserInfo().getUserId())) {
                        continue;
                    }

                    // A contact matches when the key appears in any one of name, company name or
                    // department name. For example, a key that only appears in the department name
                    // still matches.
                    boolean checkOk = false;
                    if (name != null && name.contains(key)) {
                        checkOk = true;
                    }

                    if (compName != null && compName.contains(key)) {
                        checkOk = true;
                    }

                    if (departementName != null && departementName.contains(key)) {
                        checkOk = true;
                    }

                    if (checkOk) {
                        XYContactGroupItemVo groupItemVo = new XYContactGroupItemVo(contact);
                        groupItemVo.setHeadModeFlag(false);
                        groupItemVo.setChecked(containedInSelected(contact));
                        // A row equal to one already in the list is skipped, so duplicates in the
                        // recent list show once.
                        if (!dataList.contains(groupItemVo)) {
                            dataList.add(groupItemVo);
                        }
                    }
                }

                // In share and direct-forward mode, an empty result leaves the list bare and does
                // not set the empty layout.
                if (!dataList.isEmpty()) {
                    dataList.get(0).setSection("联系人");
                    dataList.get(0).setHeader(true);
                } else if (type != SELECT_TYPE.SHARE && type != SELECT_TYPE.TRANSPOND_DIRECT) {
                    adapter.setEmptyView(R.layout.xy_layout_no_data);
                }

                adapter.setList(dataList);
            }

            @Override
            public void error(int code, String error) {
                // On failure the list is finished the same way as on success, using whatever rows
                // dataList holds.
                if (!dataList.isEmpty()) {
                    dataList.get(0).setSection("联系人");
                    dataList.get(0).setHeader(true);
                } else if (type != SELECT_TYPE.SHARE && type != SELECT_TYPE.TRANSPOND_DIRECT) {
                    adapter.setEmptyView(R.layout.xy_layout_no_data);
                }

                adapter.setList(dataList);
            }
        });
    }

    @NonNull
    private XYConversation convertGroupInfo2Conversation(GroupInfo groupInfo) {
        // Builds a minimal conversation from a group, with the title, head and teamId (as toId),
        // so group rows and the indexOf lookups in showSelectDialog match the same shape.
        XYConversation conversation = new XYConversation();
        conversation.setScene(2);
        conversation.setTitle(groupInfo.name);
        conversation.setHead(groupInfo.headinfo);
        conversation.setToId(groupInfo.teamId);
        return conversation;
    }

    private void initRv() {
        // Exceptions thrown while laying out children are caught and printed, so they do not end
        // the activity.
        binding.rvList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        binding.rvList.setAdapter(adapter);
    }

    private void initAdapter() {
        // The adapter is built over the same dataList that the search callbacks fill.
        adapter = new SelectAllAdapter(dataList, true);
        adapter.setEmptyView(R.layout.xy_layout_no_data);
        // In single-select mode the checkboxes are hidden, because a tap returns immediately.
        adapter.setHideCheckBox(maxPersonCount == 1);
        //item点击选中条目
        adapter.setOnItemClickListener((adapter1, view, pos) -> {
            // Taps are ignored while the list is empty, so getItem is never called on an empty
            // list.
            if (adapter1.getData().size() == 0) return;
            XYContactGroupItemVo groupItemVo = adapter.getItem(pos);
            //禁止选择的条目不响应
            if (groupItemVo.isNoSelect()) return;

            // The limit is checked only when a row is being ticked, so unticking always works.
            // With maxPersonCount 3 and three rows selected, ticking a fourth gives 3 + 1 > 3 and
            // shows the toast.
            if (!groupItemVo.isChecked() && maxPersonCount > 1) {
                if (mSelectVos.size() + 1 > maxPersonCount) {
                    ToastUtils.showShort("最多只能选择" + maxPersonCount + "人");
                    return;
                }
            }

            //如果是单选
            if (maxPersonCount == 1) {
                mSelectGroup.clear();
                mSelectContacts.clear();
                mSelectVos.clear();
                mSelectDeparts.clear();

                mSelectVos.add(groupItemVo);
                Contact contact = groupItemVo.getContact();
                XYConversation conversation = groupItemVo.getConversation();

                if (contact != null) {
                    mSelectContacts.add(contact);
                }
                if (conversation != null) {
                    // The group is rebuilt from the row's conversation and carries only teamId,
                    // name and head.
                    GroupInfo groupInfo = new GroupInfo();
                    groupInfo.teamId = conversation.getToId();
                    groupInfo.name = conversation.getConversationName();
                    groupInfo.headinfo = conversation.getConversationAvatar();
                    mSelectGroup.add(groupInfo);
                }

                selectContactListAndReturn(true);
                return;
            }

            // Only the model flag is toggled here. updateBottomCount reads the flags and updates
            // the selection lists.
            boolean checked = !groupItemVo.isChecked();
            groupItemVo.setChecked(checked);

            final XyImSelectMemberItemBinding binding = XyImSelectMemberItemBinding.bind(view);
            // The checkbox on the tapped view is flipped directly instead of re-binding the row.
            binding.cbSelectState.setChecked(!binding.cbSelectState.isChecked());
            updateBottomCount();
        });

        // Rows are the same item when they have equal contact ids or equal group toIds. A contact
        // row and a group row are never the same.
        adapter.setDiffCallback(new DiffUtil.ItemCallback<XYContactGroupItemVo>() {
            @Override
            public boolean areItemsTheSame(@NonNull XYContactGroupItemVo oldItem, @NonNull XYContactGroupItemVo newItem) {
                Contact contact1 = oldItem.getContact();
                XYConversation conversation1 = oldItem.getConversation();
                Contact contact2 = newItem.getContact();
                XYConversation conversation2 = newItem.getConversation();
                if (contact1 != null && contact2 != null) {
                    return contact1.getContactId().equals(contact2.getContactId());
                } else if (conversation1 != null && conversation2 != null) {
                    return conversation1.getToId().equals(conversation2.getToId());
                }
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull XYContactGroupItemVo oldItem, @NonNull XYContactGroupItemVo newItem) {
                Contact contact1 = oldItem.getContact();
                XYConversation conversation1 = oldItem.getConversation();
                Contact contact2 = newItem.getContact();
                XYConversation conversation2 = newItem.getConversation();
                if (contact1 != null && contact2 != null) {
                    // Contents are compared through toString, so a row redraws only when that text
                    // changes.
                    return contact1.toString().equals(contact2.toString());
                } else if (conversation1 != null && conversation2 != null) {
                    return conversation1.toString().equals(conversation2.toString());
                }
                return false;
            }
        });
    }

    private void updateBottomCount() {
        // Select-all starts as true only for a non-empty list, and any selectable row that is not
        // ticked turns it off.
        boolean isSelectAll = adapter.getData().size() != 0;
        List<XYContactGroupItemVo> data = adapter.getData();
        for (XYContactGroupItemVo data1 : data) {
            Contact contact = data1.getContact();
            XYConversation conversation = data1.getConversation();
            GroupInfo groupInfo = null;
            //查找出对应的群组信息
            if (conversation != null) {
                //从筛选的数据源数据中找到对应的群组信息,这里经济允许的话可以使用map提高查找效率
                for (GroupInfo info : groupInfoList) {
                    if (info.name.equals(conversation.getTitle()) &&
                            info.teamId.equals(conversation.getToId())) {
                        groupInfo = info;
                    }
                }
            }


            // Rows that may not be selected are treated as unticked and are removed from the
            // selection, but they do not turn off select-all.
            boolean contactChecked = !data1.isNoSelect() && data1.isChecked();

            if (contactChecked) {
                if (contact != null && !mSelectContacts.contains(contact)) {
                    mSelectContacts.add(contact);
                }
                if (groupInfo != null && !mSelectGroup.contains(groupInfo)) {
                    mSelectGroup.add(groupInfo);
                }
                if (!mSelectVos.contains(data1)) {
                    mSelectVos.add(data1);
                }

            } else {
                if (!data1.isNoSelect()) {
                    isSelectAll = false;
                }

                mSelectVos.remove(data1);
                if (contact != null) {
                    mSelectContacts.remove(contact);
                }
                if (groupInfo != null) {
                    mSelectGroup.remove(groupInfo);
                }
            }
        }

        // The select-all button shows selected only when every selectable row is ticked.
        bottomBiding.tvSelectAll.setSelected(isSelectAll);

        int contactCount = mSelectContacts.size();
        int groupSize = mSelectGroup.size();
        int departSize = mSelectDeparts.size();

        // For example, 2 contacts, 1 group and no departments gives "已选 2 人,1 群". Departments are
        // appended only when there are some.
        StringBuilder countText = new StringBuilder("已选 " + contactCount + " 人");
        if (groupSize > 0) {
            countText.append(",");
            countText.append(groupSize);
            countText.append(" 群");
        }
        if (departSize > 0) {
            countText.append(",");
            countText.append(departSize);
            countText.append(" 部门");
        }
        bottomBiding.tvSelectShow.setText(countText.toString());
    }

    private void initBottomBar() {
        // The count and select-all bar is hidden in single-select mode.
        bottomBiding.getRoot().setVisibility(maxPersonCount == 1 ? View.GONE : View.VISIBLE);

        bottomBiding.tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with a single tap, selecting all is refused when it would go over the maximum.
                if (!bottomBiding.tvSelectAll.isSelected() && maxPersonCount > 1) {
                    // The count is the current selection plus every selectable row not yet
                    // selected. With a maximum of 5, 2 selected and 4 new rows, the total is 6 >
                    // 5, so nothing changes.
                    int count = mSelectVos.size();
                    for (XYContactGroupItemVo data1 : adapter.getData()) {
                        if (!data1.isNoSelect() && !mSelectVos.contains(data1)) {
                            count++;
                        }
                    }
                    if (count > maxPersonCount) {
                        ToastUtils.showShort("最多只能选择" + maxPersonCount + "人");
                        return;
                    }
                }
                bottomBiding.tvSelectAll.setSelected(!bottomBiding.tvSelectAll.isSelected());
                List<XYContactGroupItemVo> data = adapter.getData();
                for (XYContactGroupItemVo data1 : data) {
                    // Every row gets the flag, including rows that may not be selected.
                    // updateBottomCount ignores those rows.
                    data1.setChecked(bottomBiding.tvSelectAll.isSelected());
                }

                // Every row may have changed, so the whole list is redrawn before the counts are
                // recomputed.
                adapter.notifyDataSetChanged();
                updateBottomCount();
            }
        });
        bottomBiding.tvSelectShow.setOnClickListener(v -> showSelectDialog());
    }

    private void showSelectDialog() {
        // The dialog lists the current selection. Each removal there unticks the matching row, if
        // one is shown, and recomputes the counts.
        selectMemberDialog.setSelectDatas(mSelectContacts, mSelectGroup, mSelectDeparts, new SelectMemberDialog.MySimpleOnDealShowClickListener() {//已选人弹窗
            @Override
            public void onDealedClick(Contact contact) {
                super.onDealedClick(contact);
                if (contact != null) {
                    //取消选中并刷新列表中对应的条目
                    contact.setChecked(false);

                    // The row is found through equality with a freshly built row. The adapter
                    // position is shifted by the header count, because adapter positions include
                    // header views.
                    int i = adapter.getData().indexOf(new XYContactGroupItemVo(contact));
                    if (i >= 0) {
                        adapter.getData().get(i).setChecked(false);
                        adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                    }
                    updateBottomCount();
                }
            }

            @Override
            public void onDealedClick(GroupInfo groupInfo) {
                super.onDealedClick(groupInfo);
                if (groupInfo != null) {
                    //取消选中并从已选群组中移除
                    groupInfo.isSelected = false;
                    // The group is removed from the selection directly, because updateBottomCount
                    // only removes groups it can match in the last search results.
                    mSelectGroup.remove(groupInfo);
                    int i = adapter.getData().indexOf(new XYContactGroupItemVo(convertGroupInfo2Conversation(groupInfo)));
                    if (i >= 0) {
                        adapter.getData().get(i).setChecked(false);
                        adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                    }
                    updateBottomCount();
                }

            }

        });
        // The dialog's content is refreshed from the lists set above before it is shown.
        selectMemberDialog.refreshShareSelectedDatas().showDialog();
    }

    @Override
    protected void releaseOnDestroy() {
        // Disposing stops the debounced search from running after the screen is gone.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
    }

    /**
     * Shows the error text as a short toast, using the application context.
     */
    public void onGetFriendFailed(String error) {
        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
    }

    private boolean containedInSelected(Contact contact) {
        // This relies on Contact equality, so a contact from a new search matches one already
        // selected only if equals says so.
        return mSelectContacts.contains(contact);
    }
}
