/*
 * Sends a file's name, remote name, size, URL and derived MIME type as a JSON body to the
 * save-to-cloud API, and reports success or the API error only by a short toast. A single lazily
 * created instance is reached through getInstance.
 */
package com.telneria.xinyou.uikit.ui.im.manager;

import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.ui.im.util.ShareUtils;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.network.http.OkHttpHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class XYSaveCloudManager {
    private static XYSaveCloudManager instance;

    private XYSaveCloudManager() {
    }

    public static XYSaveCloudManager getInstance() {
        if (instance == null) {
            instance = new XYSaveCloudManager();
        }
        return instance;
    }

    public void saveFileCloud(String fileName, String fileRemoteName, long fileSize, String url) {
        Map<String, Object> params = new HashMap<>();
        params.put("fileName", fileName);
        params.put("fileRemoteName", fileRemoteName);
        params.put("fileSize", fileSize);
        params.put("url", url);
        // The MIME type comes from the local file name, not from the remote name or the URL.
        params.put("mimeType", ShareUtils.mimeTypeOf(fileName));
        // The request runs on the computation scheduler and results are observed on the Android
        // main thread, where the toasts are shown; the caller gets no result back.
        XYRetrofitApi.getXYApiService().saveFile2Cloud(OkHttpHelper.getJsonRequestBody(new JSONObject(params).toString())).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {
                    @Override
                    public void doSuccess(Object o) {
                        ToastUtils.showShort("保存成功");
                    }

                    @Override
                    public void doError(ApiException message) {
                        ToastUtils.showShort(message.message);
                    }
                });
    }
}
