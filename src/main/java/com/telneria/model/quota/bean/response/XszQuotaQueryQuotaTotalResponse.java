/*
 * Holds a quota summary inside data: available, total, used and frozen quota as Doubles,
 * verification and assignment counts, a title and a status. Every value is boxed, so a missing
 * data object or a missing count shows up as null.
 */
package com.telneria.model.quota.bean.response;

public class XszQuotaQueryQuotaTotalResponse {

    /**
     * data : {"availableQuota":0.00,"totalQuota":0.00,"useQuota":0.00,"allVerificationCount":5,"approvalWaitVerificationCount":6,"approvalPassVerificationCount":7,"assignedComCount":2,"unAssignedComCount":3,"quotaTitle":"代付和代偿使用的标题","status":1}
     */

    public DataBean data;

    public static class DataBean {
        /**
         * availableQuota : 0.00
         * totalQuota : 0.00
         * useQuota : 0.00
         * allVerificationCount : 5
         * approvalWaitVerificationCount : 6
         * approvalPassVerificationCount : 7
         * assignedComCount : 2
         * unAssignedComCount : 3
         * quotaTitle : 代付和代偿使用的标题
         * status : 1
         */

        public Double availableQuota;
        public Double totalQuota;
        public Double useQuota;
        public Integer allVerificationCount;
        public Integer approvalWaitVerificationCount;
        public Integer approvalPassVerificationCount;
        public Integer assignedComCount;
        public Integer unAssignedComCount;
        public String quotaTitle;
        public Integer status;
        /**
         * frozenQuota is absent from the sample above, so a payload shaped like that sample leaves
         * it null.
         */
        public Double frozenQuota;
    }
}
