/*
 * Opens a web detail page in H5WebActivity, building its URL from HttpConfig.BASE_URL, a fixed
 * path and a query string chosen by type.
 */
package com.telneria.lib.common.module_base.utils;

import com.telneria.lib.common.module_base.ui.webview.DynamicsAppSample;
import com.telneria.lib.common.module_base.ui.webview.H5WebActivity;
import com.telneria.lib.network.xxp.network.config.HttpConfig;

import java.util.Map;

public class H5ListUtils {

    public static void jumpBillOrderDetail(Map<String, String> map, int type) {
        DynamicsAppSample currentNoticeSample = new DynamicsAppSample();
        StringBuilder  sb = new StringBuilder();
        // type 0 sends only orderNo; any other value sends tradeFlowType and orderCode, and a
        // missing map key is appended as the text null.
        if (type == 0) {
            sb.append("orderNo=");
            sb.append(map.get("orderNo"));
            currentNoticeSample.setTitle("订单详情");
        } else {
            sb.append("tradeFlowType=");
            sb.append(map.get("tradeFlowType"));
            sb.append("&orderCode=");
            sb.append(map.get("orderCode"));
            currentNoticeSample.setTitle("账单详情");
        }
        currentNoticeSample.setUrl(HttpConfig.BASE_URL + "galaxy-h5/notes/detail-notes?" + sb);
        H5WebActivity.start(currentNoticeSample, 3);

    }

}
