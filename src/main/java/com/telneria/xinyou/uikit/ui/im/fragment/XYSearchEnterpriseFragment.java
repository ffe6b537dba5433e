/*
 * Searches enterprises by the shared query from the activity-scoped XYFilterViewModel and lists
 * matches with the matched text colored. A query change searches immediately only while the page
 * is visible, and becoming visible searches with the stored query. Each request remembers its own
 * query and drops its callback if the filter has changed since, so late responses never replace
 * newer ones. Tapping an enterprise opens its page and saves the current query to the shared
 * search history.
 */
package com.telneria.xinyou.uikit.ui.im.fragment;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyFragmentSearchBinding;
import com.telneria.xinyou.uikit.databinding.XyImEnterpriseNameListItemBinding;
import com.telneria.xinyou.uikit.ui.XYMyEnterpriseActivity;
import com.telneria.xinyou.uikit.ui.im.fragment.base.XYBaseFragment;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYFilterViewModel;
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYSearchHistoryViewModel;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMManager;
import com.telneria.xinyoulib.common.bean.Enterprise;
import com.telneria.xinyoulib.db.entity.XYSearchHistory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class XYSearchEnterpriseFragment extends XYBaseFragment implements Observer<String> {

    private XyFragmentSearchBinding binding;
    /**
     * Created in processLogic and null before that, which setUserVisibleHint checks.
     */
    private EnterpriseAdapter adapter;
    private String filter;
    private XYSearchHistoryViewModel historyViewModel;
    private boolean isVisibleToUser;

    @Override
    protected void processLogic() {
        // The adapter must exist before initListener registers its click listener and before any
        // search uses it.
        adapter = new EnterpriseAdapter();
        binding.content.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.content.setAdapter(adapter);
        initViewModel();
        initListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;

        // Skipped while adapter is null, before processLogic has run; a later onChanged or
        // visibility change searches then.
        if (isVisibleToUser && adapter != null) {
            search();
        }
    }

    private void search() {
        // An empty or null query clears the current rows in place without a request.
        if (TextUtils.isEmpty(filter)) {
            List<Enterprise> emptyList = adapter.getData();
            if (emptyList.size() > 0) {
                emptyList.clear();
            }
            adapter.setNewInstance(emptyList);
            adapter.notifyDataSetChanged();
            return;
        }

        // query fixes the value this request was made for, since filter may change before the
        // callback runs.
        final String query = filter;
        XYIMManager.getInstance().searchEnterpriseByKeyword(query, new OnResponseCallback<List<Enterprise>>() {
            @Override
            public void success(List<Enterprise> data) {
                // A response for an older query is ignored: typing "ab" then "abc" makes the "ab"
                // result return here without touching the list.
                if (!TextUtils.equals(query, filter)) {
                    return;
                }
                if (data.size() == 0) {
                    List<Enterprise> emptyList = adapter.getData();
                    if (emptyList.size() > 0) {
                        emptyList.clear();
                    }
                    adapter.setNewInstance(emptyList);
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(R.layout.xy_layout_no_data);
                } else {
                    // The filter is set before the new data and refresh so convert highlights rows
                    // with this query.
                    adapter.setFilter(filter);
                    adapter.setNewInstance(data);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(int code, String msg) {
                if (!TextUtils.equals(query, filter)) {
                    return;
                }
                // Errors for the current query clear the rows and show the no-data view, like an
                // empty result.
                List<Enterprise> emptyList = adapter.getData();
                if (emptyList.size() > 0) {
                    emptyList.clear();
                }
                adapter.setNewInstance(emptyList);
                adapter.notifyDataSetChanged();
                adapter.setEmptyView(R.layout.xy_layout_no_data);
            }
        });

    }

    private void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                    @NonNull View view, int position) {
                // Opens the enterprise's page, then records the current filter in the search
                // history.
                Enterprise item = (Enterprise) adapter.getItem(position);
                XYMyEnterpriseActivity.go2Activity(getActivity(),
                        item.getId(), item.getName());
                XYSearchHistory searchHistory = new XYSearchHistory();
                searchHistory.setSearchContent(filter);
                historyViewModel.insertSearchHistory(searchHistory);
            }
        });

    }

    private void initViewModel() {
        ViewModelProvider provider = new ViewModelProvider(getActivity());
        XYFilterViewModel filterViewModel = provider.get(XYFilterViewModel.class);
        filterViewModel.getFilter().observe(this, this);
        historyViewModel = provider.get(XYSearchHistoryViewModel.class);
    }

    @Override
    protected View onCreateView() {
        binding = XyFragmentSearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onChanged(String s) {
        filter = s;
        if (isVisibleToUser) {
            search();
        }
    }

    @Override
    protected boolean translucentFull() {
        return true;
    }

    class EnterpriseAdapter extends BaseQuickAdapter<Enterprise,
            EnterpriseAdapter.EnterpriseViewHolder> {

        /**
         * Query used by convert for highlighting; it is set only when a non-empty result arrives.
         */
        String filter;

        public String getFilter() {
            return filter;
        }

        public void setFilter(String filter) {
            this.filter = filter;
        }

        public EnterpriseAdapter() {
            super(R.layout.xy_im_enterprise_name_list_item);
            // Both callbacks use Enterprise.equals, so item identity and content share one test.
            setDiffCallback(new DiffUtil.ItemCallback<Enterprise>() {
                @Override
                public boolean areItemsTheSame(@NonNull Enterprise oldItem,
                                               @NonNull Enterprise newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areContentsTheSame(@NonNull Enterprise oldItem,
                                                  @NonNull Enterprise newItem) {
                    return oldItem.equals(newItem);
                }
            });
        }

        @Override
        protected void convert(EnterpriseAdapter.EnterpriseViewHolder holder,
                               Enterprise enterprise) {
            XyImEnterpriseNameListItemBinding b = holder.binding;
            // Only the first case-sensitive occurrence is colored: name "Acme Tech" with filter
            // "Tech" gives end 5 and a span over characters 5 to 9; with no match, the plain name
            // is shown.
            if (!TextUtils.isEmpty(filter)) {
                int end = enterprise.getName().indexOf(filter);
                if (end >= 0) {
                    SpannableString spannableString = new SpannableString(enterprise.getName());
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3770EB"));
                    spannableString.setSpan(foregroundColorSpan, end, end + filter.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    b.tvEnterpriseName.setText(spannableString);
                } else {
                    b.tvEnterpriseName.setText(enterprise.getName());
                }
            } else {
                b.tvEnterpriseName.setText(enterprise.getName());
            }

            AvatarUtil.loadChatAvatar(enterprise.getLogo(), enterprise.getName(),
                    b.headPic, b.ivEnterpriseAvatar);

            // The arrow and member count are always hidden on these rows.
            b.ivRightArrow.setVisibility(View.GONE);
            b.tvMemberNum.setVisibility(View.GONE);
        }

        class EnterpriseViewHolder extends BaseViewHolder {

            /**
             * Bound once per row view in the constructor, so convert reads views from it instead
             * of looking them up on each bind.
             */
            private final XyImEnterpriseNameListItemBinding binding;

            public EnterpriseViewHolder(View item) {
                super(item);
                binding = XyImEnterpriseNameListItemBinding.bind(item);
            }
        }
    }
}
