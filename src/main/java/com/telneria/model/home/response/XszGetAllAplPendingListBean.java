package com.telneria.model.home.response;

import com.telneria.lib.network.xxp.network.IBaseResponseBean;

/**
 * 差旅申请单待办数
 */
public class XszGetAllAplPendingListBean implements IBaseResponseBean {

    //总条数
    public int total;
}
