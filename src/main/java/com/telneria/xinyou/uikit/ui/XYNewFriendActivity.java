/*
 * Shows a paged list of new-friend contacts, ten per request, and appends pages as the list
 * scrolls to its end. Rows awaiting verification open a detail screen whose result updates the row
 * in place; other rows open the user's profile. A left swipe exposes actions, and the delete
 * action removes the friend on the server before dropping the row locally. pageNum is the cursor
 * shared by onLoadMore, which advances it, and the response callbacks, which read it to choose
 * between replacing and appending and step it back on failure.
 */
package com.telneria.xinyou.uikit.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyLayoutToastBinding;
import com.telneria.xinyou.uikit.ui.im.adapter.NewFriendAdapter;
import com.telneria.xinyou.uikit.ui.im.swipe.QMUIRVItemSwipeAction;
import com.telneria.xinyou.uikit.ui.im.swipe.QMUISwipeAction;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMContactsManager;
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.telneria.xinyoulib.common.bean.Contact;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * 新的朋友
 *
 */
public class XYNewFriendActivity extends QMUIFragmentActivity implements OnLoadMoreListener {
    private RecyclerView mRvList;
    private NewFriendAdapter mAdapter;
    /**
     * One-based page cursor, incremented before each load-more request and decremented after a
     * failed one, so the retry asks for the same page.
     */
    private int pageNum = PAGE_FIRST;
    private static int PAGE_FIRST = 1;
    /**
     * A response shorter than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xy_activity_new_friend);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        initTopBar();
        initData();
        initListener();
    }

    private void initTopBar() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);

         View leftCustomView = titleBar.getLeftCustomView();
        leftCustomView.findViewById(R.id.previous_page_text).setVisibility(View.INVISIBLE);
        leftCustomView.setOnClickListener(v -> finish());
        TextView centerTextView = titleBar.getCenterTextView();
        centerTextView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    private void initData() {
        mAdapter = new NewFriendAdapter(this);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mRvList.setAdapter(mAdapter);
        this.fetchData();
    }

    /**
     * Requests page pageNum; both callbacks re-enable load more.
     */
    private void fetchData() {
        XYIMContactsManager.getInstance().getNewFriendDatas(pageNum, 10, new OnResponseCallback<List<Contact>>() {

            @Override
            public void success(List<Contact> data) {
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                // The first page replaces the adapter data, or shows the no-data layout when it is
                // null or empty. Later pages are appended, and a null later page adds nothing.
                if (pageNum == PAGE_FIRST) {
                    if (data == null || data.isEmpty()) {
                        mAdapter.setEmptyView(R.layout.xy_layout_no_data);
                    } else {
                        mAdapter.setNewInstance(data);
                        mRvList.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 不是第一页加载更多数据
                    if (data != null) {
                        mAdapter.addData(data);
                    }
                }

                // Example: page 1 returning 4 items calls loadMoreEnd(true), which hides the end
                // footer; page 3 returning 4 items calls loadMoreEnd(false) and shows it; a full
                // page of 10, or a null page, calls loadMoreComplete so scrolling can request the
                // next page.
                if (data != null && data.size() < PAGE_SIZE) {// 第一页如果不够一页就不显示没有更多数据布局
                    mAdapter.getLoadMoreModule().loadMoreEnd(pageNum == PAGE_FIRST);//第一页如果不够一页就不显示没有更多数据布局
                } else {
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void error(int errCode, String errMsg) {
                //接口异常
                mAdapter.setEmptyView(R.layout.xy_layout_no_data);
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                // Steps the cursor back so the next load-more retries the failed page; a
                // first-page failure leaves it at 1.
                if (pageNum > PAGE_FIRST) {
                    pageNum--;
                }
                mAdapter.getLoadMoreModule().loadMoreFail();
            }
        });

    }

    /**
     * requestCode carries the adapter position of the tapped row, set in the click listener, so
     * the result updates that row. Relation 2 is set only when the result code is 200 and the
     * extra "agree" equals "agree".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //同意联系人，更新状态
        if (resultCode == 200) {
            if (data.getStringExtra("agree").equals("agree")) {
                Contact item = mAdapter.getItem(requestCode);
                item.setRelation(2);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Contact item = (Contact) adapter.getItem(position);
                //等待验证
                if (item.getRelation() == 1) {
                    // Passes the row position as the request code so onActivityResult can find the
                    // row again.
                    Intent intent = new Intent(XYNewFriendActivity.this, XYNewFriendDetailActivity.class);
                    intent.putExtra("contact", (Parcelable) mAdapter.getItem(position));
                    ActivityUtils.startActivityForResult(XYNewFriendActivity.this, intent, position);
                    //已通过
                } else {
                    UserInfoActivity.activityStart(view.getContext(), item.getContactId());
                }
            }
        });

        QMUIRVItemSwipeAction mActionItem = new QMUIRVItemSwipeAction(false, new QMUIRVItemSwipeAction.Callback() {

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                        // A full swipe removes the row from the adapter only, with no server call.
                        mAdapter.remove(viewHolder.getAdapterPosition());
                    }

                    @Override
                    public void onClickAction(QMUIRVItemSwipeAction action, RecyclerView.ViewHolder selected, QMUISwipeAction swipeAction) {
                        super.onClickAction(action, selected, swipeAction);
                        // The row is captured now and removed by identity in the delete callback,
                        // so earlier removals do not shift it.
                        int position = selected.getAdapterPosition();
                        Contact target = mAdapter.getItem(position);

                        // Only the adapter's delete action calls the server; any other action just
                        // closes the swipe state below.
                        if (swipeAction == mAdapter.deleteAction) {
                            XYIMContactsManager.getInstance().deleteFriends4FriendList(mAdapter.getItem(selected.getAdapterPosition()).getId(), new OnResponseCallback() {
                                @Override
                                public void success(Object o) {
                                    XyLayoutToastBinding toastRootBinding = XyLayoutToastBinding.inflate(getLayoutInflater());
                                    toastRootBinding.textView.setText("删除成功");
                                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(toastRootBinding.getRoot());
                                    // Runs only after the server confirms; on error the row stays
                                    // and a short toast is shown.
                                    mAdapter.getData().remove(target);
                                    mAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void error(int errCode, String errMsg) {
                                    ToastUtils.showShort("删除失败,请稍后再试");
                                }
                            });
                        }
                        // Closes the swiped row at once, before the delete response arrives.
                        action.clear();
                    }


                    @Override
                    public int getSwipeDirection(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                        // swipe to the left
                        return 1;
                    }

                }
        );
        mActionItem.attachToRecyclerView(mRvList);
    }


    @Override
    public void onLoadMore() {
        // Advances the cursor before requesting, so fetchData appends rather than replaces.
        pageNum++;
        fetchData();
    }

    @Override
    protected void onDestroy() {
        // Sends a close signal for the conversation the manager reports as current before the
        // activity is torn down.
        XYIMConversationManager.getInstance().sendCloseConversationSignal(XYIMConversationManager.getInstance().getCurConversation());
        super.onDestroy();
    }
}
