/*
 * Maps each home recommendation card kind to the layout resource its view holder is inflated from.
 * Several kinds share one layout, and only the constructor sets that layout.
 */
package com.telneria.model.home.enums;

import com.telneria.model.home.R;

public enum  XszHomeRecommendEnum {
    /**
     * These first three kinds share the local approval layout, so a card of any of them is drawn
     * the same way.
     */
    LocationType(R.layout.xsz_main_item_home_local_approval),
    GWCType(R.layout.xsz_main_item_home_local_approval),
    TravelOrderType(R.layout.xsz_main_item_home_local_approval),

    //外出补贴 提醒中筹卡样式一
    AdjustSubsidiesType(R.layout.xsz_main_item_home_goout_subsidies),

    RemainSubsidiesType(R.layout.xsz_main_item_home_goout_subsidies),
    ApplySubsidiesType(R.layout.xsz_main_item_home_goout_subsidies),

    //工作进展 用餐额度进度提醒

    RemainQuotaType(R.layout.xsz_main_item_home_class_quota),
    AdjustQuotaType(R.layout.xsz_main_item_home_class_quota),
    ApplyQuotaType(R.layout.xsz_main_item_home_class_quota),

    //工作进展 发票核销用餐额度提醒
    InvoiceQuotaType(R.layout.xsz_main_item_home_class_quota),
    ShoppingQuotaType(R.layout.xsz_main_item_home_class_quota),

    //税务服务 一次性一图服务：1 小图详情介绍不带底部文案引导
    OneShortPhotoTaxServiceType(R.layout.xsz_main_item_home_tax_service_one_short_photo),

    //税务服务 一次性一图服务：2 长图详情介绍
    OneLongPhotoTaxServiceType(R.layout.xsz_main_item_home_tax_service_one_long_photo),

    //税务服务 一次性一图服务：3 有底部文案引导
    ThreePhotoTaxServiceType(R.layout.xsz_main_item_home_tax_service_three_photo),

    //税务服务 热门风险
    TaxHotTaxServiceType(R.layout.xsz_main_item_home_tax_service_hot),

    //税务服务 税前税后比较
    TaxDeductTaxServiceType(R.layout.xsz_main_item_home_tax_service_compare),

    //税务服务 检索取证
    SearchAndLookTaxServiceType(R.layout.xsz_main_item_home_tax_service_search),

    //收入与支出
    InAndOutTotalPayType(R.layout.xsz_main_item_home_tip_income),

    //购物中心 今日品牌折扣
    ShoppingTotalPayType(R.layout.xsz_main_item_home_tip_income),
    /**
     * This is the only income-style entry with its own digital zone layout; the two above it share
     * the plain income layout.
     */
    DigitalZoneTotalPayType(R.layout.xsz_main_item_home_tip_income_digital_zone),
    ;

    /**
     * Set once per constant by the constructor and only read through getLayoutId.
     */
    private int layoutId;


     XszHomeRecommendEnum(int layoutId) {
       this.layoutId = layoutId;
    }

    public int getLayoutId(){
       return  layoutId;
    }
}
