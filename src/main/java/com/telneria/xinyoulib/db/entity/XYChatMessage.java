/*
 * Holds one chat message as it travels as JSON and through the app. Gson fills the fields, and
 * @SerializedName lets each annotated field arrive under either its camelCase or its snake_case
 * key. The static factory builds an outgoing message from the global current user, a fresh msid
 * from XYAutoGenerateRepository and a generated mid, then picks the receiver name by scene.
 * Predicates classify a message by its scene, sender fid, sid and atIds, and isCurConversationMsg
 * compares the message with XYIMConversationManager's current conversation. Several getters turn a
 * null boxed field into 0, or -1 for busType, while the predicates read the raw fields.
 */
package com.telneria.xinyoulib.db.entity;

import android.text.TextUtils;

import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.OpenConversationInfo;
import com.telneria.xinyoulib.common.utils.UUIDGeneratorUtils;
import com.telneria.xinyoulib.repository.XYAutoGenerateRepository;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class XYChatMessage {

    /**
     * Filled by the factory from UUIDGeneratorUtils; unlike msid, it plays no part in equals.
     */
    protected String mid;
    /**
     * The only field equals compares; getMsid turns null into 0.
     */
    private Long msid;
    private Integer scene;
    protected String fid;
    private String fname;
    /**
     * Gson writes the value name and, on reading, also accepts the alternate, so both toId and
     * to_id fill this field; the same holds for every annotated field below.
     */
    @SerializedName(value = "toId", alternate = {"to_id"})
    private String toId;
    private String sid;
    @SerializedName(value = "toName", alternate = {"to_name"})
    private String toName;
    @SerializedName(value = "forwardId", alternate = {"forward_id"})
    private String forwardId;
    /**
     * Combined with subType into a single number by getMsgType; both getters turn null into 0.
     */
    protected Integer type;
    @SerializedName(value = "subType", alternate = {"sub_type"})
    protected Integer subType;
    private String body;
    @SerializedName(value = "createTime", alternate = {"create_time"})
    private Long createTime;
    @SerializedName(value = "updateTime", alternate = {"update_time"})
    private Long updateTime;
    @SerializedName(value = "atIds", alternate = {"at_ids"})
    private String atIds;
    private String ats;
    private Object xyMessage;
    @SerializedName(value = "atCount", alternate = {"at_count"})
    private Integer atCount;

    /**
     * getXyMsgResult turns null into 0, which equals MSG_DEFAULT.
     */
    private Integer xyMsgResult;

    private String push;
    private List<String> userIdList; // 推送人员id

    @SerializedName(value = "readList", alternate = {"read_list"})
    private String readList;
    @SerializedName(value = "readCount", alternate = {"read_count"})
    private Integer readCount; // 已读人数
    /**
     * isMessageRead treats only the value READ (1) as read; null or any other value means unread.
     */
    private Integer messageRead;
    private List<XYChatMessage> readMsgList;
    private OpenConversationInfo groupMember;
    private List<Long> msidList;
    private List<Contact> readContactList;
    private List<Contact> unReadContactList;
    private List<Contact> atsContactList;
    private OpenConversationInfo group;
    private String groupName;
    private String groupHead;

    @SerializedName(value = "remoteExt", alternate = {"remote_ext"})
    private String remoteExt;

    /**
     * 群主、管理员 id集合
     */
    private List<String> adminAndOwnerList;
    /**
     * The factory sets this to the text [].
     */
    private String invisible;

    private boolean top;
    private boolean disturb;
    protected Integer busType;

    /**
     * Two messages are equal when their getMsid values match, so a message with no msid equals any
     * other message without one, since both read as 0. Any object that is not an XYChatMessage,
     * null included, falls through to Object.equals and is unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof XYChatMessage) {
            XYChatMessage msg = (XYChatMessage) obj;
            if (getMsid().equals(msg.getMsid())) {
                return true;
            }
            return false;
        }
        return super.equals(obj);
    }

    /**
     * Returns 1 for every message, which keeps equal messages on equal hash codes under the
     * msid-based equals. HashSet and HashMap therefore place all messages in one bucket and settle
     * each lookup with equals.
     */
    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        // Prints only the core message fields; the read-state, group, contact and push fields are
        // left out.
        return "XYChatMessage{" +
                "msid=" + msid +
                ", mid='" + mid + '\'' +
                ", scene=" + scene +
                ", fid='" + fid + '\'' +
                ", fname='" + fname + '\'' +
                ", toId='" + toId + '\'' +
                ", toName='" + toName + '\'' +
                ", forwardId='" + forwardId + '\'' +
                ", type=" + type +
                ", subType=" + subType +
                ", body='" + body + '\'' +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", atIds='" + atIds + '\'' +
                ", ats='" + ats + '\'' +
                ", xyMsgResult=" + xyMsgResult +
                ", xyMessage=" + xyMessage +
                ", atCount=" + atCount +
                '}';
    }

    public static final int MSG_DEFAULT = 0;
    public static final int MSG_UPLOADING = 2;
    /**
     * Evaluates to 10200.
     */
    public static final int MSG_SUCCESS = 200 * 51;
    public static final int MSG_FAIL = -1;
    public static final int READ = 1;

    /**
     * 创建一个消息
     *
     * @param type           消息类型
     * @param subType        消息子类型
     * @param scene          会话类型
     * @param content        消息内容
     * @param conversationId 会话id
     * @param conversationName 会话名称
     * @return 创建的消息
     */
    public static XYChatMessage createXYChatMessage(int type, int subType, int scene, String content, String conversationId, String conversationName) {

        // Each call draws a new msid and mid, so two messages created with the same arguments are
        // not equal.
        XYChatMessage xyChatMessage = new XYChatMessage();
        XYAutoGenerateRepository xyAutoGenerateRepository = XYAutoGenerateRepository.share();
        long tempMsid = xyAutoGenerateRepository.obtainMsid();
        xyChatMessage.setMsid(tempMsid);
        String uuid = UUIDGeneratorUtils.obtainUUIDRandom_32();
        xyChatMessage.setMid(uuid);
        int tempType = type;
        xyChatMessage.setType(tempType);
        int tempSubType = subType;
        xyChatMessage.setSubType(tempSubType);
        xyChatMessage.setScene(scene);
        xyChatMessage.setBody(content);
        // createTime and updateTime come from two separate clock reads, so they can differ by a
        // millisecond.
        xyChatMessage.setCreateTime(System.currentTimeMillis());
        xyChatMessage.setUpdateTime(System.currentTimeMillis());
        xyChatMessage.setInvisible("[]");

        // The sender id and name come from the global user info. getUserId is called on whatever
        // obtainUserInfo returns, so that user info must be set before a message is created.
        xyChatMessage.setFid(XYGlobalVariables.share().obtainUserInfo().getUserId());
        xyChatMessage.setFname(XYGlobalVariables.share().obtainUserInfo().getUserName());

        xyChatMessage.setToId(conversationId);
        // scene: 1 单聊, 2 群聊, 3 功能会话（文件小助手）
        if (scene == XYConversation.CHAT_C2C) {
            xyChatMessage.setToName(conversationName);
        } else if (scene == XYConversation.CHAT_C2Group) {
            xyChatMessage.setToName(null);
        } else if (scene == XYConversation.CHAT_FUNCTION) {
            xyChatMessage.setToName("文件小助手");
        }
        return xyChatMessage;
    }

    public boolean isC2CConversation() {
        return this.scene == XYConversation.CHAT_C2C;
    }

    public boolean isC2GroupConversation() {
        return this.scene == XYConversation.CHAT_C2Group;
    }

    public boolean isFunctionConversation() {
        return this.scene == XYConversation.CHAT_FUNCTION;
    }

    /**
     * True only for the function scene when the sender is the fixed system id that
     * isCurConversationMsg also checks for that scene.
     */
    public boolean isFileHelper() {
        return this.scene == XYConversation.CHAT_FUNCTION && "system-id-20190000019".equals(fid);
    }

    /**
     * Scene 4 appears only as a literal, here and in the next method; the two methods differ only
     * in the fixed sender id they require.
     */
    public boolean isNewFriendsConversation() {
        return this.scene == 4 && "system-id-20190000016".equals(fid);
    }

    public boolean isGroupNotfiyTipsConversation() {
        return this.scene == 4 && "system-id-20190000010".equals(fid);
    }

    /**
     * Calls equals on fid, so a message with no fid throws NullPointerException instead of
     * returning false.
     */
    public boolean isSelf() {
        return fid.equals(XYGlobalVariables.share().obtainUserInfo().getUserId());
    }

    /**
     * Joins the decimal digits of type and subType and parses the result. Type 1 with subType 3
     * gives "13", so 13, while type 1 with subType 13 gives 113. Null fields read as 0 through the
     * getters, so both null gives 0. A negative subType such as -1 gives "1-1", and
     * Integer.valueOf then throws NumberFormatException.
     */
    public int getMsgType() {
        return Integer.valueOf("" + getType() + getSubType());
    }

    public boolean isMessageRead() {
        return messageRead == null ? false : messageRead == READ;
    }

    /**
     * An @ message is one whose atIds is non-empty and not LIKE; ALL and SOME, tested by the next
     * two methods, both count as @ messages under this rule.
     */
    public boolean isAtMessage() {
        return !TextUtils.isEmpty(this.atIds) && !this.atIds.equals("LIKE");
    }

    public boolean isAtAllMessage() {
        return isAtMessage() && "ALL".equals(this.atIds);
    }

    public boolean isAtSomeMessage() {
        return isAtMessage() && "SOME".equals(this.atIds);
    }

    /**
     * Nulls count as 0 and the difference is floored at 0. atCount 5 with readCount 2 gives 3, and
     * atCount 2 with readCount 5 gives 0 rather than -3.
     */
    public int getAtUnreadCount() {
        int at = this.atCount == null ? 0 : atCount;
        int read = this.readCount == null ? 0 : readCount;
        int a = at - read;
        return a >= 0 ? a : 0;
    }

    /**
     * With no current conversation the answer is false. Otherwise the message and the conversation
     * must be in the same kind of scene, and the match key depends on that scene. For one-to-one
     * chat the peer is toId when the current user sent the message and fid otherwise. For a group
     * it is toId, and for the function scene either toId or fid must be the fixed system id. Mixed
     * scenes leave the result false.
     */
    public boolean isCurConversationMsg() {
        boolean isCurConversationMsg = false;

        XYConversation curConversation = XYIMConversationManager.getInstance().getCurConversation();
        if (curConversation == null) {
            return isCurConversationMsg;
        }
        String curConversationId = curConversation.getToId();
        boolean isC2CScene = this.isC2CConversation();
        boolean isC2GScene = this.isC2GroupConversation();
        boolean isFunctionScene = this.isFunctionConversation();

        boolean isCurConversationC2CScene = curConversation.isC2CConversation();
        boolean isCurConversationC2GScene = curConversation.isC2GroupConversation();
        // The current conversation's function scene is tested with the literal 3, while this
        // message's side uses isFunctionConversation.
        boolean isCurConversationFunctionScene = 3 == curConversation.getScene();


        if (isCurConversationC2CScene && isC2CScene) {
            String idOrType;
            if (isSelf()) {
                idOrType = getToId();
            } else {
                idOrType = getFid();
            }
            // equals here needs the chosen toId or fid to be non-null, just as the group branch
            // needs toId.
            if (idOrType.equals(curConversationId)) {
                isCurConversationMsg = true;
            }
        } else if (isCurConversationC2GScene && isC2GScene) {
            if (getToId().equals(curConversationId)) {
                isCurConversationMsg = true;
            }
        } else if (isCurConversationFunctionScene && isFunctionScene) {
            if ("system-id-20190000019".equals(getToId()) || "system-id-20190000019".equals(getFid())) {
                isCurConversationMsg = true;
            }
        }
        return isCurConversationMsg;
    }

    /**
     * Accepts a subset of the ids isWorkTypeMessage accepts. Its list is the same except that the
     * ids ending 01, 02, 03, 20, 21 and 22 are left out, so any sid passing here also passes
     * isWorkTypeMessage.
     */
    public boolean isNeedSaveWorkTypeMessage() {
        // A null or empty sid returns false at once; the constant-first equals calls below would
        // also be null-safe.
        if (TextUtils.isEmpty(this.sid)) {
            return false;
        }
        return "system-id-20190000004".equals(sid) ||
                "system-id-20190000005".equals(sid) ||
                "system-id-20190000006".equals(sid) ||
                "system-id-20190000007".equals(sid) ||
                "system-id-20190000008".equals(sid) ||
                "system-id-20190000009".equals(sid) ||
                "system-id-20190000011".equals(sid) ||
                "system-id-20190000012".equals(sid) ||
                "system-id-20190000013".equals(sid) ||
                "system-id-20190000014".equals(sid) ||
                "system-id-20190000015".equals(sid) ||
                "system-id-20190000017".equals(sid) ||
                "system-id-20190000018".equals(sid) ||
                "system-id-20190000023".equals(sid) ||
                "system-id-20190000024".equals(sid) ||
                "system-id-20190000027".equals(sid) ||
                "system-id-20190000028".equals(sid);

    }


    public boolean isWorkTypeMessage() {
        if (TextUtils.isEmpty(this.sid)) {
            return false;
        }
        // Matches 23 fixed ids. The sender ids that isFileHelper, isNewFriendsConversation and
        // isGroupNotfiyTipsConversation test are not among them.
        return "system-id-20190000001".equals(sid) ||
                "system-id-20190000002".equals(sid) ||
                "system-id-20190000003".equals(sid) ||
                "system-id-20190000004".equals(sid) ||
                "system-id-20190000005".equals(sid) ||
                "system-id-20190000006".equals(sid) ||
                "system-id-20190000007".equals(sid) ||
                "system-id-20190000008".equals(sid) ||
                "system-id-20190000009".equals(sid) ||
                "system-id-20190000011".equals(sid) ||
                "system-id-20190000012".equals(sid) ||
                "system-id-20190000013".equals(sid) ||
                "system-id-20190000014".equals(sid) ||
                "system-id-20190000015".equals(sid) ||
                "system-id-20190000017".equals(sid) ||
                "system-id-20190000018".equals(sid) ||
                "system-id-20190000020".equals(sid) ||
                "system-id-20190000021".equals(sid) ||
                "system-id-20190000022".equals(sid) ||
                "system-id-20190000023".equals(sid) ||
                "system-id-20190000024".equals(sid) ||
                "system-id-20190000027".equals(sid) ||
                "system-id-20190000028".equals(sid);

    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    /**
     * The ternary unboxes msid to long and boxes the result again, so a null msid becomes 0L.
     */
    public Long getMsid() {
        return msid == null ? 0 : msid;
    }

    public void setMsid(Long msid) {
        this.msid = msid;
    }

    /**
     * Turns null into 0, but the scene predicates above compare the raw field, not this getter.
     */
    public Integer getScene() {
        return scene == null ? 0 : scene;
    }

    public void setScene(Integer scene) {
        this.scene = scene;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getForwardId() {
        return forwardId;
    }

    public void setForwardId(String forwardId) {
        this.forwardId = forwardId;
    }

    public Integer getType() {
        return type == null ? 0 : type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getSubType() {
        return subType == null ? 0 : subType;
    }

    public void setSubType(Integer subType) {
        this.subType = subType;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Long getCreateTime() {
        return createTime == null ? 0 : createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        return updateTime == null ? 0 : updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public String getAtIds() {
        return atIds;
    }

    public void setAtIds(String atIds) {
        this.atIds = atIds;
    }

    public String getAts() {
        return ats;
    }

    public void setAts(String ats) {
        this.ats = ats;
    }

    public Object getXyMessage() {
        return xyMessage;
    }

    public void setXyMessage(Object xyMessage) {
        this.xyMessage = xyMessage;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public Integer getAtCount() {
        return atCount == null ? 0 : atCount;
    }

    public void setAtCount(Integer atCount) {
        this.atCount = atCount;
    }

    public Integer getXyMsgResult() {
        return xyMsgResult == null ? 0 : xyMsgResult;
    }

    public void setXyMsgResult(Integer xyMsgResult) {
        this.xyMsgResult = xyMsgResult;
    }

    public String getPush() {
        return push;
    }

    public void setPush(String push) {
        this.push = push;
    }

    public List<String> getUserIdList() {
        return userIdList;
    }

    public void setUserIdList(List<String> userIdList) {
        this.userIdList = userIdList;
    }

    public String getReadList() {
        return readList;
    }

    public void setReadList(String readList) {
        this.readList = readList;
    }

    /**
     * Unlike getAtCount, returns the raw value, which may be null; getAtUnreadCount does its own
     * null check.
     */
    public Integer getReadCount() {
        return readCount;
    }

    public void setReadCount(Integer readCount) {
        this.readCount = readCount;
    }

    public Integer getMessageRead() {
        return messageRead;
    }

    public void setMessageRead(Integer messageRead) {
        this.messageRead = messageRead;
    }

    public List<XYChatMessage> getReadMsgList() {
        return readMsgList;
    }

    public void setReadMsgList(List<XYChatMessage> readMsgList) {
        this.readMsgList = readMsgList;
    }

    public OpenConversationInfo getGroupMember() {
        return groupMember;
    }

    public void setGroupMember(OpenConversationInfo groupMember) {
        this.groupMember = groupMember;
    }

    public List<Long> getMsidList() {
        return msidList;
    }

    public void setMsidList(List<Long> msidList) {
        this.msidList = msidList;
    }

    public List<Contact> getReadContactList() {
        return readContactList;
    }

    public void setReadContactList(List<Contact> readContactList) {
        this.readContactList = readContactList;
    }

    public List<Contact> getUnReadContactList() {
        return unReadContactList;
    }

    public void setUnReadContactList(List<Contact> unReadContactList) {
        this.unReadContactList = unReadContactList;
    }

    public List<Contact> getAtsContactList() {
        return atsContactList;
    }

    public void setAtsContactList(List<Contact> atsContactList) {
        this.atsContactList = atsContactList;
    }

    public OpenConversationInfo getGroup() {
        return group;
    }

    public void setGroup(OpenConversationInfo group) {
        this.group = group;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupHead() {
        return groupHead;
    }

    public void setGroupHead(String groupHead) {
        this.groupHead = groupHead;
    }

    public String getRemoteExt() {
        return remoteExt;
    }

    public void setRemoteExt(String remoteExt) {
        this.remoteExt = remoteExt;
    }

    public List<String> getAdminAndOwnerList() {
        return adminAndOwnerList;
    }

    public void setAdminAndOwnerList(List<String> adminAndOwnerList) {
        this.adminAndOwnerList = adminAndOwnerList;
    }

    public String getInvisible() {
        return invisible;
    }

    public void setInvisible(String invisible) {
        this.invisible = invisible;
    }

    /**
     * A primitive, so it reads 0 until set.
     */
    private int unreadCount;

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }


    /**
     * The raw sid that both work-type predicates test.
     */
    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isDisturb() {
        return disturb;
    }

    public void setDisturb(boolean disturb) {
        this.disturb = disturb;
    }

    /**
     * The only getter whose null default is -1 rather than 0, so an unset busType can be told
     * apart from a stored 0.
     */
    public Integer getBusType() {
        return busType == null ? -1 : busType;
    }

    public void setBusType(Integer busType) {
        this.busType = busType;
    }
}
