/*
 * Sends a request described by a BaseBean through the shared RetrofitClient. request has
 * RequestParseBean extract the URL, headers, body map, content type and method. It then chooses a
 * POST, GET, DELETE or multipart upload call. Every branch subscribes with a subscriber from
 * RxUtils, built from the bean class, its carry value and the caller's callback.
 */
package com.telneria.lib.common.module_base.manager;

import com.telneria.lib.common.module_base.annotation.RequestParseBean;
import com.telneria.lib.common.module_base.base.BaseBean;
import com.telneria.lib.common.module_base.base.http.callback.IHttpCallBack;
import com.telneria.lib.common.module_base.enums.RequestMethodEnum;
import com.telneria.lib.network.RetrofitClient;
import com.telneria.lib.network.xxp.network.rx.CustomRequestBody;
import com.telneria.lib.network.xxp.network.rx.RxUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RetrofitClientManager {

    private RetrofitClientManager() {

    }

    /**
     * Returns the single shared instance, created when SingletonHolder is first loaded on the
     * first call.
     */
    public static RetrofitClientManager getInstance() {
        return RetrofitClientManager.SingletonHolder.sManager;
    }

    private static class SingletonHolder {
        private static RetrofitClientManager sManager = new RetrofitClientManager();
    }

    /**
     * 普通请求
     */
    public void request(BaseBean baseBean, IHttpCallBack iHttpCallBack) {
        // Same as the three-argument form with noParseJson set to false.
        request(baseBean, iHttpCallBack, false);
    }

    public void request(BaseBean baseBean, IHttpCallBack iHttpCallBack, boolean noParseJson) {
        // A null bean returns without touching iHttpCallBack, so the caller receives neither
        // success nor failure.
        if (baseBean == null) {
            return;
        }
        RequestParseBean requestParseBean = new RequestParseBean(baseBean, noParseJson);             // 解析Bean


        Class baseBeanClass = baseBean.getClass();
        Object carry = baseBean.carry;
        String requestURL = requestParseBean.getUrl();
        Map headerParam = requestParseBean.getHeaderMap();
        Map param = requestParseBean.getBodyMap();

        //根据请求方式执行不同的请求
        String bodyString = new Gson().toJson(param);
        RequestBody requestBody = RequestBody.create(MediaType.parse(requestParseBean.getType().getValue()), bodyString);
        RequestMethodEnum requestMethodEnum = requestParseBean.getEnum();

        if (requestMethodEnum == RequestMethodEnum.POST) {
            // POST wraps the JSON body together with the raw param map.
            CustomRequestBody customRequestBody = new CustomRequestBody(requestBody, param);
            RetrofitClient.getInstance().postBaseAsync(baseBean.parseClass, requestURL, customRequestBody, headerParam).subscribe(RxUtils.getBaseHttpSubscriber(baseBeanClass, carry, iHttpCallBack));
        } else if (requestMethodEnum == RequestMethodEnum.GET) {
            // GET sends a URL built from the params by createUrlFromParams and passes the map as
            // well.
            String getURL = requestParseBean.createUrlFromParams(requestURL);
            RetrofitClient.getInstance().getBaseAsync(baseBean.parseClass, getURL, param, headerParam).subscribe(RxUtils.getBaseHttpSubscriber(baseBeanClass, carry, iHttpCallBack));
        } else if (requestMethodEnum == RequestMethodEnum.DELETE) {
            RetrofitClient.getInstance().deleteBaseAsync(baseBean.parseClass, requestURL, param, headerParam).subscribe(RxUtils.getBaseHttpSubscriber(baseBeanClass, carry, iHttpCallBack));
        } else if (requestMethodEnum == RequestMethodEnum.UPLOAD) {
            // UPLOAD requires param to hold a list of local file paths under fileList and the form
            // field name under MultipartName; both keys must be present.
            List fileLIst = (List) param.get("fileList");
            String multipartName = param.get("MultipartName").toString();
            MultipartBody.Builder builder = new MultipartBody.Builder();
            // The multipart type comes from the bean's parsed content type, not a fixed form-data
            // value.
            builder.setType(MediaType.parse(requestParseBean.getType().getValue()));
            for (String url : (List<String>) fileLIst) {
                File fileImg = new File(url);
                // Each path becomes one image part under the same field name, labelled with the
                // file's own name; for example, two paths give two parts that share multipartName.
                MultipartBody.Part part = MultipartBody.Part.createFormData(multipartName, fileImg.getName(), RequestBody.create(MediaType.parse("image/*"), fileImg));
                builder.addPart(part);
            }
            RetrofitClient.getInstance().upload(baseBean.parseClass, requestURL, builder.build(), null, headerParam).subscribe(RxUtils.getBaseHttpSubscriber(baseBeanClass, carry, iHttpCallBack));
        }
    }
}
