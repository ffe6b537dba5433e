/*
 * Lists the user's groups for multi-select in a share flow, storing the chosen GroupInfo objects
 * themselves and passing the friend selection through untouched. setUpRecycleView seeds both lists
 * from the intent and starts GroupPresenter loading. The presenter reports back through
 * onGetGroupSuccess or onGetGroupFailed, and selection changes go through onSelect and onUnSelect,
 * matched by teamId. onBack returns both lists, and the private Observable pushes the group
 * selection to the adapter after a request-1000 result or a group click.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent.shareReceive;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.ui.im.sharecomponent.adapter.GroupAdapter;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.presenter.GroupPresenter;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.source.OnSelectBackObserver;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.source.SingleChooseObserver;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.bean.SingleInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupActivity extends ShareBaseActivity implements SingleChooseObserver<GroupInfo> {
    private GroupAdapter mAdapter;
    /**
     * Never edited here; it only travels from the intent or a result back out through onBack.
     */
    private List<SingleInfo> mSelectedFriend = new ArrayList<>();
    /**
     * Chosen groups, unique by teamId.
     */
    private List<GroupInfo> mSelectGroup = new ArrayList<>();
    private GroupPresenter mPresenter = new GroupPresenter(this);
    private Observable mObservable = new Observable();

    @Override
    protected CharSequence getTitleText() {
        return "我的群组";
    }

    @Override
    protected int getSearchType() {
        return 2;
    }

    @Override
    protected void onBack() {
        Intent data = new Intent();
        // Both fields only ever hold ArrayList instances, so the casts hold.
        data.putParcelableArrayListExtra("selectedFriend", (ArrayList<? extends Parcelable>) mSelectedFriend);
        data.putParcelableArrayListExtra("selectedGroup", (ArrayList<? extends Parcelable>) mSelectGroup);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void setUpRecycleView(RecyclerView recyclerView) {
        mTvEmpty.setText("暂无群组");
        Intent intent = getIntent();
        // The selection is seeded before refreshData so that onGetGroupSuccess can mark groups
        // chosen earlier.
        if (intent != null) {
            mSelectedFriend = intent.getParcelableArrayListExtra("selectedFriend");
            mSelectGroup = intent.getParcelableArrayListExtra("selectedGroup");
        }
        mAdapter = new GroupAdapter(this, this);
        recyclerView.setAdapter(mAdapter);
        // Registers the adapter so that onResult updates reach it.
        mObservable.registerObserver(mAdapter);
        refreshData();
    }

    @Override
    public void refreshData() {
        showLoading();
        mPresenter.getGroups();
    }

    /**
     * Flags are set before setDatas so rows arrive already matching the selection; a loaded group
     * whose teamId matches any entry of mSelectGroup is checked.
     */
    public void onGetGroupSuccess(List<GroupInfo> list) {
        mRllyEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        for (GroupInfo groupInfo : list) {
            if (containedInSelected(groupInfo)) groupInfo.isSelected = true;
        }
        mAdapter.setDatas(list);
        showSelectText();
        dismissLoading();
    }

    /**
     * Shows the empty view and the message as a short toast.
     */
    public void onGetGroupFailed(String string) {
        mRllyEmpty.setVisibility(View.VISIBLE);
        dismissLoading();
        Toast.makeText(getApplicationContext(), string, Toast.LENGTH_SHORT).show();
    }

    private boolean containedInSelected(GroupInfo info) {
        for (int i = 0; i < mSelectGroup.size(); i++) {
            if (TextUtils.equals(mSelectGroup.get(i).teamId, info.teamId))
                return true;
        }
        return false;
    }

    @Override
    public void onDealedClick(Contact contact) {

    }

    @Override
    protected void selectAll() {
        // Each row is flagged and passed to onSelect, which skips groups already held, then the
        // adapter redraws once.
        List<GroupInfo> list = mAdapter.getDatas();
        if (list != null && !list.isEmpty()) {
            for (GroupInfo gInfo : list) {
                gInfo.isSelected = true;
                onSelect(gInfo);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void unSelectedAll() {
        // Clears each row's flag and removes its group through onUnSelect, then redraws once.
        List<GroupInfo> list = mAdapter.getDatas();
        if (!list.isEmpty()) {
            for (GroupInfo gInfo : list) {
                gInfo.isSelected = false;
                onUnSelect(gInfo);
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
        showSelectText();
    }

    @Override
    public void onDealedClick(GroupInfo groupInfo) {
        // Sends the current group list to the observers so the adapter resyncs.
        mObservable.onResult(getSelectedGroup());
        showSelectText();
    }

    @Override
    public void onSelect(GroupInfo groupInfo) {
        // A group whose teamId is already held is skipped. Otherwise the adapter's own GroupInfo
        // object is stored, so the row and the selection share one isSelected flag.
        if (!mSelectGroup.isEmpty()) {
            for (GroupInfo info : mSelectGroup) {
                if (TextUtils.equals(info.teamId, groupInfo.teamId)) {
                    return;
                }
            }
        }
        mSelectGroup.add(groupInfo);
        showSelectText();
    }

    @Override
    public void onUnSelect(GroupInfo groupInfo) {
        // The loop has no break, so with duplicate teamIds the last match is removed; with no
        // match remove gets null and the list stays as it is.
        GroupInfo info = null;
        for (GroupInfo group : mSelectGroup) {
            if (TextUtils.equals(group.teamId, groupInfo.teamId)) {
                info = group;
            }
        }
        mSelectGroup.remove(info);
        showSelectText();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A request-1000 result replaces both selections and pushes the new group list to the
            // adapter.
            if (requestCode == 1000 && data != null) {
                mSelectedFriend = data.getParcelableArrayListExtra("selectedFriend");
                mSelectGroup = data.getParcelableArrayListExtra("selectedGroup");
                showSelectText();
                mObservable.onResult(mSelectGroup);
            }
            // Request 33010 reloads the groups and keeps the selection.
            if (requestCode == 33010) {
                refreshData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.detach();
        super.onDestroy();
    }

    @Override
    protected int preSelectNum() {
        // Counts rows not yet selected; for example, five loaded groups with two checked gives 3.
        int selectEnableCount = 0;
        List<GroupInfo> list = mAdapter.getDatas();
        if (list != null && !list.isEmpty()) {
            for (GroupInfo group : list) {
                if (!group.isSelected) selectEnableCount++;
            }
        }
        return selectEnableCount;
    }

    /**
     * Notifies observers newest-registered first while holding the mObservers lock.
     */
    private class Observable extends android.database.Observable<OnSelectBackObserver<GroupInfo>> {
        public void onResult(List<GroupInfo> selected) {
            synchronized (mObservers) {
                for (int i = mObservers.size() - 1; i >= 0; i--) {
                    mObservers.get(i).onResultReceived(selected);
                }
            }
        }
    }

}
