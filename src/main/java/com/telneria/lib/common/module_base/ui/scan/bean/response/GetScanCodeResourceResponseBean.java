/*
 * Response for a scanned code: the resource, its type, its unique code, and a form that carries a
 * client id.
 */
package com.telneria.lib.common.module_base.ui.scan.bean.response;

import com.telneria.lib.network.xxp.network.IBaseResponseBean;

public class GetScanCodeResourceResponseBean implements IBaseResponseBean {
    public String resource;
    public String type;
    public FormBean form;
    public String uniqueCode;

    public static class FormBean {
        public String client_id;
    }

}
