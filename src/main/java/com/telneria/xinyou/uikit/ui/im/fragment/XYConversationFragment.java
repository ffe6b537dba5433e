package com.telneria.xinyou.uikit.ui.im.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusPluginRegistry;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyHomeLongPressDialogBinding;
import com.telneria.xinyou.uikit.databinding.XyHomeMessageBinding;
import com.telneria.xinyou.uikit.ui.im.adapter.ConversationAdapter;
import com.telneria.xinyou.uikit.ui.im.fragment.base.XYBaseFragment;
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYConversationViewModel;
import com.telneria.xinyoulib.BusConfig;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.db.XinYouDatabase;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.repository.XYEmojiRepository;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the full conversation list on setup and reloads the local list when returning to this
 * screen. It merges live updates and posts the total unread count after each list change.
 */
public class XYConversationFragment extends XYBaseFragment {
    static {
        BusPluginRegistry.registerBus(XYConversationFragment.class, "EVENT_FETCH_CONVERSATION_LIST", BusConfig.EVENT_FETCH_CONVERSATION_LIST, true, BusUtils.ThreadMode.MAIN);
        BusPluginRegistry.registerBus(XYConversationFragment.class, "EVENT_KICK_OUT", BusConfig.EVENT_KICK_OUT, false, BusUtils.ThreadMode.MAIN);
        BusPluginRegistry.registerBus(XYConversationFragment.class, "EVENT_CONVERSATION_PART_OF_REFRESH", BusConfig.EVENT_CONVERSATION_PART_OF_REFRESH, true, BusUtils.ThreadMode.MAIN);
        BusPluginRegistry.registerBus(XYConversationFragment.class, "EVENT_REFRESH_CONVERSATION", BusConfig.EVENT_REFRESH_CONVERSATION, false, BusUtils.ThreadMode.MAIN);
    }

    XyHomeMessageBinding mBinding;
    ConversationAdapter mAdapter;
    private XYConversationViewModel mConversationViewModel;
    boolean bottomFlag = false;
    private QMUIPopup menuPopUp;
    private LinearLayoutManager layoutManager;
    private boolean isRefresh;

    @Override
    public void onStart() {
        super.onStart();
        // Registration is retried on every start, and onStop unregisters, so bus events reach this
        // fragment only while it is started. A failed registration is printed and ignored.
        try {
            BusUtils.register(this);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 清除弹窗
        if (mAdapter.getKickOutConfirmDialog() != null) {
            mAdapter.getKickOutConfirmDialog().recycleDialog();
        }
    }

    @Override
    protected void processLogic() {
        // The ViewModel and adapter must exist before fetchConversationList, because its callback
        // writes into mAdapter.
        mConversationViewModel = new ViewModelProvider(this).get(XYConversationViewModel.class);
        // 初始化会话 ui
        initConversationUi();
        initRn();
        // 拉取数据
        fetchConversationList();
        // 拉取表情数据
        XYEmojiRepository.getInstance().obtainCustomEmoji(XYGlobalVariables.share().obtainUserInfo().getUserId());
    }

    @Override
    public void onResume() {
        super.onResume();


        // 非首次显示时刷新本地会话
        if (isRefresh) {
            // 数据库已创建时
            if (XinYouDatabase.isCreateDb()) {
                mConversationViewModel.obtainLocalConversationDatas(new OnResponseCallback<List<XYConversation>>() {
                    @Override
                    public void success(List<XYConversation> data) {
                        convertConversationAdapter(data);
                        notifyCalculateAllMessageConversationUnreadCount();
                    }

                    @Override
                    public void error(int code, String msg) {
                    }
                });
            }
        }
        isRefresh = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Makes the next onResume reload local conversations.
        isRefresh = true;
        BusUtils.unregister(this);
    }

    private void initRn() {
    }

    // 会话滚动到下一个有消息的会话
    public void scrollNextUnreadConversation() {
        // Searches forward from the row after the first visible one, then wraps to the top.
        // Example: with first visible 3, no unread after it and unread at 1, it scrolls to 1.
        if (layoutManager != null) {
            // 第一个可见的位置
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            boolean hasUnRead = false;
            // Only used when hasUnRead becomes true.
            int targetPos = firstPosition + 1;
            // 从下一个位置往后找
            for (int i = targetPos; i <=
                    mAdapter.getData().size() - 1; i++) {
                XYConversation conversation = mAdapter.getData().get(i);
                if (conversation.getUnreadCount() > 0) {
                    targetPos = i;
                    hasUnRead = true;
                    break;
                }
            }

            // 后面已经没有未读消息
            // 或者已经滚动到了最底部，就回到第一个位置继续找
            if (!hasUnRead || bottomFlag) {
                // The wrap search covers indexes 0 up to firstPosition. This means the top visible
                // row itself can be chosen again.
                for (int j = 0; j < firstPosition + 1 && j < mAdapter.getData().size() - 1; j++) {
                    XYConversation conversation = mAdapter.getData().get(j);
                    if (conversation.getUnreadCount() > 0) {
                        targetPos = j;
                        hasUnRead = true;
                        break;
                    }
                }
            }

            if (hasUnRead) {
                // Offset 0 puts the target row at the top of the list.
                layoutManager.scrollToPositionWithOffset(targetPos, 0);
                // Checked after 250 ms so the scroll has been laid out. The next call reads
                // bottomFlag to restart from the top once the list cannot scroll further.
                mBinding.homeConversationList.postDelayed(() -> {
                    int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    // 是否已经滚动到底部了
                    bottomFlag = lastCompletelyVisibleItemPosition == mAdapter.getItemCount() - 1;
                }, 250);
            }
        }
    }

    private void initConversationUi() {
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        mBinding.homeConversationList.setLayoutManager(layoutManager);
        mBinding.homeConversationList.setNestedScrollingEnabled(true);
        mAdapter = new ConversationAdapter(getActivity());
        // 会话长点击
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            View rootView = view.findViewById(R.id.conversation_root);
            // The row stays highlighted while the menu is open, and the popup's onDismiss turns it
            // back to white.
            rootView.setBackgroundColor(ColorUtils.getColor(R.color.xy_gray_EFEFEF));
            XYConversation item = mAdapter.getData().get(position);
            String[] array;
            // top == 1 means pinned, so the second entry offers unpinning.
            if (item.getTop() == 1) {
                array = new String[]{"标为已读", "取消置顶", "删除该聊天"};
            } else {
                array = new String[]{"标为已读", "置顶", "删除该聊天"};
            }
            XyHomeLongPressDialogBinding binding = XyHomeLongPressDialogBinding.inflate(getLayoutInflater());

            // "标为已读" is hidden when nothing is unread. The second entry's top margin is then
            // zeroed so no gap remains above it.
            if (item.getUnreadCount() <= 0) {
                binding.pop1.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.pop2.getLayoutParams();
                params.topMargin = 0;
                binding.pop2.setLayoutParams(params);
            } else {
                binding.pop1.setVisibility(View.VISIBLE);
                binding.rightText.setText(array[0]);
            }

            binding.rightText2.setText(array[1]);
            binding.rightText3.setText(array[2]);

            // 标为已读
            binding.pop1.setOnClickListener(v -> {
                // Click handlers compare the displayed label, so these literals must match the
                // strings in array.
                if (TextUtils.equals(binding.rightText.getText(), "标为已读")) {
                    mConversationViewModel.conversationAlreadyRead(item, new OnResponseCallback<XYConversation>() {
                        @Override
                        public void success(XYConversation data) {
                            // Replaces the long-pressed row with the conversation the ViewModel
                            // returns, then recounts unread.
                            mAdapter.setData(position, data);
                            notifyCalculateAllMessageConversationUnreadCount();
                        }

                        @Override
                        public void error(int code, String msg) {
                        }
                    });
                }
                if (menuPopUp != null) {
                    menuPopUp.dismiss();
                }
            });

            // 置顶 取消置顶
            binding.pop2.setOnClickListener(v -> {
                // 置顶
                if (TextUtils.equals(binding.rightText2.getText(), "置顶")) {
                    item.setTop(1);
                }
                // 取消置顶
                if (TextUtils.equals(binding.rightText2.getText(), "取消置顶")) {
                    item.setTop(0);
                }
                // 入库
                mConversationViewModel.conversationSetTop(item);

                // Re-sorts after the pin state changes so the row moves to its new place.
                updateTopState(item, position);
                if (menuPopUp != null) {
                    menuPopUp.dismiss();
                }
            });

            // 删除该聊天
            binding.pop3.setOnClickListener(v -> {
                if (TextUtils.equals(binding.rightText3.getText(), "删除该聊天")) {
                    // The ViewModel deletes the conversation, then the row is removed locally by
                    // position and the whole list is redrawn. The empty view appears once the last
                    // row is gone.
                    mConversationViewModel.delete(item);
                    mAdapter.getData().remove(position);
                    mAdapter.notifyDataSetChanged();
                    if (mAdapter.getData().size() == 0) {
                        mAdapter.setEmptyView(R.layout.xy_layout_no_data);
                    }
                    notifyCalculateAllMessageConversationUnreadCount();
                }

                if (menuPopUp != null) {
                    menuPopUp.dismiss();
                }
            });
            // The menu is 120 dp wide, anchored to the pressed row, and shifted 5 dp when shown
            // above it.
            menuPopUp = QMUIPopups.popup(
                    new ContextThemeWrapper(
                            getContext(), R.style.xy_ConversationPopDialogStyle), ConvertUtils.dp2px(120))
                    .view(binding.getRoot())
                    .preferredDirection(1)
                    .arrow(true)
                    .edgeProtection(20)
                    .shadow(true)
                    .animStyle(0)
                    .radius(6)
                    .onDismiss(() -> {
                        rootView.setBackgroundColor(Color.WHITE);
                    })
                    .offsetYIfTop(QMUIDisplayHelper.dp2px(getContext(), 5))
                    .skinManager(QMUISkinManager.defaultInstance(getContext()))
                    .show(view);
            // Returning true consumes the long press.
            return true;
        });
        mBinding.homeConversationList.setAdapter(mAdapter);

        // Only a full data change removes the empty layout, and only when rows exist and the empty
        // layout holds a view.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (mAdapter.getData().size() > 0) {
                    if (mAdapter.getEmptyLayout() != null && mAdapter.getEmptyLayout().getChildCount() > 0) {
                        // 移除 empty 布局
                        mAdapter.removeEmptyView();
                    }
                }

            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                super.onItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            }
        });
    }

    @Override
    protected void setListener() {
        // 注册会话集合监听
        registerConversationLiveData();
    }

    // 观察通知，合并会话集合，设置数据
    private void registerConversationLiveData() {
        // Observed with this fragment's lifecycle. Old rows whose toId matches a new conversation
        // take the new entry, and other old rows are carried over. A new conversation with no
        // match is added only when its toId is non-empty. The result goes through
        // sortTopAndMergeDataSet before display.
        mConversationViewModel.onRecvNewConversationLiveData().observe(this, allConversations -> {
            // 本地会话列表
            List<XYConversation> localConversations = new ArrayList<>();
            // 旧的没有更新过的会话列表
            List<XYConversation> oldConversations = mAdapter.getData();
            for (XYConversation newConversation : allConversations) {
                boolean isHasConversation = false;
                String toId = newConversation.getToId();
                for (XYConversation oldConversation : oldConversations) {
                    if (oldConversation.getToId().equals(toId)) {
                        // 有相同的会话 ID
                        localConversations.add(newConversation);
                        isHasConversation = true;
                    } else {
                        // 未改变的会话
                        localConversations.add(oldConversation);
                    }
                }
                // 本地会话列表没有该会话
                if (!isHasConversation) {
                    if (!TextUtils.isEmpty(toId)) {
                        localConversations.add(newConversation);
                    }
                }
            }
            List<XYConversation> finalConversations = mConversationViewModel.sortTopAndMergeDataSet(localConversations);
            mAdapter.setList(finalConversations);
            notifyCalculateAllMessageConversationUnreadCount();
        });
    }

    // 拉取全量会话列表
    private void fetchConversationList() {
        // On failure shows the no-data layout and toasts the returned message.
        mConversationViewModel.obtainConversationDatas(new OnResponseCallback<List<XYConversation>>() {
            @Override
            public void success(List<XYConversation> data) {
                convertConversationAdapter(data);
                notifyCalculateAllMessageConversationUnreadCount();
            }

            @Override
            public void error(int code, String msg) {
                convertConversationAdapterEmpty(msg);
            }
        });
    }

    private void convertConversationAdapterEmpty(String message) {
        mAdapter.setEmptyView(R.layout.xy_layout_no_data);
        ToastUtils.showShort(message);
    }

    private void convertConversationAdapter(List<XYConversation> data) {
        // An empty result clears existing rows only if there are any, then shows the no-data
        // layout. A non-empty result is sorted before display.
        if (data.isEmpty()) {
            if (!mAdapter.getData().isEmpty()) {
                mAdapter.setList(data);
            }
            mAdapter.setEmptyView(R.layout.xy_layout_no_data);
            return;
        }
        List<XYConversation> conversations = mConversationViewModel.sortTopAndMergeDataSet(data);
        mAdapter.setList(conversations);
    }

    private void updateTopState(XYConversation data, int pos) {
        // The sorted list is computed now but applied 300 ms later with setNewInstance.
        List<XYConversation> conversations = mConversationViewModel.sortTopAndMergeDataSet(mAdapter.getData());
        mBinding.homeConversationList.postDelayed(() -> {
            mAdapter.setNewInstance(conversations);
        }, 300);
    }

    @Override
    protected View onCreateView() {
        mBinding = XyHomeMessageBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @BusUtils.Bus(tag = BusConfig.EVENT_FETCH_CONVERSATION_LIST, sticky = true, threadMode = BusUtils.ThreadMode.MAIN)
    public void EVENT_FETCH_CONVERSATION_LIST(List<XYConversation> data) {
        // 拉取完毕后移除粘性事件
        BusUtils.removeSticky("拉取增量会话");
        convertConversationAdapter(data);
        notifyCalculateAllMessageConversationUnreadCount();
    }

    /**
     * 被踢出群聊后，移除这个群聊的会话列表
     *
     * @param conversation 被踢出的群聊信息
     */
    @BusUtils.Bus(tag = BusConfig.EVENT_KICK_OUT, threadMode = BusUtils.ThreadMode.MAIN)
    public void EVENT_KICK_OUT(XYConversation conversation) {
        mAdapter.remove(conversation);

        // Shows the no-data layout once the kicked-out conversation was the last row.
        if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() == 0) {
            mAdapter.setEmptyView(R.layout.xy_layout_no_data);
        }
        notifyCalculateAllMessageConversationUnreadCount();
    }

    /**
     * 刷新某个会话的会话列表
     *
     * @param conversation 会话实体。
     */
    @BusUtils.Bus(tag = BusConfig.EVENT_CONVERSATION_PART_OF_REFRESH, sticky = true, threadMode = BusUtils.ThreadMode.MAIN)
    public void EVENT_CONVERSATION_PART_OF_REFRESH(XYConversation conversation) {
        if (conversation != null) {
            if (mAdapter != null) {
                // 原会话列表的会话
                int itemPosition = mAdapter.getItemPosition(conversation);
                List<XYConversation> oldDate = mAdapter.getData();
                // 设置会话到原数据集中
                if (itemPosition == -1) {
                    oldDate.add(conversation);
                    List<XYConversation> list = mConversationViewModel.sortTopAndMergeDataSet(oldDate);
                    mAdapter.setList(list);
                } else {
                    oldDate.set(itemPosition, conversation);
                    List<XYConversation> list = mConversationViewModel.sortTopAndMergeDataSet(oldDate);
                    mAdapter.setList(list);
                }
                notifyCalculateAllMessageConversationUnreadCount();
            }
        }
    }

    @BusUtils.Bus(tag = BusConfig.EVENT_REFRESH_CONVERSATION, threadMode = BusUtils.ThreadMode.MAIN)
    public void EVENT_REFRESH_CONVERSATION() {
        notifyCalculateAllMessageConversationUnreadCount();
    }

    // 计算主页上的消息角标数
    final void notifyCalculateAllMessageConversationUnreadCount() {
        // Skipped until processLogic has created the adapter and ViewModel. Sums unread over the
        // adapter's current rows and posts the total under "所有消息会话未读数".
        if (mAdapter != null && mConversationViewModel != null) {
            List<XYConversation> data = mAdapter.getData();
            int unreadCount = mConversationViewModel.calculateAllMessageConversationUnreadCount(data);
            BusUtils.post("所有消息会话未读数", unreadCount);
        }
    }
}
