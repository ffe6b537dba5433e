/*
 * Parameters for favoriting one home card: user, company, collection type and a single
 * messageCode, where the deletion bean carries a list of codes instead.
 */
package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/**
 * 首页卡片收藏参数
 */
public class XszHomeSaveCardRequestBean extends BaseBean {
    /**
     * userCode : 9524957636826114
     * companyCode : 9524957636826114
     * collectionType : app_wind_pos_collection
     * messageCode : 9524957636826114
     */

    public String userCode;
    public String companyCode;
    public String collectionType;
    public String messageCode;

}
