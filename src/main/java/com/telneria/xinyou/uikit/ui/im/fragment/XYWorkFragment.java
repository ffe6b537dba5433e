/*
 * Shows the work conversations in a list. processLogic builds the adapter and asks XYWorkViewModel
 * for the first list. setListener wires row taps and the ViewModel's live stream of pushed
 * conversations. Both the first load and each push end in showConversations, which replaces the
 * adapter's rows, shows the no-data layout when there are none, and posts on BusUtils under
 * EVENT_ALL_WORK_CONVERSATION_UNREAD_COUNT whatever calculateWorkConversationUnreadCount returns
 * for the shown rows. setListener reads mAdapter and mWorkViewModel, so processLogic must have run
 * before it.
 */
package com.telneria.xinyou.uikit.ui.im.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyFragmentWorkBinding;
import com.telneria.xinyou.uikit.databinding.XyLayoutWorkListItemBinding;
import com.telneria.xinyou.uikit.ui.im.fragment.base.XYBaseFragment;
import com.telneria.xinyou.uikit.ui.im.route.XYBusinessRouteManager;
import com.telneria.xinyou.uikit.ui.im.util.IMTimeUtils;
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYWorkViewModel;
import com.telneria.xinyoulib.BusConfig;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.common.utils.GlideUtils;
import com.telneria.xinyoulib.db.entity.XYConversation;

import java.util.ArrayList;
import java.util.List;

/**
 * The Work tab: the work-assistant conversations, newest pushes merged in through the ViewModel.
 * A tap opens the conversation's business list; the unread total is posted for the home badge.
 */
public class XYWorkFragment extends XYBaseFragment {
    XyFragmentWorkBinding mBinding;
    private XYWorkViewModel mWorkViewModel;
    private BaseQuickAdapter<XYConversation, BaseViewHolder> mAdapter;

    @Override
    protected View onCreateView() {
        mBinding = XyFragmentWorkBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void processLogic() {
        // Scoped to this fragment through ViewModelProvider(this); the first load and the push
        // observer both use this one instance.
        mWorkViewModel = new ViewModelProvider(this).get(XYWorkViewModel.class);
        mAdapter = new BaseQuickAdapter<XYConversation, BaseViewHolder>(R.layout.xy_layout_work_list_item) {
            @NonNull
            @Override
            protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = AdapterUtilsKt.getItemView(parent, R.layout.xy_layout_work_list_item);
                // The item binding is made once per inflated row and kept in the view's tag, so
                // convert only reads it back instead of binding the row again on every bind.
                view.setTag(XyLayoutWorkListItemBinding.bind(view));
                return new BaseViewHolder(view);
            }

            @Override
            protected void convert(@NonNull BaseViewHolder holder, XYConversation item) {
                XyLayoutWorkListItemBinding binding = (XyLayoutWorkListItemBinding) holder.itemView.getTag();
                binding.tvName.setText(item.getConversationName());
                binding.tvContent.setText(item.getUserShowOrContent());
                binding.tvTime.setText(IMTimeUtils.getChatTime(item.getMsgTimeStr()));
                GlideUtils.with().displayImage(item.getConversationAvatar(), binding.ivHead);
                int unread = item.getUnreadCount();
                // Zero or fewer unread hides the badge; above 99 the text is capped, e.g. 150
                // shows "99+" while 7 shows "7".
                binding.unreadMsgNumber.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
                binding.unreadMsgNumber.setText(unread > 99 ? "99+" : String.valueOf(unread));
            }
        };
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvList.setAdapter(mAdapter);
        mWorkViewModel.obtainWorkConversationList(new OnResponseCallback<List<XYConversation>>() {
            @Override
            public void success(List<XYConversation> data) {
                showConversations(data);
            }

            @Override
            public void error(int code, String msg) {
                // A failed load only sets the no-data layout; unlike showConversations, it posts
                // no unread count.
                mAdapter.setEmptyView(R.layout.xy_layout_no_data);
            }
        });
    }

    @Override
    protected void setListener() {
        // position indexes the adapter's current data, so the toId of the tapped row is what
        // go2Conversation receives.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                XYBusinessRouteManager.getInstance().go2Conversation(getContext(), mAdapter.getItem(position).getToId()));
        // Observed with the fragment as lifecycle owner, so pushes reach mergeConversations only
        // while the fragment is started or resumed.
        mWorkViewModel.onRecvNewWorkConversationLiveData().observe(this, this::mergeConversations);
    }

    /** Pushed conversations take their old rows' places, at the top. */
    private void mergeConversations(List<XYConversation> changed) {
        // Works on a copy, so the adapter's own list stays untouched until setList replaces it.
        List<XYConversation> list = new ArrayList<>(mAdapter.getData());
        // Each pushed conversation removes any row with the same toId and then goes to the top.
        // Pushes are applied in order, so for changed [A, B] the list starts B, A, followed by the
        // remaining old rows in their old order.
        for (XYConversation c : changed) {
            list.removeIf(o -> c.getToId().equals(o.getToId()));
            list.add(0, c);
        }
        showConversations(list);
    }

    private void showConversations(List<XYConversation> data) {
        mAdapter.setList(data);
        // The rows are replaced first even for null or empty data, and only then is the no-data
        // layout set.
        if (data == null || data.isEmpty()) {
            mAdapter.setEmptyView(R.layout.xy_layout_no_data);
        }
        // The count is computed from mAdapter.getData() after setList, that is, from exactly the
        // rows now shown.
        BusUtils.post(BusConfig.EVENT_ALL_WORK_CONVERSATION_UNREAD_COUNT,
                mWorkViewModel.calculateWorkConversationUnreadCount(mAdapter.getData()));
    }
}
