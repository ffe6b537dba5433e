/*
 * Supplies the full request URLs for the home module's server calls. Each method returns
 * HttpConfig.BASE_URL_API joined to one fixed service path. The paths sit under three service
 * prefixes: allocation-elaboration, allocation-support and allocation-service. Each is followed by
 * a controller, an optional pc or app segment and a version segment. Nothing is cached here, and
 * each call builds a fresh string, so callers can invoke these methods when they make the request.
 */
package com.telneria.model.home;

import com.telneria.lib.network.xxp.network.config.HttpConfig;

/**
 * Holds only static methods and no state. The paths carry no leading slash, so the base URL itself
 * must end with the separator for the joined result to be well formed.
 */
public class XszHomeHttpConfig {


    /**
     * 个人所得税推荐资讯列表
     */
    public static String recommendHotNews() {
        // Both news lists live under the individualTax controller at version v1, and this path
        // differs from the next one only in its last segment.
        return HttpConfig.BASE_URL_API + "allocation-elaboration/individualTax/v1/recommendHotNews";
    }

    /**
     * 推荐资讯列表
     */
    public static String recommendNews() {
        return HttpConfig.BASE_URL_API + "allocation-elaboration/individualTax/v1/recommendNews";
    }

    /**
     * 首页卡片列表
     */
    public static String queryHomeCard() {
        // The home card and card page endpoints share the userMessage controller with
        // queryMessagePage further down, all at v1.
        return HttpConfig.BASE_URL_API + "allocation-elaboration/userMessage/v1/queryHomeCard";
    }

    /**
     * 收藏消息-分页查询消息分类列表
     */
    public static String queryCardPage() {
        return HttpConfig.BASE_URL_API + "allocation-elaboration/userMessage/v1/queryCardPage";
    }

    /**
     * 计算差补总额
     */
    public static String getAlloeanceQuota() {
        return HttpConfig.BASE_URL_API + "allocation-elaboration/allowanceConfig/v1/getAlloeanceQuota";
    }

    /**
     * 提交行程登记 V3
     */
    public static String submitTripRegister() {
        // Trip registration is the one path at version v3, while loadCopyUsers further down sits
        // under the same tripRegister controller at v1.
        return HttpConfig.BASE_URL_API + "allocation-elaboration/tripRegister/v3/submitTripRegister";
    }

    /**
     * 提交行程登记-省内外/国内外 区域列表查询
     */
    public static String queryCompanyAreaInfoList() {
        return HttpConfig.BASE_URL_API + "allocation-elaboration/area/v1/queryCompanyAreaInfoList";
    }


    /**
     * 登录用户计算差补
     */
    public static String countTravelAllowance() {
        // Under travelSubsidies the pc segment comes before the version, as it does in
        // queryTravelSubsAll and queryTravelTime.
        return HttpConfig.BASE_URL_API + "allocation-elaboration/travelSubsidies/pc/v1/countTravelAllowance";
    }

    /**
     * 查询消息页面
     */
    public static String queryMessagePage() {
        return HttpConfig.BASE_URL_API + "allocation-elaboration/userMessage/v1/queryMessagePage";
    }


    /**
     * 登录用户查询全部出差补贴
     */
    public static String queryTravelSubsAll() {
        return HttpConfig.BASE_URL_API + "allocation-elaboration/travelSubsidies/pc/v1/queryTravelSubsAll";
    }


    /**
     * 抄送人配置 获取单位人员信息
     */
    public static String loadCopyUsers() {
        return HttpConfig.BASE_URL_API + "allocation-elaboration/tripRegister/v1/loadCopyUsers";
    }

    /**
     * 保存消息收藏
     */
    public static String save() {
        // The generic names save and delete resolve to the userMessageCollection controller, so
        // they belong to message favourites alongside collectionPage.
        return HttpConfig.BASE_URL_API + "allocation-elaboration/userMessageCollection/v1/save";
    }


    /**
     * 删除消息收藏
     */
    public static String delete() {
        return HttpConfig.BASE_URL_API + "allocation-elaboration/userMessageCollection/v1/delete";
    }

    /**
     * 分页查询我的消息收藏
     */
    public static String collectionPage() {
        return HttpConfig.BASE_URL_API + "allocation-elaboration/userMessageCollection/v1/collectionPage";
    }

    /**
     * 查询频道列表
     */
    public static String queryChannelList() {
        // Channel listing and sorting use the app segment, while add, update, delete and page
        // query use pc, all under allocation-support.
        return HttpConfig.BASE_URL_API + "allocation-support/channelManage/app/v1/queryChannelList";
    }

    /**
     * 频道管理 - 添加频道
     */
    public static String addChannel() {
        return HttpConfig.BASE_URL_API + "allocation-support/channelManage/pc/v1/addChannel";
    }

    /**
     * 频道管理 - 修改频道
     */
    public static String updateChannel() {
        return HttpConfig.BASE_URL_API + "allocation-support/channelManage/pc/v1/updateChannel";
    }

    /**
     * 频道管理-删除频道
     */
    public static String deleteChannel() {
        // The returned string keeps the literal {channelCode} segment, and this method performs no
        // substitution, so callers must replace it with the channel's code before sending the
        // request.
        return HttpConfig.BASE_URL_API + "allocation-support/channelManage/pc/v1/deleteChannel/{channelCode}";
    }

    /**
     * 频道管理-分页查询频道
     */
    public static String queryChannelPage() {
        return HttpConfig.BASE_URL_API + "allocation-support/channelManage/pc/v1/queryChannelPage";
    }

    /**
     * 更新我的频道排序
     */
    public static String updateMyChannelSort() {
        return HttpConfig.BASE_URL_API + "allocation-support/channelManage/app/v1/updateMyChannelSort";
    }

    /**
     * 灰度发布配置查询
     */
    public static String queryGrayAppConfig() {
        return HttpConfig.BASE_URL_API + "allocation-support/grayVersionConfig/v1/queryGrayAppConfig";
    }

    /**
     * 根据用户查询个税用户code
     */
    public static String queryCodeByUser() {
        return HttpConfig.BASE_URL_API + "allocation-elaboration/individualTaxUser/v1/queryCodeByUser";
    }

    /**
     * 根据用户查询可见业务类型列表
     */
    public static String queryBusinessTypeList() {
        return HttpConfig.BASE_URL_API + "allocation-service/billBusinessConfig/pc/v1/queryBusinessTypeList";
    }

    /**
     * 分页查询账单APP
     */
    public static String queryTradingBillPage() {
        // queryTradingBillPage and queryTradingBillList share the allocation-service tradingBill
        // controller, whereas queryTradingBillSum below sits under allocation-elaboration.
        return HttpConfig.BASE_URL_API + "allocation-service/tradingBill/app/v1/queryTradingBillPage";
    }

    /**
     * 查询单位下所有发起人的待审批列表
     */
    public static String getAllAplPendingList() {
        return HttpConfig.BASE_URL_API + "allocation-service/assistant/app/v1/getAllAplPendingList";
    }

    /**
     * 用于判断用户出差地区属于内/外地
     */
    public static String checkEmployeeAllowanceLocation() {
        // Unlike the other allowanceConfig paths, which carry v1, this path has no version
        // segment.
        return HttpConfig.BASE_URL_API + "allocation-elaboration/allowanceConfig/checkEmployeeAllowanceLocation";
    }

    /**
     * 获取出差时长
     */
    public static String queryTravelTime() {
        return HttpConfig.BASE_URL_API + "allocation-elaboration/travelSubsidies/pc/v1/queryTravelTime";
    }

    /**
     * 查询交易账单金额
     */
    public static String queryTradingBillSum() {
        return HttpConfig.BASE_URL_API + "allocation-elaboration/tradingBill/app/v1/queryTradingBillSum";
    }

    /**
     * 分页查询账单
     **/
    public static String queryTradingBillList() {
        return HttpConfig.BASE_URL_API + "allocation-service/tradingBill/app/v1/queryTradingBillList";
    }

    /**
     * 判断是否需要上传发票
     */
    public static String checkNeedUploadImg() {
        return HttpConfig.BASE_URL_API + "allocation-elaboration/allowanceConfig/v1/checkNeedUploadImg";
    }


}
