/*
 * Request body with no fields of its own; it carries only what BaseBean provides.
 */
package com.telneria.model.quota.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XqzQueryStringDictionaryByKeyRequest extends BaseBean {

}
