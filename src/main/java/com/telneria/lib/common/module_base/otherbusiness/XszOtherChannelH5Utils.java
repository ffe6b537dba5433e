package com.telneria.lib.common.module_base.otherbusiness;

import com.telneria.lib.common.module_base.bean.response.XszGetTicketResponseBean;
import com.telneria.lib.common.module_base.ui.webview.DynamicsAppSample;
import com.telneria.lib.common.module_base.ui.webview.H5WebActivity;
import com.telneria.lib.common.module_base.utils.H5ListUtils;
import com.telneria.lib.common.module_base.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens a quota order's or invoice's page of the other channels: an order's detail page, or the
 * invoice page of the ZT office platform, reached with a ticket asked for the ZT client id.
 */
public class XszOtherChannelH5Utils {

    /** With invoice true, the order's linked invoice is shown; else the order's detail. */
    public static void quotaOrderJumpOtherChannel(EmployeeOrder order, boolean invoice) {
        if (invoice) {
            jumpCloudOfficeH5WithInvoiceId(order.invoiceInfo != null ? order.invoiceInfo.invoiceId : order.invoiceId);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", order.orderNo);
        H5ListUtils.jumpBillOrderDetail(map, 0);
    }

    public static void jumpCloudOfficeH5WithInvoiceId(String invoiceId) {
        GetTicketUtils.getInstance().request(XszBusinessClientIdAndUrl.CLIENTID_ZT, new GetTicketUtils.CallBack() {
            @Override
            public void onSuccess(String ticket, XszGetTicketResponseBean bean) {
                DynamicsAppSample sample = new DynamicsAppSample();
                sample.setTitle("发票详情");
                sample.setUrl(XszBusinessClientIdAndUrl.URL_ZT_TICKET + ticket + "&invoiceId=" + invoiceId);
                H5WebActivity.start(sample, 3);
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }
}
