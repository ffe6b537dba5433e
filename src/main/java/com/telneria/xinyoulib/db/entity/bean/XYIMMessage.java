/*
 * Wraps a stored XYChatMessage for display in a multi-type chat list and adds UI state: a list
 * Type, send or receive Direct, Status, time, sender, receiver, file name, avatar, and flags for
 * showing the time and for multi-select. setMessage fills time from the wrapped message, so a
 * setTime meant as an override must come after it. getTargetUrl reads the wrapped message to pick
 * a local or remote media address. getItemType turns the Type into the adapter's view type.
 * Equality goes by the wrapped message's msid, and every instance hashes to -1.
 */
package com.telneria.xinyoulib.db.entity.bean;

import com.blankj.utilcode.util.FileUtils;
import com.telneria.xinyoulib.chat.bean.XYFileMessage;
import com.telneria.xinyoulib.chat.bean.XYImageMessage;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 属于UI层里头显示数据的对象
 */
public class XYIMMessage implements MultiItemEntity {

    public enum Status {
        SUCCESS,
        FAIL,
        INPROGRESS,
        CREATE
    }

    /**
     * toString below only defers to Enum, so it still yields the constant name, e.g. "SEND".
     */
    public enum Direct {
        SEND,
        RECEIVE;

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * getItemType uses each constant's hashCode, not its position, so reordering or inserting
     * constants here does not change view types.
     */
    public enum Type {
        JIELONG, // 接龙
        TXT, //文本
        IMAGE,  //图片
        VIDEO,//视频的
        LOCATION,//地图
        VOICE, //语音
        FILE, //接收文件
        CMD, //透传消息
        REFERENCE, //引用
        BUSINESS_CARD,// 个人名片
        FILE_CLOUND,//云空间 发送文件
        FILE_DIR,//暂时无

        //针对特殊消息提示显示类型：
        GROUP_INVITATION,//群邀请、解散、分享二维码
        ANNOUCEMENT,//用于群助手公告
        SYSTEM_INFO,//系统消息提示
        MUSIC,//展示音乐
        MERGE_MESSAGE,//转发消息集合
        NOT_FRIEND_MESSAGE,//非好友消息
        GROUP_ADVERT,//群广告
        NO_TYPE,//消息显示，推送显示为空白
        RED_PACKET,//红包
        RED_PACKET_TIPS,//红包提示
        PHONE_STATE,//电话的状态
        APPROVAL,//审批
        REPORT,//报告
        UPDATE_COMMENT,//评论
        OA,
        PAY,
        TRADE,
        MALL,
        FETE,
        WALLET,
        GROUP_NOTICE,// 群公告
        USE_CAR,// 用车通知
        COMPANY_SERVE,// 公司通知
        JOURNEY,// 行程提醒
        HATCH,// 孵化离职沟通
        NOTICE,//公告
        GRANT,//授权提醒
        SETTLEMENT,//结算提醒
        NEW_FRIEND,//新好友
        BAI_TIAO,//白条
        CREDIT,//授信的消息显示
        REWARD,//悬赏消息(引导公告)
        LINK,//web链接
        VIDEO_MEETING,//视频通话消息
        EXPRESS,//快递消息
        EMAIL,//OA的邮件
        OFFICIAL_SEAL,//审批中使用公司印章通知
        FULI_RED_PACKET,//福利红包
        MALL_COUPON,//商城优惠券

        TRANSFER,//转账

        HRM,//hrm推送
        ZHIGOU,//指购
        BAOXIAO,//报销
    }

    //消息内容体
    private XYChatMessage message;//业务层
    // 消息列表展示的类型
    private Type type;
    //消息产生时间
    private long time;
    //消息发送者
    private String from;
    //消息接收者
    private String to;
    //文件、语音文件名
    private String fileName;

    //消息状态
    private Status status;
    //消息的方向
    private Direct direct;

    //是否显示时间
    private boolean timeShow;

    private String headPic;//头像

    //是否选中，多选 转发
    private boolean checked;


    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public boolean isTimeShow() {
        return timeShow;
    }

    public void setTimeShow(boolean timeShow) {
        this.timeShow = timeShow;
    }

    /**
     * @return 获取图片、视频的地址
     */
    public String getTargetUrl() {
        // Precondition: message must be set, as it is dereferenced at once. The local path wins
        // only if FileUtils finds a file there; otherwise the remote url is returned, even if it
        // is null.
        Object type = message.getXyMessage();
        if (type instanceof XYImageMessage) {
            XYImageMessage xyImageMessage = (XYImageMessage) type;
            String localUrl = xyImageMessage.getLocalUrl();//本地地址
            String url = xyImageMessage.getUrl();//网络地址
            if (FileUtils.isFileExists(localUrl)) {
                return localUrl;
            } else {
                return url;
            }
        } else if (type instanceof XYFileMessage) {//视频
            // Videos come as XYFileMessage, so the UI type decides. A FILE-typed XYFileMessage
            // returns "", as does any other payload class.
            if (this.type == Type.VIDEO) {
                XYFileMessage xyImageMessage = (XYFileMessage) type;
                String localUrl = xyImageMessage.getLocalUrl();//本地地址；视频地址
                if (FileUtils.isFileExists(localUrl)) {
                    return localUrl;
                } else {
                    return xyImageMessage.getUrl();
                }
            } else {
                return "";
            }
        }
        return "";
    }

    @Override
    public String toString() {
        // status, direct and headPic are left out of this text.
        return "XYIMMessage{" +
                "message=" + message +
                ", type=" + type +
                ", time=" + time +
                ", from='" + from + '\'' +
                ", to='" + to + '\'' +
                ", fileName='" + fileName + '\'' +
                ", timeShow=" + timeShow +
                ", checked=" + checked +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        // Two wrappers are equal when both hold a message and their msids match; if either message
        // is null the result is false, even for the same instance. Non-XYIMMessage arguments fall
        // back to identity.
        if (obj instanceof XYIMMessage) {
            XYIMMessage other = (XYIMMessage) obj;
            if (other != null && other.message != null && this.getMessage() != null) {
                return other.message.getMsid().equals(this.getMessage().getMsid());
            } else {
                return false;
            }
        }
        return super.equals(obj);
    }

    /**
     * Returns the same field as getType.
     */
    public Type getUiType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public XYChatMessage getMessage() {
        return message;
    }

    /**
     * Precondition: message is non-null. time takes updateTime if present, else createTime, else
     * the current clock. Example: updateTime null, createTime 1000, so time becomes 1000. This
     * overwrites any earlier setTime.
     */
    public void setMessage(XYChatMessage message) {
        this.message = message;
        if (message.getUpdateTime() == null) {
            if (message.getCreateTime() == null) {
                this.time = System.currentTimeMillis();
            } else {
                this.time = message.getCreateTime();
            }
        } else {
            this.time = message.getUpdateTime();
        }
    }


    public Type getType() {
        return type;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }


    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Direct getDirect() {
        return direct;
    }

    public void setDirect(Direct direct) {
        this.direct = direct;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }


    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Anything other than SEND, including a null direct, is reported as RECEIVE, so callers never
     * get null here.
     */
    public Direct direct() {
        return direct == Direct.SEND ? Direct.SEND : Direct.RECEIVE;
    }

    @Override
    public int getItemType() {
        // type must be set before the adapter asks, or this throws. Enum hashCode is
        // identity-based, so the number holds only within one process run. Any layout tied to a
        // view type must be keyed by the same Type.hashCode().
        return type.hashCode();
    }

    @Override
    public int hashCode() {
        // The constant keeps hashCode consistent with the msid-based equals, but all instances
        // share one bucket in hash collections.
        return -1;
    }

}
