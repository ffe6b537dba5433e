/*
 * Shows a bottom dialog that lists the user's companies with their remaining quota amounts and
 * lets the user switch the current company by tapping a row. request() asks the presenter for the
 * list for the given data type. onResponse then pre-checks the row whose company code equals the
 * cached current company. A tap dismisses the dialog and starts a chain of presenter calls handled
 * in onResponse: change company, reload user info, then reload the employee list, each result
 * stored in RunMemoryCache. When the last step succeeds, a ChangeEmployee event is posted on the
 * default EventBus and the static isTriggerChangeCompany flag is set.
 */
package com.telneria.lib.common.module_base.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.bean.request.ChangeCurrentCompanyRequestBean;
import com.telneria.lib.common.module_base.bean.request.XszQueryUserEmployeeListRequestBean;
import com.telneria.lib.common.module_base.bean.request.XszQueryUserOtherCompanyQuotaRequestBean;
import com.telneria.lib.common.module_base.bean.request.XszUserInfo;
import com.telneria.lib.common.module_base.bean.response.XszEmployee;
import com.telneria.lib.common.module_base.bean.response.XszQueryUserOtherCompanyQuotaBean;
import com.telneria.lib.common.module_base.bean.response.XszUserInfoRequestBean;
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.event.XszCommonEvent;
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlDialog;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class XszHitCompanyQuotaDialog extends XszBaseMvpUrlDialog<CommonPresenter> {

    private ImageView ivClose;
    private RecyclerView recyclerView;
    private XszHitCompanyQuotaAdapter quotaAdapter;
    private OnItemClickCallBack onItemClickCallBack;
    /**
     * Static, so it is shared by every instance. It is set true once the employee list that
     * follows a company switch has been stored, and nothing here sets it back to false.
     */
    public static boolean isTriggerChangeCompany;
    /**
     * Type code passed to the quota query and read by the adapter: "1" hides the allowance line,
     * "2" hides the quota line, and any other value shows both.
     */
    private String dataType;

    public void setOnItemClickCallBack(OnItemClickCallBack<XszQueryUserOtherCompanyQuotaBean> onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public XszHitCompanyQuotaDialog(Context context, String val) {
        super(context);
        dataType = val;
    }

    private XszHitCompanyQuotaDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xsz_dialog_hint_company_quota;
    }

    @Override
    protected void init() {
        super.init();
        ivClose = findViewById(R.id.iv_close);
        recyclerView = findViewById(R.id.recyclerView_company_quota);
        ivClose.setOnClickListener(v -> dismiss());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        quotaAdapter = new XszHitCompanyQuotaAdapter();
        recyclerView.setAdapter(quotaAdapter);
    }

    public void request() {
        // The result comes back to onResponse under XszQueryUserOtherCompanyQuotaRequestBean.
        mPresenter.queryUserOtherCompanyQuota(dataType);
    }

    @Override
    public void onResponse(boolean isSuccess, Class clazz, ResponseBean bean) {
        super.onResponse(isSuccess, clazz, bean);
        // Each branch matches one request class, and only successful responses are handled, so a
        // failed step ends the switch chain at that step.
        if (isSuccess) {
            if (clazz == XszQueryUserOtherCompanyQuotaRequestBean.class) {
                List<XszQueryUserOtherCompanyQuotaBean> modelList = JsonUitls.toModels(bean.getData().toString(), XszQueryUserOtherCompanyQuotaBean.class);
                // 设置默认值
                for (XszQueryUserOtherCompanyQuotaBean quotaBean : modelList) {
                    // Pre-checks the current company's row; if no code matches, no row starts
                    // checked.
                    if (TextUtils.equals(quotaBean.getCompanyCode(), RunMemoryCache.getInstance().getCompanyCode())) {
                        quotaBean.state = true;
                    }
                }
                quotaAdapter.setNewInstance(modelList);
            }
            if (clazz == ChangeCurrentCompanyRequestBean.class) {
                // Once the switch succeeds, user info is fetched again, and its response is
                // handled in the next branch.
                mPresenter.netGetUserInfo();
            }

            if (clazz == XszUserInfoRequestBean.class) {
                XszUserInfo XszUserInfo = JsonUitls.toModel(bean.getData().toString(), XszUserInfo.class);
                // The parsed user info is cached even when null. The employee-list query runs only
                // when it is non-null, so a null result ends the chain here, with no event and no
                // flag.
                RunMemoryCache.getInstance().setUserInfo(XszUserInfo);
                if (XszUserInfo != null) {
                    mPresenter.queryUserEmployeeList(XszUserInfo.userCode);
                }
            }

            if (clazz == XszQueryUserEmployeeListRequestBean.class) {
                List<XszEmployee> xszEmployees = JsonUitls.toModels(bean.getData().toString(), XszEmployee.class);
                RunMemoryCache.getInstance().setEmployeeList(xszEmployees);
                EventBus.getDefault().post(new XszCommonEvent.ChangeEmployee());
                // 切换公司完成，发送事件并做标记
                isTriggerChangeCompany =true;
            }
        }
    }

    @Override
    protected int setGravity() {
        return Gravity.BOTTOM;
    }

    public class XszHitCompanyQuotaAdapter extends BaseQuickAdapter<XszQueryUserOtherCompanyQuotaBean, BaseViewHolder> {

        /**
         * Index of the row last tapped in this adapter, -1 before any tap; it is not set from the
         * row pre-checked in onResponse.
         */
        private int mSelectPosition = -1;

        public XszHitCompanyQuotaAdapter() {
            super(R.layout.xsz_item_company_quota_list, new ArrayList<>());
        }

        /**
         * 单选
         */
        public void setSelectPosition(int position) {
            // Sets state true only at the given index and false everywhere else, so -1 or an
            // out-of-range index clears every check.
            for (int i = 0; i < getData().size(); i++) {
                XszQueryUserOtherCompanyQuotaBean bean = getData().get(i);
                bean.state = position == i;
            }
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder holder, XszQueryUserOtherCompanyQuotaBean item) {

            View con_company = holder.getView(R.id.con_company);
            // Read when the row is bound and captured by the click listener below.
            int adapterPosition = holder.getAdapterPosition();

            // The amount stays "0.00" when the quota object is missing; otherwise the available
            // value is formatted by StringUtils.formatDecimal.
            String quotaAmount = "0.00";   //分类余额
            if (item.getConsumeQuota() != null) {
                quotaAmount = StringUtils.formatDecimal(item.getConsumeQuota().getAvailable());
            }

            String allowanceAmount = "0.00";  //外出补贴余额
            if (item.getSubsidyQuota() != null) {
                allowanceAmount = StringUtils.formatDecimal(item.getSubsidyQuota().getAvailable());
            }

            holder.setText(R.id.tv_company, item.getCompanyName())
                    .setText(R.id.tv_quota, "分类额度剩余额度(元) :" + quotaAmount)
                    .setText(R.id.tv_allowance, "外出补贴剩余额度(元) :" + allowanceAmount)
                    .setGone(R.id.tv_allowance, TextUtils.equals("1", dataType))
                    .setGone(R.id.tv_quota, TextUtils.equals("2", dataType))
                    .setText(R.id.tv_check, item.state ? "√" : "");

            con_company.setOnClickListener(v -> {
                // Tapping the row that is already selected does nothing, so the switch request is
                // not sent twice.
                if (mSelectPosition == adapterPosition) {
                    return;
                }

                // Unchecks the previously tapped row before checking the new one, which keeps a
                // single check among the rows tapped in this adapter.
                if (mSelectPosition != -1) {
                    XszQueryUserOtherCompanyQuotaBean data = getItem(mSelectPosition);
                    data.state = false;
                    notifyItemChanged(mSelectPosition);
                }
                XszQueryUserOtherCompanyQuotaBean data = getItem(adapterPosition);
                data.state = true;
                notifyItemChanged(adapterPosition);
                mSelectPosition = adapterPosition;

                // The dialog closes before the switch request is sent; on success the chain
                // continues in onResponse.
                dismiss();
                //切换公司
                mPresenter.changeCurrentCompany(data.getCompanyCode());
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(XszHitCompanyQuotaDialog dialog);
    }
}
