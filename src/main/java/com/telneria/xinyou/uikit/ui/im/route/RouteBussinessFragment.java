/*
 * Serves as the default fragment that answers JavaScript bridge calls from an embedded H5 page.
 * Several bridge hooks are left empty. The customize-webview call and the group-chat call hand the
 * page's raw JSON string to XYBusinessRouteManager. The pay call decodes four Base64 credential
 * fields, passes the map to XyPaymentHelper, and sends the payment result back to the page as a
 * JSON string through the bridge callback.
 */
package com.telneria.xinyou.uikit.ui.im.route;

import android.util.Base64;

import com.telneria.xinyou.uikit.ui.im.redpacket.utils.ToastUtils;
import com.telneria.xinyou.uikit.ui.im.xlpay.XyJSCallbackBean;
import com.telneria.xinyou.uikit.ui.im.xlpay.XyPaymentHelper;
import com.telneria.xinyou.uikit.ui.im.xscpay.CommontUtils;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * bridge回调接口
 */
public class RouteBussinessFragment extends RouteBaseWebviewFragment {

    @Override
    public void IChangeH5Title(String data, CallBackFunction function) {

    }

    @Override
    public void ILocation(String data, CallBackFunction function) {

    }

    @Override
    public void IOnlineMeeting(String data, CallBackFunction function) {

    }

    @Override
    public void IPlatformToCustomizeWebview(String data, CallBackFunction function) {
        // The raw bridge string goes to the String overload, which parses it into an H5JumpBean.
        // The page is hosted by the integrator's fragment class if one was registered, or by this
        // class otherwise.
        XYBusinessRouteManager.getInstance().go2ExternalBusiness(getActivity(), data, XYBusinessRouteManager.obtainRouteWebviewClazz());
    }

    @Override
    public void IPlatformTransmitMsg(String data, CallBackFunction function) {

    }

    @Override
    public void IEnterGroupChat(String data, CallBackFunction function) {
        // The page's JSON must carry a string groupId; the manager opens a locally known
        // conversation or falls back to the ticket-based group H5.
        XYBusinessRouteManager.getInstance().go2GroupChat(getContext(), data);
    }

    @Override
    public void IToPayCallback(String data, CallBackFunction function) {
        xclPay(data, function);
    }

    /**
     * Parses the page JSON into a flat string map and swaps four credential values for their
     * decoded text under the same keys. It then starts the payment, and the helper's asynchronous
     * result is what gets reported back to the page.
     */
    private void xclPay(String data, CallBackFunction function) {

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A JSONException leaves jsonObject null. The user then only sees a toast, and the bridge
        // callback is never invoked for this call.
        if (jsonObject == null) {
            ToastUtils.show("h5参数格式不对");
            return;
        }

        HashMap<String, String> jsonHashMap = CommontUtils.getJsonHashMap(jsonObject);

        String merchantId = jsonHashMap.get("merchantId");
        String merSignKey = jsonHashMap.get("merSignKey");
        String agentNo = jsonHashMap.get("agentNo");
        String agentSignKey = jsonHashMap.get("agentSignKey");

        // Decoded bytes are turned into text with the platform default charset, then written back
        // under the original keys so the helper sees the same field names.
        String merchantId1 = new String(Base64.decode(merchantId, Base64.DEFAULT));
        String merSignKey1 = new String(Base64.decode(merSignKey, Base64.DEFAULT));
        String agentNo1 = new String(Base64.decode(agentNo, Base64.DEFAULT));
        String agentSignKey1 = new String(Base64.decode(agentSignKey, Base64.DEFAULT));

        jsonHashMap.put("merchantId", merchantId1);
        jsonHashMap.put("merSignKey", merSignKey1);
        jsonHashMap.put("agentNo", agentNo1);
        jsonHashMap.put("agentSignKey", agentSignKey1);


        XyPaymentHelper.jump2PolyPay(getActivity(), jsonHashMap, new XyPaymentHelper.PayCallBack() {
            @Override
            public void onResult(int code, String msg) {

                // The helper's code and message are wrapped in a bean and serialized with Gson, so
                // the page receives a single JSON string.
                XyJSCallbackBean bean = new XyJSCallbackBean();
                bean.setCode(code);
                bean.setMsg(msg);
                String dataStr = GsonUtils.toJson(bean);


                // The bridge may hand over no callback; in that case the result is dropped.
                if (function != null) {
                    function.onCallBack(dataStr);
                }

            }
        });
    }

}
