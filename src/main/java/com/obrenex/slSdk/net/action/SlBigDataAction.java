/*
 * Sends analytics events to a configured big-data endpoint through one lazily created shared
 * instance. uploadEvent checks the endpoint and required fields, folds the event into a flat
 * string map with properties as nested JSON, and hands it to HttpUtils.postJsonAndLog.
 */
package com.obrenex.slSdk.net.action;

import android.text.TextUtils;

import com.obrenex.slSdk.config.SlHttpConfig;
import com.obrenex.slSdk.model.SlUploadDataModel;
import com.obrenex.slSdk.net.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class SlBigDataAction {

    public final String TAG = "SlBigDataAction";

    public SlBigDataAction() {
    }

    public static SlBigDataAction instance;

    /**
     * The class lock covers both the null check and creation, so concurrent first calls still
     * create one instance.
     */
    public static SlBigDataAction getInstance() {
        synchronized (SlBigDataAction.class) {
            if (instance == null) {
                instance = new SlBigDataAction();
            }
            return instance;
        }
    }

    /**
     * @param eventId    事件ID
     * @param eventType  事件类型
     * @param eventDesc  事件描述
     * @param deviceId   设备ID
     * @param properties 事件属性
     * @param sysUserId  用户ID
     */
    public void uploadEvent(final String eventId, final String eventType, final String eventDesc, final String deviceId,
                            final Map<String, Object> properties, final String sysUserId) {

        // The URL is read on every call; a null or empty URL silently drops the event.
        String dataUrl = SlHttpConfig.getInstance().getBigDataUrl();
        if (TextUtils.isEmpty(dataUrl)) {
            return;
        }

        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        // Only eventId and eventType are required; a null eventDesc or deviceId still goes into
        // the map.
        if (TextUtils.isEmpty(eventType)) {
            return;
        }

        Gson gson = new Gson();
        // Properties travel as one JSON string, not a nested object; a null map becomes the text
        // "null".
        String propertiesStr = gson.toJson(properties);

        Map<String, String> maps = new HashMap<>();
        maps.put("eventId", eventId);
        maps.put("eventType", eventType);
        maps.put("eventDesc", eventDesc);
        maps.put("deviceId", deviceId);
        maps.put("propertyList", propertiesStr);
        // sysUserId is passed to the HTTP helper separately rather than added to the map.
        HttpUtils.postJsonAndLog(SlUploadDataModel.class, dataUrl, maps,
                sysUserId);
    }
}
