/*
 * Favorites screen with a search box, a tab strip bound to a pager of CollectActivityAdapter
 * fragments, and a multi-select mode with send and delete buttons. All three share one
 * XYCollectViewModel. Search text is debounced into its filter, the title-bar right button toggles
 * its showMore flag, and its count drives the buttons and the "selected x/y" title. getLayoutView
 * must create binding before the other hooks run. initView styles the search row and title bar,
 * processLogic builds tabs and pagerAdapter, and initEvents subscribes. pagerAdapter is read only
 * inside those callbacks, and releaseOnDestroy disposes the search pipeline.
 */
package com.telneria.xinyou.uikit.ui.im.collect;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyActivityCollectBinding;
import com.telneria.xinyou.uikit.ui.BaseActivity;
import com.telneria.xinyou.uikit.ui.im.collect.adapter.CollectActivityAdapter;
import com.telneria.xinyou.uikit.ui.im.collect.viewmodel.XYCollectViewModel;
import com.telneria.xinyou.uikit.ui.im.select.SELECT_TYPE;
import com.telneria.xinyou.uikit.ui.im.select.SelectHelper;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class XYCollectActivity extends BaseActivity {
    private XyActivityCollectBinding binding;
    private Drawable leftDrawable;
    private Drawable rightDrawable;
    private CollectActivityAdapter pagerAdapter;
    private List<String> tabs;
    private QMUITabSegment tabSegment;
    /**
     * Tracks whether select mode is on and mirrors the last value pushed to the view model's
     * showMore.
     */
    private boolean isShowMore = false;
    private AppCompatEditText editText;
    /**
     * Kept only so releaseOnDestroy can dispose the debounced search subscription.
     */
    private DisposableObserver searchObserver;

    @Override
    protected void initView() {
        initTopBar();
        initSearch();
    }

    private void initSearch() {
        // Hides the "previous page" text, leaving the left view as a plain back control that
        // finishes the activity.
        binding.titleBar.getLeftCustomView().findViewById(R.id.previous_page_text).setVisibility(View.GONE);
        binding.titleBar.getLeftCustomView().setOnClickListener(v -> finish());
        binding.titleBar.getCenterTextView().setTypeface(Typeface.DEFAULT_BOLD);
    }

    private void initTopBar() {
        // The cancel button starts hidden and is shown once the trimmed search text is non-empty.
        binding.includeSearch.btnCancel.setVisibility(View.GONE);
        leftDrawable = getResources().getDrawable(R.drawable.xy_im_search_button);

        editText = binding.includeSearch.search;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) editText.getLayoutParams();
        // Removing the right margin and adding 14 dp side padding lets the field span the row,
        // with the search icon at its start.
        layoutParams.rightMargin = 0;
        editText.setLayoutParams(layoutParams);
        editText.setPadding(ConvertUtils.dp2px(14f), 0, ConvertUtils.dp2px(14f), 0);
        editText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        binding.includeSearch.llSearch.setBackgroundColor(getResources().getColor(R.color.xy_gray_f6f7f9));
        // Tapping anywhere on the search row focuses the field and opens the soft keyboard.
        binding.includeSearch.llSearch.setOnClickListener(v -> {
            binding.includeSearch.search.requestFocus();
            KeyboardUtils.showSoftInput(binding.includeSearch.search);
        });
    }

    @Override
    protected void processLogic() {
        initTabData();

        // tabs must exist before this line because the same list is handed to the adapter. That
        // way each tab's index and its page's index come from one list.
        pagerAdapter = new CollectActivityAdapter(getSupportFragmentManager(), tabs);
        binding.container.setAdapter(pagerAdapter);
    }

    private void initTabData() {
        tabs = new ArrayList<>();
        // The order of these names fixes tab positions: index 0 is "全部", which selectTab(0) opens
        // first.
        tabs.add("全部");
        tabs.add("图片和视频");
        tabs.add("文件");
        tabs.add("链接");
        tabs.add("语音");
        tabs.add("聊天记录");
        tabs.add("位置");
        tabs.add("工作汇报");
        tabs.add("审批");

        tabSegment = binding.tabSegment;
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD);
        for(String tabName : tabs){
            // One builder is reused for every tab; setText replaces the text each pass, and the
            // typefaces set above carry over.
            QMUITab tab = tabBuilder.setText(tabName).build(this);
            tabSegment.addTab(tab);
        }

        // Refreshes the strip after the tabs are added, then links it to the pager so tab taps and
        // swipes stay in step.
        tabSegment.notifyDataChanged();
        tabSegment.setupWithViewPager(binding.container);
        tabSegment.selectTab(0);
    }

    @Override
    protected View getLayoutView() {
        binding = XyActivityCollectBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initEvents() {
        XYCollectViewModel viewModel = new ViewModelProvider(this).get(XYCollectViewModel.class);
        viewModel.getCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A count of zero or less disables delete and send. The title is not touched in
                // this branch, so it keeps its last text.
                if (integer <= 0) {
                    binding.tvDelete.setEnabled(false);
                    binding.tvSend.setEnabled(false);
                } else {
                    binding.tvDelete.setEnabled(true);
                    binding.tvSend.setEnabled(true);
                    // Shows selected versus total items on the current page. For example, 3 of 20
                    // reads "已选择3/20项", and the total is 0 when the current fragment has no
                    // adapter.
                    binding.titleBar.getCenterTextView().setText(String.format("已选择%d/%d项", integer, pagerAdapter.getCurrentFragment().getAdapter() != null ? pagerAdapter.getCurrentFragment().getAdapter().getItemCount() : 0));
                }
            }
        });

        binding.titleBar.getRightTextView().setOnClickListener(v -> {
            // The first tap turns select mode on, shows the cvSelectMore panel and resets the
            // title to 0/N. The next tap hides the panel and restores "收藏夹".
            isShowMore = !isShowMore;
            viewModel.getShowMore().setValue(isShowMore);
            if (isShowMore) {
                binding.cvSelectMore.setVisibility(View.VISIBLE);
                binding.titleBar.getCenterTextView().setText(String.format("已选择%d/%d项", 0, pagerAdapter.getCurrentFragment().getAdapter() != null ? pagerAdapter.getCurrentFragment().getAdapter().getItemCount() : 0));
            } else {
                binding.cvSelectMore.setVisibility(View.GONE);
                binding.titleBar.getCenterTextView().setText("收藏夹");
            }
        });

        // Every edit goes into this subject, and debounce(400 ms) emits a value only after 400 ms
        // with no newer one. Typing "a" then "b" quickly delivers only "b". observeOn switches
        // back to the main thread because LiveData.setValue must run there.
        PublishSubject<String> publishSubject = PublishSubject.create();
        DisposableObserver observer = new DisposableObserver<String>() {
            @Override
            public void onNext(String s) {
                viewModel.getFilter().setValue(s);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        publishSubject.debounce(400, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        searchObserver = observer;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The trimmed text is pushed even when empty, so clearing the field sends "" to
                // the filter.
                String sw = s.toString().trim();
                publishSubject.onNext(sw);
                // The cancel button is shown here but never hidden again in this listener.
                if (sw.length() > 0) {
                    binding.includeSearch.btnCancel.setVisibility(View.VISIBLE);
                    binding.includeSearch.btnCancel.setTextColor(Color.parseColor("#3770EB"));
                }
            }
        });

        // Send opens the contact picker in SHARE mode, with "收藏夹" as the previous-page title; the
        // picker reports its choice to the callback below.
        binding.tvSend.setOnClickListener(v -> {
            pagerAdapter.getCurrentFragment().getAdapter().getData();
            SelectHelper.getInstance().setType(SELECT_TYPE.SHARE).setLastTitle("收藏夹").setTitle("选择联系人").setCallback(new SelectHelper.Callback() {
                @Override
                public void onResult(Activity activity, List<GroupInfo> g, List<Contact> cs) {

                }
            }).lanuch(this);
        });

        binding.tvDelete.setOnClickListener(v -> {});
    }

    @Override
    protected void releaseOnDestroy() {
        // Disposing ends the debounce pipeline, so no filter value arrives after destroy. The null
        // check covers the case where initEvents never ran.
        if (searchObserver != null) {
            searchObserver.dispose();
        }

    }
}
