/*
 * Holds the process-wide server address for the chosen environment and builds each endpoint URL
 * from it. initBaseUrl maps an environment number to a host, stores it in BASE_URL, and appends
 * BASE_FILE to form BASE_URL_API. The static block runs it once with ENV_NUMBER when the class
 * loads. Each RequestUrl method joins BASE_URL_API with a fixed service path at call time, so a
 * later initBaseUrl call changes the URLs returned after it but not strings already built. All of
 * this state is public, static and mutable, and every caller shares it.
 */
package com.telneria.lib.network.xxp.network.config;

/**
 * <pre>
 *     desc  ：http请求配置
 * </pre>
 */
public class HttpConfig {

    // ----------- 1-本地(loopback) 2-测试 3-beta 5-本机(loopback) 其他-正式 -----
    public static int ENV_NUMBER = 0;
    /**
     * Environment number for the loopback host; initBaseUrl checks it alongside the literal values
     * 1, 2 and 3.
     */
    public static final int ENV_LOCAL = 5;

    /**
     * Path segment that initBaseUrl appends to the host; changing it affects BASE_URL_API only at
     * the next initBaseUrl call, because the joined value is stored, not recomputed.
     */
    public static String BASE_FILE = "api/";

    /**
     * Set by initBaseUrl; until the app sets its environment they hold the default environment's
     * hosts, so a Retrofit client built earlier still has a valid base URL.
     */
    public static String BASE_URL = "";
    /**
     * Holds BASE_URL plus BASE_FILE as computed by the last initBaseUrl call; each RequestUrl
     * method puts this value in front of its path.
     */
    public static String BASE_URL_API = "";

    static {
        // Must stay below the BASE_FILE, BASE_URL and BASE_URL_API initializers, because static
        // initializers run in textual order and placing it earlier would let the empty-string
        // assignments overwrite the URLs it sets. With ENV_NUMBER at 0 it selects the production
        // host.
        initBaseUrl(ENV_NUMBER);
    }

    /**
     * Reads the field at call time, so it reflects the most recent initBaseUrl call.
     */
    public static String getBaseUrlApi() {
        return BASE_URL_API;
    }

    /**
     * Package name strings; initBaseUrl does not read them, so the host depends only on the
     * environment number.
     */
    public static final String PACKNAME_ONLINE = "com.telneria.allocation";
    public static final String PACKNAME_BEAT = "com.telneria.allocation.beta";
    public static final String PACKNAME_TEST = "com.telneria.allocation.test";
    public static final String PACKNAME_DEV = "com.telneria.allocation.dev";

    /**
     * Call this before building any request URL. Any value other than 1, 2, 3 or 5, including the
     * default 0, selects the production host.
     */
    public static final void initBaseUrl(int envNumber) {

        // Recorded before branching, so ENV_NUMBER matches the host chosen below, even for numbers
        // that fall through to production.
        ENV_NUMBER = envNumber;

        // Environment 1 and ENV_LOCAL (5) select the same loopback address.
        if (envNumber == 1) {

            BASE_URL = "http://127.0.0.1:18080/";

        } else if (envNumber == 2) {

            BASE_URL = "https://test.api.example/";

        } else if (envNumber == 3) {

            BASE_URL = "https://beta.api.example/";

        } else if (envNumber == ENV_LOCAL) {

            BASE_URL = "http://127.0.0.1:18080/";

        } else {

            // Reached for 0, 4, negative numbers and any other value not matched above; for
            // example, initBaseUrl(4) gives the production host.
            BASE_URL = "https://api.example/";

        }
        // Example: initBaseUrl(3) sets BASE_URL to the beta host and BASE_URL_API to that host
        // followed by api/, which getUserInfo then extends with its service path.
        BASE_URL_API = BASE_URL + BASE_FILE;
    }

    /**
     * 接口地址
     */
    public static class RequestUrl {
        ////////////////////////////////////////////////////////////////////////
        /*************************** 认证相关 ***************************************/
        ////////////////////////////////////////////////////////////////////////

        //刷新token
        public static String getIamRefreshToken() {
            // Like every method in this class, it joins the strings on each call, so the result
            // follows the environment set most recently.
            return BASE_URL_API + "allocation-iam/token/getAccessTokenByRefresh";
        }

        //获取认证数据
        public static String getPublicKey() {
            return BASE_URL_API + "allocation-iam/jwks/getPublicKey";
        }

        ////////////////////////////////////////////////////////////////////////
        /*************************** 用户模块相关 ***************************************/
        ////////////////////////////////////////////////////////////////////////

        /**
         * 获取用户信息
         */
        public static String getUserInfo() {
            return BASE_URL_API + "allocation-support/user/v1/getUserInfoAll";
        }

        /**
         * 获取用户所属公司信息
         */
        public static String queryUserEmployeeList() {
            return BASE_URL_API + "allocation-support/comEmployee/pc/v1/queryUserEmployeeList";
        }

        /**
         * 根据跳转类型获取跳转截止的token
         */
        public static String redirectToken() {
            return BASE_URL_API + "allocation-support/middleplatform/redirectToken";
        }
        /**
         * 获取IMtoken
         */
        public static String redirectIMToken() {
            return BASE_URL_API + "allocation-support/middleplatform/redirectImToken";
        }


        /**
         * 更换当前公司
         */
        public static String changeCurrentCompany() {
            return BASE_URL_API + "allocation-support/comCompany/setCurrentCompany";
        }

        /**
         * 上传图片
         */
        public static String binFileUpload() {
            return BASE_URL_API + "allocation-service/external/pc/v2/binFileUpload";
        }

        /**
         * 上传文件到OSS
         */
        public static String ossFileUpload() {
            return BASE_URL_API + "allocation-support/file/ossFileUpload";
        }

        ////////////////////////////////////////////////////////////////////////
        /*************************** 首页相关 ***************************************/
        ////////////////////////////////////////////////////////////////////////
        /**
         * 自定义审批模板列表查询
         */
        public static String queryTemplate() {
            return BASE_URL_API + "allocation-support/approval/template/v1/queryTemplate";
        }

        /**
         * 分页流程列表查询
         */
        public static String queryProcessInfo() {
            return BASE_URL_API + "allocation-elaboration/approvalProcess/pc/v1/queryProcessInfo";
        }

        /**
         * 查询团队成员
         */
        public static String queryGroupEmployeePage() {
            return BASE_URL_API + "allocation-support/comEmployee/queryGroupEmployeePage";
        }

        /**
         *获取天气数据
         */
        public static String getZhwnlXmlWeather() {
            return BASE_URL_API + "allocation-support/weather/v1/getZhwnlXmlWeather";
        }

        /**
         * 获取城市信息
         */
        public static String getRegionAlphabetAndHotCities() {
            return BASE_URL_API + "allocation-support/region/v1/getRegionAlphabetAndHotCities";
        }

        /**
         * 获取补贴说明
         */
        public static String getSubsidyDescription() {
            return BASE_URL_API + "allocation-elaboration/allowanceConfig/v1/getSubsidyDescription";
        }

        ////////////////////////////////////////////////////////////////////////
        /*************************** 补贴相关 ***************************************/
        ////////////////////////////////////////////////////////////////////////

        /**
         * 查询单个员工的补贴
         */
        public static String queryEmployeeAllowanceConfig() {
            return BASE_URL_API + "allocation-elaboration/allowanceConfig/queryEmployeeAllowanceConfig";
        }

        /**
         * 公司补贴配置查询接口
         */
        public static String queryAllowanceCompanyConfig() {
            return BASE_URL_API + "allocation-elaboration/allowanceConfig/queryAllowanceCompanyConfig";
        }

        /**
         * 个性化开关列表
         */
        public static String queryAllList() {
            return BASE_URL_API + "allocation-support/personalizedSetting/v1/queryAllList";
        }

        /**
         * 获取补贴类型
         */
        public static String queryQuotaType() {
            return BASE_URL_API + "allocation-elaboration/quotaTypeLimitMonthly/v1/queryQuotaType";
        }

        /**
         * 查询App相关信息
         */
        public static String querySupAppByChannel() {
            return BASE_URL_API + "allocation-support/supApp/v1/querySupAppByChannel";
        }

        /**
         * 埋点提交
         */
        public static String onEvent() {
            return BASE_URL_API + "allocation-support/dev-tracer/v1/onEvent";
        }

        //员工邀请发送
        public static String invite() {
            return BASE_URL_API + "allocation-support/userApplyInfo/v1/invite";
        }

        //员工邀请确认
        public static String inviteConfirm() {
            return BASE_URL_API + "allocation-support/userApplyInfo/v1/inviteConfirm";
        }

        //分享入口统计
        public static String statisticShareCount() {
            // The trailing %s stays in the returned string; callers must fill it in, for example
            // with String.format, before making the request.
            return BASE_URL_API + "allocation-elaboration/recommendInformationStatistic/v1/statisticShareCount/%s";
        }

        /**
         * 获取用户除自己所在公司外的其他公司源补贴额度信息
         */
        public static String queryUserOtherCompanyQuota() {
            return BASE_URL_API + "allocation-elaboration/quotaTypeLimitMonthly/v1/queryUserOtherCompanyQuota";
        }

        /**
         * Built on the allowanceConfig path, like getSubsidyDescription, under the same
         * BASE_URL_API prefix.
         */
        public static String checkNeedUploadImg() {
            return BASE_URL_API + "allocation-elaboration/allowanceConfig/v1/checkNeedUploadImg";
        }
    }

}
