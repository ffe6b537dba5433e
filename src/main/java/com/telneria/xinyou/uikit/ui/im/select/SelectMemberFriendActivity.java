/*
 * Shows the user's friends as a tickable, searchable list and returns the picked contacts together
 * with the groups and departments passed in. The incoming intent seeds the selected contacts,
 * groups, departments, rows that cannot be picked, and a maximum count. initView builds the UI,
 * then processLogic loads friends twenty at a time into dataList and the adapter. Row taps,
 * select-all and removals in the selection dialog flip row flags. updateBottomCount then rebuilds
 * the contact selection from the rows, and updateConfirmButton follows. Back and confirm both
 * return the three lists, differing only in the isEndSelect flag.
 */
package com.telneria.xinyou.uikit.ui.im.select;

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
import com.blankj.utilcode.util.LogUtils;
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
import com.telneria.xinyou.uikit.ui.im.bean.XYContactGroupItemVo;
import com.telneria.xinyou.uikit.ui.im.select.adapter.SelectMemberAdapter;
import com.telneria.xinyou.uikit.ui.im.select.dialog.SelectMemberDialog;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMContactsManager;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.Department;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SelectMemberFriendActivity extends BaseActivity {

    private XyImSelectMemberBinding binding;
    /**
     * Full, unfiltered rows from every page loaded so far. Search filters a copy of this list, and
     * an empty query shows it again.
     */
    private List<XYContactGroupItemVo> dataList = new ArrayList<>();//我的好友数据

    private XyImShareSearchButtonBinding searchBinding;

    private XyRightBtnConfirmBinding topBarRightBinding;
    private XyImShareSelectedShowBarBinding bottomBiding;

    private SelectMemberDialog selectMemberDialog;
    private SelectMemberAdapter adapter;
    /**
     * The search filter still running. It is disposed before each new query so that an older,
     * slower result cannot overwrite a newer one.
     */
    private Disposable filterDisposable;
    /**
     * Contacts currently picked. Seeded from the intent and kept in step with the checked rows by
     * updateBottomCount.
     */
    private List<Contact> mSelectContacts = new ArrayList<>();
    private List<GroupInfo> mSelectGroup = new ArrayList<>();
    private List<Department> mSelectDeparts = new ArrayList<>();
    /**
     * Rows equal to an entry here are shown but flagged noSelect, so taps on them are ignored and
     * they never count toward the selection.
     */
    private List<XYContactGroupItemVo> mSelectNoList = new ArrayList<>();
    /**
     * A value of 1 means single pick: checkboxes and the bottom bar are hidden and a tap returns
     * at once. Values above 1 cap how many contacts may be ticked. The -1 default, or any other
     * value, sets no cap.
     */
    private int maxPersonCount;
    /**
     * Text for the previous-page button. When empty, that text is hidden.
     */
    private String lastTitle;

    /**
     * Order matters here. initData fills maxPersonCount, lastTitle and the selection lists that
     * every later step reads, and initAdapter must run before initRv attaches the adapter. The
     * views come from binding, created in getLayoutView.
     */
    @Override
    protected void initView() {
        initData();
        initTopBar();
        //初始化搜索框
        initSearchBar();
        //初始化adapter-基本UI
        initAdapter();
        //初始化列表
        initRv();
        //初始化底部
        initBottomBar();
    }

    private void initData() {
        dataList = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            mSelectGroup = intent.getParcelableArrayListExtra("GROUPS");
            mSelectContacts = intent.getParcelableArrayListExtra("MEMBERS");
            mSelectNoList = getIntent().getParcelableArrayListExtra("NO_LISTS");
            mSelectDeparts = (List<Department>) intent.getSerializableExtra("DEPARTS");
            // Defaults to -1 when absent, which leaves multi-select on with no cap.
            maxPersonCount = intent.getIntExtra("MAX_COUNT", -1);
            lastTitle = intent.getStringExtra("lastTitle");
        }
        // An absent extra comes back null. Replacing each null with an empty list lets the rest of
        // the code call size, contains and clear without null checks.
        if (mSelectGroup == null) {
            mSelectGroup = new ArrayList<>();
        }
        if (mSelectContacts == null) {
            mSelectContacts = new ArrayList<>();
        }
        if (mSelectDeparts == null) {
            mSelectDeparts = new ArrayList<>();
        }
        if (mSelectNoList == null) {
            mSelectNoList = new ArrayList<>();
        }
        // Created once and reused each time showSelectDialog opens it.
        selectMemberDialog = SelectMemberDialog.newInstance(this);
    }


    @Override
    protected void initEvents() {

    }

    /**
     * Requests page 1 and passes the same callback object for every later page, so its page field
     * counts up across calls.
     */
    @Override
    protected void processLogic() {
        //获取好友数据
        XYIMContactsManager.getInstance().getMyFriendDatas(1, 20, new OnResponseCallback<List<Contact>>() {
            // The page asked for last; friends come twenty to a page.
            private int page = 1;

            // For 45 friends the pages hold 20, 20 and 5 rows. The third page is short, so no
            // fourth request is sent and dataList ends with 45 rows.
            @Override
            public void success(List<Contact> data) {
                // Each page's rows follow those of the pages before it.
                List<XYContactGroupItemVo> list = new ArrayList<>(dataList);
                for (Contact contact : data) {
                    XYContactGroupItemVo vo = new XYContactGroupItemVo(contact);
                    // A friend already in the passed-in selection starts checked.
                    vo.setChecked(containedInSelected(contact));
                    vo.setNoSelect(mSelectNoList.contains(vo));
                    list.add(vo);
                }
                // The adapter gets the new list while dataList is refilled in place, so the search
                // filter sees every page loaded so far.
                adapter.setNewInstance(list);
                dataList.clear();
                dataList.addAll(list);
                // Run after each page because checked rows on the new page feed the
                // selected-contact list and the select-all state.
                updateBottomCount();
                updateConfirmButton();
                // A full page may have more friends behind it, so the next one is asked for.
                if (data.size() == 20) {
                    XYIMContactsManager.getInstance().getMyFriendDatas(++page, 20, this);
                }
            }

            // A failed page ends the chain of requests. Rows from earlier pages stay, and the
            // message is shown as a toast.
            @Override
            public void error(int errorCode, String errorMsg) {
                LogUtils.e("获取数据失败！", errorCode, errorMsg);
                onGetFriendFailed(errorMsg);
            }
        });
    }

    @Override
    protected void releaseOnDestroy() {

    }

    /**
     * initView and every later step read binding and bottomBiding, so both are created here.
     */
    @Override
    protected View getLayoutView() {
        binding = XyImSelectMemberBinding.inflate(getLayoutInflater());
        bottomBiding = XyImShareSelectedShowBarBinding.bind(binding.includeShareShow.getRoot());
        return binding.getRoot();
    }

    private void initTopBar() {
        binding.titleBar.getCenterTextView().setText("我的好友");
        XyLeftBackWithPreviousPageBinding previousPageBinding = XyLeftBackWithPreviousPageBinding.bind(binding.titleBar.getLeftCustomView());

        // With no previous title, the previous-page text is removed from the layout instead of
        // showing empty.
        if (TextUtils.isEmpty(lastTitle)) {
            previousPageBinding.previousPageText.setVisibility(View.GONE);
        } else {
            previousPageBinding.previousPageText.setText(lastTitle);
        }

        // Back returns the current selection with isEndSelect false, so a result is delivered
        // either way and only the flag differs from confirm.
        previousPageBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectContactListAndReturn();
            }
        });

        topBarRightBinding = XyRightBtnConfirmBinding.bind(binding.titleBar.getRightCustomView());
        // Sets the initial enabled look from the lists passed in, before any friend has loaded.
        updateConfirmButton();
        topBarRightBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm proceeds only when at least one contact, department or group is
                // selected. Otherwise a centered toast says nothing was chosen.
                if ((mSelectContacts != null && mSelectContacts.size() > 0) ||
                        (mSelectDeparts != null && mSelectDeparts.size() > 0) ||
                        (mSelectGroup != null && mSelectGroup.size() > 0)) {
                    selectContactListAndReturn(true);
                } else {
                    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
                    ToastUtils.showShort("未选择联系人");
                }
            }
        });
    }

    private void selectContactListAndReturn() {
        selectContactListAndReturn(false);
    }

    /**
     * Puts the three selection lists and the isEndSelect flag into the result intent, marks it
     * RESULT_OK and closes the page.
     */
    private void selectContactListAndReturn(boolean isEndSelectLxr) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("GROUPS", (ArrayList<? extends Parcelable>) mSelectGroup);
        intent.putParcelableArrayListExtra("MEMBERS", (ArrayList<? extends Parcelable>) mSelectContacts);
        intent.putParcelableArrayListExtra("DEPARTS", (ArrayList) mSelectDeparts);
        intent.putExtra("isEndSelect", isEndSelectLxr);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The two drawables are loaded once and shared with the text watcher, which shows the clear
     * icon on the right only while the field has text.
     */
    private void initSearchBar() {
        searchBinding = XyImShareSearchButtonBinding.bind(binding.includeSearch.getRoot());
        searchBinding.btnCancel.setVisibility(View.GONE);
        Drawable rightDrawable = getResources().getDrawable(R.drawable.xy_icon_yijianqingkong);
        Drawable leftDrawable = getResources().getDrawable(R.drawable.xy_im_search_button);
        // Removes the right margin and pads the field 14dp on each side, with the cancel button
        // beside it hidden.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) searchBinding.search.getLayoutParams();
        layoutParams.rightMargin = 0;
        searchBinding.search.setLayoutParams(layoutParams);
        searchBinding.search.setPadding(ConvertUtils.dp2px(14), 0, ConvertUtils.dp2px(14), 0);
        searchBinding.search.setCompoundDrawablesWithIntrinsicBounds(leftDrawable,
                null, null, null);
        searchBinding.search.setTextColor(Color.parseColor("#353739"));
        // Tapping anywhere on the search container focuses the field and opens the keyboard.
        searchBinding.llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchBinding.search.requestFocus();
                KeyboardUtils.showSoftInput(searchBinding.search);
            }
        });
        searchBinding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable str) {
                // The touch handler is attached only while the right drawable is set, so onTouch
                // always finds a right drawable to measure.
                if (str.toString().length() > 0) {
                    searchBinding.search.setCompoundDrawablesWithIntrinsicBounds(leftDrawable,
                            null, rightDrawable, null);
                    searchBinding.search.setOnTouchListener((view, event) -> onTouch(view, event));
                } else {
                    searchBinding.search.setCompoundDrawablesWithIntrinsicBounds(leftDrawable,
                            null, null, null);
                    searchBinding.search.setOnTouchListener(null);
                }
                // Every edit reruns the filter, including clearing via the icon.
                filterAndRefreshUI(str.toString());
            }
        });
    }

    /**
     * Index 2 of the compound drawables is the right one. A finger lift (action 1, ACTION_UP)
     * within the icon's width from the right edge clears the text and consumes the event. For
     * example, a 300px field with a 40px icon clears for x of 260 or more. Clearing fires
     * afterTextChanged, which removes the icon and this handler and restores the full list.
     */
    private boolean onTouch(View view, MotionEvent event) {
        boolean isTouchedDrawable = false;
        Drawable drawableRight = searchBinding.search.getCompoundDrawables()[2];
        if (event.getAction() == 1) {
            if (event.getX() >= (searchBinding.search.getWidth() - drawableRight.getBounds().width())) {
                searchBinding.search.setText("");
                isTouchedDrawable = true;
            }
        }
        return isTouchedDrawable;
    }

    /**
     * Filters a snapshot of dataList on a computation thread and hands the matches to the adapter
     * on the main thread. The snapshot keeps the background pass off a list that paging may refill
     * in the meantime.
     */
    private void filterAndRefreshUI(String content) {
        if (filterDisposable != null) {
            filterDisposable.dispose();
        }
        // An empty query shows dataList again without starting a background pass.
        if (TextUtils.isEmpty(content) || content.isEmpty()) {
            adapter.setDiffNewData(dataList);
            return;
        }
        filterDisposable = Observable.fromIterable(new ArrayList<>(dataList)).filter(new Predicate<XYContactGroupItemVo>() {
                    @Override
                    public boolean test(XYContactGroupItemVo vo) throws Exception {
                        // A row matches by a case-sensitive substring of its contact name, or of
                        // its conversation name when it has no contact. A row with neither never
                        // matches.
                        XYConversation conversation = vo.getConversation();
                        if (vo.getContact() != null) {
                            return vo.getContact().getName().contains(content);
                        }
                        if (conversation != null) {
                            return conversation.getConversationName().contains(content);
                        }
                        return false;
                    }
                }).subscribeOn(Schedulers.computation())
                .collect(new Callable<ArrayList<XYContactGroupItemVo>>() {
                    @Override
                    public ArrayList<XYContactGroupItemVo> call() throws Exception {
                        return new ArrayList<>();
                    }
                }, new BiConsumer<ArrayList<XYContactGroupItemVo>, XYContactGroupItemVo>() {
                    // Appends each match, so one complete list reaches the adapter as a single
                    // diffed update instead of one update per row.
                    @Override
                    public void accept(ArrayList<XYContactGroupItemVo> list, XYContactGroupItemVo object) throws Exception {
                        list.add(object);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<XYContactGroupItemVo>>() {
                    // setDiffNewData compares against the shown rows with the diff callback set in
                    // initAdapter.
                    @Override
                    public void accept(ArrayList<XYContactGroupItemVo> contactGroupItemVos) throws Exception {
                        adapter.setDiffNewData(contactGroupItemVos);
                    }
                }, new Consumer<Throwable>() {
                    // Errors are dropped, leaving the shown list as it was.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    private void initRv() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);
    }

    private void initAdapter() {
        adapter = new SelectMemberAdapter(dataList, false);
        // Checkboxes are hidden in single-pick mode, because a tap there returns at once.
        adapter.setHideCheckBox(maxPersonCount == 1);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                XYContactGroupItemVo data = adapter.getItem(position);
                // noSelect rows ignore taps entirely.
                if (data.isNoSelect()) {
                    return;
                }
                // The cap is checked only when ticking a new row, and only for caps above 1. With
                // a cap of 5 and 5 contacts chosen, ticking a sixth gives 6 > 5 and is refused.
                // Unticking is always allowed.
                if (!data.isChecked() && maxPersonCount > 1 &&
                        mSelectContacts.size() + 1 > maxPersonCount) {
                    ToastUtils.showShort("最多只能选择" + maxPersonCount + "人");
                    return;
                }
                Contact contact = data.getContact();
                // Single-pick mode drops every earlier group, department and contact, keeps only
                // this contact, and returns it as a finished selection.
                if (maxPersonCount == 1) {
                    mSelectGroup.clear();
                    mSelectContacts.clear();
                    mSelectDeparts.clear();
                    if (contact != null) {
                        mSelectContacts.add(contact);
                    }
                    selectContactListAndReturn(true);
                    return;
                }
                // The row flag and the bound checkbox are flipped separately, so the row updates
                // without a rebind. The view passed in is the row root, bound here as an item
                // binding.
                data.setChecked(!data.isChecked());
                XyImSelectMemberItemBinding itemBinding = XyImSelectMemberItemBinding.bind(view);
                itemBinding.cbSelectState.setChecked(!itemBinding.cbSelectState.isChecked());

                // updateBottomCount then adds or removes this contact in mSelectContacts according
                // to the new flag.
                updateBottomCount();
                updateConfirmButton();
            }
        });
        // Two rows are the same item when their contacts share an id, or when both carry
        // conversations with the same target id. A contact row and a conversation row never match.
        adapter.setDiffCallback(new DiffUtil.ItemCallback<XYContactGroupItemVo>() {
            @Override
            public boolean areItemsTheSame(@NonNull XYContactGroupItemVo oldItem, @NonNull XYContactGroupItemVo newItem) {
                Contact oldContact = oldItem.getContact();
                XYConversation oldConversation = oldItem.getConversation();
                Contact newContact = newItem.getContact();
                XYConversation newConversation = newItem.getConversation();
                boolean same = false;
                if (oldContact != null && newContact != null) {
                    same = oldContact.getContactId().equals(newContact.getContactId());
                } else if (oldConversation != null && newConversation != null) {
                    same = oldConversation.getToId().equals(newConversation.getToId());
                }
                return same;
            }

            // Contents count as unchanged when the two contacts, or the two conversations, give
            // equal toString output.
            @Override
            public boolean areContentsTheSame(@NonNull XYContactGroupItemVo oldItem, @NonNull XYContactGroupItemVo newItem) {
                Contact oldContact = oldItem.getContact();
                XYConversation oldConversation = oldItem.getConversation();
                Contact newContact = newItem.getContact();
                XYConversation newConversation = newItem.getConversation();
                boolean same = false;
                if (oldContact != null && newContact != null) {
                    same = oldContact.toString().equals(newContact.toString());
                } else if (oldConversation != null && newConversation != null) {
                    same = oldConversation.toString().equals(newConversation.toString());
                }
                return same;
            }
        });

        // Shown whenever the adapter holds no rows, including after a search with no match.
        View emptyView = XyShareListEmptyBinding.inflate(getLayoutInflater()).getRoot();
        adapter.setEmptyView(emptyView);
    }

    /**
     * Treats the rows in the adapter as the source of truth for contacts. Checked selectable rows
     * are added to mSelectContacts if missing, and every other row's contact is removed. Contacts
     * not shown, such as rows hidden by search, are left untouched.
     */
    private void updateBottomCount() {
        // An empty list never shows as all selected. Otherwise any selectable unchecked row clears
        // the flag, while noSelect rows do not affect it.
        boolean allSelect = adapter.getData().size() != 0;
        for (XYContactGroupItemVo xyContactGroupItemVo : adapter.getData()) {
            Contact contact = xyContactGroupItemVo.getContact();

            if (!xyContactGroupItemVo.isNoSelect() && xyContactGroupItemVo.isChecked()) {
                if (!mSelectContacts.contains(contact)) {
                    mSelectContacts.add(contact);
                }
            } else {
                if (!xyContactGroupItemVo.isNoSelect()) {
                    allSelect = false;
                }
                if (contact != null) {
                    mSelectContacts.remove(contact);
                }
            }

        }
        bottomBiding.tvSelectAll.setSelected(allSelect);

        int peopleCount = mSelectContacts.size();
        int groupCount = mSelectGroup.size();
        int departCount = mSelectDeparts.size();
        // Builds the summary from the three counts. Groups and departments are appended only when
        // their count is above zero, so 3 people and no groups gives just the people part.
        StringBuilder stringBuilder = new StringBuilder("已选 " + peopleCount + " 人");

        if (groupCount > 0) {
            stringBuilder.append("," + groupCount + " 群");
        }
        if (departCount > 0) {
            stringBuilder.append("," + departCount + " 部门");
        }
        bottomBiding.tvSelectShow.setText(stringBuilder.toString());

    }

    private void updateConfirmButton() {
        // The button is unclickable and drawn in a translucent version of its blue when all three
        // lists are empty, and clickable in solid blue otherwise.
        if ((mSelectContacts == null || mSelectContacts.isEmpty())
                && (mSelectDeparts == null || mSelectDeparts.isEmpty())
                && (mSelectGroup == null || mSelectGroup.isEmpty())) {
            topBarRightBinding.btnConfirm.setClickable(false);
            topBarRightBinding.btnConfirm.setBackgroundColor(Color.parseColor("#4D3770EB"));
        } else {
            topBarRightBinding.btnConfirm.setClickable(true);
            topBarRightBinding.btnConfirm.setBackgroundColor(Color.parseColor("#3770EB"));
        }
    }

    private void initBottomBar() {
        // Hidden in single-pick mode, where selection ends on the first tap.
        bottomBiding.getRoot().setVisibility(maxPersonCount == 1 ? View.GONE : View.VISIBLE);
        bottomBiding.tvSelectAll.setOnClickListener(view -> {
            // Before turning select-all on under a cap, counts current picks plus selectable shown
            // rows not yet picked. With a cap of 10, 4 picked and 8 more rows, 12 > 10 is refused.
            // Turning select-all off skips this check.
            if (!bottomBiding.tvSelectAll.isSelected() && maxPersonCount > 1) {
                int count = mSelectContacts.size();
                for (XYContactGroupItemVo vo : adapter.getData()) {
                    if (!vo.isNoSelect() && vo.getContact() != null && !mSelectContacts.contains(vo.getContact())) {
                        count++;
                    }
                }
                if (count > maxPersonCount) {
                    ToastUtils.showShort("最多只能选择" + maxPersonCount + "人");
                    return;
                }
            }
            bottomBiding.tvSelectAll.setSelected(!bottomBiding.tvSelectAll.isSelected());
            // Every shown row takes the new state, noSelect rows included, but updateBottomCount
            // never collects noSelect rows. notifyDataSetChanged redraws all checkboxes.
            for (XYContactGroupItemVo vo : adapter.getData()) {
                vo.setChecked(bottomBiding.tvSelectAll.isSelected());
            }
            adapter.notifyDataSetChanged();
            updateBottomCount();
            updateConfirmButton();
        });
        // Tapping the summary opens the dialog listing the current picks.
        bottomBiding.tvSelectShow.setOnClickListener(view -> {
            showSelectDialog();
        });
    }

    /**
     * Gives the dialog the live selection lists and a listener for each kind of removal, then
     * refreshes and shows it.
     */
    private void showSelectDialog() {
        selectMemberDialog.setSelectDatas(mSelectContacts, mSelectGroup, mSelectDeparts,
                new SelectMemberDialog.MySimpleOnDealShowClickListener() {
                    @Override
                    public void onDealedClick(Contact contact) {
                        super.onDealedClick(contact);
                        // A removed contact is unchecked in its shown row, found through an equal
                        // wrapper row, and that row is redrawn at an offset for header views.
                        // updateBottomCount then drops the contact from mSelectContacts because
                        // its row is no longer checked.
                        if (contact != null) {
                            contact.setChecked(false);
                            //更改选择数据
                            int position = adapter.getData().indexOf(new XYContactGroupItemVo(contact));
                            if (position >= 0) {
                                adapter.getData().get(position).setChecked(false);
                                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                            }
                            updateBottomCount();
                            updateConfirmButton();
                        }
                    }

                    @Override
                    public void onDealedClick(GroupInfo group) {
                        super.onDealedClick(group);
                        // Groups have no rows in this list, so the group is removed from its list
                        // directly before the counts refresh.
                        if (group != null) {
                            group.isSelected = false;
                            mSelectGroup.remove(group);
                            updateBottomCount();
                            updateConfirmButton();
                        }
                    }

                    @Override
                    public void onDealedClick(Department depart) {
                        super.onDealedClick(depart);
                        // Departments are likewise removed from their list directly, with no row
                        // to update.
                        if (depart != null) {
                            mSelectDeparts.remove(depart);
                            updateBottomCount();
                            updateConfirmButton();
                        }
                    }
                });
        selectMemberDialog.refreshShareSelectedDatas().showDialog();
    }

    /**
     * Turns a complete friend list into rows, checked when already selected and flagged noSelect
     * when listed as unpickable, and replaces the adapter data. Unlike the paged loader, it leaves
     * dataList unchanged.
     */
    public void onGetFriendSuccess(List<Contact> friends) {
        List<XYContactGroupItemVo> temp = new ArrayList<>();
        for (Contact friend : friends) {
            XYContactGroupItemVo xyContactGroupItemVo = new XYContactGroupItemVo(friend);
            if (containedInSelected(friend)) {
                xyContactGroupItemVo.setChecked(true);
            }
            xyContactGroupItemVo.setNoSelect(mSelectNoList.contains(xyContactGroupItemVo));
            temp.add(xyContactGroupItemVo);
        }
        adapter.setNewInstance(temp);
        updateBottomCount();
        updateConfirmButton();
    }

    /**
     * Uses the application context, so the toast does not depend on this activity.
     */
    public void onGetFriendFailed(String failText) {
        Toast.makeText(getApplicationContext(), failText, Toast.LENGTH_SHORT).show();
    }

    /**
     * Matching relies on Contact's equals through List.contains.
     */
    private boolean containedInSelected(Contact contact) {
        return mSelectContacts.contains(contact);
    }
}
