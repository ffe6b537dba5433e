/*
 * Serializable record of one copy-to recipient: two id fields, a name and a read flag.
 */
package com.telneria.lib.common.module_base.approval.response;

import java.io.Serializable;

public class XszCopytoBeanResponse implements Serializable {
    public String empCode; // 员工id
    public String ccUserId; // 员工id
    public String ccUserName; // 员工姓名
    public Integer isRead; // 0-未读 1-已读
}
