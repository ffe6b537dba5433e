/*
 * Binds home recommendation cards of many types in a RecyclerView. The constructor maps each item
 * type to a layout, and convert hands per-type binding to layout managers that are created lazily
 * and reused for every card of that type. Before the type switch, convert wires three shared
 * controls that only some layouts contain: the more-menu popup, the eye toggle persisted per
 * message code, and the edit-mode checkbox. Each of these returns early when its view is absent. A
 * few types are bound inline: the digital zone grid, two buttons that open web pages, and a button
 * that opens the change-company dialog.
 */
package com.telneria.model.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.ui.webview.DynamicsAppSample;
import com.telneria.lib.common.module_base.ui.webview.H5WebActivity;
import com.telneria.lib.common.module_base.utils.DensityUtils;
import com.telneria.lib.common.module_base.utils.ViewUtils;
import com.telneria.lib.common.module_base.utils.cache.UserSPCacheHelper;
import com.telneria.lib.common.module_base.widget.dialog.XszHitCompanyQuotaDialog;
import com.telneria.lib.network.xxp.network.config.HttpConfig;
import com.telneria.model.home.R;
import com.telneria.model.home.dialog.XszRecommendMorePopup;
import com.telneria.model.home.entity.XszHomeRecommendCardBean;
import com.telneria.model.home.manager.XszGoOutLayoutManager;
import com.telneria.model.home.manager.XszLBSLayoutManager;
import com.telneria.model.home.manager.XszQuotaLayoutManager;
import com.telneria.model.home.manager.XszSearchLayoutManager;
import com.telneria.model.home.manager.XszTaxServiceHotLayoutManager;
import com.telneria.model.home.manager.XszTaxServiceLayoutManager;
import com.telneria.model.home.manager.XszTotalPayManager;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class XszHomeRecommendAdapter extends BaseMultiItemQuickAdapter<XszHomeRecommendCardBean, BaseViewHolder> {
    /**
     * Passed to each layout manager on every bind and called directly by the edit checkbox; it may
     * be null, and then checkbox taps only update the item.
     */
    private OnItemClickCallBack<XszHomeRecommendCardBean> onItemClickCallBack;
    /**
     * Created on the first change-company tap and reused afterwards, so later taps refresh and
     * show the same dialog instance.
     */
    private XszHitCompanyQuotaDialog quotaDialog = null;

    public void setOnItemClickCallBack(OnItemClickCallBack<XszHomeRecommendCardBean> onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Per-type binders: each is created the first time a card of its type is bound and is then
     * shared by all cards of that type for the adapter's life.
     */
    private XszLBSLayoutManager xszLBSLayoutManager;
    private XszGoOutLayoutManager xszGoOutLayoutManager;
    private XszQuotaLayoutManager xszQuotaLayoutManager;
    private XszTaxServiceHotLayoutManager xszTaxServiceHotLayoutManager;
    private XszTaxServiceLayoutManager xszTaxServiceLayoutManager;
    private XszSearchLayoutManager xszSearchLayoutManager;
    private XszTotalPayManager xszTotalPayManager;

    public XszHomeRecommendAdapter() {
        // Starts with an empty backing list; cards are supplied later through the base adapter's
        // data setters.
        super(new ArrayList<>());
        // Type -1 selects the placeholder layout shown when there is no recommendation scene.
        addItemType(-1, R.layout.xsz_main_item_home_empty);//推荐场景为空布局
        addItemType(XszHomeRecommendCardBean.HomeRecommend_LBS, R.layout.xsz_main_item_home_local_approval);//LBS相关审批
        addItemType(XszHomeRecommendCardBean.HomeRecommend_GoOut_Subsidies, R.layout.xsz_main_item_home_goout_subsidies);//外出补贴、车辆折算相关审批
        addItemType(XszHomeRecommendCardBean.HomeRecommend_Class_Quota, R.layout.xsz_main_item_home_class_quota);//班级力推CoBox相关审批
        addItemType(XszHomeRecommendCardBean.HomeRecommend_TotalPay, R.layout.xsz_main_item_home_tip_income);//月度收支相关审批-3张照片
        addItemType(XszHomeRecommendCardBean.HomeRecommend_Income_Digital_Zone, R.layout.xsz_main_item_home_tip_income_digital_zone);//月度收支相关审批-4张图标
        addItemType(XszHomeRecommendCardBean.HomeRecommend_TaxService_One_Photo, R.layout.xsz_main_item_home_tax_service_one_short_photo);//个税专家咨询服务 1张照片
        addItemType(XszHomeRecommendCardBean.HomeRecommend_TaxService_Three_Photo, R.layout.xsz_main_item_home_tax_service_three_photo);//个税专家咨询服务 3张照片

        addItemType(XszHomeRecommendCardBean.HomeRecommend_TaxService_Hot, R.layout.xsz_main_item_home_tax_service_hot);//个税专家热门专题咨询服务
        // Shares its layout resource with HomeRecommend_Hot_Search, and convert routes both, plus
        // Employees_Look, to the same search manager.
        addItemType(XszHomeRecommendCardBean.HomeRecommend_Employees_Search, R.layout.xsz_main_item_home_tax_service_search);//专项附加扣除查询引导
        addItemType(XszHomeRecommendCardBean.HomeRecommend_Employees_Look, R.layout.xsz_main_item_home_tax_service_employees_look);//申报查询引导
        addItemType(XszHomeRecommendCardBean.HomeRecommend_Special_Compare, R.layout.xsz_main_item_home_tax_service_compare);//一次性奖金合并计税比较
        addItemType(XszHomeRecommendCardBean.HomeRecommend_Calculating_Test, R.layout.xsz_main_item_home_tax_service_test);//个税健康体检
        addItemType(XszHomeRecommendCardBean.HomeRecommend_Hot_Search, R.layout.xsz_main_item_home_tax_service_search);//授信额度查询
        addItemType(XszHomeRecommendCardBean.HomeRecommend_Hit_Change_Company, R.layout.xsz_item_hit_company_quota);//足额开票
    }

    @Override
    protected void convert(BaseViewHolder holder, XszHomeRecommendCardBean item) {
        // These three run for every type before the switch, because each checks for its own view
        // and skips layouts that lack it.
        showMorePop(holder, item);
        dealEyeClickEvent(holder, item);
        dealEditAction(holder, item);
        switch (item.getItemType()) {
            case XszHomeRecommendCardBean.HomeRecommend_LBS: // LBS相关审批
                if (xszLBSLayoutManager == null) {
                    xszLBSLayoutManager = new XszLBSLayoutManager();
                }
                // The callback is reassigned on every bind, so a callback set after the manager
                // was created still reaches it.
                xszLBSLayoutManager.setOnItemClickCallBack(onItemClickCallBack);
                xszLBSLayoutManager.setHomeRecommendLayoutType(getContext(), item, holder);
                break;
            case XszHomeRecommendCardBean.HomeRecommend_GoOut_Subsidies://外出补贴、车辆折算相关审批
                if (xszGoOutLayoutManager == null) {
                    xszGoOutLayoutManager = new XszGoOutLayoutManager();
                }
                xszGoOutLayoutManager.setOnItemClickCallBack(onItemClickCallBack);
                xszGoOutLayoutManager.setHomeGoOutLayoutType(getContext(), item, holder);
                break;
            case XszHomeRecommendCardBean.HomeRecommend_Class_Quota://班级力推CoBox相关审批
                if (xszQuotaLayoutManager == null) {
                    xszQuotaLayoutManager = new XszQuotaLayoutManager();
                }
                xszQuotaLayoutManager.setOnItemClickCallBack(onItemClickCallBack);
                xszQuotaLayoutManager.setHomeQuotaLayoutType(getContext(), item, holder);
                break;
            case XszHomeRecommendCardBean.HomeRecommend_TotalPay://月度收支相关审批-3张照片
                if (xszTotalPayManager == null) {
                    xszTotalPayManager = new XszTotalPayManager();
                }
                xszTotalPayManager.setOnItemClickCallBack(onItemClickCallBack);
                xszTotalPayManager.setHomeTotalPayType(getContext(), item, holder);
                break;
            case XszHomeRecommendCardBean.HomeRecommend_Income_Digital_Zone://月度收支相关审批-4张图标
                // A new 4-column grid and a new inner adapter are built each time this card is
                // bound; the four entries fill exactly one row of cells.
                RecyclerView rcDigital = holder.getView(R.id.recyclerView_digital);
                rcDigital.setLayoutManager(new GridLayoutManager(getContext(), 4));

                XszIncomeDigitalZoneAdapter xszIncomeDigitalZoneAdapter = new XszIncomeDigitalZoneAdapter();
                rcDigital.setAdapter(xszIncomeDigitalZoneAdapter);

                List<String> list = new ArrayList<>();
                list.add("1");
                list.add("2");
                list.add("3");
                list.add("4");
                xszIncomeDigitalZoneAdapter.setNewInstance(list);
                break;
            // The one-photo and three-photo cards use different layouts but share one manager,
            // which receives the item and must handle both.
            case XszHomeRecommendCardBean.HomeRecommend_TaxService_One_Photo:
            case XszHomeRecommendCardBean.HomeRecommend_TaxService_Three_Photo:
                if (xszTaxServiceLayoutManager == null) {
                    xszTaxServiceLayoutManager = new XszTaxServiceLayoutManager();
                }
                xszTaxServiceLayoutManager.setOnItemClickCallBack(onItemClickCallBack);
                xszTaxServiceLayoutManager.setHomeTaxServiceLayoutType(getContext(), item, holder);
                break;
            case XszHomeRecommendCardBean.HomeRecommend_TaxService_Hot:
                if (xszTaxServiceHotLayoutManager == null) {
                    xszTaxServiceHotLayoutManager = new XszTaxServiceHotLayoutManager();
                }
                xszTaxServiceHotLayoutManager.setOnItemClickCallBack(onItemClickCallBack);
                xszTaxServiceHotLayoutManager.setHomeTaxServiceHotLayoutType(getContext(), item, holder);
                break;
            case XszHomeRecommendCardBean.HomeRecommend_Employees_Search://专项附加扣除查询引导
            case XszHomeRecommendCardBean.HomeRecommend_Employees_Look://申报查询引导
            case XszHomeRecommendCardBean.HomeRecommend_Hot_Search:
                if (xszSearchLayoutManager == null) {
                    xszSearchLayoutManager = new XszSearchLayoutManager();
                }
                xszSearchLayoutManager.setOnItemClickCallBack(onItemClickCallBack);
                xszSearchLayoutManager.setHomeSearchType(getContext(), item, holder);
                break;
            case XszHomeRecommendCardBean.HomeRecommend_Special_Compare:
                // The URL is BASE_URL plus a fixed relative path; the listener is replaced on each
                // rebind, so only one handler is ever attached.
                holder.getView(R.id.tv_compare).setOnClickListener(view -> {
                    H5WebActivity.start(new DynamicsAppSample.Builder()
                            .setUrl(HttpConfig.BASE_URL + "galaxy-h5/compare/compare?h5=true")
                            .builder(), 1);
                });
                break;
            case XszHomeRecommendCardBean.HomeRecommend_Calculating_Test:
                holder.getView(R.id.tv_test).setOnClickListener(view -> {
                    H5WebActivity.start(new DynamicsAppSample.Builder()
                            .setUrl(HttpConfig.BASE_URL + "galaxy-h5/measure/measure?h5=true")
                            .builder(), 1);
                });
                break;
            // The tap goes through showChangeCompanyDialog, so repeated taps reuse one dialog.
            case XszHomeRecommendCardBean.HomeRecommend_Hit_Change_Company:
                holder.getView(R.id.tv_change_company).setOnClickListener(view -> showChangeCompanyDialog());
                break;
            // Types without binding logic, including the -1 placeholder, show their layout exactly
            // as inflated.
            default:
                break;
        }

    }

    /**
     * 展示更多弹窗
     *
     * @param holder holder
     * @param item   bean
     */
    private void showMorePop(BaseViewHolder holder, XszHomeRecommendCardBean item) {
        // Only layouts that contain iv_delete get a more menu; those are expected to also contain
        // constraintLayout_approval, which is looked up with getView rather than getViewOrNull.
        ImageView ivMore = (ImageView) holder.getViewOrNull(R.id.iv_delete);
        if (null == ivMore) return;
        View targetView = holder.getView(R.id.constraintLayout_approval);
        ivMore.setOnClickListener(view -> {
            // The location, the screen height and the adapter position are all read at tap time,
            // so placement reflects the current scroll. Example: screen 2000 px, icon top at 1800
            // px, 135 dp = 405 px at density 3; 200 is not above 405, so the popup opens upward.
            int[] xy = ViewUtils.getLocation(ivMore);
            int screenHeight = DensityUtils.getScreenHeight(getContext());
            XszRecommendMorePopup moreBarPopup = new XszRecommendMorePopup<>(getContext(), targetView, this)
                    .setBeanData(item, holder.getAdapterPosition());
            // 下方空间足够时向下弹出，否则向上弹出
            if (screenHeight - xy[1] > DensityUtils.dpTopx(getContext(), 135.0F)) {
                moreBarPopup.show(ivMore);
            } else {
                moreBarPopup.showUp2(ivMore);
            }
        });
    }

    /**
     * 处理眼睛点击事件，设置本地数据缓存相关操作
     *
     * @param holder holder
     * @param item   bean
     */
    private void dealEyeClickEvent(BaseViewHolder holder, XszHomeRecommendCardBean item) {
        // The selected state is restored from the cache keyed by message code, so it survives view
        // recycling, and cards with the same code share one state.
        ImageView ivEys = (ImageView) holder.getViewOrNull(R.id.iv_eys);
        if (null == ivEys) return;
        ivEys.setSelected(UserSPCacheHelper.getInstance().getCommonEvent(item.getMessageCode()));
        // The order is flip, persist, then rebind: notifyItemChanged reruns convert, which reads
        // back the value just stored.
        ivEys.setOnClickListener(view -> {
            //控制图标状态
            ivEys.setSelected(!ivEys.isSelected());
            //存数据到本地
            UserSPCacheHelper.getInstance().setCommonEvent(item.getMessageCode(), ivEys.isSelected());
            //刷新处理
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    /**
     * 处理编辑状态的事件
     *
     * @param holder holder
     * @param item   bean
     */
    private void dealEditAction(BaseViewHolder holder, XszHomeRecommendCardBean item) {
        // The visibility follows item.isEdit and the tick follows item.isCheck, so rebinding a
        // recycled view shows the bean's own state.
        ImageView ivCheck = (ImageView) holder.getViewOrNull(R.id.iv_check);
        if (null == ivCheck) return;
        //展示或隐藏
        ivCheck.setVisibility(item.isEdit ? View.VISIBLE : View.GONE);
        ivCheck.setSelected(item.isCheck);
        ivCheck.setOnClickListener(view -> {
            //控制图标状态
            ivCheck.setSelected(!ivCheck.isSelected());
            // Written back to the bean before the callback runs, so the listener sees the new
            // value and later binds keep it.
            item.isCheck = ivCheck.isSelected();

            if (null != onItemClickCallBack) {
                // The current adapter position is read at tap time, not at bind time.
                onItemClickCallBack.onItemClick(R.id.iv_check, item, holder.getAdapterPosition());
            }
        });
    }

    /**
     * 显示更换企业dialog
     */
    private void showChangeCompanyDialog() {
        if (quotaDialog == null) {
            quotaDialog = new XszHitCompanyQuotaDialog(getContext(), null);
        }
        // request() runs before every show, including when the cached dialog is reused.
        quotaDialog.request();
        quotaDialog.show();
    }
}
