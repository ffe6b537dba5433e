/*
 * Shows the user's friends in a RecyclerView as a multi-select step of a share flow, keeping each
 * pick as a SingleInfo and returning both the friend and group selections to the caller.
 * setUpRecycleView seeds both lists from the launching intent and starts FriendPresenter loading.
 * The presenter reports back through onGetFriendSuccess or onGetFriendFailed, and selection
 * changes arrive through onSelect and onUnSelect, matched by uid. onBack packs the two lists under
 * the same keys they were read from, and a private Observable pushes the friend selection to the
 * adapter when it changes from outside.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent.shareReceive;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.ui.im.sharecomponent.adapter.FriendAdapter;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.presenter.FriendPresenter;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.source.OnSelectBackObserver;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.source.SingleChooseObserver;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.FriendInfo;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.bean.SingleInfo;

import java.util.ArrayList;
import java.util.List;

public class FriendActivity extends ShareBaseActivity implements
        SingleChooseObserver<FriendInfo> {
    private FriendAdapter mAdapter;
    /**
     * Friends chosen so far, one SingleInfo per friend, keyed by toId.
     */
    private List<SingleInfo> mSelectedFriend = new ArrayList<>();
    /**
     * Never edited by this class; it is only read from the intent or a result and handed back
     * unchanged in onBack.
     */
    private List<GroupInfo> mSelectGroup = new ArrayList<>();
    private FriendPresenter mPresenter = new FriendPresenter(this);
    /**
     * Fans the friend selection out to registered observers; the adapter registers itself in
     * setUpRecycleView.
     */
    private Observable mObservable = new Observable();

    @Override
    protected CharSequence getTitleText() {
        return "我的好友";
    }

    @Override
    protected int getSearchType() {
        return 1;
    }

    @Override
    protected void onBack() {
        Intent data = new Intent();
        // The cast holds because this field is only ever assigned ArrayList instances, from its
        // initializer or from getParcelableArrayListExtra.
        data.putParcelableArrayListExtra("selectedFriend", (ArrayList<? extends Parcelable>)mSelectedFriend);
        data.putParcelableArrayListExtra("selectedGroup", (ArrayList<? extends Parcelable>)mSelectGroup);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void setUpRecycleView(RecyclerView recyclerView) {
        mTvEmpty.setText("暂无好友");
        Intent intent = getIntent();
        // The preselected lists must be read before refreshData so that onGetFriendSuccess can
        // mark those friends as already checked.
        if (intent != null) {
            mSelectedFriend = intent.getParcelableArrayListExtra("selectedFriend");
            mSelectGroup = intent.getParcelableArrayListExtra("selectedGroup");
        }
        mAdapter = new FriendAdapter(this, this);
        recyclerView.setAdapter(mAdapter);
        // Registering the adapter here is what lets later onResult calls reach it.
        mObservable.registerObserver(mAdapter);
        refreshData();
    }

    @Override
    public void refreshData() {
        showLoading();
        mPresenter.getFriend();
    }

    @Override
    protected void onDestroy() {
        mPresenter.detach();
        super.onDestroy();
    }

    @Override
    protected int preSelectNum() {
        // Counts rows not yet selected; for example, three loaded friends with one checked gives
        // 2.
        int selectEnableCount = 0;
        List<FriendInfo> list = mAdapter.getDatas();
        if (list != null && !list.isEmpty()) {
            for (FriendInfo friend : list) {
                if (!friend.isSelected) selectEnableCount++;
            }
        }
        return selectEnableCount;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A result for request 1000 replaces both selections wholesale, then the new friend
            // list is pushed to the adapter so its checks follow.
            if (requestCode == 1000 && data != null) {
                mSelectedFriend = data.getParcelableArrayListExtra("selectedFriend");
                mSelectGroup = data.getParcelableArrayListExtra("selectedGroup");
                showSelectText();
                mObservable.onResult(mSelectedFriend);
            }
            // Request 33010 only reloads the friend list and keeps both selection lists.
            if (requestCode == 33010) {
                refreshData();
            }
        }
    }

    /**
     * Flags are set before setDatas so the adapter receives rows that already match the selection;
     * a friend whose friendUid equals some toId in mSelectedFriend comes out checked.
     */
    public void onGetFriendSuccess(List<FriendInfo> list) {
        mRllyEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        for (FriendInfo friendInfo : list) {
            if (containedInSelected(friendInfo)) friendInfo.isSelected = true;
        }
        mAdapter.setDatas(list);
        showSelectText();
        dismissLoading();
    }

    /**
     * Shows the empty view and the message as a short toast.
     */
    public void onGetFriendFailed(String string) {
        mRllyEmpty.setVisibility(View.VISIBLE);
        dismissLoading();
        Toast.makeText(getApplicationContext(), string, Toast.LENGTH_SHORT).show();
    }

    /**
     * Linear scan comparing each toId with friendUid; an empty selection always yields false.
     */
    private boolean containedInSelected(FriendInfo info) {
        for (int i = 0; i < mSelectedFriend.size(); i++) {
            if (TextUtils.equals(mSelectedFriend.get(i).toId, info.friendUid)) return true;
        }
        return false;
    }

    @Override
    public void onSelect(FriendInfo friendInfo) {
        // A friend already present by uid is ignored, so repeated calls, as from selectAll, add no
        // duplicate.
        if (!mSelectedFriend.isEmpty()) {
            for (SingleInfo singleInfo : mSelectedFriend) {
                if (TextUtils.equals(friendInfo.friendUid, singleInfo.toId)) {
                    return;
                }
            }
        }
        // Builds the entry with scene 1, copying the uid to toId and the name to toName.
        SingleInfo singleInfo = new SingleInfo();
        singleInfo.scene = 1;
        singleInfo.toId = friendInfo.friendUid;
        singleInfo.toName = friendInfo.friendName;
        mSelectedFriend.add(singleInfo);
        showSelectText();
    }

    @Override
    public void onUnSelect(FriendInfo friendInfo) {
        // Removes the first entry whose toId matches; with no match remove gets null and the list
        // stays as it is.
        SingleInfo singleInfo = null;
        for (SingleInfo info : mSelectedFriend) {
            if (TextUtils.equals(info.toId, friendInfo.friendUid)) {
                singleInfo = info;
                break;
            }
        }
        mSelectedFriend.remove(singleInfo);
        showSelectText();
    }

    @Override
    public void onDealedClick(Contact contact) {

    }

    @Override
    protected void selectAll() {
        // Sets each row's flag and routes it through onSelect, which skips friends already chosen,
        // then redraws the adapter once.
        List<FriendInfo> list = mAdapter.getDatas();
        if (list != null && !list.isEmpty()) {
            for (FriendInfo info : list) {
                info.isSelected = true;
                onSelect(info);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void unSelectedAll() {
        // Clears each row's flag and drops its entry through onUnSelect, then redraws once.
        List<FriendInfo> list = mAdapter.getDatas();
        if (list != null && !list.isEmpty()) {
            for (FriendInfo info : list) {
                info.isSelected = false;
                onUnSelect(info);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected List<SingleInfo> getSelectedFriend() {
        return mSelectedFriend;
    }

    @Override
    protected List<GroupInfo> getSelectedGroup() {
        return mSelectGroup;
    }

    @Override
    public void onDealedClick(SingleInfo singleInfo) {
        // Pushes the current friend list to the observers so the adapter can resync with it.
        mObservable.onResult(getSelectedFriend());
        showSelectText();
    }

    @Override
    public void onDealedClick(GroupInfo groupInfo) {
        showSelectText();
    }

    /**
     * Calls every registered observer with the given list, last registered first, while holding
     * the mObservers lock inherited from android.database.Observable.
     */
    private class Observable extends android.database.Observable<OnSelectBackObserver<SingleInfo>> {
        public void onResult(List<SingleInfo> selected) {
            synchronized (mObservers) {
                for (int i = mObservers.size() - 1; i >= 0; i--) {
                    mObservers.get(i).onResultReceived(selected);
                }
            }
        }
    }
}
