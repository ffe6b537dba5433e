/*
 * Lets the user pick recent conversations, friends and groups as share targets, keeping the picked
 * people and groups in two lists that outlive each sub-screen. Setting up the list first checks
 * login: a stored share ticket is traded for an access token, otherwise a login screen is opened,
 * and only after that does refreshData ask the presenter for recent conversations and, for
 * external shares, a link preview. The presenter reports back through the onGet... and onObtain...
 * callbacks. Friend and group pickers are started for a result with the current selections and
 * return replaced lists, which are then pushed to the adapter through the inner Observable.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent.shareReceive;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.SimpleTwoButtonDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonBusinessDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.listener.OnBtnConfirmListener;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.IMShareRoute;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.adapter.StartShareAdapter;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ShareSearchViewModel;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.presenter.StartSharePresenter;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.source.OnSelectBackObserver;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.source.SingleChooseObserver;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.api.RouteCreator;
import com.telneria.xinyoulib.common.bean.AnalysisUrl;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.bean.RecentConversation;
import com.telneria.xinyoulib.common.bean.SingleInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements the single-choice observer for conversations; onSelect and onUnSelect turn a
 * conversation into, or remove it from, the friend selection list.
 */
public class StartShareActivity extends ShareBaseActivity implements SingleChooseObserver<RecentConversation> {

    /**
     * Request codes for the friend and group pickers; onActivityResult handles both results the
     * same way.
     */
    public static final int REQ_RRIEND = 0X1;
    public static final int REQ_GROUP = 0X2;


    private StartShareAdapter mAdapter;
    private StartSharePresenter mPresenter;
    //已经选择个人
    private List<SingleInfo> mSelectedFriend = new ArrayList<>();
    //已经选择群聊
    private List<GroupInfo> mSelectGroup = new ArrayList<>();

    /**
     * Broadcasts the selected friend list to registered observers; the adapter registers itself in
     * setUpRecycleView.
     */
    private Observable mObservable = new Observable();


    /**
     * The presenter gets this activity at construction and is released in onDestroy through
     * detach.
     */
    public StartShareActivity() {
        mPresenter = new StartSharePresenter(this);
    }

    @Override
    public void setUpRecycleView(RecyclerView rv_data) {
        mAdapter = new StartShareAdapter(this, this);
        rv_data.setAdapter(mAdapter);
        mAdapter.setOnHeadClick(new StartShareAdapter.OnHeadClickListener() {

            @Override
            public void onFriendClick(View view) {
                //好友点击
                Intent intent = new Intent(StartShareActivity.this, FriendActivity.class);
                // Both pickers receive the share payload and the current selections, and their
                // results come back in onActivityResult.
                intent.putExtra("shareObj", mShareText);
                intent.putExtra("im_share_obj", mImShareInfo);
                intent.putParcelableArrayListExtra("selectedFriend", (ArrayList<? extends Parcelable>) mSelectedFriend);
                intent.putParcelableArrayListExtra("selectedGroup", (ArrayList<? extends Parcelable>) mSelectGroup);
                startActivityForResult(intent, REQ_RRIEND);
            }

            @Override
            public void onGroupClick(View view) {
                //群组点击
                Intent intent = new Intent(StartShareActivity.this, GroupActivity.class);
                intent.putExtra("shareObj", mShareText);
                intent.putExtra("im_share_obj", mImShareInfo);
                intent.putParcelableArrayListExtra("selectedFriend", (ArrayList<? extends Parcelable>) mSelectedFriend);
                intent.putParcelableArrayListExtra("selectedGroup", (ArrayList<? extends Parcelable>) mSelectGroup);
                startActivityForResult(intent, REQ_GROUP);
            }

        });
        // Registering the adapter lets each onResult call hand it the latest friend list.
        mObservable.registerObserver(mAdapter);


        // Data is loaded only once logged in: a non-empty share ticket is first exchanged for a
        // token, which then calls refreshData; otherwise the login screen is opened with request
        // code 33010, whose result is handled in onActivityResult.
        if (!IMShareRoute.isIMShareLogin()) {
            if (!TextUtils.isEmpty(mShareTicket)) {
                obtainTicket2Token(mShareTicket);
            } else {
                IMShareRoute.sharetoLoginActivity(StartShareActivity.this, 33010);
            }
        } else {
            refreshData();
        }


    }


    @Override
    public void refreshData() {
        // The loading indicator is dismissed by either conversation callback, success or failure.
        showLoading();
        mPresenter.getRecentConversations();
        analysisExternalShareUrl();
    }

    /**
     * 解析外部分享链接
     */
    private void analysisExternalShareUrl() {
        if (mImShareInfo != null && mImShareInfo.isExternalShare()) {
            String link = "";
            //查询出链接
            String content = mImShareInfo.getMsgContent();
            if (!TextUtils.isEmpty(content)) {
                Pattern p = Pattern.compile("(http|https)://[^\\s()]+");
                Matcher m = p.matcher(content);
                if (m.find()) {
                    link = m.group();
                }
            }
            mPresenter.analysisUrl(link);
        }

    }


    @Override
    protected void selectAll() {
        // onSelect skips conversations whose toId is already selected, so repeating this or
        // running it after a partial selection adds no duplicates; the adapter is refreshed once
        // after the loop.
        List<RecentConversation> datas = mAdapter.getDatas();
        if (datas != null && !datas.isEmpty()) {
            for (RecentConversation conversation : datas) {
                conversation.isSelected = true;
                onSelect(conversation);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void unSelectedAll() {

        // Each row is cleared and the friend entry with the same toId removed, including one
        // picked in the friend screen.
        List<RecentConversation> datas = mAdapter.getDatas();
        if (datas != null && !datas.isEmpty()) {
            for (RecentConversation conversation : datas) {
                conversation.isSelected = false;
                onUnSelect(conversation);
            }
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected int getSearchType() {
        return 0;
    }

    @Override
    protected int preSelectNum() {
        // Counts rows whose isSelected flag is false; with 5 rows of which 2 are selected it
        // returns 3.
        int num = 0;
        List<RecentConversation> datas = mAdapter.getDatas();
        if (datas != null && !datas.isEmpty()) {
            for (RecentConversation conversation : datas) {
                if (!conversation.isSelected) {
                    num++;
                }
            }
        }
        return num;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For each picker request code, including 1000, both selection lists are replaced by the
        // returned lists and the new friend list is pushed to observers.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_RRIEND && data != null) {
                mSelectedFriend = data.getParcelableArrayListExtra("selectedFriend");
                mSelectGroup = data.getParcelableArrayListExtra("selectedGroup");
                showSelectText();
                //分发给子页面
                mObservable.onResult(mSelectedFriend);

            }
            if (requestCode == REQ_GROUP && data != null) {

                mSelectedFriend = data.getParcelableArrayListExtra("selectedFriend");
                mSelectGroup = data.getParcelableArrayListExtra("selectedGroup");
                showSelectText();
                //分发给子页面
                mObservable.onResult(mSelectedFriend);
            }
            if (requestCode == 1000 && data != null) {

                mSelectedFriend = data.getParcelableArrayListExtra("selectedFriend");
                mSelectGroup = data.getParcelableArrayListExtra("selectedGroup");
                showSelectText();
                //分发给子页面
                mObservable.onResult(mSelectedFriend);
            }

        }
        // Login result: a non-empty ticket is exchanged and the method returns; a cancelled
        // result, missing data or an empty ticket falls through to the login-failed dialog.
        if (requestCode == 33010) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String ticket = data.getStringExtra("com.telneria.im.Activity_For_Result_Im_Share_Ticket");
                    if (!TextUtils.isEmpty(ticket)) {
                        obtainTicket2Token(ticket);
                        return;
                    }
                }
            }
            showLoginDialog();
        }

    }

    public void showLoginDialog() {
        // The dialog is set non-cancelable and its single button reopens login with the same
        // request code, so the user loops until a ticket arrives.
        SimpleTwoButtonDialog.newInstance(this)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setNoTitle()
                .setContentText("登录失败，请重新登录")
                .setSingleBtn()
                .setSingleBtnListener(new OnBtnConfirmListener() {
                    @Override
                    public void onClick(CommonBusinessDialog dialog) {
                        dialog.dismissDialog();
                        IMShareRoute.sharetoLoginActivity(StartShareActivity.this, 33010);
                    }
                })
                .showDialog();
    }

    public void obtainTicket2Token(String shareTicket) {
        // On success the token is saved globally before refreshData, so the conversation request
        // is made after the token is stored; on error the message goes to displayErrorUI.
        RouteCreator.obtainTicket2Token(shareTicket, new RouteCreator.RouteCreatorListener() {
            @Override
            public void success(String accesstoken) {
                XYGlobalVariables.share().saveAccessToken(accesstoken);
                refreshData();
            }

            @Override
            public void error(String errmessage) {
                displayErrorUI(errmessage);
            }
        });
    }


    @Override
    public void onSelect(RecentConversation recentConversation) {

        // Returns early when a friend with this toId is already selected, e.g. selecting toId "u1"
        // twice leaves one entry.
        if (!mSelectedFriend.isEmpty()) {
            for (SingleInfo friend : mSelectedFriend) {
                if (TextUtils.equals(friend.toId, recentConversation.toId)) {
                    return;
                }
            }
        }
        SingleInfo singleInfo = new SingleInfo();
        singleInfo.scene = recentConversation.scene;
        singleInfo.toHeadPic = recentConversation.toHeadPic;
        singleInfo.toId = recentConversation.toId;
        singleInfo.toName = recentConversation.toName;

        mSelectedFriend.add(singleInfo);
        showSelectText();

    }

    @Override
    public void onUnSelect(RecentConversation recentConversation) {

        // Removes the first friend whose toId matches; if none matches, rm stays null and the list
        // is left unchanged.
        SingleInfo rm = null;
        for (SingleInfo friend : mSelectedFriend) {
            if (TextUtils.equals(friend.toId, recentConversation.toId)) {
                rm = friend;
                break;
            }
        }
        mSelectedFriend.remove(rm);
        showSelectText();
    }

    public void onGetConversationsSuccess(List<RecentConversation> datas) {
        dismissLoading();
        mAdapter.setDatas(datas);
    }

    public void onGetConversationsFailed(String msg) {
        dismissLoading();
        ToastUtils.showShort(msg);
    }

    public void onObtainAnalysisUrlSuccess(AnalysisUrl analysisUrl){
        // The picture is stored only for an external share and a missing one becomes an empty
        // string; IMShareHelp's WEIXIN share adds a thumbnail only when this value is non-empty.
        if(analysisUrl!=null&&mImShareInfo!=null&&mImShareInfo.isExternalShare()){
            mImShareInfo.setShareBusinessLinePic(TextUtils.isEmpty(analysisUrl.getPic())?"":analysisUrl.getPic());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach();
        ShareSearchViewModel.recycle();
    }


    @Override
    protected CharSequence getTitleText() {
        return "联系人选择";
    }

    /**
     * Returns the live list, not a copy, so callers see later additions and removals until
     * onActivityResult replaces the list object.
     */
    @Override
    public List<SingleInfo> getSelectedFriend() {
        return mSelectedFriend;
    }

    @Override
    protected List<GroupInfo> getSelectedGroup() {
        return mSelectGroup;
    }

    /**
     * 选择群聊
     *
     * @param groupInfo
     */
    @Override
    public void onDealedClick(GroupInfo groupInfo) {
        showSelectText();
    }

    /**
     * 选择个人
     *
     * @param friend
     */
    @Override
    public void onDealedClick(SingleInfo friend) {
        mObservable.onResult(getSelectedFriend());
        showSelectText();
    }

    @Override
    public void onDealedClick(Contact contact) {
    }

    /**
     * Subclasses android.database.Observable so registered observers can receive the friend list.
     */
    private class Observable extends android.database.Observable<OnSelectBackObserver<SingleInfo>> {

        // mObservers为被观察者的一个成员，类型是ArrayList<Observer>
        public void onResult(List<SingleInfo> info) {
            // Holds the observer list lock while notifying; iterating from the end means an
            // observer that unregisters itself during its callback does not shift the entries
            // still to visit.
            synchronized (mObservers) {
                for (int i = mObservers.size() - 1; i >= 0; i--) {
                    // mObservers.get(i)的类型是Observer。
                    mObservers.get(i).onResultReceived(info);
                }
            }
        }
    }


}
