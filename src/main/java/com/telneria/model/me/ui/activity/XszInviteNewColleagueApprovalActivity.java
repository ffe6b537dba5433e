/*
 * Lists invitation applications for review, with filter tabs by status and a search box, and lets
 * the reviewer approve or reject each one. Every filter change or keystroke calls getData, which
 * sends the current applyStatus, applyName and mobileNumber to pageUserApplyInfo; the reply
 * replaces the adapter's whole list. Approving or rejecting goes through a confirm dialog to
 * applyApprove. A true reply reloads the list. Every successful approve reply posts XszInviteEvent
 * so the invitation screen refreshes its pending count.
 */
package com.telneria.model.me.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telneria.lib.common.module_base.annotation.CreatePresenter;
import com.telneria.lib.common.module_base.annotation.PresenterVariable;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.utils.decoration.XszCommonLinearItemDecoration;
import com.telneria.lib.common.module_base.widget.dialog.XszCommonHintDialog;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.model.me.R;
import com.telneria.model.me.bean.request.XszPageUserApplyInfoRequest;
import com.telneria.model.me.bean.response.XszPageUserApplyInfoResponse;
import com.telneria.model.me.databinding.XszMeActivityInviteNewColleagueApprovalBinding;
import com.telneria.model.me.event.XszInviteEvent;
import com.telneria.model.me.presenter.XszMeCommonPresenter;
import com.telneria.model.me.ui.adapter.XszInviteNewColleagueApprovalAdapter;

import org.greenrobot.eventbus.EventBus;

@CreatePresenter(presenter = {XszMeCommonPresenter.class})
public class XszInviteNewColleagueApprovalActivity extends XszBaseMvpUrlView implements TextWatcher {

    @PresenterVariable
    XszMeCommonPresenter mXszMeCommonPresenter;

    // Created lazily on the first dialog and then reused; each showDialog call sets fresh content
    // and listeners before building.
    private XszCommonHintDialog.Builder mXszCommonHintDialog;

    private XszInviteNewColleagueApprovalAdapter mAdapter;

    private XszMeActivityInviteNewColleagueApprovalBinding mBinding;

    // Status filter sent with each query: null for the all tab, then 0 to 3 for btnNoApproval,
    // btnSuccess, btnRefuse and btnNormalPast.
    private Integer applyStatus;

    // At most one of these two is non-empty after a search edit; both start null until the search
    // text first changes.
    private String applyName;
    private String mobileNumber;

    @Override
    protected int getView() {
        return R.layout.xsz_me_activity_invite_new_colleague_approval;
    }

    @Override
    public void init() {
        mBinding = (XszMeActivityInviteNewColleagueApprovalBinding) getDataBinding();

        // Positions 0 to 4 follow the button order in setSelectBtn; starting at 0 matches the null
        // applyStatus, which means all.
        setSelectBtn(0);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new XszCommonLinearItemDecoration(this, 12));
        mAdapter = new XszInviteNewColleagueApprovalAdapter();
        mAdapter.setOnClickListener(new XszInviteNewColleagueApprovalAdapter.OnClickListener() {
            @Override
            public void onClickPast(XszPageUserApplyInfoResponse.RecordsBean data) {
                showDialog(true, data);
            }

            @Override
            public void onClickRefuse(XszPageUserApplyInfoResponse.RecordsBean data) {
                showDialog(false, data);
            }
        });
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.xsz_empty_view);

        // Each tab sets its filter, highlights itself and reloads, keeping the current search
        // values; these reloads do not show the loading dialog.
        mBinding.btnAll.setOnClickListener(v -> {
            applyStatus = null;
            setSelectBtn(0);
            getData();
        });

        mBinding.btnNoApproval.setOnClickListener(v -> {
            applyStatus = 0;
            setSelectBtn(1);
            getData();
        });

        mBinding.btnSuccess.setOnClickListener(v -> {
            applyStatus = 1;
            setSelectBtn(2);
            getData();
        });

        mBinding.btnRefuse.setOnClickListener(v -> {
            applyStatus = 2;
            setSelectBtn(3);
            getData();
        });

        mBinding.btnNormalPast.setOnClickListener(v -> {
            applyStatus = 3;
            setSelectBtn(4);
            getData();
        });

        mBinding.etSearch.addTextChangedListener(this);

        showLoaddingDialog();
        getData();
    }

    // isPass decides the wording and the result sent to applyApprove: 1 to pass, 2 to refuse.
    private void showDialog(boolean isPass, XszPageUserApplyInfoResponse.RecordsBean data) {
        if (mXszCommonHintDialog == null) {
            mXszCommonHintDialog = new XszCommonHintDialog.Builder(this);
        }

        mXszCommonHintDialog.setTvContent("确定" + (isPass ? "通过" : "拒绝") + data.applyName + "的申请？")
                .setCancelListener(dialog -> dialog.dismiss())
                .setSureListener(dialog -> {
                    dialog.dismiss();
                    // The loading dialog opened here closes in onResponse, after the reload reply
                    // or straight away when the approve reply is false.
                    showLoaddingDialog();
                    mXszMeCommonPresenter.applyApprove(data.applyCode, isPass ? 1 : 2);
                })
                .build()
                .show();
    }

    private void getData() {
        mXszMeCommonPresenter.pageUserApplyInfo(applyStatus, applyName, mobileNumber);
    }

    @Override
    public void onResponse(boolean isSuccess, Class resClass, ResponseBean responseBean) {
        super.onResponse(isSuccess, resClass, responseBean);
        if (isSuccess) {
            if (resClass == XszPageUserApplyInfoRequest.class) {
                XszPageUserApplyInfoResponse response = JsonUitls.toModel(responseBean.getData().toString(), XszPageUserApplyInfoResponse.class);
                // setNewInstance replaces the adapter's whole list with this page's records, so
                // each query shows only its latest result.
                mAdapter.setNewInstance(response.records);
                dismissLoadingDialog();
            } else {
                Boolean aBoolean = JsonUitls.toModel(responseBean.getData().toString(), Boolean.class);
                if (aBoolean) {
                    getData();
                } else {
                    dismissLoadingDialog();
                }
                // Posted after every successful approve reply, true or false, so the pending count
                // on the invitation screen is queried again.
                EventBus.getDefault().post(new XszInviteEvent());
            }
        } else {
            // A failure of either request shows the server message and closes the loading dialog.
            showToast(responseBean.getMessage());
            dismissLoadingDialog();
        }
    }

    // Exactly one button is selected for a position from 0 to 4; any other value leaves none
    // selected.
    private void setSelectBtn(int position) {
        mBinding.btnAll.setSelected(position == 0);
        mBinding.btnNoApproval.setSelected(position == 1);
        mBinding.btnSuccess.setSelected(position == 2);
        mBinding.btnRefuse.setSelected(position == 3);
        mBinding.btnNormalPast.setSelected(position == 4);
    }

    @Override
    protected String getNavigationTitleText() {
        return "审核申请";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s.toString())) {
            applyName = "";
            mobileNumber = "";
        } else if (StringUtils.isNumeric(s.toString())) {
            if (s.toString().length() >= 4) {
                applyName = "";
                mobileNumber = s.toString();
            }
        } else {
            applyName = s.toString();
            mobileNumber = "";
        }
        getData();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    protected boolean useDataDingMode() {
        return true;
    }
}
