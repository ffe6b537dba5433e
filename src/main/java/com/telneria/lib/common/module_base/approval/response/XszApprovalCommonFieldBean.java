/*
 * Serializable holder for one approval form field's type, name, display text and value, all
 * strings.
 */
package com.telneria.lib.common.module_base.approval.response;

import java.io.Serializable;

public class XszApprovalCommonFieldBean implements Serializable {
    public String fieldType;
    public String fieldName;
    public String fieldText;
    public String fieldValue;
}
