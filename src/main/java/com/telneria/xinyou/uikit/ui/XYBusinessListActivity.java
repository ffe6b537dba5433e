/*
 * Shows a paged list of work messages for one system conversation whose id arrives as the "sid"
 * extra, titled by a fixed sid-to-title table. Pages of 20 are fetched from XYMessageRepository:
 * the first page replaces the list and each later page, requested by the adapter's load-more
 * module, is appended. Opening sends an open-conversation signal for the sid, and leaving sends a
 * close signal for the current conversation. A ViewModel LiveData of new work messages resets
 * paging and reloads page one. A tapped item is handled according to the sid: a wallet ticket
 * lookup, a coupon action, or a link; other sids ignore taps.
 */
package com.telneria.xinyou.uikit.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.telneria.xinyou.uikit.databinding.XyActivityBusinessListBinding;
import com.telneria.xinyou.uikit.ui.im.adapter.BusinessListAdapter;
import com.telneria.xinyou.uikit.ui.im.redpacket.base.CommonResponse;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.EnvelopeUtil;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.LinkUtil;
import com.telneria.xinyou.uikit.ui.im.redpacket.route.RedH5Route;
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYBusinessListViewModel;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.chat.bean.CouponClickInfo;
import com.telneria.xinyoulib.chat.bean.XYShareCardMessage;
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.repository.XYMessageRepository;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lansavio.library.FuliRedEnvelopeHelper;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class XYBusinessListActivity extends BaseActivity implements OnItemClickListener, OnLoadMoreListener {

    /**
     * Page numbers start at 1; pageNum is compared with this value to tell a refresh from an
     * append.
     */
    private static final int PAGE_FIRST = 1;
    private String sid;
    /**
     * Current page, incremented before each load-more request and stepped back when that request
     * fails.
     */
    private int pageNum = PAGE_FIRST;
    /**
     * Page size sent to the repository; a page shorter than this is taken as the last one.
     */
    private int pageSize = 20;
    private BusinessListAdapter mAdapter;
    private XyActivityBusinessListBinding binding;

    @Override
    protected void initView() {
        initTopBar();

        initRv();
    }

    private void initRv() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new BusinessListAdapter();
        binding.recyclerView.setAdapter(mAdapter);

        // Scrolling to the end calls onLoadMore, which fetches the next page.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
    }

    private void initTopBar() {
        binding.titleBar.getCenterTextView().setTypeface(Typeface.DEFAULT_BOLD);

        View leftView = binding.titleBar.getLeftCustomView();
        // The back view is clicked through onBackPressed so that the close signal is sent on this
        // path too.
        leftView.findViewById(com.telneria.xinyou.uikit.R.id.previous_page_text).setVisibility(View.GONE);
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Signals that the current conversation is being closed before the default back handling
        // finishes the screen.
        XYIMConversationManager.getInstance().sendCloseWorkConversationSignal(XYIMConversationManager
                .getInstance().getCurConversation());
        super.onBackPressed();
    }

    @Override
    protected void processLogic() {
        Intent intent = getIntent();
        if (intent != null) {
            sid = intent.getStringExtra("sid");
            // The adapter receives the conversation id before any data is loaded.
            mAdapter.setConversationId(sid);
            // Default title, kept for any sid the table below does not match.
            String title = "消息";
            switch (sid) {
                case "system-id-20190000005": {
                    title = "收支分类";
                    break;
                }
                case "system-id-20190000006": {
                    title = "薪差旅";
                    break;
                }
                case "system-id-20190000007": {
                    title = "薪起程";
                    break;
                }
                case "system-id-20190000008": {
                    title = "薪宴请";
                    break;
                }
                case "system-id-20190000009": {
                    title = "电子钱包";
                    break;
                }
                case "system-id-20190000011": {
                    title = "公务用车";
                    break;
                }
                case "system-id-20190000012": {
                    title = "薪企服";
                    break;
                }
                case "system-id-20190000013": {
                    title = "薪征途";
                    break;
                }
                case "system-id-20190000014": {
                    title = "薪孵化";
                    break;
                }
                case "system-id-20190000015": {
                    title = "薪结算";
                    break;
                }
                case "system-id-20190000017": {
                    title = "薪白条";
                    break;
                }
                case "system-id-20190000018": {
                    title = "收入预结";
                    break;
                }
                case "system-id-20190000023": {
                    title = "薪销服";
                    break;
                }
                case "system-id-20190000024": {
                    title = "薪访客";
                    break;
                }
                case "system-id-20190000027": {
                    title = "薪享卡";
                    break;
                }
            }

            binding.titleBar.getCenterTextView().setText(title);
            //发送打开工作小助手的会话信号
            XYIMConversationManager.getInstance().sendOpenWorkConversationSignal(sid);
        }

        // Runs even without an Intent, in which case sid stays null for the request.
        obtainMessageList();
    }

    private void obtainMessageList() {
        XYMessageRepository.getInstance().obtainWorkMessageMsgList(sid,
                pageNum, pageSize, new OnResponseCallback<List<XYChatMessage>>() {
                    @Override
                    public void success(List<XYChatMessage> list) {
                        // Load-more is switched on again on every response, success or failure.
                        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        if (pageNum == PAGE_FIRST) {
                            if (list.size() == 0) {
                                // An empty first page shows the no-data layout instead of
                                // replacing the list.
                                mAdapter.setEmptyView(com.telneria.xinyou.uikit.R.layout.xy_layout_no_data);
                            } else {
                                // The first page replaces all rows, so a refresh after new
                                // messages leaves no duplicates.
                                mAdapter.setNewInstance(list);
                            }
                        } else {
                            mAdapter.addData(list);
                        }
                        if (list != null && list.size() < pageSize) {
                            // Fewer than 20 rows ends paging; BaseQuickAdapter's loadMoreEnd hides
                            // the end footer when passed true, which happens only on the first
                            // page. For example page 2 returning 7 rows ends paging with the
                            // footer shown.
                            mAdapter.getLoadMoreModule().loadMoreEnd(pageNum == PAGE_FIRST);
                        } else {
                            mAdapter.getLoadMoreModule().loadMoreComplete();
                        }

                    }

                    @Override
                    public void error(int errorCode, String errorMsg) {
                        // The no-data layout is set on any failure; the adapter shows it only
                        // while it holds no rows.
                        mAdapter.setEmptyView(com.telneria.xinyou.uikit.R.layout.xy_layout_no_data);
                        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        if (pageNum > PAGE_FIRST) {
                            // Undoes the increment from onLoadMore so the next scroll asks for the
                            // same page again: a failed page 3 sets pageNum back to 2, and the
                            // next load-more requests 3 again.
                            pageNum--;
                        }
                        LogUtils.e(errorCode + "=======" + errorMsg);
                    }
                });
    }

    @Override
    protected View getLayoutView() {
        binding = XyActivityBusinessListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initEvents() {
        // Item clicks are handled by onItemClick on this activity.
        mAdapter.setOnItemClickListener(this);

        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        XYBusinessListViewModel viewModel = viewModelProvider.get(XYBusinessListViewModel.class);

        viewModel.onRecvNewWorkMessageLiveData().observe(this, new Observer<List<XYChatMessage>>() {
            @Override
            public void onChanged(List<XYChatMessage> xyChatMessages) {
                //更新消息列表
                pageNum = PAGE_FIRST;
                // Reloads from page one after pageNum is reset, so the whole list is replaced
                // rather than appended to.
                obtainMessageList();
            }
        });
    }

    @Override
    protected void releaseOnDestroy() {

    }

    public void deleteConversation(XYConversation xyConversation) {
        // Clears the manager's current conversation before the screen closes.
        XYIMConversationManager.getInstance().resetCurConversationEmpty();
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        XYChatMessage chatMessage = (XYChatMessage) adapter.getItem(position);

        // The card is taken from the message's in-memory object when it has one; otherwise the
        // stored body is parsed as JSON into XYShareCardMessage.
        XYShareCardMessage xyMessage = null;
        if (chatMessage.getXyMessage() != null) {
            xyMessage = (XYShareCardMessage) chatMessage.getXyMessage();
        } else {
            xyMessage = (XYShareCardMessage) GsonUtils.fromJson(chatMessage.getBody(),
                    new TypeToken<XYShareCardMessage>() {
                    }.getType());
        }

        // Maps the sid to an action kind: three sids give 0, 1 or 2, and every other sid keeps -1,
        // so the tap does nothing.
        int type = -1;
        switch (sid) {
            //电子钱包
            case "system-id-20190000009": {
                type = 0;
                break;
            }
            case "system-id-20190000007": {
                type = 1;
                break;
            }
            case "system-id-20190000026": {
                type = 2;
                break;
            }
        }

        switch (type) {
            case 0: {
                // Asks for a ticket with argument -1 and opens the wallet account screen with the
                // returned message string; failures are ignored.
                RedH5Route.getInstance().getElectronicTicket(-1, new CommonResponse<String>() {
                    @Override
                    public void onTypeResponse(int code, String message) {
                        //跳转到电子钱包界面
                        FuliRedEnvelopeHelper.getInstance().openWalletAccount(XYBusinessListActivity.this, message);
                    }

                    @Override
                    public void onDataFailException(int code, ApiException ex) {

                    }
                });
                break;
            }
            case 1:
                //跳转到优惠券对应的界面
                if (xyMessage != null) {
                    CouponClickInfo couponClickInfo = xyMessage.getFreeParam();
                    if (couponClickInfo != null) {
                        // A coupon that still has to be received is claimed; otherwise its detail
                        // screen is opened, both by coupon id.
                        if (couponClickInfo.isNeedReceive()) {
                            //领取优惠券
                            EnvelopeUtil.clickToReceiveCoupon(XYBusinessListActivity.this, couponClickInfo.couponId);
                        } else {
                            //跳转到优惠券详情界面
                            EnvelopeUtil.clickToCouponDetail(XYBusinessListActivity.this, couponClickInfo.couponId);
                        }
                    }
                }
                break;
            case 2:
                //跳转到对应的页面
                LinkUtil.linkTo(this, chatMessage.getRemoteExt());
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page before fetching; the error path steps back if the request fails.
        pageNum++;
        obtainMessageList();
    }

    /**
     * Launcher that puts the conversation id under the "sid" extra read in processLogic.
     */
    public static void go2BusinessList(Context context, String sid) {
        Intent intent = new Intent(context, XYBusinessListActivity.class);
        intent.putExtra("sid", sid);
        context.startActivity(intent);
    }
}
