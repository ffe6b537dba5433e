/*
 * Lets the user search friends, groups or staff contacts and tick recipients for a share, holding
 * the picks in two lists with id-keyed maps beside them for lookups. initData reads the search
 * type and any earlier picks from the launching intent, then preloads the full friend or group
 * list through ShareSearchViewModel; for the contacts type each text edit instead requests staff
 * data for that text. Responses arrive in onTypeResponse, and refreshSearchAdapter copies the
 * matching source entries into mSearchLists, the list the adapter displays. Row taps
 * (onSelectClick), the select-all box and the selected-items dialog all edit the same picks, each
 * followed by showSelectText. Leaving returns the picks as the activity result, and a successful
 * send posted on RxBus closes the page.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent.shareReceive;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.base.BaseActivity;
import com.telneria.xinyou.uikit.ui.im.redpacket.base.CommonResponse;
import com.telneria.xinyou.uikit.ui.im.redpacket.rxbinding.RxViewUtils;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.StatusBarHelper;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyButton;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyEditText;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.adapter.ShareSearchAdapter;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ImShareInfo;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.SendShareResult;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ShareSearchViewModel;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.dialog.SendShareDialog;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.dialog.ShareSelectedDialog;
import com.telneria.xinyou.uikit.ui.im.util.RxBus;
import com.telneria.xinyou.uikit.ui.im.widget.dialog.LoadingDialog;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.FriendInfo;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.bean.SingleInfo;
import com.telneria.xinyoulib.common.bean.StaffInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 转发的搜索页面
 */
public class ShareSearchActivity extends BaseActivity implements CommonResponse, ShareSearchAdapter.OnSelectShowClickListener, ShareSelectedDialog.OnDealShowClickListener {

    /**
     * Intent extra key carrying one of the three Search*Type values below; a value outside them
     * matches no case in initData, refreshSearchAdapter or the select-all listener, so nothing
     * loads or filters.
     */
    public static final String SearchType = "SearchType";
    public static final int SearchContactsType = 0;       //通讯录
    public static final int SearchFriendType = 1;         //好友
    public static final int SearchGroupType = 2;          //群组
    /**
     * Request codes handed to ShareSearchViewModel and returned as transFlag in onTypeResponse,
     * which uses them to decide which source list a response replaces.
     */
    public static final int GetFriendsType = 1001;
    public static final int GetGroupType = 2001;
    public static final int GetStaffsType = 3001;
    /**
     * Limit on friends plus groups together, as counted by getSelectedNum; the select-all listener
     * checks it before and during a bulk selection.
     */
    public static final int MaxShareNum = 50;

    private EasyEditText mEtSearch;
    private TextView mTvSelectCount;
    private EasyButton mBtnSelectConfirm;
    private CheckBox mCheckAll;
    private RecyclerView mSearchRecyclerview;
    private ShareSearchAdapter mSearchAdapter;

    /**
     * Stays contacts until initData reads the intent extra.
     */
    private int mSearchType = SearchContactsType;
    //搜索内容
    private String mSearchContent;
    //记录最终的选中的好友
    private List<SingleInfo> mSelectedFriend = new ArrayList<>();
    /**
     * Keyed by SingleInfo.toId so a friend's friendUid or a staff userId can be checked against
     * the picks without scanning mSelectedFriend; the select paths add to and remove from both
     * together.
     */
    private Map<String, SingleInfo> mSelectedSingleMap = new HashMap<>();
    //记录最终的选中的群组
    private List<GroupInfo> mSelectGroup = new ArrayList<>();
    /**
     * Keyed by teamId and kept beside mSelectGroup in the same way.
     */
    private Map<String, GroupInfo> mSelectedGroupInfoMap = new HashMap<>();

    //搜索文本变化时取消全选的标记，跳过一次全选回调
    private boolean mIsJustCheck = false;

    /**
     * Both dialogs are built lazily on first click in onClick and recycled in onDestroy.
     */
    private ShareSelectedDialog mShareSelectedDialog;
    private SendShareDialog mSendShareDialog;
    //全部加载和完成后需要取消显示dialog
    private LoadingDialog mLoadingDialog;
    //接口数据保留
    private List<FriendInfo> mSrcFriendLists = new ArrayList<>();
    /**
     * Replaced wholesale by onTypeResponse; friend and group lists are filtered locally against
     * the search text, while the staff list is already the response for the current text.
     */
    private List<GroupInfo> mSrcGroupLists = new ArrayList<>();
    private List<StaffInfo> mSrcContactsLists = new ArrayList<>();
    // 搜索展示的数据结构
    private List<Object> mSearchLists = new ArrayList<>();
    // 分享发送结果的订阅
    private Disposable mShareResultDisposable;

    /**
     * Switches the status bar to light mode as a side effect of supplying the layout id.
     */
    @Override
    protected int getContentLayoutId() {
        StatusBarHelper.setStatusBarLightMode(this);
        return R.layout.xy_activity_share_search;
    }

    @Override
    protected void initView(Bundle bundle) {
        // A dialog left from an earlier initView call is recycled before a new one replaces the
        // reference.
        if (mLoadingDialog != null) {
            mLoadingDialog.recycleDialog();
        }
        mLoadingDialog = LoadingDialog.newInstance(this);

        mEtSearch = findViewById(R.id.et_search);
        mTvSelectCount = findViewById(R.id.tv_select_count);

        mBtnSelectConfirm = findViewById(R.id.btn_select_confirm);
        mCheckAll = findViewById(R.id.cb_all);
        mSearchRecyclerview = findViewById(R.id.search_recyclerview);
        mSearchRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        // The adapter gets mSearchLists itself, so later clear and add calls on that list change
        // what it shows once notified; reassigning the field would detach the adapter from it.
        mSearchAdapter = new ShareSearchAdapter(this, mSearchLists);
        mSearchAdapter.setOnSelectShowClickListener(this);
        mSearchRecyclerview.setAdapter(mSearchAdapter);

        // Any successful SendShareResult on the bus closes this page; failed results are ignored
        // here, and the subscription is disposed in onDestroy.
        mShareResultDisposable = RxBus.getDefault().toObservable(SendShareResult.class)
                .subscribe(sendShareResult -> {
                    if (sendShareResult.isSuccess()) {
                        finish();
                    }
                });
    }

    @Override
    protected void initData(Bundle bundle) {

        // Everything is cleared before the intent is read; the two selected lists are then
        // replaced by the intent's own lists, and those objects are what onBack later returns.
        mSelectedFriend.clear();
        mSelectedSingleMap.clear();
        mSelectGroup.clear();
        mSelectedGroupInfoMap.clear();
        mSearchLists.clear();
        mSrcFriendLists.clear();
        mSrcGroupLists.clear();
        mSrcContactsLists.clear();

        Intent intent = getIntent();
        if (intent != null) {
            mSearchType = intent.getIntExtra(SearchType, SearchContactsType);
            // Uses the same keys onBack writes, so picks carry over when the caller opens this
            // page again with the previous result.
            mSelectedFriend = intent.getParcelableArrayListExtra("selectedFriend");
            if (mSelectedFriend != null && !mSelectedFriend.isEmpty()) {
                for (SingleInfo singleInfo : mSelectedFriend) {
                    // Rebuilds the lookup map from the incoming list; if two entries share a toId
                    // the map keeps the later one.
                    mSelectedSingleMap.put(singleInfo.toId, singleInfo);
                }
            }
            mSelectGroup = intent.getParcelableArrayListExtra("selectedGroup");
            if (mSelectGroup != null && !mSelectGroup.isEmpty()) {
                for (GroupInfo groupInfo : mSelectGroup) {
                    mSelectedGroupInfoMap.put(groupInfo.teamId, groupInfo);
                }
            }
        }
        // Shows the passed-in count before any data has loaded.
        showSelectText();

        // Only friend and group searches preload; the contacts type has no case here because it
        // fetches per search text in the text listener.
        switch (mSearchType) {
            case SearchFriendType:
                mLoadingDialog.show();
                ShareSearchViewModel.getFriendDatas(GetFriendsType, this);
                break;

            case SearchGroupType:
                mLoadingDialog.show();
                ShareSearchViewModel.getGroupDatas(GetGroupType, this);
                break;
        }
    }

    @Override
    protected void initEventListener() {

        // setClickListeners routes these three views to onClick below.
        setClickListeners(new int[]{R.id.iv_back, R.id.tv_select_count, R.id.btn_select_confirm});

        //搜索
        RxViewUtils.textChanges(mEtSearch)
                .skip(1)
                .subscribe(charSequence -> {
                    // Runs on each edit after skip(1) drops the first emission; the list is
                    // cleared first so both branches start from an empty result.
                    mSearchContent = charSequence.toString();
                    mSearchLists.clear();
                    //获取数据
                    if (!TextUtils.isEmpty(mSearchContent)) {
                        // Unticking select-all would otherwise run the listener's deselect branch
                        // with the new text already in mSearchContent and drop every pick that
                        // matches it; the flag makes that callback return at once.
                        if (mCheckAll.isChecked()) {
                            mIsJustCheck = true;
                            mCheckAll.setChecked(false);
                        }
                        // Contacts results come back asynchronously through onTypeResponse, while
                        // friend and group results are filtered from the preloaded lists right
                        // away.
                        if (mSearchType == SearchContactsType) {
                            ShareSearchViewModel.getStaffDatas(GetStaffsType, mSearchContent, this);
                        } else {
                            refreshSearchAdapter();
                        }
                        mSearchAdapter.setSearchKey(mSearchContent);

                    } else {
                        // Empty text leaves the cleared list empty, so the page shows no rows.
                        mSearchAdapter.notifyDataSetChanged();
                    }
                });

        //全选
        mCheckAll.setOnCheckedChangeListener((buttonView, isSelected) -> {
            //搜索文本产生的默认选择不该触发以下的逻辑
            if (mIsJustCheck) {
                // The flag covers exactly one callback and is reset here so the next real tap is
                // handled.
                mIsJustCheck = false;
                return;
            }

            //判断选择人数
            if (isSelected && getSelectedNum() >= MaxShareNum) {
                // For example, with 50 picks already made, ticking select-all only shows this
                // toast and unticks the box.
                ToastUtils.showShort("单次转发不能超过50个人或群");
                // setChecked(false) runs this listener again with isSelected false. The flag makes
                // that call return once, so earlier picks are kept.
                mIsJustCheck = true;
                mCheckAll.setChecked(false);
                return;
            }

            switch (mSearchType) {
                case SearchFriendType:
                    // Bulk selection only works on a search result; with no text this returns
                    // before showSelectText, so the tick changes no picks.
                    if (mSrcFriendLists == null || TextUtils.isEmpty(mSearchContent)) {
                        return;
                    }

                    //这里循环一个从原始数据中匹配一个生成一个，匹配多个生成多个
                    List<SingleInfo> selectSingleList = new ArrayList<>();
                    for (FriendInfo friendInfo : mSrcFriendLists) {
                        // Same case-insensitive contains test as refreshSearchAdapter, so the rows
                        // changed here are the rows currently listed.
                        if (friendInfo.friendName.toLowerCase().contains(mSearchContent.toLowerCase())) {
                            //设置数据源
                            friendInfo.isSelected = isSelected;
                            //数据处理
                            SingleInfo selectedSingleInfo = mSelectedSingleMap.get(friendInfo.friendUid);
                            //选中
                            if (isSelected) {
                                // Matches already picked are left in place and not collected
                                // again, so each friend is counted once.
                                if (selectedSingleInfo == null) {
                                    selectedSingleInfo = new SingleInfo();
                                    selectedSingleInfo.scene = 1;
                                    selectedSingleInfo.toId = friendInfo.friendUid;
                                    selectedSingleInfo.toName = friendInfo.friendName;
                                    selectedSingleInfo.toHeadPic = friendInfo.avatar;
                                    selectSingleList.add(selectedSingleInfo);
                                    //判断选择人数
                                    if (getSelectedNum() + selectSingleList.size() > MaxShareNum) {
                                        ToastUtils.showShort("单次转发不能超过50个人或群");
                                        mIsJustCheck = true;
                                        mCheckAll.setChecked(false);
                                        // Rows ticked in this pass go back to the saved picks.
                                        for (FriendInfo info : mSrcFriendLists) {
                                            // Resets every row's flag from the map, undoing the
                                            // ticks set during this aborted pass while keeping
                                            // those of earlier picks.
                                            info.isSelected = mSelectedSingleMap.get(info.friendUid) != null;
                                        }
                                        return;
                                    }
                                }
                            } else {
                                //取消选中
                                if (selectedSingleInfo != null) {
                                    // Deselection takes effect immediately inside the loop, unlike
                                    // selection, which waits for the whole pass to clear the
                                    // limit.
                                    mSelectedFriend.remove(selectedSingleInfo);
                                    mSelectedSingleMap.remove(selectedSingleInfo.toId);
                                }
                            }
                        }
                    }

                    // New picks enter the list and map only after the loop has finished without
                    // hitting the limit, so an aborted pass leaves the picks untouched.
                    if (isSelected) {
                        for (SingleInfo singleInfo : selectSingleList) {
                            mSelectedFriend.add(singleInfo);
                            mSelectedSingleMap.put(singleInfo.toId, singleInfo);
                        }
                    }
                    break;

                // Unlike the friend and group cases there is no text filter here; every loaded
                // staff entry is processed.
                case SearchContactsType:
                    if (mSrcContactsLists == null || TextUtils.isEmpty(mSearchContent)) {
                        return;
                    }
                    //这里循环一个从原始数据中匹配一个生成一个，匹配多个生成多个,全选数据在原始数据中，可不区分是否搜索
                    List<SingleInfo> selectSingleContactsList = new ArrayList<>();
                    // Every loaded staff entry is handled while text is present, because
                    // mSrcContactsLists already holds the result of the server search for the
                    // current text.
                    for (StaffInfo staffInfo : mSrcContactsLists) {
                        //设置数据源
                        staffInfo.isSelected = isSelected;
                        //数据处理
                        SingleInfo selectedSingleInfo = mSelectedSingleMap.get(staffInfo.userId);
                        //选中
                        if (isSelected) {
                            if (selectedSingleInfo == null) {
                                selectedSingleInfo = new SingleInfo();
                                selectedSingleInfo.scene = 1;
                                selectedSingleInfo.toId = staffInfo.userId;
                                selectedSingleInfo.toName = staffInfo.userName;
                                selectedSingleInfo.toHeadPic = staffInfo.avatar;
                                selectSingleContactsList.add(selectedSingleInfo);
                                //判断选择人数
                                if (getSelectedNum() + selectSingleContactsList.size() > MaxShareNum) {
                                    ToastUtils.showShort("单次转发不能超过50个人或群");
                                    mIsJustCheck = true;
                                    mCheckAll.setChecked(false);
                                    // Restores each staff row's flag from the map after the
                                    // aborted pass.
                                    for (StaffInfo info : mSrcContactsLists) {
                                        info.isSelected = mSelectedSingleMap.get(info.userId) != null;
                                    }
                                    return;
                                }
                            }
                        } else {
                            //取消选中
                            if (selectedSingleInfo != null) {
                                mSelectedFriend.remove(selectedSingleInfo);
                                mSelectedSingleMap.remove(selectedSingleInfo.toId);
                            }
                        }
                    }

                    if (isSelected) {
                        for (SingleInfo singleInfo : selectSingleContactsList) {
                            mSelectedFriend.add(singleInfo);
                            mSelectedSingleMap.put(singleInfo.toId, singleInfo);
                        }
                    }
                    break;

                case SearchGroupType:
                    if (mSrcGroupLists == null || TextUtils.isEmpty(mSearchContent)) {
                        return;
                    }

                    //这里循环一个从原始数据中匹配一个生成一个，匹配多个生成多个
                    List<GroupInfo> selectGroupList = new ArrayList<>();
                    // Groups are stored as the source objects themselves, not converted, so a
                    // picked group shares its isSelected flag with its row.
                    for (GroupInfo groupInfo : mSrcGroupLists) {
                        if (groupInfo.name.toLowerCase().contains(mSearchContent.toLowerCase())) {
                            //设置数据源
                            groupInfo.isSelected = isSelected;
                            //数据处理
                            GroupInfo selectedGroupInfo = mSelectedGroupInfoMap.get(groupInfo.teamId);
                            //选中
                            if (isSelected) {
                                if (selectedGroupInfo == null) {
                                    selectGroupList.add(groupInfo);
                                    //判断选择人数
                                    if (getSelectedNum() + selectGroupList.size() > MaxShareNum) {
                                        ToastUtils.showShort("单次转发不能超过50个人或群");
                                        mIsJustCheck = true;
                                        mCheckAll.setChecked(false);
                                        // Only groups gathered in this pass are reset; matches
                                        // picked before this pass were flagged true above and stay
                                        // so, in line with their picked state.
                                        for (GroupInfo group : selectGroupList) {
                                            group.isSelected = false;
                                        }
                                        return;
                                    }
                                }
                            } else {
                                //取消选中
                                if (selectedGroupInfo != null) {
                                    mSelectGroup.remove(selectedGroupInfo);
                                    mSelectedGroupInfoMap.remove(selectedGroupInfo.teamId);
                                }
                            }
                        }
                    }

                    if (isSelected) {
                        for (GroupInfo groupInfo : selectGroupList) {
                            mSelectGroup.add(groupInfo);
                            mSelectedGroupInfoMap.put(groupInfo.teamId, groupInfo);
                        }
                    }
                    break;
            }
            //刷新选中数据
            showSelectText();
            // The whole list is redrawn because many rows' isSelected flags may have changed in
            // one pass.
            mSearchAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Dismisses the loader for every flag, including staff responses for which this class never
     * showed it. Friend and group responses are only stored until text is typed; staff responses
     * rebuild the list immediately.
     */
    @Override
    public void onTypeResponse(int transFlag, Object dataList) {
        mLoadingDialog.dismissDialog();

        switch (transFlag) {
            case GetFriendsType:
                // Unchecked cast: the view model must deliver a List<FriendInfo> for this flag,
                // and likewise below for the other flags.
                mSrcFriendLists = (List<FriendInfo>) dataList;
                break;

            case GetGroupType:
                mSrcGroupLists = (List<GroupInfo>) dataList;
                break;

            case GetStaffsType:
                mSrcContactsLists = (List<StaffInfo>) dataList;
                // Cleared again here so that if two staff responses arrive for successive edits,
                // the rows of only the latest one remain.
                mSearchLists.clear();
                refreshSearchAdapter();
                break;

            case 1002:
                mSearchAdapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }

    @Override
    public void onDataFailException(int transFlag, ApiException e) {
        // A failure only hides the loader; the source lists keep their previous contents, so after
        // a failed preload friend and group searches find nothing.
        mLoadingDialog.dismissDialog();
    }

    /**
     * Toggles a single row reported by the adapter; the map lookup makes a repeated select or
     * deselect of the same id change nothing.
     */
    @Override
    public void onSelectClick(boolean isSelected, Object dataInfo) {

        if (isSelected) {
            // Groups are added as-is, while friend and staff rows are each turned into a new
            // SingleInfo with scene 1, keyed by friendUid or userId, so both kinds share
            // mSelectedFriend.
            if (dataInfo instanceof GroupInfo) {
                GroupInfo groupInfo = (GroupInfo) dataInfo;
                GroupInfo selectedGroupInfo = mSelectedGroupInfoMap.get(groupInfo.teamId);
                if (selectedGroupInfo == null) {
                    mSelectGroup.add(groupInfo);
                    mSelectedGroupInfoMap.put(groupInfo.teamId, groupInfo);
                }
            } else if (dataInfo instanceof FriendInfo) {
                FriendInfo friendInfo = (FriendInfo) dataInfo;
                SingleInfo selectedSingleInfo = mSelectedSingleMap.get(friendInfo.friendUid);
                if (selectedSingleInfo == null) {
                    selectedSingleInfo = new SingleInfo();
                    selectedSingleInfo.scene = 1;
                    selectedSingleInfo.toId = friendInfo.friendUid;
                    selectedSingleInfo.toName = friendInfo.friendName;
                    selectedSingleInfo.toHeadPic = friendInfo.avatar;
                    mSelectedFriend.add(selectedSingleInfo);
                    mSelectedSingleMap.put(selectedSingleInfo.toId, selectedSingleInfo);
                }
            } else if (dataInfo instanceof StaffInfo) {
                StaffInfo staffInfo = (StaffInfo) dataInfo;
                SingleInfo selectedSingleInfo = mSelectedSingleMap.get(staffInfo.userId);
                if (selectedSingleInfo == null) {
                    selectedSingleInfo = new SingleInfo();
                    selectedSingleInfo.scene = 1;
                    selectedSingleInfo.toId = staffInfo.userId;
                    selectedSingleInfo.toName = staffInfo.userName;
                    selectedSingleInfo.toHeadPic = staffInfo.avatar;
                    mSelectedFriend.add(selectedSingleInfo);
                    mSelectedSingleMap.put(selectedSingleInfo.toId, selectedSingleInfo);
                }
            }
        } else {
            // Deselection looks the stored entry up by id and removes that entry, which for
            // friends and staff is the converted SingleInfo, not the row object.
            if (dataInfo instanceof GroupInfo) {
                GroupInfo groupInfo = (GroupInfo) dataInfo;
                GroupInfo selectedGroupInfo = mSelectedGroupInfoMap.get(groupInfo.teamId);
                if (selectedGroupInfo != null) {
                    mSelectGroup.remove(selectedGroupInfo);
                    mSelectedGroupInfoMap.remove(selectedGroupInfo.teamId);
                }
            } else if (dataInfo instanceof FriendInfo) {
                FriendInfo friendInfo = (FriendInfo) dataInfo;
                SingleInfo selectedSingleInfo = mSelectedSingleMap.get(friendInfo.friendUid);
                if (selectedSingleInfo != null) {
                    mSelectedFriend.remove(selectedSingleInfo);
                    mSelectedSingleMap.remove(selectedSingleInfo.toId);
                }
            } else if (dataInfo instanceof StaffInfo) {
                StaffInfo staffInfo = (StaffInfo) dataInfo;
                SingleInfo selectedSingleInfo = mSelectedSingleMap.get(staffInfo.userId);
                if (selectedSingleInfo != null) {
                    mSelectedFriend.remove(selectedSingleInfo);
                    mSelectedSingleMap.remove(selectedSingleInfo.toId);
                }
            }
        }
        showSelectText();
    }

    @Override
    public int getSelectedNum() {
        // Friends and staff both live in mSelectedFriend; for example 3 friends, 2 staff and 1
        // group give 6. Being an interface method, it also supplies the count to whoever holds
        // this activity as listener.
        return mSelectedFriend.size() + mSelectGroup.size();
    }

    /**
     * Removal of a Contact from the selected-items dialog is not acted on here.
     */
    @Override
    public void onDealedClick(Contact contact) {

    }

    /**
     * Called when a group is removed in the selected-items dialog: drops it from the map, then
     * unticks the first matching row of the current search result and refreshes only that row.
     */
    @Override
    public void onDealedClick(GroupInfo groupInfo) {
        mSelectedGroupInfoMap.remove(groupInfo.teamId);
        for (Object obj : mSearchLists) {
            if (obj instanceof GroupInfo) {
                GroupInfo searchGroupInfo = (GroupInfo) obj;
                if (searchGroupInfo.teamId.equals(groupInfo.teamId)) {
                    searchGroupInfo.isSelected = false;
                    // indexOf returns the position of this same object, the index
                    // notifyItemChanged needs.
                    int index = mSearchLists.indexOf(obj);
                    mSearchAdapter.notifyItemChanged(index);
                    break;
                }
            }
        }
        showSelectText();
    }

    @Override
    public void onDealedClick(SingleInfo singleInfo) {
        // Same as the group variant, but a single pick may be shown as either a friend row or a
        // staff row, so both are matched by id.
        mSelectedSingleMap.remove(singleInfo.toId);
        for (Object obj : mSearchLists) {
            if (obj instanceof FriendInfo) {
                FriendInfo friendInfo = (FriendInfo) obj;
                if (friendInfo.friendUid.equals(singleInfo.toId)) {
                    friendInfo.isSelected = false;
                    int index = mSearchLists.indexOf(obj);
                    mSearchAdapter.notifyItemChanged(index);
                    break;
                }
            } else if (obj instanceof StaffInfo) {
                StaffInfo staffInfo = (StaffInfo) obj;
                if (staffInfo.userId.equals(singleInfo.toId)) {
                    staffInfo.isSelected = false;
                    int index = mSearchLists.indexOf(obj);
                    mSearchAdapter.notifyItemChanged(index);
                    break;
                }
            }
        }

        showSelectText();
    }

    /**
     * 显示选择数据
     */
    private void showSelectText() {
        // The group part appears only when at least one group is picked: 3 people and 2 groups
        // read "已选 3 人， 2 群", while 3 people and no groups read "已选 3 人".
        String strSingle;
        String strGroup;
        int singleSize = mSelectedFriend.size();
        int groupSize = mSelectGroup.size();
        if (groupSize > 0) {
            strSingle = String.format("已选 %d 人，", singleSize);
            strGroup = String.format(" %d 群", groupSize);
            mTvSelectCount.setText(strSingle + strGroup);
        } else {
            strSingle = String.format("已选 %d 人", singleSize);
            mTvSelectCount.setText(strSingle);
        }
    }

    /**
     * 刷新搜索得数据
     */
    private void refreshSearchAdapter() {
        // Appends to mSearchLists, so callers clear it first, and ticks rows whose id is already
        // picked. It only ever sets flags to true, so a row keeps any true flag left from an
        // earlier pass.
        switch (mSearchType) {
            case SearchContactsType:
                //数据处理
                for (StaffInfo staffInfo : mSrcContactsLists) {
                    SingleInfo selectedSingleInfo = mSelectedSingleMap.get(staffInfo.userId);
                    if (selectedSingleInfo != null) {
                        staffInfo.isSelected = true;
                    }
                    mSearchLists.add(staffInfo);
                }
                break;

            case SearchFriendType:
                // Observable.fromIterable with no scheduler runs filter and subscribe
                // synchronously here, so the list is complete before the notify below.
                Observable.fromIterable(mSrcFriendLists)
                        .filter(new Predicate<FriendInfo>() {
                            @Override
                            public boolean test(FriendInfo friendInfo) throws Exception {
                                return friendInfo.friendName.toLowerCase().contains(mSearchContent.toLowerCase());
                            }
                        })
                        .subscribe(new Consumer<FriendInfo>() {
                            @Override
                            public void accept(FriendInfo friendInfo) throws Exception {
                                //数据处理
                                SingleInfo selectedSingleInfo = mSelectedSingleMap.get(friendInfo.friendUid);
                                if (selectedSingleInfo != null) {
                                    friendInfo.isSelected = true;
                                }
                                mSearchLists.add(friendInfo);
                            }
                        });
                break;

            case SearchGroupType:
                Observable.fromIterable(mSrcGroupLists)
                        .filter(groupInfo -> groupInfo.name.toLowerCase().contains(mSearchContent.toLowerCase()))
                        .subscribe(groupInfo -> {
                            //数据处理
                            GroupInfo selectedGroupInfo = mSelectedGroupInfoMap.get(groupInfo.teamId);
                            if (selectedGroupInfo != null) {
                                groupInfo.isSelected = true;
                            }
                            mSearchLists.add(groupInfo);
                        });
                break;
        }

        // One full refresh after any of the three cases has rebuilt the list.
        mSearchAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onClick(View view, int id) {
        if (id == R.id.iv_back) {
            onBack();

        } else if (id == R.id.tv_select_count) {
            // Built once and given the live pick lists plus this activity as its listener;
            // refreshShareSelectedDatas runs on every open so the dialog reflects picks made since
            // it was created.
            if (mShareSelectedDialog == null) {
                mShareSelectedDialog = ShareSelectedDialog.newInstance(this);
                mShareSelectedDialog.setSelectDatas(null, mSelectGroup, mSelectedFriend, this);
            }
            //每次打开都刷新
            mShareSelectedDialog.refreshShareSelectedDatas()
                    .showDialog();
        } else if (id == R.id.btn_select_confirm) {
            //判断是否有选择
            if ((mSelectedFriend == null || mSelectedFriend.isEmpty()) && (mSelectGroup == null || mSelectGroup.isEmpty())) {
                // With neither people nor groups picked, no send dialog is opened.
                ToastUtils.showShort("请选择要分享的好友或群组");
                return;
            }

            // Built once; the share payload is read from the "im_share_obj" extra only at
            // creation, while the pick lists it receives are refreshed on every open.
            if (mSendShareDialog == null) {
                mSendShareDialog = SendShareDialog.newInstance(this);
                Intent intent = getIntent();
                ImShareInfo imShareInfo = intent.getParcelableExtra("im_share_obj");
                mSendShareDialog.setSelectDatas(imShareInfo, mSelectGroup, mSelectedFriend);
            }
            //每次打开都刷新
            mSendShareDialog.refreshShareSelectedDatas()
                    .showDialog();
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * Always returns RESULT_OK with the current picks under the keys initData reads, even when
     * nothing is picked; the casts rely on the lists being ArrayLists, as both the field
     * initialisers and the intent lists are.
     */
    protected void onBack() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("selectedFriend", (ArrayList<? extends Parcelable>) mSelectedFriend);
        intent.putParcelableArrayListExtra("selectedGroup", (ArrayList<? extends Parcelable>) mSelectGroup);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Recycles both dialogs and disposes the bus subscription before the base teardown, so a
        // later SendShareResult no longer reaches this destroyed activity.
        if (mShareSelectedDialog != null) {
            mShareSelectedDialog.recycleDialog();
        }
        if (mSendShareDialog != null) {
            mSendShareDialog.recycleDialog();
        }
        if (mShareResultDisposable != null && !mShareResultDisposable.isDisposed()) {
            mShareResultDisposable.dispose();
            mShareResultDisposable = null;
        }
        super.onDestroy();
    }
}
