/*
 * Lets the user search group employees, pick several and return the picks to the caller. start()
 * passes earlier picks and an apply-mode flag, and init() restores them and loads page 1. The
 * search text sets name or phoneNum, which getData() and onResponse() share with pageNum. Each
 * result page passes through changeNetList() so earlier picks show as selected. Taps sync
 * mHasAddList by employee code, and the bottom button returns it with the sign mode.
 */
package com.telneria.lib.common.module_base.approval.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.telneria.lib.common.R;
import com.telneria.lib.common.databinding.XszCommonActivityQueryGroupEmployeePageBinding;
import com.telneria.lib.common.module_base.annotation.CreatePresenter;
import com.telneria.lib.common.module_base.annotation.PresenterVariable;
import com.telneria.lib.common.module_base.approval.response.XszEmpListBean;
import com.telneria.lib.common.module_base.approval.response.XszQueryEmployeeListResponse;
import com.telneria.lib.common.module_base.approval.response.XszQueryEmployeeResponse;
import com.telneria.lib.common.module_base.approval.ui.adapter.XszQueryEmployeeListAdapter;
import com.telneria.lib.common.module_base.base.BaseApplication;
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * mPresenter is the object getData() queries through; onResponse() parses every successful
 * response as an employee list page.
 */
@CreatePresenter(presenter = CommonPresenter.class)
public class XszCommonQueryGroupEmployeePageActivity extends XszBaseMvpUrlView implements TextWatcher, OnItemClickListener {
    @PresenterVariable
    CommonPresenter mPresenter;
    private XszCommonActivityQueryGroupEmployeePageBinding mBinding;
    /**
     * Search terms: onTextChanged keeps at most one of name and phoneNum non-empty, and both are
     * null before the first edit.
     */
    private String name;
    private String phoneNum;
    /**
     * 1-based browse page; load-more raises it, refresh or a new search resets it to 1, and a
     * failed later page steps it back.
     */
    private int pageNum = 1;
    private List<XszEmpListBean> mIntentList;
    /**
     * init makes this the same list object as mIntentList, so each add or remove changes both; it
     * stays null until a tap if no list was passed.
     */
    private List<XszEmpListBean> mHasAddList;
    private XszQueryEmployeeListAdapter mAdapterAll;
    private boolean isApplyPeople;
    public static final String DATA_IS_APPLY_PEOPLE = "DATA_IS_APPLY_PEOPLE";
    public static final String DATA_IS_JOINTLY_SIGN = "DATA_IS_JOINTLY_SIGN";
    public static final String LIST = "LIST";

    /**
     * Launches this screen for a result from the given activity; a List that is not Serializable
     * makes the cast throw ClassCastException.
     */
    public static void start(Activity context, int requestCode, boolean isApplyPeople, List<XszEmpListBean> list) {
        WeakReference<Activity> mContext = new WeakReference<>(context);
        Intent intent = new Intent(BaseApplication.getContext(), XszCommonQueryGroupEmployeePageActivity.class);
        intent.putExtra(DATA_IS_APPLY_PEOPLE, isApplyPeople);
        intent.putExtra(LIST, (Serializable) list);
        mContext.get().startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getNavigationTitleText() {
        return "搜索员工";
    }

    @Override
    protected boolean useDataDingMode() {
        return true;
    }

    @Override
    protected int getView() {
        return R.layout.xsz_common_activity_query_group_employee_page;
    }

    @Override
    public void init() {
        mBinding = (XszCommonActivityQueryGroupEmployeePageBinding) getDataBinding();
        mBinding.et.addTextChangedListener(this);

        // Apply mode shows the sign-mode row with the switch off; checked labels it as needing all
        // approvers, unchecked as needing any one.
        isApplyPeople = getIntent().getBooleanExtra(DATA_IS_APPLY_PEOPLE, false);
        if (isApplyPeople) {
            mBinding.group.setVisibility(View.VISIBLE);
            mBinding.switchButton.setChecked(false);
            mBinding.switchButton.setmOnCheckedChangeListener(isChecked -> {
                if (isChecked) {
                    mBinding.tvType.setText("会签");
                    mBinding.tvContent.setText("（须所有审批人同意）");
                } else {
                    mBinding.tvType.setText("或签");
                    mBinding.tvContent.setText("（一名审批人同意或拒绝即可）");
                }
            });
        } else {
            mBinding.group.setVisibility(View.GONE);
        }

        mIntentList = (List<XszEmpListBean>) getIntent().getSerializableExtra(LIST);
        mHasAddList = mIntentList;
        notifyBottomContent();

        // Refresh restarts at page 1 and load-more asks for the next one, both in pages of 20;
        // getData ignores pageNum while a term is set.
        mBinding.xrefreshview.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getData(20);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                getData(20);
            }
        });


        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) mBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapterAll = new XszQueryEmployeeListAdapter(0, null);
        mBinding.recyclerView.setAdapter(mAdapterAll);
        mAdapterAll.setOnItemClickListener(this);

        // First load: both terms are still null, so getData sends pageNum 1 with size 20.
        getData(20);


        // Only a non-empty pick list sets RESULT_OK, otherwise the screen just closes.
        // DATA_IS_JOINTLY_SIGN is true only in apply mode with the switch checked.
        mBinding.btn.setOnClickListener(view -> {
            if (mHasAddList != null && mHasAddList.size() != 0) {
                Intent intent = new Intent();
                intent.putExtra(LIST, (Serializable) mHasAddList);
                intent.putExtra(DATA_IS_APPLY_PEOPLE, isApplyPeople);
                intent.putExtra(DATA_IS_JOINTLY_SIGN, isApplyPeople?mBinding.switchButton.isChecked():false);
                setResult(RESULT_OK, intent);
            }
            finish();
        });

    }

    private void notifyBottomContent() {
        // For example, 3 picks show 已选择：3人, and a null list shows 0.
        mBinding.tvNumber.setText("已选择：" + (mHasAddList != null ? mHasAddList.size() : "0") + "人");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Empty text clears both terms and autoRefresh reloads browse page 1. Other text disables
     * pull-to-refresh. Text that StringUtils.isNumeric accepts is searched as a phone number only
     * from 4 characters on, so 138 sends nothing but 1380 queries. Other text is searched as a
     * name from the first character. Searches ask for one page of 1000.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s.toString())) {
            name = "";
            phoneNum = "";
            mBinding.xrefreshview.setEnableRefresh(true);
            mBinding.xrefreshview.autoRefresh();
        } else {
            mBinding.xrefreshview.setEnableRefresh(false);
            if (StringUtils.isNumeric(s.toString())) {
                if (s.toString().length() >= 4) {
                    phoneNum = s.toString();
                    name = "";
                    pageNum = 1;
                    getData(1000);
                }
            } else {
                name = s.toString();
                phoneNum = "";
                pageNum = 1;
                getData(1000);
            }

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void getData(int pageSize) {
        // With no term the browse page pageNum is fetched; with a term page 1 is always sent.
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(phoneNum)) {
            mPresenter.queryEmployeeList(pageNum, pageSize, name, phoneNum);
        } else {
            mPresenter.queryEmployeeList(1, pageSize, name, phoneNum);
        }
    }

    @Override
    public void onResponse(boolean success, Class cls, ResponseBean responseBean) {
        super.onResponse(success, cls, responseBean);

        if (success) {
            XszQueryEmployeeListResponse tData = JsonUitls.toModel(responseBean.getData().toString(), XszQueryEmployeeListResponse.class);
            if (pageNum == 1) {
                mBinding.xrefreshview.finishRefresh();
            }
            // Loading ends once pageNum reaches the page count, e.g. pageNum 3 with pages 3; an
            // empty result with pages 0 also ends it at page 1.
            if (pageNum >= tData.pages) {
                mBinding.xrefreshview.finishLoadMoreWithNoMoreData();
            } else {
                mBinding.xrefreshview.finishLoadMore(true);
            }
            // Page 1 replaces the list and later pages append, both after changeNetList marks
            // earlier picks.
            if (pageNum == 1) {
                mAdapterAll.setNewInstance(changeNetList(tData.records));
            } else {
                mAdapterAll.addData(changeNetList(tData.records));
            }

        } else {
            // Stepping pageNum back makes the next load-more ask for the failed page again.
            if (pageNum == 1) {
                mBinding.xrefreshview.finishRefresh();
            } else {
                pageNum--;
                mBinding.xrefreshview.finishLoadMore(false);
            }
            ToastUtils.showToast(responseBean.getMessage());
        }
        dismissLoadingDialog();
    }

    /**
     * 网络获得的list 跟传过来的list对比，标记已选中的 @XszQueryEmployeeResponse.isSelect
     */
    private List<XszQueryEmployeeResponse> changeNetList(List<XszQueryEmployeeResponse> records) {
        // With no records or no picks, records, even null, is returned unchanged.
        if (records == null || records.isEmpty() || mHasAddList == null || mHasAddList.isEmpty()) {
            return records;
        }

        // A record whose employeeCode equals any pick's empCode gets isSelect true; records
        // without a match keep their parsed value.
        for (int i = 0; i < records.size(); i++) {
            XszQueryEmployeeResponse response = records.get(i);
            for (XszEmpListBean bean : mHasAddList) {
                if (bean.empCode.equals(response.employeeCode)) {
                    response.isSelect = true;
                    records.set(i, response);
                    break;
                }
            }
        }

        return records;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The item is flipped first because notifyHasAddList reads isSelect to choose between add
        // and remove.
        XszQueryEmployeeResponse item = (XszQueryEmployeeResponse) adapter.getItem(position);
        item.isSelect = !item.isSelect;
        adapter.notifyItemChanged(position);
        notifyHasAddList(item);
        notifyBottomContent();
    }

    private void notifyHasAddList(XszQueryEmployeeResponse response) {
        // Created on the first tap when no pick list was passed in.
        if (mHasAddList == null) {
            mHasAddList = new ArrayList<>();
        }

        int selectIndex = -1;
        // 1、找到已选中的列表中是否存在当前的item
        for (int i = 0; i < mHasAddList.size(); i++) {
            XszEmpListBean bean = mHasAddList.get(i);
            if (response.employeeCode.equals(bean.empCode)) {
                selectIndex = i;
                break;
            }
        }

        // 2、选中操作--不存在则添加
        if (response.isSelect && -1 == selectIndex) {
            // A new pick carries only the employee code and name.
            XszEmpListBean bean = new XszEmpListBean();
            bean.empCode = response.employeeCode;
            bean.empName = response.employeeName;
            mHasAddList.add(bean);
        }
        // 3、取消操作--移除已存在的对象
        else if (!response.isSelect && -1 != selectIndex) {
            mHasAddList.remove(selectIndex);
        }


    }

}
