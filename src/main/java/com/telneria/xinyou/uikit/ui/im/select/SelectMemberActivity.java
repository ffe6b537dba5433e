/*
 * Runs a picker screen for choosing contacts, group conversations and departments. The SELECT_TYPE
 * and the other extras in the launching Intent set its title, data source, header, search mode and
 * selection limit. initView copies the extras into the selection lists and builds the bars and
 * adapters, and processLogic then loads rows from recent contacts, group members or stored
 * conversations. Taps flip the checked flag on XYContactGroupItemVo rows, and
 * refreshDataAndBottomUI rebuilds mSelectContacts, mSelectGroup and mSelectCGItems from those
 * flags. Child pickers get the current selection and send back a replacement through the two
 * launchers. When selection ends, selectContactListAndReturn packs the lists into the result and
 * either calls the static helper callback or finishes.
 */
package com.telneria.xinyou.uikit.ui.im.select;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyImSelectMemberBinding;
import com.telneria.xinyou.uikit.databinding.XyImSelectMemberHeaderBinding;
import com.telneria.xinyou.uikit.databinding.XyImSelectMemberItemBinding;
import com.telneria.xinyou.uikit.databinding.XyImShareSearchButtonBinding;
import com.telneria.xinyou.uikit.databinding.XyImShareSelectedShowBarBinding;
import com.telneria.xinyou.uikit.databinding.XyLeftBackWithPreviousPageBinding;
import com.telneria.xinyou.uikit.databinding.XyRightBtnConfirmBinding;
import com.telneria.xinyou.uikit.ui.BaseActivity;
import com.telneria.xinyou.uikit.ui.UserInfoActivity;
import com.telneria.xinyou.uikit.ui.im.bean.XYContactGroupItemVo;
import com.telneria.xinyou.uikit.ui.im.redpacket.rxbinding.RxViewUtils;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.PinyinUtils;
import com.telneria.xinyou.uikit.ui.im.select.adapter.SelectMemberAdapter;
import com.telneria.xinyou.uikit.ui.im.select.adapter.SelectMemberEnAdapter;
import com.telneria.xinyou.uikit.ui.im.select.dialog.SelectMemberDialog;
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYContactsViewModel;
import com.telneria.xinyou.uikit.ui.im.widget.dialog.LoadingDialog;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMContactsManager;
import com.telneria.xinyoulib.chat.manager.XYIMManager;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.Department;
import com.telneria.xinyoulib.common.bean.Enterprise;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.XYUserAvatar;
import com.telneria.xinyoulib.repository.XYConversationRepository;
import com.telneria.xinyoulib.repository.XYUserAvatarRepository;
import com.platform.http.code.entity.Company;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

/**
 * The activity is the click listener for the header's friend, group and create-group entries, and
 * the touch listener for the clear icon in the search field.
 */
public class SelectMemberActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    private XyImSelectMemberBinding binding;
    private SelectMemberAdapter adapter;
    private SelectMemberEnAdapter enAdapter;

    /**
     * Row for the everyone entry in the AT header. Only setHeaderByType assigns it, and only for
     * the AT type, so every other use checks it for null and the "atAll" result extra exists only
     * when it does.
     */
    private XyImSelectMemberItemBinding incAtAll;
    private XyImSelectMemberHeaderBinding selectMemberHeaderBinding;
    private XyImShareSearchButtonBinding searchBinding;
    /**
     * Bound to the included selected-items bar when the layout is created. It holds the select-all
     * toggle and the counter text written by refreshDataAndBottomUI.
     */
    private XyImShareSelectedShowBarBinding bottomBiding;
    private XyRightBtnConfirmBinding topBarRightBinding;

    private String groupId;

    /**
     * Taken from the "TYPE" extra; it decides the title, data source, header, search mode and side
     * bar. If the extra is missing it is null and none of the type branches match.
     */
    private SELECT_TYPE type;
    /**
     * Full list of rows loaded for the screen. An empty search query restores it, and any other
     * query filters a copy of it, so search results never overwrite it.
     */
    private List<XYContactGroupItemVo> dataList;
    private Disposable filterDisposable;
    /**
     * Selection limit from "MAX_COUNT", or -1 when absent. With 1, a tap returns at once. With 0
     * or 1, the bottom bar, confirm button and checkboxes are hidden. Values above 1 cap the
     * number of selected contacts.
     */
    private int maxPersonCount;

    /**
     * Used by selectOther for the friend, group and search screens, while enLauncher serves the
     * company screen. Both callbacks replace the selection with the child's lists in the same way.
     */
    private ActivityResultLauncher<Intent> launcher;
    private ActivityResultLauncher<Intent> enLauncher;
    private String lastTitle;
    private String title;
    private ViewModelProvider viewModelProvider;
    /**
     * Rows that are currently checked. It is seeded from the MEMBERS extra and then kept in step
     * with the row flags by refreshDataAndBottomUI and by getContactsByDeparts.
     */
    private List<XYContactGroupItemVo> mSelectCGItems = new ArrayList<>();
    /**
     * Groups derived from checked conversation rows. updateData and refreshDataAndBottomUI replace
     * this field with new list objects, so code should read the field each time rather than keep a
     * reference to it.
     */
    private List<GroupInfo> mSelectGroup = new ArrayList<>();
    /**
     * Selected contacts, returned as MEMBERS. Besides checked rows, it can hold contacts that have
     * no row on this screen, such as ones chosen in child screens or fetched for departments.
     */
    private List<Contact> mSelectContacts;
    /**
     * Contacts from "NO_LISTS" that are shown but locked. Their rows get noSelect, ignore taps and
     * do not block the select-all state.
     */
    private List<Contact> mSelectNoList = new ArrayList<>();
    private List<Department> mSelectDeparts;//选中的部门集合
    private LoadingDialog loadingDialog;
    private Disposable searchDisposable;
    private SelectMemberDialog selectMemberDialog;
    /**
     * Section title that getCommonContacts puts on the first row. loadData changes it for
     * CREATE_CHATGROUP before the fetch starts, because the callback reads it only when the data
     * arrives.
     */
    private String listItem0Header = "最近聊天";

    /**
     * Static hook. When it holds a callback, finishing a selection hands this activity and the
     * chosen groups and contacts to that callback instead of finishing. releaseOnDestroy clears
     * it.
     */
    public static SelectHelper helper;

    /**
     * Order matters. initData must run first because the bars and adapter read type, title and
     * maxPersonCount. initTopBar may force maxPersonCount to 1 before initAdapter and
     * initBottomBar read it. initAdapter must create the adapter before initRv attaches it. The
     * result launchers are registered during creation because the AndroidX result API requires
     * registration before the activity is started.
     */
    @Override
    protected void initView() {
        initData();
        initTopBar();
        initSearchBar();
        initAdapter();
        initRv();
        initBottomBar();

        // A returning child's selection replaces this screen's lists through updateData before
        // anything else, so the departments checked below are the ones the child returned.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result != null && result.getData() != null) {
                    updateData(result.getData());
                    // The child screen can finish the whole selection. In that case the result is
                    // returned, after fetching the members of any chosen departments.
                    boolean isEndSelect = result.getData().getBooleanExtra("isEndSelect", false);
                    if (isEndSelect && mSelectDeparts != null && mSelectDeparts.size() > 0) {
                        getContactsByDeparts();
                    } else {
                        selectContactListAndReturn(isEndSelect);
                    }
                }
            }
        });
        // Handled the same way as launcher; this one serves the company list in the header.
        enLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result != null && result.getData() != null) {
                    updateData(result.getData());
                    boolean isEndSelect = result.getData().getBooleanExtra("isEndSelect", false);
                    if (isEndSelect && mSelectDeparts != null && mSelectDeparts.size() > 0) {
                        getContactsByDeparts();
                    } else {
                        selectContactListAndReturn(isEndSelect);
                    }
                }
            }
        });

    }

    /**
     * Copies the launch extras into fields. Missing list extras become empty lists, so later code
     * can call size, contains and add without null checks. mSelectCGItems is seeded from MEMBERS
     * before that default is applied.
     */
    private void initData() {
        viewModelProvider = new ViewModelProvider(this);

        groupId = getIntent().getStringExtra("CONVERSATION_ID");
        lastTitle = getIntent().getStringExtra("LAST_TITLE");
        title = getIntent().getStringExtra("TITLE");
        type = (SELECT_TYPE) getIntent().getSerializableExtra("TYPE");
        maxPersonCount = getIntent().getIntExtra("MAX_COUNT", -1);
        // Replaces the field's initial empty list and is null when the extra is absent, which is
        // why it is defaulted again further down.
        mSelectNoList = getIntent().getParcelableArrayListExtra("NO_LISTS");
        mSelectContacts = getIntent().getParcelableArrayListExtra("MEMBERS");

        if (mSelectContacts != null) {
            for (Contact contact : mSelectContacts) {
                mSelectCGItems.add(new XYContactGroupItemVo(contact));
            }
        }

        dataList = getIntent().getParcelableArrayListExtra("DATAS");
        // DEPARTS is read as a Serializable and cast, so the caller must put it as a serializable
        // list of Department.
        mSelectDeparts = (List<Department>) getIntent().getSerializableExtra("DEPARTS");
        if (mSelectDeparts == null) {
            mSelectDeparts = new ArrayList<>();
        }
        if (mSelectContacts == null) {
            mSelectContacts = new ArrayList<>();
        }
        if (mSelectNoList == null) {
            mSelectNoList = new ArrayList<>();
        }

        if (dataList == null) {
            dataList = new ArrayList<>();
        }

        // Both dialogs are created once here and reused every time they are shown.
        selectMemberDialog = SelectMemberDialog.newInstance(this);
        loadingDialog = LoadingDialog.newInstance(this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void processLogic() {
        loadData();
    }

    @Override
    protected View getLayoutView() {
        // The selected-items bar is bound from the included layout, so initBottomBar and
        // refreshDataAndBottomUI can reach its views.
        binding = XyImSelectMemberBinding.inflate(getLayoutInflater());
        bottomBiding = XyImShareSelectedShowBarBinding.bind(binding.includeShareShow.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void releaseOnDestroy() {
        helper = null;
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
    }

    /**
     * An explicit TITLE extra wins over every per-type title. Some branches also change behavior:
     * CREATE_P2PCHAT forces single selection, and LOOK_GROUP_MEMBER hides the right-hand custom
     * view.
     */
    private void initTopBar() {
        binding.titleBar.getCenterTextView().setTypeface(Typeface.DEFAULT_BOLD);
        if (!TextUtils.isEmpty(title)) {
            binding.titleBar.getCenterTextView().setText(title);
        } else if (type == SELECT_TYPE.AT) {
            binding.titleBar.getCenterTextView().setText("选择成员");
        } else if (type == SELECT_TYPE.CREATE_CHATGROUP) {
            binding.titleBar.getCenterTextView().setText("添加群员");
        } else if (type == SELECT_TYPE.SELECT_GROUP_MANAGE) {
            binding.titleBar.getCenterTextView().setText("选择群管理员");
        } else if (type == SELECT_TYPE.SHARE ||
                type == SELECT_TYPE.TRANSPOND_DIRECT) {
            binding.titleBar.getCenterTextView().setText("联系人选择");
        } else if (type == SELECT_TYPE.ADD_MEMBER) {
            binding.titleBar.getCenterTextView().setText("添加群员");
        } else if (type == SELECT_TYPE.DELETE_GROUP_MEMBER
                || type == SELECT_TYPE.DELETE_MEMBER) {
            binding.titleBar.getCenterTextView().setText("删除群员");
        } else if (type == SELECT_TYPE.SELECT_MEMBER) {
            binding.titleBar.getCenterTextView().setText("选择成员");
        } else if (type == SELECT_TYPE.CREATE_P2PCHAT) {
            binding.titleBar.getCenterTextView().setText("选择成员");
            // Setting 1 switches on single-pick mode: a tap returns immediately. Because
            // initAdapter and initBottomBar run later, they also hide the checkboxes, the bottom
            // bar and the confirm button.
            maxPersonCount = 1;
        } else if (type == SELECT_TYPE.LOOK_GROUP_MEMBER) {
            binding.titleBar.getCenterTextView().setText("群成员");
            binding.titleBar.getRightCustomView().setVisibility(View.GONE);
        }

        XyLeftBackWithPreviousPageBinding leftBinding = XyLeftBackWithPreviousPageBinding.bind(binding.titleBar.getLeftCustomView());

        // The back area shows the previous page's title only when LAST_TITLE was passed.
        if (TextUtils.isEmpty(lastTitle)) {
            leftBinding.previousPageText.setVisibility(View.GONE);
        } else {
            leftBinding.previousPageText.setText(lastTitle);
        }

        leftBinding.getRoot().setOnClickListener(v -> {
            finish();
        });

        topBarRightBinding = XyRightBtnConfirmBinding.bind(binding.titleBar.getRightCustomView());
        // Starts in the dimmed color that updateConfirmButton also uses for the disabled state.
        topBarRightBinding.btnConfirm.setBackgroundColor(Color.parseColor("#4D3770EB"));
        // Departments take priority: when any are selected, their members are fetched and merged,
        // and the result is returned from that request's callback. Otherwise, a selection with no
        // contacts, departments or groups shows a toast, and anything else is returned at once.
        topBarRightBinding.btnConfirm.setOnClickListener(v -> {
            if (mSelectDeparts != null && mSelectDeparts.size() > 0) {
                getContactsByDeparts();
                return;
            }
            if (mSelectDeparts != null && (mSelectContacts.size() == 0 && mSelectDeparts.size() == 0 && mSelectGroup.size() == 0)) {
                ToastUtils.showShort("请选择联系人");
                return;
            }
            selectContactListAndReturn(true);
        });
        // Hidden when maxPersonCount is 0 or 1, because in those modes there is nothing to
        // confirm.
        topBarRightBinding.btnConfirm.setVisibility(getVisibilityBottomBar());
    }

    /**
     * 根据部门ID批量获取部门成员
     */
    private void getContactsByDeparts() {
        loadingDialog.show();
        // Fetched members are merged into the selection, which is then returned. A contact already
        // present (by equals) is skipped, and the loading dialog is dismissed on both success and error.
        XYIMManager.getInstance().getContactListByDepartmentIds(mSelectDeparts, new OnResponseCallback<List<Contact>>() {
            @Override
            public void success(List<Contact> data) {
                for (Contact contact : data) {
                    if (!mSelectContacts.contains(contact)) {//过滤掉重复的成员
                        XYContactGroupItemVo xyContactGroupItemVo = new XYContactGroupItemVo(contact);
                        mSelectContacts.add(contact);
                        mSelectCGItems.add(xyContactGroupItemVo);
                    }
                }
                loadingDialog.dismissDialog();
                LogUtils.d("获取部门人员成功！");
                // The result is returned only after the merge, so MEMBERS holds both the directly
                // chosen contacts and the department members. On error nothing is returned and the
                // screen stays open.
                selectContactListAndReturn(true);
            }

            @Override
            public void error(int errorCode, String msg) {
                loadingDialog.dismissDialog();
                LogUtils.d("获取部门人员失败！errorCode = " + errorCode + " errorMsg = " + msg);

            }
        });
    }

    /**
     * Builds the result Intent from the current lists and sets it even when isEnd is false. In
     * that case the result is only staged and reaches the caller whenever this activity later
     * finishes. The casts need mSelectGroup and mSelectContacts to be ArrayList instances.
     */
    private void selectContactListAndReturn(boolean isEnd) {
        Intent data = new Intent();
        data.putParcelableArrayListExtra("GROUPS", (ArrayList<? extends Parcelable>) mSelectGroup);
        data.putParcelableArrayListExtra("MEMBERS", (ArrayList<? extends Parcelable>) mSelectContacts);
        // "atAll" is added only for the AT type, because only that type creates the everyone row.
        if (incAtAll != null) {
            data.putExtra("atAll", incAtAll.cbSelectState.isChecked());
        }
        setResult(RESULT_OK, data);

        if (isEnd) {
            // With a helper callback the activity is not finished here; the callback receives this
            // activity along with the groups and contacts.
            if (helper != null && helper.callback != null) {
                helper.callback.onResult(this, mSelectGroup, mSelectContacts);
            } else {
                finish();
            }
        }
    }


    /**
     * Builds rows from every stored conversation. One-to-one conversations become Contact rows
     * filled from the conversation's target id, name, message time and cached avatar; the others
     * stay conversation rows. The list replaces dataList and the adapter data, and the selection
     * and confirm button are then recomputed from the row flags.
     */
    private void getLatestContactAndGroupInfos() {
        List<XYConversation> allConversationList = XYConversationRepository.getInstance().obtainAllConversationList();
        List<XYContactGroupItemVo> allGroupList = new ArrayList<>();
        for (XYConversation conversation : allConversationList) {
            XYContactGroupItemVo vo;
            if (conversation.isC2CConversation()) {
                Contact contact = new Contact();
                contact.setContactId(conversation.getToId());
                contact.setName(conversation.getToName());
                // The message time is formatted as a "yyyy-MM-dd HH:mm:ss" string for the
                // contact's update time.
                contact.setUpdateTime(TimeUtils.millis2String(conversation.getMsgTimeStr(), "yyyy-MM-dd HH:mm:ss"));
                XYUserAvatar xyUserAvatar = XYUserAvatarRepository.getInstance().obtainXYUserAvatar(conversation.getToId());
                // A missing cached avatar gives an empty string instead of null.
                contact.setAvatar(xyUserAvatar != null ? xyUserAvatar.getAvatar() : "");
                vo = new XYContactGroupItemVo(contact);
            } else {
                vo = new XYContactGroupItemVo(conversation);
            }
            allGroupList.add(vo);
        }
        dataList.clear();
        // Only the first row is a header, so the whole list sits under the "最近聊天" section. With no
        // conversations, no header is set.
        if (allGroupList.size() > 0) {
            allGroupList.get(0).isHeader = true;
            allGroupList.get(0).setSection("最近聊天");
        }
        dataList.addAll(allGroupList);
        adapter.setNewInstance(dataList);
        refreshDataAndBottomUI();
        updateConfirmButton();
    }

    /**
     * Picks the data source for each type. Every type that calls getCompanys also had its header
     * and enAdapter created in setHeaderByType, which getCompanys needs. DELETE_MEMBER shows the
     * rows passed in the DATAS extra without any fetch.
     */
    private void loadData() {
        if (type == SELECT_TYPE.AT) {
            getGroupMembers();
        } else if (type == SELECT_TYPE.CREATE_CHATGROUP) {
            listItem0Header = "常用联系人";
            adapter.setNeedLetter(true);
            getCompanys();
            getCommonContacts();
        } else if (type == SELECT_TYPE.SELECT_GROUP_MANAGE) {
            getGroupMembers();
        } else if (type == SELECT_TYPE.SHARE) {
            adapter.setNeedLetter(true);
            getCompanys();
            getLatestContactAndGroupInfos();
        } else if (type == SELECT_TYPE.ADD_MEMBER) {
            getCompanys();
            getCommonContacts();
        } else if (type == SELECT_TYPE.DELETE_MEMBER) {
            if (dataList != null) {
                adapter.setNewInstance(dataList);
            }
        } else if (type == SELECT_TYPE.DELETE_GROUP_MEMBER) {
            getGroupMembers();
        } else if (type == SELECT_TYPE.LOOK_GROUP_MEMBER) {
            getGroupMembers();
            adapter.setHideCheckBox(true);
            // Replaces the selecting click listener set in initAdapter. In this read-only mode a
            // tap opens the member's profile instead of toggling the row.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                Intent intent = new Intent(SelectMemberActivity.this, UserInfoActivity.class);
                intent.putExtra("toId", adapter.getData().get(position).getContact().getContactId());
                ActivityUtils.startActivity(intent);
            });
            // Hides the side bar and the selected-items bar, since nothing can be selected here.
            binding.sideBar.setVisibility(View.GONE);
            binding.includeShareShow.getRoot().setVisibility(View.GONE);
        } else if (type == SELECT_TYPE.SELECT_MEMBER) {
            getCommonContacts();
        } else if (type == SELECT_TYPE.CREATE_P2PCHAT) {
            getCommonContacts();
        } else if (type == SELECT_TYPE.TRANSPOND_DIRECT) {
            getCompanys();
            getLatestContactAndGroupInfos();
        }
    }

    private void getCommonGroups() {
        List<XYConversation> recentNotGroupConversationList = XYConversationRepository.getInstance().obtainRecentConversationList();
        List<XYContactGroupItemVo> allGroupList = new ArrayList<>();
        for (XYConversation item : recentNotGroupConversationList) {
            allGroupList.add(new XYContactGroupItemVo(item));
        }
        List<XYContactGroupItemVo> xyContactGroupItemVoList = viewModelProvider.get(XYContactsViewModel.class).sortAndConvertContactGroup(allGroupList);
        dataList.addAll(xyContactGroupItemVoList);
    }

    /**
     * Fetches recent contacts and rebuilds dataList from them. Each row starts checked if its
     * contact is already in mSelectContacts (by equals), and locked if it is in mSelectNoList. An
     * empty response leaves dataList and the adapter as they were, but the counter and confirm
     * button are still refreshed.
     */
    private void getCommonContacts() {
        XYIMContactsManager.getInstance().obtainRecentContactList(new OnResponseCallback<List<Contact>>() {
            @Override
            public void success(List<Contact> data) {
                String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();

                List<XYContactGroupItemVo> allGroupList = new ArrayList<>();
                if (data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        Contact contact = data.get(i);
                        String contactId = contact.getContactId();
                        // For AT and CREATE_CHATGROUP, the current user and the contact with id
                        // "0" are left out; other types keep them. Removing an item from data
                        // shifts the later items left, so the index is stepped back.
                        if ((userId.equals(contactId) || contactId.equals("0")) && (
                                type == SELECT_TYPE.AT
                                        || type == SELECT_TYPE.CREATE_CHATGROUP)) {
                            data.remove(contact);
                            // the next contact has moved to index i
                            i--;
                            continue;
                        }
                        XYContactGroupItemVo xyContactGroupItemVo = new XYContactGroupItemVo(contact);
                        xyContactGroupItemVo.setChecked(containedInSelected(contact));
                        xyContactGroupItemVo.setNoSelect(mSelectNoList.contains(contact));
                        allGroupList.add(xyContactGroupItemVo);
                    }

                    dataList.clear();

                    CollectionUtils.filter(allGroupList, allGroupList::contains);

                    dataList.addAll(allGroupList);

                    // Only the first row is marked as a header, so the whole list appears under
                    // listItem0Header.
                    if (!dataList.isEmpty()) {
                        dataList.get(0).isHeader = true;
                        dataList.get(0).setSection(listItem0Header);
                    }

                    adapter.setList(dataList);
                }

                refreshDataAndBottomUI();
                updateConfirmButton();
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                LogUtils.e(errorCode + ":" + errorMsg);
            }
        });
    }

    /**
     * Fetches the members of the groupId conversation and shows the list returned by the view
     * model's sortAndConvertContactGroup. Checked and locked flags come from the selection lists.
     * The member count is shown on the everyone row, and the side bar is rebuilt from the names.
     */
    private void getGroupMembers() {
        XYConversationRepository.getInstance().getC2GroupConversationInfo(groupId, new OnResponseCallback<List<Contact>>() {
            // Kept as a field of the callback so the AT lambda below can reassign it.
            List<XYContactGroupItemVo> xyContactGroupItemVoList = new ArrayList<>();
            @Override
            public void success(List<Contact> data) {
                for (Contact contact : data) {
                    XYContactGroupItemVo xyContactGroupItemVo = new XYContactGroupItemVo(contact);
                    xyContactGroupItemVo.setChecked(containedInSelected(contact));
                    xyContactGroupItemVo.setNoSelect(mSelectNoList.contains(contact));
                    xyContactGroupItemVoList.add(xyContactGroupItemVo);
                }
                String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();
                // For AT, the current user is filtered out on an io thread. The synchronous code
                // below still runs first and shows all members. This subscriber then replaces the
                // rows, count and side bar with the filtered list when it runs on the main thread.
                if (type == SELECT_TYPE.AT) {
                    Observable.just(xyContactGroupItemVoList).flatMap(Observable::fromIterable).filter(f -> {
                        Contact contact = f.getContact();
                        // Rows without a contact are kept.
                        if (contact != null) {
                            return !contact.getContactId().equals(userId);
                        }
                        return true;
                    }).toList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
                        xyContactGroupItemVoList = list;
                        List<XYContactGroupItemVo> contactGroupItemVoList = viewModelProvider.get(XYContactsViewModel.class).sortAndConvertContactGroup(xyContactGroupItemVoList);
                        adapter.setNewInstance(contactGroupItemVoList);
                        dataList.clear();
                        dataList.addAll(contactGroupItemVoList);
                        if (incAtAll != null) {
                            incAtAll.tvPosition.setVisibility(View.VISIBLE);
                            // Shows the row count with a person suffix; for example, 12 members
                            // give "12人".
                            incAtAll.tvPosition.setText(dataList.size() + "人");
                        }
                        refreshDataAndBottomUI();
                        updateConfirmButton();
                        updateSideBar(contactGroupItemVoList);
                    });
                }
                List<XYContactGroupItemVo> contactGroupItemVoList = viewModelProvider.get(XYContactsViewModel.class).sortAndConvertContactGroup(xyContactGroupItemVoList);
                adapter.setNewInstance(contactGroupItemVoList);

                dataList.clear();
                dataList.addAll(contactGroupItemVoList);
                if (incAtAll != null) {
                    incAtAll.tvPosition.setVisibility(View.VISIBLE);
                    incAtAll.tvPosition.setText(dataList.size() + "人");
                }
                refreshDataAndBottomUI();
                updateConfirmButton();
                updateSideBar(contactGroupItemVoList);
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                LogUtils.e("获取群成员失败！", errorCode, errorMsg);
            }
        });
    }

    /**
     * Builds the index letters from the first spelling of each contact name. The TreeSet drops
     * repeats and sorts them, so names starting A, C and A give [A, C]. Rows without a contact are
     * skipped, and an empty result leaves the side bar as it was.
     */
    private void updateSideBar(List<XYContactGroupItemVo> contactGroupItemVoList) {
        List<String> sections = new ArrayList<>();
        for (XYContactGroupItemVo vo : contactGroupItemVoList) {
            Contact contact = vo.getContact();
            if (contact != null) {
                String name = contact.getName();
                sections.add(PinyinUtils.getFirstSpell(name));
                Collections.sort(sections);
            }
        }

        Set<String> treeSet = new TreeSet<>(sections);
        List<String> sectionList = new ArrayList<>(treeSet);

        if (!sectionList.isEmpty()) {
            binding.sideBar.setSections(sectionList.toArray(new String[0]));
            binding.sideBar.invalidate();
        }
    }

    /**
     * Loads the user's companies and shows them as Enterprise items (logo, name and id) in the
     * header's enterprise section. The section is shown on success and hidden on error. It uses
     * selectMemberHeaderBinding and enAdapter, so it must run only for types whose header set them
     * up.
     */
    private void getCompanys() {
        XYIMManager.getInstance().getUserAllCompany(new OnResponseCallback<List<Company>>() {
            @Override
            public void success(List<Company> data) {
                List<Enterprise> enterpriseList = new ArrayList<>();
                for (Company company : data) {
                    Enterprise enterprise = new Enterprise();
                    enterprise.setLogo(company.getCompLogo());
                    enterprise.setName(company.getCompName());
                    enterprise.setId(company.getCompId());
                    enterpriseList.add(enterprise);
                }
                selectMemberHeaderBinding.llEnterprise.setVisibility(View.VISIBLE);
                enAdapter.setList(enterpriseList);
            }

            @Override
            public void error(int errorCode, String msg) {
                selectMemberHeaderBinding.llEnterprise.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Styles the search field and picks its mode. For SHARE, CREATE_CHATGROUP, ADD_MEMBER and
     * TRANSPOND_DIRECT, the field cannot take focus and a tap opens SelectAllActivity through
     * launcher, so that result is handled like the friend and group screens. For other types, a
     * tap focuses the field and opens the keyboard, and typed text filters the list on this
     * screen.
     */
    private void initSearchBar() {
        searchBinding = XyImShareSearchButtonBinding.bind(binding.includeSearch.getRoot());
        searchBinding.btnCancel.setVisibility(View.GONE);
        Drawable yijian = getResources().getDrawable(R.drawable.xy_icon_yijianqingkong);
        Drawable search_icon = getResources().getDrawable(R.drawable.xy_im_search_button);
        // The cast requires the search field's parent to be a LinearLayout.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) searchBinding.search.getLayoutParams();
        params1.rightMargin = 0;
        searchBinding.search.setLayoutParams(params1);
        // Equal 14 dp padding on both sides, with the left margin kept and the right margin
        // removed above.
        searchBinding.search.setPadding(ConvertUtils.dp2px(14), 0, ConvertUtils.dp2px(14), 0);
        searchBinding.search.setCompoundDrawablesWithIntrinsicBounds(search_icon, null, null, null);
        searchBinding.search.setTextColor(Color.parseColor("#353739"));

        boolean isGotoSearch = type == SELECT_TYPE.SHARE ||
                type == SELECT_TYPE.CREATE_CHATGROUP ||
                type == SELECT_TYPE.ADD_MEMBER ||
                type == SELECT_TYPE.TRANSPOND_DIRECT;

        if (isGotoSearch) {
            searchBinding.search.clearFocus();
            searchBinding.search.setFocusable(false);
            searchBinding.search.setCursorVisible(false);
        }

        searchBinding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isGotoSearch) {
                    selectOther(SelectAllActivity.class);
                } else {
                    searchBinding.search.requestFocus();
                    KeyboardUtils.showSoftInput(searchBinding.search);
                }
            }
        });

        // Text changes are debounced by 400 ms, so typing three letters within that time triggers
        // one filter run with the final text.
        searchDisposable = RxViewUtils.textChanges(searchBinding.search)
                .skip(1)
                .debounce(400, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sequence -> {
                    // The clear icon and the touch listener that uses it are attached together,
                    // because onTouch reads the right-hand compound drawable, which exists only
                    // while the icon is set.
                    if (sequence.toString().length() > 0) {
                        searchBinding.search.setCompoundDrawablesWithIntrinsicBounds(search_icon, null, yijian, null);
                        searchBinding.search.setOnTouchListener(this::onTouch);
                    } else {
                        searchBinding.search.setCompoundDrawablesWithIntrinsicBounds(search_icon, null, null, null);
                        searchBinding.search.setOnTouchListener(null);
                    }
                    filterAndRefreshUI(sequence.toString());
                });
    }


    /**
     * Filters dataList by the query and shows the matches through the diff callback without
     * changing dataList. A previous filter still running is disposed first, so its older result
     * cannot replace a newer one. An empty query restores the full dataList.
     */
    private void filterAndRefreshUI(String search) {
        if (filterDisposable != null) {
            filterDisposable.dispose();
        }

        if (TextUtils.isEmpty(search) || search.isEmpty()) {
            adapter.setDiffNewData(dataList);
            return;
        }

        // The filter iterates a copy, so the computation thread does not walk dataList while the
        // main thread may change it.
        filterDisposable = Observable.fromIterable(new ArrayList<>(dataList))
                .filter(vo -> {
                    Contact contact = vo.getContact();
                    XYConversation conversation = vo.getConversation();
                    String contactName = contact != null ? contact.getName() : "";
                    String conversationName = conversation != null ? conversation.getConversationName() : "";
                    boolean contains = contact != null && !TextUtils.isEmpty(contactName) && contactName.contains(search);
                    return conversation != null && !TextUtils.isEmpty(conversationName) ? conversationName.contains(search) : contains;
                }).subscribeOn(Schedulers.computation())
                .<List<XYContactGroupItemVo>>collect(ArrayList::new, List::add)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(filterList -> {
                    // When nothing matches locally, only CREATE_P2PCHAT and CREATE_CHATGROUP fall
                    // back to a server search. Other types show the empty result.
                    if (filterList != null && filterList.size() > 0) {
                        adapter.setDiffNewData(filterList);
                    } else if (type == SELECT_TYPE.CREATE_P2PCHAT
                            || type == SELECT_TYPE.CREATE_CHATGROUP) {
                        searchKeywork(search);
                    } else {
                        adapter.setDiffNewData(filterList);
                    }
                }, throwable -> {
                });
    }

    /**
     * 添加成员时的搜索方法
     */
    private void searchKeywork(String keyword) {
        // Server-side staff search, used when the local filter finds nothing. The results are
        // shown as new rows through the diff callback while dataList stays unchanged, so clearing
        // the query brings back the loaded list. The loading dialog is dismissed on both outcomes.
        loadingDialog.show();
        XYIMManager.getInstance().searchStaffV5(keyword, new OnResponseCallback<List<Contact>>() {
            @Override
            public void success(List<Contact> data) {
                List<XYContactGroupItemVo> list = new ArrayList<>();
                for (Contact contact : data) {
                    list.add(new XYContactGroupItemVo(contact));
                }
                adapter.setDiffNewData(list);
                loadingDialog.dismissDialog();
            }

            @Override
            public void error(int errorCode, String msg) {
                loadingDialog.dismissDialog();
                LogUtils.d("搜索成员失败！errorCode = " + errorCode + " errorMsg = " + msg);

            }
        });
    }

    private void initRv() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);
    }

    /**
     * Creates the main adapter over dataList. The side bar appears only for SELECT_GROUP_MANAGE
     * and DELETE_MEMBER, and section headers are used for AT, SELECT_GROUP_MANAGE and
     * DELETE_MEMBER. Checkboxes are hidden whenever the bottom bar is hidden, that is, when
     * maxPersonCount is 0 or 1.
     */
    private void initAdapter() {
        boolean isShowSideBar = (type == SELECT_TYPE.SELECT_GROUP_MANAGE || type == SELECT_TYPE.DELETE_MEMBER);
        boolean isNeedSection = (type == SELECT_TYPE.AT
                || type == SELECT_TYPE.SELECT_GROUP_MANAGE
                || type == SELECT_TYPE.DELETE_MEMBER);

        binding.sideBar.setVisibility(isShowSideBar ? View.VISIBLE : View.GONE);
        binding.sideBar.setUpReference(binding.rvList);

        adapter = new SelectMemberAdapter(dataList, isNeedSection);
        adapter.setHideCheckBox(getVisibilityBottomBar() == View.GONE);
        // Locked rows ignore taps. The cap only blocks checking a new row: with maxPersonCount 5
        // and five contacts selected, tapping an unchecked row shows the toast, while tapping a
        // checked row still unchecks it. A limit of -1 never blocks, and selected groups do not
        // count toward the limit.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            XYContactGroupItemVo xyContactGroupItemVo = this.adapter.getItem(position);
            if (xyContactGroupItemVo.isNoSelect()) {
                return;
            }
            if (!xyContactGroupItemVo.isChecked() && (maxPersonCount > 1 && (mSelectContacts.size() + 1) > maxPersonCount)) {
                ToastUtils.showShort("最多只能选择" + maxPersonCount + "人");
                return;
            }

            // Single pick: every selection list is cleared, only this row's contact is kept, and
            // the result is returned at once. A conversation row returns an empty selection.
            if (maxPersonCount == 1) {
                mSelectGroup.clear();
                mSelectContacts.clear();
                mSelectDeparts.clear();
                if (xyContactGroupItemVo.getContact() != null) {
                    mSelectContacts.add(xyContactGroupItemVo.getContact());
                }
                selectContactListAndReturn(true);
            } else {
                // The flag and the bound checkbox are flipped in place instead of rebinding the
                // row. refreshDataAndBottomUI then rebuilds the selection lists from the flags.
                xyContactGroupItemVo.setChecked(!xyContactGroupItemVo.isChecked());
                XyImSelectMemberItemBinding itemBinding = XyImSelectMemberItemBinding.bind(view);
                itemBinding.cbSelectState.setChecked(!itemBinding.cbSelectState.isChecked());
                refreshDataAndBottomUI();
                updateConfirmButton();
            }
        });

        // Two rows are the same item when both wrap contacts with equal ids, or both wrap
        // conversations with equal target ids; a contact row never matches a conversation row.
        // Contents are compared only through the toString of the wrapped Contact or
        // XYConversation.
        adapter.setDiffCallback(new DiffUtil.ItemCallback<XYContactGroupItemVo>() {
            @Override
            public boolean areItemsTheSame(@NonNull XYContactGroupItemVo oldItem, @NonNull XYContactGroupItemVo newItem) {
                Contact oldContact = oldItem.getContact();
                XYConversation oldConversation = oldItem.getConversation();
                Contact newContact = newItem.getContact();
                XYConversation newConversation = newItem.getConversation();
                if (oldContact != null && newContact != null) {
                    return oldContact.getContactId().equals(newContact.getContactId());
                } else if (oldConversation != null && newConversation != null) {
                    return oldConversation.getToId().equals(newConversation.getToId());
                }
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull XYContactGroupItemVo oldItem, @NonNull XYContactGroupItemVo newItem) {
                Contact oldContact = oldItem.getContact();
                XYConversation oldConversation = oldItem.getConversation();
                Contact newContact = newItem.getContact();
                XYConversation newConversation = newItem.getConversation();
                if (oldContact != null && newContact != null) {
                    return oldContact.toString().equals(newContact.toString());
                } else if (oldConversation != null && newConversation != null) {
                    return oldConversation.toString().equals(newConversation.toString());
                }
                return false;
            }
        });

        setHeaderByType();
    }

    /**
     * Adds the header, which holds the everyone row, the friend, group and create-group entries
     * and the company list, depending on type. SELECT_GROUP_MANAGE, LOOK_GROUP_MEMBER and
     * DELETE_MEMBER get no header, so selectMemberHeaderBinding stays null for them.
     */
    private void setHeaderByType() {
        if (type == SELECT_TYPE.SELECT_GROUP_MANAGE
                || type == SELECT_TYPE.LOOK_GROUP_MEMBER
                || type == SELECT_TYPE.DELETE_MEMBER) {
            return;
        }
        selectMemberHeaderBinding = XyImSelectMemberHeaderBinding.bind(LayoutInflater.from(SelectMemberActivity.this).inflate(R.layout.xy_im_select_member_header, null));

        // The everyone checkbox is not clickable itself. Tapping the row flips it and then checks
        // or unchecks every row through setAllSelect.
        if (type == SELECT_TYPE.AT) {
            selectMemberHeaderBinding.tvFriend.setVisibility(View.GONE);
            incAtAll = selectMemberHeaderBinding.incAtAll;
            selectMemberHeaderBinding.incAtAll.bottomLine.setVisibility(View.INVISIBLE);
            incAtAll.getRoot().setVisibility(View.VISIBLE);
            incAtAll.tvName.setText("所有人");
            incAtAll.civHead.setImageResource(R.drawable.xy_at_head);
            CheckBox checkBox = incAtAll.cbSelectState;
            checkBox.setChecked(false);
            checkBox.setClickable(false);
            incAtAll.getRoot().setOnClickListener(view -> {
                checkBox.setChecked(!checkBox.isChecked());
                setAllSelect(checkBox.isChecked());
            });
        } else if (type == SELECT_TYPE.ADD_MEMBER) {
            initEnAdapter();
        } else if (type == SELECT_TYPE.SELECT_MEMBER
                || type == SELECT_TYPE.CREATE_P2PCHAT) {
        } else if (type == SELECT_TYPE.CREATE_CHATGROUP) {
            // The friend entry and the create-group entry are both handled in onClick.
            selectMemberHeaderBinding.tvFriend.setVisibility(View.VISIBLE);
            selectMemberHeaderBinding.tvFriend.setOnClickListener(this);
            selectMemberHeaderBinding.tvCreateGroup.setOnClickListener(this);
            initEnAdapter();
        } else if (type == SELECT_TYPE.SHARE || type == SELECT_TYPE.TRANSPOND_DIRECT) {
            initEnAdapter();
            selectMemberHeaderBinding.tvFriend.setVisibility(View.VISIBLE);
            selectMemberHeaderBinding.tvGroup.setVisibility(View.VISIBLE);
            selectMemberHeaderBinding.tvFriend.setOnClickListener(this);
            selectMemberHeaderBinding.tvGroup.setOnClickListener(this);
        }
        adapter.addHeaderView(selectMemberHeaderBinding.getRoot());
    }

    /**
     * Fills the company list in the header. Tapping a company opens SelectMemberCompanyActivity
     * with the current groups, contacts, departments, limit and this page's title. Its result
     * comes back through enLauncher into updateData.
     */
    private void initEnAdapter() {
        RecyclerView rcvEnterprise = selectMemberHeaderBinding.rcvEnterprise;
        rcvEnterprise.setLayoutManager(new LinearLayoutManager(SelectMemberActivity.this));
        rcvEnterprise.setAdapter(enAdapter = new SelectMemberEnAdapter(new ArrayList<>()));
        enAdapter.setOnItemClickListener((adapter, view, position) -> {
            Enterprise enterprise = (Enterprise) adapter.getItem(position);
            Intent intent = new Intent(SelectMemberActivity.this, SelectMemberCompanyActivity.class);
            intent.putExtra("curLevelTitle", enterprise.getName());
            intent.putExtra("enterpriseId", enterprise.getId());
            intent.putExtra("MAX_COUNT", maxPersonCount);
            intent.putExtra("lastTitle", getPageTitle());
            intent.putParcelableArrayListExtra("GROUPS", (ArrayList<? extends Parcelable>) mSelectGroup);
            intent.putParcelableArrayListExtra("MEMBERS", (ArrayList<? extends Parcelable>) mSelectContacts);
            intent.putExtra("DEPARTS", (Serializable) mSelectDeparts);
            enLauncher.launch(intent);
        });
    }

    /**
     * Takes over the selection lists returned by a child screen and re-marks the rows. A contact
     * row ends checked only if some selected contact has its id: each mismatch sets false, and a
     * match sets true and stops. With selected [A, B], row B goes false after A and then true.
     * Conversation rows are matched against group teamId the same way, and rows without the
     * relevant object are skipped.
     */
    private void updateData(Intent data) {
        mSelectGroup = data.getParcelableArrayListExtra("GROUPS");
        mSelectContacts = data.getParcelableArrayListExtra("MEMBERS");
        mSelectDeparts = (List<Department>) data.getSerializableExtra("DEPARTS");
        // Any list the child did not return becomes empty, so the loops below and later callers
        // can use it without null checks.
        confirmListInit();
        updateCheckedState();
        List<XYContactGroupItemVo> data2 = adapter.getData();
        for (XYContactGroupItemVo item : data2) {
            if (mSelectContacts.size() != 0) {
                for (Contact contact : mSelectContacts) {
                    if(item.getContact() == null) continue;
                    if (item.getContact().getContactId().equals(contact.getContactId())) {
                        item.setChecked(true);
                        break;
                    } else {
                        item.setChecked(false);
                    }
                }
            } else {
                if(item.getContact() == null) continue;
                item.setChecked(false);
            }
        }

        for (XYContactGroupItemVo item : data2) {
            if (mSelectGroup.size() != 0) {
                for (GroupInfo group : mSelectGroup) {
                    if(item.getConversation() == null)continue;
                    if (item.getConversation().getToId().equals(group.teamId)) {
                        item.setChecked(true);
                        break;
                    } else {
                        item.setChecked(false);
                    }
                }
            } else {
                if(item.getConversation() == null) continue;
                item.setChecked(false);
            }
        }
        // The flags were changed in place, so the whole list is redrawn. The selection lists and
        // counter are then rebuilt from those flags.
        adapter.notifyDataSetChanged();
        refreshDataAndBottomUI();
        updateConfirmButton();
    }

    private void confirmListInit(){
        //初始化，防空指针
        if (mSelectGroup == null) {
            mSelectGroup = new ArrayList<>();
        }
        if (mSelectContacts == null) {
            mSelectContacts = new ArrayList<>();
        }
        if (mSelectDeparts == null) {
            mSelectDeparts = new ArrayList<>();
        }
    }


    /**
     * Sets the checked flag on rows whose conversation target id matches a selected group's
     * teamId, or whose contact id matches a selected contact. It never clears a flag.
     */
    private void updateCheckedState() {
        for (GroupInfo groupInfo : mSelectGroup) {
            String teamId = groupInfo.teamId;
            for (XYContactGroupItemVo xyContactGroupItemVo : adapter.getData()) {
                XYConversation conversation = xyContactGroupItemVo.getConversation();
                if (conversation != null && conversation.getToId().equals(teamId)) {
                    xyContactGroupItemVo.setChecked(true);
                }
            }
        }
        for (Contact contact : mSelectContacts) {
            String contactId = contact.getContactId();
            for (XYContactGroupItemVo xyContactGroupItemVo : adapter.getData()) {
                Contact contact2 = xyContactGroupItemVo.getContact();
                if (contact2 != null && contact2.getContactId().equals(contactId)) {
                    xyContactGroupItemVo.setChecked(true);
                }
            }
        }
    }

    /**
     * Syncs the selection lists with the row flags. Checked rows add their row, their contact (by
     * equals) and a GroupInfo built from their conversation; unchecked rows remove theirs.
     * Contacts and groups with no row on this screen are left alone. It then sets the select-all
     * toggle and writes the counter: for example, 3 contacts, 1 group and no departments give "已选
     * 3 人,1 群".
     */
    private void refreshDataAndBottomUI() {
        if (incAtAll != null && incAtAll.getRoot().isShown()) {
            boolean checked = incAtAll.cbSelectState.isChecked();
            incAtAll.cbSelectState.setChecked(checked);
        }
        // Stays true unless some unchecked row is selectable; locked rows do not clear it.
        boolean isAllSelect = true;
        for (XYContactGroupItemVo vo : adapter.getData()) {
            Contact contact = vo.getContact();
            XYConversation conversation = vo.getConversation();

            if (vo.isChecked()) {
                if (!mSelectCGItems.contains(vo)) {
                    mSelectCGItems.add(vo);
                }
                if (contact != null && !mSelectContacts.contains(contact)) {
                    mSelectContacts.add(contact);
                }
                if (conversation != null) {
                    GroupInfo groupInfo = getGroupInfo(conversation);
                    if (!mSelectGroup.contains(groupInfo)) {
                        mSelectGroup.add(groupInfo);
                    }
                }
            } else {
                if (!vo.isNoSelect()) {
                    isAllSelect = false;
                }
                if (contact != null) {
                    mSelectContacts.remove(contact);
                }
                if (conversation != null) {
                    // Removing a group builds a new list without that teamId. With no scheduler
                    // the chain runs synchronously, so mSelectGroup is already replaced before the
                    // loop moves on.
                    Observable.fromIterable(mSelectGroup).filter(filterInfo -> !filterInfo.teamId.equals(conversation.getToId())).toList().subscribe(new DisposableSingleObserver<List<GroupInfo>>() {
                        @Override
                        public void onSuccess(@NonNull List<GroupInfo> groupInfos) {
                            mSelectGroup = groupInfos;
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            LogUtils.e(e.getMessage());
                        }
                    });
                }
                mSelectCGItems.remove(vo);
                // While the AT header is visible, its checkbox follows isAllSelect as computed so
                // far, so it is cleared once a selectable unchecked row has been seen.
                if (incAtAll != null && incAtAll.getRoot().isShown()) {
                    incAtAll.cbSelectState.setChecked(isAllSelect);
                }
            }
        }

        bottomBiding.tvSelectAll.setSelected(isAllSelect);
        int size1 = mSelectContacts.size();
        int size2 = mSelectGroup.size();
        int size3 = mSelectDeparts.size();
        StringBuilder stringBuilder = new StringBuilder("已选 " + size1 + " 人");
        if (size2 > 0) {
            stringBuilder.append(",").append(size2).append(" 群");
        }
        if (size3 > 0) {
            stringBuilder.append(",").append(size3).append(" 部门");
        }
        bottomBiding.tvSelectShow.setText(stringBuilder.toString());
    }

    /**
     * A new GroupInfo is built on every call, so the contains check in refreshDataAndBottomUI
     * depends on how GroupInfo defines equality.
     */
    private GroupInfo getGroupInfo(XYConversation conversation) {
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.name = conversation.getConversationName();
        groupInfo.teamId = conversation.getToId();
        groupInfo.memberNum = conversation.getMemberNum();
        groupInfo.headinfo = conversation.getConversationAvatar();
        return groupInfo;
    }

    /**
     * Enables the confirm button when at least one contact, department or group is selected.
     * Otherwise the button is made non-clickable and shown in the dimmed color. A null list counts
     * as empty.
     */
    private void updateConfirmButton() {
        boolean isSelect = this.mSelectContacts == null || this.mSelectContacts.isEmpty();
        if (isSelect
                && (mSelectDeparts == null || mSelectDeparts.isEmpty())
                && (mSelectGroup == null || mSelectGroup.isEmpty())) {
            topBarRightBinding.btnConfirm.setClickable(false);
            topBarRightBinding.btnConfirm.setBackgroundColor(Color.parseColor("#4D3770EB"));
            return;
        }
        topBarRightBinding.btnConfirm.setClickable(true);
        topBarRightBinding.btnConfirm.setBackgroundColor(Color.parseColor("#3770EB"));

    }

    /**
     * 1 means single pick, and 0 hides the bar as well. -1 (the default) and any value above 1
     * keep it visible.
     */
    private int getVisibilityBottomBar() {
        return maxPersonCount == 1 || maxPersonCount == 0 ? View.GONE : View.VISIBLE;
    }

    private void initBottomBar() {
        bottomBiding.getRoot().setVisibility(getVisibilityBottomBar());
        // For AT, the select-all toggle is hidden but keeps its space, because the everyone row in
        // the header takes its role.
        if (type == SELECT_TYPE.AT) {
            bottomBiding.tvSelectAll.setVisibility(View.INVISIBLE);
        }

        // The toggle's selected state, kept current by refreshDataAndBottomUI, decides whether a
        // tap selects or clears every row.
        bottomBiding.tvSelectAll.setOnClickListener(v -> setAllSelect(!bottomBiding.tvSelectAll.isSelected()));

        bottomBiding.tvSelectShow.setOnClickListener(v -> {
            showSelectDialog();
        });

    }

    /**
     * Sets every row's flag, then gives the adapter a new list holding the same row objects so all
     * rows rebind, and rebuilds the selection lists from the flags.
     */
    private void setAllSelect(boolean isSelect) {
        bottomBiding.tvSelectAll.setSelected(isSelect);
        List<XYContactGroupItemVo> list = new ArrayList<>();
        CollectionUtils.addAll(list, adapter.getData().iterator());
        for (XYContactGroupItemVo xyContactGroupItemVo : list) {
            xyContactGroupItemVo.setChecked(isSelect);
        }

        adapter.setNewInstance(list);
        refreshDataAndBottomUI();
        updateConfirmButton();
    }

    /**
     * Shows the selected contacts, groups and departments in the dialog. When the user removes one
     * there, the matching selection is undone and the counter and confirm button are refreshed.
     */
    private void showSelectDialog() {
        selectMemberDialog.setSelectDatas(mSelectContacts, mSelectGroup, mSelectDeparts, new SelectMemberDialog.MySimpleOnDealShowClickListener() {
            @Override
            public void onDealedClick(Contact contact) {
                super.onDealedClick(contact);
                // The matching row is found by Contact.equals and unchecked. The contact leaves
                // mSelectContacts when refreshDataAndBottomUI sees that row unchecked.
                if (contact != null) {
                    contact.setChecked(false);
                    for (XYContactGroupItemVo xyContactGroupItemVo : adapter.getData()) {
                        if (xyContactGroupItemVo.getContact() != null) {
                            if (xyContactGroupItemVo.getContact().equals(contact)) {
                                xyContactGroupItemVo.setChecked(false);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    refreshDataAndBottomUI();
                    updateConfirmButton();
                }
            }

            @Override
            public void onDealedClick(GroupInfo xyGroupBean) {
                super.onDealedClick(xyGroupBean);
                // The group is removed from mSelectGroup directly, and rows whose conversation
                // target id equals the group's teamId are unchecked.
                if (xyGroupBean != null) {
                    xyGroupBean.isSelected = false;
                    mSelectGroup.remove(xyGroupBean);
                    for (XYContactGroupItemVo xyContactGroupItemVo : adapter.getData()) {
                        if (xyContactGroupItemVo.getConversation() != null) {
                            if (xyContactGroupItemVo.getConversation().getToId().equals(xyGroupBean.teamId)) {
                                xyContactGroupItemVo.setChecked(false);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    refreshDataAndBottomUI();
                    updateConfirmButton();
                }
            }

            @Override
            public void onDealedClick(Department department) {
                super.onDealedClick(department);
                // Departments have no rows in this list, so removing one from mSelectDeparts is
                // all that is needed before the counter updates.
                if (department != null) {
                    mSelectDeparts.remove(department);
                    refreshDataAndBottomUI();
                    updateConfirmButton();
                }
            }
        });

        selectMemberDialog.refreshShareSelectedDatas().showDialog();
    }

    /**
     * Handles the header entries. The create-group entry opens F2FCreateGroupActivity without
     * waiting for a result, while the friend and group entries go through selectOther.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_create_group) {
            Intent intent = new Intent(this, F2FCreateGroupActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.tv_friend) {
            selectOther(SelectMemberFriendActivity.class);
        } else if (v.getId() == R.id.tv_group) {
            selectOther(SelectMemberGroupActivity.class);
        }
    }

    /**
     * Passes the current selection, limit, type and this page's title to another picker and
     * launches it through launcher. The launcher's callback takes the returned lists via
     * updateData.
     */
    private void selectOther(Class<?> clz) {
        Intent intent = new Intent(this, clz);
        intent.putParcelableArrayListExtra("GROUPS", (ArrayList<? extends Parcelable>) mSelectGroup);
        intent.putParcelableArrayListExtra("MEMBERS", (ArrayList<? extends Parcelable>) mSelectContacts);
        intent.putParcelableArrayListExtra("DEPARTS", (ArrayList) mSelectDeparts);
        intent.putExtra("lastTitle", getPageTitle());
        intent.putExtra("MAX_COUNT", maxPersonCount);
        intent.putExtra("TYPE", type);
        launcher.launch(intent);
    }


    /**
     * The displayed title, passed to child screens as the label for their back button.
     */
    private String getPageTitle() {
        return binding.titleBar.getCenterTextView().getText().toString();
    }

    /**
     * Membership is decided by Contact.equals through List.contains.
     */
    private boolean containedInSelected(Contact contact) {
        return mSelectContacts.contains(contact);
    }

    /**
     * Action 1 is MotionEvent.ACTION_UP. A release within the right drawable's width from the
     * field's right edge clears the text: with a field 300 px wide and a 40 px icon, any x of 260
     * or more clears it. The cleared text then reaches the text-change stream, which hides the
     * icon and restores the full list. Returning true consumes the event; other touches fall
     * through to normal handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (1 == event.getAction()) {
            final int left = searchBinding.search.getWidth() - searchBinding.search.getCompoundDrawables()[2].getBounds().width();
            if (event.getX() >= left) {
                searchBinding.search.setText("");
                return true;
            }
        }
        return false;
    }
}
