/*
 * Copies the top-level keys of a JSON object into a HashMap of strings, which SLH5Script passes on
 * to PayUtil as payment parameters.
 */
package com.telneria.xinyou.uikit.ui.im.xscpay;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CommontUtils {

    public static HashMap<String, String> getJsonHashMap(JSONObject jsonObject) {
        Iterator<String> keys = jsonObject.keys();
        HashMap<String, String> map = new HashMap<>();

        // A JSONException on any key ends the loop early, and the map filled so far is still
        // returned.
        try {
            while (keys.hasNext()) {
                String key = keys.next();
                String value = jsonObject.has(key) ? jsonObject.getString(key) : "";
                if (!TextUtils.isEmpty(key)) {
                    map.put(key, value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }
}
