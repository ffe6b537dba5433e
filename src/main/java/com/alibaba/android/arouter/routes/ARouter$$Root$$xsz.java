package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The route table of the classes that carry @Route, in the form arouter-compiler gives it (a root
 * naming the groups, a group loading its routes). The build runs no annotation processor (Kotlin
 * classes carry routes too), so the table is written here; ARouter.init finds this root among the
 * app's classes by its package. A class that is not in the build yet has no route.
 */
public class ARouter$$Root$$xsz implements IRouteRoot {
    public static final String[][] ROUTES = {
            {"/login/SplashActivity", "com.telneria.model.login.ui.splash.XszSplashActivity"},
            {"/login/XszLoginActivity", "com.telneria.model.login.ui.login.XszLoginActivity"},
            {"/home/XszMainActivity", "com.telneria.model.home.ui.XszMainActivity"},
            {"/home/XszCollectActivity", "com.telneria.model.home.ui.XszCollectActivity"},
            {"/home/XszWeatherDetailActivity", "com.telneria.model.home.ui.XszWeatherDetailActivity"},
            {"/home/XszApplyCityLevelActivity", "com.telneria.model.home.ui.XszApplyCityLevelActivity"},
            {"/home/XszHomeTotalPayActivity", "com.telneria.model.home.ui.XszHomeTotalPayActivity"},
            {"/me/XszMeFragment", "com.telneria.model.me.XszMeFragment"},
            {"/me/realName", "com.telneria.model.me.ui.activity.XszRealNameActivity"},
            {"/assistant/XszAssistantMainActivity", "com.telneria.model.assistant.base.XszAssistantMainActivity"},
            {"/search/XszMergeSearchActivity", "com.telneria.model.search.ui.main.XszMergeSearchActivity"},
            {"/search/XszMergeSearchDetailActivity", "com.telneria.model.search.ui.detail.XszMergeSearchDetailActivity"},
            {"/goout/XszGooutMainActivity", "com.telneria.model.goout.base.XszGooutMainActivity"},
            {"/goout/XszGooutApplyActivity", "com.telneria.model.goout.ui.apply.XszGooutApplyActivity"},
            {"/goout/XszGooutDetailActivity", "com.telneria.model.goout.ui.detail.XszGooutDetailActivity"},
            {"/goout/XszGooutRecordActivity", "com.telneria.model.goout.ui.record.XszGooutRecordActivity"},
            {"/quota/orderList", "com.telneria.model.quota.ui.activity.XszQuotaOrderListActivity"},
            {"/quota/choseOrderList", "com.telneria.model.quota.ui.activity.XszQuotaChoseOrderListActivity"},
            {"/quota/makeAOrder", "com.telneria.model.quota.ui.activity.XszQuotaMakeAOrderActivity"},
            {"/quota/XszQuotaDetailActivity", "com.telneria.model.quota.ui.activity.XszQuotaDetailActivity"},
            {"/quota/XszClassQuotaFragment", "com.telneria.model.quota.ui.fragment.XszClassQuotaFragment"},
            {"/quota/choseInvoiceList", "com.telneria.model.quota.ui.activity.XszQuotaChoseInvoiceListActivity"},
            {"/quota/invoice", "com.telneria.model.quota.ui.activity.XszQuotaInvoiceListActivity"},
            {"/quota/XszQuotaUsageActivity", "com.telneria.model.quota.ui.activity.XszQuotaUsageActivity"},
    };

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        for (String[] route : ROUTES) {
            routes.put(route[0].split("/")[1], ARouter$$Group$$xsz.class);
        }
    }
}
