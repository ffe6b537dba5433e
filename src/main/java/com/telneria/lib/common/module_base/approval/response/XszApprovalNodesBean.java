package com.telneria.lib.common.module_base.approval.response;

import java.io.Serializable;
import java.util.List;

public class XszApprovalNodesBean implements Serializable {
    public String title; //标题
    public Integer taskState; //节点状态。 0-尚未完成 1-审批中 2-已同意 3-已驳回，前端不用
    /**
     * Boxed types, so a field missing from the response stays null rather than false or 0.
     */
    public Boolean isUserTask; //是否存在用户节点。 true-存在 false-不存在，是否显示转交给我给审批，如果显示，没有同意拒绝按钮只有转交给我审批按钮，该功能与开放平台沟通，是否存在用户节点必须设置为true，以此来显示同意拒绝按钮
    public Boolean isDone; //完成/未完成状态。 true-已完成 false-未完成，如果为false则说明该节点未完成，需要显示给我审批按钮
    public List<XszEmpListBean> empList; //审批人信息列表
}
