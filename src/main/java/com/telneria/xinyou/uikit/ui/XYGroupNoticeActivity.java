/*
 * Shows group join notices in three tabs: all notices, ones already audited and the user's own
 * applications. Each tab has its own adapter, its own cursor and its own fetch method on the
 * shared group manager. One RecyclerView shows whichever adapter the selected tab installed, and
 * type records that tab so onLoadMore fetches the next page for it. Only the all-notices list can
 * be swiped to refuse a request. Its rows can also be approved by a child click or opened in a
 * detail screen, whose result updates the row's status. The title bar's right view clears every
 * list on the server and then locally.
 */
package com.telneria.xinyou.uikit.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyActivityGroupNoticeBinding;
import com.telneria.xinyou.uikit.databinding.XyLayoutToastBinding;
import com.telneria.xinyou.uikit.ui.im.adapter.AllGroupNoticeAdapter;
import com.telneria.xinyou.uikit.ui.im.adapter.AlreadyAuditGroupNoticeAdapter;
import com.telneria.xinyou.uikit.ui.im.adapter.MyApplyGroupNoticeAdapter;
import com.telneria.xinyou.uikit.ui.im.swipe.QMUIRVItemSwipeAction;
import com.telneria.xinyou.uikit.ui.im.swipe.QMUISwipeAction;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.telneria.xinyoulib.chat.manager.XYIMGroupManager;
import com.telneria.xinyoulib.common.bean.AuditGroupMember;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.List;

public class XYGroupNoticeActivity extends BaseActivity implements OnLoadMoreListener {
    private XyActivityGroupNoticeBinding binding;
    private XYIMGroupManager manager;
    AllGroupNoticeAdapter allGroupNoticeAdapter;
    AlreadyAuditGroupNoticeAdapter alreadyAuditGroupNoticeAdapter;
    MyApplyGroupNoticeAdapter myApplyGroupNoticeAdapter;
    /**
     * Paging cursors hold the id of the last item from that tab's most recent non-empty page. They
     * stay null until such a page arrives, and null asks the manager for the first page.
     */
    private Integer allLastId = null;
    private Integer alreadyLastId = null;
    private Integer applyLastId = null;
    /**
     * Selected tab, which decides the list onLoadMore extends. It starts at All to match the
     * adapter that initRv installs.
     */
    private TYPE type = TYPE.All;
    /**
     * Attached to the list only while the all-notices adapter is shown, which keeps the adapter
     * cast in getSwipeDirection valid.
     */
    private QMUIRVItemSwipeAction swipeAction;

    @Override
    protected View getLayoutView() {
        // The binding is kept in a field because every init step and tab listener reads its views.
        binding = XyActivityGroupNoticeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        // The manager is fetched first because the swipe callback and the list fetches call it.
        // initSwipeAction must run before initRv, since initRv attaches swipeAction, which would
        // still be null otherwise.
        manager = XYIMGroupManager.getInstance();
        initSwipeAction();
        initTopBar();
        initRv();
        initIndicator();
    }



    private void initSwipeAction() {
        QMUIRVItemSwipeAction.Callback callback = new QMUIRVItemSwipeAction.Callback() {
            @Override
            public int getSwipeDirection(RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // The cast holds because the swipe action is detached whenever another tab's
                // adapter is set on the list.
                AllGroupNoticeAdapter adapter = (AllGroupNoticeAdapter) recyclerView.getAdapter();
                if (adapter.hasEmptyView()) {
                    // 空占位图不支持swipe
                    return 0;
                }
                AllGroupNoticeAdapter.DeleteViewHolder vh = (AllGroupNoticeAdapter.DeleteViewHolder) viewHolder;
                // Returning 0 disables swiping for the row, so only rows whose holder reports an
                // action get the nonzero direction.
                if (vh.hasAction()) {
                    return 1;
                }
                return 0;
            }

            @Override
            public void onClickAction(QMUIRVItemSwipeAction action, RecyclerView.ViewHolder viewHolder, QMUISwipeAction qmuiSwipeAction) {
                // The position is read at click time, and this member object is the one the reply
                // later updates.
                AuditGroupMember member = allGroupNoticeAdapter.getItem(viewHolder.getAdapterPosition());
                // The second argument 2 is the same value written to member.status on success,
                // while the approve path in initEvents sends and writes 1.
                manager.agreeOrRefuseJoinGroup(member.id, 2, "", new OnResponseCallback() {
                    @Override
                    public void success(Object data) {
                        // A toast built from the custom layout and centered on screen confirms the
                        // refusal.
                        XyLayoutToastBinding inflate = XyLayoutToastBinding.inflate(getLayoutInflater());
                        inflate.textView.setText("已拒绝");
                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(inflate.getRoot());

                        // The item captured at click time is the one updated when the reply
                        // arrives.
                        member.status = 2;
                        allGroupNoticeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
                // The swipe closes right away; the row switches to its result view only on
                // success. The error path only shows a toast.
                action.clear();
            }
        };

        // Only the callback is app code here; attachment happens in initRv and again when the
        // all-notices tab is clicked.
        swipeAction = new QMUIRVItemSwipeAction(false, callback);
    }

    /**
     * Each tab click restyles the three indicators: the bold, dark color marks the selected tab
     * and the regular, grey color the others. It then sets type, requests that tab's list at its
     * stored cursor while the list has no rows yet, and swaps the adapter.
     */
    private void initIndicator() {
        binding.tvAll.setOnClickListener(v -> {
            binding.ivAll.setVisibility(View.VISIBLE);
            binding.ivExamined.setVisibility(View.GONE);
            binding.ivApply.setVisibility(View.GONE);
            binding.tvAll.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tvAll.setTextColor(Color.parseColor("#353839"));
            binding.tvExamined.setTypeface(Typeface.DEFAULT);
            binding.tvExamined.setTextColor(Color.parseColor("#B4B8BE"));
            binding.tvApply.setTypeface(Typeface.DEFAULT);
            binding.tvApply.setTextColor(Color.parseColor("#B4B8BE"));
            type = TYPE.All;
            if (allGroupNoticeAdapter.getData().isEmpty()) {
                getAllGroupNoticeList(allLastId);
            }
            // Reinstalling this adapter also reattaches the swipe action, restoring refusal by
            // swipe, which the other two tabs turn off.
            binding.rvList.setAdapter(allGroupNoticeAdapter);
            swipeAction.attachToRecyclerView(binding.rvList);
        });
        binding.tvExamined.setOnClickListener(v -> {
            binding.ivExamined.setVisibility(View.VISIBLE);
            binding.ivAll.setVisibility(View.GONE);
            binding.ivApply.setVisibility(View.GONE);
            binding.tvExamined.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tvExamined.setTextColor(Color.parseColor("#353839"));
            binding.tvAll.setTypeface(Typeface.DEFAULT);
            binding.tvAll.setTextColor(Color.parseColor("#B4B8BE"));
            binding.tvApply.setTypeface(Typeface.DEFAULT);
            binding.tvApply.setTextColor(Color.parseColor("#B4B8BE"));
            type = TYPE.Already;
            if (alreadyAuditGroupNoticeAdapter.getData().isEmpty()) {
                getAlreadyAuditGroupNoticeList(alreadyLastId);
            }
            binding.rvList.setAdapter(alreadyAuditGroupNoticeAdapter);
            // The swipe action is detached because getSwipeDirection casts the adapter to the
            // all-notices type, and these rows have no refuse action.
            swipeAction.attachToRecyclerView(null);
        });
        binding.tvApply.setOnClickListener(v -> {
            binding.ivApply.setVisibility(View.VISIBLE);
            binding.ivAll.setVisibility(View.GONE);
            binding.ivExamined.setVisibility(View.GONE);
            binding.tvApply.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tvApply.setTextColor(Color.parseColor("#353839"));
            binding.tvExamined.setTypeface(Typeface.DEFAULT);
            binding.tvExamined.setTextColor(Color.parseColor("#B4B8BE"));
            binding.tvAll.setTypeface(Typeface.DEFAULT);
            binding.tvAll.setTextColor(Color.parseColor("#B4B8BE"));
            type = TYPE.Apply;
            if (myApplyGroupNoticeAdapter.getData().isEmpty()) {
                getMyApplyGroupNoticeList(applyLastId);
            }
            binding.rvList.setAdapter(myApplyGroupNoticeAdapter);
            swipeAction.attachToRecyclerView(null);
        });
    }


    private enum TYPE {
        All, Already, Apply
    }

    private void initTopBar() {
        View leftCustomView = binding.titleBar.getLeftCustomView();
        // Hides the back label in the left custom view, leaving only the tappable area that
        // finishes the activity.
        leftCustomView.findViewById(R.id.previous_page_text).setVisibility(View.GONE);
        leftCustomView.setOnClickListener(v -> finish());
        binding.titleBar.getCenterTextView().setTypeface(Typeface.DEFAULT_BOLD);
        View rightCustomView = binding.titleBar.getRightCustomView();
        rightCustomView.setOnClickListener(v -> {
            // The local lists are cleared only after the server confirms. On failure they stay as
            // they are and a generic retry-later toast appears.
            XYIMGroupManager.getInstance().clearGroupNoticeList(new OnResponseCallback() {
                @Override
                public void success(Object data) {
                    // setNewInstance(null) empties each adapter, and the empty layout is then set
                    // on all three so whichever tab is chosen shows the no-data view.
                    allGroupNoticeAdapter.setNewInstance(null);
                    alreadyAuditGroupNoticeAdapter.setNewInstance(null);
                    myApplyGroupNoticeAdapter.setNewInstance(null);
                    allGroupNoticeAdapter.notifyDataSetChanged();
                    alreadyAuditGroupNoticeAdapter.notifyDataSetChanged();
                    myApplyGroupNoticeAdapter.notifyDataSetChanged();
                    allGroupNoticeAdapter.setEmptyView(R.layout.xy_layout_no_data);
                    alreadyAuditGroupNoticeAdapter.setEmptyView(R.layout.xy_layout_no_data);
                    myApplyGroupNoticeAdapter.setEmptyView(R.layout.xy_layout_no_data);
                }

                @Override
                public void error(int errorCode, String message) {
                    ToastUtils.showShort("请稍后再试");
                }
            });
        });
    }

    /**
     * Creates the three adapters and requests the first page of all notices with a null cursor. It
     * then installs that adapter with its swipe action to match the default type.
     */
    private void initRv() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        allGroupNoticeAdapter = new AllGroupNoticeAdapter(this);
        alreadyAuditGroupNoticeAdapter = new AlreadyAuditGroupNoticeAdapter();
        myApplyGroupNoticeAdapter = new MyApplyGroupNoticeAdapter();
        getAllGroupNoticeList(null);
        binding.rvList.setAdapter(allGroupNoticeAdapter);
        swipeAction.attachToRecyclerView(binding.rvList);
    }

    @Override
    protected void initEvents() {

        // These listeners go on the adapter built in initRv, so that adapter must exist before
        // this runs.
        allGroupNoticeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AuditGroupMember member = (AuditGroupMember) adapter.getItem(position);
                // Status 1 is sent, and written locally on success, as the counterpart of the
                // swipe's 2.
                manager.agreeOrRefuseJoinGroup(member.id, 1, "", new OnResponseCallback() {
                    @Override
                    public void success(Object data) {
                        // The row is read again by its click-time position when the reply arrives,
                        // then the whole list is redrawn.
                        AuditGroupMember member = (AuditGroupMember) adapter.getItem(position);
                        member.status = 1;
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
            }
        });
        allGroupNoticeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                AuditGroupMember member = (AuditGroupMember) adapter.getItem(position);
                // The position and member travel to the detail screen, and onActivityResult uses
                // the returned position to find the row to update.
                Intent intent = new Intent(XYGroupNoticeActivity.this, XYApplyGroupDetailActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("AuditGroupMember", member);
                // Request code 100 marks this launch; the reply is handled in onActivityResult.
                ActivityUtils.startActivityForResult(XYGroupNoticeActivity.this, intent, 100);
            }
        });
    }


    @Override
    protected void processLogic() {

    }


    @Override
    protected void releaseOnDestroy() {

    }

    /**
     * Fetches one page of all notices after last_id. If the list already has rows, the page is
     * appended and the cursor moves only when the page is non-empty. For example, with rows shown
     * and a page of ids 30, 25, 20, allLastId becomes 20 and the next load passes 20, while an
     * empty page keeps the old cursor. If the list is empty, a non-empty page replaces the data
     * and sets the cursor, and an empty page shows the no-data layout.
     */
    private void getAllGroupNoticeList(Integer last_id) {
        manager.getAllGroupNoticeList(last_id, new OnResponseCallback<List<AuditGroupMember>>() {
            @Override
            public void success(List<AuditGroupMember> data) {
                // Load more is re-enabled on every successful reply so the next scroll to the end
                // can request again.
                allGroupNoticeAdapter.getLoadMoreModule().setEnableLoadMore(true);
                if (allGroupNoticeAdapter.getData().size() > 0) {
                    if (data.size() > 0) {
                        allLastId = data.get(data.size() - 1).id;
                    }
                    allGroupNoticeAdapter.addData(data);
                } else {
                    if (data.size() > 0) {
                        AuditGroupMember member = data.get(data.size() - 1);
                        allLastId = member.id;
                        allGroupNoticeAdapter.setNewInstance(data);
                    } else {
                        allGroupNoticeAdapter.setEmptyView(R.layout.xy_layout_no_data);
                    }
                }
            }

            @Override
            public void error(int errorCode, String message) {
                // On failure the no-data view appears only when nothing is shown yet, so rows
                // already loaded remain visible. The load-more footer is then marked as failed.
                if (allGroupNoticeAdapter.getData().size() == 0) {
                    allGroupNoticeAdapter.setEmptyView(R.layout.xy_layout_no_data);
                }
                allGroupNoticeAdapter.getLoadMoreModule().setEnableLoadMore(true);
                allGroupNoticeAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    /**
     * Pages the already-audited list the same way getAllGroupNoticeList pages its list, using this
     * adapter and alreadyLastId as the cursor.
     */
    private void getAlreadyAuditGroupNoticeList(Integer last_id) {
        manager.getAlreadyAuditGroupNoticeList(last_id, new OnResponseCallback<List<AuditGroupMember>>() {
            @Override
            public void success(List<AuditGroupMember> data) {
                alreadyAuditGroupNoticeAdapter.getLoadMoreModule().setEnableLoadMore(true);
                if (alreadyAuditGroupNoticeAdapter.getData().size() > 0) {
                    if (data.size() > 0) {
                        alreadyLastId = data.get(data.size() - 1).id;
                    }
                    alreadyAuditGroupNoticeAdapter.addData(data);
                } else {
                    if (data.size() > 0) {
                        AuditGroupMember member = data.get(data.size() - 1);
                        alreadyLastId = member.id;
                        alreadyAuditGroupNoticeAdapter.setNewInstance(data);
                    } else {
                        alreadyAuditGroupNoticeAdapter.setEmptyView(R.layout.xy_layout_no_data);
                    }
                }
            }

            @Override
            public void error(int errorCode, String message) {
                if (alreadyAuditGroupNoticeAdapter.getData().size() == 0) {
                    alreadyAuditGroupNoticeAdapter.setEmptyView(R.layout.xy_layout_no_data);
                }
                alreadyAuditGroupNoticeAdapter.getLoadMoreModule().setEnableLoadMore(true);
                alreadyAuditGroupNoticeAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    /**
     * Pages the user's own applications the same way getAllGroupNoticeList pages its list, using
     * this adapter and applyLastId as the cursor.
     */
    private void getMyApplyGroupNoticeList(Integer last_id) {
        manager.getMyApplyGroupNoticeList(last_id, new OnResponseCallback<List<AuditGroupMember>>() {
            @Override
            public void success(List<AuditGroupMember> data) {
                myApplyGroupNoticeAdapter.getLoadMoreModule().setEnableLoadMore(true);
                if (myApplyGroupNoticeAdapter.getData().size() > 0) {
                    if (data.size() > 0) {
                        applyLastId = data.get(data.size() - 1).id;
                    }
                    myApplyGroupNoticeAdapter.addData(data);
                } else {
                    if (data.size() > 0) {
                        AuditGroupMember member = data.get(data.size() - 1);
                        applyLastId = member.id;
                        myApplyGroupNoticeAdapter.setNewInstance(data);
                    } else {
                        myApplyGroupNoticeAdapter.setEmptyView(R.layout.xy_layout_no_data);
                    }
                }
            }

            @Override
            public void error(int errorCode, String message) {
                if (myApplyGroupNoticeAdapter.getData().size() == 0) {
                    myApplyGroupNoticeAdapter.setEmptyView(R.layout.xy_layout_no_data);
                }
                myApplyGroupNoticeAdapter.getLoadMoreModule().setEnableLoadMore(true);
                myApplyGroupNoticeAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result codes 10 and 20 from the detail screen carry a status to apply; the request
        // code is not checked.
        if (resultCode == 10 || resultCode == 20) {
            List<AuditGroupMember> items = allGroupNoticeAdapter.getData();
            int status = data.getIntExtra("status", -1);
            int postion = data.getIntExtra("position", -1);
            // A missing position (-1) or one past the list end leaves the list untouched. With 2
            // rows, position 2 or 3 returns here, while position 1 updates the second row.
            if (postion == -1 || items.size() == 0 || postion >= items.size()) {
                return;
            }

            // The status from the detail screen is written straight onto the shared item, and a
            // full redraw shows it.
            items.get(postion).status = status;
            allGroupNoticeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore() {
        // Only the tab on screen is continued, using that tab's cursor; the other tabs' cursors
        // keep their values.
        switch (type) {
            case All:
                getAllGroupNoticeList(allLastId);
                break;
            case Already:
                getAlreadyAuditGroupNoticeList(alreadyLastId);
                break;
            case Apply:
                getMyApplyGroupNoticeList(applyLastId);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Signals closing of the manager's current conversation before the base class tears the
        // activity down.
        XYIMConversationManager.getInstance()
                .sendCloseConversationSignal(XYIMConversationManager.getInstance().getCurConversation());
        super.onDestroy();
    }
}
