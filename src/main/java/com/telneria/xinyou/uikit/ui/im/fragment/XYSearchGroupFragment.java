/*
 * Shows the user's groups that match the shared search text, as one tab of a search screen.
 * processLogic connects a list to an activity-scoped filter LiveData and a search-history store.
 * Each new filter value is stored in filter, and search() queries the group manager only when the
 * fragment reports itself visible. Becoming visible through setUserVisibleHint also reruns
 * search() with the last stored text, so a tab that was hidden while the text changed catches up.
 * Results go into GroupAdapter together with the keyword they were fetched for, which convert uses
 * to highlight matches; tapping a row records the text in history and opens the group chat.
 */
package com.telneria.xinyou.uikit.ui.im.fragment;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyConversationItemBinding;
import com.telneria.xinyou.uikit.databinding.XyFragmentSearchBinding;
import com.telneria.xinyou.uikit.ui.ChatActivity;
import com.telneria.xinyou.uikit.ui.im.fragment.base.XYBaseFragment;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYFilterViewModel;
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYSearchHistoryViewModel;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.telneria.xinyoulib.chat.manager.XYIMGroupManager;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.bean.SearchGroup;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.XYSearchHistory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class XYSearchGroupFragment extends XYBaseFragment implements Observer<String> {

    /**
     * Set in onCreateView and read by processLogic and convert, so the view must be inflated
     * before processLogic runs.
     */
    XyFragmentSearchBinding binding;
    private GroupAdapter mAdapter;
    private XYFilterViewModel model;
    private boolean isVisibleToUser;
    /**
     * Latest text from the shared filter LiveData. It is null until the first change arrives, and
     * search() treats null the same as empty.
     */
    private String filter;
    private XYSearchHistoryViewModel historyViewModel;

    @Override
    protected void processLogic() {
        mAdapter = new GroupAdapter();
        binding.content.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.content.setAdapter(mAdapter);
        // Scoping the provider to the activity makes this fragment share one filter and history
        // view model with the rest of the activity, so text typed elsewhere in the activity
        // reaches it.
        ViewModelProvider viewModelProvider = new ViewModelProvider(getActivity());
        historyViewModel = viewModelProvider.get(XYSearchHistoryViewModel.class);
        XYFilterViewModel model = viewModelProvider.get(XYFilterViewModel.class);
        // With the fragment as lifecycle owner, updates stop once it is destroyed; each value
        // arrives in onChanged.
        model.getFilter().observe(this, this);
        initListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Searching again on becoming visible picks up any filter change that arrived while the
        // tab was hidden.
        if (isVisibleToUser) {
            search();
        }
    }

    private void search() {
        // Null or empty text clears the list instead of querying. getData returns the adapter's
        // own list, so that list is emptied in place and handed back before redrawing.
        if (TextUtils.isEmpty(filter)) {
            List<SearchGroup> datas = mAdapter.getData();
            if (datas.size() > 0) {
                datas.clear();
            }
            mAdapter.setNewInstance(datas);
            mAdapter.notifyDataSetChanged();
        } else {
            // Capturing the text at request time lets the callbacks tell whether the user has
            // typed something else since the request was made.
            final String keyword = filter;
            XYIMGroupManager.getInstance().searchMyGroupByKeyword(keyword, new OnResponseCallback<List<SearchGroup>>() {
                @Override
                public void success(List<SearchGroup> data) {
                    // A reply for an older keyword is dropped, so a slow response cannot overwrite
                    // newer results. For example, typing "de" and then "des" ignores the "de"
                    // reply if it arrives last.
                    if (!TextUtils.equals(keyword, filter)) {
                        return;
                    }
                    // An empty match list empties the rows and shows the no-data layout.
                    if (data.size() == 0) {
                        List<SearchGroup> datas = mAdapter.getData();
                        if (datas.size() > 0) {
                            datas.clear();
                        }
                        mAdapter.setNewInstance(datas);
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setEmptyView(R.layout.xy_layout_no_data);
                        return;
                    }
                    // The keyword this request was made for is the one the adapter highlights.
                    mAdapter.setNewInstance(data);
                    mAdapter.setFilter(keyword);
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void error(int code, String error) {
                    // Errors are handled like an empty result, again only when they belong to the
                    // current keyword.
                    if (!TextUtils.equals(keyword, filter)) {
                        return;
                    }
                    List<SearchGroup> datas = mAdapter.getData();
                    if (datas.size() > 0) {
                        datas.clear();
                    }
                    mAdapter.setNewInstance(datas);
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setEmptyView(R.layout.xy_layout_no_data);
                }
            });
        }
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped item is cast to SearchGroup because this adapter holds only
                // SearchGroup items.
                SearchGroup searchGroup = (SearchGroup) adapter.getItem(position);
                XYSearchHistory history = new XYSearchHistory();
                // The current search text, not the group title, is what gets saved to history.
                history.setSearchContent(filter);
                historyViewModel.insertSearchHistory(history);
                // Only id, avatar and title are copied into the GroupInfo that is used to obtain
                // the group conversation.
                GroupInfo groupInfo = new GroupInfo();
                groupInfo.teamId = searchGroup.getSid();
                groupInfo.headinfo = searchGroup.getHead();
                groupInfo.name = searchGroup.getTitle();
                XYConversation conversation = XYIMConversationManager.getInstance().getC2GroupConversation(groupInfo);
                ChatActivity.go2Activity(getContext(), conversation);
            }
        });
    }

    @Nullable
    @Override
    protected View onCreateView() {
        binding = XyFragmentSearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onChanged(String filter) {
        // The text is stored even while the tab is hidden, so a later setUserVisibleHint(true)
        // searches with it.
        this.filter = filter;
        if (isVisibleToUser()) {
            search();
        }
    }

    @Override
    protected boolean translucentFull() {
        return true;
    }

    /**
     * Renders SearchGroup rows in the conversation item layout. Its filter is the keyword of the
     * results currently shown, and it is set only when a non-empty result arrives.
     */
    class GroupAdapter extends BaseQuickAdapter<SearchGroup, GroupAdapter.GroupViewHolder> {
        String filter;

        public String getFilter() {
            return filter;
        }

        public void setFilter(String filter) {
            this.filter = filter;
        }

        public GroupAdapter() {
            super(R.layout.xy_conversation_item);
            // Both checks compare by object identity, so two separate SearchGroup objects with
            // equal data count as different items.
            setDiffCallback(new DiffUtil.ItemCallback<SearchGroup>() {
                @Override
                public boolean areItemsTheSame(@NonNull SearchGroup oldItem, @NonNull SearchGroup newItem) {
                    return oldItem == newItem;
                }

                @Override
                public boolean areContentsTheSame(@NonNull SearchGroup oldItem, @NonNull SearchGroup newItem) {
                    return oldItem == newItem;
                }
            });
        }

        @Override
        protected void convert(@NonNull GroupViewHolder holder, SearchGroup searchGroup) {
            // Rows are recycled, so each branch below sets both the description visibility and the
            // name's centering rule rather than relying on the previous binding.
            XyConversationItemBinding binding = holder.binding;
            AvatarUtil.loadChatAvatar(searchGroup.getHead(), searchGroup.getTitle(), binding.avatarText, binding.avatar);
            if (!TextUtils.isEmpty(filter)) {
                if (!TextUtils.isEmpty(searchGroup.getSearchGroupContent())) {
                    binding.messageDesc.setVisibility(View.VISIBLE);
                    ((RelativeLayout.LayoutParams) binding.groupName.getLayoutParams()).removeRule(RelativeLayout.CENTER_VERTICAL);
                    binding.groupName.requestLayout();
                    // Only the first case-sensitive occurrence is highlighted. For example,
                    // content "Design team" with filter "team" gives start 7 and a span from 7 to
                    // 11, end exclusive.
                    int start = searchGroup.getSearchGroupContent().indexOf(filter);
                    if (start >= 0) {
                        SpannableString spannableString = new SpannableString(searchGroup.getSearchGroupContent());
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3770EB"));
                        spannableString.setSpan(foregroundColorSpan, start, start + filter.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        binding.messageDesc.setText(spannableString);
                    } else {
                        binding.messageDesc.setText(searchGroup.getSearchGroupContent());
                    }
                } else {
                    // With no content to show, the description is hidden and the name is
                    // re-centered in the row.
                    binding.messageDesc.setVisibility(View.GONE);
                    ((RelativeLayout.LayoutParams) binding.groupName.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
                    binding.groupName.requestLayout();
                }
            } else {
                binding.messageDesc.setVisibility(View.GONE);
                ((RelativeLayout.LayoutParams) binding.groupName.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
                binding.groupName.requestLayout();
            }
            if (!TextUtils.isEmpty(filter)) {
                if (!TextUtils.isEmpty(searchGroup.getTitle())) {
                    // The same first-match highlight is applied to the title; the span colors only
                    // the matched range.
                    int start = searchGroup.getTitle().indexOf(filter);
                    if (start >= 0) {
                        SpannableString spannableString = new SpannableString(searchGroup.getTitle());
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3770EB"));
                        spannableString.setSpan(foregroundColorSpan, start, start + filter.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        binding.conversationName.setText(spannableString);
                    } else {
                        // Without a match, the title's text color is set explicitly, so a recycled
                        // row does not keep an earlier color.
                        binding.conversationName.setTextColor(Color.parseColor("#353739"));
                        binding.conversationName.setText(searchGroup.getTitle());
                    }
                }
            } else {
                binding.conversationName.setTextColor(Color.parseColor("#353739"));
                binding.conversationName.setText(searchGroup.getTitle());
            }
            // These conversation-list parts of the shared row layout are hidden for every search
            // result.
            binding.mentioned.setVisibility(View.GONE);
            binding.rightArea.setVisibility(View.GONE);
            binding.groupTag.setVisibility(View.GONE);
            binding.stickTopTag.setVisibility(View.GONE);
        }


        class GroupViewHolder extends BaseViewHolder {
            XyConversationItemBinding binding;

            public GroupViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = XyConversationItemBinding.bind(itemView);
            }
        }
    }
}
