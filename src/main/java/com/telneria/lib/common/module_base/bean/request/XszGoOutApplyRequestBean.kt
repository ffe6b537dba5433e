/*
 * Mutable request body for a go-out (trip) application that carries trip, city, people, approval,
 * message and draft-state fields. It extends BaseBean and is Serializable, so it can be passed
 * whole as one object. Most string fields default to "" rather than null, so unset text reads as
 * empty. The nested ApprovalNodesBean and CopytoUserBean are separate plain types; the list fields
 * use the imported beans instead.
 */
package com.telneria.lib.common.module_base.bean.request

import com.telneria.lib.common.module_base.approval.response.XszApprovalNodesBean
import com.telneria.lib.common.module_base.approval.response.XszEmpListBean
import com.telneria.lib.common.module_base.base.BaseBean
import com.telneria.lib.common.module_base.entity.XszMessageTravelInfoBean

import java.io.Serializable

class XszGoOutApplyRequestBean : BaseBean(), Serializable {
    var subsidiesCode: String? = ""

    /**
     * 计划出行人 逗号分割
     */
    var tripPerson: String? = ""
    var travelReason: String? = ""

    /**
     * Typed with the imported XszApprovalNodesBean, not the nested ApprovalNodesBean below.
     */
    var approvalNodes: List<XszApprovalNodesBean>? = null
    var departureCity: String? = ""
    var destinationCity: String? = ""
    var travelTime: String? = ""

    var tripMode: String? = ""
    /**
     * Holds a single code, while employeeCodes holds several codes joined by commas, e.g. "A1,B2".
     */
    var employeeCode: String? = ""

    //选择出行人编码，多个用逗号分隔
    var employeeCodes: String? = ""
    var userCode: String? = ""
    var companyCode: String? = ""
    var companyId: String? = ""

    var businessDataHttpUrl: String? = ""

    var businessId: String? = ""

    /**
     * 复制人
     * userNames : String 用逗号分割
     */
    var copytoUser: List<XszEmpListBean>? = null
    var title1: String? = ""
    var users: String? = ""

    /**
     * 出发地
     */
    var departureCityCode: String? = ""

    /**
     * 目的地
     */
    var destinationCityCode: String? = ""

    var actualDepartureCityCode: String? = ""
    var actualDestinationCityCode: String? = ""

    /**
     * Defaults to false, so it stays off unless it is set.
     */
    var insufficientQuotaFlag = false

    /**
     * Defaults to 0 as an Int, and no unit is given here.
     */
    var plannedTravelTime = 0//预计出行时长

    /**
     * The only string field that starts as null instead of "".
     */
    var userNames: String? = null
    var plannedTravelStartTime: String? = ""
    var plannedTravelEndTime: String? = ""

    /**
     * 申请单ID
     */
    var tripCode: String? = ""

    /**
     * Kept as the string "0", not a Boolean, so callers compare text.
     */
    var synchronizeIm: String? = "0"//默认不同步

    /**申请时传
     * MOBILE("MOBILE","手机端申请外出"),TEAMWORK("TEAMWORK","队伍计划申请外出")*/
    var businessSource: String? = ""

    //业务代码（撤销时 传入）
    var approveId: String? = ""

    /**构建消息-主键Id
     */
    var messageCode: String? = ""

    /**消息主体，系统消息类型*/
    var messageTravelInfo: XszMessageTravelInfoBean? = null

    /**
     * Defaults to 0L, meaning no time has been set.
     */
    var messageTime = 0L

    /**业务ID（如果为消息的话该值为消息主键ID）
     */
    var referenceId: String? = ""

    /**
     * 申请状态(草稿、审批中、已通过等)
     * 申请新增草稿：ADDDRAFT_OUTAPPLYBILL("013006", "申请新增")
     * 更新草稿：UPDATEDRAFT_OUTAPPLYBILL("013007", "申请编辑")
     * 发起申请：INITIATE_OUTAPPLYBILL("013008", "申请提交")
     * 关联订单草稿:DRAFT_ASSOCIATION_ORDER_INAPPLYBILL("010018","关联订单草稿")
     * 草稿新增订单:ADDTRAFT_INAPPLYBILL("010003", "草稿新增")
     * 关联订单编辑:DRAFT_INAPPLYBILL("010004", "草稿编辑")
     * 关联订单审批:ASSOCIATION_ORDER_AUDIT("010016", "审批关联")
     */
    var registerSource: String? = ""


    /**
     * This field and initBusinessEndTime hold times as strings, with no format enforced here.
     */
    var initBusinessBeginTime: String? = ""
    var initBusinessEndTime: String? = ""

    //个人出行保险0表示，个人出行保险申请  2表示 直接发起订单
    var allowanceType: Int? = 0

    /**
     * Pairs with endTime, and both default to empty strings.
     */
    var startTime: String? = ""

    /**
     * 已通过差旅接口接取的外出时间不可再选
     */
    var endTime: String? = ""

    //申请单附件集合
    var files: String? = ""

    /**
     * Plain holder for a node title, a user-task flag and its employees; it has no link to the
     * approvalNodes field.
     */
    class ApprovalNodesBean {
        /**
         * 节点名称
         */
        var title: String? = ""
        /**
         * The property keeps the doubled "isIs" name, but toString prints it as isUserTask.
         */
        var isIsUserTask = true

        /**
         * 员工
         */
        var empList: List<EmpListBean>? = null
        /**
         * empList is printed through EmpListBean's own toString, so each employee shows only a
         * name and a code.
         */
        override fun toString(): String {
            return "ApprovalNodesBean{title='$title', isUserTask=$isIsUserTask, empList=$empList}"
        }

        class EmpListBean {
            /**
             * 节点所属人的名字
             */
            var empName: String? = ""

            /**
             * 节点所属人的code
             */
            var empCode: String? = ""
            var userLogoUrl: String? = ""
            var photo: String? = ""

            /**
             * Leaves out userLogoUrl and photo.
             */
            override fun toString(): String {
                return "EmpListBean{empName='$empName', empCode='$empCode'}"
            }
        }
    }

    /**
     * Not the element type of copytoUser, which holds XszEmpListBean.
     */
    class CopytoUserBean {
        var userId: String? = ""
        var userName: String? = ""
        var userLogoUrl: String? = ""
        var photo: String? = ""
        /**
         * Prints only the id and name, not the logo or photo fields.
         */
        override fun toString(): String {
            return "CopytoUserBean{userId='$userId', userName='$userName'}"
        }
    }
}
