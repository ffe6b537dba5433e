/*
 * Holds one row of the conversation list: identity (toId, sid, scene), last-message and read
 * positions, display fields for single or group chats, and flags stored as Integer codes where 1
 * means set. Factory methods fill a new object and zero the flags that the chosen chat kind uses.
 * Boolean helpers and null-safe getters turn the codes into answers, with unset numbers read as 0.
 * The object crosses Android component boundaries through Parcel, writing and reading every field
 * in one fixed order, with the group member info nested as Gson JSON. compareTo orders newest
 * first and lets a pinned conversation rank by its pinned display time when that is later; equals
 * and hashCode use toId only.
 */
package com.telneria.xinyoulib.db.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.OpenConversationInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * 会话列表实体对象
 */
public class XYConversation implements Parcelable, Comparable<XYConversation> {

    // 被踢出群
    public static final int KICT_OUT_GROUP = 1;
    // 解散群
    public static final int DISSOLVE_GROUP = 2;

    // 单聊
    public static final int CHAT_C2C = 1;
    // 群聊
    public static final int CHAT_C2Group = 2;
    // 系统功能会话
    public static final int CHAT_FUNCTION = 3;


    /**
     * An unset value reads as 0 through getSessionUpdateTime; besides its accessors it is only
     * copied through the Parcel and toString here.
     */
    private Long sessionUpdateTime;


    /**
     * 会话id
     */
    private String toId;

    /***
     * 本地sid
     */
    private String sid;

    /**
     * 会话类型
     */
    private Integer scene;

    /**
     * 最后一条消息的发送时间
     */
    private Long msgTimeStr;
    /**
     * 最后一条消息的ID
     */
    private Long lastMsid;


    /**
     * 群聊会话图标
     */
    private String head;
    /**
     * 会话标题
     */
    private String title;
    /**
     * [最后一条消息的描述或[草稿]xxxxx]
     */
    private String content;

    /**
     * 会话扩展信息
     */
    private String extra;

    /**
     * 群类型
     */
    private Integer groupType;

    /**
     * 用户名称
     */
    private String toName;

    /**
     * 用户头像
     */
    private String toHeadPic;


    /**
     * 会话是否删除
     */
    private Integer deleted;

    /**
     * 会话是否置顶
     */
    private Integer top;


    /**
     * 是否免打扰 1为免打扰
     */
    private Integer disturb;

    /**
     * 最后一条已读消息的时间
     */
    private Long lastReadMsgStr;

    /**
     * 是否是好友关系
     */
    private Integer friend;
    /**
     * 是否离职
     */
    private Integer dimission;

    /**
     * 0:群是正常 1:群被删除或者被踢出 2:群被解散
     */
    private Integer groupDelete;

    /**
     * 最后一条已读消息的MSID
     */
    private Long lastReadMsid;

    /**
     * 未读消息数
     */
    //兼容旧字段名 count
    @SerializedName(value = "unreadCount", alternate = {"count"})
    private Integer unreadCount;


    /**
     * 最后更新时间
     */
    private Long update_time;


    /**
     * 群成员信息
     */
    private OpenConversationInfo groupMember;

    /**
     * Kept separate from update_time. Both read as 0 when unset, and both are carried through the
     * Parcel.
     */
    private Long updateTime;

    /**
     * 有人@
     */
    private Integer atMySelf;


    /**
     * 会话置顶显示时间
     */
    private String userMsgTime;

    /**
     * 会话置顶显示内容
     */
    private String userShow;


    /**
     * 是否有广告类型消息
     */
    private Integer groupAdvertTips;

    // 转账提醒
    private Integer transferTips;


    /**
     * Unlike most numeric fields, getMsgResult returns this unchanged, so callers can get null.
     */
    private Integer msgResult;


    /**
     * 构造单聊会话对象
     */
    public static XYConversation createC2CConversation(int scene, String toId, String head, String name, String content,
                                                       long timeMs, long msid) {
        // createConversation picks its branch by scene, not by which factory was called. If scene
        // is not CHAT_C2C, the given head and name are dropped and groupType becomes 1. The
        // CHAT_C2C passed as groupType is ignored on the single-chat branch.
        return createConversation(scene, toId, head, name, null, null, content, timeMs, msid, XYConversation.CHAT_C2C);
    }


    /**
     * 构造群聊会话对象
     */
    public static XYConversation createC2GroupConversation(int scene, String toId, String head, String title,
                                                           String content, long timeMs, long msid, int groupType) {
        // Only the group branch keeps head and title, so this expects a scene other than CHAT_C2C.
        // With CHAT_C2C the object gets null toHeadPic and toName and no title.
        return createConversation(scene, toId, null, null, head, title, content, timeMs, msid, groupType);
    }


    /**
     * 创建系统功能会话
     */
    public static XYConversation createFunctionConversation(int scene, String toId, String title, long timeMs,
                                                            String content, long msid) {
        // Builds the object directly instead of through createConversation. It sets title but not
        // head, toName or toHeadPic, and fixes groupType to 1 whatever the scene.
        XYConversation conversation = new XYConversation();
        conversation.setToId(toId);
        conversation.setScene(scene);
        conversation.setTitle(title);
        conversation.setMsgTimeStr(timeMs);
        conversation.setContent(content);
        conversation.setLastMsid(msid);

        // Zeroing these flags mirrors the group branch of createConversation, so getters and the
        // Parcel see 0 rather than null for them.
        conversation.setDisturb(0);
        conversation.setGroupDelete(0);
        conversation.setGroupType(1);

        conversation.setDeleted(0);
        conversation.setTop(0);

        return conversation;
    }

    private static XYConversation createConversation(int scene, String toId, String toHeadPic, String toName,
                                                     String head, String title, String content, long msgTime, long lastMsgId,
                                                     int groupType) {
        XYConversation conversation = new XYConversation();
        conversation.setToId(toId);
        conversation.setScene(scene);
        conversation.setMsgTimeStr(msgTime);
        conversation.setContent(content);
        conversation.setLastMsid(lastMsgId);

        // setScene must run before this check, because isC2CConversation reads the scene just set.
        // Each branch writes only the fields its chat kind displays and zeroes that kind's flags.
        if (conversation.isC2CConversation()) {
            conversation.setToHeadPic(toHeadPic);
            conversation.setToName(toName);

            conversation.setFriend(0);
            conversation.setDimission(0);
        } else {
            conversation.setHead(head);
            conversation.setTitle(title);

            conversation.setDisturb(0);
            conversation.setGroupDelete(0);
            conversation.setGroupType(groupType);
        }

        // Every conversation starts not deleted and not pinned, whichever branch ran.
        conversation.setDeleted(0);
        conversation.setTop(0);
        return conversation;
    }

    /***
     * 当前会话人数--只有群聊才存在人数
     */
    public int getMemberNum() {
        // Returns 0 for single chats, or for a group with groupMember null.
        int number = 0;
        if (groupMember != null && scene == CHAT_C2Group) {
            number = groupMember.getMemberNum();
        }
        return number;
    }

    /***
     * 当前用户是否是群主--只有群聊才有群主
     */
    public boolean isOwner() {
        // A missing groupMember or owner falls back to an empty string rather than null, so equals
        // can run. The scene check comes afterwards, so the current user's info is fetched even
        // for single chats.
        String owner = groupMember == null || TextUtils.isEmpty(groupMember.getOwner()) ? "" : groupMember.getOwner();
        boolean isOwner = owner.equals(XYGlobalVariables.share().obtainUserInfo().getUserId());
        return scene == CHAT_C2Group && isOwner;
    }

    /***
     * 当前用户是否是管理员
     */
    public boolean isAdmin() {
        // getAdmin() == 1 marks the current user as admin in the attached member info. With no
        // member info the answer is false.
        return scene == CHAT_C2Group && null != groupMember && groupMember.getAdmin() == 1;
    }


    /***
     * 是否是单聊
     */
    public boolean isC2CConversation() {
        // The null check stops unboxing from throwing when scene was never set.
        return scene != null && scene == CHAT_C2C;
    }

    public boolean isC2GroupConversation() {
        return scene != null && scene == CHAT_C2Group;
    }

    /***
     * 是否是文件助手
     */
    public boolean isFileHelper() {
        // Each of these checks pairs a scene code with one fixed toId string, which must match
        // exactly, case included.
        return scene == CHAT_FUNCTION && "system-id-20190000019".equals(toId);
    }

    /***
     * 是否是新的好友消息
     */
    public boolean isNewFriendsConversation() {
        return scene == 4 && "system-id-20190000016".equals(toId);
    }

    /***
     * 是否是群通知提醒会话
     */
    public boolean isGroupNotfiyTipsConversation() {
        return scene == 4 && "system-id-20190000010".equals(toId);
    }


    public String getConversationName() {
        // Single chats show the peer's name; every other scene, function ones included, shows
        // title.
        String name = isC2CConversation() ? toName : title;
        return name;
    }

    public String getConversationAvatar() {
        // Single chats show the peer's picture; every other scene shows head.
        String avatar = isC2CConversation() ? toHeadPic : head;
        return avatar;
    }


    /***
     * 是否是全员群
     */
    public boolean isAllGroupTag() {
        // groupType 2 marks the all-member group. createFunctionConversation sets 1, so function
        // conversations match only if the type is changed later.
        return groupType != null && groupType == 2;
    }

    public boolean isGroupDelete() {
        // Reads the deleted field, which the factories set to 0, not groupDelete. Group removal
        // states are answered by isKictOutGroup and isDissolveGroup.
        return deleted != null && deleted == 1;
    }

    public boolean isConversationTop() {
        return top != null && top == 1;
    }

    /***
     * 是否是免打扰
     * @return true/false
     */
    public boolean isOpenDisturb() {
        return disturb != null && disturb == 1;
    }


    /**
     * 被踢出群
     */
    public boolean isKictOutGroup() {
        // groupDelete holds 0, KICT_OUT_GROUP or DISSOLVE_GROUP; null counts as neither.
        return groupDelete != null && groupDelete == KICT_OUT_GROUP;
    }

    /**
     * 解散群
     */
    public boolean isDissolveGroup() {
        return groupDelete != null && groupDelete == DISSOLVE_GROUP;
    }

    public Integer getScene() {
        // Getters like this one turn an unset value into 0, so code that goes through them needs
        // no null check.
        return scene == null ? 0 : scene;
    }

    public void setScene(Integer scene) {
        this.scene = scene;
    }

    public Long getMsgTimeStr() {
        return msgTimeStr == null ? 0L : msgTimeStr;
    }

    public void setMsgTimeStr(Long msgTimeStr) {
        this.msgTimeStr = msgTimeStr;
    }


    public Long getLastReadMsgStr() {
        return lastReadMsgStr == null ? 0L : lastReadMsgStr;
    }

    public void setLastReadMsgStr(Long lastReadMsgStr) {
        this.lastReadMsgStr = lastReadMsgStr;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public Integer getGroupType() {
        return groupType == null ? 0 : groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getToHeadPic() {
        return toHeadPic;
    }

    public void setToHeadPic(String toHeadPic) {
        this.toHeadPic = toHeadPic;
    }


    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }


    public Integer getDeleted() {
        return deleted == null ? 0 : deleted;
    }

    public void setDeleted(Integer deleted) {
        this.deleted = deleted;
    }

    public Integer getTop() {
        return top == null ? 0 : top;
    }

    public void setTop(Integer top) {
        this.top = top;
    }

    public Integer getDisturb() {
        return disturb == null ? 0 : disturb;
    }

    public void setDisturb(Integer disturb) {
        this.disturb = disturb;
    }


    public Integer getFriend() {
        return friend == null ? 0 : friend;
    }

    public void setFriend(Integer friend) {
        this.friend = friend;
    }

    public Integer getDimission() {
        return dimission == null ? 0 : dimission;
    }

    public void setDimission(Integer dimission) {
        this.dimission = dimission;
    }

    public Integer getGroupDelete() {
        return groupDelete == null ? 0 : groupDelete;
    }

    public void setGroupDelete(Integer groupDelete) {
        this.groupDelete = groupDelete;
    }

    public Long getLastMsid() {
        return lastMsid == null ? 0L : lastMsid;
    }

    public void setLastMsid(Long lastMsid) {
        this.lastMsid = lastMsid;
    }

    public Long getLastReadMsid() {
        return lastReadMsid == null ? 0L : lastReadMsid;
    }

    public void setLastReadMsid(Long lastReadMsid) {
        this.lastReadMsid = lastReadMsid;
    }

    /**
     * Gson fills this from either unreadCount or count. If both are absent, it reads as 0.
     */
    public Integer getUnreadCount() {
        return unreadCount == null ? 0 : unreadCount;
    }

    public void setUnreadCount(Integer unreadCount) {
        this.unreadCount = unreadCount;
    }

    public Long getUpdate_time() {
        // The conditional unboxes to long, so an unset value comes back as 0L.
        return update_time == null ? 0 : update_time;
    }

    public void setUpdate_time(Long update_time) {
        this.update_time = update_time;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public OpenConversationInfo getGroupMember() {
        return groupMember;
    }

    public void setGroupMember(OpenConversationInfo groupMember) {
        this.groupMember = groupMember;
    }

    public Long getUpdateTime() {
        return updateTime == null ? 0 : updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Long getSessionUpdateTime() {
        return sessionUpdateTime == null ? 0 : sessionUpdateTime;
    }

    public void setSessionUpdateTime(Long sessionUpdateTime) {
        this.sessionUpdateTime = sessionUpdateTime;
    }

    public Integer getAtMySelf() {
        return atMySelf == null ? 0 : atMySelf;
    }

    public void setAtMySelf(Integer atMySelf) {
        this.atMySelf = atMySelf;
    }


    /***
     * 是否有人@自己
     * @return true为有人@自己
     */
    public boolean isAtMySelf() {
        // Goes through the getter, so an unset atMySelf gives false instead of throwing.
        return getAtMySelf() == 1;
    }

    public String getUserMsgTime() {
        return userMsgTime;
    }

    public void setUserMsgTime(String userMsgTime) {
        this.userMsgTime = userMsgTime;
    }

    public String getUserShow() {
        return userShow;
    }

    public void setUserShow(String userShow) {
        this.userShow = userShow;
    }

    public String getUserShowOrContent() {

        // Parses the pinned display time with TimeUtils' default pattern; an empty or null string
        // counts as 0.
        long uM = TextUtils.isEmpty(userMsgTime) ? 0 : TimeUtils.string2Millis(userMsgTime);

        // For example, userMsgTime parsing to 2000 with msgTimeStr 1500 gives userShow, while
        // msgTimeStr 2500 gives content. With no userMsgTime and msgTimeStr unset, 0 >= 0 still
        // picks userShow.
        return uM >= getMsgTimeStr() ? userShow : content;
    }

    /***
     * 是否有广告类型通知
     */
    public boolean isGroupAdvertTips() {
        return getGroupAdvertTips() == 1;
    }


    /***
     * 是否是转账提醒
     */
    public boolean isTransferTips() {
        return getTransferTips() == 1;
    }

    public Integer getGroupAdvertTips() {
        return groupAdvertTips == null ? 0 : groupAdvertTips;
    }

    public void setGroupAdvertTips(Integer groupAdvertTips) {
        this.groupAdvertTips = groupAdvertTips;
    }

    public Integer getTransferTips() {
        return transferTips == null ? 0 : transferTips;
    }

    public void setTransferTips(Integer transferTips) {
        this.transferTips = transferTips;
    }

    public Integer getMsgResult() {
        return msgResult;
    }

    public void setMsgResult(Integer msgResult) {
        this.msgResult = msgResult;
    }

    /**
     * 是否是需要跳过的工作类系统会话
     */
    public boolean isNeedSkipMessageWorkTypeConversation() {
        if (TextUtils.isEmpty(toId)) {
            return false;
        }
        // Exact match against a fixed list of system ids. An empty or null toId returns false
        // before any comparison.
        return "system-id-20190000004".equals(toId) || "system-id-20190000005".equals(toId)
                || "system-id-20190000006".equals(toId) || "system-id-20190000007".equals(toId)
                || "system-id-20190000008".equals(toId) || "system-id-20190000009".equals(toId)
                || "system-id-20190000011".equals(toId) || "system-id-20190000012".equals(toId)
                || "system-id-20190000013".equals(toId) || "system-id-20190000014".equals(toId)
                || "system-id-20190000015".equals(toId) || "system-id-20190000017".equals(toId)
                || "system-id-20190000018".equals(toId) || "system-id-20190000023".equals(toId)
                || "system-id-20190000024".equals(toId) || "system-id-20190000027".equals(toId)
                || "system-id-20190000028".equals(toId);
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Write order must match the Parcel constructor field for field. groupMember is written as
     * JSON text.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps null for boxed numbers and writeString keeps null strings, so unset
        // fields read back as unset instead of 0.
        dest.writeValue(this.scene);
        dest.writeValue(this.msgTimeStr);
        dest.writeString(this.head);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.extra);
        dest.writeValue(this.groupType);
        dest.writeString(this.toName);
        dest.writeString(this.toHeadPic);
        dest.writeString(this.toId);
        dest.writeValue(this.deleted);
        dest.writeValue(this.top);
        dest.writeValue(this.disturb);
        dest.writeValue(this.lastReadMsgStr);
        dest.writeValue(this.friend);
        dest.writeValue(this.dimission);
        dest.writeValue(this.groupDelete);
        dest.writeValue(this.lastMsid);
        dest.writeValue(this.lastReadMsid);
        dest.writeValue(this.unreadCount);
        dest.writeValue(this.update_time);
        dest.writeValue(this.atMySelf);
        dest.writeValue(this.transferTips);
        dest.writeValue(this.groupAdvertTips);
        dest.writeValue(this.msgResult);
        dest.writeString(this.sid);
        // Gson writes a null groupMember as the text null, which fromJson reads back as null.
        dest.writeString(new Gson().toJson(this.groupMember));
        dest.writeValue(this.updateTime);
        dest.writeValue(this.sessionUpdateTime);
        dest.writeString(this.userMsgTime);
        dest.writeString(this.userShow);
    }

    /**
     * Used by the factory methods; Gson, whose SerializedName annotation marks unreadCount, can
     * also build instances through it.
     */
    public XYConversation() {
    }

    protected XYConversation(Parcel in) {
        // Fields are read in exactly the write order, and each readValue cast must match the type
        // that writeValue stored. A shift of one field would misassign every later value.
        this.scene = (Integer) in.readValue(Integer.class.getClassLoader());
        this.msgTimeStr = (Long) in.readValue(Long.class.getClassLoader());
        this.head = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.extra = in.readString();
        this.groupType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.toName = in.readString();
        this.toHeadPic = in.readString();
        this.toId = in.readString();
        this.deleted = (Integer) in.readValue(Integer.class.getClassLoader());
        this.top = (Integer) in.readValue(Integer.class.getClassLoader());
        this.disturb = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lastReadMsgStr = (Long) in.readValue(Long.class.getClassLoader());
        this.friend = (Integer) in.readValue(Integer.class.getClassLoader());
        this.dimission = (Integer) in.readValue(Integer.class.getClassLoader());
        this.groupDelete = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lastMsid = (Long) in.readValue(Long.class.getClassLoader());
        this.lastReadMsid = (Long) in.readValue(Long.class.getClassLoader());
        this.unreadCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.update_time = (Long) in.readValue(Long.class.getClassLoader());
        this.atMySelf = (Integer) in.readValue(Integer.class.getClassLoader());
        this.transferTips = (Integer) in.readValue(Integer.class.getClassLoader());
        this.groupAdvertTips = (Integer) in.readValue(Integer.class.getClassLoader());
        this.msgResult = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sid = in.readString();
        this.groupMember = new Gson().fromJson(in.readString(), OpenConversationInfo.class);
        this.updateTime = (Long) in.readValue(Long.class.getClassLoader());
        this.sessionUpdateTime = (Long) in.readValue(Long.class.getClassLoader());
        this.userMsgTime = in.readString();
        this.userShow = in.readString();
    }

    @Override
    public int compareTo(XYConversation conversation) {
        // The getters turn unset times into 0L, so both times start non-null.
        Long myTime = this.getMsgTimeStr();
        Long otherTime = conversation.getMsgTimeStr();

        // A pinned conversation ranks by the later of its parsed userMsgTime and msgTimeStr; an
        // unpinned one uses msgTimeStr alone.
        if (conversation.isConversationTop()) {
            Long topTime = TextUtils.isEmpty(conversation.getUserMsgTime()) ? 0 : TimeUtils.string2Millis(conversation.getUserMsgTime());
            otherTime = topTime >= conversation.getMsgTimeStr() ? topTime : conversation.getMsgTimeStr();
        }

        if (isConversationTop()) {
            Long topTime = TextUtils.isEmpty(getUserMsgTime()) ? 0 : TimeUtils.string2Millis(getUserMsgTime());
            myTime = topTime >= getMsgTimeStr() ? topTime : getMsgTimeStr();
        }
        if (otherTime != null && myTime != null) {
            // Newer sorts first. For example, if this conversation is pinned with userMsgTime 5000
            // and msgTimeStr 3000, it ranks at 5000; the other, unpinned at 4000, makes otherTime
            // < myTime, so -1 puts this one first.
            if (otherTime < myTime) {
                return -1;
            } else if (otherTime > myTime) {
                return 1;
            } else {
                return 0;
            }
        }
        return 0;
    }

    /**
     * The Parcelable contract looks up this public static field named CREATOR to rebuild objects
     * and arrays.
     */
    public static final Creator<XYConversation> CREATOR = new Creator<XYConversation>() {
        @Override
        public XYConversation createFromParcel(Parcel source) {
            return new XYConversation(source);
        }

        @Override
        public XYConversation[] newArray(int size) {
            return new XYConversation[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        XYConversation that = (XYConversation) o;
        // Identity rests on toId alone. If either toId is null, the objects are unequal, even when
        // both are null, unless they are the same instance.
        if (toId != null && that.toId != null) {
            return toId.equals(that.toId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashing toId alone keeps equal objects in the same bucket. Objects with null toId hash
        // alike but never compare equal.
        return Objects.hash(toId);
    }

    @Override
    public String toString() {
        // Leaves out transferTips, groupAdvertTips, msgResult, userMsgTime and userShow, so logged
        // text shows no pinned display data.
        return "XYConversation{" +
                "toId='" + toId + '\'' +
                ", sid='" + sid + '\'' +
                ", scene=" + scene +
                ", msgTimeStr=" + msgTimeStr +
                ", head='" + head + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", extra='" + extra + '\'' +
                ", groupType=" + groupType +
                ", toName='" + toName + '\'' +
                ", toHeadPic='" + toHeadPic + '\'' +
                ", deleted=" + deleted +
                ", top=" + top +
                ", disturb=" + disturb +
                ", lastReadMsgStr=" + lastReadMsgStr +
                ", friend=" + friend +
                ", dimission=" + dimission +
                ", groupDelete=" + groupDelete +
                ", lastMsid=" + lastMsid +
                ", lastReadMsid=" + lastReadMsid +
                ", unreadCount=" + unreadCount +
                ", update_time=" + update_time +
                ", groupMember=" + groupMember +
                ", updateTime=" + updateTime +
                ", sessionUpdateTime=" + sessionUpdateTime +
                ", atMySelf=" + atMySelf +
                '}';
    }
}
