/*
 * Builds the parameter maps that the ticket requests serialize to JSON. There are two shapes: a
 * flat map of company, channel, business index and version fields, and an envelope with a
 * bClientId next to a nested data map. obtainRouteTicketParams and obtainCommonTicketParams build
 * the envelope themselves. The flat map from obtainImTicketParams is wrapped by its caller.
 */
package com.telneria.xinyoulib.common.api;

import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.XinFriend;

import java.util.HashMap;
import java.util.Map;

public class ApiParamsCreator {

    /**
     * 西物流获取ticket
     */
    public static HashMap obtainImTicketParams(String browser, String businessIndex, String companyId, String companyName, String phoneNumber) {
        // Arguments are stored as given, so a null company or phone value is put into the map as a
        // null value; supportApp is always the string "1".
        HashMap params = new HashMap();
        params.put("companyId",companyId);
        params.put("companyName",companyName);
        params.put("phoneNumber",phoneNumber);
        params.put("channel",browser);
        params.put("businessIndex",businessIndex);
        params.put("supportApp","1");
        params.put("webVersion", XinFriend.WEBVERSION);
        return params;
    }



    /**
     * 路由获取ticket
     */
    public static HashMap obtainRouteTicketParams(String bClient,String companyId,String browser) {
        HashMap contentMap = new HashMap();
        HashMap dataMap = new HashMap();
        dataMap.put("channel",browser);
        dataMap.put("companyId",companyId);
        dataMap.put("supportApp","1");
        dataMap.put("webVersion", XinFriend.WEBVERSION);
        contentMap.put("bClientId",bClient);
        contentMap.put("data",dataMap);
        return contentMap;
    }

    public static Map<String, Object> obtainCommonTicketParams(String bClientId) {
        Map data = new HashMap();
        // The company id is read from the shared user info when this is called, so user info must
        // already be loaded; channel is fixed to "im".
        data.put("companyId", XYGlobalVariables.share().obtainUserInfo().getCompanyId());
        data.put("channel", "im");
        return obtainCommonTicketParams(bClientId, data);
    }

    /**
     * Wraps any data object in the bClientId/data envelope.
     */
    private static Map<String, Object> obtainCommonTicketParams(String bClientId, Object data) {
        Map params = new HashMap();
        params.put("bClientId", bClientId);
        params.put("data", data);
        return params;
    }
}
