/*
 * Request body naming the unique code whose scanned resource is fetched.
 */
package com.telneria.lib.common.module_base.ui.scan.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class GetScanCodeResourceRequestBean extends BaseBean {
    public String uniqueCode;
}
