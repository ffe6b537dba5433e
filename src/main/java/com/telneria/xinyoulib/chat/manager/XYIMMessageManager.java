/*
 * Sends outgoing chat messages, uploads their attached files, and applies the server's responses
 * to the local message store and the open conversation's UI. Most senders build an XYChatMessage,
 * store it, notify the UI and then hand it to checkSendMsg, which sends it over the socket manager
 * or first reopens the conversation. Files wait in one queue and images and videos in another, and
 * each queue starts a new upload only while its in-flight map is empty. A finished or failed
 * upload, or any server-confirmed message, pulls the next queued item. The constructor registers
 * the instance as the socket's chat listener, so confirmations, failures, withdrawals, read
 * receipts and likes come back through the on...Response methods.
 */
package com.telneria.xinyoulib.chat.manager;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.telneria.xinyoulib.R;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.XYMessageType;
import com.telneria.xinyoulib.chat.bean.XYFileMessage;
import com.telneria.xinyoulib.chat.bean.XYImageMessage;
import com.telneria.xinyoulib.chat.bean.XYLocationMessage;
import com.telneria.xinyoulib.chat.bean.XYReplyMessage;
import com.telneria.xinyoulib.chat.bean.XYVoiceMessage;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.CustomEmoji;
import com.telneria.xinyoulib.common.oss.XYOssService;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.common.utils.UUIDGeneratorUtils;
import com.telneria.xinyoulib.common.utils.XYCopyUtils;
import com.telneria.xinyoulib.common.utils.XYFileUtils;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.telneria.xinyoulib.db.entity.update.ConversationField;
import com.telneria.xinyoulib.db.entity.update.GroupMessageReadField;
import com.telneria.xinyoulib.db.entity.update.MessageField;
import com.telneria.xinyoulib.db.entity.update.MessageSingleReadField;
import com.telneria.xinyoulib.db.entity.update.MessageStatus;
import com.telneria.xinyoulib.db.entity.update.UpdateBodyAndStausMsgField;
import com.telneria.xinyoulib.db.entity.update.WithdrawMessageField;
import com.telneria.xinyoulib.repository.XYConversationRepository;
import com.telneria.xinyoulib.repository.XYMessageRepository;
import com.telneria.xinyoulib.tcp.OnDispatchChatMessageListener;
import com.telneria.xinyoulib.tcp.XYWsManager;
import com.google.gson.reflect.TypeToken;
import com.platform.http.code.entity.User;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * <p>
 * 负责消息发送,接收
 */
public class XYIMMessageManager implements OnDispatchChatMessageListener {
    private static final String TAG = XYIMMessageManager.class.getSimpleName();

    /**
     * cancelSendVideo sets it when it cancels a running upload. The media upload's onError reads
     * it and clears it.
     */
    private boolean userCancelFlag = false;

    /**
     * Images and videos waiting to upload, filled by sendBatchImgOrVideo2LocalDbAndOss and polled
     * one at a time by uploadImgOrVideoFile2Oss. cancelSendVideo removes a still-queued entry and
     * cancelAllFileQueue marks every entry failed and empties the queue.
     */
    private BlockingQueue<XYIMMessage> mUploadMediaFileQueue = new LinkedBlockingQueue<>();
    //每一次发送消息,只保存一份数据到数据库,然后将数据加入队列
    private BlockingQueue<XYIMMessage> mUploadFileQueue = new LinkedBlockingQueue<>();

    /**
     * Holds the image or video whose upload is running, keyed by mid. uploadImgOrVideoFile2Oss
     * starts a new upload only while this map is empty. Its entry is added before the upload
     * begins and removed in the upload's onSuccess or onError, or when cancelAllFileQueue clears
     * the map.
     */
    private ConcurrentHashMap<String, XYChatMessage> mUploadingMediaFileMap = new ConcurrentHashMap<>();
    /**
     * Upload task handles keyed by mid, registered when the upload service reports the task, for
     * both file and media uploads. The cancel methods use it to find and cancel a running upload.
     * Because media uploads register here too, a running image or video also holds back
     * uploadResumeFile2OSS, which starts only while this map is empty. A file upload counts as
     * running only once its task has been reported.
     */
    private ConcurrentHashMap<String, OSSAsyncTask> mUploadingFileMap = new ConcurrentHashMap<>();

    /**
     * Registering here routes the socket's chat responses to the listener methods below as soon as
     * the singleton is first built.
     */
    private XYIMMessageManager() {
        XYWsManager.getInstance().setOnDispatchChatMessageListener(this);
    }

    /**
     * Holder idiom: the JVM builds INSTANCE on the first access to this class, so getInstance
     * creates the manager lazily. The field is not final so that release can null it.
     */
    private static class SingletonHolder {
        public static XYIMMessageManager INSTANCE = new XYIMMessageManager();
    }

    /**
     * Rebuilds the manager after release has nulled it. The new instance starts with empty queues
     * and maps and registers itself again with the socket manager through its constructor.
     */
    public static XYIMMessageManager getInstance() {
        if (SingletonHolder.INSTANCE == null) {
            SingletonHolder.INSTANCE = new XYIMMessageManager();
        }
        return SingletonHolder.INSTANCE;
    }

    /**
     * Hands the repository a new list, so the caller can change its own list later without
     * affecting the deletion. The message objects themselves are shared, not copied.
     */
    public void deleteMessage(String conversationId, List<XYIMMessage> xyimMessageList, OnResponseCallback<String> callback) {
        List<XYIMMessage> imMessages = new ArrayList<>(xyimMessageList);
        XYMessageRepository.getInstance().deleteMessage(conversationId, imMessages, callback);
    }

    /**
     * 重发消息
     *
     * @return
     */
    public boolean resendMsg(XYChatMessage xyChatMessage) {
        // Returns false for null without sending anything. Otherwise the stored message goes
        // through sendMsg as it is, with no new insert, so the database row from the first attempt
        // stays in place.
        if (xyChatMessage == null) {
            return false;
        }
        return sendMsg(xyChatMessage);
    }

    /**
     * 发送文本体
     */
    public boolean sendTextMessage(XYConversation xyConversation, String body) {
        // Plain text is sent as an at-message with no mentions. An empty body is rejected in
        // sendAtMessage, which then returns false.
        return sendAtMessage(xyConversation, body, false, null);
    }

    /**
     * 发送位置消息
     *
     * @param xyConversation
     * @param xyLocationMessage
     */
    public boolean sendLocationChatMessage(XYConversation xyConversation, XYLocationMessage xyLocationMessage) {
        // The location bean is serialized into the body and sent with type 11 and no mentions.
        // Like the other sendChatMessage callers, it is stored and shown before it is sent.
        String body = GsonUtils.toJson(xyLocationMessage);
        return sendChatMessage(11, xyConversation.getScene(), body,
                xyConversation.getToId(), xyConversation.getToName(), false, null);
    }

    /**
     * C2C:发起和取消视频请求
     * 群聊无此体
     *
     * @param xyConversation
     * @param callState
     */
    public boolean sendVideoCallMessage(XYConversation xyConversation, String callState) {
        // Built directly with createXYChatMessage(4, 14, 1, ...), with scene fixed at 1 whatever
        // the conversation's scene is. It is neither inserted into the database nor pushed to the
        // UI, only sent.
        return sendMsg(XYChatMessage.createXYChatMessage(4, 14, 1, callState,
                xyConversation.getToId(), xyConversation.getToName()));
    }


    /**
     * Returns false when the reply text is empty or the quoted message or its parsed payload is
     * missing. Otherwise it sends a type 7 message whose body is the serialized XYReplyMessage.
     */
    public boolean sendReplyChatMessage(XYConversation xyConversation, String replayBody, XYIMMessage xyimMessage, boolean ignored, List<Contact> contacts) {
        if (TextUtils.isEmpty(replayBody) || xyimMessage == null || xyimMessage.getMessage() == null || xyimMessage.getMessage().getXyMessage() == null) {
            return false;
        }
        XYChatMessage xyChatMessage = xyimMessage.getMessage();
        XYReplyMessage xyReplyMessage = new XYReplyMessage();
        // When the quoted message is itself a reply, only its reply text is quoted, so quotes
        // never nest. For example, replying to a reply whose replyMsg is "ok" quotes "ok" rather
        // than the earlier quote inside it.
        if (xyChatMessage.getMsgType() == XYMessageType.ReplyMessageType) {
            xyReplyMessage.setBody(((XYReplyMessage) xyChatMessage.getXyMessage()).getReplyMsg());
        } else {
            xyReplyMessage.setBody(xyChatMessage.getXyMessage());
        }
        // Copies the quoted message's time, sender name, mid, type and subtype, so the receiver
        // can show the quote and locate the original.
        xyReplyMessage.setCreateTime(xyChatMessage.getCreateTime());
        xyReplyMessage.setFname(xyChatMessage.getFname());
        xyReplyMessage.setMid(xyChatMessage.getMid());
        xyReplyMessage.setReplyMsg(replayBody);
        xyReplyMessage.setSubType(xyChatMessage.getSubType());
        xyReplyMessage.setType(xyChatMessage.getType());

        // The plain reply text also goes in as the push argument, while the body carries the full
        // JSON including the quote.
        String body = GsonUtils.toJson(xyReplyMessage);
        return sendChatMessage(7, xyConversation.getScene(), body,
                xyConversation.getToId(), xyConversation.getToName(), replayBody, ignored, contacts);
    }

    /**
     * Convenience overload that sends with no push text.
     */
    private boolean sendChatMessage(int msgType, int scene, String body, String toId,
                                    String toName, boolean ignored, List<Contact> contacts) {
        return sendChatMessage(msgType, scene, body, toId, toName, null,
                ignored, contacts);
    }

    /**
     * C2C/Group:点赞
     *
     * @param xyConversation
     * @param xyimMessage
     * @return
     */
    public boolean sendLikeMsg(XYConversation xyConversation, XYIMMessage xyimMessage) {
        // Only image messages can be liked. Any other message, a null message or a missing chat
        // message returns false without sending.
        if (xyimMessage == null || xyimMessage.getMessage() == null || xyimMessage.getMessage().getMsgType() != XYMessageType.ImageMessageType) {
            return false;
        }
        XYChatMessage xyChatMessage = xyimMessage.getMessage();
        XYImageMessage xyImageMessage = (XYImageMessage) xyChatMessage.getXyMessage();
        // Changes only the in-memory image payload so the UI can show the like at once. The stored
        // body is updated later in onDispatchMessageLikeResponse.
        xyImageMessage.setLikeBool(1);//自己点过赞
        xyImageMessage.setLikeCount(xyImageMessage.getLikeCount() + 1);//点赞数目+1
        String toId = xyConversation.getToId();
        // The like notice carries the liked message's server msid and a fresh random mid, and its
        // scene is fixed at 2.
        Long likeMsid = xyChatMessage.getMsid();
        String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();
        XYChatMessage imConversationMessage = new XYChatMessage();
        imConversationMessage.setMsid(likeMsid);//自己点的赞
        imConversationMessage.setFid(userId);//自己发送的消息
        imConversationMessage.setType(4);//通知
        imConversationMessage.setSubType(20);//点赞
        imConversationMessage.setToId(toId);//发送给对方
        imConversationMessage.setScene(2);
        imConversationMessage.setMid(UUIDGeneratorUtils.obtainUUIDRandom_32());
        return sendMsg(imConversationMessage);
    }

    /**
     * Shared path for composed messages: it builds the message, adds push text and group mentions,
     * inserts it, notifies the current conversation and then sends. The insert comes first so that
     * updateMessage can later replace this unconfirmed row by mid when the server echoes the
     * message back.
     */
    private boolean sendChatMessage(int msgType, int scene, String body, String toId, String toName, String push, boolean ignored, List<Contact> selectContactList) {
        XYChatMessage xyChatMessage = XYChatMessage.createXYChatMessage(10, msgType, scene,
                body, toId, toName);
        xyChatMessage.setPush(push);//用于@用户后,消息推送内容
        // Mentions apply only to group scenes with a non-empty contact list. Callers that pass
        // null or an empty list, such as sendCustomEmojiMessage, send no mention data.
        if (scene == XYConversation.CHAT_C2Group && selectContactList != null && !selectContactList.isEmpty()) {
            List<User> userList = new ArrayList<>();
            String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();
            // Skips contacts without an id and the sender's own id. For example, the picks [A,
            // self, B with empty id] give a user list of [A] and an atCount of 1.
            for (Contact contact : selectContactList) {
                if (!TextUtils.isEmpty(contact.getContactId())
                        && !contact.getContactId().equals(userId)) {
                    User user = new User();
                    user.setUserId(contact.getContactId());
                    user.setUserName(contact.getName());
                    userList.add(user);
                }
            }
            // With ignored true, atIds is "ALL" and ats is empty, yet atCount still counts the
            // filtered picks. For example, three valid picks with ignored give ALL, "" and 3.
            xyChatMessage.setAtIds(ignored ? "ALL" : "SOME");
            xyChatMessage.setAts(ignored ? "" : GsonUtils.toJson(userList));
            xyChatMessage.setAtCount(userList.size());
        }
        XYMessageRepository.getInstance().insert(xyChatMessage);
        notifyCurConversationNewMessage(xyChatMessage);
        return sendMsg(xyChatMessage);
    }

    /**
     * 发送at消息/文本消息
     */
    public boolean sendAtMessage(XYConversation xyConversation, String body, boolean ignored, List<Contact> selectContactList) {
        // Rejects null or empty text before the conversation is touched.
        if (TextUtils.isEmpty(body)) return false;
        return sendChatMessage(1, xyConversation.getScene(), body,
                xyConversation.getToId(), xyConversation.getToName(), ignored, selectContactList);
    }

    /**
     * 发送自定义图片消息
     */
    public boolean sendCustomEmojiMessage(CustomEmoji customEmoji) {
        // The target is the current conversation from XYIMConversationManager, not a parameter.
        // The emoji is serialized with the utility library's GsonUtils and sent as type 20 with an
        // empty mention list.
        if (customEmoji == null) return false;
        XYConversation xyConversation = XYIMConversationManager.getInstance().getCurConversation();
        String body = com.blankj.utilcode.util.GsonUtils.toJson(customEmoji);
        return sendChatMessage(20, xyConversation.getScene(), body,
                xyConversation.getToId(), xyConversation.getToName(), null, false, new ArrayList<>());
    }

    /**
     * C2C/Group:撤回消息
     *
     * @param xyChatMessage
     * @return
     */
    public boolean sendWithdrawMessage(XYChatMessage xyChatMessage) {
        // Requires a server msid. That msid is sent as a string in the mid field. The notice is
        // passed straight to checkSendMsg with no insert, so the local row changes only when
        // onWithdrawMessageResponse arrives.
        if (xyChatMessage == null || xyChatMessage.getMsid() == null) return false;
        String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();
        String username = XYGlobalVariables.share().obtainUserInfo().getUserName();
        XYChatMessage imConversationMessage = new XYChatMessage();
        imConversationMessage.setType(4);
        imConversationMessage.setSubType(4);
        imConversationMessage.setFid(userId);
        imConversationMessage.setToId(xyChatMessage.getToId());
        imConversationMessage.setMid(String.valueOf(xyChatMessage.getMsid()));
        imConversationMessage.setScene(xyChatMessage.getScene());
        imConversationMessage.setToName(xyChatMessage.getToName());
        imConversationMessage.setFname(username);

        return checkSendMsg(imConversationMessage);
    }

    /**
     * C2Group:群聊消息已读
     * 设置完成已读后,在刷新界面数据,更新会话信息即可;
     *
     * @param xyimMessageList
     */
    public boolean sendC2GroupReadMsg(List<XYIMMessage> xyimMessageList) {
        // Returns true only when at least one group read notice was due and every one of them was
        // sent. Null or empty input, a missing user, or nothing to report all return false.
        User user = XYGlobalVariables.share().obtainUserInfo();
        //根据toid,进行分组,过滤与自己无关的消息信息
        if (xyimMessageList != null && !xyimMessageList.isEmpty() && user != null) {
            // Groups the messages by each message's fid. Each key yields one read notice listing
            // that key's msids.
            Map<String, List<Long>> mapMsids = screenAtSelfMsid(xyimMessageList, user);
            if (!mapMsids.isEmpty()) {
                List<Boolean> resultList = new ArrayList<>();
                // The body carries the open conversation's toId, or null when no conversation is
                // current.
                String realTargeId = null;
                if (XYIMConversationManager.getInstance().getCurConversation() != null) {
                    realTargeId = XYIMConversationManager.getInstance().getCurConversation().getToId();
                }
                Iterator<Map.Entry<String, List<Long>>> iterator = mapMsids.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, List<Long>> entry = iterator.next();
                    String key = entry.getKey();
                    List<Long> value = entry.getValue();
                    XYChatMessage imConversationMessage = new XYChatMessage();
                    imConversationMessage.setMid(UUIDGeneratorUtils.obtainUUIDRandom_32());
                    imConversationMessage.setFid(user.getUserId());
                    imConversationMessage.setFname(user.getUserName());
                    imConversationMessage.setType(4);
                    imConversationMessage.setSubType(15);
                    imConversationMessage.setToId(key);//群id
                    imConversationMessage.setScene(1);
                    imConversationMessage.setMsidList(value);//消息id
                    imConversationMessage.setBody(realTargeId);//真实的targetId
                    // Notices already sent are not rolled back when a later one fails. For
                    // example, with three keys and two successful sends, the method returns false
                    // although two notices went out.
                    boolean result = checkSendMsg(imConversationMessage);
                    if (result) {
                        resultList.add(true);
                    }
                }
                if (resultList.size() == mapMsids.size()) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Picks messages from other users that mention everyone or the current user and are neither in
     * their read list nor read locally. Each pick is marked read in memory as a side effect on the
     * caller's objects, and nothing is persisted here.
     */
    private Map<String, List<Long>> screenAtSelfMsid(List<XYIMMessage> xyImMessageList, User user) {

        Map<String, List<Long>> mapMsids = new HashMap<>();
        // Matching uses Contact.equals through contains, and only the contact id is set on this
        // probe.
        Contact selfContact = new Contact();
        selfContact.setContactId(user.getUserId());

        for (XYIMMessage xyimMessage : xyImMessageList) {
            XYChatMessage xyChatMessage = xyimMessage.getMessage();
            if (xyChatMessage == null) {
                continue;
            }

            boolean isAll = false;

            List<Contact> readList = xyChatMessage.getReadContactList();
            String fid = xyChatMessage.getFid();//群id

            boolean isAtAllMessage = xyChatMessage.isAtAllMessage();

            boolean isAtSomeMessage = xyChatMessage.isAtSomeMessage();
            // The mention list is resolved for every message, even one with no mentions, and used
            // only when isAtSomeMessage holds.
            List<Contact> list = XYMessageRepository.getInstance()
                    .obtainAtsContactList(false,
                            xyChatMessage.getAts());

            boolean isIncludedContact = false;
            if (isAtSomeMessage && list.contains(selfContact)) {
                isIncludedContact = true;
            }

            if (isAtAllMessage || isIncludedContact) {
                isAll = true;
            }

            if (!xyChatMessage.isSelf()) {//不是自己发送
                if (isAll) {//@ALL or @自己
                    // A message whose read list is null is skipped, even when it mentions the
                    // user.
                    if (readList != null && !readList.contains(selfContact) &&//没有在已读列表中
                            !xyChatMessage.isMessageRead()) {//本地消息未读

                        xyChatMessage.setMessageRead(1);
                        // Builds up the msid list per fid. For example, unread mentions with msids
                        // 5 and 9 from fid G give {G: [5, 9]}.
                        List<Long> msidList = mapMsids.get(fid);
                        if (msidList == null || msidList.isEmpty()) {
                            msidList = new ArrayList<>();
                        }

                        msidList.add(xyChatMessage.getMsid());

                        mapMsids.put(fid, msidList);
                    }
                }
            }
        }
        return mapMsids;
    }

    /**
     * C2C:单聊消息已读
     *
     * @param xyimMessageList
     * @return
     */
    public boolean sendC2CReadMsg(List<XYIMMessage> xyimMessageList) {
        // Returns false for null or empty input. It also returns false when every message is the
        // user's own or already read.
        if (xyimMessageList == null || xyimMessageList.isEmpty()) {
            return false;
        }

        List<XYChatMessage> readXYChatMessageList = new ArrayList<>();

        for (XYIMMessage xyimMessage : xyimMessageList) {
            XYChatMessage xyChatMessage = xyimMessage.getMessage();
            if (xyChatMessage == null) {
                continue;
            }
            if (xyChatMessage.isSelf()) {
                continue;
            }

            if (xyChatMessage.isMessageRead()) {
                continue;
            }

            readXYChatMessageList.add(xyChatMessage);
        }

        if (readXYChatMessageList.isEmpty()) {
            return false;
        }

        // A single read notice covers all the collected messages.
        XYChatMessage imConversationMessage = buildC2CReadParams(readXYChatMessageList);

        return checkSendMsg(imConversationMessage);
    }

    /**
     * Builds a notice with type 4, subtype 8 and scene 1 and a fresh mid. toId and toName are set
     * only while a conversation is open and stay null otherwise.
     */
    private XYChatMessage buildC2CReadParams(List<XYChatMessage> readXYChatMessageList) {
        XYChatMessage imConversationMessage = new XYChatMessage();
        List<XYChatMessage> cloneXYChatMessageList = new ArrayList<>();

        String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();
        String nickname = XYGlobalVariables.share().obtainUserInfo().getUserName();
        imConversationMessage.setFid(userId);
        imConversationMessage.setFname(nickname);
        imConversationMessage.setType(4);
        imConversationMessage.setSubType(8);
        imConversationMessage.setMid(UUIDGeneratorUtils.obtainUUIDRandom_32());
        imConversationMessage.setScene(1);
        boolean isOpened = XYIMConversationManager.getInstance().isCurConversationOpened();
        if (isOpened) {
            imConversationMessage.setToId(XYIMConversationManager.getInstance().getCurConversation().getToId());
            imConversationMessage.setToName(XYIMConversationManager.getInstance().getCurConversation().getToName());
        }
        // Each read message is reduced to msid, fid, fname, toId and scene, so the notice carries
        // no message bodies.
        for (XYChatMessage xyChatMessage : readXYChatMessageList) {//只同步已读的消息
            XYChatMessage cloneXYChatMessage = new XYChatMessage();
            cloneXYChatMessage.setMsid(xyChatMessage.getMsid());
            cloneXYChatMessage.setFid(xyChatMessage.getFid());
            cloneXYChatMessage.setFname(xyChatMessage.getFname());
            cloneXYChatMessage.setToId(xyChatMessage.getToId());//群消息要设置为群id
            cloneXYChatMessage.setScene(xyChatMessage.getScene());
            cloneXYChatMessageList.add(cloneXYChatMessage);
        }
        imConversationMessage.setReadMsgList(cloneXYChatMessageList);
        return imConversationMessage;
    }

    /**
     * 使用子线程发送文件
     *
     * @param filePathList
     * @param xyConversation
     */
    public void sendBatchFile(List<String> filePathList, XYConversation xyConversation) {
        // Null or empty paths, or a null conversation, return without doing anything.
        if (filePathList == null || filePathList.isEmpty() || xyConversation == null) {
            return;
        }
        // Work runs on the CPU pool. The background step builds, queues and inserts the file
        // messages, and onSuccess then shows them and starts the queue.
        ThreadUtils.executeByCpu(new ThreadUtils.SimpleTask<List<XYIMMessage>>() {
            @Override
            public List<XYIMMessage> doInBackground() {
                final List<XYChatMessage> createData = new ArrayList<>();
                for (String path : filePathList) {
                    File file = new File(path);
                    XYFileMessage xYFileMessage = new XYFileMessage();
                    // Each file is sent with message type 3 and an XYFileMessage payload marked as
                    // uploading, with its size read from the file on disk.
                    xYFileMessage.setFilename(XYFileUtils.getSplitFileName(FileUtils.getFileName(file)));
                    xYFileMessage.setFilesize(file.length());
                    xYFileMessage.setLocalUrl(path);
                    xYFileMessage.setUploading(true);
                    String body = GsonUtils.toJson(xYFileMessage);
                    XYChatMessage conversationMessage = XYChatMessage.createXYChatMessage(10,
                            3,
                            xyConversation.getScene(),
                            body, xyConversation.getToId(),
                            xyConversation.getToName());
                    conversationMessage.setXyMessage(xYFileMessage);

                    createData.add(conversationMessage);
                }

                List<XYIMMessage> imMessageList = new ArrayList<>();
                for (XYChatMessage xyChatMessage : createData) {
                    if (xyChatMessage == null) {
                        continue;
                    }

                    XYIMMessage xyImMessage = new XYIMMessage();
                    xyImMessage.setMessage(xyChatMessage);

                    xyImMessage.setType(XYIMMessage.Type.FILE);
                    xyImMessage.setStatus(XYIMMessage.Status.INPROGRESS);
                    xyImMessage.setDirect(xyChatMessage.isSelf() ?
                            XYIMMessage.Direct.SEND : XYIMMessage.Direct.RECEIVE);
                    imMessageList.add(xyImMessage);
                    // Each message is queued as it is built, and the database insert for the whole
                    // batch follows.
                    mUploadFileQueue.offer(xyImMessage);
                }

                XYMessageRepository.getInstance().insert(createData);
                return imMessageList;
            }

            @Override
            public void onSuccess(List<XYIMMessage> imMessageList) {
                XYMessageRepository.getInstance().dispatchUiMessageDatas(imMessageList);
                // If a task is already registered in mUploadingFileMap, this call starts nothing,
                // and the new files wait until updateMessage or an upload error drains the queue.
                uploadResumeFile2OSS();
            }
        });
    }

    /**
     * 用户取消上传视频。
     *
     * @param xyimMessage
     */
    public void cancelSendVideo(final XYIMMessage xyimMessage, boolean userCancelFlag) {
        // Returns when the message or its payload is missing. The parameter shadows the field of
        // the same name, so the field is set through this.
        if (xyimMessage == null || xyimMessage.getMessage() == null || xyimMessage.getMessage().getXyMessage() == null) {
            return;
        }

        XYChatMessage xyChatMessage = xyimMessage.getMessage();

        if (mUploadingFileMap != null) {

            // A registered task means the upload is running. Without one, the message is treated
            // as still queued.
            OSSAsyncTask asyncTask = mUploadingFileMap.get(xyChatMessage.getMid());

            if (asyncTask != null) {
                // While true, the cancelled upload's failure is not marked failed or followed by
                // the next upload. A queued video has no upload whose onError would clear it.
                this.userCancelFlag = userCancelFlag;
                asyncTask.cancel();//仅仅cancel取消并没有删除失败的消息和缓存文件
                // Unregistering the task lets uploadResumeFile2OSS start again, since it waits for
                // mUploadingFileMap to be empty.
                mUploadingFileMap.remove(xyChatMessage.getMid());
            } else {
                if (mUploadMediaFileQueue != null) {
                    // Removal matches by XYIMMessage.equals, so the same object that was queued is
                    // found.
                    mUploadMediaFileQueue.remove(xyimMessage);
                }
            }

            // In both branches the unconfirmed database row for this mid is deleted.
            XYMessageRepository.getInstance().deleteUnconfirmedMessage(xyChatMessage.getMid());
        }
    }

    /**
     * 用户取消上传文件
     *
     * @param xyimMessage
     */
    public void cancelSendFile(final XYIMMessage xyimMessage) {
        // Returns when the message or its payload is missing. Unlike the queued branch, the
        // running branch changes no message status here.
        if (xyimMessage == null || xyimMessage.getMessage() == null || xyimMessage.getMessage().getXyMessage() == null) {
            return;
        }

        XYChatMessage xyChatMessage = xyimMessage.getMessage();

        if (mUploadingFileMap != null) {

            OSSAsyncTask asyncTask = mUploadingFileMap.get(xyChatMessage.getMid());

            if (asyncTask != null) {
                asyncTask.cancel();//仅仅cancel取消并没有删除失败的消息和缓存文件
                mUploadingFileMap.remove(xyChatMessage.getMid());
            } else {
                if (mUploadFileQueue != null) {
                    mUploadFileQueue.remove(xyimMessage);

                    // The payload must be an XYFileMessage, or the cast throws. The queued message
                    // is marked failed, shown, and its body and status are saved.
                    XYFileMessage xyFileMessage = (XYFileMessage) xyimMessage.getMessage().getXyMessage();
                    xyFileMessage.setUploading(false);
                    xyFileMessage.setCurrentSize(null);//清除进度
                    xyFileMessage.setTotalSize(null);//清除总大小
                    xyimMessage.getMessage().setXyMsgResult(XYChatMessage.MSG_FAIL);
                    xyimMessage.setStatus(XYIMMessage.Status.FAIL);

                    notifyMessageDatas2UI(xyimMessage);

                    updateMessageStatus2LocalDb(xyimMessage.getMessage());
                }
            }
        }
    }

    /**
     * Marks every queued file and media message failed, then cancels all registered upload tasks
     * and clears both in-flight maps. Messages whose uploads were running are not marked failed
     * here.
     */
    public void cancelAllFileQueue() {
        //取消本地数据库处理中状态的消息

        //将正在发送的队列转化为失败图标
        if (mUploadFileQueue != null && !mUploadFileQueue.isEmpty()) {
            List<XYChatMessage> cancelMessageList = new ArrayList<>();
            for (XYIMMessage xyimMessage : mUploadFileQueue) {
                // Every queued payload is cast to XYFileMessage, so the queue must hold only such
                // payloads.
                XYFileMessage xyFileMessage = (XYFileMessage) xyimMessage.getMessage().getXyMessage();

                xyFileMessage.setUploading(false);
                xyFileMessage.setCurrentSize(null);//清除进度
                xyFileMessage.setTotalSize(null);//清除总大小

                // The body is re-serialized, so the stored JSON also shows uploading false with no
                // progress.
                xyimMessage.getMessage().setBody(GsonUtils.toJson(xyFileMessage));
                xyimMessage.getMessage().setXyMsgResult(XYChatMessage.MSG_FAIL);
                xyimMessage.setStatus(XYIMMessage.Status.FAIL);
                cancelMessageList.add(xyimMessage.getMessage());
            }
            // The failed messages are written back in one batch through insert.
            XYMessageRepository.getInstance().insert(cancelMessageList);

            mUploadFileQueue.clear();
        }

        if (mUploadMediaFileQueue != null && !mUploadMediaFileQueue.isEmpty()) {
            List<XYChatMessage> cancelMessageList = new ArrayList<>();
            for (XYIMMessage xyimMessage : mUploadMediaFileQueue) {
                XYFileMessage xyFileMessage = (XYFileMessage) xyimMessage.getMessage().getXyMessage();

                xyFileMessage.setUploading(false);
                xyFileMessage.setCurrentSize(null);
                xyFileMessage.setTotalSize(null);

                xyimMessage.getMessage().setBody(GsonUtils.toJson(xyFileMessage));
                xyimMessage.getMessage().setXyMsgResult(XYChatMessage.MSG_FAIL);
                xyimMessage.setStatus(XYIMMessage.Status.FAIL);
                cancelMessageList.add(xyimMessage.getMessage());
            }
            XYMessageRepository.getInstance().insert(cancelMessageList);

            mUploadMediaFileQueue.clear();
        }

        if (mUploadingFileMap != null) {
            for (Map.Entry<String, OSSAsyncTask> entry : mUploadingFileMap.entrySet()) {
                entry.getValue().cancel();
            }

            // Emptying both maps lets the next enqueue start uploading at once.
            mUploadingFileMap.clear();
        }

        if (mUploadingMediaFileMap != null) {
            mUploadingMediaFileMap.clear();
        }
    }

    /**
     * 使用子线程批量转发其它图片(原图)或视频到Oss服务器
     * 如果失败直接更新至数据库
     *
     * @param pathDatas
     * @param xyConversation
     */
    public void sendBatchImgOrVideo2LocalDbAndOss(List<String> pathDatas, XYConversation xyConversation) {
        // Null or empty paths, or a null conversation, return without doing anything.
        if (pathDatas == null || pathDatas.isEmpty() || xyConversation == null) {
            return;
        }

        // Runs on the IO pool. It builds image and video messages, queues and inserts them, and
        // then shows them and starts the media queue.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<XYIMMessage>>() {
            @Override
            public List<XYIMMessage> doInBackground() {
                List<XYChatMessage> createData = createImageVideoMsgDatas(pathDatas, xyConversation);
                List<XYIMMessage> imMessageList = new ArrayList<>();
                for (XYChatMessage xyChatMessage : createData) {
                    if (xyChatMessage == null) {
                        continue;
                    }

                    XYIMMessage xyImMessage = new XYIMMessage();
                    xyImMessage.setMessage(xyChatMessage);
                    // The UI type follows the message type: IMAGE, VIDEO, or NO_TYPE for anything
                    // else.
                    XYIMMessage.Type type;

                    int msgType = xyChatMessage.getMsgType();
                    switch (msgType) {
                        case XYMessageType.ImageMessageType:
                            type = XYIMMessage.Type.IMAGE;
                            xyImMessage.getMessage().setAtIds("LIKE");//设置本地点赞
                            break;
                        case XYMessageType.VideoMessageType:
                            type = XYIMMessage.Type.VIDEO;
                            break;
                        default:
                            type = XYIMMessage.Type.NO_TYPE;
                            break;
                    }
                    xyImMessage.setType(type);
                    xyImMessage.setStatus(XYIMMessage.Status.INPROGRESS);
                    xyImMessage.setDirect(xyChatMessage.isSelf() ?
                            XYIMMessage.Direct.SEND : XYIMMessage.Direct.RECEIVE);
                    imMessageList.add(xyImMessage);

                    // Queued before the batch insert, in the same order as the paths.
                    mUploadMediaFileQueue.offer(xyImMessage);
                }

                XYMessageRepository.getInstance().insert(createData);

                return imMessageList;
            }

            @Override
            public void onSuccess(List<XYIMMessage> imMessageList) {
                XYMessageRepository.getInstance().dispatchUiMessageDatas(imMessageList);
                // Starts nothing if an image or video is already in flight, since the gate is the
                // media in-flight map.
                uploadImgOrVideoFile2Oss();
            }
        });
    }

    /**
     * Runs after an upload succeeds. It clears the progress fields, sets uploading to null, saves
     * the updated body and sends the message.
     */
    private boolean sendAndUpdateAsynChatMessage(XYChatMessage xyChatMessage) {
        if (xyChatMessage.getXyMessage() instanceof XYFileMessage) {
            XYFileMessage xyFileMessage = (XYFileMessage) xyChatMessage.getXyMessage();
            xyFileMessage.setCurrentSize(null);//清除进度
            xyFileMessage.setTotalSize(null);//清除总大小
            xyFileMessage.setUploading(null);
        }
        updateMessage2LocalDb(xyChatMessage);

        return sendMsg(xyChatMessage);
    }

    /**
     * The payload, now holding the remote URL, is serialized back into the body, which is then
     * updated in memory and in the database row found by msid.
     */
    private void updateMessage2LocalDb(XYChatMessage xyChatMessage) {
        String body = GsonUtils.toJson(xyChatMessage.getXyMessage());
        xyChatMessage.setBody(body);
        MessageField messageField = new MessageField();
        messageField.msid = xyChatMessage.getMsid();
        messageField.body = body;
        XYMessageRepository.getInstance().updateMessageField(messageField);
    }

    /**
     * Stores the payload's JSON when a payload exists, or else the current body, together with the
     * result code.
     */
    private void updateMessageStatus2LocalDb(XYChatMessage xyChatMessage) {
        UpdateBodyAndStausMsgField msgTasField = new UpdateBodyAndStausMsgField();
        msgTasField.msid = xyChatMessage.getMsid();
        msgTasField.body = xyChatMessage.getXyMessage() != null ?
                GsonUtils.toJson(xyChatMessage.getXyMessage()) : xyChatMessage.getBody();
        msgTasField.xy_msg_result = xyChatMessage.getXyMsgResult();
        XYMessageRepository.getInstance().updateBodyAndStatusMsgField(msgTasField);
    }

    /**
     * 重新上传文件
     *
     * @param xyimMessage
     */
    public void resendFile2Oss(XYIMMessage xyimMessage) {
        // Uploads directly, outside both queues and in-flight maps, so the one-at-a-time gating
        // does not count this upload. A non-file payload throws at the cast before any state
        // changes, and the exception is only logged.
        if (xyimMessage == null) return;
        try {
            XYFileMessage xyFileMessage = (XYFileMessage) xyimMessage.getMessage().getXyMessage();
            xyFileMessage.setUploading(true);
            // Resets the result and status before uploading. The UI is not refreshed until the
            // first progress or error callback.
            xyimMessage.getMessage().setXyMsgResult(XYChatMessage.MSG_DEFAULT);
            xyimMessage.setStatus(XYIMMessage.Status.INPROGRESS);
            String path = xyFileMessage.getLocalUrl();

            XYOssService.share().uploadData(path,
                    new XYOssService.OssServiceResponseListener() {
                        @Override
                        public void onSuccess(String url, String fileRemoteName) {
                            xyFileMessage.setUploading(false);
                            xyFileMessage.setUrl(url);
                            xyFileMessage.setFileRemoteName(fileRemoteName);
                            // Success sends the message and does not refresh the UI here. The
                            // server's echo reaches updateMessage, which refreshes it.
                            sendAndUpdateAsynChatMessage(xyimMessage.getMessage());
                        }

                        @Override
                        public void onError() {
                            xyFileMessage.setUploading(false);
                            xyFileMessage.setCurrentSize(null);//清除进度
                            xyFileMessage.setTotalSize(null);//清除总大小
                            xyimMessage.getMessage().setXyMsgResult(XYChatMessage.MSG_FAIL);
                            xyimMessage.setStatus(XYIMMessage.Status.FAIL);

                            // Failure marks the message failed, refreshes the UI and saves the new
                            // state, without touching any queue.
                            notifyMessageDatas2UI(xyimMessage);

                            updateMessageStatus2LocalDb(xyimMessage.getMessage());
                        }

                        @Override
                        public void onProgress(long currentSize, long totalSize) {
                            // Each progress callback stores the byte counts on the payload and
                            // refreshes the UI.
                            xyFileMessage.setCurrentSize(currentSize);
                            xyFileMessage.setTotalSize(totalSize);
                            notifyMessageDatas2UI(xyimMessage);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传其它图片(原图)或视频到Oss服务器
     */
    private void uploadImgOrVideoFile2Oss() {
        // Starts one upload only when no image or video is in flight. The entry is added to the
        // media map before the upload begins, so a second call made before the upload service
        // answers still sees the queue as busy.
        try {
            if (mUploadingMediaFileMap != null && mUploadingMediaFileMap.isEmpty()) {
                final XYIMMessage xyimMessage = mUploadMediaFileQueue.poll();
                if (xyimMessage != null) {
                    mUploadingMediaFileMap.put(xyimMessage.getMessage().getMid(),
                            xyimMessage.getMessage());
                    final XYFileMessage xyFileMessage = (XYFileMessage) xyimMessage.getMessage().getXyMessage();
                    String path = xyFileMessage.getLocalUrl();
                    XYOssService.share().uploadData4Task(path,
                            new XYOssService.OssServiceTaskResponseListener() {
                                @Override
                                public void obtainOSSAsyncTask(OSSAsyncTask asyncTask) {
                                    if (mUploadingFileMap != null) {
                                        mUploadingFileMap.put(xyimMessage.getMessage().getMid(), asyncTask);
                                    }
                                }

                                @Override
                                public void onSuccess(String url, String fileRemoteName) {
                                    xyFileMessage.setUploading(false);
                                    xyFileMessage.setUrl(url);
                                    xyFileMessage.setFileRemoteName(fileRemoteName);
                                    // The next media upload is not started here. It starts from
                                    // updateMessage once the server confirms this message.
                                    sendAndUpdateAsynChatMessage(xyimMessage.getMessage());

                                    if (mUploadingMediaFileMap != null) {
                                        mUploadingMediaFileMap.remove(xyimMessage.getMessage().getMid());//清除正在处理队列数据
                                    }
                                    if (mUploadingFileMap != null) {
                                        mUploadingFileMap.remove(xyimMessage.getMessage().getMid());
                                    }
                                }

                                @Override
                                public void onError() {
                                    if (mUploadingMediaFileMap != null) {
                                        mUploadingMediaFileMap.remove(xyimMessage.getMessage().getMid());//清除正在处理队列数据
                                    }
                                    if (mUploadingFileMap != null) {
                                        mUploadingFileMap.remove(xyimMessage.getMessage().getMid());
                                    }
                                    xyFileMessage.setUploading(false);
                                    xyFileMessage.setCurrentSize(null);//清除进度
                                    xyFileMessage.setTotalSize(null);//清除总大小
                                    xyimMessage.getMessage().setXyMsgResult(XYChatMessage.MSG_FAIL);
                                    xyimMessage.setStatus(XYIMMessage.Status.FAIL);

                                    //是否是用户主动操作
                                    if (!userCancelFlag) {
                                        notifyMessageDatas2UI(xyimMessage);
                                        updateMessageStatus2LocalDb(xyimMessage.getMessage());
                                        // After a real failure the chain moves on to the next
                                        // queued image or video.
                                        uploadImgOrVideoFile2Oss();
                                    } else {
                                        userCancelFlag = false;
                                    }
                                }

                                @Override
                                public void onProgress(long currentSize, long totalSize) {
                                    // Each progress callback stores the byte counts on the payload
                                    // and refreshes the UI.
                                    xyFileMessage.setCurrentSize(currentSize);
                                    xyFileMessage.setTotalSize(totalSize);
                                    notifyMessageDatas2UI(xyimMessage);
                                }
                            });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重发续传文件
     *
     * @param xyimMessage
     */
    public void resendResumeFile2Oss(XYIMMessage xyimMessage) {
        // Puts the message back at the tail of the file queue. With no registered task it starts
        // uploading at once; otherwise it only refreshes the UI and waits its turn.
        if (xyimMessage == null) return;
        try {
            XYFileMessage xyFileMessage = (XYFileMessage) xyimMessage.getMessage().getXyMessage();
            xyFileMessage.setUploading(true);
            xyimMessage.getMessage().setXyMsgResult(XYChatMessage.MSG_DEFAULT);
            xyimMessage.setStatus(XYIMMessage.Status.INPROGRESS);
            mUploadFileQueue.offer(xyimMessage);
            if (mUploadingFileMap != null && mUploadingFileMap.isEmpty()) {
                uploadResumeFile2OSS();
            } else {
                notifyMessageDatas2UI(xyimMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传文件,保证同时只有1个队列在上传中。
     */
    private void uploadResumeFile2OSS() {
        // Starts one queued file only when no task is registered, whether from a file or a media
        // upload. A file is marked in flight only after the service reports its task.
        try {
            if (mUploadingFileMap != null && mUploadingFileMap.isEmpty()) {
                final XYIMMessage xyimMessage = mUploadFileQueue.poll();
                if (xyimMessage != null) {
                    final XYFileMessage xyFileMessage = (XYFileMessage)
                            xyimMessage.getMessage().getXyMessage();
                    String path = xyFileMessage.getLocalUrl();

                    XYOssService.share().uploadData4Task(path,
                            new XYOssService.OssServiceTaskResponseListener() {
                                @Override
                                public void obtainOSSAsyncTask(OSSAsyncTask asyncTask) {
                                    if (mUploadingFileMap != null) {
                                        mUploadingFileMap.put(xyimMessage.getMessage().getMid(), asyncTask);
                                    }
                                }

                                @Override
                                public void onSuccess(String url, String fileRemoteName) {
                                    xyFileMessage.setUploading(false);
                                    xyFileMessage.setUrl(url);
                                    xyFileMessage.setFileRemoteName(fileRemoteName);
                                    // As with media, the next file starts from updateMessage after
                                    // the server confirms the sent message.
                                    sendAndUpdateAsynChatMessage(xyimMessage.getMessage());

                                    if (mUploadingFileMap != null) {
                                        mUploadingFileMap.remove(xyimMessage.getMessage().getMid());//清除正在处理队列数据
                                    }
                                }

                                @Override
                                public void onError() {
                                    if (mUploadingFileMap != null) {
                                        mUploadingFileMap.remove(xyimMessage.getMessage().getMid());//清除正在处理队列数据
                                    }
                                    xyFileMessage.setUploading(false);
                                    xyFileMessage.setCurrentSize(null);//清除进度
                                    xyFileMessage.setTotalSize(null);//清除总大小
                                    xyimMessage.getMessage().setXyMsgResult(XYChatMessage.MSG_FAIL);
                                    xyimMessage.setStatus(XYIMMessage.Status.FAIL);
                                    notifyMessageDatas2UI(xyimMessage);

                                    updateMessageStatus2LocalDb(xyimMessage.getMessage());

                                    // After a failure the next queued file starts at once.
                                    uploadResumeFile2OSS();
                                }

                                @Override
                                public void onProgress(long currentSize, long totalSize) {
                                    xyFileMessage.setCurrentSize(currentSize);
                                    xyFileMessage.setTotalSize(totalSize);
                                    notifyMessageDatas2UI(xyimMessage);
                                }
                            });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns when the wrapper or its message is missing. Otherwise it wraps the single message in
     * a list, because the repository's UI dispatch takes lists.
     */
    private void notifyMessageDatas2UI(XYIMMessage xyimMessage) {
        if (xyimMessage == null || xyimMessage.getMessage() == null) {
            return;
        }

        XYChatMessage xyChatMessage = xyimMessage.getMessage();
        //如果是当前会话,才会去刷新UI界面
        if (xyChatMessage.isCurConversationMsg()) {
            List<XYIMMessage> imMessageList = new ArrayList<>();
            imMessageList.add(xyimMessage);
            XYMessageRepository.getInstance().dispatchUiMessageDatas(imMessageList);
        }
    }

    /**
     * 创建图片体和视频体数据。
     *
     * @param pathDatas
     * @return
     */
    private List<XYChatMessage> createImageVideoMsgDatas(List<String> pathDatas, XYConversation xyConversation) {
        // Sorts each path by ImageUtils.getImageType. Any path not recognized as an image becomes
        // type 5 with an XYFileMessage payload, and an image becomes type 2 with an XYImageMessage
        // carrying its width and height. For example, an .mp4 path gives TYPE_UNKNOWN and so type
        // 5.
        List<XYChatMessage> tasks = new ArrayList<>();
        for (String path : pathDatas) {
            File file = new File(path);
            ImageUtils.ImageType imageType = ImageUtils.getImageType(path);
            if (imageType == ImageUtils.ImageType.TYPE_UNKNOWN) {//视频
                XYFileMessage videoMessage = new XYFileMessage();
                // The name comes from File.getName, unlike sendBatchFile, which passes the name
                // through XYFileUtils.getSplitFileName.
                videoMessage.setFilename(file.getName());
                videoMessage.setFilesize(file.length());
                videoMessage.setLocalUrl(path);
                videoMessage.setUploading(true);
                String body = GsonUtils.toJson(videoMessage);
                XYChatMessage conversationMessage = XYChatMessage.createXYChatMessage(10,
                        5,
                        xyConversation.getScene(),
                        body, xyConversation.getToId(),
                        xyConversation.getToName());
                conversationMessage.setXyMessage(videoMessage);

                tasks.add(conversationMessage);
            } else {//图片
                int[] size = ImageUtils.getSize(file);
                XYImageMessage originsImageMessage = new XYImageMessage();
                originsImageMessage.setFilename(file.getName());
                originsImageMessage.setFilesize(file.length());
                originsImageMessage.setLocalUrl(path);
                originsImageMessage.setWidth(size[0]);
                originsImageMessage.setHeight(size[1]);
                originsImageMessage.setUploading(true);
                String body = GsonUtils.toJson(originsImageMessage);
                XYChatMessage conversationMessage = XYChatMessage.createXYChatMessage(10,
                        2,
                        xyConversation.getScene(),
                        body, xyConversation.getToId(),
                        xyConversation.getToName());
                conversationMessage.setXyMessage(originsImageMessage);
                tasks.add(conversationMessage);
            }
        }
        return tasks;
    }

    /**
     * 开启子线程,发送语音数据
     *
     * @param voiceLocalUrl
     * @param ms
     * @param xyConversation
     */
    public void sendVoiceMessage(String voiceLocalUrl, int ms, XYConversation xyConversation) {
        // Rejects an empty path or a zero duration. The message is built and inserted on the IO
        // pool, then shown and uploaded.
        if (TextUtils.isEmpty(voiceLocalUrl) || ms == 0) return;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<XYChatMessage>() {
            @Override
            public XYChatMessage doInBackground() {
                XYVoiceMessage xyVoiceMessage = new XYVoiceMessage();
                xyVoiceMessage.setDuration(ms);
                xyVoiceMessage.setLocalUrl(voiceLocalUrl);
                String body = GsonUtils.toJson(xyVoiceMessage);
                XYChatMessage xyChatMessage = XYChatMessage.createXYChatMessage(10,
                        8,
                        xyConversation.getScene(),
                        body, xyConversation.getToId(),
                        xyConversation.getToName());
                xyChatMessage.setXyMessage(xyVoiceMessage);
                // Inserted before the UI notice and the upload, so a later failure or confirmation
                // updates an existing row.
                XYMessageRepository.getInstance().insert(xyChatMessage);
                return xyChatMessage;
            }

            @Override
            public void onSuccess(XYChatMessage sendMsg) {
                notifyCurConversationNewMessage(sendMsg);
                uploadVoice2Oss(sendMsg);
            }
        });
    }

    public void uploadVoice2Oss(final XYChatMessage sendMsg) {
        // Acts only on voice messages that have a parsed payload, and returns otherwise.
        if (sendMsg == null || sendMsg.getMsgType() != XYMessageType.VoiceMessageType || sendMsg.getXyMessage() == null) {
            return;
        }

        final XYVoiceMessage xyVoiceMessage = (XYVoiceMessage) sendMsg.getXyMessage();

        String path = xyVoiceMessage.getLocalUrl();

        XYOssService.share().uploadData(path,
                new XYOssService.OssServiceResponseListener() {
                    @Override
                    public void onSuccess(String url, String fileRemoteName) {
                        // After the URL and remote name are set, sendAndUpdateAsynChatMessage
                        // saves the body and sends the message.
                        xyVoiceMessage.setUrl(url);
                        xyVoiceMessage.setFileRemoteName(fileRemoteName);
                        sendAndUpdateAsynChatMessage(sendMsg);
                    }

                    @Override
                    public void onError() {
                        // A failed voice upload is marked failed, pushed to the UI through the
                        // new-message path and saved. No retry is queued.
                        sendMsg.setXyMsgResult(XYChatMessage.MSG_FAIL);
                        notifyCurConversationNewMessage(sendMsg);

                        updateMessageStatus2LocalDb(sendMsg);
                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize) {

                    }
                });
    }

    /**
     * 通知当前会话消息界面刷新。
     *
     * @param xyChatMessage
     */
    private void notifyCurConversationNewMessage(XYChatMessage xyChatMessage) {
        //如果是当前会话返回,才会去刷新UI界面
        if (xyChatMessage.isCurConversationMsg()) {
            // Wrapped in a one-element list for the repository's arrivalNewMessage.
            List<XYChatMessage> xyChatMessageList = new ArrayList<>();
            xyChatMessageList.add(xyChatMessage);
            notifyNewMessage(xyChatMessageList);
        }
    }

    /**
     * 通知当前会话替换原始消息，更新消息状态。
     *
     * @param xyChatMessage
     */
    private void notifyCurConversationReplaceMessage(XYChatMessage xyChatMessage) {
        //如果是当前会话返回,才会去刷新UI界面
        if (xyChatMessage.isCurConversationMsg()) {
            // Goes through arrivalReplaceMessage rather than arrivalNewMessage, and is used here
            // for withdrawals.
            List<XYChatMessage> xyChatMessageList = new ArrayList<>();
            xyChatMessageList.add(xyChatMessage);
            notifyReplaceMessage(xyChatMessageList);
        }
    }

    private void notifyNewMessage(List<XYChatMessage> xyChatMessageList) {
        // Thin wrapper over the repository's new-message dispatch.
        XYMessageRepository.getInstance().arrivalNewMessage(xyChatMessageList);
    }

    private void notifyReplaceMessage(List<XYChatMessage> xyChatMessageList) {
        // Thin wrapper over the repository's replace-message dispatch.
        XYMessageRepository.getInstance().arrivalReplaceMessage(xyChatMessageList);
    }

    private boolean sendMsg(XYChatMessage xyChatMessage) {
        // Sends the object returned by XYCopyUtils.copyXYChatMessageAttr, not the caller's
        // instance, which the UI and database code keep using.
        XYChatMessage sendXY = XYCopyUtils.copyXYChatMessageAttr(xyChatMessage);
        return checkSendMsg(sendXY);
    }

    /**
     * Receives the server's echo of a chat message. UpdateGroupHeadMessageType echoes are ignored,
     * and all others go to updateMessage.
     */
    @Override
    public void onChatMessageResponse(XYChatMessage xyChatMessage) {
        //312 类型的响应不处理
        if (XYMessageType.UpdateGroupHeadMessageType == xyChatMessage.getMsgType()) {
            return;
        }

        updateMessage(xyChatMessage);
    }

    @Override
    public void onWithdrawMessageResponse(XYChatMessage xyChatMessage) {
        // Nothing happens for an unknown msid or a message already turned into a withdrawal, so a
        // repeated withdrawal does nothing.
        XYChatMessage dbXYChatMessage = XYMessageRepository.getInstance().obtainXYChatMessage(xyChatMessage.getMsid());
        if (dbXYChatMessage == null || dbXYChatMessage.getMsgType() == XYMessageType.WithdrawMessageType) {
            return;
        }

        Map<String, Object> ext;
        String extJson;
        // Without a remote ext, the original type, subtype and body are saved as ext JSON and ext
        // stays null, so the conversation list later shows a local tip. With a remote ext, it is
        // parsed and the original body is added to it.
        if (TextUtils.isEmpty(xyChatMessage.getRemoteExt())) {
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("type", dbXYChatMessage.getType());
            dataMap.put("subType", dbXYChatMessage.getSubType());
            dataMap.put("body", dbXYChatMessage.getBody());
            extJson = GsonUtils.toJson(dataMap);
            ext = null;
        } else {
            ext = GsonUtils.fromJson(xyChatMessage.getRemoteExt(),
                    new TypeToken<Map<String, Object>>() {
                    }.getType());
            ext.put("body", dbXYChatMessage.getBody());
            extJson = GsonUtils.toJson(ext);
        }

        // The database field and the in-memory message get the same type, subtype, ext and body,
        // so the replaced UI item matches the stored row.
        WithdrawMessageField withdrawMessageField = new WithdrawMessageField();
        withdrawMessageField.msid = dbXYChatMessage.getMsid();
        withdrawMessageField.type = 4;
        withdrawMessageField.sub_type = 4;//撤回消息
        withdrawMessageField.remote_ext = extJson;//存储原始的信息
        withdrawMessageField.body = xyChatMessage.getBody();
        dbXYChatMessage.setType(4);
        dbXYChatMessage.setSubType(4);
        dbXYChatMessage.setRemoteExt(extJson);
        dbXYChatMessage.setBody(xyChatMessage.getBody());
        //UI
        notifyCurConversationReplaceMessage(dbXYChatMessage);
        //DB
        XYMessageRepository.getInstance().updateWithdrawMessage(withdrawMessageField);

        // Picks the conversation key. In C2C it is the other party: toId when the user withdrew,
        // otherwise the sender fid. For example, U withdrawing to V gives V, and V withdrawing to
        // U also gives V. File helper, group tips and new-friends conversations use fid, and other
        // groups keep toId.
        String realTargetId = xyChatMessage.getToId();
        String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();
        boolean isSelfWithdrawMessage = xyChatMessage.getFid().equals(userId);
        if (xyChatMessage.isC2CConversation()) {//根据撤回者确定要刷新哪一个会话
            if (isSelfWithdrawMessage) {//自己撤回的消息
                realTargetId = xyChatMessage.getToId();
            } else {
                realTargetId = xyChatMessage.getFid();
            }
        } else if (xyChatMessage.isFileHelper() ||
                xyChatMessage.isGroupNotfiyTipsConversation() ||
                xyChatMessage.isNewFriendsConversation()) {//上述类型的会话id都使用发送id
            realTargetId = xyChatMessage.getFid();
        }

        //会话列表
        XYConversation xyConversation = XYConversationRepository.getInstance().obtainConversation(realTargetId);
        String conversationContent = xyChatMessage.getBody();
        // With an ext holding "c", the conversation text stays the withdrawal body, and the cast
        // needs a Boolean. With no ext, or an ext without "c", a local tip is used, naming the
        // sender when someone else withdrew.
        if (ext != null && ext.get("c") != null) {
            boolean isConversationMsg = (boolean) ext.get("c");//是否是会话列表显示
            if (isConversationMsg) {//会话列表
                conversationContent = xyChatMessage.getBody();
            }
        } else {
            if (isSelfWithdrawMessage) {
                conversationContent = StringUtils.getString(R.string.xy_self_withdraw_msg_tips);
            } else {
                conversationContent = StringUtils.getString(R.string.xy_other_withdraw_msg_tips,
                        xyChatMessage.getFname());
            }
        }

        // Last content, msid and time are set on both the database field and the loaded
        // conversation, so the list item and the row agree.
        ConversationField conversationField = new ConversationField();
        conversationField.to_id = realTargetId;
        conversationField.content = conversationContent;
        conversationField.last_msid = xyChatMessage.getMsid();
        conversationField.msg_time = xyChatMessage.getCreateTime();

        xyConversation.setContent(conversationField.content);
        xyConversation.setLastMsid(xyChatMessage.getMsid());
        xyConversation.setMsgTimeStr(xyChatMessage.getCreateTime());
        //DB
        XYConversationRepository.getInstance().updateConversationField(conversationField);

        // The updated conversation is posted as a sticky bus event under this tag, so a subscriber
        // that registers later still receives the latest one.
        BusUtils.postSticky("\u4f1a\u8bdd\u5217\u8868\u5c40\u90e8\u5237\u65b0", xyConversation);
    }

    /**
     * Each failed message is marked MSG_FAIL in memory, stored with status -1, and pushed through
     * the new-message path before the database update.
     */
    @Override
    public void onChatMessageFailResponse(List<XYChatMessage> xyChatMessageList) {
        //01.设置本地消息状态为异常
        if (xyChatMessageList != null && !xyChatMessageList.isEmpty()) {
            List<MessageStatus> messageExceptionStatusList = new ArrayList<>();
            for (XYChatMessage xyChatMessage : xyChatMessageList) {
                //设置异常
                xyChatMessage.setXyMsgResult(XYChatMessage.MSG_FAIL);

                MessageStatus messageStatus = new MessageStatus();
                messageStatus.msid = xyChatMessage.getMsid();
                messageStatus.xy_msg_result = -1;
                messageExceptionStatusList.add(messageStatus);
            }
            //notify ui
            notifyNewMessage(xyChatMessageList);
            //2.update db
            XYMessageRepository.getInstance().updateMessageStatus(messageExceptionStatusList);
        }
    }

    @Override
    public void onC2CMessageReadResponse(XYChatMessage xyChatMessage) {
        // Every msid in the read list is stored with message_read 1. The rows are then reloaded
        // from the database by msid and pushed to the UI as replacements. Duplicate msids are
        // reloaded once because of the set.
        List<XYChatMessage> syncChatMessageList = xyChatMessage.getReadMsgList();
        Set<Long> msidSet = new HashSet<>();
        List<MessageSingleReadField> messageReadFieldList = new ArrayList<>();
        //01.根据返回的msid,查询消息
        for (XYChatMessage xyChatMessage1 : syncChatMessageList) {
            Long msid = xyChatMessage1.getMsid();
            msidSet.add(msid);
            MessageSingleReadField messageReadField = new MessageSingleReadField();
            messageReadField.msid = msid;
            messageReadField.message_read = 1;

            messageReadFieldList.add(messageReadField);
        }
        //02.更新数据库
        XYMessageRepository.getInstance().updateMessageReadStatus(messageReadFieldList);
        //03.更新ui
        List<XYChatMessage> uiSynMessages = XYMessageRepository.getInstance().obtainXYChatMessageList(msidSet);
        notifyReplaceMessage(uiSynMessages);
    }

    @Override
    public void onC2GroupMessageReadResponse(XYChatMessage xyChatMessage) {
        // fid and fname identify the reader. A missing or empty msid list returns before anything
        // is loaded.
        List<Long> msidList = xyChatMessage.getMsidList();

        String fromId = xyChatMessage.getFid();
        String fromName = xyChatMessage.getFname();

        if (msidList == null || msidList.isEmpty()) {
            return;
        }

        Set<Long> msidSet = new HashSet<>(msidList);

        List<XYChatMessage> chatMessageList = XYMessageRepository.getInstance().obtainXYChatMessageList(msidSet);
        List<GroupMessageReadField> groupMessageReadFieldList = new ArrayList<>();

        for (XYChatMessage chatMessage : chatMessageList) {
            // Only messages with mentions are processed. The ats list is parsed unless the message
            // mentions everyone, and the read list is always parsed.
            boolean isAtMessage = chatMessage.isAtMessage();//是否有@群的消息
            boolean isAtAllMessage = chatMessage.isAtAllMessage();

            String ats = chatMessage.getAts();
            String readList = chatMessage.getReadList();

            List<Contact> contactAtsList = null;
            List<Contact> contactList = null;

            if (isAtMessage) {
                try {
                    if (!isAtAllMessage) {
                        contactAtsList = GsonUtils.fromJson(ats, new TypeToken<List<Contact>>() {
                        }.getType());
                    }

                    //同时解析已读列表
                    contactList = GsonUtils.fromJson(readList, new TypeToken<List<Contact>>() {
                    }.getType());
                } catch (Exception exception) {
                    exception.printStackTrace();
                } finally {
                    // Runs from finally, so a parse error still updates the read list, with any
                    // unparsed list treated as empty.
                    dealWithReadList(fromId, fromName, groupMessageReadFieldList, chatMessage,
                            isAtAllMessage, ats, contactAtsList, contactList);
                }
            }
        }
        //notify ui
        notifyReplaceMessage(chatMessageList);

        //01.更新数据库,保存好已读消息
        if (!groupMessageReadFieldList.isEmpty()) {
            XYMessageRepository.getInstance().updateGroupMessageReadStatus(groupMessageReadFieldList);
        }
    }


    private void dealWithReadList(String fromId, String fromName, List<GroupMessageReadField> groupMessageReadFieldList,
                                  XYChatMessage chatMessage,
                                  boolean isAtAllMessage, String jsonAts,
                                  List<Contact> contactAtsList, List<Contact> readContactList) {
        // The reader is probed with id and name, and matching relies on Contact.equals.
        Contact contact = new Contact();
        contact.setContactId(fromId);
        contact.setName(fromName);
        long msid = chatMessage.getMsid();
        int atCount = chatMessage.getAtCount();
        List<Map<String, String>> readListDatas = new ArrayList<>();
        // Unparsed or null lists become empty lists, so the checks below never see null.
        if (contactAtsList == null) {
            contactAtsList = new ArrayList<>();
        }
        if (readContactList == null) {
            readContactList = new ArrayList<>();
        }
        //已读者是否被@
        boolean isMyAtMessage = false;
        boolean isInReadList = false;

        if (contactAtsList.contains(contact)) {
            isMyAtMessage = true;
        }

        if (readContactList.contains(contact)) {
            isInReadList = true;
        }

        //@全体或@了已读者,且其尚不在已读列表中时加入
        if ((isAtAllMessage && !isInReadList) ||
                (isMyAtMessage && !isInReadList)) {
            // The reader is added only when the message mentions everyone or the reader and the
            // reader is not yet listed. For example, read list [A], @all and reader B give [A, B]
            // with a count of 2, while reader A again leaves [A] with a count of 1.
            readContactList.add(contact);
        }

        // The read list is rebuilt as maps with userId and userName keys, and the count is the
        // final list size.
        for (Contact contact1 : readContactList) {
            Map<String, String> readDataMap = new HashMap<>(2);
            readDataMap.put("userId", contact1.getContactId());
            readDataMap.put("userName", contact1.getName());
            readListDatas.add(readDataMap);
        }

        int readCount = readContactList.size();

        String readListJson = GsonUtils.toJson(readListDatas);

        // A field is added for every processed message, even when the reader was already listed.
        // ats and at_count are written back unchanged.
        GroupMessageReadField groupMessageReadField = new GroupMessageReadField();
        groupMessageReadField.msid = msid;
        groupMessageReadField.ats = jsonAts;
        groupMessageReadField.read_list = readListJson;
        groupMessageReadField.read_count = readCount;
        groupMessageReadField.at_count = atCount;
        groupMessageReadFieldList.add(groupMessageReadField);

        //UI
        //更新XYChatMessage
        chatMessage.setReadCount(readCount);
        chatMessage.setReadList(readListJson);
    }

    /**
     * 处理点赞响应,更新图片消息的点赞状态和数目
     *
     * @param xyChatMessage
     */
    @Override
    public void onDispatchMessageLikeResponse(XYChatMessage xyChatMessage) {
        // Loads the liked message and acts only on images. likeBool becomes 1 only when the liker
        // is the current user, and every response adds one to the count. For example, a count of 3
        // liked by someone else becomes 4 with likeBool unchanged.
        long msid = xyChatMessage.getMsid();//点赞的消息
        XYChatMessage chatMessage = XYMessageRepository.getInstance().obtainXYChatMessage(msid);
        if (null != chatMessage && chatMessage.getMsgType() == XYMessageType.ImageMessageType) {
            XYImageMessage xyImageMessage = GsonUtils.fromJson(chatMessage.getBody(), XYImageMessage.class);
            if (xyImageMessage.getLikeBool() != 1) {
                xyImageMessage.setLikeBool(xyChatMessage.isSelf() ? 1
                        : xyImageMessage.getLikeBool());

            }
            xyImageMessage.setLikeCount(xyImageMessage.getLikeCount() + 1);
            String body = GsonUtils.toJson(xyImageMessage);
            chatMessage.setBody(body);

            // The new body is saved by msid and then pushed through the new-message path.
            MessageField field = new MessageField();
            field.msid = msid;
            field.body = body;
            XYMessageRepository.getInstance().updateMessageField(field);
            notifyCurConversationNewMessage(chatMessage);
        }
    }

    /**
     * 更新消息
     */
    private void updateMessage(XYChatMessage IMConversationMessage) {
        //1.更新消息至成功状态
        IMConversationMessage.setXyMsgResult(XYChatMessage.MSG_SUCCESS);

        // Replaces the local unconfirmed row, found by mid, with the server's version marked as a
        // success. finally refreshes the UI and continues both upload queues even if the database
        // step throws.
        try {
            XYMessageRepository.getInstance().deleteUnconfirmedMessage(IMConversationMessage.getMid());
            XYMessageRepository.getInstance().insert(IMConversationMessage);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            notifyCurConversationNewMessage(IMConversationMessage);
            // Every confirmed message, of any kind, tries both queues. Each call does nothing
            // while its gate map is non-empty.
            uploadImgOrVideoFile2Oss();//开始处理其它消息发送
            uploadResumeFile2OSS();//开始处理其它消息发送
        }
    }

    private boolean checkSendMsg(XYChatMessage xyChatMessage) {
        // Once the open-conversation response has arrived, the socket's own result is returned.
        if (XYIMConversationManager.getInstance().isOpenConversationRes()) {//会话已经开启
            return XYWsManager.getInstance().sendMsg(xyChatMessage);
        } else {
            if (XYIMConversationManager.getInstance().isCurConversationOpened()) {//如果没有返回,这说明就在当前会话
                XYConversation conversation = XYIMConversationManager.getInstance().getCurConversation();
                // Otherwise, when a conversation is open, an open signal goes out first and the
                // message follows 500 ms later on the CPU pool. The method returns true without
                // knowing whether that later send succeeds.
                XYIMConversationManager.getInstance().sendOpenConversationSignal(conversation);//直接发送建立链接
                ThreadUtils.executeByCpuWithDelay(new ThreadUtils.SimpleTask<Object>() {
                    @Override
                    public Object doInBackground() {
                        XYWsManager.getInstance().sendMsg(xyChatMessage);
                        return null;
                    }

                    @Override
                    public void onSuccess(Object result) {

                    }
                }, 500, TimeUnit.MILLISECONDS);
                return true;
            }
        }

        // With no open response and no open conversation, nothing is sent.
        return false;
    }

    public static void release() {
        // The next getInstance builds a fresh manager. Upload callbacks already running still hold
        // the old instance and its queues.
        SingletonHolder.INSTANCE = null;
    }

}
