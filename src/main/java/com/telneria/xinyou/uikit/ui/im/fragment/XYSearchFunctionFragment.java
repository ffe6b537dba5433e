/*
 * Lists function conversations whose titles match the shared search keyword. Like the friend
 * search, it observes the activity-scoped XYFilterViewModel, keeps the latest keyword and runs
 * search() only while marked visible. The query runs in XYConversationRepository on the io
 * scheduler, results come back on the main thread, and stale replies are dropped by comparing the
 * captured keyword. FunctionAdapter highlights the first match in each title and sets a local
 * avatar for ids listed in headMap; tapping the single hard-coded id routes to
 * go2FileHelperConversation.
 */
package com.telneria.xinyou.uikit.ui.im.fragment;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyFragmentSearchBinding;
import com.telneria.xinyou.uikit.databinding.XyImEnterpriseNameListItemBinding;
import com.telneria.xinyou.uikit.ui.im.fragment.base.XYBaseFragment;
import com.telneria.xinyou.uikit.ui.im.route.XYBusinessRouteManager;
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYFilterViewModel;
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYSearchHistoryViewModel;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.repository.XYConversationRepository;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索功能号
 */
public class  XYSearchFunctionFragment extends XYBaseFragment implements Observer<String> {

    private XyFragmentSearchBinding binding;
    private FunctionAdapter adapter;

    /**
     * Latest keyword from the filter view model; the subscriber compares its captured copy against
     * this to drop replies that arrive late.
     */
    private String filter;
    private XYSearchHistoryViewModel historyViewModel;
    /**
     * Set only by setUserVisibleHint; while false, onChanged stores the keyword without searching.
     */
    private boolean isVisibleToUser;

    /**
     * The adapter is attached before initViewModel registers the observer, so a keyword reaching
     * search() always finds adapter set.
     */
    @Override
    protected void processLogic() {
        binding.content.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,
                false));
        adapter = new FunctionAdapter();
        binding.content.setAdapter(adapter);
        initViewModel();
        initListener();
    }

    /**
     * Showing the page reruns search() with whatever keyword arrived while it was hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser){
            search();
        }
    }

    /**
     * An empty or null keyword clears the rows through setList(null) without showing the no-data
     * view. Otherwise the repository query runs off the main thread and the observer applies the
     * result on the main thread.
     */
    private void search() {
        if (TextUtils.isEmpty(filter)) {
            adapter.setList(null);
        } else {
            final String keyword = filter;
            XYConversationRepository instance = XYConversationRepository.getInstance();
            instance.searchFunctionConversation(filter, null)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BusinessSingleObserver<List<XYConversation>>() {
                        @Override
                        public void doSuccess(List<XYConversation> result) {
                            // If the keyword moved on, say from "fi" to "fil", before this reply
                            // arrived, the reply is ignored and the newer request fills the list.
                            if (!TextUtils.equals(keyword, filter)) {
                                return;
                            }
                            // No matches clears the rows and shows xy_layout_no_data.
                            if (result.size() == 0){
                                adapter.setNewInstance(Collections.emptyList());
                                adapter.setEmptyView(R.layout.xy_layout_no_data);
                            }else {
                                // The filter is set before the new rows so convert highlights them
                                // against the keyword that found them.
                                adapter.setFilter(filter);
                                adapter.setNewInstance(result);
                            }

                        }

                        @Override
                        public void doError(ApiException e) {
                            // A failed query looks the same as an empty result, unless the keyword
                            // has changed meanwhile.
                            if (!TextUtils.equals(keyword, filter)) {
                                return;
                            }
                            adapter.setNewInstance(Collections.emptyList());
                            adapter.setEmptyView(R.layout.xy_layout_no_data);
                        }
                    });
        }
    }

    /**
     * Only the conversation whose toId equals the id also registered in headMap reacts to a tap;
     * tapping any other row does nothing.
     */
    private void initListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            XYConversation item = (XYConversation) adapter.getItem(position);
            if (item.getToId().equals("system-id-20190000019")) {
                XYBusinessRouteManager
                        .getInstance()
                        .go2FileHelperConversation(
                                getContext(),
                                item.getToId()
                        );
            }
        });
    }

    /**
     * Both view models come from the activity's provider, so this fragment shares the keyword with
     * the activity and its other pages.
     */
    private void initViewModel() {
        FragmentActivity activity = getActivity();
        ViewModelProvider provider = new ViewModelProvider(activity);
        historyViewModel = provider
                .get(XYSearchHistoryViewModel.class);
        provider.get(XYFilterViewModel.class)
                .getFilter()
                .observe(this, this);
    }

    /**
     * Creates the binding that processLogic uses, so it must run first.
     */
    @Override
    protected View onCreateView() {
        binding = XyFragmentSearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onChanged(String filter) {
        this.filter = filter;
        if (isVisibleToUser){
            search();
        }
    }

    @Override
    protected boolean translucentFull() {
        return true;
    }

    /**
     * Binds each conversation title, with the keyword highlighted, and a local avatar when the
     * conversation id is in headMap.
     */
    static class FunctionAdapter extends BaseQuickAdapter<XYConversation, FunctionAdapter.FunctionViewModel> {
        /**
         * Maps a conversation toId to a drawable resource; filled once in the constructor with a
         * single entry.
         */
        private final Map<String, Integer> headMap = new HashMap<>();
        String filter;

        public String getFilter() {
            return filter;
        }

        public void setFilter(String filter) {
            this.filter = filter;
        }

        public FunctionAdapter() {
            super(R.layout.xy_im_enterprise_name_list_item);
            headMap.put("system-id-20190000019", R.drawable.xy_file_helper);
        }

        /**
         * With a non-empty filter and title, only the first case-sensitive match is coloured:
         * title "File box" with filter "box" gives i = 5 and a span from 5 to 8. Member count and
         * arrow are hidden on every row.
         */
        @Override
        protected void convert(FunctionViewModel holder, XYConversation item) {
            XyImEnterpriseNameListItemBinding binding = holder.binding;
            if (!TextUtils.isEmpty(filter)){
                if (!TextUtils.isEmpty(item.getTitle())){
                    int i = item.getTitle().indexOf(filter);
                    if (i >= 0) {
                        SpannableString spannableString = new SpannableString(item.getTitle());
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3770EB"));
                        spannableString.setSpan(foregroundColorSpan, i, i + filter.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        binding.tvEnterpriseName.setText(spannableString);
                    } else {
                        binding.tvEnterpriseName.setText(item.getTitle());
                    }
                }
            }else {
                binding.tvEnterpriseName.setText(item.getTitle());
            }
            // Only ids present in headMap get an image set here.
            if (headMap.get(item.getToId()) != null) {
                binding.ivEnterpriseAvatar.setImageResource(headMap.get(item.getToId()));
            }
            binding.tvMemberNum.setVisibility(View.GONE);
            binding.ivRightArrow.setVisibility(View.GONE);
        }

        /**
         * Binds the row layout once per holder, so convert reuses the same view references.
         */
        static class FunctionViewModel extends BaseViewHolder {
            private final XyImEnterpriseNameListItemBinding binding;

            public FunctionViewModel(@NonNull View itemView) {
                super(itemView);
                binding = XyImEnterpriseNameListItemBinding.bind(itemView);
            }
        }
    }

}
