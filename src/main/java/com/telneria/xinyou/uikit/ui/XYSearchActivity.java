/*
 * Runs a search screen: a search field, recent-contact list with search-history chips as its
 * header, and a tabbed pager of result pages. Typed text goes through a debounced PublishSubject
 * into the filter LiveData of XYFilterViewModel, and empty versus non-empty text switches between
 * the contact list and the pager. History arrives from XYSearchHistoryViewModel through onChanged
 * and onAdd, which rebuild a collapsed chip row (the first half of the entries) and an expanded
 * row (all of them). getLayoutView must run first because it assigns binding, and initEvents needs
 * provider and historyBinding, which initView creates.
 */
package com.telneria.xinyou.uikit.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyActivitySearchBinding;
import com.telneria.xinyou.uikit.databinding.XyLayoutSearchHistoryBinding;
import com.telneria.xinyou.uikit.databinding.XyLayoutSearchHistoryItemBinding;
import com.telneria.xinyou.uikit.ui.im.adapter.SearchActivityAdapter;
import com.telneria.xinyou.uikit.ui.im.adapter.UsedContactAdapter;
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYFilterViewModel;
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYSearchHistoryViewModel;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMContactsManager;
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.telneria.xinyoulib.chat.manager.XYIMManager;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.UserInfo;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.XYSearchHistory;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Is its own touch listener for the clear icon, its own observer of the history list and its own
 * listener for newly added history.
 */
public class XYSearchActivity extends BaseActivity implements View.OnTouchListener, Observer<List<XYSearchHistory>>, XYSearchHistoryViewModel.XYSearchHistoryListAddListener {
    public XyActivitySearchBinding binding;
    private ViewModelProvider provider;
    private Drawable rightDrawable;
    private Drawable leftDrawable;
    private EditText editText;
    private QMUITabSegment tabSegment;
    private List<String> tabs = new ArrayList<>();
    private XyLayoutSearchHistoryBinding historyBinding;
    private UsedContactAdapter contactAdapter;
    private XYSearchHistoryViewModel historyModel;
    /**
     * Replaced by each list delivered from the history view model, so subList may be a view backed
     * by whichever list is current.
     */
    private List<XYSearchHistory> originalList = new ArrayList<>();
    /**
     * Entries for the collapsed chip row: either originalList itself or its leading half, as
     * chosen in processHistoryData.
     */
    List<XYSearchHistory> subList;
    private DisposableObserver<String> searchObserver;

    @Override
    protected void releaseOnDestroy() {
        // searchObserver is only created in initEvents, so it stays null if that method never ran.
        if (searchObserver != null) {
            searchObserver.dispose();
        }
    }

    @Override
    protected void initView() {
        // initRecyclerView and initViewModel must come before loadData, because loading uses
        // contactAdapter, historyBinding and historyModel.
        initTopBar();
        initSearchBar();
        initRecyclerView();
        initViewModel();
        loadData();
    }

    private void initTopBar() {
        // The back label is hidden, and a tap anywhere in the left custom view closes the screen.
        binding.titleBar.getLeftCustomView().findViewById(R.id.previous_page_text).setVisibility(View.GONE);
        binding.titleBar.getLeftCustomView().setOnClickListener(v -> finish());
        binding.titleBar.getCenterTextView().setTypeface(Typeface.DEFAULT_BOLD);
        AppCompatImageView btnBack = binding.titleBar.getLeftCustomView().findViewById(R.id.btn_back);
        // The cast requires the back button's parent to be a RelativeLayout, otherwise a
        // ClassCastException is thrown here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btnBack.getLayoutParams();
        layoutParams.leftMargin = ConvertUtils.dp2px(8);
        btnBack.requestLayout();
    }

    private void initSearchBar() {
        binding.includeSearch.btnCancel.setVisibility(View.GONE);
        // The right drawable is the clear icon, attached only while the field holds text; onTouch
        // measures its width to find the tap area.
        rightDrawable = getResources().getDrawable(R.drawable.xy_icon_yijianqingkong);
        leftDrawable = getResources().getDrawable(R.drawable.xy_im_search_button);
        editText = binding.includeSearch.search;
        // The params are set back on the view after the margin is zeroed so the change takes
        // effect.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) editText.getLayoutParams();
        params.rightMargin = 0;
        editText.setLayoutParams(params);
        editText.setPadding(ConvertUtils.dp2px(14), 0, ConvertUtils.dp2px(14), 0);
        // Setting the drawables with intrinsic bounds gives them real bounds, which onTouch relies
        // on when it reads getBounds().width().
        editText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        KeyboardUtils.showSoftInput(binding.includeSearch.search);
        binding.includeSearch.llSearch.setBackgroundColor(getResources().getColor(R.color.xy_gray_f6f7f9));
        // A tap anywhere on the search bar moves focus to the field and reopens the keyboard.
        binding.includeSearch.llSearch.setOnClickListener(v -> {
            binding.includeSearch.search.requestFocus();
            KeyboardUtils.showSoftInput(binding.includeSearch.search);
        });

    }

    private void initRecyclerView() {
        contactAdapter = new UsedContactAdapter(getLayoutInflater());
        binding.rvContact.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvContact.setAdapter(contactAdapter);

        // A contact tap fetches user info first; the loading dialog is hidden in both callbacks.
        // Same company or friendship opens the chat, anything else opens the profile page.
        contactAdapter.setOnItemClickListener((adapter, view, position) -> {
            showLoadingDialog();
            Contact item = (Contact) adapter.getItem(position);
            XYIMManager.getInstance().getUserInfo(item.getContactId(), new OnResponseCallback<UserInfo>() {
                @Override
                public void success(UserInfo data) {
                    hideLoadingDialog();
                    if (data.isSameCompany()) {
                        XYConversation c2Conversation = XYIMConversationManager.getInstance().getC2Conversation(item);
                        ChatActivity.go2Activity(view.getContext(), c2Conversation);
                    } else if (data.isFriendship()) {
                        //我要跳聊天界面
                        XYConversation c2Conversation = XYIMConversationManager.getInstance().getC2Conversation(item);
                        ChatActivity.go2Activity(view.getContext(), c2Conversation);
                    } else {
                        UserInfoActivity.activityStart(view.getContext(), item.getContactId());
                    }
                }

                @Override
                public void error(int code, String msg) {
                    hideLoadingDialog();
                    ToastUtils.showShort(msg);
                }
            });
        });
        // Inflated without a parent because it is later attached as the adapter header; it must
        // exist before history callbacks or initEvents use it.
        historyBinding = XyLayoutSearchHistoryBinding.inflate(getLayoutInflater());
    }

    private void loadData() {
        initHistoryData();
        initTabData();
        initContactData();
        // initTabData fills tabs before this point, so the adapter receives the full label list.
        SearchActivityAdapter adapter = new SearchActivityAdapter(getSupportFragmentManager(), tabs);
        binding.container.setAdapter(adapter);
    }


    private void initViewModel() {
        // The provider is kept in a field because initEvents later takes XYFilterViewModel from
        // the same activity-scoped provider.
        provider = new ViewModelProvider(this);
        historyModel = provider.get(XYSearchHistoryViewModel.class);
        historyModel.setXYSearchHistoryListAddListener(this);
    }


    //插入搜索记录回调
    @Override
    public void onAdd(List<XYSearchHistory> historyList) {
        // Both chip rows are emptied and rebuilt, the history block made visible, and the header
        // added only if the adapter has none yet.
        this.originalList = historyList;
        processHistoryData();
        historyBinding.flHistoryCollapse.removeAllViews();
        historyBinding.llHistory.setVisibility(View.VISIBLE);
        if (!contactAdapter.hasHeaderLayout()) {
            contactAdapter.setHeaderView(historyBinding.getRoot());
        }
        for (XYSearchHistory history : subList) {
            // The show-more button goes on the last collapsed chip only when there are more than
            // six entries; with six or fewer the collapsed row already holds everything.
            if (originalList.size() > 6 && subList.indexOf(history) == (subList.size() - 1)) {
                addItemToFloatLayoutCollapse(history, true);
            } else {
                addItemToFloatLayoutCollapse(history, false);
            }

        }
        historyBinding.flHistoryCollapse.invalidate();

        historyBinding.flHistoryExpand.removeAllViews();
        // In the expanded row the last chip always carries the collapse button, whatever the list
        // size.
        for (XYSearchHistory history : originalList) {
            if (originalList.indexOf(history) == originalList.size() - 1) {
                addItemToFloatLayoutExpanded(history, true);
            } else {
                addItemToFloatLayoutExpanded(history, false);
            }
        }
        historyBinding.flHistoryExpand.invalidate();
    }


    /**
     * 初始化历史记录数据
     */
    private void initHistoryData() {
        //获取所有的搜索历史记录
        historyModel.obtainAllSearchHistory().observe(this, this);
    }

    @Override
    public void onChanged(List<XYSearchHistory> XYSearchHistorys) {
        // Chips are added to the existing rows without clearing them first, and the header is
        // attached only when the list is non-empty.
        this.originalList = XYSearchHistorys;
        //折叠部分数据
        processHistoryData();
        for (XYSearchHistory history : subList) {
            if (originalList.size() > 6 && subList.indexOf(history) == (subList.size() - 1)) {
                addItemToFloatLayoutCollapse(history, true);
            } else {
                addItemToFloatLayoutCollapse(history, false);
            }

        }

        for (XYSearchHistory history : originalList) {
            if (originalList.indexOf(history) == originalList.size() - 1) {
                addItemToFloatLayoutExpanded(history, true);
            } else {
                addItemToFloatLayoutExpanded(history, false);
            }
        }

        if (originalList.size() != 0) {
            contactAdapter.setHeaderView(historyBinding.getRoot());
        }
    }


    /**
     * Up to six entries are all shown collapsed; beyond that the first half is kept. Math.round
     * receives an already truncated int, so odd sizes round down: 8 entries give 4, 9 entries give
     * 9/2 = 4.
     */
    private void processHistoryData() {
        int size = originalList.size();


        if (size <= 6) {
            subList = originalList;
        } else {
            //截取前一半数据显示
            if (size % 2 == 0) {
                int half = (size / 2);
                // List.subList returns a view backed by originalList rather than a separate list.
                subList = originalList.subList(0, half);
            } else if (size == 1) {
                subList = originalList;
            } else {
                int round = Math.round(size / 2);
                subList = originalList.subList(0, round);
            }

        }

    }


    /**
     * 展开数据
     */
    private void addItemToFloatLayoutExpanded(XYSearchHistory data, boolean isShow) {
        // Each expanded chip is freshly inflated. Its collapse icon hides the expanded row and
        // shows the collapsed one.
        final XyLayoutSearchHistoryItemBinding itemBinding = XyLayoutSearchHistoryItemBinding.inflate(getLayoutInflater());

        itemBinding.tvTitle.setText(data.getSearchContent());
        itemBinding.rlShowMore.setVisibility(isShow ? View.VISIBLE : View.GONE);
        itemBinding.ivShowMore.setImageResource(R.drawable.xy_ic_collapsed);
        itemBinding.ivShowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                historyBinding.flHistoryExpand.setVisibility(View.GONE);
                historyBinding.flHistoryCollapse.setVisibility(View.VISIBLE);
            }
        });

        historyBinding.flHistoryExpand.addView(itemBinding.getRoot());

        // Putting the text into the search field fires the TextWatcher, so picking a chip runs the
        // search just as typing would.
        itemBinding.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.includeSearch.search.setText(data.getSearchContent());
            }
        });
    }


    /**
     * 折叠数据
     */
    private void addItemToFloatLayoutCollapse(XYSearchHistory data, boolean isShow) {
        // Mirror of the expanded builder: its expand icon shows the full row and hides the
        // collapsed one.
        final XyLayoutSearchHistoryItemBinding itemBinding = XyLayoutSearchHistoryItemBinding.inflate(getLayoutInflater());

        itemBinding.tvTitle.setText(data.getSearchContent());
        itemBinding.rlShowMore.setVisibility(isShow ? View.VISIBLE : View.GONE);
        itemBinding.ivShowMore.setImageResource(R.drawable.xy_ic_expanded);
        itemBinding.ivShowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                historyBinding.flHistoryExpand.setVisibility(View.VISIBLE);
                historyBinding.flHistoryCollapse.setVisibility(View.GONE);
            }
        });

        historyBinding.flHistoryCollapse.addView(itemBinding.getRoot());

        itemBinding.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.includeSearch.search.setText(data.getSearchContent());
            }
        });
    }

    private void initContactData() {
        XYIMContactsManager.getInstance().obtainRecentContactList(new OnResponseCallback<List<Contact>>() {
            @Override
            public void success(List<Contact> data) {
                // An empty result and a failed request both end in the same no-data view.
                if (data.size() != 0) {
                    contactAdapter.setNewInstance(data);
                } else {
                    contactAdapter.setEmptyView(R.layout.xy_layout_no_data);
                }
            }

            @Override
            public void error(int code, String msg) {
                contactAdapter.setEmptyView(R.layout.xy_layout_no_data);
            }
        });

    }


    private void initTabData() {
        // Seven labels; the pager adapter receives this same list, so the tab order matches the
        // page order.
        tabs.add("综合");
        tabs.add("同事");
        tabs.add("好友");
        tabs.add("群组");
        tabs.add("功能");
        tabs.add("企业");
        tabs.add("聊天");
        tabSegment = binding.tabSegment;
        QMUITabBuilder builder = tabSegment.tabBuilder()
                .setNormalColor(Color.parseColor("#B4B8BE"))
                .setSelectColor(Color.parseColor("#34363B"))
                .setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD);
        for (String tab : tabs) {
            QMUITab tabView = builder.setText(tab).build(this);
            tabSegment.addTab(tabView);
        }
        tabSegment.notifyDataChanged();
        tabSegment.setupWithViewPager(binding.container);
        tabSegment.selectTab(0);
        // Setting the offscreen limit to the tab count keeps every page alive instead of
        // recreating pages on swipe.
        binding.container.setOffscreenPageLimit(tabSegment.getTabCount());
        // The divider starts hidden and is shown only once text is entered or a later tab is
        // selected.
        tabSegment.setBottomDividerAlpha(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so the keyboard closes at the start of a touch, and the
        // event is always passed on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * on-screen rectangle; null or any other focus gives false. The comparisons are strict, so
     * with left 100 and width 300, x 100 counts as outside and x 150 as inside.
     */
    private boolean isShouldHideKeyboard(View view, MotionEvent event) {
        if ((view instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationOnScreen(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return !(event.getRawX() > left && event.getRawX() < right && event.getRawY() > top && event.getRawY() < bottom);
        }
        return false;
    }

    @Override
    protected View getLayoutView() {
        // The theme is set before inflating so the layout is built with it; binding is assigned
        // here and used by every other method.
        setTheme(R.style.xy_SearchActivityTheme);
        View inflate = LayoutInflater.from(this).inflate(R.layout.xy_activity_search, null);
        binding = XyActivitySearchBinding.bind(inflate);
        return inflate;
    }

    @Override
    protected void initEvents() {
        XYFilterViewModel searchViewModel = provider.get(XYFilterViewModel.class);
        // The cast is needed to call setValue, and it throws if getFilter does not return a
        // MutableLiveData.
        MutableLiveData<String> filter = (MutableLiveData<String>) searchViewModel.getFilter();

        historyBinding.ivClear.setOnClickListener(v -> {
            // originalList is cleared only when the delete reports success, but the chips and
            // header are removed either way.
            if (historyModel.deleteAllSearchHistory(originalList)) {
                originalList.clear();
            }
            historyBinding.flHistoryCollapse.removeAllViews();
            historyBinding.flHistoryExpand.removeAllViews();
            contactAdapter.removeAllHeaderView();
        });
        //创建一个添加到队列里的观察者
        PublishSubject<String> subject = PublishSubject.create();
        // onNext calls setValue, which LiveData allows only on the main thread, hence
        // observeOn(mainThread) below.
        searchObserver = new DisposableObserver<String>() {
            @Override
            public void onNext(String vlaue) {
                filter.setValue(vlaue);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        };

        //订阅，在指定的线程中执行,这里100ms中操作一次,去掉抖动，如果时间内有其他值发射了，那么上一个值将会被抛弃
        subject.debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())//线程调度
                .subscribe(searchObserver);
        binding.includeSearch.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String string = editable.toString();
                // Every change, including clearing to empty, is sent to the subject before the
                // views are switched.
                subject.onNext(string);
                // Empty text removes the clear icon and its touch listener and shows recent
                // contacts; the pager becomes INVISIBLE, so it keeps its layout space.
                if (TextUtils.isEmpty(string)) {
                    editText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
                    editText.setOnTouchListener(null);
                    binding.rvContact.setVisibility(View.VISIBLE);
                    binding.container.setVisibility(View.INVISIBLE);
                    tabSegment.setBottomDividerAlpha(0);
                } else {
                    // Non-empty text adds the clear icon and the touch listener, hides the contact
                    // list and shows the pager with a visible divider.
                    editText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null);
                    editText.setOnTouchListener(XYSearchActivity.this);
                    binding.rvContact.setVisibility(View.GONE);
                    binding.container.setVisibility(View.VISIBLE);
                    tabSegment.setBottomDividerAlpha(255);
                }

            }
        });

        binding.container.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The divider is shown on every tab except the first one.
                if (position != 0) {
                    tabSegment.setBottomDividerAlpha(255);
                } else {
                    tabSegment.setBottomDividerAlpha(0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP clears: with a field 600 px wide and a 48 px icon, a lift at x ≥ 552
        // empties the text and consumes the event. Index 2 is the right drawable, which is set
        // whenever this listener is attached.
        if (MotionEvent.ACTION_UP == event.getAction()) {
            //清除按钮
            if (event.getX() >= (editText.getWidth() - editText.getCompoundDrawables()[2].getBounds().width())) {
                editText.setText("");
                return true;
            }
        }
        return false;
    }

    @Override
    protected void processLogic() {

    }
}
