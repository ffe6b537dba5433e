/*
 * Builds request beans for shared backend calls, such as weather, token refresh, user and company
 * data, file uploads, templates, approval flows, allowance quotas, invitations, event reporting
 * and share counts, and hands each one to setRequst inherited from BasePresenter. Every method
 * creates a fresh bean, fills it from its arguments or from the RunMemoryCache singleton (company
 * code, user id, user code), sets requestUrl from HttpConfig.RequestUrl and sends it. Methods that
 * read RunMemoryCache take whatever values are cached at call time, so those values must be set
 * before these methods run. The carry field stores a value to travel with the request so the
 * result handler can tell which call it belongs to.
 */
package com.telneria.lib.common.module_base.mvp.presenter

import com.telneria.lib.common.module_base.approval.request.XszQueryEmployeeListRequest
import com.telneria.lib.common.module_base.approval.request.XszQueryProcessInfoRequest
import com.telneria.lib.common.module_base.base.ibase.IBaseView
import com.telneria.lib.common.module_base.bean.request.ChangeCurrentCompanyRequestBean
import com.telneria.lib.common.module_base.bean.request.XmlStatisticShareCountRequestBean
import com.telneria.lib.common.module_base.bean.request.XmlWeatherRequestBean
import com.telneria.lib.common.module_base.bean.request.XszCheckNeedUploadImgRequestBean
import com.telneria.lib.common.module_base.bean.request.XszEmployeeAllowanceConfigRequestBean
import com.telneria.lib.common.module_base.bean.request.XszGetPublicKeyRequestBean
import com.telneria.lib.common.module_base.bean.request.XszHotCityListRequestBean
import com.telneria.lib.common.module_base.bean.request.XszInviteConfirmRequest
import com.telneria.lib.common.module_base.bean.request.XszInviteRequest
import com.telneria.lib.common.module_base.bean.request.XszOSSUploadRequestBean
import com.telneria.lib.common.module_base.bean.request.XszOnEventRequestBean
import com.telneria.lib.common.module_base.bean.request.XszQueryAllListRequestBean
import com.telneria.lib.common.module_base.bean.request.XszQueryAllowanceCompanyConfigRequestBean
import com.telneria.lib.common.module_base.bean.request.XszQuerySupAppByChannelRequest
import com.telneria.lib.common.module_base.bean.request.XszQueryUserEmployeeListRequestBean
import com.telneria.lib.common.module_base.bean.request.XszQueryUserOtherCompanyQuotaRequestBean
import com.telneria.lib.common.module_base.bean.request.XszRefreshXszTokenRequestBean
import com.telneria.lib.common.module_base.bean.request.XszRequestQueryQuotaTypeBean
import com.telneria.lib.common.module_base.bean.request.XszSubsidyDescriptionRequestBean
import com.telneria.lib.common.module_base.bean.request.XszUploadRequestBean
import com.telneria.lib.common.module_base.bean.response.XszDataMonthQuotaListBean
import com.telneria.lib.common.module_base.bean.response.XszInviteResponse
import com.telneria.lib.common.module_base.bean.response.XszUserInfoRequestBean
import com.telneria.lib.common.module_base.buryingpoint.BuriedPointEnum
import com.telneria.lib.common.module_base.buryingpoint.BuryingPointManager
import com.telneria.lib.common.module_base.querytemplate.request.XszQueryTemplateRequest
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.lib.network.xxp.network.config.HttpConfig
import java.util.UUID

class CommonPresenter(view: IBaseView) : BasePresenter(view) {

    fun getZhwnlXmlWeather(city: String?) {
        // Overload for callers that don't need a carry value: it passes -1, so the weather request
        // always carries -1.
        getZhwnlXmlWeather(city, -1)
    }

    /**
     * 获取中华万年历xml天气预报
     * @param city 城市
     */
    fun getZhwnlXmlWeather(city: String?, sign: Any) {
        var bean: XmlWeatherRequestBean = XmlWeatherRequestBean()
        bean.city = city
        bean.requestUrl = HttpConfig.RequestUrl.getZhwnlXmlWeather()
        //变量需要从请求中带出使用的在此标记
        bean.carry = sign
        setRequst(bean)
    }

    /**
     * xsz刷新token
     */
    fun refreshXszToken() {
        var bean: XszRefreshXszTokenRequestBean = XszRefreshXszTokenRequestBean()
        // No parameters are set besides the URL, so the refresh request depends only on what the
        // bean itself supplies.
        bean.requestUrl = HttpConfig.RequestUrl.getIamRefreshToken()
        setRequst(bean)
    }

    /**
     * 获取公钥
     */
    fun getPublicKey() {
        var bean: XszGetPublicKeyRequestBean = XszGetPublicKeyRequestBean()
        bean.requestUrl = HttpConfig.RequestUrl.getPublicKey()
        setRequst(bean)
    }

    /**
     * 获取用户信息
     */
    fun netGetUserInfo() {
        var bean: XszUserInfoRequestBean = XszUserInfoRequestBean()
        bean.requestUrl = HttpConfig.RequestUrl.getUserInfo()
        setRequst(bean)
    }

    /**
     * 查询用户员工列表
     */
    fun queryUserEmployeeList(userCode:String){
        val bean: XszQueryUserEmployeeListRequestBean = XszQueryUserEmployeeListRequestBean()
        bean.userCode = userCode
        bean.requestUrl = HttpConfig.RequestUrl.queryUserEmployeeList()
        setRequst(bean)
    }

    /**
     * 切换当前企业
     */
    fun changeCurrentCompany(companyCode:String){
        val bean: ChangeCurrentCompanyRequestBean = ChangeCurrentCompanyRequestBean()
        // Only the target company code is sent here; RunMemoryCache is not updated by this method,
        // so later calls still read whatever companyCode is cached.
        bean.companyCode = companyCode
        bean.requestUrl = HttpConfig.RequestUrl.changeCurrentCompany()
        setRequst(bean)
    }

    /**
     * 上传文件
     * @param fileList 上传文件数据
     */
    fun uploadFile(fileList: List<String>,sign:Any?) {
        // Each call builds a new bean, so two uploads in flight stay separate; sign is put into
        // carry (it may be null) so the caller can match the upload result to its source.
        val bean = XszUploadRequestBean()
        bean.requestUrl = HttpConfig.RequestUrl.binFileUpload()
        bean.fileList = fileList
        bean.carry = sign
        setRequst(bean)
    }

    /**
     * 直接上传文件到oss
     * @param fileList 上传文件数据
     */
    fun ossUploadFile(fileList: List<String>,sign:Any?) {
        // Same as uploadFile except for the bean type and the oss endpoint, so results of the two
        // can be told apart by bean type.
        val bean: XszOSSUploadRequestBean = XszOSSUploadRequestBean()
        bean.requestUrl = HttpConfig.RequestUrl.ossFileUpload()
        bean.fileList = fileList
        bean.carry = sign
        setRequst(bean)
    }

    /**
     * 查询模板
     */
    fun queryTemplate(templateType: String) {
        var request = XszQueryTemplateRequest()
        request.requestUrl = HttpConfig.RequestUrl.queryTemplate()
        request.templateType = templateType
        setRequst(request)
    }

    /**
     * 查询审批流程信息
     */
    fun queryProcessInfo(businessType: String) {
        var request = XszQueryProcessInfoRequest()
        request.requestUrl = HttpConfig.RequestUrl.queryProcessInfo()
        request.businessType = businessType
        setRequst(request)
    }

    /**
     * 分页查询组下一级员工列表
     */
    fun queryEmployeeList(pageNum: Int, pageSize: Int, name: String?, phoneNum: String?) {
        var request = XszQueryEmployeeListRequest()
        request.requestUrl = HttpConfig.RequestUrl.queryGroupEmployeePage()
        // The company code comes from the cache, not from an argument, so the page always belongs
        // to the currently cached company.
        request.companyCode= RunMemoryCache.getInstance().companyCode
        request.pageNum = pageNum
        request.pageSize = pageSize
        // Name takes priority over phone number: name "" with phoneNum "138" sends "138", name
        // "Li" sends "Li", and both null sends null; a blank name such as " " counts as non-empty
        // and is sent.
        request.keyword = if(name.isNullOrEmpty()) phoneNum else name
        setRequst(request)
    }

    /**
     * 获取首字母和热门城市列表
     */
    fun getRegionAlphabetAndHotCities(level: String?) {
        var bean = XszHotCityListRequestBean()
        bean.level = level
        // Level is sent both as a parameter and as carry, so a handler receiving several responses
        // can tell which level each list is for.
        bean.carry = level
        bean.requestUrl = HttpConfig.RequestUrl.getRegionAlphabetAndHotCities()
        // Unlike the one-argument calls above, this passes mCommomModel explicitly as the second
        // argument of setRequst.
        setRequst(bean, mCommomModel)
    }

    /**
     * 获取补贴说明
     */
    fun getSubsidyDescription(companyCode:String?,employeeCode:String?) {
        var bean = XszSubsidyDescriptionRequestBean()
        bean.requestUrl = HttpConfig.RequestUrl.getSubsidyDescription()
        bean.companyCode = companyCode
        bean.employeeCode = employeeCode
        setRequst(bean, mCommomModel)
    }

    /**
     * 查询员工补贴配置项
     */
    fun queryEmployeeAllowanceConfig() {
        var bean = XszEmployeeAllowanceConfigRequestBean()
        bean.requestUrl = HttpConfig.RequestUrl.queryEmployeeAllowanceConfig()
        setRequst(bean, mCommomModel)
    }

    /**
     * 查询企业下所有员工
     */
    fun queryAllList() {
        var bean = XszQueryAllListRequestBean()
        bean.requestUrl = HttpConfig.RequestUrl.queryAllList()
        bean.companyCode = RunMemoryCache.getInstance().companyCode
        setRequst(bean, mCommomModel)
    }

    /**
     * 查询企业下的补贴配置
     */
    fun queryAllowanceCompanyConfig() {
        var bean = XszQueryAllowanceCompanyConfigRequestBean()
        bean.requestUrl = HttpConfig.RequestUrl.queryAllowanceCompanyConfig()
        bean.companyCode = RunMemoryCache.getInstance().companyCode
        setRequst(bean, mCommomModel)
    }

    /**
     * 查询用户的补贴月额度列表
     */
    fun requestQueryQuotaType(currentYear: String, currentMonth: Int,dataType:Int) {
        var bean = XszRequestQueryQuotaTypeBean()
        // User id and company code both come from the cache at call time;
        // queryUserOtherCompanyQuota uses userCode instead of userId for the same kind of field.
        bean.userCode = RunMemoryCache.getInstance().userId
        bean.companyCode = RunMemoryCache.getInstance().companyCode
        // Month is the year string followed by a two-digit month with no separator: currentMonth 3
        // adds "03" and currentMonth 11 adds "11".
        bean.month = currentYear + if (currentMonth < 10) {
            "0$currentMonth"
        } else {
            "$currentMonth"
        }
        bean.dataType = dataType
        bean.requestUrl = HttpConfig.RequestUrl.queryQuotaType()
        // Supplies the Class object of XszDataMonthQuotaListBean as parseClass for this request.
        bean.parseClass = XszDataMonthQuotaListBean::class.java
        // Carrying dataType lets a handler that asked for several quota types tell the responses
        // apart.
        bean.carry = dataType
        setRequst(bean, mCommomModel)
    }

    /**
     * 根据渠道查询app信息
     */
    fun querySupAppByChannel() {
        var request = XszQuerySupAppByChannelRequest()
        request.requestUrl = HttpConfig.RequestUrl.querySupAppByChannel()
        setRequst(request)
    }

    /**
     * 根据邀请码查询邀请信息
     */
    fun invite(inviteCode: String) {
        var request = XszInviteRequest()
        // The invite code is appended as the final path segment after a slash rather than sent as
        // a bean field.
        request.requestUrl = HttpConfig.RequestUrl.invite()+"/"+inviteCode
        setRequst(request)
    }

    /**
     * 确认邀请
     */
    fun inviteConfirm(response: XszInviteResponse) {
        var request = XszInviteConfirmRequest()
        request.requestUrl = HttpConfig.RequestUrl.inviteConfirm()
        // All four fields are copied from the response of the invite lookup, so inviteConfirm is
        // meant to run after invite has returned.
        request.inviteCode = response.inviteCode
        request.employeeCode = response.employeeCode
        request.companyCode = response.companyCode
        request.companyName = response.companyName
        // Carrying the company code lets the confirm handler know which company the user joined
        // without keeping the response elsewhere.
        request.carry = response.companyCode
        setRequst(request)
    }

    /**
     * 上报埋点事件
     */
    fun onEvent(buriedPointEnum: BuriedPointEnum, map: Map<String, Any>?) {
        var bean = XszOnEventRequestBean()
        bean.userId = RunMemoryCache.getInstance().userId
        // A new random UUID per call gives every reported event its own id, even when the same
        // enum value is sent twice.
        bean.uuid = UUID.randomUUID().toString()
        // Base events swap type and description: with isBase true, eventType "A" and eventDesc
        // "B", the bean gets eventType "B" and eventDesc "A", while eventId is "A" in both cases.
        val eventType = if(buriedPointEnum.isBase) buriedPointEnum.eventDesc else buriedPointEnum.eventType
        val desc = if(buriedPointEnum.isBase) buriedPointEnum.eventType else buriedPointEnum.eventDesc
        bean.eventId = buriedPointEnum.eventType
        bean.eventType = eventType
        bean.eventDesc = desc
        // The caller's map (possibly null) is passed through BuryingPointManager.mergerMap, and
        // the result becomes the event properties.
        bean.properties = BuryingPointManager.getInstance().mergerMap(map)
        bean.requestUrl = HttpConfig.RequestUrl.onEvent()
        setRequst(bean)
    }

    /**
     * 统计分享次数
     */
    fun statisticShareCount(newId: String) {
        val bean: XmlStatisticShareCountRequestBean = XmlStatisticShareCountRequestBean()
        val newUrl = HttpConfig.RequestUrl.statisticShareCount()
        // The endpoint is a format template and newId is put in by String.format; if the template
        // has no format specifier, String.format ignores the extra argument and newId never
        // reaches the URL.
        bean.requestUrl = String.format(newUrl, newId)
        setRequst(bean)
    }

    /**
     * 查询用户其他企业的额度情况
     */
    fun queryUserOtherCompanyQuota(dataType: String?) {
        val bean: XszQueryUserOtherCompanyQuotaRequestBean =
            XszQueryUserOtherCompanyQuotaRequestBean()
        // Company code and userCode are read from the cache; dataType is sent as given, including
        // null.
        bean.companyCode = RunMemoryCache.getInstance().companyCode
        bean.userCode = RunMemoryCache.getInstance().userCode
        bean.dataType = dataType
        bean.requestUrl = HttpConfig.RequestUrl.queryUserOtherCompanyQuota()
        setRequst(bean)
    }

    //检查是否需要上传电子发票图片接口
    fun checkNeedUploadImg() {
        val bean: XszCheckNeedUploadImgRequestBean = XszCheckNeedUploadImgRequestBean()
        // Only the cached company code is sent, so the answer always concerns the current company.
        bean.companyCode = RunMemoryCache.getInstance().companyCode
        bean.requestUrl = HttpConfig.RequestUrl.checkNeedUploadImg()
        setRequst(bean, mCommomModel)
    }



}
