/*
 * Reads a request bean's class annotation and its field values by reflection, and sorts each
 * non-null field into a header, body or encrypt map. The constructor does all the parsing once, so
 * the maps hold the field values as they were at construction; later edits to the bean are not
 * seen. The annotation supplies the URL parts, the type and the method. createUrlFromParams
 * appends the body map to a URL as a query string.
 */
package com.telneria.lib.common.module_base.annotation;

import android.text.TextUtils;

import com.telneria.lib.common.module_base.base.BaseBean;
import com.telneria.lib.common.module_base.enums.RequestMethodEnum;
import com.telneria.lib.common.module_base.enums.RequestTypeEnum;
import com.telneria.lib.common.module_base.utils.ObjectUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 解析注解内的数据
 */
public class RequestParseBean {
    /**
     * 来源
     */
    private BaseBean mBaseBean;

    /**
     * 解析后的 Head
     */
    private Map<String, Object> headerMap = new HashMap<>();
    /**
     * 解析后的 body
     */
    private Map<String, Object> bodyMap = new HashMap<>();
    /**
     * 加密
     */
    private Map<String, Object> encryptMap = new HashMap<>();

    /**
     * 注解类
     */
    private RequestrAnnotation annotation;

    /**
     * 是否加密
     */
    private boolean isEncrypt = false;

    public RequestParseBean(BaseBean baseBean, boolean encrypt) {
        mBaseBean = baseBean;
        isEncrypt = encrypt;
        // The annotation is marked inherited, so a subclass of an annotated bean picks up its
        // parent's settings.
        annotation = baseBean.getClass().getAnnotation(RequestrAnnotation.class);
        // This call must come after isEncrypt is assigned, because parseParams reads that flag to
        // choose the map for each field.
        parseParams();
    }


    /**
     * 获得Url
     */
    public String getUrl() {
        // If either part is non-empty, the two are joined: baseUrl "/api" with path "/list" gives
        // "/api/list". The bean's own requestUrl is used only when both parts are empty.
        if (!TextUtils.isEmpty(annotation.baseUrl()) || !TextUtils.isEmpty(annotation.path())) {
            return annotation.baseUrl() + annotation.path();
        }else{
            return mBaseBean.requestUrl;
        }
    }

    /**
     * 获得枚举
     */
    public RequestTypeEnum getType(){
        return annotation.type();
    }

    public RequestMethodEnum getEnum() {
        return annotation.method();
    }

    /**
     * 是否加密
     */
    public boolean isEncrypt() {
        return isEncrypt;
    }

    /**
     * 获得 bodyMap 数据
     */
    public Map<String, Object> getBodyMap() {
        return bodyMap;
    }

    /**
     * 获得 headerMap
     */
    public Map<String, Object> getHeaderMap() {
        return headerMap;
    }

    public Map<String, Object> getEncryptMap() {
        return encryptMap;
    }

    /**
     * 解析 Field 参数
     */
    private void parseParams() {
        List<Field> fields = ObjectUtil.getFields(mBaseBean.getClass());
        for (int i = 0; i < fields.size(); i++) {
            Field it = fields.get(i);
            String name = it.getName();
            // Fields with these names are skipped and never reach any map.
            if (name.equals("serialVersionUID")
                    || name.equals("baseUrl")
                    || name.equals("requestUrl")
                    || name.equals("carry")
                    || name.equals("parseClass")){
                continue;
            }
            // This is needed to read private fields. A failed read leaves the value null, so the
            // field is skipped like any other null.
            it.setAccessible(true);
            Object rotateBeanItem = null;
            try {
                rotateBeanItem = it.get(mBaseBean);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            if (rotateBeanItem != null) {
                // These two names always go to the header map, whatever the encrypt flag. Every
                // other non-null field goes to exactly one of encryptMap or bodyMap.
                if (name.equals("ALLOCATION_ACCESS") || name.equals("access_token")) {
                    headerMap.put(name, rotateBeanItem);
                } else {
                    if (isEncrypt()) {
                        encryptMap.put(name, rotateBeanItem);
                    } else {
                        bodyMap.put(name, rotateBeanItem);
                    }
                }
            }
        }
    }

    // map 拼接成 get 字符串
    public String createUrlFromParams(String oldUrl) {
        try {

            // Only bodyMap is appended. When encryption is on, bodyMap stays empty because those
            // fields went to encryptMap.
            Map<String, Object> params = getBodyMap();

            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(oldUrl);

            // Example: "/list?a=1" gets "&" and "/list" gets "?". A URL that starts with '?' has
            // index 0, so it gets another "?".
            if (oldUrl.indexOf('&')>0||oldUrl.indexOf('?')>0)
                urlBuilder.append("&");
            else
                urlBuilder.append("?");

            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Example: {id=5} on "/list" builds "/list?id=5&", and the final delete gives
                // "/list?id=5". With an empty map, the delete removes the separator just added,
                // which leaves oldUrl unchanged.
                String  value=entry.getValue().toString();
                urlBuilder.append(entry.getKey()).append("=").append(value).append("&");
            }

            // 去掉末尾多余的分隔符
            urlBuilder.deleteCharAt(urlBuilder.length() - 1);
            return urlBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the caller gets oldUrl back unchanged.
            return oldUrl;
        }
    }


}
