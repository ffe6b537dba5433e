package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.callback;

import com.telneria.xinyoulib.common.bean.DirectReceiveCouponInfo;

/**
 * @Description 领券的回调
 */
public interface ReceiveCouponCallback {
    /**
     * 领取成功回调
     *
     * @param info 券信息
     */
    void onReceiveCouponSuccess(DirectReceiveCouponInfo.CouponInfo info);

    /**
     * 领取失败回调
     */
    void onReceiveFailed(String errorMsg);
}
