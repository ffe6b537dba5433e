/*
 * Empty body for account cancellation; any fields sent come from BaseBean.
 */
package com.telneria.model.me.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

@SuppressWarnings("FieldCanBeLocal")
public class XszCancelUserAccountRequest extends BaseBean {
}
