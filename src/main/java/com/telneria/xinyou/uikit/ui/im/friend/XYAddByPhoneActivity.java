/*
 * Screen for finding users by phone number: typed text is debounced and passed to a view model,
 * whose user list comes back through onChanged and fills the adapter. When a search finds nobody,
 * a single blank row is shown and the typed text is stored on the adapter as the phone number, so
 * tapping that row looks the user up by phone instead of by id. The filter field carries the typed
 * text from searchFriend to onChanged.
 */
package com.telneria.xinyou.uikit.ui.im.friend;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyActivitySearchByPhoneBinding;
import com.telneria.xinyou.uikit.ui.BaseActivity;
import com.telneria.xinyou.uikit.ui.UserInfoActivity;
import com.telneria.xinyou.uikit.ui.im.adapter.SearchByPhoneAdapter;
import com.telneria.xinyou.uikit.ui.im.friend.viewmodel.AddByPhoneViewModel;
import com.telneria.xinyou.uikit.ui.im.redpacket.rxbinding.RxViewUtils;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.platform.http.code.entity.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class XYAddByPhoneActivity extends BaseActivity implements View.OnTouchListener, Observer<List<User>> {

    private Drawable rightDrawable;
    private Drawable leftDrawable;
    private EditText editText;
    private XyActivitySearchByPhoneBinding binding;
    private SearchByPhoneAdapter adapter;
    private AddByPhoneViewModel addByPhoneViewModel;
    /**
     * Last text passed to searchFriend; onChanged hands it to the adapter as the phone number when
     * the search returns no users.
     */
    private String filter;
    /**
     * Subscription to the debounced text stream, disposed in releaseOnDestroy so it stops touching
     * views after the screen is gone.
     */
    private Disposable searchDisposable;

    @Override
    protected void releaseOnDestroy() {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
    }

    @Override
    protected void initView() {
        initTopBar();
        initSearchBar();
        initRv();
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
        KeyboardUtils.showSoftInput(binding.includeSearch.search);
        binding.includeSearch.llSearch.setBackgroundColor(getResources().getColor(R.color.xy_gray_f6f7f9));
        binding.includeSearch.llSearch.setOnClickListener(view -> {
            binding.includeSearch.search.requestFocus();
            KeyboardUtils.showSoftInput(binding.includeSearch.search);
        });
    }

    private void initTopBar() {
        View viewById = binding.titleBar.getLeftCustomView().findViewById(R.id.previous_page_text);
        viewById.setVisibility(View.GONE);
        binding.titleBar.getLeftCustomView().setOnClickListener(v -> finish());
        binding.titleBar.getCenterTextView().setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    protected void processLogic() {
        loadData();
    }

    private void initRv() {
        adapter = new SearchByPhoneAdapter();
        binding.rvContact.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContact.setAdapter(adapter);
    }

    private void loadData() {
        addByPhoneViewModel = new ViewModelProvider(this).get(AddByPhoneViewModel.class);
        // Starts a friend-list load with a null argument, then registers this activity as observer
        // of the view model's user list, which is what delivers results to onChanged.
        addByPhoneViewModel.getFriendList(null);
        addByPhoneViewModel.getUsersMutableLiveData().observe(this, this);
    }

    @Override
    protected View getLayoutView() {
        binding = XyActivitySearchByPhoneBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initEvents() {
        // Debounce emits only after 400 ms without a new change, so typing 13800 quickly triggers
        // one search rather than five; observeOn brings the emission back to the main thread
        // because the callback changes views.
        searchDisposable = RxViewUtils.textChanges(binding.includeSearch.search)
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    // Empty text shows only the search icon and removes the touch handler, so
                    // onTouch never runs while there is no right drawable to measure.
                    if (charSequence.length() == 0) {
                        editText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
                        editText.setOnTouchListener(null);
                    } else {
                        editText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null);
                        editText.setOnTouchListener(XYAddByPhoneActivity.this::onTouch);
                    }
                    searchFriend(charSequence.toString());
                });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A non-empty phone number on the adapter means onChanged produced the placeholder
                // row for an empty search, so the tap looks up the typed number; otherwise the
                // tapped row is a real user, opened by id.
                SearchByPhoneAdapter baseQuickAdapter = (SearchByPhoneAdapter) adapter;
                if (TextUtils.isEmpty(baseQuickAdapter.getPhoneNumber())) {
                    User user = (User) adapter.getItem(position);
                    UserInfoActivity.activityStart(view.getContext(), user.getUserId());
                } else {
                    String phoneNumber = baseQuickAdapter.getPhoneNumber();
                    List<String> ids = new ArrayList<>();
                    ids.add(phoneNumber);
                    // The lookup takes a list of numbers; only the first user returned is opened,
                    // and an empty result clears the rows and shows the no-user layout.
                    addByPhoneViewModel.getUserInfoByPhone(ids, new OnResponseCallback<List<User>>() {
                        @Override
                        public void success(List<User> result) {
                            if (result.isEmpty()) {
                                adapter.setList(null);
                                adapter.setEmptyView(R.layout.xy_layout_no_user);
                            } else {
                                UserInfoActivity.activityStart(view.getContext(), result.get(0).getUserId());
                            }
                        }

                        @Override
                        public void error(int code, String message) {

                        }
                    });
                }
                if (KeyboardUtils.isSoftInputVisible(XYAddByPhoneActivity.this)) {
                    KeyboardUtils.hideSoftInputByToggle(XYAddByPhoneActivity.this);
                }
            }
        });
    }

    /**
     * Empty text clears the list locally without calling the view model; any other text goes to
     * search, whose result returns through onChanged.
     */
    private void searchFriend(String s) {
        filter = s;
        if (TextUtils.isEmpty(s)) {
            adapter.setList(null);
        } else {
            addByPhoneViewModel.search(s);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_UP == event.getAction()) {
            // Index 2 is the right drawable, set only while there is text; a release within its
            // width from the right edge clears. With a 600 px box and a 40 px icon, x of 560 or
            // more clears, and the empty text then reaches searchFriend through the debounced
            // stream.
            if (event.getX() >= (editText.getWidth() - editText.getCompoundDrawables()[2].getBounds().width())) {
                editText.setText("");
                adapter.removeEmptyView();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onChanged(List<User> users) {
        // Copies before adding the blank User so the live data's own list is left unchanged; that
        // one blank row plus the stored filter makes the adapter offer the typed number itself.
        if (users.isEmpty()) {
            users = new ArrayList<>(users);
            users.add(new User());
            adapter.setList(users);
            adapter.setPhoneNumber(filter);
        } else {
            adapter.setList(users);
            adapter.setPhoneNumber(null);
        }
    }
}
