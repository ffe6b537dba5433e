package com.telneria.lib.common.module_base.querytemplate.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/**
 * queryTemplate: the form template of one type.
 */
public class XszQueryTemplateRequest extends BaseBean {
    public String templateType;
}
