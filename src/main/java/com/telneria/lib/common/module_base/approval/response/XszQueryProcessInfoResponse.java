/*
 * Process-info response bundling the approval configuration, the approval nodes and the copy-to
 * users, each built from the response beans in this package.
 */
package com.telneria.lib.common.module_base.approval.response;

import com.telneria.lib.network.xxp.network.IBaseResponseBean;

import java.util.List;

public class XszQueryProcessInfoResponse implements IBaseResponseBean {
    public ApprovalConfigBean approvalConfig;
    public List<XszApprovalNodesBean> approvalNodes;
    public List<XszEmpListBean> copytoUser;

    /**
     * The switches are boxed Integers, so a missing one is null rather than 0; customFlow also
     * allows 2.
     */
    public static class ApprovalConfigBean {
        public Integer turnAudit; // 是否启用移交人,0:不启用，1:启用
        public Integer approvalOpinion; // 是否启用处理意见 1——>启用，0——>不启用
        public Integer ccAudit;//抄送人审核：1 启用，0 停用
        public Integer ccCustom;//抄送人自定义 0-不需要，1-需要
        public Integer customFlow;//是否自定义流程配置：0，默认;1,是;2，否
        public Integer turnAppointLink;//移交环节，0-不支持，1-支持
        public Integer custModelType;//自定义流程模式
        public String companyId;// 集团id
    }
}
