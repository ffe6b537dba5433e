/*
 * Relative request paths and account type codes. Three service prefixes are joined to endpoint
 * paths, while the red-envelope send path has no prefix.
 */
package com.lansavio.library.api;

public interface HostUrl {

    String base_host_ewallet = "api-ewallet/";//通用钱包服务
    String base_host_app = "api-app/";//H5工作台服务
    String base_host_middle = "api-middle/";//通用服务

    String ACCOUNT_TYPE_ZSY = "AC02";//总收益账户
    String ACCOUNT_TYPE_PDS = "AC06";//惠发礼账户
    String ACCOUNT_TYPE_HYL = "WALLET_CUP_NEW";//新汇元乐账户

    String URL_GET_HYL_WALLET_BALANCE = base_host_ewallet + "card/v2/getBalance";//获取用户汇元乐钱包余额
    String URL_GET_LIVING_EXPENSES = base_host_app + "cloudPay/getCloudPayUrl";//生活缴费跳转链接
    String URL_GET_TOKEN_BY_TICKET = base_host_middle + "api-platform/getFuliTokenByTicket";//获取token
    String URL_SEND_RED_ENVELOPE = "acct-service/acct/redPacket/send";//发送红包，转账
}
