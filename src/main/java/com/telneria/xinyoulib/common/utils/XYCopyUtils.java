/*
 * Builds detached copies of chat records by reading getters into setters of freshly constructed
 * objects: an IM message with its chat message and payload, a bare chat message, and a
 * conversation. copyXYIMMessageAttr dispatches on the chat message's msgType and rebuilds the
 * payload as a new object of the matching bean class, so for the listed types the copy gets its
 * own payload object. copyObjAttr and existsField copy by reflection instead. copyObjAttr walks a
 * class and then each of its superclasses, one level per call, and for each non-null field value
 * uses existsField to find a field of the same name anywhere in the target's class hierarchy.
 */
package com.telneria.xinyoulib.common.utils;

import com.telneria.xinyoulib.chat.XYMessageType;
import com.telneria.xinyoulib.chat.bean.XYCardMessage;
import com.telneria.xinyoulib.chat.bean.XYEmojiMessage;
import com.telneria.xinyoulib.chat.bean.XYFileMessage;
import com.telneria.xinyoulib.chat.bean.XYGroupAdvertMessage;
import com.telneria.xinyoulib.chat.bean.XYGroupInvitateMessage;
import com.telneria.xinyoulib.chat.bean.XYImageMessage;
import com.telneria.xinyoulib.chat.bean.XYLocationMessage;
import com.telneria.xinyoulib.chat.bean.XYNotFriendMessage;
import com.telneria.xinyoulib.chat.bean.XYRedPacketMessage;
import com.telneria.xinyoulib.chat.bean.XYVoiceMessage;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;

import java.lang.reflect.Field;

public class XYCopyUtils {

    //替换attr属性 新返回XYIMMessage类
    public static XYIMMessage copyXYIMMessageAttr(XYIMMessage source) {
        // A null source still yields an IM message whose chat message is a new, empty
        // XYChatMessage, so the result is never returned without a chat message.
        XYIMMessage target = new XYIMMessage();
        XYChatMessage chatMessage = new XYChatMessage();
        if (source == null) {
            target.setMessage(chatMessage);
            return target;
        }
        //这儿不需要全部替换，只取聊天中想要的字段
        target.setType(source.getType());
        target.setTime(source.getTime());
        target.setDirect(source.getDirect());
        target.setFrom(source.getFrom());
        target.setTo(source.getTo());
        target.setStatus(source.getStatus());
        target.setFileName(source.getFileName());
        target.setHeadPic(source.getHeadPic());

        // source.getMessage() must be non-null here, because only the source object itself is
        // null-checked. Push is not among the chat-message fields carried over, unlike in
        // copyXYChatMessageAttr.
        XYChatMessage sourceMessage = source.getMessage();
        chatMessage.setMsid(sourceMessage.getMsid());
        chatMessage.setMid(sourceMessage.getMid());
        chatMessage.setScene(sourceMessage.getScene());
        chatMessage.setFid(sourceMessage.getFid());
        chatMessage.setFname(sourceMessage.getFname());
        chatMessage.setToId(sourceMessage.getToId());
        chatMessage.setToName(sourceMessage.getToName());
        chatMessage.setForwardId(sourceMessage.getForwardId());
        chatMessage.setType(sourceMessage.getType());
        chatMessage.setSubType(sourceMessage.getSubType());
        chatMessage.setBody(sourceMessage.getBody());
        chatMessage.setCreateTime(sourceMessage.getCreateTime());
        chatMessage.setUpdateTime(sourceMessage.getUpdateTime());
        chatMessage.setAtIds(sourceMessage.getAtIds());
        chatMessage.setAts(sourceMessage.getAts());
        chatMessage.setXyMsgResult(sourceMessage.getXyMsgResult());
        chatMessage.setAtCount(sourceMessage.getAtCount());

        //再替换xyMessage对象属性
        Object copyXYMessage = null;
        Object sourceXyMessage = sourceMessage.getXyMessage();
        // Each cast below assumes the payload's runtime class matches msgType. For example, a
        // FileMessageType message whose payload is not an XYFileMessage throws ClassCastException,
        // and a null payload passes the cast but fails on its first getter.
        switch (sourceMessage.getMsgType()) {
            // File, video and music messages share the XYFileMessage bean, so one branch copies
            // the same transfer fields for all three: names, size, URLs, progress and the
            // uploading flag.
            case XYMessageType.FileMessageType:
            case XYMessageType.VideoMessageType:
            case XYMessageType.MusicMessageType: {
                XYFileMessage fileMessage = (XYFileMessage) sourceXyMessage;
                XYFileMessage copyFileMesage = new XYFileMessage();
                copyFileMesage.setFilename(fileMessage.getFilename());
                copyFileMesage.setFileRemoteName(fileMessage.getFileRemoteName());
                copyFileMesage.setFilesize(fileMessage.getFilesize());
                copyFileMesage.setUrl(fileMessage.getUrl());
                copyFileMesage.setLocalUrl(fileMessage.getLocalUrl());
                copyFileMesage.setCurrentSize(fileMessage.getCurrentSize());
                copyFileMesage.setTotalSize(fileMessage.getTotalSize());
                copyFileMesage.setUploading(fileMessage.isUploading());
                copyXYMessage = copyFileMesage;
                break;
            }
            // All four red-packet kinds share XYRedPacketMessage, so the kind carried in
            // redPacketType is copied along with the state.
            case XYMessageType.NormalRedPacketMessageType:
            case XYMessageType.ExclusiveRedPacketMessageType:
            case XYMessageType.DrawRedPacketMessageType:
            case XYMessageType.DrawEndRedPacketMessageType: {
                XYRedPacketMessage redPacketMessage = (XYRedPacketMessage) sourceXyMessage;
                XYRedPacketMessage copyRedPacketMessage = new XYRedPacketMessage();
                copyRedPacketMessage.setRedPacketId(redPacketMessage.getRedPacketId());
                copyRedPacketMessage.setRedPacketUserId(redPacketMessage.getRedPacketUserId());
                copyRedPacketMessage.setRedPacketUserName(redPacketMessage.getRedPacketUserName());
                copyRedPacketMessage.setTitle(redPacketMessage.getTitle());
                copyRedPacketMessage.setRedPacketState(redPacketMessage.getRedPacketState());
                copyRedPacketMessage.setRedPacketType(redPacketMessage.getRedPacketType());
                copyXYMessage = copyRedPacketMessage;
                break;

            }
            case XYMessageType.GroupInvitateMessageType: {
                XYGroupInvitateMessage groupInvitateMessage = (XYGroupInvitateMessage) sourceXyMessage;
                XYGroupInvitateMessage copyGroupInvitateMessage = new XYGroupInvitateMessage();
                copyGroupInvitateMessage.setTitle(groupInvitateMessage.getTitle());
                copyGroupInvitateMessage.setGroupId(groupInvitateMessage.getGroupId());
                copyGroupInvitateMessage.setSourceNum(groupInvitateMessage.getSourceNum());
                copyXYMessage = copyGroupInvitateMessage;
                break;
            }
            case XYMessageType.GroupAdvertMessageType: {
                XYGroupAdvertMessage groupAdvertMessage = (XYGroupAdvertMessage) sourceXyMessage;
                XYGroupAdvertMessage copyGroupAdvertMessage = new XYGroupAdvertMessage();
                copyGroupAdvertMessage.setPic(groupAdvertMessage.getPic());
                copyGroupAdvertMessage.setAfficheId(groupAdvertMessage.getAfficheId());
                copyGroupAdvertMessage.setBody(groupAdvertMessage.getBody());

                copyXYMessage = copyGroupAdvertMessage;
                break;
            }
            // Image payloads carry the same file-transfer fields as file messages, plus width and
            // height.
            case XYMessageType.ImageMessageType: {
                XYImageMessage imageMessage = (XYImageMessage) sourceXyMessage;
                XYImageMessage copyImageMessage = new XYImageMessage();
                copyImageMessage.setFilename(imageMessage.getFilename());
                copyImageMessage.setFileRemoteName(imageMessage.getFileRemoteName());
                copyImageMessage.setFilesize(imageMessage.getFilesize());
                copyImageMessage.setUrl(imageMessage.getUrl());
                copyImageMessage.setLocalUrl(imageMessage.getLocalUrl());
                copyImageMessage.setCurrentSize(imageMessage.getCurrentSize());
                copyImageMessage.setTotalSize(imageMessage.getTotalSize());
                copyImageMessage.setUploading(imageMessage.isUploading());
                copyImageMessage.setHeight(imageMessage.getHeight());
                copyImageMessage.setWidth(imageMessage.getWidth());
                copyXYMessage = copyImageMessage;
                break;
            }
            case XYMessageType.NotFriendMessageType: {
                XYNotFriendMessage friendMessage = (XYNotFriendMessage) sourceXyMessage;
                XYNotFriendMessage copyFriendMessage = new XYNotFriendMessage();
                copyFriendMessage.setNotFriendMessage(friendMessage.getNotFriendMessage());
                copyXYMessage = copyFriendMessage;
                break;
            }
            case XYMessageType.CardMessageType: {
                XYCardMessage cardMessage = (XYCardMessage) sourceXyMessage;
                XYCardMessage copyCardMessage = new XYCardMessage();
                copyCardMessage.setUserId(cardMessage.getUserId());
                copyCardMessage.setUserName(cardMessage.getUserName());
                copyXYMessage = copyCardMessage;
                break;
            }
            // Voice payloads add duration and state to the file-transfer fields.
            case XYMessageType.VoiceMessageType: {
                XYVoiceMessage voiceMessage = (XYVoiceMessage) sourceXyMessage;
                XYVoiceMessage copyVoiceMessage = new XYVoiceMessage();
                copyVoiceMessage.setFilename(voiceMessage.getFilename());
                copyVoiceMessage.setFileRemoteName(voiceMessage.getFileRemoteName());
                copyVoiceMessage.setFilesize(voiceMessage.getFilesize());
                copyVoiceMessage.setUrl(voiceMessage.getUrl());
                copyVoiceMessage.setLocalUrl(voiceMessage.getLocalUrl());
                copyVoiceMessage.setCurrentSize(voiceMessage.getCurrentSize());
                copyVoiceMessage.setTotalSize(voiceMessage.getTotalSize());
                copyVoiceMessage.setUploading(voiceMessage.isUploading());
                copyVoiceMessage.setDuration(voiceMessage.getDuration());
                copyVoiceMessage.setState(voiceMessage.getState());
                copyXYMessage = copyVoiceMessage;
                break;
            }

            case XYMessageType.EmojiMessageType: {
                XYEmojiMessage emojiMessage = (XYEmojiMessage) sourceXyMessage;
                XYEmojiMessage copyEmojiMessage = new XYEmojiMessage();
                copyEmojiMessage.setUrl(emojiMessage.getUrl());
                copyEmojiMessage.setKey(emojiMessage.getKey());
                copyEmojiMessage.setType(emojiMessage.getType());
                copyXYMessage = copyEmojiMessage;
                break;
            }
            case XYMessageType.LocationMessageType: {
                XYLocationMessage locationMessage = (XYLocationMessage) sourceXyMessage;
                XYLocationMessage copyLocationMesage = new XYLocationMessage();
                copyLocationMesage.setTitle(locationMessage.getTitle());
                copyLocationMesage.setSnippet(locationMessage.getSnippet());
                copyLocationMesage.setLatitude(locationMessage.getLatitude());
                copyLocationMesage.setLongitude(locationMessage.getLongitude());
                copyXYMessage = copyLocationMesage;
                break;
            }
            // These three types carry a String payload, which is immutable, so reusing the same
            // instance is enough. The cast makes a non-String payload fail here with
            // ClassCastException.
            case XYMessageType.TextMessageType:
            case XYMessageType.AddFriendMessageType:
            case XYMessageType.LikeMessageType: {
                copyXYMessage = (String) sourceXyMessage;
                break;
            }
            // Any other msgType passes the source payload object itself to setXyMessage, with no
            // per-type rebuild.
            default:
                copyXYMessage = sourceXyMessage;
        }
        chatMessage.setXyMessage(copyXYMessage);
        target.setMessage(chatMessage);
        return target;
    }


    //替换attr属性 新返回XYChatMessage类
    public static XYChatMessage copyXYChatMessageAttr(XYChatMessage source) {
        // Copies the chat-message fields into a new XYChatMessage. Unlike copyXYIMMessageAttr, it
        // includes push but leaves xyMsgResult and the xyMessage payload unset. There is no null
        // check, so source must be non-null.
        XYChatMessage target = new XYChatMessage();
        target.setMsid(source.getMsid());
        target.setMid(source.getMid());
        target.setScene(source.getScene());
        target.setFid(source.getFid());
        target.setFname(source.getFname());
        target.setToId(source.getToId());
        target.setToName(source.getToName());
        target.setForwardId(source.getForwardId());
        target.setType(source.getType());
        target.setSubType(source.getSubType());
        target.setBody(source.getBody());
        target.setCreateTime(source.getCreateTime());
        target.setUpdateTime(source.getUpdateTime());
        target.setAtIds(source.getAtIds());
        target.setAts(source.getAts());
        target.setAtCount(source.getAtCount());
        target.setPush(source.getPush());
        return target;
    }

    /**
     * 会话 取原有的值进行拷贝
     *
     * @param source 原对象
     */
    public static XYConversation copyXYConversationAttr(XYConversation source) {
        //判空操作
        if (source == null) {
            // A null source gives a new default conversation rather than null.
            return new XYConversation();
        }
        XYConversation target = new XYConversation();
        target.setToId(source.getToId());
        target.setSid(source.getSid());
        target.setScene(source.getScene());

        //msgTimeStr
        target.setMsgTimeStr(source.getMsgTimeStr());

        //head
        target.setHead(source.getHead());

        target.setTitle(source.getTitle());
        target.setContent(source.getContent());
        target.setExtra(source.getExtra());
        target.setGroupType(source.getGroupType());
        target.setToName(source.getToName());
        target.setToHeadPic(source.getToHeadPic());
        target.setDeleted(source.getDeleted());
        target.setTop(source.getTop());
        target.setDisturb(source.getDisturb());
        target.setLastReadMsgStr(source.getLastReadMsgStr());
        target.setFriend(source.getFriend());
        target.setDimission(source.getDimission());
        target.setGroupDelete(source.getGroupDelete());
        target.setLastMsid(source.getLastMsid());
        target.setLastReadMsid(source.getLastReadMsid());
        target.setUnreadCount(source.getUnreadCount());
        // update_time and updateTime are separate accessors, and both are copied.
        target.setUpdate_time(source.getUpdate_time());
        target.setAtMySelf(source.getAtMySelf());
        target.setUserMsgTime(source.getUserMsgTime());
        target.setUserShow(source.getUserShow());
        target.setTransferTips(source.getTransferTips());
        target.setGroupAdvertTips(source.getGroupAdvertTips());
        target.setGroupMember(source.getGroupMember());
        //更新时间
        target.setUpdateTime(source.getUpdateTime());
        //会话更新时间
        target.setSessionUpdateTime(source.getSessionUpdateTime());
        return target;
    }


    //根据新老对象，替换属性
    public static void copyObjAttr(Object olderObj, Object newObj, Class<?> cl) throws Exception {
        // Both objects are required; a null in either position throws a plain Exception before any
        // field is touched.
        if (olderObj == null || newObj == null) {
            throw new Exception("源对象和目标对象不能为null");
        }
        // Target fields are looked up on newObj's runtime class, which need not be related to cl,
        // because matching is by field name only.
        Class<?> newSuperClazz = newObj.getClass();// 新对象的类
        // getDeclaredFields returns this level's fields of any visibility but none of the
        // inherited ones, which is why the method recurses through the superclasses. olderObj must
        // be an instance of cl, or Field.get throws IllegalArgumentException.
        Field[] fields = cl.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            // setAccessible lets private and protected fields be read.
            fields[i].setAccessible(true);
            Object valueTmp = fields[i].get(olderObj);
            // Null source values are skipped, so they never clear a value already set in the
            // target. A same-named target field of an incompatible type makes Field.set throw
            // IllegalArgumentException, which escapes the method.
            if (valueTmp != null) {
                // existsField checks the most derived class first, so a target field that shadows
                // one of the same name in a superclass is the one that receives the value.
                Field childField = existsField(newSuperClazz, fields[i].getName());
                if (childField != null) {
                    childField.setAccessible(true); // 修改权限
                    childField.set(newObj, valueTmp);
                }
            }
        }
       /*递归到Object为止*/
        if (cl.getSuperclass() == Object.class) {
            return;
        }
        // Example: with Child extends Base extends Object and cl = Child, the first call copies
        // Child's own fields and this call copies Base's. The check above then returns, because
        // Base's superclass is Object.
        copyObjAttr(olderObj, newObj, cl.getSuperclass());
    }

    // 根据属性名在类中查找字段是否存在
    public static Field existsField(Class<?> cl, String fieldName) {
        try {
            // getDeclaredField sees only fields declared on cl itself. On NoSuchFieldException, or
            // any other exception, the search moves up one class and ends with null once Object
            // has been tried. Example: a field "id" declared on Base, looked up from Child, fails
            // on Child and is returned from Base.
            return cl.getDeclaredField(fieldName);
        } catch (Exception e) {
            if (cl == Object.class) {
                return null;
            }
            return existsField(cl.getSuperclass(), fieldName);
        }
    }
}
