/*
 * Query bean for one company's list, with moduleCode preset to "SETUP_BTJSGZ".
 */
package com.telneria.lib.common.module_base.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszQueryAllListRequestBean extends BaseBean {
    public String companyCode;//公司Code
    public String moduleCode = "SETUP_BTJSGZ";//行编码
}
