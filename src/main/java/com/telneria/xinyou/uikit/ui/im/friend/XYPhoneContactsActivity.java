/*
 * Shows the device's phone contacts that were looked up as app users, twenty per page, with a
 * local text filter. On start it draws the first page saved on a past visit, and then the view
 * model loads the user's friends, reads the contacts and posts each looked-up page to
 * friendMutableLiveData. onChanged appends each page to both the adapter and contactsList.
 * Scrolling to the end bumps pageNum and asks the view model for the next slice. Typing in the
 * search box is debounced and filters only the pages already held in contactsList, and clearing
 * the box restores the full list and paging.
 */
package com.telneria.xinyou.uikit.ui.im.friend;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyActivityPhoneContactsBinding;
import com.telneria.xinyou.uikit.ui.BaseActivity;
import com.telneria.xinyou.uikit.ui.XYAddFriendDetailActivity;
import com.telneria.xinyou.uikit.ui.im.adapter.PhoneFriendAdapter;
import com.telneria.xinyou.uikit.ui.im.friend.viewmodel.AddByPhoneViewModel;
import com.telneria.xinyou.uikit.ui.im.widget.dialog.LoadingDialog;
import com.telneria.xinyoulib.common.bean.FriendInfo;
import com.telneria.xinyoulib.common.utils.MmkvUtil;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 使用手机号添加好友
 */
public class XYPhoneContactsActivity extends BaseActivity implements View.OnTouchListener, OnLoadMoreListener, Observer<List<FriendInfo>> {

    private XyActivityPhoneContactsBinding binding;
    private PhoneFriendAdapter adapter;
    private AddByPhoneViewModel addByPhoneViewModel;
    private EditText editText;
    private Drawable rightDrawable;
    private Drawable leftDrawable;
    /**
     * Page index this activity has requested. It is kept apart from the view model's own copy and
     * is stepped back in onChanged when a page comes back null.
     */
    private int pageNum = 0;
    private LoadingDialog loadingDialog;
    private DisposableObserver<String> searchObserver;
    /**
     * Every page received so far, in arrival order. Both the search filter and the empty-keyword
     * reset read from here, not from the adapter.
     */
    private List<FriendInfo> contactsList = new ArrayList<>();

    @Override
    protected View getLayoutView() {
        binding = XyActivityPhoneContactsBinding.inflate(getLayoutInflater());
        // Created here so initView can show it at once. It stays up until the first result reaches
        // onChanged.
        loadingDialog = LoadingDialog.newInstance(this);
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        loadingDialog.show();
        initTopBar();
        initSearchBar();
        initRv();
    }

    private void initRv() {
        binding.rvGroupName.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PhoneFriendAdapter();
        binding.rvGroupName.setAdapter(adapter);
    }

    private void initTopBar() {
        binding.titleBar.getLeftCustomView().findViewById(R.id.previous_page_text).setVisibility(View.GONE);
        binding.titleBar.getLeftCustomView().setOnClickListener(view -> finish());
        binding.titleBar.getCenterTextView().setTypeface(Typeface.DEFAULT_BOLD);
        AppCompatImageView imageView = binding.titleBar.getLeftCustomView().findViewById(R.id.btn_back);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        lp.leftMargin = ConvertUtils.dp2px(8);
        imageView.requestLayout();
    }

    private void initSearchBar() {
        binding.includeSearch.btnCancel.setVisibility(View.GONE);
        // The clear icon is loaded here but is only drawn, along with the touch listener, while
        // the box holds text.
        rightDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.xy_icon_yijianqingkong, null);
        leftDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.xy_im_search_button, null);
        editText = binding.includeSearch.search;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) editText.getLayoutParams();
        lp.rightMargin = 0;
        editText.setLayoutParams(lp);
        editText.setPadding(ConvertUtils.dp2px(14), 0, ConvertUtils.dp2px(14), 0);
        editText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        binding.includeSearch.llSearch.setBackgroundColor(getResources().getColor(R.color.xy_gray_f6f7f9));
        // A tap anywhere on the search bar row focuses the field and raises the keyboard, not only
        // a tap on the text itself.
        binding.includeSearch.llSearch.setOnClickListener(view -> {
            binding.includeSearch.search.requestFocus();
            KeyboardUtils.showSoftInput(binding.includeSearch.search);
        });
    }

    @Override
    protected void processLogic() {
        // The first page that onChanged saved on an earlier visit is shown straight away, so the
        // list is not blank while the lookups run.
        String contacts = MmkvUtil.getInstance().getString("PhoneContact", "");
        if (!TextUtils.isEmpty(contacts)) {
            List<FriendInfo> list = GsonUtils.fromJson(contacts, new TypeToken<List<FriendInfo>>() {
            }.getType());
            adapter.setList(list);
        }
        addByPhoneViewModel = new ViewModelProvider(this).get(AddByPhoneViewModel.class);
        addByPhoneViewModel.setAdapter(adapter);
        // Fills the friends' phone numbers that the lookups use to mark a contact as already a
        // friend, and only then reads and looks up the contacts.
        addByPhoneViewModel.getFriendList(addByPhoneViewModel::getContactsMap);
        // Results reach onChanged only while this activity's lifecycle is active.
        addByPhoneViewModel.getFriendMutableLiveData().observe(this, this);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
    }

    private void fetchData() {
        addByPhoneViewModel.splitContactMap(pageNum);
    }

    @Override
    protected void initEvents() {
        PublishSubject<String> subject = PublishSubject.create();
        DisposableObserver<String> observer = new DisposableObserver<String>() {
            @Override
            public void onNext(String s) {
                // An empty box shows only the search icon and drops the touch listener, so onTouch
                // only runs while a right drawable exists at index 2.
                if (s.length() == 0) {
                    editText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
                    editText.setOnTouchListener(null);
                } else {
                    editText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null);
                    editText.setOnTouchListener(XYPhoneContactsActivity.this);
                }
                searchKeyword(s);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        // The 100 ms debounce turns a burst of keystrokes into one filter pass on the last text.
        // Results are moved back to the main thread because they update views.
        subject.debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        searchObserver = observer;
        binding.includeSearch.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                subject.onNext(s.toString());
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, XYAddFriendDetailActivity.class);
            // The tapped row's friendUid is passed to the detail screen under the extra key "id".
            intent.putExtra("id",((FriendInfo)adapter.getItem(position)).friendUid);
            ActivityUtils.startActivity(intent);
        });
    }

    private void searchKeyword(String keyword) {
        // An empty keyword puts back the whole list and turns paging on again, undoing the
        // loadMoreEnd left by a filtered search.
        if (TextUtils.isEmpty(keyword)) {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.setList(contactsList);
        } else {
            // Keeps contacts whose name or number contains the keyword, for example "138" keeps
            // every number containing 138. The work runs on the computation scheduler and searches
            // only the pages loaded so far.
            Observable.fromIterable(contactsList)
                    .filter((Predicate<FriendInfo>) firNameInfo -> firNameInfo.friendName.contains(keyword) || firNameInfo.phoneNumber.contains(keyword))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .collect(ArrayList<FriendInfo>::new, List::add)
                    .subscribe((firNameInfoList, throwable) -> {
                        adapter.setList(firNameInfoList);
                        // Paging is ended while a filter is shown, so onLoadMore cannot append
                        // unfiltered pages into the result.
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    });
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_UP == event.getAction()) {
            // A release counts as a tap on the clear icon when it lands within the right
            // drawable's width of the right edge. With a 300 px field and a 48 px icon, any x of
            // 252 or more clears the text, which then feeds an empty string into the debounced
            // search.
            if (event.getX() >= (editText.getWidth() - editText.getCompoundDrawables()[2].getBounds().width())) {
                editText.setText("");
                return true;
            }
        }
        return false;
    }

    @Override
    protected void releaseOnDestroy() {
        if (searchObserver != null) {
            // Disposing stops debounced text from reaching searchKeyword once the views are torn
            // down.
            searchObserver.dispose();
        }
        binding.rvGroupName.setAdapter(null);
        adapter = null;
        loadingDialog.recycleDialog();
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        fetchData();
    }

    @Override
    public void onChanged(List<FriendInfo> friendInfos) {
        // The dialog shown in initView goes away on the first result, whether that result is data
        // or null.
        loadingDialog.dismissDialog();
        //默认显示第一页
        if (friendInfos != null && pageNum == 0) {
            adapter.setList(friendInfos);
            contactsList.addAll(friendInfos);
            MmkvUtil.getInstance().putString("PhoneContact",GsonUtils.toJson(friendInfos));
        } else if (friendInfos != null && pageNum != 0) { //加载更多
            adapter.addData(friendInfos);
            contactsList.addAll(friendInfos);
        } else {
            // A null page means nothing came back, so pageNum is stepped back and the next
            // load-more asks for the same page again. For example, a null for page 2 leaves
            // pageNum at 1, and the next scroll requests page 2 once more.
            if (pageNum > 0) {
                pageNum--;
            }
            adapter.setEmptyView(R.layout.xy_layout_no_data);
        }
    }
}
