/*
 * Serializable record of one approval-history node: approvers, approver code, time, titles and
 * state. Boxed fields can each be null, and the taskState comment counts null as not handled.
 */
package com.telneria.lib.common.module_base.approval.response;

import java.io.Serializable;
import java.util.List;

public class XszDetailActivityListBeanResponse implements Serializable {
    public List<XszEmpListBean> empList; //审批人信息列表
    public String empCode; // 审批人的empCode
    public String time; //审批时间
    public String title; //节点title
    public String subTitle; //副标题(会签或者或签)
    public Integer taskState; //是否已处理，null、0-否、1-是
    public Boolean isUserTask; //是否存在用户节点。 true-存在 false-不存在，是否显示转交给我给审批，如果显示，没有同意拒绝按钮只有转交给我审批按钮，该功能与开放平台沟通，是否存在用户节点必须设置为true，以此来显示同意拒绝按钮
    public Boolean isDone; //完成/未完成状态。 true-已完成 false-未完成，如果为false则说明该节点未完成，需要显示给我审批按钮
}
