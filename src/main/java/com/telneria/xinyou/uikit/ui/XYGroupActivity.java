/*
 * Lists the user's chat groups with a search box that filters them by name. initEvents builds the
 * adapter and loads the groups through XYIMGroupManager; the loaded list, kept in groupInfoList,
 * is the source every filter works from. Each edit of the search text toggles a clear icon and
 * refilters, and onTouch empties the field when that icon is tapped. The title bar's right button
 * starts a contact selection for creating a group, with the current user added first.
 */
package com.telneria.xinyou.uikit.ui;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyImActivityGroupBinding;
import com.telneria.xinyou.uikit.ui.im.adapter.GroupAdapter;
import com.telneria.xinyou.uikit.ui.im.select.SELECT_TYPE;
import com.telneria.xinyou.uikit.ui.im.select.SelectHelper;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMGroupManager;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.GroupInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组
 */
public class XYGroupActivity extends BaseActivity implements View.OnTouchListener {

    private XyImActivityGroupBinding binding;
    private GroupAdapter adapter;

    /**
     * The search field from the included search layout, assigned in initSearchBar.
     */
    private AppCompatEditText editText;
    /**
     * Clear icon, shown only while the field has text.
     */
    private Drawable rightDrawable;
    private Drawable leftDrawable;
    /**
     * Full group list from the last non-empty load; stays null until then, which makes non-empty
     * searches do nothing.
     */
    private List<GroupInfo> groupInfoList;

    @Override
    protected void initView() {
        binding.titleBar.getLeftCustomView()
                .findViewById(R.id.previous_page_text).setVisibility(View.GONE);
        binding.titleBar.getLeftCustomView().setOnClickListener(v -> finish());
        binding.titleBar.getRightImageButton().setOnClickListener(v -> SelectHelper.getInstance().setType(SELECT_TYPE.CREATE_CHATGROUP)
                .setLastTitle("我的群组")
                .setCallback((self, source, target) -> {
                    // Only a non-empty selection continues: the current user is inserted at index
                    // 0, so the group settings screen receives the creator first. The selector is
                    // finished in both cases.
                    if (target != null && !target.isEmpty()) {
                        Contact mySelf = new Contact();
                        mySelf.setContactId(XYGlobalVariables.share().obtainUserInfo().getUserId());
                        mySelf.setName(XYGlobalVariables.share().obtainUserInfo().getUserName());
                        mySelf.setAvatar(XYGlobalVariables.share().obtainUserInfo().getAvatar());
                        target.add(0, mySelf);
                        XYCreateGroupSettingActivity.Companion.activityStart(XYGroupActivity.this, target);
                    }
                    self.finish();
                }).lanuch(this));
        binding.titleBar.getCenterTextView().setTypeface(Typeface.DEFAULT_BOLD);
        initSearchBar();
    }

    private void initSearchBar() {
        // Hides the cancel button, removes the field's right margin, sets 14dp side padding and a
        // left search icon.
        binding.includeSearch.btnCancel.setVisibility(View.GONE);
        rightDrawable = getResources().getDrawable(R.drawable.xy_icon_yijianqingkong);
        leftDrawable = getResources().getDrawable(R.drawable.xy_im_search_button);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) (editText = binding.includeSearch.search).getLayoutParams();
        layoutParams.rightMargin = 0;
        editText.setLayoutParams(layoutParams);
        editText.setPadding(ConvertUtils.dp2px(14), 0, ConvertUtils.dp2px(14), 0);
        editText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        binding.includeSearch.llSearch.setBackgroundColor(getResources().getColor(R.color.xy_gray_f6f7f9));
        // Tapping anywhere in the search row focuses the field and opens the keyboard.
        binding.includeSearch.llSearch.setOnClickListener(v -> {
            binding.includeSearch.search.requestFocus();
            KeyboardUtils.showSoftInput(binding.includeSearch.search);
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit toggles the clear icon and reruns the filter with the new text.
                if (TextUtils.isEmpty(editable.toString())) {
                    hideClear();
                } else {
                    showClear();
                }
                filterAndRefreshData(editable.toString());
            }
        });
    }

    private void filterAndRefreshData(String str) {
        // An empty query clears the adapter's filter and restores the full list.
        if (str.equals("") || TextUtils.isEmpty(str)) {
            adapter.setFilter("");
            adapter.setDiffNewData(groupInfoList);
            adapter.notifyDataSetChanged();
            return;
        }
        if (groupInfoList != null && groupInfoList.size() > 0) {
            // Non-empty queries keep groups whose name contains the text as a case-sensitive
            // substring, skipping null names. The filtering runs on a computation thread and the
            // result is delivered on the main thread, either as the new data or as an empty view
            // when nothing matches.
            Observable.fromIterable(groupInfoList)
                    .filter(contact -> contact.name != null && contact.name.contains(str))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .collect(() -> new ArrayList<GroupInfo>(), (sells, sell) -> sells.add(sell))
                    .subscribe(sells -> {
                        adapter.setFilter(str);
                        if (sells.size() == 0) {
                            adapter.setNewInstance(null);
                            adapter.setEmptyView(R.layout.xy_layout_no_data);
                        } else {
                            adapter.setNewInstance(sells);
                        }
                    });
            // This runs right after subscribing, before the asynchronous result arrives, so it
            // refreshes whatever data the adapter holds at that moment.
            if (adapter.getData().size() > 0) {
                adapter.setFilter(str);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initAdapter() {
        adapter = new GroupAdapter(this);
        // Rows are the same group when teamId matches and unchanged when name matches, which lets
        // setDiffNewData animate only real changes.
        adapter.setDiffCallback(new DiffUtil.ItemCallback<GroupInfo>() {
            @Override
            public boolean areItemsTheSame(GroupInfo oldItem, GroupInfo newItem) {
                return oldItem.teamId.equals(newItem.teamId);
            }

            @Override
            public boolean areContentsTheSame(GroupInfo oldItem, GroupInfo newItem) {
                return oldItem.name.equals(newItem.name);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvGroupName.setLayoutManager(manager);
        binding.rvGroupName.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        XYIMGroupManager.getInstance().getLatestGroupDatas(new OnResponseCallback<List<GroupInfo>>() {
            // An empty result shows the no-data view and leaves the list hidden; a non-empty one
            // makes the list visible, stores it as the filter source and diffs it into the
            // adapter.
            @Override
            public void success(List<GroupInfo> data) {
                if (data.size() == 0) {
                    adapter.setEmptyView(R.layout.xy_layout_no_data);
                } else {
                    binding.rvGroupName.setVisibility(View.VISIBLE);
                    groupInfoList = data;
                    adapter.setDiffNewData(data);
                }
            }

            @Override
            public void error(int code, String msg) {
                // A failed load also shows the no-data view.
                adapter.setEmptyView(R.layout.xy_layout_no_data);
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void releaseOnDestroy() {

    }

    @Override
    protected View getLayoutView() {
        binding = XyImActivityGroupBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initEvents() {
        initAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }

    private void showClear() {
        // The touch listener is attached only while the clear icon is set, so onTouch can read the
        // right drawable without it being null.
        editText.setCompoundDrawablesWithIntrinsicBounds(this.leftDrawable, null, this.rightDrawable, null);
        editText.setOnTouchListener(this);
    }

    private void hideClear() {
        editText.setCompoundDrawablesWithIntrinsicBounds(this.leftDrawable, null, null, null);
        editText.setOnTouchListener(null);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // a tap released on the clear icon empties the search field
        if (1 == motionEvent.getAction()) {
            // 1 is MotionEvent.ACTION_UP. With a 600px field and a 48px icon, a release at x 552
            // or more clears the text; any other touch returns false, so the field handles it
            // normally.
            if (motionEvent.getX() >= (editText.getWidth() - editText.getCompoundDrawables()[2].getBounds().width())) {
                editText.setText("");
                return true;
            }
        }
        return false;
    }
}
