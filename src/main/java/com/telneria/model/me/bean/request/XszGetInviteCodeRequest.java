/*
 * Empty body for the invite-code request; any fields sent come from BaseBean.
 */
package com.telneria.model.me.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

@SuppressWarnings("FieldCanBeLocal")
public class XszGetInviteCodeRequest extends BaseBean {
}
