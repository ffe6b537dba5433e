/*
 * Paging values as nullable Integers, so an unset size or page stays null.
 */
package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszGetAllAplPendingListRequestBean extends BaseBean {

    public Integer size;

    public Integer page;
}
