/*
 * Maps screen names to route strings of the form "/group/name". The first segment groups screens
 * into login, home, me, assistant, search, goout and quota. Lookups must match the exact text and
 * case, and some paths end in a class-style name while others use short lowercase names such as
 * "/quota/orderList".
 */
package com.telneria.lib.common

object RoutePath {

    /**----------login----------*/
    const val Login = "/login/XszLoginActivity"
    /**
     * Main sits in the home group even though it is listed with the login entries.
     */
    const val Main = "/home/XszMainActivity"
    const val Splash = "/login/SplashActivity"
    /**----------Me----------*/
    const val realName = "/me/realName"
    /**
     * Me and HomeClassQuota point at fragment names rather than activities.
     */
    const val Me = "/me/XszMeFragment"
/**----------首页----------*/
    /**
     * 智能助手
     */
    const val Assistant = "/assistant/XszAssistantMainActivity"
 /**
  * 搜索页面*/
    const val mergeSearch = "/search/XszMergeSearchActivity"
    /**
     * The result screen uses a Detail name rather than Result, so the path cannot be derived from
     * the constant name.
     */
    const val mergeSearchResult = "/search/XszMergeSearchDetailActivity"
   /**
 * 收藏工具页面*/
    const val collect = "/home/XszCollectActivity"
    /**
     * 交通快报
     */
    const val WeatherDetail = "/home/XszWeatherDetailActivity"
    /**差旅 城市查询*/
    const val cityLevel = "/home/XszApplyCityLevelActivity"
    /**归集码*/
    const val homeTotalPay = "/home/XszHomeTotalPayActivity"

    /**
     * -------- 外出申请-------
     */

    /**
     * 外出日历*/
    const val GooutCalendar = "/goout/XszGooutMainActivity"
    /**
 * 外出明细*/
    const val GooutDetail = "/goout/XszGooutDetailActivity"
    /**
 * 外出申请*/
    const val GooutApply = "/goout/XszGooutApplyActivity"

    /**
     * 外出出差记录*/
    const val GooutRecord = "/goout/XszGooutRecordActivity"

    /**-----安心订------*/
    //首页-安心订订单列表
    const val QuotaOrderList = "/quota/orderList"
    //选择可报销订单
    const val QuotaChoseOrderList = "/quota/choseOrderList"
    //选择发票列表
    const val QuotaChoseInvoiceList = "/quota/choseInvoiceList"
    //安心订发票列表
    const val QuotaInvoiceList = "/quota/invoice"
    //制作假单页面
    const val QuotaMakeAOrder = "/quota/makeAOrder"
    //安心订使用说明
    const val XszQuotaUsageActivity = "/quota/XszQuotaUsageActivity"
    //额度自助领取
    const val quotaDetail = "/quota/XszQuotaDetailActivity"

    /**
     * The only quota entry here whose last segment is a fragment name.
     */
    const val HomeClassQuota = "/quota/XszClassQuotaFragment"
}
