/*
 * Parcelable carrier of a share request holding message text and type, business-line source,
 * description and picture, sub type, ticket, extension strings and a list of string maps. Defaults
 * make a new instance a link message with subType 22. Predicates classify the share from these
 * fields: a non-empty forwardId marks a forward, image and video types share a check, and subType
 * values 22 and 23 drive the external and conference checks. The Parcel constructor and
 * writeToParcel must keep the same field order.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

public class ImShareInfo implements Parcelable {

    /**
     * Values for msgType; LINK_TYPE is the default, and isShowImageType tests IMAGE_TYPE and
     * VIDEO_TYPE.
     */
    public static final int TEXT_TYPE = 1;
    public static final int IMAGE_TYPE = 2;
    public static final int LINK_TYPE = 3;
    public static final int VIDEO_TYPE = 4;
    public static final int MUSIC_TYPE = 5;
    private String forwardId;
    private String title;
    private String msgContent;
    private int msgType = LINK_TYPE;

    private String shareBusinessLineSource;
    private String shareBusinessLineDesc;
    private String shareBusinessLinePic;
    private int shareBusinessSourceNum;
    /**
     * Default 22 means a new instance with no title and no source counts as an external share
     * until one of these is set.
     */
    private int subType = 22;
    private String ticket;
    private String businessExt;
    private String remoteExt;
    private List<Map<String, String>> content;

    public ImShareInfo() {
    }

    public String getRemoteExt() {
        return remoteExt;
    }

    public void setRemoteExt(String remoteExt) {
        this.remoteExt = remoteExt;
    }

    public List<Map<String, String>> getContent() {
        return content;
    }

    public void setContent(List<Map<String, String>> content) {
        this.content = content;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field on one
     * side only shifts every later value.
     */
    protected ImShareInfo(Parcel in) {
        forwardId = in.readString();
        title = in.readString();
        msgContent = in.readString();
        msgType = in.readInt();

        shareBusinessLineSource = in.readString();
        shareBusinessLineDesc = in.readString();
        shareBusinessLinePic = in.readString();
        shareBusinessSourceNum = in.readInt();

        subType = in.readInt();
        ticket = in.readString();
        businessExt = in.readString();
        this.remoteExt = in.readString();
        this.content = in.readArrayList(List.class.getClassLoader());
    }

    public boolean isExternalShare() {
        // True only when all three hold, e.g. subType 22 with title "News" returns false, and
        // subType 23 with everything empty also returns false.
        return subType == 22 && TextUtils.isEmpty(shareBusinessLineSource)
                && TextUtils.isEmpty(title);
    }

    public boolean isTranspondMsg() {
        // A null or empty forwardId means not a forward.
        return !TextUtils.isEmpty(forwardId);
    }

    public boolean isShowImageType() {
        // True for IMAGE_TYPE 2 and VIDEO_TYPE 4; text, link and music types return false.
        return ImShareInfo.IMAGE_TYPE == msgType || ImShareInfo.VIDEO_TYPE == msgType;
    }

    public boolean isVideoConference() {
        return subType == 23;
    }

    /**
     * Required by Parcelable to rebuild instances through the Parcel constructor.
     */
    public static final Creator<ImShareInfo> CREATOR = new Creator<ImShareInfo>() {
        @Override
        public ImShareInfo createFromParcel(Parcel in) {
            return new ImShareInfo(in);
        }

        @Override
        public ImShareInfo[] newArray(int size) {
            return new ImShareInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the read order used by the Parcel constructor.
        dest.writeString(forwardId);
        dest.writeString(title);
        dest.writeString(msgContent);
        dest.writeInt(msgType);
        dest.writeString(shareBusinessLineSource);
        dest.writeString(shareBusinessLineDesc);
        dest.writeString(shareBusinessLinePic);
        dest.writeInt(shareBusinessSourceNum);
        dest.writeInt(subType);
        dest.writeString(ticket);
        dest.writeString(businessExt);
        dest.writeString(remoteExt);
        dest.writeList(this.content);
    }

    public String getForwardId() {
        return forwardId;
    }

    public void setForwardId(String forwardId) {
        this.forwardId = forwardId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getShareBusinessLineSource() {
        return shareBusinessLineSource;
    }

    public void setShareBusinessLineSource(String shareBusinessLineSource) {
        this.shareBusinessLineSource = shareBusinessLineSource;
    }

    public String getShareBusinessLineDesc() {
        return shareBusinessLineDesc;
    }

    public void setShareBusinessLineDesc(String shareBusinessLineDesc) {
        this.shareBusinessLineDesc = shareBusinessLineDesc;
    }

    public String getShareBusinessLinePic() {
        return shareBusinessLinePic;
    }

    public void setShareBusinessLinePic(String shareBusinessLinePic) {
        this.shareBusinessLinePic = shareBusinessLinePic;
    }

    public int getShareBusinessSourceNum() {
        return shareBusinessSourceNum;
    }

    public void setShareBusinessSourceNum(int shareBusinessSourceNum) {
        this.shareBusinessSourceNum = shareBusinessSourceNum;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getBusinessExt() {
        return businessExt;
    }

    public void setBusinessExt(String businessExt) {
        this.businessExt = businessExt;
    }
}
