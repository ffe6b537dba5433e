/*
 * Holds the values a client sends to start a meeting or call: subject, password, a type, three int
 * media flags, the initiator's identity fields, a business index and a list of invited users. Each
 * invitee is an Accepter with a user id, nickname and avatar URL. The class only stores values
 * through getters and setters and checks none of them. It extends BaseRequest, and Accepter
 * implements Serializable, so the whole request can be serialized when the List assigned to
 * accepters is itself serializable.
 */
package com.norravia.trtc.http.bean.request;

import java.io.Serializable;
import java.util.List;

/**
 * A new meeting (type 1) or call (type 2 audio, 3 video) with the users invited to it.
 */
public class CreateMeetRequest extends BaseRequest {
    /**
     * Fixed at 1, so serialized instances stay readable while the fields are unchanged; an
     * incompatible field change without raising it breaks reading older data.
     */
    private static final long serialVersionUID = 1L;
    private String subject;
    private String password;
    /**
     * Stored as a plain int with no check, so a value outside the listed types is sent exactly as
     * given.
     */
    private int type;
    /**
     * Like camera and voice, this int defaults to 0 when never set, so an unset flag is sent as 0.
     */
    private int joinVoice;
    private int camera;
    private int voice;
    private String initiatorId;
    private String companyId;
    private String companys;
    private String headUrl;
    private String nickName;
    private int businessIndex;
    /**
     * Kept by reference, not copied: setAccepters stores the caller's list, so later changes to
     * that list show up here. It stays null until set.
     */
    private List<Accepter> accepters;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getJoinVoice() {
        return joinVoice;
    }

    public void setJoinVoice(int joinVoice) {
        this.joinVoice = joinVoice;
    }

    public int getCamera() {
        return camera;
    }

    public void setCamera(int camera) {
        this.camera = camera;
    }

    public int getVoice() {
        return voice;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }

    public String getInitiatorId() {
        return initiatorId;
    }

    public void setInitiatorId(String initiatorId) {
        this.initiatorId = initiatorId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanys() {
        return companys;
    }

    public void setCompanys(String companys) {
        this.companys = companys;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getBusinessIndex() {
        return businessIndex;
    }

    public void setBusinessIndex(int businessIndex) {
        this.businessIndex = businessIndex;
    }

    public List<Accepter> getAccepters() {
        return accepters;
    }

    public void setAccepters(List<Accepter> accepters) {
        this.accepters = accepters;
    }

    /**
     * Matches ShareCallBackResponseAndRequest.ResData field for field (userId, nickName, headUrl),
     * so turning a shared contact into an invitee is a one-to-one copy.
     */
    public static class Accepter implements Serializable {
        private static final long serialVersionUID = 1L;
        private String userId;
        private String nickName;
        private String headUrl;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }
    }
}
