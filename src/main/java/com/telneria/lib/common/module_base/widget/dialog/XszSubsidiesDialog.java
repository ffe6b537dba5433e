/*
 * Bottom sheet describing an employee's travel and meal allowance settings, filled from four
 * requests whose replies all arrive in onResponse and are told apart by request bean class.
 * initView starts three of them. The fourth, queryEmployeeAllowanceConfig, starts only after the
 * switch list reply has set mPersonalizedValue, because the allowance list is filtered by that
 * value. The other replies fill the resident and office locations and the automatic rule text. A
 * clickable span in the city level line opens the city level settings screen.
 */
package com.telneria.lib.common.module_base.widget.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.bean.request.XszEmployeeAllowanceConfigRequestBean;
import com.telneria.lib.common.module_base.bean.request.XszQueryAllListRequestBean;
import com.telneria.lib.common.module_base.bean.request.XszQueryAllowanceCompanyConfigRequestBean;
import com.telneria.lib.common.module_base.bean.request.XszSubsidyDescriptionRequestBean;
import com.telneria.lib.common.module_base.bean.response.XszEmployeeAllowanceConfigBean;
import com.telneria.lib.common.module_base.bean.response.XszQueryAllListBean;
import com.telneria.lib.common.module_base.bean.response.XszQueryAllowanceCompanyConfigBean;
import com.telneria.lib.common.module_base.bean.response.XszSubsidyDescriptionBean;
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XszSubsidiesDialog extends XszBottomSheetDialog<CommonPresenter> implements View.OnClickListener {

    TextView tvLocation, tvOfficeAddress;
    TextView tvCompanyName, tvRuleContent;
    RecyclerView recyclerViewSubsidies;
    private XszApplySubsidiesAdapter mSubsidiesAdapter;
    TextView tvCityLevel;
    ImageView ivClose;
    private DisplayMetrics mDm;
    View viewLeftMark, viewRightMark, tvDefault;

    /**
     * Personalization switch from the switch list: 1 keeps only configs whose city tier is Empty,
     * 2 keeps only those with some other tier, and any other value keeps none. It stays 2 if the
     * switch list comes back empty.
     */
    private String mPersonalizedValue = "2";

    /**
     * Static and shared by every instance; maps the company's automatic allowance type to the rule
     * text shown in tvRuleContent.
     */
    static Map<String, String> subsidesMap = new HashMap<>();

    static {
        subsidesMap.put("LOCATION", "与员工所属常驻是同一城市，外出1天以内（含1天）生成误餐补助，1天以上生成差旅费津贴；外出至其他城市默认生成差旅费津贴");
        subsidesMap.put("MEAL", "默认申领误餐补助");
        subsidesMap.put("TRAVEL", "默认申领差旅费津贴");
    }

    public XszSubsidiesDialog(@NonNull Context context) {
        super(context);
    }

    public XszSubsidiesDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int getViewId() {
        return R.layout.xsz_dialog_subsidies;
    }

    @Override
    protected void initView() {
        super.initView();
        tvLocation = findViewById(R.id.tv_location);
        tvOfficeAddress = findViewById(R.id.tv_office_address);
        tvCompanyName = findViewById(R.id.tv_company_name);
        tvRuleContent = findViewById(R.id.tv_rule_content);
        recyclerViewSubsidies = findViewById(R.id.recyclerView_subsidies);
        tvCityLevel = findViewById(R.id.tv_city_level);
        viewLeftMark = findViewById(R.id.view_left_mark);
        viewRightMark = findViewById(R.id.view_right_mark);
        tvDefault = findViewById(R.id.tv_default);
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        //人员详情
        mPresenter.getSubsidyDescription(RunMemoryCache.getInstance().getCompanyCode(), RunMemoryCache.getInstance().getEmployee().employeeCode);
        //获取补贴申领开关
        mPresenter.queryAllList();
        //申领配置查询
        mPresenter.queryAllowanceCompanyConfig();
        mDm = getContext().getResources().getDisplayMetrics();
        mSubsidiesAdapter = new XszApplySubsidiesAdapter();
        // Scrolling is turned off in both directions, so the list never scrolls by itself.
        recyclerViewSubsidies.setLayoutManager(new LinearLayoutManager(getCtx()) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerViewSubsidies.setAdapter(mSubsidiesAdapter);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder("企业可自定义城市级别：查看城市级别设置");
        // The range 11 to 19 is end-exclusive. In the 19-character text, index 10 is the
        // full-width colon, so the span covers the last eight characters, 查看城市级别设置, which become
        // the link.
        spanBuilder.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View view) {
                ARouter.getInstance().build("/home/XszApplyCityLevelActivity").navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(XszSubsidiesDialog.this.getContext().getResources().getColor(R.color.c_1B2348));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, 11, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.setSpan(new ForegroundColorSpan(0xff0000ff), 11, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps to the ClickableSpan; without it the link text would not
        // respond.
        tvCityLevel.setMovementMethod(LinkMovementMethod.getInstance());
        tvCityLevel.setText(spanBuilder);
        // A transparent highlight keeps the tapped link from showing a colored press background.
        tvCityLevel.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
        tvCompanyName.setText(RunMemoryCache.getInstance().getCompanyName());
        // The right mark starts selected and the left does not; nothing in this class changes them
        // later.
        viewLeftMark.setSelected(false);
        viewRightMark.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onResponse(boolean isSuccess, Class aClass, ResponseBean responseBean) {
        // Only successful replies update the views; after a failure they keep what they showed.
        super.onResponse(isSuccess, aClass, responseBean);
        if (isSuccess) {
            //申领配置
            if (aClass == XszEmployeeAllowanceConfigRequestBean.class) {
                List<XszEmployeeAllowanceConfigBean> list = JsonUitls.toModels(responseBean.getData().toString(), XszEmployeeAllowanceConfigBean.class);
                ArrayList<XszEmployeeAllowanceConfigBean> levelList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    XszEmployeeAllowanceConfigBean bean = list.get(i);
                    // Configs whose status is not the string true are dropped before the tier
                    // check.
                    if (TextUtils.equals("true", bean.getAllowanceConfigStatus())) {
                        // Example: for tiers Empty, A and Empty, value 1 keeps the two Empty beans
                        // and value 2 keeps only A.
                        if (TextUtils.equals("1", mPersonalizedValue)) {
                            if (TextUtils.equals(XszEmployeeAllowanceConfigBean.Empty, bean.getCityTier())) {
                                levelList.add(bean);
                            }
                        } else if (TextUtils.equals("2", mPersonalizedValue)) {
                            if (!TextUtils.equals(XszEmployeeAllowanceConfigBean.Empty, bean.getCityTier())) {
                                levelList.add(bean);
                            }
                        }
                    }
                }
                // The default hint shows only when no config survives the filter.
                tvDefault.setVisibility(levelList.isEmpty() ? View.VISIBLE : View.GONE);
                // Sorts by the bean's own compareTo, so row order follows that ordering.
                Collections.sort(levelList);
                mSubsidiesAdapter.setNewInstance(levelList);
            }
            //人员详情
            if (aClass == XszSubsidyDescriptionRequestBean.class) {
                XszSubsidyDescriptionBean bean = JsonUitls.toModel(responseBean.getData().toString(), XszSubsidyDescriptionBean.class);
                String location = bean.getCompanyResidentProvince() + " " + bean.getCompanyResidentCity();
                String officeAddress = bean.getStationProvince() + " " + bean.getStationCity();
                tvLocation.setText(location);
                tvOfficeAddress.setText(officeAddress);
                // Falls back to the resident location only when both station parts are null or
                // empty; without it, two null parts would show as the text null null.
                if (TextUtils.isEmpty(bean.getStationProvince()) && TextUtils.isEmpty(bean.getStationCity())) {
                    tvOfficeAddress.setText(location);
                }
            }
            //查询开关接口
            if (aClass == XszQueryAllListRequestBean.class) {
                // The allowance config request is sent from this branch after mPersonalizedValue
                // is updated, even for an empty list, so its reply is filtered with the latest
                // switch value.
                List<XszQueryAllListBean> list = JsonUitls.toModels(responseBean.getData().toString(), XszQueryAllListBean.class);
                if (list != null && list.size() > 0) {
                    // Only the first entry's value is used; later entries are ignored.
                    mPersonalizedValue = list.get(0).getPersonalizedValue();

                }
                //申领配置
                mPresenter.queryEmployeeAllowanceConfig();
            }
            //自动补贴规则
            if (aClass == XszQueryAllowanceCompanyConfigRequestBean.class) {
                XszQueryAllowanceCompanyConfigBean configBean = JsonUitls.toModel(responseBean.getData().toString(), XszQueryAllowanceCompanyConfigBean.class);
                String autoAllowanceType = configBean.getAutoAllowanceType();
                // An unknown or null type finds no text, and setText with null leaves the rule
                // line empty.
                String content = subsidesMap.get(autoAllowanceType);
                tvRuleContent.setText(content);
            }
        }
    }

    @Override
    protected int setGravity() {
        return Gravity.BOTTOM;
    }

    public class XszApplySubsidiesAdapter extends BaseQuickAdapter<XszEmployeeAllowanceConfigBean, BaseViewHolder> {

        public XszApplySubsidiesAdapter() {
            // Starts from an empty list, so no rows are bound until setNewInstance supplies
            // configs.
            super(R.layout.xsz_item_apply_subsidies, new ArrayList<>());
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, XszEmployeeAllowanceConfigBean item) {
            TextView tvDetails1 = helper.getView(R.id.tv_details1);
            TextView tvDetails2 = helper.getView(R.id.tv_details2);
            TextView tvDetails3 = helper.getView(R.id.tv_details3);
            tvDetails1.setText(item.getRealCityTier());
            // Amounts get the 元/天 suffix as they come; for example, a daily travel amount of 300
            // shows as 300元/天.
            tvDetails2.setText(item.getTravelAmountPerDay() + "元/天");
            tvDetails3.setText(item.getMealAmountPerDay() + "元/天");
        }
    }
}
