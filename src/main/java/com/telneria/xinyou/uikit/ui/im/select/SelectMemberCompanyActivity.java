/*
 * Shows one level of an enterprise's department tree, fetched as departments and employees for an
 * enterprise id and department id, and lets the user pick contacts and departments. Groups,
 * contacts and departments already chosen arrive in Intent extras and leave again in the result.
 * Tapping a department row starts another instance of this activity one level deeper through the
 * launcher, passing the selection down. The returned result either refreshes this page or, based
 * on endLevel and isEndSelect, finishes it so the result moves further up the chain. Row select
 * flags and the three selection lists are kept in step by updateBottomCount, which has to run
 * after any flag changes.
 */
package com.telneria.xinyou.uikit.ui.im.select;

import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyImSelectMemberCompanyDepartBinding;
import com.telneria.xinyou.uikit.databinding.XyImSelectMemberCompanyItemBinding;
import com.telneria.xinyou.uikit.databinding.XyImShareSelectedShowBarBinding;
import com.telneria.xinyou.uikit.databinding.XyLeftBackWithPreviousPageBinding;
import com.telneria.xinyou.uikit.databinding.XyRightBtnConfirmBinding;
import com.telneria.xinyou.uikit.databinding.XyShareListEmptyBinding;
import com.telneria.xinyou.uikit.ui.BaseActivity;
import com.telneria.xinyou.uikit.ui.im.bean.XYContactGroupItemVo;
import com.telneria.xinyou.uikit.ui.im.select.adapter.SelectMemberCompanyAdapter;
import com.telneria.xinyou.uikit.ui.im.select.dialog.SelectMemberDialog;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMManager;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.Department;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.bean.XYDPVO;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectMemberCompanyActivity extends BaseActivity {

    private XyImSelectMemberCompanyDepartBinding binding;
    private XyRightBtnConfirmBinding topBarRightBinding;
    private XyImShareSelectedShowBarBinding bottomBiding;

    private SelectMemberCompanyAdapter adapter;
    private List<XYDPVO> dataList = new ArrayList<>();
    /**
     * Read from MAX_COUNT, which defaults to -1. The value 1 is single-pick mode: the checkbox and
     * bottom bar are hidden and a tap returns at once. Values above 1 cap the number of selected
     * contacts, and any other value sets no cap.
     */
    private int maxPersonCount;


    /**
     * Depth of this page, 0 when the extra is absent. Each drill-in passes level + 1, and the
     * value is compared with endLevel when a child returns.
     */
    private int level;//层级
    private String enterpriseId;
    private String departId;
    /**
     * Centre title of the parent page, shown next to the back arrow and hidden when empty.
     */
    private String lastTitle;
    /**
     * Breadcrumb path joined with " > ". When split on ">", segment i stands for the page at level
     * i, and the spaces around each separator stay in the segments.
     */
    private String curLevelTitle;

    private ActivityResultLauncher<Intent> launcher;
    private List<Contact> mSelectContacts = new ArrayList<>();
    private List<GroupInfo> mSelectGroup = new ArrayList<>();
    private List<Department> mSelectDeparts = new ArrayList<>();
    /**
     * Contacts passed in NO_LISTS. Rows whose contact matches one of them get the noSelect flag,
     * and select-all skips those rows.
     */
    private List<XYContactGroupItemVo> mSelectNoList = new ArrayList<>();
    private SelectMemberDialog selectMemberDialog;

    @Override
    protected View getLayoutView() {
        binding = XyImSelectMemberCompanyDepartBinding.inflate(getLayoutInflater());
        // The bottom bar binding must exist before initView runs, because initBottomBar and
        // updateBottomCount use it.
        bottomBiding = XyImShareSelectedShowBarBinding.bind(binding.includeShareShow.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        // initData has to run first, because the top bar reads lastTitle, curLevelTitle and the
        // selection lists, and the adapter and bottom bar read maxPersonCount.
        initData();
        initTopBar();
        initAdapter();
        initRv();
        initBottomBar();
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // A result without data, such as a cancelled child, leaves this page's
                        // selection as it was.
                        if (result != null && result.getData() != null) {
                            Intent intent = result.getData();
                            int endLevel = intent.getIntExtra("endLevel", -1);
                            // A breadcrumb jump unwinds the stack. Take "A > B > C" at level 2
                            // with a tap on "A": level 2 sends endLevel 0, and level 1 sees 1 > 0,
                            // forwards the intent and finishes. Level 0 sees 0 > 0 is false, so it
                            // takes the selection and stays.
                            if (endLevel >= 0) {
                                if (SelectMemberCompanyActivity.this.level > endLevel) {
                                    setResult(RESULT_OK, intent);
                                    finish();
                                } else {
                                    updateData(intent);
                                }
                            } else {
                                // The child closed through the back arrow or Confirm. Its
                                // selection is adopted here, and a Confirm (isEndSelect true) also
                                // closes this page, so the result reaches the root.
                                updateData(intent);
                                if (result.getData().getBooleanExtra("isEndSelect", false)) {
                                    selectContactListAndReturn(true);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Replaces the three lists with those from a child, where a missing extra becomes an empty
     * list. Each row's flag is then recomputed from the new lists before the rows, label and
     * button are redrawn. NO_LISTS is not read again here.
     */
    private void updateData(Intent intent) {
        mSelectGroup = intent.getParcelableArrayListExtra("GROUPS");
        mSelectContacts = intent.getParcelableArrayListExtra("MEMBERS");
        mSelectDeparts = (List<Department>) intent.getSerializableExtra("DEPARTS");
        if (mSelectGroup == null) {
            mSelectGroup = new ArrayList<>();
        }
        if (mSelectContacts == null) {
            mSelectContacts = new ArrayList<>();
        }
        if (mSelectDeparts == null) {
            mSelectDeparts = new ArrayList<>();
        }
        for (XYDPVO vo : adapter.getData()) {
            vo.setSelect(containedInSelected(vo));
        }
        adapter.notifyDataSetChanged();
        updateBottomCount();
        updateConfirmButton();
    }

    /**
     * Missing list extras are turned into empty lists so later code can call size, contains and
     * add without null checks.
     */
    private void initData() {
        dataList = new ArrayList<>();

        Intent intent = getIntent();
        if (intent != null) {
            mSelectGroup = intent.getParcelableArrayListExtra("GROUPS");
            mSelectContacts = intent.getParcelableArrayListExtra("MEMBERS");
            mSelectDeparts = (List<Department>) intent.getSerializableExtra("DEPARTS");
            mSelectNoList = getIntent().getParcelableArrayListExtra("NO_LISTS");
            maxPersonCount = intent.getIntExtra("MAX_COUNT", -1);

            level = intent.getIntExtra("level", 0);
            lastTitle = intent.getStringExtra("lastTitle");
            curLevelTitle = intent.getStringExtra("curLevelTitle");
            enterpriseId = intent.getStringExtra("enterpriseId");
            departId = intent.getStringExtra("departId");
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
        if (mSelectNoList == null) {
            mSelectNoList = new ArrayList<>();
        }

        // Created once and reused by every showSelectDialog call.
        selectMemberDialog = SelectMemberDialog.newInstance(this);
    }

    @Override
    protected void processLogic() {
        // Each returned row's flag is derived from the incoming selection. Contact rows are marked
        // noSelect when NO_LISTS holds an equal XYContactGroupItemVo, so the match depends on that
        // class's equals.
        XYIMManager.getInstance().getZtSysDepartmentAndEmployees(enterpriseId, departId, new OnResponseCallback<List<XYDPVO>>() {
            @Override
            public void success(List<XYDPVO> data) {
                for (XYDPVO vo : data) {
                    vo.setSelect(containedInSelected(vo));
                    if (vo.getContact() != null) {
                        vo.setNoSelect(mSelectNoList.contains(new XYContactGroupItemVo(vo.getContact())));
                    }
                }
                adapter.setNewInstance(data);
                updateBottomCount();
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                // Only a toast is shown on failure. The list stays empty, so the empty view from
                // initAdapter is displayed.
                ToastUtils.showShort("加载数据失败！" + "errorCode = " + errorCode + " errorMsg = " + errorMsg);
            }
        });
    }

    @Override
    protected void releaseOnDestroy() {

    }

    @Override
    protected void initEvents() {

    }

    private void initTopBar() {
        binding.titleBar.getCenterTextView().setText("添加群员");

        XyLeftBackWithPreviousPageBinding leftBinding =
                XyLeftBackWithPreviousPageBinding.bind(binding.titleBar.getLeftCustomView());
        if (TextUtils.isEmpty(lastTitle)) {
            leftBinding.previousPageText.setVisibility(View.GONE);
        } else {
            leftBinding.previousPageText.setText(lastTitle);
        }
        leftBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectContactListAndReturn();
            }
        });
        topBarRightBinding = XyRightBtnConfirmBinding.bind(binding.titleBar.getRightCustomView());
        updateConfirmButton();
        topBarRightBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns only when at least one contact, department or group is chosen.
                // isEndSelect true makes every ancestor page finish in turn.
                if ((mSelectContacts != null && mSelectContacts.size() > 0) ||
                        (mSelectDeparts != null && mSelectDeparts.size() > 0) ||
                        mSelectGroup != null && mSelectGroup.size() > 0) {
                    selectContactListAndReturn(true);
                } else {
                    ToastUtils.showShort("未选择联系人");
                }
            }
        });
        // Builds the clickable breadcrumb when the path has more than one segment. The first
        // segment is blue and each later one is grey with an arrow icon before it, and a tap
        // returns endLevel i with the current selection. The transparent highlight colour stops a
        // tapped span from being tinted.
        SpanUtils spanUtils = SpanUtils.with(binding.tvCurTitle);
        binding.tvCurTitle.setHighlightColor(Color.TRANSPARENT);
        if (!TextUtils.isEmpty(curLevelTitle) && curLevelTitle.contains(">")) {
            String[] titls = curLevelTitle.split(">");
            for (int i = 0; i < titls.length; i++) {
                String titl = titls[i];
                if (i == 0) {
                    int finalI = i;
                    spanUtils
                            .append(titl)
                            .setClickSpan(Color.parseColor("#3770EB"), false, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent();
                                    intent.putExtra("endLevel", finalI);
                                    putSelection(intent);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });
                } else {
                    int finalI = i;
                    spanUtils
                            .appendImage(R.drawable.xy_im_share_more_icon)
                            .append(titl)
                            .setClickSpan(Color.parseColor("#B4B8BE"), false, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping the segment for the current page does nothing. The
                                    // first segment has no such check.
                                    if (finalI == level) {
                                        return;
                                    }
                                    Intent intent = new Intent();
                                    intent.putExtra("endLevel", finalI);
                                    putSelection(intent);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });
                }
            }
            binding.tvCurTitle.setText(spanUtils.create());
        } else {
            binding.tvCurTitle.setText(curLevelTitle);
        }
    }

    private void selectContactListAndReturn() {
        selectContactListAndReturn(false);
    }

    /**
     * The casts depend on the lists being ArrayLists, which holds when they are created here or
     * read back with getParcelableArrayListExtra.
     */
    private void putSelection(Intent intent) {
        intent.putParcelableArrayListExtra("GROUPS", (ArrayList<? extends Parcelable>) mSelectGroup);
        intent.putParcelableArrayListExtra("MEMBERS", (ArrayList<? extends Parcelable>) mSelectContacts);
        intent.putExtra("DEPARTS", (Serializable) mSelectDeparts);
    }

    /**
     * isEndSelect tells the parent whether it should finish as well or only adopt the selection.
     */
    private void selectContactListAndReturn(boolean isEndSelect) {

        Intent intent = new Intent();
        putSelection(intent);
        intent.putExtra("isEndSelect", isEndSelect);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initRv() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);
    }

    private void initAdapter() {
        adapter = new SelectMemberCompanyAdapter(dataList);
        // In single-pick mode the checkbox is hidden, since a tap returns immediately.
        adapter.setHideCheckBox(maxPersonCount == 1);
        adapter.setOnSelectDepartListener(new SelectMemberCompanyAdapter.OnSelectDepartListener() {
            @Override
            public void onSelect(XYDPVO vo, boolean isSelect) {
                vo.setSelect(isSelect);
                updateBottomCount();
                updateConfirmButton();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                XYDPVO vo = (XYDPVO) adapter.getItem(position);
                // Drilling in passes this page's title, the extended breadcrumb, level + 1, the
                // department id, the current selection, the limit and NO_LISTS. The child starts
                // from the same state as this page.
                if (vo.getDepartment() != null) {
                    Intent intent = new Intent(SelectMemberCompanyActivity.this, SelectMemberCompanyActivity.class);
                    intent.putExtra("lastTitle", getPageTitle());
                    intent.putExtra("curLevelTitle", curLevelTitle + " > " + getName(vo));
                    intent.putExtra("enterpriseId", enterpriseId);
                    intent.putExtra("level", level + 1);
                    intent.putExtra("departId", vo.getDepartment().getId());
                    putSelection(intent);
                    intent.putExtra("MAX_COUNT", maxPersonCount);
                    intent.putParcelableArrayListExtra("NO_LISTS", (ArrayList<? extends Parcelable>) mSelectNoList);
                    launcher.launch(intent);
                } else {
                    // The count covers contacts selected on every level, not just this page. For
                    // example, with a limit of 3 and 3 chosen, tapping an unselected row shows the
                    // toast, while tapping a selected row still deselects it.
                    if (!vo.isSelect() && (maxPersonCount > 1 && mSelectContacts.size() + 1 > maxPersonCount)) {
                        ToastUtils.showShort("最多只能选择" + maxPersonCount + "人");
                        return;
                    }
                    vo.setSelect(!vo.isSelect());
                    // Single-pick mode syncs the lists and returns at once with isEndSelect false.
                    if (maxPersonCount == 1) {
                        updateBottomCount();
                        selectContactListAndReturn();
                    } else {
                        XyImSelectMemberCompanyItemBinding binding =
                                XyImSelectMemberCompanyItemBinding.bind(view);
                        // The row's checkbox is toggled directly so it matches the flag without
                        // rebinding the row.
                        binding.cbSelectState.setChecked(!binding.cbSelectState.isChecked());
                        updateBottomCount();
                        updateConfirmButton();
                    }
                }
            }
        });
        // The empty view is shown before loading finishes, after a failed load, and when the
        // department has no entries.
        adapter.setEmptyView(XyShareListEmptyBinding.inflate(getLayoutInflater()).getRoot());
    }

    private String getPageTitle() {
        // initTopBar sets this title to fixed text, so a child's lastTitle is always that text.
        return binding.titleBar.getCenterTextView().getText().toString();
    }

    /**
     * Returns an empty string for a null row or a row with neither contact nor department. A
     * contact takes precedence over a department.
     */
    private String getName(XYDPVO vo) {
        if (vo == null || (vo.getContact() == null && vo.getDepartment() == null)) {
            return "";
        }
        if (vo.getContact() != null) {
            return vo.getContact().getName();
        } else {
            return vo.getDepartment().getDepartName();
        }
    }

    /**
     * Brings the lists in line with this page's row flags. Selected rows are added if missing and
     * unselected rows are removed, while entries chosen on other levels are left alone because
     * only this page's rows are visited. The label then shows the totals; for 2 people, no groups
     * and 1 department it reads "已选 2 人,1 部门".
     */
    private void updateBottomCount() {

        boolean selectAll = true;
        for (XYDPVO vo : adapter.getData()) {
            Contact contact = new XYContactGroupItemVo(vo.getContact()).getContact();
            if (vo.isSelect()) {
                if (vo.getContact() != null) {
                    if (!mSelectContacts.contains(contact)) {
                        mSelectContacts.add(contact);
                    }
                } else if (vo.getDepartment() != null && !mSelectDeparts.contains(vo.getDepartment())) {
                    mSelectDeparts.add(vo.getDepartment());
                }
            } else {
                // The select-all indicator stays set only when every selectable row on this page is selected.
                if (!vo.isNoSelect()) {
                    selectAll = false;
                }
                if (vo.getContact() != null) {
                    mSelectContacts.remove(vo.getContact());
                } else if (vo.getDepartment() != null) {
                    mSelectDeparts.remove(vo.getDepartment());
                }
            }
        }
        // On an empty page the loop never clears selectAll, so the indicator shows as selected.
        bottomBiding.tvSelectAll.setSelected(selectAll);
        int userCount = mSelectContacts.size();
        int selectGroupCount = mSelectGroup.size();
        int selectDepartCount = mSelectDeparts.size();
        StringBuilder stringBuilder = new StringBuilder("已选 " + userCount + " 人");
        // Groups and departments appear in the label only when their count is above zero.
        if (selectGroupCount > 0) {
            stringBuilder.append("," + selectGroupCount + " 群");
        }
        if (selectDepartCount > 0) {
            stringBuilder.append("," + selectDepartCount + " 部门");
        }
        bottomBiding.tvSelectShow.setText(stringBuilder.toString());
    }

    private void updateConfirmButton() {
        // When nothing is selected, the button is made non-clickable and given the translucent
        // variant of the blue.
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
        // Hidden in single-pick mode, where select-all and the count would have no use.
        bottomBiding.getRoot().setVisibility(maxPersonCount == 1 ? View.GONE : View.VISIBLE);
        bottomBiding.tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count starts from every contact already selected. With a limit of 5, 3
                // chosen and 4 unselected contacts on the page, the first two are selected (count
                // 4, then 5) and the last two are skipped. Department rows are always selected,
                // and clearing resets every row, including noSelect ones.
                boolean select = !bottomBiding.tvSelectAll.isSelected();
                int count = mSelectContacts.size();
                for (XYDPVO vo : adapter.getData()) {
                    // Toggles against the indicator: if every row is selected all are cleared,
                    // otherwise every selectable row is selected, up to the limit.
                    if (select && !vo.isSelect() && vo.getContact() != null) {
                        if (vo.isNoSelect() || (maxPersonCount > 1 && count + 1 > maxPersonCount)) {
                            continue;
                        }
                        count++;
                    }
                    vo.setSelect(select);
                }
                adapter.notifyDataSetChanged();
                updateBottomCount();
                updateConfirmButton();
            }
        });
        bottomBiding.tvSelectShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectDialog();
            }
        });
    }

    /**
     * The dialog gets the live lists. Each removal callback clears the flag on matching rows,
     * refreshes those rows, removes the entry from its list and updates the label.
     */
    private void showSelectDialog() {
        selectMemberDialog.setSelectDatas(mSelectContacts, mSelectGroup, mSelectDeparts, new SelectMemberDialog.MySimpleOnDealShowClickListener() {
            @Override
            public void onDealedClick(Contact contact) {
                super.onDealedClick(contact);

                for (XYDPVO vo : adapter.getData()) {
                    if (vo.getContact() != null && vo.getContact().equals(contact)) {
                        int index = adapter.getData().indexOf(vo);
                        if (index >= 0) {
                            adapter.getData().get(index).setSelect(false);
                            // Adapter positions include header rows, so the header count is added
                            // to the data index.
                            adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount());
                        }

                    }
                }
                mSelectContacts.remove(contact);
                updateBottomCount();
            }

            @Override
            public void onDealedClick(GroupInfo groupInfo) {
                super.onDealedClick(groupInfo);
                if (groupInfo != null) {
                    // Groups have no row on this page, so only the GroupInfo flag and the list
                    // entry are cleared.
                    groupInfo.isSelected = false;
                    mSelectGroup.remove(groupInfo);
                    updateBottomCount();
                }
            }

            @Override
            public void onDealedClick(Department department) {
                super.onDealedClick(department);
                for (XYDPVO vo : adapter.getData()) {
                    if (vo.getDepartment() != null && vo.getDepartment().equals(department)) {
                        int index = adapter.getData().indexOf(vo);
                        if (index >= 0) {
                            adapter.getData().get(index).setSelect(false);
                            adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount());
                        }
                    }
                }
                mSelectDeparts.remove(department);
                updateBottomCount();
            }
        });
        selectMemberDialog.refreshShareSelectedDatas().showDialog();
    }

    /**
     * A row with a department is matched against mSelectDeparts before its contact is checked.
     * Matching relies on the equals of Department and Contact, and a row with neither is never
     * selected.
     */
    private boolean containedInSelected(XYDPVO vo) {
        if (vo.getDepartment() != null) {
            return mSelectDeparts.contains(vo.getDepartment());
        }

        if (vo.getContact() != null) {
            return mSelectContacts.contains(vo.getContact());
        }

        return false;
    }
}
