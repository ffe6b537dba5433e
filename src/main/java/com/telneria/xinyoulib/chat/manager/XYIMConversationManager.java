/*
 * Tracks which conversation screen is open and sends type 4 signals over the socket to open, close
 * or delete a conversation. It also turns each incoming non-signal message into an updated local
 * conversation row. The constructor registers the singleton as the socket's conversation listener.
 * Replies with type 4 then only acknowledge an open, and everything else goes to
 * updateConversation. mCurConversation and isOpenConversationRes are the shared state: opening
 * sets the current conversation before sending, closing clears both fields first, and
 * updateConversation reads the current conversation to decide whether a message counts as unread.
 */
package com.telneria.xinyoulib.chat.manager;

import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.blankj.utilcode.util.BusUtils;
import com.telneria.xinyoulib.BusConfig;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.utils.UUIDGeneratorUtils;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.update.ConversationLastReadMsgField;
import com.telneria.xinyoulib.repository.XYConversationRepository;
import com.telneria.xinyoulib.repository.XYMessageRepository;
import com.telneria.xinyoulib.tcp.OnDispatchChatConversationListener;
import com.telneria.xinyoulib.tcp.XYWsManager;

/**
 * 会话管理：记住当前打开的会话，发送会话开启/关闭/删除信令（type 4，subType 1/2/3，工作会话 17/19），
 * 收到新消息时更新本地会话行（最后一条、时间、未读数）并通知会话列表局部刷新。
 */
public class XYIMConversationManager implements OnDispatchChatConversationListener {
    /**
     * 消息发出后可撤回的时长
     */
    private static final long WITHDRAW_LIMIT_MILLIS = 2 * 60 * 1000;

    private static class SingletonHolder {
        public static XYIMConversationManager INSTANCE = new XYIMConversationManager();
    }

    /**
     * After release(), the next call builds a new instance, and its constructor registers that
     * instance with the socket manager again.
     */
    public static XYIMConversationManager getInstance() {
        if (SingletonHolder.INSTANCE == null) {
            SingletonHolder.INSTANCE = new XYIMConversationManager();
        }
        return SingletonHolder.INSTANCE;
    }

    public static void release() {
        SingletonHolder.INSTANCE = null;
    }

    /**
     * Volatile, so a write made by a send method is seen by the listener callbacks. Readers copy
     * the field into a local first, so their null check and later use see the same reference.
     */
    private volatile XYConversation mCurConversation;
    /**
     * 服务器已应答当前会话的开启信令
     */
    private volatile boolean isOpenConversationRes;

    private XYIMConversationManager() {
        XYWsManager.getInstance().setOnDispatchChatConversationListener(this);
    }

    /**
     * 与联系人的单聊会话（联系人的 contactId、头像、名字）
     */
    public XYConversation getC2Conversation(Contact contact) {
        // Builds a fresh in-memory conversation with empty content, the current time and msid 0.
        // It does not touch the repository, and a null contact throws.
        return XYConversation.createC2CConversation(XYConversation.CHAT_C2C, contact.getContactId(),
                contact.getAvatar(), contact.getName(), "", System.currentTimeMillis(), 0);
    }

    /**
     * 群的群聊会话（群 id、头像、群名、群类型）
     */
    public XYConversation getC2GroupConversation(GroupInfo groupInfo) {
        // Same as the single-chat builder, but keyed by teamId and carrying the group type. Group
        // fields are read directly, so groupInfo must not be null.
        return XYConversation.createC2GroupConversation(XYConversation.CHAT_C2Group, groupInfo.teamId,
                groupInfo.headinfo, groupInfo.name, "", System.currentTimeMillis(), 0, groupInfo.groupType);
    }

    public XYConversation getCurConversation() {
        return mCurConversation;
    }

    /**
     * Becomes true as soon as an open signal has been sent, before the server answers.
     * isOpenConversationRes tracks the answer.
     */
    public boolean isCurConversationOpened() {
        return mCurConversation != null;
    }

    public boolean isOpenConversationRes() {
        return isOpenConversationRes;
    }

    public void resetCurConversationEmpty() {
        mCurConversation = null;
        isOpenConversationRes = false;
    }

    public void sendOpenConversationSignal(XYConversation conversation) {
        // The current conversation is set and the acknowledgement is cleared before sending, so a
        // subType 1 reply is matched only against this conversation. The stored row is also marked
        // read before the signal goes out.
        mCurConversation = conversation;
        isOpenConversationRes = false;
        markRead(conversation.getToId());
        sendSignal(1, conversation.getScene(), conversation.getToId());
    }

    public void sendCloseConversationSignal(XYConversation conversation) {
        // Clearing the current conversation first means messages that arrive after the close count
        // toward unread again.
        resetCurConversationEmpty();
        markRead(conversation.getToId());
        sendSignal(2, conversation.getScene(), conversation.getToId());
    }

    /**
     * 本地会话记为已读：已读位置追上最后一条，未读数、@我、删除标记清零（与会话列表点开时内存中的行一致）
     */
    private void markRead(String toId) {
        XYConversation stored = XYConversationRepository.getInstance().obtainConversation(toId);
        // Returns without writing anything when the repository has no row for toId.
        if (stored == null) {
            return;
        }
        ConversationLastReadMsgField field = new ConversationLastReadMsgField();
        field.to_id = toId;
        // The read position is copied from the stored row, so a row whose last msid is 7 ends with
        // last_read_msid 7 and unreadCount 0.
        field.last_read_msid = stored.getLastMsid();
        field.unreadCount = 0;
        field.at_myself = 0;
        field.deleted = 0;
        XYConversationRepository.getInstance().updateConversationLastReadMsgField(field);
    }

    public void sendDeleteConversationSignal(XYConversation conversation) {
        // Only sends the signal; the local row and the current conversation are left as they are.
        sendSignal(3, conversation.getScene(), conversation.getToId());
    }

    public void sendOpenWorkConversationSignal(String sid) {
        // Work conversations are opened by sid with a fixed scene of 3 and subType 17.
        // mCurConversation is not set, so the open-acknowledgement check never matches them.
        sendSignal(17, 3, sid);
    }

    public void sendCloseWorkConversationSignal(XYConversation conversation) {
        // Unlike sendCloseConversationSignal, this neither resets the current conversation nor
        // marks the row read.
        sendSignal(19, conversation.getScene(), conversation.getToId());
    }

    /**
     * 只有自己发出、且发出不超过 2 分钟的消息可以撤回
     */
    public boolean isMessageCanWithDraw(String fid, Long createTime) {
        String myId = XYGlobalVariables.share().obtainUserInfo().getUserId();
        // The limit is inclusive: for a message sent at t, a check at t + 120000 ms passes and one
        // at t + 120001 ms fails. A null createTime or a different sender gives false.
        return myId != null && myId.equals(fid) && createTime != null
                && System.currentTimeMillis() - createTime <= WITHDRAW_LIMIT_MILLIS;
    }

    /**
     * Every signal is a type 4 message from the current user with a new random mid. The send
     * result is returned, but each public sender discards it.
     */
    private boolean sendSignal(int subType, Integer scene, String toId) {
        XYChatMessage signal = new XYChatMessage();
        signal.setType(4);
        signal.setSubType(subType);
        signal.setScene(scene);
        signal.setToId(toId);
        signal.setFid(XYGlobalVariables.share().obtainUserInfo().getUserId());
        signal.setMid(UUIDGeneratorUtils.obtainUUIDRandom_32());
        return XYWsManager.getInstance().sendMsg(signal);
    }

    @Override
    public void onConversationFunctionResponse(XYChatMessage res) {
        // Type 4 replies only acknowledge signals. A subType 1 reply for the open conversation
        // records its group members and sets the flag; every other type 4 reply is dropped,
        // including one for a conversation that is no longer open.
        if (res.getType() != null && res.getType() == 4) {
            XYConversation cur = mCurConversation;
            if (res.getSubType() == 1 && cur != null && cur.getToId().equals(res.getToId())) {
                cur.setGroupMember(res.getGroupMember());
                isOpenConversationRes = true;
            }
            return;
        }
        // Anything that is not type 4, including a null type, is treated as a new message.
        updateConversation(res);
    }

    /**
     * Clears the flag no matter which conversation failed, because res is never inspected.
     */
    @Override
    public void onConversationFunctionFailResponse(XYChatMessage res) {
        // 会话不存在：不再认为当前会话已开启
        isOpenConversationRes = false;
    }

    /**
     * 新消息写入所在会话：单聊的会话 id 是对方，群聊是群；当前打开的会话和自己发的消息不计未读
     */
    private void updateConversation(XYChatMessage message) {
        String myId = XYGlobalVariables.share().obtainUserInfo().getUserId();
        boolean isSelf = myId != null && myId.equals(message.getFid());
        boolean isC2C = message.getScene() != null && message.getScene() == XYConversation.CHAT_C2C;
        // the group-notice and new-friend system conversations are their sender's, as the withdraw path keys them
        boolean isSystem = message.getScene() != null && message.getScene() == 4 && (message.isGroupNotfiyTipsConversation() || message.isNewFriendsConversation());
        String conversationId = isC2C && !isSelf || isSystem ? message.getFid() : message.getToId();
        // A missing msid counts as 0 and a missing createTime as now, so the row always gets a
        // number and a time.
        long msid = message.getMsid() == null ? 0 : message.getMsid();
        long time = message.getCreateTime() == null ? System.currentTimeMillis() : message.getCreateTime();
        String content = XYMessageRepository.getInstance().obtainMsgDescribe(message);

        XYConversation conversation = XYConversationRepository.getInstance().obtainConversation(conversationId);
        if (conversation == null) {
            conversation = isC2C
                    ? XYConversation.createC2CConversation(message.getScene(), conversationId, null,
                    isSelf ? message.getToName() : message.getFname(), content, time, msid)
                    : XYConversation.createC2GroupConversation(message.getScene(), conversationId, null,
                    isSystem ? message.getFname() : message.getToName(), content, time, msid, 0);
            // New rows start at 0 unread with read position 0. The branch below then raises unread
            // to 1 unless the message is mine or its conversation is open.
            conversation.setUnreadCount(0);
            conversation.setLastReadMsid(0L);
        } else {
            conversation.setContent(content);
            conversation.setMsgTimeStr(time);
            conversation.setLastMsid(msid);
            // deleted is reset, so a conversation removed from the list comes back when a new
            // message arrives.
            conversation.setDeleted(0);
        }
        XYConversation cur = mCurConversation;
        boolean isCurConversation = cur != null && conversationId.equals(cur.getToId());
        // My own messages, and messages in the open conversation, move the read position to this
        // msid and leave unread as it is. Any other message adds one to unread, and a null count
        // starts at 1.
        if (isSelf || isCurConversation) {
            conversation.setLastReadMsid(msid);
        } else {
            Integer unread = conversation.getUnreadCount();
            conversation.setUnreadCount(unread == null ? 1 : unread + 1);
        }
        // New and existing rows are both written through insert. The event is sticky, so a list
        // that subscribes later still receives this conversation.
        XYConversationRepository.getInstance().insert(conversation);
        BusUtils.postSticky(BusConfig.EVENT_CONVERSATION_PART_OF_REFRESH, conversation);
    }
}
