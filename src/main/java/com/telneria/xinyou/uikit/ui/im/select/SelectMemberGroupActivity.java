/*
 * Lets the user pick groups from their own group list and returns the groups, plus any contacts
 * and departments passed in from the previous screen, as an activity result. The three selection
 * lists come in through the intent and are changed in place by item clicks, select-all and
 * removals in the selected-items dialog. Each change then goes through updateBottomCount and
 * updateConfirmButton. The loaded list is kept in dataList as the unfiltered source, and the
 * search box shows filtered copies of it in the adapter. When MAX_COUNT is 1, a click picks one
 * group and closes the screen at once.
 */
package com.telneria.xinyou.uikit.ui.im.select;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyImSelectMemberBinding;
import com.telneria.xinyou.uikit.databinding.XyImSelectMemberItemBinding;
import com.telneria.xinyou.uikit.databinding.XyImShareSearchButtonBinding;
import com.telneria.xinyou.uikit.databinding.XyImShareSelectedShowBarBinding;
import com.telneria.xinyou.uikit.databinding.XyLeftBackWithPreviousPageBinding;
import com.telneria.xinyou.uikit.databinding.XyRightBtnConfirmBinding;
import com.telneria.xinyou.uikit.databinding.XyShareListEmptyBinding;
import com.telneria.xinyou.uikit.ui.BaseActivity;
import com.telneria.xinyou.uikit.ui.im.select.adapter.SelectMemberGroupAdapter;
import com.telneria.xinyou.uikit.ui.im.select.dialog.SelectMemberDialog;
import com.telneria.xinyou.uikit.ui.im.select.presenter.SelectMemberGroupPresenter;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.Department;
import com.telneria.xinyoulib.common.bean.GroupInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Selection state lives in the isSelected flag of each GroupInfo and in mSelectGroup;
 * updateBottomCount keeps the list in step with the flags of the items currently shown.
 */
public class SelectMemberGroupActivity extends BaseActivity {
    private XyImShareSearchButtonBinding searchBinding;

    private List<GroupInfo> dataList = new ArrayList<>();
    private SelectMemberGroupAdapter adapter;

    private List<Contact> mSelectContacts = new ArrayList<>();
    private List<GroupInfo> mSelectGroup = new ArrayList<>();
    private List<Department> mSelectDeparts = new ArrayList<>();
    /**
     * A value of 1 means single pick; above 1 it caps the member total; the default of -1 (or 0)
     * means no cap check runs.
     */
    private int maxPersonCount;
    private String lastTitle;

    private XyImSelectMemberBinding binding;
    private XyImShareSelectedShowBarBinding bottomBiding;
    private XyRightBtnConfirmBinding topBarRightBinding;
    private SelectMemberDialog selectMemberDialog;
    private Disposable filterDisposable;

    /**
     * initData must run before initTopBar, which reads lastTitle, and initAdapter before initRv
     * and initBottomBar, which use the adapter.
     */
    @Override
    protected void initView() {
        initData();

        initTopBar();

        initSearchBar();

        initAdapter();
        initRv();

        initBottomBar();
    }

    @Override
    protected View getLayoutView() {
        binding = XyImSelectMemberBinding.inflate(getLayoutInflater());
        // The bottom bar binding is made here, right after inflation, so it exists before initView
        // touches it.
        bottomBiding = XyImShareSelectedShowBarBinding.bind(binding.includeShareShow.getRoot());
        return binding.getRoot();
    }

    private void initData() {
        dataList = new ArrayList<>();
        Intent intent = getIntent();
        // Extras that are missing leave the lists null, so each is replaced with an empty list
        // below; later code calls size(), clear() and add() on them without null checks.
        if (null != intent) {
            mSelectGroup = intent.getParcelableArrayListExtra("GROUPS");
            mSelectContacts = intent.getParcelableArrayListExtra("MEMBERS");
            mSelectDeparts = (List<Department>) intent.getSerializableExtra("DEPARTS");
            maxPersonCount = intent.getIntExtra("MAX_COUNT", -1);
            lastTitle = intent.getStringExtra("lastTitle");
        }
        if (mSelectGroup == null) {
            mSelectGroup = new ArrayList<>();
        }
        if (mSelectContacts == null) {
            mSelectContacts = new ArrayList<>();
        }
        if (mSelectDeparts == null) {
            mSelectDeparts = new ArrayList<>();
        }

        selectMemberDialog = SelectMemberDialog.newInstance(this);
    }

    // ---------------------------------------------------- top bar -------------------------------------------------->

    private void initTopBar() {
        binding.titleBar.getCenterTextView().setText("我的群组");
        XyLeftBackWithPreviousPageBinding leftBinding = XyLeftBackWithPreviousPageBinding.bind(binding.titleBar.getLeftCustomView());
        if (TextUtils.isEmpty(lastTitle)) {
            leftBinding.previousPageText.setVisibility(View.GONE);
        } else {
            leftBinding.previousPageText.setText(lastTitle);
        }
        // Going back still returns the current selection, with isEndSelect false, so the caller
        // can keep what was picked.
        leftBinding.getRoot().setOnClickListener(v -> selectContactListAndReturn());

        topBarRightBinding = XyRightBtnConfirmBinding.bind(binding.titleBar.getRightCustomView());
        updateConfirmButton();
        // The handler checks the three lists again itself and shows a toast if all are empty;
        // otherwise it returns with isEndSelect true.
        topBarRightBinding.btnConfirm.setOnClickListener(v -> {
            boolean flag = true;
            if (mSelectContacts != null && mSelectContacts.size() > 0) {
                flag = false;
            }
            if (mSelectDeparts != null && mSelectDeparts.size() > 0) {
                flag = false;
            }
            if (mSelectGroup != null && mSelectGroup.size() > 0) {
                flag = false;
            }
            if (!flag) {
                selectContactListAndReturn(true);
            } else {
                ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
                ToastUtils.showShort("未选择群组");
            }
        });
    }

    private void selectContactListAndReturn() {
        selectContactListAndReturn(false);
    }

    /**
     * Both exits return RESULT_OK; only isEndSelect tells a confirm from a back press. The casts
     * depend on each list being an ArrayList.
     */
    private void selectContactListAndReturn(boolean isEndSelect) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("GROUPS", (ArrayList<? extends Parcelable>) mSelectGroup);
        intent.putParcelableArrayListExtra("MEMBERS", (ArrayList<? extends Parcelable>) mSelectContacts);
        intent.putParcelableArrayListExtra("DEPARTS", (ArrayList<? extends Parcelable>) mSelectDeparts);
        intent.putExtra("isEndSelect", isEndSelect);
        setResult(RESULT_OK, intent);
        finish();
    }

    // ---------------------------------------------------- top bar --------------------------------------------------<

    // ---------------------------------------------------- ui -------------------------------------------------->

    private void initSearchBar() {
        searchBinding = XyImShareSearchButtonBinding.bind(binding.includeSearch.getRoot());
        searchBinding.btnCancel.setVisibility(View.GONE);
        searchBinding.llSearch.setOnClickListener(v -> {
            searchBinding.search.requestFocus();
            KeyboardUtils.showSoftInput(searchBinding.search);
        });
        Drawable rightDrawable = getResources().getDrawable(R.drawable.xy_icon_yijianqingkong);
        Drawable leftDrawable = getResources().getDrawable(R.drawable.xy_im_search_button);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) searchBinding.search.getLayoutParams();
        layoutParams.rightMargin = 0;
        searchBinding.search.setLayoutParams(layoutParams);
        searchBinding.search.setPadding(ConvertUtils.dp2px(14), 0, ConvertUtils.dp2px(14), 0);

        // Only the search icon is shown at first; the clear icon on the right is added in
        // afterTextChanged once text is entered.
        searchBinding.search.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        searchBinding.search.setTextColor(Color.parseColor("#353739"));
        searchBinding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    searchBinding.search.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null);
                    // The touch listener is set only while the right drawable exists, because
                    // onTouch reads getCompoundDrawables()[2] and would fail on null when the box
                    // is empty.
                    searchBinding.search.setOnTouchListener((v, event) -> onTouch(v, event));
                } else {
                    searchBinding.search.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
                    searchBinding.search.setOnTouchListener(null);
                }
                // Runs for every edit, including the clear done by onTouch, which brings back the
                // full list.
                filterAndRefreshUI(s.toString());
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_UP == event.getAction()) {
            if (event.getX() >= (searchBinding.search.getWidth() - searchBinding.search.getCompoundDrawables()[2].getBounds().width())) {
                searchBinding.search.setText("");
                return true;
            }
        }
        return false;
    }

    private void filterAndRefreshUI(String str) {
        // Disposing the earlier filter stops a slower, older search from overwriting the result of
        // a newer one.
        if (filterDisposable != null) {
            filterDisposable.dispose();
        }
        if (!TextUtils.isEmpty(str) && !str.isEmpty()) {
            // The filter iterates a copy of dataList on the computation thread, so a reload on the
            // main thread can't change the list mid-scan. The match is a case-sensitive substring
            // of the name. The results are the same GroupInfo objects, so selection flags stay
            // shared with dataList. Errors are dropped and leave the list as it was.
            filterDisposable = Observable.fromIterable(new ArrayList<>(dataList))
                    .filter(entity -> entity.name.contains(str))
                    .subscribeOn(Schedulers.computation())
                    .<List<GroupInfo>>collect(ArrayList::new, List::add)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((result) -> {
                        adapter.setDiffNewData(result);
                    }, throwable -> {
                    });
            return;
        }
        // An empty query shows the whole loaded list again.
        adapter.setDiffNewData(dataList);
    }

    private void initRv() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);
    }

    private void initAdapter() {
        // The adapter starts on the empty dataList; onGetGroupSuccess later gives it its own list
        // instance.
        adapter = new SelectMemberGroupAdapter(dataList);
        adapter.setHideCheckBox(maxPersonCount == 1);

        //条目点击
        adapter.setOnItemClickListener((adapter, view, position) -> {
            GroupInfo entity = this.adapter.getItem(position);
            // Only selecting is capped; unselecting is always allowed. The cap counts the contacts
            // already chosen plus this group's members, not the members of other groups chosen.
            // With a cap of 50 and 45 contacts, a 10-member group gives 55 and is refused.
            if (!entity.isSelected) {
                if (maxPersonCount > 1) {
                    if ((mSelectContacts.size() + entity.memberNum) > maxPersonCount) {
                        ToastUtils.showShort("最多只能选择" + maxPersonCount + "人");
                        return;
                    }
                }
            }

            //选号人数为1，直接返回
            if (maxPersonCount == 1) {
                mSelectGroup.clear();
                mSelectContacts.clear();
                mSelectDeparts.clear();
                mSelectGroup.add(entity);
                selectContactListAndReturn(true);
                return;
            }

            // The flag and the row's checkbox are flipped in place instead of rebinding the row;
            // updateBottomCount then moves the group into or out of mSelectGroup.
            entity.isSelected = !entity.isSelected;
            XyImSelectMemberItemBinding itemBinding = XyImSelectMemberItemBinding.bind(view);
            itemBinding.cbSelectState.setChecked(!itemBinding.cbSelectState.isChecked());
            updateBottomCount();
            updateConfirmButton();
        });

        //局部刷新DiffUtil
        adapter.setDiffCallback(new DiffUtil.ItemCallback<GroupInfo>() {
            @Override
            public boolean areItemsTheSame(@NonNull GroupInfo oldItem, @NonNull GroupInfo newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull GroupInfo oldItem, @NonNull GroupInfo newItem) {
                return oldItem.equals(newItem);
            }
        });
        adapter.setEmptyView(XyShareListEmptyBinding.inflate(getLayoutInflater()).getRoot());
    }

    /**
     * Syncs mSelectGroup with the flags of only the items now shown, so groups hidden by a search
     * filter keep their state. The select-all marker is set only when the shown list is not empty
     * and every item in it is selected.
     */
    private void updateBottomCount() {
        boolean hasAllData = adapter.getData().size() != 0;
        for (GroupInfo datum : adapter.getData()) {
            if (datum.isSelected) {
                if (!mSelectGroup.contains(datum)) {
                    mSelectGroup.add(datum);
                }
            } else {
                mSelectGroup.remove(datum);
                hasAllData = false;
            }
        }
        bottomBiding.tvSelectAll.setSelected(hasAllData);

        int memberCount = mSelectContacts.size();
        int groupCount = mSelectGroup.size();
        int deptCount = mSelectDeparts.size();
        // With 3 contacts, 2 groups and no departments the text is "已选 3 人,2 群".
        StringBuilder sb = new StringBuilder("已选 " + memberCount + " 人");
        if (groupCount > 0) {
            sb.append("," + groupCount + " 群");
        }
        if (deptCount > 0) {
            sb.append("," + deptCount + " 部门");
        }
        bottomBiding.tvSelectShow.setText(sb.toString());
    }

    private void updateConfirmButton() {
        boolean enable = false;
        // The button counts as enabled if any of the three lists is non-empty; otherwise it gets
        // the same blue with reduced alpha.
        if (mSelectContacts != null && !mSelectContacts.isEmpty()) {
            enable = true;
        }
        if (mSelectDeparts != null && !mSelectDeparts.isEmpty()) {
            enable = true;
        }
        if (mSelectGroup != null && !mSelectGroup.isEmpty()) {
            enable = true;
        }
        if (enable) {
            topBarRightBinding.btnConfirm.setClickable(true);
            topBarRightBinding.btnConfirm.setBackgroundColor(Color.parseColor("#3770EB"));
        } else {
            topBarRightBinding.btnConfirm.setClickable(false);
            topBarRightBinding.btnConfirm.setBackgroundColor(Color.parseColor("#4D3770EB"));
        }
    }

    private void initBottomBar() {
        // Single-pick mode has no bottom bar, since a click already closes the screen.
        bottomBiding.getRoot().setVisibility(maxPersonCount == 1 ? View.GONE : View.VISIBLE);
        bottomBiding.tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The marker is flipped first, and its new state is the target for every shown
                // item.
                bottomBiding.tvSelectAll.setSelected(!bottomBiding.tvSelectAll.isSelected());
                for (GroupInfo datum : adapter.getData()) {
                    // When selecting all, unselected groups that would push contacts plus their
                    // members over the cap are skipped. Each group is measured against the contact
                    // count alone. A skip leaves the list not fully selected, so updateBottomCount
                    // clears the marker again.
                    if (bottomBiding.tvSelectAll.isSelected() && !datum.isSelected && maxPersonCount > 1
                            && (mSelectContacts.size() + datum.memberNum) > maxPersonCount) {
                        continue;
                    }
                    datum.isSelected = bottomBiding.tvSelectAll.isSelected();
                }
                // The whole list is redrawn because many rows may have changed at once.
                adapter.notifyDataSetChanged();
                updateBottomCount();
                updateConfirmButton();
            }
        });

        bottomBiding.tvSelectShow.setOnClickListener(v -> {
            showSelectDialog();
        });
    }

    private void showSelectDialog() {
        // The dialog gets the live lists, so each removal below changes the activity's own
        // selection.
        selectMemberDialog.setSelectDatas(mSelectContacts, mSelectGroup, mSelectDeparts, new SelectMemberDialog.MySimpleOnDealShowClickListener() {
            @Override
            public void onDealedClick(Contact contact) {
                super.onDealedClick(contact);
                if (contact != null) {
                    contact.setChecked(false);
                    mSelectContacts.remove(contact);
                    updateBottomCount();
                    updateConfirmButton();
                }
            }

            @Override
            public void onDealedClick(GroupInfo group) {
                super.onDealedClick(group);
                if (group != null) {
                    // The flag is cleared on the dialog's object and on the equal entries in
                    // dataList and the adapter, which may be other instances. Otherwise
                    // updateBottomCount would see a selected shown item and add the group back.
                    group.isSelected = false;
                    mSelectGroup.remove(group);
                    int dataIndex = dataList.indexOf(group);
                    if (dataIndex >= 0) {
                        dataList.get(dataIndex).isSelected = false;
                    }
                    int index = adapter.getData().indexOf(group);
                    if (index >= 0) {
                        adapter.getData().get(index).isSelected = false;
                        // The adapter position is shifted by the header count so the right row is
                        // redrawn.
                        adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount());
                    }
                    updateBottomCount();
                    updateConfirmButton();
                }
            }

            @Override
            public void onDealedClick(Department depart) {
                super.onDealedClick(depart);
                if (depart != null) {
                    mSelectDeparts.remove(depart);
                    updateBottomCount();
                    updateConfirmButton();
                }
            }
        });
        // The dialog's contents are refreshed from the lists just passed in before it is shown.
        selectMemberDialog.refreshShareSelectedDatas().showDialog();
    }

    // ---------------------------------------------------- ui --------------------------------------------------<

    @Override
    protected void initEvents() {

    }

    @Override
    protected void processLogic() {
        // Loading starts once the views are set up.
        mPresenter.getGroups();
    }

    public void onGetGroupSuccess(List<GroupInfo> groupInfoListContainer) {
        // Groups chosen earlier are matched by equals and marked selected, so they show as checked
        // in the loaded list.
        for (GroupInfo groupInfo : groupInfoListContainer) {
            groupInfo.isSelected = containedInSelected(groupInfo);
        }
        // The adapter shows the full new list, and dataList keeps a separate copy as the source
        // for search filtering.
        adapter.setNewInstance(groupInfoListContainer);
        dataList.clear();
        dataList.addAll(groupInfoListContainer);
        // Run after loading so the count and the select-all marker match the preselected flags.
        updateBottomCount();
        updateConfirmButton();
    }

    public void onGetGroupFailed(String errorMessage) {
        Toast.makeText(getApplicationContext(), errorMessage,
                Toast.LENGTH_SHORT).show();
    }

    private boolean containedInSelected(GroupInfo groupInfo) {
        return mSelectGroup.contains(groupInfo);
    }

    @Override
    protected void releaseOnDestroy() {
        // Stops an unfinished filter from calling back into the adapter after the screen is gone.
        if (filterDisposable != null) {
            filterDisposable.dispose();
        }
    }

    /**
     * Created in a field initializer, so it exists before initView and processLogic run.
     */
    private SelectMemberGroupPresenter mPresenter = new SelectMemberGroupPresenter(this);
}
