package com.telneria.lib.common.module_base.bean.response;

import com.telneria.lib.network.xxp.network.IBaseResponseBean;

/**
 * A personalised setting of the company (queryAllList): personalizedValue "1" or "2".
 */
public class XszQueryAllListBean implements IBaseResponseBean {
    private String personalizedValue;

    public String getPersonalizedValue() {
        return personalizedValue;
    }
}
