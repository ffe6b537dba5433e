/*
 * Holds a recognition reply: a status and message, two replies kept as raw strings, and one parsed
 * into SupOcrIdCardRespBean; both classes are Serializable, so the whole object serializes
 * together.
 */
package com.telneria.model.me.bean.response;

import java.io.Serializable;

public class XszOcrIdCardResponse implements Serializable {

    public String status;
    public String statusMsg;

    public String supOcrBizResp;
    public SupOcrIdCardRespBean supOcrIdCardResp;
    public String supOcrBankResp;

    public static class SupOcrIdCardRespBean implements Serializable {

        public String address;
        public String birth;
        public String issuingAuthority;
        public String nation;
        public String remark;
        public String sex;
        public String userName;
        public String userNo;
        public String validDate;
    }
}
