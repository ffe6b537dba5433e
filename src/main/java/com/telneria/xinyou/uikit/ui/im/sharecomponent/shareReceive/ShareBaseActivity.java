/*
 * Base screen for choosing friends and groups to receive a shared item, then passing that choice
 * to a send dialog. onCreate builds the title bar, list and bottom bar. It reads the share payload
 * from the launching intent into mImShareInfo, then lets the subclass attach its list adapter.
 * Subclasses supply the title, the two selection lists, select-all behaviour, the pre-selected
 * count and the search type. One onClick switch routes every click, and the screen closes itself
 * when a successful SendShareResult arrives on RxBus.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent.shareReceive;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.StatusBarHelper;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ImShareInfo;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.SendShareResult;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.dialog.SendShareDialog;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.dialog.ShareSelectedDialog;
import com.telneria.xinyou.uikit.ui.im.util.RxBus;
import com.telneria.xinyou.uikit.ui.im.widget.dialog.LoadingDialog;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.bean.SingleInfo;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 转发列表界面
 *
 */
public abstract class ShareBaseActivity extends FragmentActivity implements View.OnClickListener, ShareSelectedDialog.OnDealShowClickListener {

    /**
     * Upper bound checked only when select-all is pressed: the current selection plus
     * preSelectNum() must not exceed it.
     */
    public static final int MAX_SELECT_NUM = 50;
    /**
     * 搜索
     */
    public static final int REQ_SEARCH = 1000;
    public static final int REQ_SEARCH_RESULT = 0x80f2;

    /**
     * Key for the plain message text handed to the search screen, alongside the full share object
     * under "im_share_obj".
     */
    public static final String EXTRA_SHARE_OBJ = "shareObj";

    /**
     * Keys under which the current friend and group selections travel to the search screen as
     * parcelable ArrayLists.
     */
    public static final String SELECT_FRIEND = "selectedFriend";
    public static final String SELECT_GROUP = "selectedGroup";

    protected TextView mTvTitle;
    protected RelativeLayout mRllyEmpty;
    protected TextView mTvEmpty;
    protected RecyclerView mRvList;
    protected TextView mTvSelectAll;
    protected TextView mTvSelectShow;

    private ShareSelectedDialog mShareSelectedDialog;
    private SendShareDialog mSendShareDialog;

    protected String mShareText;
    protected String mShareTicket;
    /**
     * Share payload, either taken whole from the intent or assembled from separate extras; the
     * search screen and the send dialog both receive it.
     */
    protected ImShareInfo mImShareInfo;
    protected com.telneria.xinyou.uikit.ui.im.widget.dialog.LoadingDialog mLoadingDialog;

    /**
     * Kept so onDestroy can dispose the RxBus subscription.
     */
    private Disposable mShareResultDisposable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xy_im_activity_share);
        impressionBar();
        initLoadingDialog();
        findViewById(R.id.include_title).findViewById(R.id.rl_back).setOnClickListener(this);
        mTvTitle = findViewById(R.id.include_title).findViewById(R.id.tv_title);
        mTvTitle.setText(getTitleText());
        findViewById(R.id.include_title).findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.include_search).setOnClickListener(this);
        mRllyEmpty = findViewById(R.id.rlly_empty);
        mTvEmpty = findViewById(R.id.tv_empty);
        mRvList = findViewById(R.id.rv_list);
        mRvList.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // Intent data is read before setUpRecycleView, so a subclass can use mShareText and
        // mImShareInfo while building its adapter.
        initIntentData();
        setUpRecycleView(mRvList);
        mTvSelectAll = findViewById(R.id.bottom_bar).findViewById(R.id.tv_select_all);
        // Select-all starts off and flips on each click that passes the limit check.
        mTvSelectAll.setSelected(false);
        mTvSelectAll.setOnClickListener(this);
        mTvSelectShow = findViewById(R.id.bottom_bar).findViewById(R.id.tv_select_show);
        mTvSelectShow.setOnClickListener(this);

        // Only a successful send result finishes the screen; a failed one leaves it open so the
        // user can try again.
        mShareResultDisposable = RxBus.getDefault().toObservable(SendShareResult.class)
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        finish();
                    }
                });
    }

    /**
     * Any earlier loading dialog is recycled before a new one replaces it.
     */
    private void initLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.recycleDialog();
        }
        mLoadingDialog = LoadingDialog.newInstance(ShareBaseActivity.this);
    }

    private void initIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        mShareText = intent.getStringExtra(Intent.EXTRA_TEXT);
        mShareTicket = intent.getStringExtra("ticket");
        if (intent.getParcelableExtra("im_share_obj") != null) {
            mImShareInfo = intent.getParcelableExtra("im_share_obj");
            // A non-empty "ticket" extra wins; otherwise the ticket stored inside the parceled
            // share object is used.
            mShareTicket = TextUtils.isEmpty(mShareTicket) ? mImShareInfo.getTicket() : mShareTicket;
        } else {
            // With no parceled object, the payload is built field by field from individual extras.
            obtainImShareInfo(intent);
        }
    }

    private void obtainImShareInfo(Intent intent) {
        String title = intent.getStringExtra("business_title");
        String lineSource = intent.getStringExtra("business_line_source");
        String lineDesc = intent.getStringExtra("business_line_desc");
        String linePic = intent.getStringExtra("business_line_pic");
        // Missing extras fall back to fixed defaults: -1 for the source number, 22 for the subtype
        // and 3 for the message type.
        int sourceNum = intent.getIntExtra("business_source_num", -1);
        String forwardId = intent.getStringExtra("im_forwardId");
        int subtype = intent.getIntExtra("subtype", 22);
        int type = intent.getIntExtra("im_share_obj_type", 3);
        mImShareInfo = new ImShareInfo();
        mImShareInfo.setForwardId(forwardId);
        mImShareInfo.setTitle(title);
        // Uses the EXTRA_TEXT value read just before in initIntentData, so that read must come
        // first.
        mImShareInfo.setMsgContent(mShareText);
        mImShareInfo.setMsgType(type);
        mImShareInfo.setShareBusinessLineSource(lineSource);
        mImShareInfo.setShareBusinessLineDesc(lineDesc);
        mImShareInfo.setShareBusinessLinePic(linePic);
        mImShareInfo.setShareBusinessSourceNum(sourceNum);
        mImShareInfo.setSubType(subtype);
    }

    private void impressionBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later the layout draws behind a transparent status bar; on every
            // version the status bar is then set to light mode.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        StatusBarHelper.setStatusBarLightMode(this);
    }

    abstract protected CharSequence getTitleText();

    abstract public void setUpRecycleView(RecyclerView recycleView);


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Title-bar and search views are matched by id, while the two bottom-bar views are matched
        // by reference.
        if (id == R.id.rl_back) {
            onBack();
        } else if (id == R.id.include_search) {
            onSearch();
        } else if (id == R.id.tv_confirm) {
            onConfirm();
        } else if (view == mTvSelectAll) {
            boolean selected = mTvSelectAll.isSelected();
            if (selected) {
                unSelectedAll();
            } else {
                // For example, with 30 selected and preSelectNum() returning 25, 55 exceeds 50, so
                // a toast appears and the method returns before the state flips.
                if (getSelectedSize() + preSelectNum() > MAX_SELECT_NUM) {
                    ToastUtils.showShort("最大选择数量为:" + MAX_SELECT_NUM);
                    return;
                }
                selectAll();
            }
            // Reached after either branch, so the view's selected state always mirrors whether
            // everything was just selected or cleared.
            mTvSelectAll.setSelected(!selected);
        } else if (view == mTvSelectShow) {
            showSelect();
        }
    }

    protected void showSelectText() {
        int friendSize = getSelectedFriend().size();
        int groupSize = getSelectedGroup().size();
        // For example, 2 friends and 1 group give "已选 2 人， 1 群".
        String ret = String.format("已选 %d 人， %d 群", friendSize, groupSize);
        mTvSelectShow.setText(ret);
    }

    abstract protected void unSelectedAll();

    abstract protected void selectAll();

    abstract protected int preSelectNum();

    @Override
    public void onBackPressed() {
        // The back key goes through onBack, so one override in a subclass covers both the key and
        // the title-bar arrow.
        onBack();
    }

    protected void onBack() {
        finish();
    }

    private void onSearch() {
        Intent intent = new Intent(ShareBaseActivity.this, ShareSearchActivity.class);
        intent.putExtra("SearchType", getSearchType());
        // An empty string is sent when there is no share info, so the search screen never gets a
        // null for this key.
        intent.putExtra(EXTRA_SHARE_OBJ, mImShareInfo == null ? "" : mImShareInfo.getMsgContent());
        intent.putExtra("im_share_obj", mImShareInfo);
        // The casts require the subclass to return ArrayList instances; any other List type throws
        // ClassCastException here.
        intent.putParcelableArrayListExtra(SELECT_FRIEND, (ArrayList<SingleInfo>) getSelectedFriend());
        intent.putParcelableArrayListExtra(SELECT_GROUP, (ArrayList<GroupInfo>) getSelectedGroup());
        startActivityForResult(intent, REQ_SEARCH);
    }


    protected void onConfirm() {
        List<SingleInfo> singles = getSelectedFriend();
        List<GroupInfo> groupInfos = getSelectedGroup();
        // A null list and an empty list both count as no selection; only when both lists have none
        // is the user stopped.
        if ((singles == null || singles.isEmpty()) &&
                (groupInfos == null || groupInfos.isEmpty())) {
            ToastUtils.showShort("请选择要分享的好友或群组");
            return;
        }
        // The send dialog is created and bound once, on the first confirm; later confirms reuse it
        // and refresh its data before showing.
        if (mSendShareDialog == null) {
            mSendShareDialog = SendShareDialog.newInstance(this);
            mSendShareDialog.setSelectDatas(mImShareInfo, getSelectedGroup(), getSelectedFriend());
        }
        mSendShareDialog.refreshShareSelectedDatas().showDialog();
    }


    abstract protected int getSearchType();

    abstract public void refreshData();

    abstract protected List<SingleInfo> getSelectedFriend();

    abstract protected List<GroupInfo> getSelectedGroup();

    /**
     * Unlike onConfirm, this assumes both selection lists are non-null.
     */
    public int getSelectedSize() {
        return getSelectedFriend().size() + getSelectedGroup().size();
    }

    protected void showSelect() {
        if (mShareSelectedDialog == null) {
            mShareSelectedDialog = ShareSelectedDialog.newInstance(this);
            // This dialog is bound without share info and gets this activity as its click
            // listener.
            mShareSelectedDialog.setSelectDatas(null, getSelectedGroup(), getSelectedFriend(), this);
        }
        mShareSelectedDialog.refreshShareSelectedDatas().showDialog();
    }


    /**
     * No-op by default; subclasses override it to react when an entry is handled in the
     * selected-items dialog.
     */
    @Override
    public void onDealedClick(GroupInfo info) {

    }

    @Override
    public void onDealedClick(SingleInfo info) {

    }

    protected void showLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.show();

        }
    }

    protected void dismissLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismissDialog();
        }
    }

    /**
     * Shows the empty panel with the given text and hides the confirm button; the list's own
     * visibility is left unchanged.
     */
    protected void displayErrorUI(String text) {
        mRllyEmpty.setVisibility(View.VISIBLE);
        mTvEmpty.setText(text);
        findViewById(R.id.include_title).findViewById(R.id.tv_confirm).setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Dialogs are recycled and the RxBus subscription disposed before super.onDestroy, so a
        // late result cannot call finish on a destroyed screen.
        if (mShareSelectedDialog != null) {
            mShareSelectedDialog.recycleDialog();
        }

        if (mSendShareDialog != null) {
            mSendShareDialog.recycleDialog();
        }
        if (null != mShareResultDisposable && !mShareResultDisposable.isDisposed()) {
            mShareResultDisposable.dispose();
            mShareResultDisposable = null;
        }
        if (null != mLoadingDialog) {
            mLoadingDialog.recycleDialog();
        }
        super.onDestroy();
    }
}
