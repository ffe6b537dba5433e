/*
 * Pairs an OkHttp RequestBody with any Object kept beside it; both can be replaced through
 * setters, and this class gives neither value any behaviour.
 */
package com.telneria.lib.network.xxp.network.rx;

import okhttp3.RequestBody;

public class CustomRequestBody {
    private RequestBody requestBody;
    /**
     * Typed as Object, so it accepts any value, null included.
     */
    private Object requestStr;

    public CustomRequestBody(RequestBody requestBody, Object requestStr) {
        this.requestBody = requestBody;
        this.requestStr = requestStr;
    }

    public RequestBody getRequestBody() {
        return requestBody;
    }

    public void setRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
    }

    public Object getRequestStr() {
        return requestStr;
    }

    public void setRequestStr(Object requestStr) {
        this.requestStr = requestStr;
    }
}
