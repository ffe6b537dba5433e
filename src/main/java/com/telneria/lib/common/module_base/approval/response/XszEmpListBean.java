package com.telneria.lib.common.module_base.approval.response;

import java.io.Serializable;
import java.util.List;

/**
 * Also holds employees picked in the search page, where only empCode and empName are filled.
 * Nested beans are Serializable too, because lists of this class go into Intent extras.
 */
public class XszEmpListBean implements Serializable {
    public String title; // 节点title
    public String comment; // 审核意见
    public String empName; // 抄送人姓名
    public String userLogoUrl; // 审批人头像，审批环节展示
    public String photo;
    public String userId;
    public String userName;
    public String time; // 最后一条审批人最后一次审批的时间(判断最后一条，节点状态完成，该节点下所有审批人状态均为非未处理)
    public String empCode; // 编码
    public Integer taskState; // 节点状态。 0-尚未完成 1-审批中 2-已同意 3-已驳回
    public List<String> taskAttachments; //审批意见的附加rid
    public List<XszEmpListBean.TaskAttachmentListBean> taskAttachmentList; //审批意见的picUrl

    public List<TransferListBean> transferList; //转交人信息，如果已转交，有此信息。如果没有则为空。

    public static class TransferListBean implements Serializable{
        public String assignee; //转交人id
        public String assigneeUserName; //受托人用户名称
        public String ownerUserId;
        public String ownerName;
        public Integer taskState; //节点状态。 0-尚未完成 1-审批中 2-已同意 3-已驳回
        public List<String> taskAttachments; //审批意见的附加rid
        public List<XszEmpListBean.TaskAttachmentListBean> taskAttachmentList;
    }

    public static class TaskAttachmentListBean implements Serializable {
        public String fileName; //文件名称
        public String filePath; //文件路径
        public String description; //文件描述
        public Integer fileSize; //文件大小
        public String fileType; //文件类型
        public Boolean signPic; // 是否是签字
    }
}
