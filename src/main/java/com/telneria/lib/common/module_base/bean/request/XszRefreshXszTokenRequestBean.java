/*
 * Token refresh request, sent by POST, with the client id already set.
 */
package com.telneria.lib.common.module_base.bean.request;

import com.telneria.lib.common.module_base.annotation.RequestrAnnotation;
import com.telneria.lib.common.module_base.base.BaseBean;
import com.telneria.lib.common.module_base.enums.RequestMethodEnum;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;

@RequestrAnnotation(method = RequestMethodEnum.POST)
public class XszRefreshXszTokenRequestBean extends BaseBean {
    public String client_id = "YOUR_CLIENT_ID";
    /**
     * The value is read from the in-memory cache when the bean is constructed. Build a new bean
     * after the token changes, because a reused bean still sends the older value.
     */
    public String refresh_token = RunMemoryCache.getInstance().getRefreshToken();
}
