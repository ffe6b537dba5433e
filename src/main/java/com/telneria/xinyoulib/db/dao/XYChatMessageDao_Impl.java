package com.telneria.xinyoulib.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.bean.XYSearchMsgRecord;
import com.telneria.xinyoulib.db.entity.update.GroupMessageReadField;
import com.telneria.xinyoulib.db.entity.update.InvisibleMessageField;
import com.telneria.xinyoulib.db.entity.update.MessageField;
import com.telneria.xinyoulib.db.entity.update.MessageSingleReadField;
import com.telneria.xinyoulib.db.entity.update.MessageStatus;
import com.telneria.xinyoulib.db.entity.update.UpdateBodyAndStausMsgField;
import com.telneria.xinyoulib.db.entity.update.WithdrawMessageField;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Room data access for xy_chat_message_table, written against the table XinYouDatabase_Impl
 * creates. Whole rows are written by insert (REPLACE on msid); the *Field types rewrite only their
 * own columns, matched on msid. Single chats are the rows between two users in either direction,
 * group chats the rows whose to_id is the group.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class XYChatMessageDao_Impl implements XYChatMessageDao {
  private static final String TABLE = "xy_chat_message_table";

  private static final String C2C = "scene = 1 AND (fid = ? AND to_id = ? OR fid = ? AND to_id = ?)";

  private static final String C2GROUP = "scene = 2 AND to_id = ?";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<XYChatMessage> __insertionAdapterOfXYChatMessage;

  public XYChatMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfXYChatMessage = new EntityInsertionAdapter<XYChatMessage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `xy_chat_message_table` (`msid`,`mid`,`scene`,`fid`,`fname`,`to_id`,`to_name`,`forward_id`,`type`,`sub_type`,`body`,`create_time`,`update_time`,`at_ids`,`ats`,`xy_msg_result`,`read_list`,`at_count`,`read_count`,`message_read`,`remote_ext`,`invisible`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, XYChatMessage value) {
        Object[] values = {value.getMsid() == null ? 0L : value.getMsid(), value.getMid(), value.getScene(), value.getFid(),
            value.getFname(), value.getToId(), value.getToName(), value.getForwardId(), value.getType(), value.getSubType(),
            value.getBody(), value.getCreateTime(), value.getUpdateTime(), value.getAtIds(), value.getAts(),
            value.getXyMsgResult(), value.getReadList(), value.getAtCount(), value.getReadCount(), value.getMessageRead(),
            value.getRemoteExt(), value.getInvisible()};
        for (int i = 0; i < values.length; i++) {
          bindValue(stmt, i + 1, values[i]);
        }
      }
    };
  }

  private static void bindValue(SupportSQLiteStatement stmt, int index, Object value) {
    if (value == null) {
      stmt.bindNull(index);
    } else if (value instanceof String) {
      stmt.bindString(index, (String) value);
    } else {
      stmt.bindLong(index, ((Number) value).longValue());
    }
  }

  private static String c2cArgsSql(String where) {
    return "SELECT * FROM " + TABLE + " WHERE " + where;
  }

  private static Object[] c2cArgs(String me, String other) {
    return new Object[] {me, other, other, me};
  }

  private static Object[] concat(Object[] first, Object... rest) {
    Object[] all = new Object[first.length + rest.length];
    System.arraycopy(first, 0, all, 0, first.length);
    System.arraycopy(rest, 0, all, first.length, rest.length);
    return all;
  }

  private List<XYChatMessage> queryList(String sql, Object... args) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(new SimpleSQLiteQuery(sql, args));
    try {
      final List<XYChatMessage> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readRow(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  private Long queryLong(String sql, Object... args) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(new SimpleSQLiteQuery(sql, args));
    try {
      return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getLong(0) : 0L;
    } finally {
      _cursor.close();
    }
  }

  private int update(String sql, Object... args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
    for (int i = 0; i < args.length; i++) {
      bindValue(_stmt, i + 1, args[i]);
    }
    return _stmt.executeUpdateDelete();
  }

  private int updateInTransaction(List<Object[]> rows, String sql) {
    int _total = 0;
    __db.beginTransaction();
    try {
      for (Object[] row : rows) {
        _total += update(sql, row);
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  private static String str(Cursor c, String column) {
    int i = c.getColumnIndex(column);
    return i < 0 || c.isNull(i) ? null : c.getString(i);
  }

  private static Long lng(Cursor c, String column) {
    int i = c.getColumnIndex(column);
    return i < 0 || c.isNull(i) ? null : c.getLong(i);
  }

  private static Integer integer(Cursor c, String column) {
    int i = c.getColumnIndex(column);
    return i < 0 || c.isNull(i) ? null : c.getInt(i);
  }

  private static XYChatMessage readRow(Cursor c) {
    XYChatMessage _item = new XYChatMessage();
    _item.setMsid(lng(c, "msid"));
    _item.setMid(str(c, "mid"));
    _item.setScene(integer(c, "scene"));
    _item.setFid(str(c, "fid"));
    _item.setFname(str(c, "fname"));
    _item.setToId(str(c, "to_id"));
    _item.setToName(str(c, "to_name"));
    _item.setForwardId(str(c, "forward_id"));
    _item.setType(integer(c, "type"));
    _item.setSubType(integer(c, "sub_type"));
    _item.setBody(str(c, "body"));
    _item.setCreateTime(lng(c, "create_time"));
    _item.setUpdateTime(lng(c, "update_time"));
    _item.setAtIds(str(c, "at_ids"));
    _item.setAts(str(c, "ats"));
    _item.setXyMsgResult(integer(c, "xy_msg_result"));
    _item.setReadList(str(c, "read_list"));
    _item.setAtCount(integer(c, "at_count"));
    _item.setReadCount(integer(c, "read_count"));
    _item.setMessageRead(integer(c, "message_read"));
    _item.setRemoteExt(str(c, "remote_ext"));
    _item.setInvisible(str(c, "invisible"));
    return _item;
  }

  @Override
  public Long insert(final XYChatMessage msg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfXYChatMessage.insertAndReturnId(msg);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<XYChatMessage> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfXYChatMessage.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long count() {
    return queryLong("SELECT count(*) FROM " + TABLE);
  }

  @Override
  public XYChatMessage obtainXYChatMessage(final Long msid) {
    List<XYChatMessage> _list = queryList(c2cArgsSql("msid = ?"), msid);
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public List<XYChatMessage> obtainXYChatMessageList(final Set<Long> msids) {
    StringBuilder _in = new StringBuilder();
    for (int i = 0; i < msids.size(); i++) {
      _in.append(i == 0 ? "?" : ",?");
    }
    return queryList(c2cArgsSql("msid IN (" + _in + ")"), msids.toArray());
  }

  /**
   * 删除本地发出但服务器未确认的那条消息（按 mid）
   */
  @Override
  public int deleteUnconfirmedMessage(final String mid) {
    return update("DELETE FROM " + TABLE + " WHERE mid = ? AND (xy_msg_result IS NULL OR xy_msg_result != 10200)", mid);
  }

  @Override
  public XYChatMessage obtainLastUpdateTimeMessage() {
    List<XYChatMessage> _list = queryList("SELECT * FROM " + TABLE + " ORDER BY update_time DESC LIMIT 1");
    return _list.isEmpty() ? null : _list.get(0);
  }

  /**
   * 群聊分页：(起始, 条数, 群, 我)
   */
  @Override
  public List<XYChatMessage> obtainC2GroupMsgDatas(final int offset, final int limit, final String groupId, final String myId) {
    return queryList(c2cArgsSql(C2GROUP + " ORDER BY msid DESC LIMIT ? OFFSET ?"), groupId, limit, offset);
  }

  /**
   * 单聊分页：(起始, 条数, 我, 对方)
   */
  @Override
  public List<XYChatMessage> obtainC2CMsgDatas(final int offset, final int limit, final String myId, final String toId) {
    return queryList(c2cArgsSql(C2C + " ORDER BY msid DESC LIMIT ? OFFSET ?"), concat(c2cArgs(myId, toId), limit, offset));
  }

  @Override
  public List<XYChatMessage> obtainC2CGreaterThanTargetTimeMsg(final int offset, final int limit, final String myId, final String toId, final long targetTime) {
    return queryList(c2cArgsSql(C2C + " AND create_time > ? ORDER BY msid ASC LIMIT ? OFFSET ?"), concat(c2cArgs(myId, toId), targetTime, limit, offset));
  }

  @Override
  public List<XYChatMessage> obtainLastC2CMsgDatas(final String myId, final String toId) {
    return queryList(c2cArgsSql(C2C + " ORDER BY msid DESC LIMIT 1"), c2cArgs(myId, toId));
  }

  @Override
  public List<XYChatMessage> obtainLastC2GroupMsgDatas(final String groupId, final String myId) {
    return queryList(c2cArgsSql(C2GROUP + " ORDER BY msid DESC LIMIT 1"), groupId);
  }

  /**
   * 比目标消息新的单聊消息条数，即目标在倒序列表中的下标：(msid, 我, 对方)
   */
  @Override
  public Integer countC2CGreaterThanTargetMsid(final long msid, final String myId, final String toId) {
    return queryLong("SELECT count(*) FROM " + TABLE + " WHERE " + C2C + " AND msid > ?", concat(c2cArgs(myId, toId), msid)).intValue();
  }

  @Override
  public Integer countC2GroupGreaterThanTargetMsid(final long msid, final String groupId, final String myId) {
    return queryLong("SELECT count(*) FROM " + TABLE + " WHERE " + C2GROUP + " AND msid > ?", groupId, msid).intValue();
  }

  @Override
  public List<XYChatMessage> obtainTimeRangeC2CMsgList(final String toId, final String myId, final Long beginMsid, final Long endMsid, final int limit) {
    return queryList(c2cArgsSql(C2C + " AND msid BETWEEN ? AND ? ORDER BY msid DESC LIMIT ?"), concat(c2cArgs(myId, toId), beginMsid, endMsid, limit));
  }

  @Override
  public List<XYChatMessage> obtainTimeRangeC2GroupMsgList(final String groupId, final String myId, final Long beginMsid, final Long endMsid, final int limit) {
    return queryList(c2cArgsSql(C2GROUP + " AND msid BETWEEN ? AND ? ORDER BY msid DESC LIMIT ?"), groupId, beginMsid, endMsid, limit);
  }

  /**
   * 群里 (上次已读, 最新] 之间 @我 或 @所有人 的他人消息
   */
  @Override
  public List<XYChatMessage> findC2GroupAtMySelfMessage(final String groupId, final String myId, final long lastReadMsid, final long lastMsid) {
    return queryList(c2cArgsSql(C2GROUP + " AND fid != ? AND (at_ids = 'ALL' OR at_ids LIKE ?) AND msid > ? AND msid <= ?"),
        groupId, myId, "%" + myId + "%", lastReadMsid, lastMsid);
  }

  @Override
  public List<XYChatMessage> firstDropDownFetchObtainC2CMsgList(final String toId, final String myId, final int limit) {
    return queryList(c2cArgsSql(C2C + " ORDER BY msid DESC LIMIT ?"), concat(c2cArgs(myId, toId), limit));
  }

  @Override
  public List<XYChatMessage> firstDropDownFetchObtainC2GroupMsgList(final String groupId, final String myId, final int limit) {
    return queryList(c2cArgsSql(C2GROUP + " ORDER BY msid DESC LIMIT ?"), groupId, limit);
  }

  @Override
  public List<XYChatMessage> firstDropDownFetchObtainSystemConversationMsgList(final String conversationId, final String messageType, final int limit) {
    return queryList(c2cArgsSql("(fid = ? OR to_id = ?) AND type = ? ORDER BY msid DESC LIMIT ?"), conversationId, conversationId, messageType, limit);
  }

  @Override
  public List<XYChatMessage> dropDownFetchObtainC2CMsgList(final String toId, final String myId, final Long maxMsid, final int limit) {
    return queryList(c2cArgsSql(C2C + " AND msid < ? ORDER BY msid DESC LIMIT ?"), concat(c2cArgs(myId, toId), maxMsid, limit));
  }

  @Override
  public List<XYChatMessage> dropDownFetchObtainC2GroupMsgList(final String groupId, final String myId, final Long maxMsid, final int limit) {
    return queryList(c2cArgsSql(C2GROUP + " AND msid < ? ORDER BY msid DESC LIMIT ?"), groupId, maxMsid, limit);
  }

  @Override
  public List<XYChatMessage> dropDownFetchObtainSystemConversationMsgList(final String conversationId, final String messageType, final Long maxMsid, final int limit) {
    return queryList(c2cArgsSql("(fid = ? OR to_id = ?) AND type = ? AND msid < ? ORDER BY msid DESC LIMIT ?"), conversationId, conversationId, messageType, maxMsid, limit);
  }

  @Override
  public List<XYChatMessage> onPullFetchObtainC2CMsgList(final String toId, final String myId, final Long minMsid, final int limit) {
    return queryList(c2cArgsSql(C2C + " AND msid > ? ORDER BY msid ASC LIMIT ?"), concat(c2cArgs(myId, toId), minMsid, limit));
  }

  @Override
  public List<XYChatMessage> onPullFetchObtainC2GroupMsgList(final String groupId, final String myId, final Long minMsid, final int limit) {
    return queryList(c2cArgsSql(C2GROUP + " AND msid > ? ORDER BY msid ASC LIMIT ?"), groupId, minMsid, limit);
  }

  @Override
  public List<XYChatMessage> firstOnPullFetchObtainC2CMsgList(final String toId, final String myId, final int limit) {
    return queryList(c2cArgsSql(C2C + " ORDER BY msid ASC LIMIT ?"), concat(c2cArgs(myId, toId), limit));
  }

  @Override
  public List<XYChatMessage> firstOnPullFetchObtainC2GroupMsgList(final String groupId, final String myId, final int limit) {
    return queryList(c2cArgsSql(C2GROUP + " ORDER BY msid ASC LIMIT ?"), groupId, limit);
  }

  @Override
  public int updateInvisibleMessageFieldList(final List<InvisibleMessageField> list) {
    List<Object[]> rows = new ArrayList<>();
    for (InvisibleMessageField f : list) {
      rows.add(new Object[] {f.invisible, f.msid});
    }
    return updateInTransaction(rows, "UPDATE " + TABLE + " SET invisible = ? WHERE msid = ?");
  }

  @Override
  public void updateMessageReadStatus(final List<MessageSingleReadField> list) {
    List<Object[]> rows = new ArrayList<>();
    for (MessageSingleReadField f : list) {
      rows.add(new Object[] {f.message_read, f.msid});
    }
    updateInTransaction(rows, "UPDATE " + TABLE + " SET message_read = ? WHERE msid = ?");
  }

  @Override
  public void updateGroupMessageReadStatus(final List<GroupMessageReadField> list) {
    List<Object[]> rows = new ArrayList<>();
    for (GroupMessageReadField f : list) {
      rows.add(new Object[] {f.read_list, f.read_count, f.ats, f.at_count, f.msid});
    }
    updateInTransaction(rows, "UPDATE " + TABLE + " SET read_list = ?, read_count = ?, ats = ?, at_count = ? WHERE msid = ?");
  }

  @Override
  public void updateMessageStatus(final MessageStatus msg) {
    List<MessageStatus> list = new ArrayList<>();
    list.add(msg);
    updateMessageStatus(list);
  }

  @Override
  public void updateMessageStatus(final List<MessageStatus> msg) {
    List<Object[]> rows = new ArrayList<>();
    for (MessageStatus f : msg) {
      rows.add(new Object[] {f.xy_msg_result, f.msid});
    }
    updateInTransaction(rows, "UPDATE " + TABLE + " SET xy_msg_result = ? WHERE msid = ?");
  }

  @Override
  public void updateMessageField(final MessageField msg) {
    List<MessageField> list = new ArrayList<>();
    list.add(msg);
    updateMessageFields(list);
  }

  @Override
  public void updateMessageFields(final List<MessageField> msg) {
    List<Object[]> rows = new ArrayList<>();
    for (MessageField f : msg) {
      rows.add(new Object[] {f.body, f.msid});
    }
    updateInTransaction(rows, "UPDATE " + TABLE + " SET body = ? WHERE msid = ?");
  }

  @Override
  public void updateWithdrawMessage(final WithdrawMessageField msg) {
    update("UPDATE " + TABLE + " SET type = ?, sub_type = ?, remote_ext = ?, body = ? WHERE msid = ?",
        msg.type, msg.sub_type, msg.remote_ext, msg.body, msg.msid);
  }

  @Override
  public int updateBodyAndStatusMsgField(final UpdateBodyAndStausMsgField msg) {
    return update("UPDATE " + TABLE + " SET body = ?, xy_msg_result = ? WHERE msid = ?", msg.body, msg.xy_msg_result, msg.msid);
  }

  @Override
  public Single<List<XYSearchMsgRecord>> searchGroupContainKeyword(final String keyword, final int limit) {
    final String myId = XYGlobalVariables.share().obtainUserInfo().getUserId();
    return RxRoom.createSingle(() -> {
      final Cursor _cursor = __db.query(new SimpleSQLiteQuery(XYMsgSql.SQL_MESSAGE_SEARCH_GROUP_NAME_NICK, new Object[] {myId, "%" + keyword + "%", limit}));
      try {
        final List<XYSearchMsgRecord> _result = new ArrayList<>();
        while (_cursor.moveToNext()) {
          XYSearchMsgRecord _item = new XYSearchMsgRecord();
          _item.setMsid(lng(_cursor, "msid"));
          _item.setScene(integer(_cursor, "scene"));
          _item.setFname(str(_cursor, "fname"));
          _item.setTo_id(str(_cursor, "to_id"));
          _item.setFid(str(_cursor, "fid"));
          _item.setBody(str(_cursor, "body"));
          _item.setTo_name(str(_cursor, "to_name"));
          _item.setTo_head_pic(str(_cursor, "to_head_pic"));
          _item.setHead(str(_cursor, "head"));
          _item.setTitle(str(_cursor, "title"));
          _item.setType(integer(_cursor, "type"));
          _item.setSub_type(integer(_cursor, "sub_type"));
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
      }
    });
  }

  /**
   * 单聊文字记录搜索：(起始, 条数, 关键字, 我, 对方)
   */
  @Override
  public List<XYChatMessage> searchC2CMsgTextRecordList(final int offset, final int limit, final String keyword, final String myId, final String toId) {
    return queryList(c2cArgsSql(C2C + " AND type = 10 AND sub_type IN (1, 3) AND body LIKE ? ORDER BY create_time DESC LIMIT ? OFFSET ?"),
        concat(c2cArgs(myId, toId), "%" + keyword + "%", limit, offset));
  }

  @Override
  public List<XYChatMessage> searchC2CMsgMultiMediaMsgRecordList(final int offset, final int limit, final int type, final int subType, final String myId, final String toId) {
    return queryList(XYMsgSql.SQL_SINGLE_MESSAGE_SEARCH_MSG_MUST_MEDIA_TYPE, type, subType, myId, toId, myId, toId, limit, offset);
  }

  /**
   * 工作会话消息：(会话 sid, 我, 起始, 条数)
   */
  @Override
  public List<XYChatMessage> obtainWorkMessageMsgList(final String sid, final String myId, final int offset, final int limit) {
    return queryList(c2cArgsSql("(fid = ? OR to_id = ?) ORDER BY msid DESC LIMIT ? OFFSET ?"), sid, sid, limit, offset);
  }

  /**
   * 单聊未读：对方发给我的、msid 在 (上次已读, 最新] 内的条数；(我, 上次已读, 最新, 对方)
   */
  @Override
  public Long calculateC2CUnreadCount2Conversation(final String myId, final long lastReadMsid, final long lastMsid, final String toId) {
    return queryLong("SELECT count(*) FROM " + TABLE + " WHERE scene = 1 AND fid = ? AND to_id = ? AND msid > ? AND msid <= ?",
        toId, myId, lastReadMsid, lastMsid);
  }

  @Override
  public Long calculateC2GroupUnreadCount2Conversation(final String groupId, final String myId, final long lastReadMsid, final long lastMsid) {
    return queryLong("SELECT count(*) FROM " + TABLE + " WHERE " + C2GROUP + " AND fid != ? AND msid > ? AND msid <= ?",
        groupId, myId, lastReadMsid, lastMsid);
  }

  @Override
  public Long calculateWorkMsgUnreadCount2Conversation(final String myId, final String sid, final long lastReadMsid, final long lastMsid) {
    return queryLong("SELECT count(*) FROM " + TABLE + " WHERE (fid = ? OR to_id = ?) AND msid > ? AND msid <= ?",
        sid, sid, lastReadMsid, lastMsid);
  }

  /**
   * 系统会话（文件助手等）分页：(起始, 条数, 会话 id, 我)
   */
  @Override
  public List<XYChatMessage> obtainSystemConversationMsgList(final int offset, final int limit, final String conversationId, final String myId) {
    return queryList(c2cArgsSql("(fid = ? OR to_id = ?) ORDER BY msid DESC LIMIT ? OFFSET ?"), conversationId, conversationId, limit, offset);
  }

  @Override
  public List<XYChatMessage> obtainFailTextMessage(final String myId) {
    return queryList(c2cArgsSql("fid = ? AND xy_msg_result = -1"), myId);
  }

  /**
   * 群公告（type 10 / sub_type 14）中他人发出、msid 大于上次已读的消息
   */
  @Override
  public List<XYChatMessage> obtainGroupAdvertTipsMessage(final String groupId, final String myId, final long lastReadMsid) {
    return queryList(c2cArgsSql(C2GROUP + " AND type = 10 AND sub_type = 14 AND fid != ? AND msid > ?"), groupId, myId, lastReadMsid);
  }

  /**
   * 对方发来的转账（type 10 / sub_type 19）中 msid 大于上次已读的消息
   */
  @Override
  public List<XYChatMessage> obtainTransferTipsMessage(final String toId, final String myId, final long lastReadMsid) {
    return queryList(c2cArgsSql("type = 10 AND sub_type = 19 AND fid = ? AND to_id = ? AND msid > ?"), toId, myId, lastReadMsid);
  }
}
