/*
 * Turns audio settings into JSON commands for TRTC's experimental API. Each method builds {"api":
 * name, "params": {...}} and passes the string to callExperimentalAPI on the given TRTCCloud
 * instance. The methods are independent, and none returns a result. A JSONException is only
 * printed, in which case the command is never sent.
 */
package com.norravia.trtc.utils;

import com.tencent.trtc.TRTCCloud;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * TRTC 工具类
 */
public class TRTCCloudUtils {

    /**
     * 开启16K采样 默认是48K
     */
    public static void enable16KSampleRate(TRTCCloud trtcCloud,boolean enable) {
        // For example, enable16KSampleRate(cloud, true) sends
        // {"api":"setAudioSampleRate","params":{"sampleRate":16000}}, and passing false sends
        // 48000.
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("api", "setAudioSampleRate");
            JSONObject paramsObject = new JSONObject();
            paramsObject.put("sampleRate", enable ? 16000 : 48000); // 16000:开启，48000:关闭
            paramsJson.put("params", paramsObject);
            trtcCloud.callExperimentalAPI(paramsJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启音频自动增益
     */
    public static void enableAGC(TRTCCloud trtcCloud,boolean enable) {
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("api", "enableAudioAGC");
            JSONObject paramsObject = new JSONObject();
            // The flag is sent as the integer 1 or 0, not as a JSON boolean; enableAEC and
            // enableANS use the same form.
            paramsObject.put("enable", enable ? 1 : 0); // 1:开启，0:关闭
            paramsJson.put("params", paramsObject);
            trtcCloud.callExperimentalAPI(paramsJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启音频回声消除
     */
    public static void enableAEC(TRTCCloud trtcCloud,boolean enable) {
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("api", "enableAudioAEC");
            JSONObject paramsObject = new JSONObject();
            paramsObject.put("enable", enable ? 1 : 0); // 1:开启，0:关闭
            paramsJson.put("params", paramsObject);
            trtcCloud.callExperimentalAPI(paramsJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启噪声抑制
     */
    public static void enableANS(TRTCCloud trtcCloud,boolean enable) {
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("api", "enableAudioANS");
            JSONObject paramsObject = new JSONObject();
            paramsObject.put("enable", enable ? 1 : 0); // 1:开启，0:关闭
            paramsJson.put("params", paramsObject);
            trtcCloud.callExperimentalAPI(paramsJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
