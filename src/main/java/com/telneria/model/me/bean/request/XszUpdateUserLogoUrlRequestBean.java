/*
 * Request body that carries only the new avatar URL for the logo-update endpoint.
 */
package com.telneria.model.me.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

@SuppressWarnings("FieldCanBeLocal")
public class XszUpdateUserLogoUrlRequestBean extends BaseBean {

    public String userLogoUrl;
}
