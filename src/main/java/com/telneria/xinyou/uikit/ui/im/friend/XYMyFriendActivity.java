/*
 * Friend list screen with a local search: the view model's friend list arrives in onChanged, is
 * kept in friendInfoList and shown in an adapter tied to a side index bar. Each change to the
 * search text toggles the clear icon and filters the kept list by name on a background thread,
 * posting matches back to the adapter on the main thread. Tapping a friend builds a contact from
 * the friend's id and name and opens its one-to-one chat.
 */
package com.telneria.xinyou.uikit.ui.im.friend;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyImActivityMyFriendBinding;
import com.telneria.xinyou.uikit.ui.BaseActivity;
import com.telneria.xinyou.uikit.ui.ChatActivity;
import com.telneria.xinyou.uikit.ui.im.adapter.MyFriendAdapter;
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYNewFriendViewModel;
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.FriendInfo;
import com.telneria.xinyoulib.db.entity.XYConversation;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 我的好友
 */
public class XYMyFriendActivity extends BaseActivity implements View.OnTouchListener, Observer<List<FriendInfo>> {

    public XyImActivityMyFriendBinding binding;
    private XYNewFriendViewModel viewModel;
    private MyFriendAdapter adapter;
    private Drawable rightDrawable;
    private Drawable leftDrawable;
    private AppCompatEditText editText;
    /**
     * Full list from the last non-empty view model update; searches filter this list, so clearing
     * the search restores it without reloading. Null until the first such update.
     */
    private List<FriendInfo> friendInfoList;
    /**
     * Pending filter run, disposed before each new one so a slower earlier filter cannot overwrite
     * newer results, and again on destroy.
     */
    private Disposable filterDisposable;

    @Override
    protected void releaseOnDestroy() {
        if (filterDisposable != null) filterDisposable.dispose();

    }

    @Override
    protected void initView() {
        //初始化标题
        binding.titleBar.getLeftCustomView().findViewById(R.id.previous_page_text).setVisibility(View.GONE);
        binding.titleBar.getLeftCustomView().setOnClickListener(v -> finish());
        binding.titleBar.getCenterTextView().setTypeface(Typeface.DEFAULT_BOLD);
        //初始化搜索框和适配器
        initSearchBar();
        initAdapter();
    }

    private void initSearchBar() {
        binding.includeSearch.btnCancel.setVisibility(View.GONE);
        rightDrawable = getResources().getDrawable(R.drawable.xy_icon_yijianqingkong);
        leftDrawable = getResources().getDrawable(R.drawable.xy_im_search_button);
        editText = binding.includeSearch.search;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) editText.getLayoutParams();
        layoutParams.rightMargin = 0;
        editText.setLayoutParams(layoutParams);
        editText.setPadding(ConvertUtils.dp2px(14), 0, ConvertUtils.dp2px(14), 0);
        editText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        binding.includeSearch.llSearch.setBackgroundColor(getResources().getColor(R.color.xy_gray_f6f7f9));
        binding.includeSearch.llSearch.setOnClickListener(view -> {
            binding.includeSearch.search.requestFocus();
            KeyboardUtils.showSoftInput(binding.includeSearch.search);
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    hideClear();
                } else {
                    showClear();
                }
                // Runs on every edit with no debounce, so each keystroke starts a new filter and
                // cancels the previous one.
                filterAndRefreshData(s.toString());
            }
        });
    }

    private void filterAndRefreshData(String filterStr) {
        if (filterDisposable != null) filterDisposable.dispose();
        if (filterStr.equals("") || TextUtils.isEmpty(filterStr)) {
            // 清空过滤，显示原始数据
            adapter.setFilter("");
            adapter.setList(friendInfoList);
            adapter.notifyDataSetChanged();
        } else {
            // With no list loaded yet there is nothing to filter, so the shown rows and the
            // adapter's filter string are left as they are.
            if (friendInfoList == null || friendInfoList.isEmpty()) {
                return;
            }
            filterDisposable = Observable.fromIterable(friendInfoList)
                    .filter(item -> {
                        // 用RXJDK自带的内置算子先过滤好了
                        if (item.friendName.contains(filterStr)) {
                            return true;
                        }
                        return false;
                    }).collect((Callable<ArrayList<FriendInfo>>) ArrayList::new, (BiConsumer<ArrayList<FriendInfo>, FriendInfo>) List::add)
                    // 子线程中执行耗时的过滤
                    .subscribeOn(Schedulers.computation())
                    // 切换到主线程执行数据更新
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(friendInfos -> adapter.setList(friendInfos));
            // The filter string is set and the adapter refreshed at once, while the matching rows
            // arrive later from the subscription.
            adapter.setFilter(filterStr);
            adapter.notifyDataSetChanged();
        }
    }

    private void showClear() {
        editText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null);
        // The touch listener is installed only together with the right drawable, which onTouch
        // measures.
        editText.setOnTouchListener(this);
    }

    private void hideClear() {
        editText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        editText.setOnTouchListener(null);
    }

    @Override
    protected void processLogic() {
        // The view model is created here because loadData uses it straight away.
        viewModel = new ViewModelProvider(this).get(XYNewFriendViewModel.class);
        loadData();
    }

    @Override
    protected View getLayoutView() {
        binding = XyImActivityMyFriendBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initEvents() {
        adapter.setOnItemClickListener(
                (adapter, view, position) -> {
                    // The manager is given only the id and name; the chat screen receives the
                    // conversation it returns.
                    Contact contact = new Contact();
                    FriendInfo item = (FriendInfo) adapter.getItem(position);
                    contact.setContactId(item.friendUid);
                    contact.setName(item.friendName);
                    XYConversation c2Conversation = XYIMConversationManager.getInstance().getC2Conversation(contact);
                    ChatActivity.go2Activity(view.getContext(), c2Conversation);
                });
    }

    private void initAdapter() {
        adapter = new MyFriendAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvGroupName.setLayoutManager(linearLayoutManager);
        binding.rvGroupName.setAdapter(adapter);
        // Gives the side index bar the RecyclerView it works with.
        binding.sideBar.setUpReference(binding.rvGroupName);
    }

    private void loadData() {
        viewModel.getFriendList();
        // Asks for the friend list, then registers this activity as observer, so updates to the
        // live data are delivered to onChanged.
        viewModel.getFriendInfoListLiveData().observe(this, this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_UP == event.getAction()) {
            // Index 2 is the right drawable; a release at or beyond the width minus its width
            // clears the text, for example x of 560 or more in a 600 px box with a 40 px icon.
            // Clearing fires afterTextChanged, which restores the full list.
            if (event.getX() >= (editText.getWidth() - editText.getCompoundDrawables()[2].getBounds().width())) {
                editText.setText("");
                return true;
            }
        }
        return false;
    }

    @Override
    public void onChanged(List<FriendInfo> friendInfoList) {
        // An empty update shows the no-data view and empties the rows but leaves friendInfoList as
        // it was, so a later search still filters the previous non-empty list.
        if (friendInfoList.size() == 0) {
            adapter.setEmptyView(R.layout.xy_layout_no_data);
            adapter.setList(null);
        } else {
            this.friendInfoList = friendInfoList;
            adapter.setList(friendInfoList);
        }
    }
}
