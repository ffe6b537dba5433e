/*
 * Checks that a Charge carries the fields that each payment flow needs, and builds the unsigned
 * key=value string used for signing. Each validator tests its fields in a fixed order and stops at
 * the first gap. It shows a toast with type "1" naming that gap and returns false. Any exception
 * inside the checks is caught and reported with check_params_error instead of being thrown.
 * buildSignSource and putStandbyParams only fill or read maps, and they depend on no validator
 * having run first.
 */
package com.drasafen.android.util;

import android.content.Context;
import android.text.TextUtils;

import com.drasafen.android.PayApi;
import com.drasafen.android.R;
import com.drasafen.android.beans.Charge;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 支付参数校验与签名辅助工具
 * 负责各类支付请求参数的完整性检查，以及签名串的构建
 */
public final class ChargeValidator {

    /**
     * 为网络请求提供基础参数（如SDK版本）
     */
    public static Map<String, String> buildHeaders() {
        // TreeMap keeps keys sorted, so callers that iterate the headers get a stable order.
        Map<String, String> params = new TreeMap<String, String>();
        params.put("SDKVersion", PayApi.getSDKVersion());
        return params;
    }

    /**
     * 校验支付必要参数
     * @param context 上下文，用于提示
     * @param charge  充值实体
     * @return true 表示参数完整
     */
    public static boolean validateChargeParams(Context context, Charge charge) {
        // Checked before the try block, so a null charge gets the data-error toast rather than
        // check_params_error.
        if (charge == null) {
            ToastUtils2.showToast(context, "1", "数据异常！");
            return false;
        }

        // Only the first missing field is reported, so reordering these checks changes which
        // message the user sees for a charge with several gaps.
        try {
            if (TextUtils.isEmpty(charge.getAmount())) {
                ToastUtils2.showToast(context, "1", context.getString(R.string.lack_money));
                return false;
            }

            if (TextUtils.isEmpty(charge.getOutTradeNo())) {
                ToastUtils2.showToast(context, "1", context.getString(R.string.lack_order_id));
                return false;
            }

            if (TextUtils.isEmpty(charge.getMerchantId())) {
                ToastUtils2.showToast(context, "1", context.getString(R.string.lack_mer_id));
                return false;
            }

            if (TextUtils.isEmpty(charge.getMerSignKey())) {
                ToastUtils2.showToast(context, "1", context.getString(R.string.lack_mer_key));
                return false;
            }

            if (TextUtils.isEmpty(charge.getAgentNo())) {
                ToastUtils2.showToast(context, "1", context.getString(R.string.lack_agent_no));
                return false;
            }

            if (TextUtils.isEmpty(charge.getAgentSignKey())) {
                ToastUtils2.showToast(context, "1", context.getString(R.string.lack_agent_key));
                return false;
            }

            // The match is a substring test, so any channel type containing "IOUSPAY" needs the
            // company open id first and then the user open id.
            if (!TextUtils.isEmpty(charge.getChannelType())) {
                if (charge.getChannelType().contains("IOUSPAY")) {
                    if (TextUtils.isEmpty(charge.getCompanyOpenId())) {
                        ToastUtils2.showToast(context, "1", "企业唯一标识不能为空");
                        return false;
                    }
                    if (TextUtils.isEmpty(charge.getUserOpenId())) {
                        ToastUtils2.showToast(context, "1", "用户唯一标识不能为空");
                        return false;
                    }
                }
            }

            if (!TextUtils.isEmpty(charge.getChannelType())) {
                if (!TextUtils.isEmpty(charge.getChannelType())) {
                    // WXAPPID is always required for a channel containing "WECHAT". The MINI test
                    // sits in the else branch, so it runs only once WXAPPID is present. A channel
                    // containing both "WECHAT" and "MINI" needs both ids; one containing "MINI"
                    // without "WECHAT" needs neither.
                    if (charge.getChannelType().contains("WECHAT")) {
                        if (TextUtils.isEmpty(charge.getWXAPPID())) {
                            ToastUtils2.showToast(context, "1", "WXAPPID参数不能为空");
                            return false;
                        } else if (charge.getChannelType().contains("MINI")) {
                            if (TextUtils.isEmpty(charge.getWXMINIID())) {
                                ToastUtils2.showToast(context, "1", "WXMINIID参数不能为空");
                                return false;
                            }
                        }
                    }
                }
            }

            // The amount is passed with "0.1" to AmountUtil.isAtLeast, and a false result shows
            // lack_money_less. This runs last, so every missing-field message takes priority over
            // the amount message.
            if (!AmountUtil.isAtLeast(charge.getAmount(), "0.1")) {
                ToastUtils2.showToast(context, "1", context.getString(R.string.lack_money_less));
                return false;
            }

            return true;

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.showToast(context, "1", context.getString(R.string.check_params_error));
            return false;
        }
    }

    /**
     * 校验代理商编号、用户与企业唯一标识及代理商密钥
     * @param context 上下文，用于提示
     * @param charge  充值实体
     * @return true 表示参数完整
     */
    public static boolean validateUserBindParams(Context context, Charge charge) {
        // Requires agent number, user open id, company open id and agent key, in that order, with
        // all messages taken from string resources. Here the null check sits inside the try block,
        // but it still returns false with the data-error toast.
        try {
            if (charge == null) {
                ToastUtils2.showToast(context, "1", "数据异常！");
                return false;
            }
            if (TextUtils.isEmpty(charge.getAgentNo())) {
                ToastUtils2.showToast(context, "1", context.getString(R.string.lack_agent_no));
                return false;
            }
            if (TextUtils.isEmpty(charge.getUserOpenId())) {
                ToastUtils2.showToast(context, "1", context.getString(R.string.lack_user_open_id));
                return false;
            }
            if (TextUtils.isEmpty(charge.getCompanyOpenId())) {
                ToastUtils2.showToast(context, "1", context.getString(R.string.lack_company_open_id));
                return false;
            }
            if (TextUtils.isEmpty(charge.getAgentSignKey())) {
                ToastUtils2.showToast(context, "1", context.getString(R.string.lack_agent_key));
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ToastUtils2.showToast(context, "1", context.getString(R.string.check_params_error));
            return false;
        }
        return true;
    }

    /**
     * 校验代理商相关标识参数
     * @param context 上下文，用于提示
     * @param charge  充值实体
     * @return true 表示参数完整
     */
    public static boolean validateAgentOpenIdParams(Context context, Charge charge) {
        // Checks the same four fields as validateUserBindParams, but in the order agent number,
        // agent key, company open id, user open id, and the open-id messages are literal text. A
        // charge missing several of them can therefore get a different toast from each method.
        if (charge == null) {
            ToastUtils2.showToast(context, "1", "数据异常！");
            return false;
        }

        try {
            if (TextUtils.isEmpty(charge.getAgentNo())) {
                ToastUtils2.showToast(context, "1", context.getString(R.string.lack_agent_no));
                return false;
            }

            if (TextUtils.isEmpty(charge.getAgentSignKey())) {
                ToastUtils2.showToast(context, "1", context.getString(R.string.lack_agent_key));
                return false;
            }

            if (TextUtils.isEmpty(charge.getCompanyOpenId())) {
                ToastUtils2.showToast(context, "1", "企业唯一标识不能为空");
                return false;
            }

            if (TextUtils.isEmpty(charge.getUserOpenId())) {
                ToastUtils2.showToast(context, "1", "用户唯一标识不能为空");
                return false;
            }

            return true;

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.showToast(context, "1", context.getString(R.string.check_params_error));
            return false;
        }
    }

    /**
     * 校验企业与用户唯一标识参数
     * @param context 上下文，用于提示
     * @param charge  充值实体
     * @return true 表示参数完整
     */
    public static boolean validateOpenIdParams(Context context, Charge charge) {
        // Only the two open ids are required, company first.
        if (charge == null) {
            ToastUtils2.showToast(context, "1", "数据异常！");
            return false;
        }

        try {
            if (TextUtils.isEmpty(charge.getCompanyOpenId())) {
                ToastUtils2.showToast(context, "1", "企业唯一标识不能为空");
                return false;
            }

            if (TextUtils.isEmpty(charge.getUserOpenId())) {
                ToastUtils2.showToast(context, "1", "用户唯一标识不能为空");
                return false;
            }

            return true;

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.showToast(context, "1", context.getString(R.string.check_params_error));
            return false;
        }
    }

    /**
     * 生成支付签名串，结果未MD5/签名
     * @param type   业务编码
     * @param charge 充值实体
     * @return 待签名字符串
     */
    public static String buildSignSource(String type, Charge charge, boolean isCanUseActivities, String newAmount) {
        // TreeMap sorts the keys by String order, so the pairs come out as amount, bizCode, body,
        // feeType, merchantId, notifyUrl, outTradeNo, requestUrl, whatever order they are put in.
        Map<String, String> params = new TreeMap<String, String>();
        params.put("merchantId", charge.getMerchantId());
        params.put("bizCode", type);
        // The activity amount replaces the charge amount when isCanUseActivities is set. Either
        // one is sent in fen, for example "12.30" becomes "1230".
        if (isCanUseActivities) {
            params.put("amount", AmountFormatter.toFen(newAmount));
        } else {
            params.put("amount", AmountFormatter.toFen(charge.getAmount()));
        }

        // These getters may return null. TreeMap accepts null values, and the loop below skips
        // them, so such a key is left out of the signed string.
        params.put("body", charge.getBody());
        params.put("feeType", charge.getFeeType());
        params.put("outTradeNo", charge.getOutTradeNo());

        try {
            String buildTypesEnvBaseUrl;
            // An empty charge base URL falls back to PayApi's build-type URL. "api/v1" is appended
            // with no separator added between the two.
            if (TextUtils.isEmpty(charge.getBaseUrl()))
                buildTypesEnvBaseUrl = PayApi.getBuildTypesEnvBaseUrl();
            else
                buildTypesEnvBaseUrl = charge.getBaseUrl();

            LoggerUtil.e("getParams >>> baseUrl = " + buildTypesEnvBaseUrl);
            // The value is URL-encoded before it is stored, so the signed string carries the
            // encoded form, not the raw URL.
            params.put("requestUrl", URLEncoder.encode(buildTypesEnvBaseUrl + "api/v1", "utf-8"));

            String notifyUrl = charge.getNotifyUrl();
            // Adds the mixed=1 flag with whatever separator the notify URL needs. Empty gives
            // "mixed=1". A URL containing "&" gets "&mixed=1". "a?" gives "a?mixed=1", "a?x=1"
            // gives "a?x=1&mixed=1", and "a" gives "a?mixed=1".
            if (isCanUseActivities) {
                if (TextUtils.isEmpty(notifyUrl)) {
                    notifyUrl = "mixed=1";
                } else {
                    if (notifyUrl.contains("&")) {
                        notifyUrl = notifyUrl + "&mixed=1";
                    } else {
                        notifyUrl = notifyUrl + (notifyUrl.endsWith("?") ? "" : notifyUrl.contains("?") ? "&" : "?") + "mixed=1";
                    }
                }
            }

            // Turns a null URL into "" so that encode gets a string. The empty value is then
            // skipped in the loop, so notifyUrl drops out of the signed string.
            if (TextUtils.isEmpty(notifyUrl)) {
                notifyUrl = "";
            }

            LoggerUtil.e("getParams >>> mixed = " + isCanUseActivities + ",notifyUrl = " + notifyUrl);
            params.put("notifyUrl", URLEncoder.encode(notifyUrl, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String parames = "";
        Set<String> keys = params.keySet();
        // Each non-empty pair becomes "k=v&" in sorted order, and "key=" plus the merchant sign
        // key is always appended last, outside the sort. An example result is
        // "amount=1230&bizCode=T&...&key=K". This is the same layout as SignUtil.generateSign, but
        // here it is returned unhashed.
        for (String key : keys) {
            if (params.get(key) == null || "".equals(params.get(key)))
                continue;
            parames += String.format("%s=%s&", key, params.get(key));
        }
        parames += "key=" + charge.getMerSignKey();
        return parames;
    }

    /**
     * 填充扩展预留字段（standby1..10）
     * @param map    参数容器
     * @param charge 充值实体，可为空
     * @return 参数容器
     */
    public static TreeMap<String, String> putStandbyParams(TreeMap<String, String> map, Charge charge) {
        // All ten standby keys are always written, holding "" when the charge is null or the field
        // is empty. The passed map is changed in place, and the same map is returned.
        map.put("standby1", charge != null && !TextUtils.isEmpty(charge.getStandby1()) ? charge.getStandby1() : "");
        map.put("standby2", charge != null && !TextUtils.isEmpty(charge.getStandby2()) ? charge.getStandby2() : "");
        map.put("standby3", charge != null && !TextUtils.isEmpty(charge.getStandby3()) ? charge.getStandby3() : "");
        map.put("standby4", charge != null && !TextUtils.isEmpty(charge.getStandby4()) ? charge.getStandby4() : "");
        map.put("standby5", charge != null && !TextUtils.isEmpty(charge.getStandby5()) ? charge.getStandby5() : "");
        map.put("standby6", charge != null && !TextUtils.isEmpty(charge.getStandby6()) ? charge.getStandby6() : "");
        map.put("standby7", charge != null && !TextUtils.isEmpty(charge.getStandby7()) ? charge.getStandby7() : "");
        map.put("standby8", charge != null && !TextUtils.isEmpty(charge.getStandby8()) ? charge.getStandby8() : "");
        map.put("standby9", charge != null && !TextUtils.isEmpty(charge.getStandby9()) ? charge.getStandby9() : "");
        map.put("standby10", charge != null && !TextUtils.isEmpty(charge.getStandby10()) ? charge.getStandby10() : "");
        return map;
    }


    /**
     * 校验线上支付所有必需参数
     * @param context 上下文，用于显示提示信息
     * @param charge  充值实体，包含所有支付相关参数
     * @return true 表示参数校验全部通过
     */
    public static boolean validateOnlinePayParams(Context context, Charge charge) {
        // Repeats validateChargeParams except that the amount is never checked, neither for
        // presence nor for its minimum, and it adds a final business-type rule. The null check is
        // inside the try block here.
        try {
            if (charge == null) {
                ToastUtils2.showToast(context, "1", "数据异常！");
                return false;
            }
            // A null-or-zero-length test, the same condition as TextUtils.isEmpty used in the
            // other validators.
            if (charge.getOutTradeNo() == null || charge.getOutTradeNo().length() == 0) {
                ToastUtils2.showToast(context, "1", context.getString(R.string.lack_order_id));
                return false;
            }

            if (charge.getMerchantId() == null || charge.getMerchantId().length() == 0) {
                ToastUtils2.showToast(context, "1", context.getString(R.string.lack_mer_id));
                return false;
            }

            if (charge.getMerSignKey() == null || charge.getMerSignKey().length() == 0) {
                ToastUtils2.showToast(context, "1", context.getString(R.string.lack_mer_key));
                return false;
            }

            if (charge.getAgentNo() == null || charge.getAgentNo().length() == 0) {
                ToastUtils2.showToast(context, "1", context.getString(R.string.lack_agent_no));
                return false;
            }

            if (charge.getAgentSignKey() == null || charge.getAgentSignKey().length() == 0) {
                ToastUtils2.showToast(context, "1", context.getString(R.string.lack_agent_key));
                return false;
            }

            if (!TextUtils.isEmpty(charge.getChannelType())) {
                if (charge.getChannelType().contains("IOUSPAY")) {
                    if (TextUtils.isEmpty(charge.getCompanyOpenId())) {
                        ToastUtils2.showToast(context, "1", "企业唯一标识不能为空");
                        return false;
                    }
                    if (TextUtils.isEmpty(charge.getUserOpenId())) {
                        ToastUtils2.showToast(context, "1", "用户唯一标识不能为空");
                        return false;
                    }
                }
            }

            if (!TextUtils.isEmpty(charge.getChannelType())) {
                if (!TextUtils.isEmpty(charge.getChannelType())) {
                    if (charge.getChannelType().contains("WECHAT")) {
                        if (TextUtils.isEmpty(charge.getWXAPPID())) {
                            ToastUtils2.showToast(context, "1", "WXAPPID参数不能为空");
                            return false;
                        } else if (charge.getChannelType().contains("MINI")) {
                            if (TextUtils.isEmpty(charge.getWXMINIID())) {
                                ToastUtils2.showToast(context, "1", "WXMINIID参数不能为空");
                                return false;
                            }
                        }
                    }
                }
            }

            // Rejects a null business type or exactly "0". Any other value, including "", passes.
            if (charge.getBusinessType() == null || TextUtils.equals(charge.getBusinessType(), "0")) {
                ToastUtils2.showToast(context, "1", "仅支持线上支付");
                return false;
            }


            return true;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.showToast(context, "1", context.getString(R.string.check_params_error));
            return false;
        }
    }

}
