/*
 * Holds one step of an approval flow record: its handler, time, comment, images and applicant. It
 * is serializable so it can be passed whole.
 */
package com.telneria.model.goout.bean.respone

import java.io.Serializable

/**
 * @Description 流转记录
 */
class XszDataTransferListBean : Serializable {
    var assignee:String? = null                //处理人
    var assigneePhoto:String? = null           //处理人头像
    var assigneeUserName:String? = null        //处理人名称
    var endTime:String? = null                 //处理时间
    var ownerName:String? = null               //申请人名称
    var ownerUserId:String? = null             //申请人标识
    var taskAttachments:List<String>? = null   //审批图片
    var taskComment:String? = null             //审批意见
    /**
     * Defaults to 0, which is none of the listed state codes.
     */
    var taskState:Int = 0                      //processState(审批状态，1=通过，2=拒绝，3=待审批 4=撤回,5=转派,6=待多人审批节点处理
}
