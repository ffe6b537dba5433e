/*
 * Stores and reads conversation rows of the SQLite table xy_conversation_table through Room,
 * implementing XYConversationDao. The constructor builds one insert adapter, one delete adapter
 * and fifteen partial-update adapters; each holds an SQL statement and a binder that copies one
 * object's fields into its placeholders. Every write method runs exactly one adapter inside its
 * own transaction and returns a rowid or an affected-row count. The blocking read methods run
 * fixed SELECT statements and copy each cursor row, column by column, into a new XYConversation,
 * turning SQL NULL into Java null. The three search methods instead return RxJava Singles whose
 * query runs only when subscribed. All methods share the one RoomDatabase passed to the
 * constructor and keep no other state.
 */
package com.telneria.xinyoulib.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.update.ConversationAlreadyReadField;
import com.telneria.xinyoulib.db.entity.update.ConversationField;
import com.telneria.xinyoulib.db.entity.update.ConversationGroupDeleteField;
import com.telneria.xinyoulib.db.entity.update.ConversationGroupHeadField;
import com.telneria.xinyoulib.db.entity.update.ConversationGroupTitleField;
import com.telneria.xinyoulib.db.entity.update.ConversationJoinGroupField;
import com.telneria.xinyoulib.db.entity.update.ConversationLastMsgField;
import com.telneria.xinyoulib.db.entity.update.ConversationLastReadMsgField;
import com.telneria.xinyoulib.db.entity.update.ConversationLastReadMsgNotDeleteField;
import com.telneria.xinyoulib.db.entity.update.ConversationUpdateGroupDeleteField;
import com.telneria.xinyoulib.db.entity.update.ConversationUserShowField;
import com.telneria.xinyoulib.db.entity.update.DeleteConversationField;
import com.telneria.xinyoulib.db.entity.update.DisturbConversationField;
import com.telneria.xinyoulib.db.entity.update.TopConversationField;
import com.telneria.xinyoulib.db.entity.update.WorkConversationUpdateUnreadField;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and assigned once in the constructor, so the only mutable state an instance
 * touches is the database itself. The adapters are Room shared statements: each compiles its SQL
 * on first use and reuses that compiled statement on later calls instead of preparing it again.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class XYConversationDao_Impl implements XYConversationDao {
  // The database every method works against. Transactions, cursors and pooled query statements all
  // come from it, so the class holds no connection or cursor of its own between calls.
  private final RoomDatabase __db;

  // Writes a whole XYConversation with INSERT OR REPLACE and is used by both insert overloads. If
  // a row with the same primary key to_id already exists, SQLite removes it and inserts the new
  // one. The new row therefore holds only the values the passed object carries, and a null getter
  // leaves the column NULL rather than keeping the old value.
  private final EntityInsertionAdapter<XYConversation> __insertionAdapterOfXYConversation;

  // Deletes by to_id alone. Only the key of the passed object is bound, so the values of its other
  // fields have no effect on which row is removed.
  private final EntityDeletionOrUpdateAdapter<XYConversation> __deletionAdapterOfXYConversation;

  // Partial update behind updateConversationField. It rewrites msg_time, content and last_msid of
  // the row matched by to_id and leaves every other column untouched. As in all the partial
  // updates here, each listed column is written from the object even when the field is null, so a
  // null field stores NULL in that column.
  private final EntityDeletionOrUpdateAdapter<ConversationField> __updateAdapterOfConversationFieldAsXYConversation;

  // Partial update behind updateConversationTopField. It writes top, user_msg_time and user_show
  // together, so changing only top still overwrites the two user columns with whatever the passed
  // object holds.
  private final EntityDeletionOrUpdateAdapter<TopConversationField> __updateAdapterOfTopConversationFieldAsXYConversation;

  // Partial update behind updateConversationGroupDeleteField. It writes the same msg_time, content
  // and last_msid columns as the ConversationField update, plus group_delete, in a single
  // statement.
  private final EntityDeletionOrUpdateAdapter<ConversationGroupDeleteField> __updateAdapterOfConversationGroupDeleteFieldAsXYConversation;

  // Partial update behind updateConversationSingleGroupDeleteField. It writes group_delete only,
  // leaving the last-message columns as they were, which distinguishes it from the five-column
  // group-delete update above.
  private final EntityDeletionOrUpdateAdapter<ConversationUpdateGroupDeleteField> __updateAdapterOfConversationUpdateGroupDeleteFieldAsXYConversation;

  // Partial update behind updateConversationGroupHeadField. It replaces the head column alone.
  private final EntityDeletionOrUpdateAdapter<ConversationGroupHeadField> __updateAdapterOfConversationGroupHeadFieldAsXYConversation;

  // Partial update behind updateConversationGroupTitleField. It writes title together with
  // msg_time, content and last_msid.
  private final EntityDeletionOrUpdateAdapter<ConversationGroupTitleField> __updateAdapterOfConversationGroupTitleFieldAsXYConversation;

  // Partial update behind updateConversationLastReadMsgField. It sets last_read_msid, unreadCount,
  // at_myself and deleted in one statement.
  private final EntityDeletionOrUpdateAdapter<ConversationLastReadMsgField> __updateAdapterOfConversationLastReadMsgFieldAsXYConversation;

  // Partial update behind updateConversationLastMsgField. It is the widest update in the class,
  // writing nine columns besides the key.
  private final EntityDeletionOrUpdateAdapter<ConversationLastMsgField> __updateAdapterOfConversationLastMsgFieldAsXYConversation;

  // Partial update behind updateConversationLastReadMsgNotDeleteField. It writes read-state
  // columns like the LastReadMsg update but never touches deleted, and it also writes msg_result
  // and content.
  private final EntityDeletionOrUpdateAdapter<ConversationLastReadMsgNotDeleteField> __updateAdapterOfConversationLastReadMsgNotDeleteFieldAsXYConversation;

  // Partial update behind updateDisturbConversationField. It writes the disturb column alone.
  private final EntityDeletionOrUpdateAdapter<DisturbConversationField> __updateAdapterOfDisturbConversationFieldAsXYConversation;

  // Partial update behind updateDeleteConversationField. It marks a row through the deleted flag
  // and message ids instead of removing it, so the row stays in the table.
  private final EntityDeletionOrUpdateAdapter<DeleteConversationField> __updateAdapterOfDeleteConversationFieldAsXYConversation;

  // Partial update behind updateConversationJoinGroupField. It writes the last-message columns
  // together with both group_delete and deleted.
  private final EntityDeletionOrUpdateAdapter<ConversationJoinGroupField> __updateAdapterOfConversationJoinGroupFieldAsXYConversation;

  // Partial update behind updateWorkConversation. It writes the last-message columns, unreadCount
  // and deleted.
  private final EntityDeletionOrUpdateAdapter<WorkConversationUpdateUnreadField> __updateAdapterOfWorkConversationUpdateUnreadFieldAsXYConversation;

  // Partial update behind updateConversationUserShowField. It writes user_msg_time, user_show and
  // content.
  private final EntityDeletionOrUpdateAdapter<ConversationUserShowField> __updateAdapterOfConversationUserShowFieldAsXYConversation;

  // Partial update behind updateConversationAlreadyReadField. It writes the LastReadMsg columns
  // plus transfer_tips and group_advert_tips.
  private final EntityDeletionOrUpdateAdapter<ConversationAlreadyReadField> __updateAdapterOfConversationAlreadyReadFieldAsXYConversation;

  // Creates every adapter over the same database and runs no SQL; each statement is compiled when
  // its adapter is first used. The adapters share nothing but __db, so the order they are built in
  // does not matter. Taken together, no partial update here writes scene, extra, group_type,
  // to_name, to_head_pic, last_read_msg, friend, dimission or update_time, so those columns change
  // only through a full insert.
  public XYConversationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfXYConversation = new EntityInsertionAdapter<XYConversation>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 27 placeholders must stay in step with bind below, because
        // placeholder n receives the value bound at index n. For example, unreadCount is the 20th
        // column, so bind puts it at index 20. Adding, removing or reordering a column means
        // changing this list, the indexes in bind and the cursor reads in every query method
        // together.
        return "INSERT OR REPLACE INTO `xy_conversation_table` (`to_id`,`scene`,`msg_time`,`head`,`title`,`content`,`extra`,`group_type`,`to_name`,`to_head_pic`,`deleted`,`top`,`disturb`,`last_read_msg`,`friend`,`dimission`,`group_delete`,`last_msid`,`last_read_msid`,`unreadCount`,`update_time`,`at_myself`,`user_msg_time`,`user_show`,`group_advert_tips`,`transfer_tips`,`msg_result`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Room calls this once per object, with a cleared statement. Each getter is tested for null
      // first because bindLong takes a primitive and bindString a non-null value, so a null must
      // go through bindNull to become SQL NULL instead of failing on unboxing or being bound as a
      // default.
      @Override
      public void bind(SupportSQLiteStatement stmt, XYConversation value) {
        if (value.getToId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getToId());
        }
        if (value.getScene() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getScene());
        }
        // The msg_time column is filled from getMsgTimeStr yet bound with bindLong, so that getter
        // yields a numeric value despite its name. The read methods restore it with getLong and
        // setMsgTimeStr.
        if (value.getMsgTimeStr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMsgTimeStr());
        }
        if (value.getHead() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHead());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
        if (value.getExtra() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExtra());
        }
        if (value.getGroupType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getGroupType());
        }
        if (value.getToName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getToName());
        }
        if (value.getToHeadPic() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getToHeadPic());
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getDeleted());
        }
        if (value.getTop() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTop());
        }
        if (value.getDisturb() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDisturb());
        }
        // last_read_msg comes from getLastReadMsgStr and, like msg_time, is stored as an integer
        // even though the getter name ends in Str.
        if (value.getLastReadMsgStr() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getLastReadMsgStr());
        }
        if (value.getFriend() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getFriend());
        }
        if (value.getDimission() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getDimission());
        }
        if (value.getGroupDelete() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getGroupDelete());
        }
        // last_msid and last_read_msid, bound here as integers, are the pair the list queries
        // compare; a row flagged deleted still appears in those lists while last_msid is greater
        // than last_read_msid.
        if (value.getLastMsid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getLastMsid());
        }
        if (value.getLastReadMsid() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getLastReadMsid());
        }
        if (value.getUnreadCount() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getUnreadCount());
        }
        // update_time is written only by this insert, since no partial update lists it, so it
        // keeps the inserted value until the next full insert of the same to_id.
        if (value.getUpdate_time() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getUpdate_time());
        }
        if (value.getAtMySelf() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getAtMySelf());
        }
        // user_msg_time is bound as text while msg_time is bound as an integer, so the two time
        // columns hold different SQL types and are read back with getString and getLong
        // respectively.
        if (value.getUserMsgTime() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUserMsgTime());
        }
        if (value.getUserShow() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUserShow());
        }
        if (value.getGroupAdvertTips() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getGroupAdvertTips());
        }
        if (value.getTransferTips() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getTransferTips());
        }
        if (value.getMsgResult() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getMsgResult());
        }
      }
    };
    // Deletion adapter used by delete; only the key of the passed XYConversation reaches the
    // statement.
    this.__deletionAdapterOfXYConversation = new EntityDeletionOrUpdateAdapter<XYConversation>(__db) {
      @Override
      public String createQuery() {
        // Matches on to_id only. If no row has that key, nothing changes and delete returns 0. A
        // null to_id binds NULL, and because to_id = NULL is never true in SQL, that deletes
        // nothing either.
        return "DELETE FROM `xy_conversation_table` WHERE `to_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, XYConversation value) {
        // The key is the sole binding, so an object built with nothing but to_id set is enough to
        // delete the stored row.
        if (value.getToId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getToId());
        }
      }
    };
    // Update adapter for ConversationField. Room fills placeholders in order, first the four SET
    // values and then the WHERE key.
    this.__updateAdapterOfConversationFieldAsXYConversation = new EntityDeletionOrUpdateAdapter<ConversationField>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT: on a constraint failure the statement is undone and the exception
        // reaches the calling method, where skipping setTransactionSuccessful makes endTransaction
        // roll back. to_id sits in SET as well as WHERE, but both slots receive the same field, so
        // the key is rewritten with its own value and never changes.
        return "UPDATE OR ABORT `xy_conversation_table` SET `to_id` = ?,`msg_time` = ?,`content` = ?,`last_msid` = ? WHERE `to_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationField value) {
        // This first to_id binding fills the SET slot; the WHERE slot at the end receives the same
        // field again.
        if (value.to_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.to_id);
        }
        if (value.msg_time == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.msg_time);
        }
        if (value.content == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.content);
        }
        if (value.last_msid == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.last_msid);
        }
        // The WHERE key is taken from the same to_id as slot 1, so the two always match. When
        // to_id is null, WHERE to_id = NULL selects no row and the update reports 0.
        if (value.to_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.to_id);
        }
      }
    };
    // Adapter for TopConversationField, binding in the order to_id, top, user_msg_time, user_show
    // and then the key again.
    this.__updateAdapterOfTopConversationFieldAsXYConversation = new EntityDeletionOrUpdateAdapter<TopConversationField>(__db) {
      @Override
      public String createQuery() {
        // The three value columns are always written together; a caller that only wants to change
        // top must pass the row's current user_msg_time and user_show, or those columns take the
        // passed values, null included.
        return "UPDATE OR ABORT `xy_conversation_table` SET `to_id` = ?,`top` = ?,`user_msg_time` = ?,`user_show` = ? WHERE `to_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TopConversationField value) {
        if (value.to_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.to_id);
        }
        if (value.top == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.top);
        }
        // user_msg_time is bound as text here, matching the way the insert adapter stores that
        // column.
        if (value.user_msg_time == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.user_msg_time);
        }
        if (value.user_show == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.user_show);
        }
        if (value.to_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.to_id);
        }
      }
    };
    // Adapter for ConversationGroupDeleteField, which uses six placeholders: five SET values and
    // the key.
    this.__updateAdapterOfConversationGroupDeleteFieldAsXYConversation = new EntityDeletionOrUpdateAdapter<ConversationGroupDeleteField>(__db) {
      @Override
      public String createQuery() {
        // Writes msg_time, content, last_msid and group_delete in one statement, so the
        // last-message columns and the group flag change atomically for the matched row.
        return "UPDATE OR ABORT `xy_conversation_table` SET `to_id` = ?,`msg_time` = ?,`content` = ?,`last_msid` = ?,`group_delete` = ? WHERE `to_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationGroupDeleteField value) {
        if (value.to_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.to_id);
        }
        if (value.msg_time == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.msg_time);
        }
        if (value.content == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.content);
        }
        if (value.last_msid == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.last_msid);
        }
        // group_delete goes into slot 5, after the last-message values and before the WHERE key in
        // slot 6.
        if (value.group_delete == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.group_delete);
        }
        if (value.to_id == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.to_id);
        }
      }
    };
    // Adapter for ConversationUpdateGroupDeleteField, which uses three placeholders.
    this.__updateAdapterOfConversationUpdateGroupDeleteFieldAsXYConversation = new EntityDeletionOrUpdateAdapter<ConversationUpdateGroupDeleteField>(__db) {
      @Override
      public String createQuery() {
        // Only group_delete changes; msg_time, content and last_msid keep their stored values,
        // unlike the five-column variant above.
        return "UPDATE OR ABORT `xy_conversation_table` SET `to_id` = ?,`group_delete` = ? WHERE `to_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationUpdateGroupDeleteField value) {
        if (value.to_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.to_id);
        }
        if (value.group_delete == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.group_delete);
        }
        if (value.to_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.to_id);
        }
      }
    };
    // Adapter for ConversationGroupHeadField.
    this.__updateAdapterOfConversationGroupHeadFieldAsXYConversation = new EntityDeletionOrUpdateAdapter<ConversationGroupHeadField>(__db) {
      @Override
      public String createQuery() {
        // Rewrites only head. A null head on the passed object stores NULL rather than leaving the
        // old value.
        return "UPDATE OR ABORT `xy_conversation_table` SET `to_id` = ?,`head` = ? WHERE `to_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationGroupHeadField value) {
        if (value.to_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.to_id);
        }
        if (value.head == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.head);
        }
        if (value.to_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.to_id);
        }
      }
    };
    // Adapter for ConversationGroupTitleField, which uses six placeholders with the key last.
    this.__updateAdapterOfConversationGroupTitleFieldAsXYConversation = new EntityDeletionOrUpdateAdapter<ConversationGroupTitleField>(__db) {
      @Override
      public String createQuery() {
        // Writes title together with the last-message columns, so a title change applied through
        // this path also replaces msg_time, content and last_msid with the values on the passed
        // object.
        return "UPDATE OR ABORT `xy_conversation_table` SET `to_id` = ?,`msg_time` = ?,`content` = ?,`last_msid` = ?,`title` = ? WHERE `to_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationGroupTitleField value) {
        if (value.to_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.to_id);
        }
        if (value.msg_time == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.msg_time);
        }
        if (value.content == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.content);
        }
        if (value.last_msid == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.last_msid);
        }
        if (value.title == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.title);
        }
        if (value.to_id == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.to_id);
        }
      }
    };
    // Adapter for ConversationLastReadMsgField.
    this.__updateAdapterOfConversationLastReadMsgFieldAsXYConversation = new EntityDeletionOrUpdateAdapter<ConversationLastReadMsgField>(__db) {
      @Override
      public String createQuery() {
        // Writes last_read_msid, unreadCount, at_myself and deleted. Example: on a row with
        // last_msid 50, passing last_read_msid 50 and deleted 1 makes both list conditions false
        // (deleted = 0 fails and 50 > 50 fails), so the row drops out of the filtered lists while
        // staying in the table.
        return "UPDATE OR ABORT `xy_conversation_table` SET `to_id` = ?,`last_read_msid` = ?,`unreadCount` = ?,`at_myself` = ?,`deleted` = ? WHERE `to_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationLastReadMsgField value) {
        if (value.to_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.to_id);
        }
        if (value.last_read_msid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.last_read_msid);
        }
        if (value.unreadCount == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.unreadCount);
        }
        if (value.at_myself == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.at_myself);
        }
        if (value.deleted == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.deleted);
        }
        if (value.to_id == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.to_id);
        }
      }
    };
    // Adapter for ConversationLastMsgField, with ten placeholders: nine SET values and the key.
    this.__updateAdapterOfConversationLastMsgFieldAsXYConversation = new EntityDeletionOrUpdateAdapter<ConversationLastMsgField>(__db) {
      @Override
      public String createQuery() {
        // Replaces the last message and the read state in one statement. Because deleted and
        // unreadCount are in the set, passing deleted 0 here brings a flagged row back into the
        // lists that filter on deleted = 0.
        return "UPDATE OR ABORT `xy_conversation_table` SET `to_id` = ?,`msg_time` = ?,`content` = ?,`last_msid` = ?,`at_myself` = ?,`deleted` = ?,`unreadCount` = ?,`transfer_tips` = ?,`group_advert_tips` = ? WHERE `to_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationLastMsgField value) {
        if (value.to_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.to_id);
        }
        if (value.msg_time == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.msg_time);
        }
        if (value.content == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.content);
        }
        if (value.last_msid == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.last_msid);
        }
        if (value.at_myself == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.at_myself);
        }
        if (value.deleted == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.deleted);
        }
        if (value.unreadCount == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.unreadCount);
        }
        // transfer_tips and group_advert_tips sit in slots 8 and 9, the reverse of their order in
        // the insert column list, so positions must be checked against this query, not the entity
        // order.
        if (value.transfer_tips == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.transfer_tips);
        }
        if (value.group_advert_tips == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.group_advert_tips);
        }
        if (value.to_id == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.to_id);
        }
      }
    };
    // Adapter for ConversationLastReadMsgNotDeleteField, with nine placeholders.
    this.__updateAdapterOfConversationLastReadMsgNotDeleteFieldAsXYConversation = new EntityDeletionOrUpdateAdapter<ConversationLastReadMsgNotDeleteField>(__db) {
      @Override
      public String createQuery() {
        // Updates the read state without touching deleted, so a row's visibility through the
        // deleted = 0 condition is unchanged; it also writes msg_result and content.
        return "UPDATE OR ABORT `xy_conversation_table` SET `to_id` = ?,`last_read_msid` = ?,`unreadCount` = ?,`at_myself` = ?,`transfer_tips` = ?,`group_advert_tips` = ?,`msg_result` = ?,`content` = ? WHERE `to_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationLastReadMsgNotDeleteField value) {
        if (value.to_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.to_id);
        }
        if (value.last_read_msid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.last_read_msid);
        }
        if (value.unreadCount == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.unreadCount);
        }
        if (value.at_myself == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.at_myself);
        }
        if (value.transfer_tips == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.transfer_tips);
        }
        if (value.group_advert_tips == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.group_advert_tips);
        }
        // msg_result appears in no other partial update, so apart from a full insert this is the
        // only statement that changes it.
        if (value.msg_result == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.msg_result);
        }
        if (value.content == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.content);
        }
        if (value.to_id == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.to_id);
        }
      }
    };
    // Adapter for DisturbConversationField.
    this.__updateAdapterOfDisturbConversationFieldAsXYConversation = new EntityDeletionOrUpdateAdapter<DisturbConversationField>(__db) {
      @Override
      public String createQuery() {
        // Writes disturb alone.
        return "UPDATE OR ABORT `xy_conversation_table` SET `to_id` = ?,`disturb` = ? WHERE `to_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DisturbConversationField value) {
        if (value.to_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.to_id);
        }
        if (value.disturb == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.disturb);
        }
        if (value.to_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.to_id);
        }
      }
    };
    // Adapter for DeleteConversationField.
    this.__updateAdapterOfDeleteConversationFieldAsXYConversation = new EntityDeletionOrUpdateAdapter<DeleteConversationField>(__db) {
      @Override
      public String createQuery() {
        // Marks a conversation through deleted and the two message ids instead of removing the
        // row. Example: deleted 1 with last_msid 50 and last_read_msid 50 hides the row from every
        // list query using the deleted-or-unread condition, yet obtainConversation and count still
        // see it.
        return "UPDATE OR ABORT `xy_conversation_table` SET `to_id` = ?,`deleted` = ?,`last_msid` = ?,`last_read_msid` = ? WHERE `to_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeleteConversationField value) {
        if (value.to_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.to_id);
        }
        if (value.deleted == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.deleted);
        }
        if (value.last_msid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.last_msid);
        }
        if (value.last_read_msid == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.last_read_msid);
        }
        if (value.to_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.to_id);
        }
      }
    };
    // Adapter for ConversationJoinGroupField, with seven placeholders.
    this.__updateAdapterOfConversationJoinGroupFieldAsXYConversation = new EntityDeletionOrUpdateAdapter<ConversationJoinGroupField>(__db) {
      @Override
      public String createQuery() {
        // Writes the last-message columns and sets both group_delete and deleted in one statement,
        // so a single call can clear both flags at once.
        return "UPDATE OR ABORT `xy_conversation_table` SET `to_id` = ?,`msg_time` = ?,`content` = ?,`last_msid` = ?,`group_delete` = ?,`deleted` = ? WHERE `to_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationJoinGroupField value) {
        if (value.to_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.to_id);
        }
        if (value.msg_time == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.msg_time);
        }
        if (value.content == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.content);
        }
        if (value.last_msid == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.last_msid);
        }
        if (value.group_delete == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.group_delete);
        }
        if (value.deleted == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.deleted);
        }
        if (value.to_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.to_id);
        }
      }
    };
    // Adapter for WorkConversationUpdateUnreadField, with seven placeholders.
    this.__updateAdapterOfWorkConversationUpdateUnreadFieldAsXYConversation = new EntityDeletionOrUpdateAdapter<WorkConversationUpdateUnreadField>(__db) {
      @Override
      public String createQuery() {
        // Writes the last-message columns plus unreadCount and deleted.
        return "UPDATE OR ABORT `xy_conversation_table` SET `to_id` = ?,`msg_time` = ?,`content` = ?,`last_msid` = ?,`unreadCount` = ?,`deleted` = ? WHERE `to_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkConversationUpdateUnreadField value) {
        if (value.to_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.to_id);
        }
        if (value.msg_time == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.msg_time);
        }
        if (value.content == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.content);
        }
        if (value.last_msid == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.last_msid);
        }
        // unreadCount and deleted are bound directly with no null branch, unlike every other field
        // in these adapters, so slots 5 and 6 always receive a number whenever binding completes.
        stmt.bindLong(5, value.unreadCount);
        stmt.bindLong(6, value.deleted);
        if (value.to_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.to_id);
        }
      }
    };
    // Adapter for ConversationUserShowField.
    this.__updateAdapterOfConversationUserShowFieldAsXYConversation = new EntityDeletionOrUpdateAdapter<ConversationUserShowField>(__db) {
      @Override
      public String createQuery() {
        // Writes user_msg_time, user_show and content, leaving top alone, whereas the top adapter
        // writes the same two user columns along with top.
        return "UPDATE OR ABORT `xy_conversation_table` SET `to_id` = ?,`user_msg_time` = ?,`user_show` = ?,`content` = ? WHERE `to_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationUserShowField value) {
        if (value.to_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.to_id);
        }
        if (value.user_msg_time == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.user_msg_time);
        }
        if (value.user_show == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.user_show);
        }
        if (value.content == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.content);
        }
        if (value.to_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.to_id);
        }
      }
    };
    // Adapter for ConversationAlreadyReadField, with eight placeholders.
    this.__updateAdapterOfConversationAlreadyReadFieldAsXYConversation = new EntityDeletionOrUpdateAdapter<ConversationAlreadyReadField>(__db) {
      @Override
      public String createQuery() {
        // Same read-state columns as the LastReadMsg update, including deleted, plus transfer_tips
        // and group_advert_tips.
        return "UPDATE OR ABORT `xy_conversation_table` SET `to_id` = ?,`last_read_msid` = ?,`unreadCount` = ?,`at_myself` = ?,`deleted` = ?,`transfer_tips` = ?,`group_advert_tips` = ? WHERE `to_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationAlreadyReadField value) {
        if (value.to_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.to_id);
        }
        if (value.last_read_msid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.last_read_msid);
        }
        if (value.unreadCount == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.unreadCount);
        }
        if (value.at_myself == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.at_myself);
        }
        if (value.deleted == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.deleted);
        }
        if (value.transfer_tips == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.transfer_tips);
        }
        if (value.group_advert_tips == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.group_advert_tips);
        }
        if (value.to_id == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.to_id);
        }
      }
    };
  }

  // Inserts or replaces one row and returns the rowid that SQLite reports for it, which is not the
  // to_id key.
  @Override
  public Long insert(final XYConversation con) {
    // Throws if called on a thread that holds a coroutine-suspending Room transaction, since this
    // blocking call would otherwise run outside that transaction's context.
    __db.assertNotSuspendingTransaction();
    // Opens a transaction so the write is committed only if it completes.
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfXYConversation.insertAndReturnId(con);
      // Marking success before returning is what lets endTransaction commit; an exception from the
      // insert skips this line, and the change is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every exit path, committing when marked successful and rolling back otherwise, so
      // the transaction never stays open.
      __db.endTransaction();
    }
  }

  // Inserts or replaces every element inside one transaction and returns their rowids in input
  // order.
  @Override
  public List<Long> insert(final List<XYConversation> conList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All-or-nothing: if any element fails, the exception skips setTransactionSuccessful and
      // endTransaction rolls back the elements written before it. An empty list writes nothing and
      // returns an empty list.
      final List<Long> _result = __insertionAdapterOfXYConversation.insertAndReturnIdsList(conList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose to_id matches con and returns the number of rows removed, which is 0 or
  // 1 because to_id is the key.
  @Override
  public int delete(final XYConversation con) {
    __db.assertNotSuspendingTransaction();
    // Counts affected rows; handle returns the change count of the executed statement, and it is
    // added to a total that starts at 0.
    int _total = 0;
    __db.beginTransaction();
    try {
      // An exception from the delete leaves the transaction unmarked, so endTransaction rolls it
      // back and the exception reaches the caller instead of a count.
      _total +=__deletionAdapterOfXYConversation.handle(con);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates one row from a ConversationField. Example: to_id "c1", msg_time 1000, content "hi" and
  // last_msid 42 run SET to_id='c1', msg_time=1000, content='hi', last_msid=42 WHERE to_id='c1'.
  // The result is 1 when row "c1" exists and 0 otherwise, and no row is created in the second
  // case, so a conversation must be inserted before it can be updated.
  @Override
  public int updateConversationField(final ConversationField field) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfConversationFieldAsXYConversation.handle(field);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates top, user_msg_time and user_show of one row. Example: to_id "c1", top 1, user_msg_time
  // null and user_show "x" set top to 1, clear user_msg_time to NULL and set user_show to 'x',
  // returning 1 if "c1" exists.
  @Override
  public int updateConversationTopField(final TopConversationField field) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfTopConversationFieldAsXYConversation.handle(field);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the last-message columns and group_delete of one row in a single transaction,
  // returning 1 if to_id matched and 0 otherwise.
  @Override
  public int updateConversationGroupDeleteField(final ConversationGroupDeleteField field) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfConversationGroupDeleteFieldAsXYConversation.handle(field);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates only group_delete of one row; unlike updateConversationGroupDeleteField, the stored
  // last message stays as it is.
  @Override
  public int updateConversationSingleGroupDeleteField(final ConversationUpdateGroupDeleteField field) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfConversationUpdateGroupDeleteFieldAsXYConversation.handle(field);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Replaces the head value of one row and returns how many rows matched to_id.
  @Override
  public int updateConversationGroupHeadField(final ConversationGroupHeadField field) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfConversationGroupHeadFieldAsXYConversation.handle(field);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the title together with msg_time, content and last_msid, so callers must supply
  // current values for all four or accept them being overwritten.
  @Override
  public int updateConversationGroupTitleField(final ConversationGroupTitleField field) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfConversationGroupTitleFieldAsXYConversation.handle(field);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates read state and the deleted flag. Example: a row with last_msid 50 given last_read_msid
  // 50, unreadCount 0 and deleted 1 leaves obtainRecentConversationAll, obtainRecentContactList
  // and similar lists, because neither deleted = 0 nor 50 > 50 holds.
  @Override
  public int updateConversationLastReadMsgField(final ConversationLastReadMsgField field) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfConversationLastReadMsgFieldAsXYConversation.handle(field);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the newest message and its read state in one statement. Example: last_msid 51 with
  // deleted 1 and last_read_msid still 50 puts the row back into the filtered lists, since 51 > 50
  // even though deleted is not 0.
  @Override
  public int updateConversationLastMsgField(final ConversationLastMsgField field) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfConversationLastMsgFieldAsXYConversation.handle(field);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates read state, tips, msg_result and content but never deleted, so a row flagged deleted
  // stays flagged and its visibility depends only on the last_msid and last_read_msid comparison.
  @Override
  public int updateConversationLastReadMsgNotDeleteField(
      final ConversationLastReadMsgNotDeleteField field) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfConversationLastReadMsgNotDeleteFieldAsXYConversation.handle(field);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Sets disturb on one row and returns 1 if to_id matched.
  @Override
  public int updateDisturbConversationField(final DisturbConversationField field) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfDisturbConversationFieldAsXYConversation.handle(field);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Flags a row as deleted and sets its message ids without removing it; the row stays available
  // to obtainConversation and is counted by count.
  @Override
  public int updateDeleteConversationField(final DeleteConversationField field) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfDeleteConversationFieldAsXYConversation.handle(field);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the last message and clears or sets both group_delete and deleted in one transaction.
  @Override
  public int updateConversationJoinGroupField(final ConversationJoinGroupField field) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfConversationJoinGroupFieldAsXYConversation.handle(field);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the last message, unreadCount and deleted of one row; the two counters are always bound
  // as numbers.
  @Override
  public int updateWorkConversation(final WorkConversationUpdateUnreadField field) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfWorkConversationUpdateUnreadFieldAsXYConversation.handle(field);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates user_msg_time, user_show and content of one row, leaving top unchanged.
  @Override
  public int updateConversationUserShowField(final ConversationUserShowField field) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfConversationUserShowFieldAsXYConversation.handle(field);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates read state, the deleted flag and both tip columns together.
  @Override
  public int updateConversationAlreadyReadField(final ConversationAlreadyReadField field) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfConversationAlreadyReadFieldAsXYConversation.handle(field);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns up to 100 rows for the main list, newest msg_time first, read eagerly on the calling
  // thread.
  @Override
  public List<XYConversation> obtainMessageConversation() {
    // A row qualifies when it is not flagged deleted, or when it has a message newer than the last
    // read one, and when its scene is not 3 unless its to_id equals the single literal in this
    // SQL. Example: scene 3, deleted 0, another to_id → excluded; scene 1, deleted 1, last_msid 8,
    // last_read_msid 5 → included. NULL in scene, deleted or either id makes its comparison
    // unknown, and such rows fail unless the other branch holds. "limit 0,100" means offset 0, at
    // most 100 rows.
    final String _sql = "SELECT * FROM xy_conversation_table where (deleted = 0 or last_msid > last_read_msid) and ((scene != 3) or (scene = 3 and to_id = 'system-id-20190000019')) order by msg_time desc limit 0,100";
    // Takes a pooled statement with no argument slots; it has to be released back to the pool,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same transaction guard as the write methods: this blocking read must not run inside a
    // coroutine-suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the query at once on the calling thread; the false argument returns the cursor without
    // copying it, and the cursor must be closed afterwards.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the order of SELECT *
      // does not matter; a missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
      final int _cursorIndexOfScene = CursorUtil.getColumnIndexOrThrow(_cursor, "scene");
      final int _cursorIndexOfMsgTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_time");
      final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_type");
      final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_name");
      final int _cursorIndexOfToHeadPic = CursorUtil.getColumnIndexOrThrow(_cursor, "to_head_pic");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "disturb");
      final int _cursorIndexOfLastReadMsgStr = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_msg");
      final int _cursorIndexOfFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "friend");
      final int _cursorIndexOfDimission = CursorUtil.getColumnIndexOrThrow(_cursor, "dimission");
      final int _cursorIndexOfGroupDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "group_delete");
      final int _cursorIndexOfLastMsid = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msid");
      final int _cursorIndexOfLastReadMsid = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_msid");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfAtMySelf = CursorUtil.getColumnIndexOrThrow(_cursor, "at_myself");
      final int _cursorIndexOfUserMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_msg_time");
      final int _cursorIndexOfUserShow = CursorUtil.getColumnIndexOrThrow(_cursor, "user_show");
      final int _cursorIndexOfGroupAdvertTips = CursorUtil.getColumnIndexOrThrow(_cursor, "group_advert_tips");
      final int _cursorIndexOfTransferTips = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_tips");
      final int _cursorIndexOfMsgResult = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_result");
      // Pre-sizes the list to the row count the cursor reports, at most 100 here because of the
      // limit.
      final List<XYConversation> _result = new ArrayList<XYConversation>(_cursor.getCount());
      // One XYConversation per row, in the cursor's msg_time order; no rows gives an empty list,
      // never null.
      while(_cursor.moveToNext()) {
        final XYConversation _item;
        final String _tmpToId;
        // getString returns null for a NULL column, so text columns such as to_id need no isNull
        // test.
        _tmpToId = _cursor.getString(_cursorIndexOfToId);
        _item = new XYConversation();
        _item.setToId(_tmpToId);
        final Integer _tmpScene;
        // getInt returns 0 for NULL, so the isNull test is what keeps a missing value null instead
        // of turning it into 0; that distinction matters because the queries treat deleted = 0 and
        // NULL differently.
        if (_cursor.isNull(_cursorIndexOfScene)) {
          _tmpScene = null;
        } else {
          _tmpScene = _cursor.getInt(_cursorIndexOfScene);
        }
        _item.setScene(_tmpScene);
        final Long _tmpMsgTimeStr;
        if (_cursor.isNull(_cursorIndexOfMsgTimeStr)) {
          _tmpMsgTimeStr = null;
        } else {
          // Time and id columns are read with getLong, mirroring the bindLong calls of the insert
          // adapter, so values above the int range survive the round trip.
          _tmpMsgTimeStr = _cursor.getLong(_cursorIndexOfMsgTimeStr);
        }
        _item.setMsgTimeStr(_tmpMsgTimeStr);
        final String _tmpHead;
        _tmpHead = _cursor.getString(_cursorIndexOfHead);
        _item.setHead(_tmpHead);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final String _tmpExtra;
        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        _item.setExtra(_tmpExtra);
        final Integer _tmpGroupType;
        if (_cursor.isNull(_cursorIndexOfGroupType)) {
          _tmpGroupType = null;
        } else {
          _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
        }
        _item.setGroupType(_tmpGroupType);
        final String _tmpToName;
        _tmpToName = _cursor.getString(_cursorIndexOfToName);
        _item.setToName(_tmpToName);
        final String _tmpToHeadPic;
        _tmpToHeadPic = _cursor.getString(_cursorIndexOfToHeadPic);
        _item.setToHeadPic(_tmpToHeadPic);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        final Integer _tmpTop;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmpTop = null;
        } else {
          _tmpTop = _cursor.getInt(_cursorIndexOfTop);
        }
        _item.setTop(_tmpTop);
        final Integer _tmpDisturb;
        if (_cursor.isNull(_cursorIndexOfDisturb)) {
          _tmpDisturb = null;
        } else {
          _tmpDisturb = _cursor.getInt(_cursorIndexOfDisturb);
        }
        _item.setDisturb(_tmpDisturb);
        final Long _tmpLastReadMsgStr;
        if (_cursor.isNull(_cursorIndexOfLastReadMsgStr)) {
          _tmpLastReadMsgStr = null;
        } else {
          _tmpLastReadMsgStr = _cursor.getLong(_cursorIndexOfLastReadMsgStr);
        }
        _item.setLastReadMsgStr(_tmpLastReadMsgStr);
        final Integer _tmpFriend;
        if (_cursor.isNull(_cursorIndexOfFriend)) {
          _tmpFriend = null;
        } else {
          _tmpFriend = _cursor.getInt(_cursorIndexOfFriend);
        }
        _item.setFriend(_tmpFriend);
        final Integer _tmpDimission;
        if (_cursor.isNull(_cursorIndexOfDimission)) {
          _tmpDimission = null;
        } else {
          _tmpDimission = _cursor.getInt(_cursorIndexOfDimission);
        }
        _item.setDimission(_tmpDimission);
        final Integer _tmpGroupDelete;
        if (_cursor.isNull(_cursorIndexOfGroupDelete)) {
          _tmpGroupDelete = null;
        } else {
          _tmpGroupDelete = _cursor.getInt(_cursorIndexOfGroupDelete);
        }
        _item.setGroupDelete(_tmpGroupDelete);
        final Long _tmpLastMsid;
        if (_cursor.isNull(_cursorIndexOfLastMsid)) {
          _tmpLastMsid = null;
        } else {
          _tmpLastMsid = _cursor.getLong(_cursorIndexOfLastMsid);
        }
        _item.setLastMsid(_tmpLastMsid);
        final Long _tmpLastReadMsid;
        if (_cursor.isNull(_cursorIndexOfLastReadMsid)) {
          _tmpLastReadMsid = null;
        } else {
          _tmpLastReadMsid = _cursor.getLong(_cursorIndexOfLastReadMsid);
        }
        _item.setLastReadMsid(_tmpLastReadMsid);
        final Integer _tmpUnreadCount;
        if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
          _tmpUnreadCount = null;
        } else {
          _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        }
        _item.setUnreadCount(_tmpUnreadCount);
        final Long _tmpUpdate_time;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdate_time = null;
        } else {
          _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _item.setUpdate_time(_tmpUpdate_time);
        final Integer _tmpAtMySelf;
        if (_cursor.isNull(_cursorIndexOfAtMySelf)) {
          _tmpAtMySelf = null;
        } else {
          _tmpAtMySelf = _cursor.getInt(_cursorIndexOfAtMySelf);
        }
        _item.setAtMySelf(_tmpAtMySelf);
        final String _tmpUserMsgTime;
        _tmpUserMsgTime = _cursor.getString(_cursorIndexOfUserMsgTime);
        _item.setUserMsgTime(_tmpUserMsgTime);
        final String _tmpUserShow;
        _tmpUserShow = _cursor.getString(_cursorIndexOfUserShow);
        _item.setUserShow(_tmpUserShow);
        final Integer _tmpGroupAdvertTips;
        if (_cursor.isNull(_cursorIndexOfGroupAdvertTips)) {
          _tmpGroupAdvertTips = null;
        } else {
          _tmpGroupAdvertTips = _cursor.getInt(_cursorIndexOfGroupAdvertTips);
        }
        _item.setGroupAdvertTips(_tmpGroupAdvertTips);
        final Integer _tmpTransferTips;
        if (_cursor.isNull(_cursorIndexOfTransferTips)) {
          _tmpTransferTips = null;
        } else {
          _tmpTransferTips = _cursor.getInt(_cursorIndexOfTransferTips);
        }
        _item.setTransferTips(_tmpTransferTips);
        final Integer _tmpMsgResult;
        if (_cursor.isNull(_cursorIndexOfMsgResult)) {
          _tmpMsgResult = null;
        } else {
          _tmpMsgResult = _cursor.getInt(_cursorIndexOfMsgResult);
        }
        _item.setMsgResult(_tmpMsgResult);
        _result.add(_item);
      }
      // The result is complete before the finally block runs, so callers get a detached list that
      // no longer depends on the cursor.
      return _result;
    } finally {
      // The cursor is closed and the statement released on every path, including an exception
      // while reading a row.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every scene 3 row except the one whose to_id equals the literal in this SQL, newest
  // msg_time first, with no row limit.
  @Override
  public List<XYConversation> obtainWorkConversationList() {
    // Unlike the other lists, this one requires deleted = 0 outright, with no exception for unread
    // messages. Example: a scene 3 row with deleted 1, last_msid 9 and last_read_msid 3 is left
    // out here, whereas obtainMessageConversation would include the literal-id row in that state.
    // Rows whose deleted is NULL are excluded too.
    final String _sql = "SELECT * FROM xy_conversation_table where scene = 3 and to_id != 'system-id-20190000019' and deleted = 0 order by msg_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
      final int _cursorIndexOfScene = CursorUtil.getColumnIndexOrThrow(_cursor, "scene");
      final int _cursorIndexOfMsgTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_time");
      final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_type");
      final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_name");
      final int _cursorIndexOfToHeadPic = CursorUtil.getColumnIndexOrThrow(_cursor, "to_head_pic");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "disturb");
      final int _cursorIndexOfLastReadMsgStr = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_msg");
      final int _cursorIndexOfFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "friend");
      final int _cursorIndexOfDimission = CursorUtil.getColumnIndexOrThrow(_cursor, "dimission");
      final int _cursorIndexOfGroupDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "group_delete");
      final int _cursorIndexOfLastMsid = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msid");
      final int _cursorIndexOfLastReadMsid = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_msid");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfAtMySelf = CursorUtil.getColumnIndexOrThrow(_cursor, "at_myself");
      final int _cursorIndexOfUserMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_msg_time");
      final int _cursorIndexOfUserShow = CursorUtil.getColumnIndexOrThrow(_cursor, "user_show");
      final int _cursorIndexOfGroupAdvertTips = CursorUtil.getColumnIndexOrThrow(_cursor, "group_advert_tips");
      final int _cursorIndexOfTransferTips = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_tips");
      final int _cursorIndexOfMsgResult = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_result");
      // Sized from the cursor count; with no limit on this query the list grows with the number of
      // matching rows.
      final List<XYConversation> _result = new ArrayList<XYConversation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final XYConversation _item;
        final String _tmpToId;
        // Each row is mapped by name exactly as in obtainMessageConversation, so a schema change
        // must be mirrored in both loops.
        _tmpToId = _cursor.getString(_cursorIndexOfToId);
        _item = new XYConversation();
        _item.setToId(_tmpToId);
        final Integer _tmpScene;
        if (_cursor.isNull(_cursorIndexOfScene)) {
          _tmpScene = null;
        } else {
          _tmpScene = _cursor.getInt(_cursorIndexOfScene);
        }
        _item.setScene(_tmpScene);
        final Long _tmpMsgTimeStr;
        if (_cursor.isNull(_cursorIndexOfMsgTimeStr)) {
          _tmpMsgTimeStr = null;
        } else {
          _tmpMsgTimeStr = _cursor.getLong(_cursorIndexOfMsgTimeStr);
        }
        _item.setMsgTimeStr(_tmpMsgTimeStr);
        final String _tmpHead;
        _tmpHead = _cursor.getString(_cursorIndexOfHead);
        _item.setHead(_tmpHead);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final String _tmpExtra;
        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        _item.setExtra(_tmpExtra);
        final Integer _tmpGroupType;
        if (_cursor.isNull(_cursorIndexOfGroupType)) {
          _tmpGroupType = null;
        } else {
          _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
        }
        _item.setGroupType(_tmpGroupType);
        final String _tmpToName;
        _tmpToName = _cursor.getString(_cursorIndexOfToName);
        _item.setToName(_tmpToName);
        final String _tmpToHeadPic;
        _tmpToHeadPic = _cursor.getString(_cursorIndexOfToHeadPic);
        _item.setToHeadPic(_tmpToHeadPic);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        final Integer _tmpTop;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmpTop = null;
        } else {
          _tmpTop = _cursor.getInt(_cursorIndexOfTop);
        }
        _item.setTop(_tmpTop);
        final Integer _tmpDisturb;
        if (_cursor.isNull(_cursorIndexOfDisturb)) {
          _tmpDisturb = null;
        } else {
          _tmpDisturb = _cursor.getInt(_cursorIndexOfDisturb);
        }
        _item.setDisturb(_tmpDisturb);
        final Long _tmpLastReadMsgStr;
        if (_cursor.isNull(_cursorIndexOfLastReadMsgStr)) {
          _tmpLastReadMsgStr = null;
        } else {
          _tmpLastReadMsgStr = _cursor.getLong(_cursorIndexOfLastReadMsgStr);
        }
        _item.setLastReadMsgStr(_tmpLastReadMsgStr);
        final Integer _tmpFriend;
        if (_cursor.isNull(_cursorIndexOfFriend)) {
          _tmpFriend = null;
        } else {
          _tmpFriend = _cursor.getInt(_cursorIndexOfFriend);
        }
        _item.setFriend(_tmpFriend);
        final Integer _tmpDimission;
        if (_cursor.isNull(_cursorIndexOfDimission)) {
          _tmpDimission = null;
        } else {
          _tmpDimission = _cursor.getInt(_cursorIndexOfDimission);
        }
        _item.setDimission(_tmpDimission);
        final Integer _tmpGroupDelete;
        if (_cursor.isNull(_cursorIndexOfGroupDelete)) {
          _tmpGroupDelete = null;
        } else {
          _tmpGroupDelete = _cursor.getInt(_cursorIndexOfGroupDelete);
        }
        _item.setGroupDelete(_tmpGroupDelete);
        final Long _tmpLastMsid;
        if (_cursor.isNull(_cursorIndexOfLastMsid)) {
          _tmpLastMsid = null;
        } else {
          _tmpLastMsid = _cursor.getLong(_cursorIndexOfLastMsid);
        }
        _item.setLastMsid(_tmpLastMsid);
        final Long _tmpLastReadMsid;
        if (_cursor.isNull(_cursorIndexOfLastReadMsid)) {
          _tmpLastReadMsid = null;
        } else {
          _tmpLastReadMsid = _cursor.getLong(_cursorIndexOfLastReadMsid);
        }
        _item.setLastReadMsid(_tmpLastReadMsid);
        final Integer _tmpUnreadCount;
        if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
          _tmpUnreadCount = null;
        } else {
          _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        }
        _item.setUnreadCount(_tmpUnreadCount);
        final Long _tmpUpdate_time;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdate_time = null;
        } else {
          _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _item.setUpdate_time(_tmpUpdate_time);
        final Integer _tmpAtMySelf;
        if (_cursor.isNull(_cursorIndexOfAtMySelf)) {
          _tmpAtMySelf = null;
        } else {
          _tmpAtMySelf = _cursor.getInt(_cursorIndexOfAtMySelf);
        }
        _item.setAtMySelf(_tmpAtMySelf);
        final String _tmpUserMsgTime;
        _tmpUserMsgTime = _cursor.getString(_cursorIndexOfUserMsgTime);
        _item.setUserMsgTime(_tmpUserMsgTime);
        final String _tmpUserShow;
        _tmpUserShow = _cursor.getString(_cursorIndexOfUserShow);
        _item.setUserShow(_tmpUserShow);
        final Integer _tmpGroupAdvertTips;
        if (_cursor.isNull(_cursorIndexOfGroupAdvertTips)) {
          _tmpGroupAdvertTips = null;
        } else {
          _tmpGroupAdvertTips = _cursor.getInt(_cursorIndexOfGroupAdvertTips);
        }
        _item.setGroupAdvertTips(_tmpGroupAdvertTips);
        final Integer _tmpTransferTips;
        if (_cursor.isNull(_cursorIndexOfTransferTips)) {
          _tmpTransferTips = null;
        } else {
          _tmpTransferTips = _cursor.getInt(_cursorIndexOfTransferTips);
        }
        _item.setTransferTips(_tmpTransferTips);
        final Integer _tmpMsgResult;
        if (_cursor.isNull(_cursorIndexOfMsgResult)) {
          _tmpMsgResult = null;
        } else {
          _tmpMsgResult = _cursor.getInt(_cursorIndexOfMsgResult);
        }
        _item.setMsgResult(_tmpMsgResult);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one conversation by to_id regardless of its deleted flag, returning null when none
  // matches.
  @Override
  public XYConversation obtainConversation(final String toId) {
    // No filter on deleted or scene, so rows hidden from the lists by the soft-delete updates are
    // still returned here.
    final String _sql = "SELECT * FROM xy_conversation_table where to_id = ?";
    // One argument slot is reserved for the to_id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null toId binds NULL, and since to_id = NULL never matches, the method then returns null.
    if (toId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toId);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs immediately and synchronously, like the other non-Rx reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
      final int _cursorIndexOfScene = CursorUtil.getColumnIndexOrThrow(_cursor, "scene");
      final int _cursorIndexOfMsgTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_time");
      final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_type");
      final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_name");
      final int _cursorIndexOfToHeadPic = CursorUtil.getColumnIndexOrThrow(_cursor, "to_head_pic");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "disturb");
      final int _cursorIndexOfLastReadMsgStr = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_msg");
      final int _cursorIndexOfFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "friend");
      final int _cursorIndexOfDimission = CursorUtil.getColumnIndexOrThrow(_cursor, "dimission");
      final int _cursorIndexOfGroupDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "group_delete");
      final int _cursorIndexOfLastMsid = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msid");
      final int _cursorIndexOfLastReadMsid = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_msid");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfAtMySelf = CursorUtil.getColumnIndexOrThrow(_cursor, "at_myself");
      final int _cursorIndexOfUserMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_msg_time");
      final int _cursorIndexOfUserShow = CursorUtil.getColumnIndexOrThrow(_cursor, "user_show");
      final int _cursorIndexOfGroupAdvertTips = CursorUtil.getColumnIndexOrThrow(_cursor, "group_advert_tips");
      final int _cursorIndexOfTransferTips = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_tips");
      final int _cursorIndexOfMsgResult = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_result");
      final XYConversation _result;
      // Only the first row is read; to_id is the key, so at most one row can match.
      if(_cursor.moveToFirst()) {
        final String _tmpToId;
        // The same column-by-name mapping as the list queries, filling a single object instead of
        // a list.
        _tmpToId = _cursor.getString(_cursorIndexOfToId);
        _result = new XYConversation();
        _result.setToId(_tmpToId);
        final Integer _tmpScene;
        if (_cursor.isNull(_cursorIndexOfScene)) {
          _tmpScene = null;
        } else {
          _tmpScene = _cursor.getInt(_cursorIndexOfScene);
        }
        _result.setScene(_tmpScene);
        final Long _tmpMsgTimeStr;
        if (_cursor.isNull(_cursorIndexOfMsgTimeStr)) {
          _tmpMsgTimeStr = null;
        } else {
          _tmpMsgTimeStr = _cursor.getLong(_cursorIndexOfMsgTimeStr);
        }
        _result.setMsgTimeStr(_tmpMsgTimeStr);
        final String _tmpHead;
        _tmpHead = _cursor.getString(_cursorIndexOfHead);
        _result.setHead(_tmpHead);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final String _tmpExtra;
        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        _result.setExtra(_tmpExtra);
        final Integer _tmpGroupType;
        if (_cursor.isNull(_cursorIndexOfGroupType)) {
          _tmpGroupType = null;
        } else {
          _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
        }
        _result.setGroupType(_tmpGroupType);
        final String _tmpToName;
        _tmpToName = _cursor.getString(_cursorIndexOfToName);
        _result.setToName(_tmpToName);
        final String _tmpToHeadPic;
        _tmpToHeadPic = _cursor.getString(_cursorIndexOfToHeadPic);
        _result.setToHeadPic(_tmpToHeadPic);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _result.setDeleted(_tmpDeleted);
        final Integer _tmpTop;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmpTop = null;
        } else {
          _tmpTop = _cursor.getInt(_cursorIndexOfTop);
        }
        _result.setTop(_tmpTop);
        final Integer _tmpDisturb;
        if (_cursor.isNull(_cursorIndexOfDisturb)) {
          _tmpDisturb = null;
        } else {
          _tmpDisturb = _cursor.getInt(_cursorIndexOfDisturb);
        }
        _result.setDisturb(_tmpDisturb);
        final Long _tmpLastReadMsgStr;
        if (_cursor.isNull(_cursorIndexOfLastReadMsgStr)) {
          _tmpLastReadMsgStr = null;
        } else {
          _tmpLastReadMsgStr = _cursor.getLong(_cursorIndexOfLastReadMsgStr);
        }
        _result.setLastReadMsgStr(_tmpLastReadMsgStr);
        final Integer _tmpFriend;
        if (_cursor.isNull(_cursorIndexOfFriend)) {
          _tmpFriend = null;
        } else {
          _tmpFriend = _cursor.getInt(_cursorIndexOfFriend);
        }
        _result.setFriend(_tmpFriend);
        final Integer _tmpDimission;
        if (_cursor.isNull(_cursorIndexOfDimission)) {
          _tmpDimission = null;
        } else {
          _tmpDimission = _cursor.getInt(_cursorIndexOfDimission);
        }
        _result.setDimission(_tmpDimission);
        final Integer _tmpGroupDelete;
        if (_cursor.isNull(_cursorIndexOfGroupDelete)) {
          _tmpGroupDelete = null;
        } else {
          _tmpGroupDelete = _cursor.getInt(_cursorIndexOfGroupDelete);
        }
        _result.setGroupDelete(_tmpGroupDelete);
        final Long _tmpLastMsid;
        if (_cursor.isNull(_cursorIndexOfLastMsid)) {
          _tmpLastMsid = null;
        } else {
          _tmpLastMsid = _cursor.getLong(_cursorIndexOfLastMsid);
        }
        _result.setLastMsid(_tmpLastMsid);
        final Long _tmpLastReadMsid;
        if (_cursor.isNull(_cursorIndexOfLastReadMsid)) {
          _tmpLastReadMsid = null;
        } else {
          _tmpLastReadMsid = _cursor.getLong(_cursorIndexOfLastReadMsid);
        }
        _result.setLastReadMsid(_tmpLastReadMsid);
        final Integer _tmpUnreadCount;
        if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
          _tmpUnreadCount = null;
        } else {
          _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        }
        _result.setUnreadCount(_tmpUnreadCount);
        final Long _tmpUpdate_time;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdate_time = null;
        } else {
          _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _result.setUpdate_time(_tmpUpdate_time);
        final Integer _tmpAtMySelf;
        if (_cursor.isNull(_cursorIndexOfAtMySelf)) {
          _tmpAtMySelf = null;
        } else {
          _tmpAtMySelf = _cursor.getInt(_cursorIndexOfAtMySelf);
        }
        _result.setAtMySelf(_tmpAtMySelf);
        final String _tmpUserMsgTime;
        _tmpUserMsgTime = _cursor.getString(_cursorIndexOfUserMsgTime);
        _result.setUserMsgTime(_tmpUserMsgTime);
        final String _tmpUserShow;
        _tmpUserShow = _cursor.getString(_cursorIndexOfUserShow);
        _result.setUserShow(_tmpUserShow);
        final Integer _tmpGroupAdvertTips;
        if (_cursor.isNull(_cursorIndexOfGroupAdvertTips)) {
          _tmpGroupAdvertTips = null;
        } else {
          _tmpGroupAdvertTips = _cursor.getInt(_cursorIndexOfGroupAdvertTips);
        }
        _result.setGroupAdvertTips(_tmpGroupAdvertTips);
        final Integer _tmpTransferTips;
        if (_cursor.isNull(_cursorIndexOfTransferTips)) {
          _tmpTransferTips = null;
        } else {
          _tmpTransferTips = _cursor.getInt(_cursorIndexOfTransferTips);
        }
        _result.setTransferTips(_tmpTransferTips);
        final Integer _tmpMsgResult;
        if (_cursor.isNull(_cursorIndexOfMsgResult)) {
          _tmpMsgResult = null;
        } else {
          _tmpMsgResult = _cursor.getInt(_cursorIndexOfMsgResult);
        }
        _result.setMsgResult(_tmpMsgResult);
      } else {
        // An empty cursor gives null rather than an empty object, so callers have to check the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released on both the found and not-found
      // paths.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the total number of rows in the table, including rows flagged deleted.
  @Override
  public Long count() {
    // count(*) over a table yields exactly one non-null row, so the result is the row count, 0 for
    // an empty table.
    final String _sql = "select count(*) from xy_conversation_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is read by position because the result set has only the count column.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns scene 1 rows that are not flagged deleted or still have unread messages, pinned ones
  // first.
  @Override
  public List<XYConversation> obtainRecentContactList() {
    // Sorted first by top descending, then msg_time descending. Example: rows with top 1 /
    // msg_time 10 and top 0 / msg_time 99 come out in that order because top wins before time.
    // SQLite sorts NULL lowest, so rows with NULL top come after those with top 0. There is no
    // limit.
    final String _sql = "SELECT * FROM xy_conversation_table where (deleted = 0 or last_msid > last_read_msid) and scene = 1 order by top desc , msg_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
      final int _cursorIndexOfScene = CursorUtil.getColumnIndexOrThrow(_cursor, "scene");
      final int _cursorIndexOfMsgTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_time");
      final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_type");
      final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_name");
      final int _cursorIndexOfToHeadPic = CursorUtil.getColumnIndexOrThrow(_cursor, "to_head_pic");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "disturb");
      final int _cursorIndexOfLastReadMsgStr = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_msg");
      final int _cursorIndexOfFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "friend");
      final int _cursorIndexOfDimission = CursorUtil.getColumnIndexOrThrow(_cursor, "dimission");
      final int _cursorIndexOfGroupDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "group_delete");
      final int _cursorIndexOfLastMsid = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msid");
      final int _cursorIndexOfLastReadMsid = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_msid");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfAtMySelf = CursorUtil.getColumnIndexOrThrow(_cursor, "at_myself");
      final int _cursorIndexOfUserMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_msg_time");
      final int _cursorIndexOfUserShow = CursorUtil.getColumnIndexOrThrow(_cursor, "user_show");
      final int _cursorIndexOfGroupAdvertTips = CursorUtil.getColumnIndexOrThrow(_cursor, "group_advert_tips");
      final int _cursorIndexOfTransferTips = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_tips");
      final int _cursorIndexOfMsgResult = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_result");
      // No limit applies here, so the list holds every qualifying scene 1 row.
      final List<XYConversation> _result = new ArrayList<XYConversation>(_cursor.getCount());
      // Row mapping is identical to the other list queries; only the WHERE and ORDER BY differ.
      while(_cursor.moveToNext()) {
        final XYConversation _item;
        final String _tmpToId;
        _tmpToId = _cursor.getString(_cursorIndexOfToId);
        _item = new XYConversation();
        _item.setToId(_tmpToId);
        final Integer _tmpScene;
        if (_cursor.isNull(_cursorIndexOfScene)) {
          _tmpScene = null;
        } else {
          _tmpScene = _cursor.getInt(_cursorIndexOfScene);
        }
        _item.setScene(_tmpScene);
        final Long _tmpMsgTimeStr;
        if (_cursor.isNull(_cursorIndexOfMsgTimeStr)) {
          _tmpMsgTimeStr = null;
        } else {
          _tmpMsgTimeStr = _cursor.getLong(_cursorIndexOfMsgTimeStr);
        }
        _item.setMsgTimeStr(_tmpMsgTimeStr);
        final String _tmpHead;
        _tmpHead = _cursor.getString(_cursorIndexOfHead);
        _item.setHead(_tmpHead);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final String _tmpExtra;
        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        _item.setExtra(_tmpExtra);
        final Integer _tmpGroupType;
        if (_cursor.isNull(_cursorIndexOfGroupType)) {
          _tmpGroupType = null;
        } else {
          _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
        }
        _item.setGroupType(_tmpGroupType);
        final String _tmpToName;
        _tmpToName = _cursor.getString(_cursorIndexOfToName);
        _item.setToName(_tmpToName);
        final String _tmpToHeadPic;
        _tmpToHeadPic = _cursor.getString(_cursorIndexOfToHeadPic);
        _item.setToHeadPic(_tmpToHeadPic);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        final Integer _tmpTop;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmpTop = null;
        } else {
          _tmpTop = _cursor.getInt(_cursorIndexOfTop);
        }
        _item.setTop(_tmpTop);
        final Integer _tmpDisturb;
        if (_cursor.isNull(_cursorIndexOfDisturb)) {
          _tmpDisturb = null;
        } else {
          _tmpDisturb = _cursor.getInt(_cursorIndexOfDisturb);
        }
        _item.setDisturb(_tmpDisturb);
        final Long _tmpLastReadMsgStr;
        if (_cursor.isNull(_cursorIndexOfLastReadMsgStr)) {
          _tmpLastReadMsgStr = null;
        } else {
          _tmpLastReadMsgStr = _cursor.getLong(_cursorIndexOfLastReadMsgStr);
        }
        _item.setLastReadMsgStr(_tmpLastReadMsgStr);
        final Integer _tmpFriend;
        if (_cursor.isNull(_cursorIndexOfFriend)) {
          _tmpFriend = null;
        } else {
          _tmpFriend = _cursor.getInt(_cursorIndexOfFriend);
        }
        _item.setFriend(_tmpFriend);
        final Integer _tmpDimission;
        if (_cursor.isNull(_cursorIndexOfDimission)) {
          _tmpDimission = null;
        } else {
          _tmpDimission = _cursor.getInt(_cursorIndexOfDimission);
        }
        _item.setDimission(_tmpDimission);
        final Integer _tmpGroupDelete;
        if (_cursor.isNull(_cursorIndexOfGroupDelete)) {
          _tmpGroupDelete = null;
        } else {
          _tmpGroupDelete = _cursor.getInt(_cursorIndexOfGroupDelete);
        }
        _item.setGroupDelete(_tmpGroupDelete);
        final Long _tmpLastMsid;
        if (_cursor.isNull(_cursorIndexOfLastMsid)) {
          _tmpLastMsid = null;
        } else {
          _tmpLastMsid = _cursor.getLong(_cursorIndexOfLastMsid);
        }
        _item.setLastMsid(_tmpLastMsid);
        final Long _tmpLastReadMsid;
        if (_cursor.isNull(_cursorIndexOfLastReadMsid)) {
          _tmpLastReadMsid = null;
        } else {
          _tmpLastReadMsid = _cursor.getLong(_cursorIndexOfLastReadMsid);
        }
        _item.setLastReadMsid(_tmpLastReadMsid);
        final Integer _tmpUnreadCount;
        if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
          _tmpUnreadCount = null;
        } else {
          _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        }
        _item.setUnreadCount(_tmpUnreadCount);
        final Long _tmpUpdate_time;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdate_time = null;
        } else {
          _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _item.setUpdate_time(_tmpUpdate_time);
        final Integer _tmpAtMySelf;
        if (_cursor.isNull(_cursorIndexOfAtMySelf)) {
          _tmpAtMySelf = null;
        } else {
          _tmpAtMySelf = _cursor.getInt(_cursorIndexOfAtMySelf);
        }
        _item.setAtMySelf(_tmpAtMySelf);
        final String _tmpUserMsgTime;
        _tmpUserMsgTime = _cursor.getString(_cursorIndexOfUserMsgTime);
        _item.setUserMsgTime(_tmpUserMsgTime);
        final String _tmpUserShow;
        _tmpUserShow = _cursor.getString(_cursorIndexOfUserShow);
        _item.setUserShow(_tmpUserShow);
        final Integer _tmpGroupAdvertTips;
        if (_cursor.isNull(_cursorIndexOfGroupAdvertTips)) {
          _tmpGroupAdvertTips = null;
        } else {
          _tmpGroupAdvertTips = _cursor.getInt(_cursorIndexOfGroupAdvertTips);
        }
        _item.setGroupAdvertTips(_tmpGroupAdvertTips);
        final Integer _tmpTransferTips;
        if (_cursor.isNull(_cursorIndexOfTransferTips)) {
          _tmpTransferTips = null;
        } else {
          _tmpTransferTips = _cursor.getInt(_cursorIndexOfTransferTips);
        }
        _item.setTransferTips(_tmpTransferTips);
        final Integer _tmpMsgResult;
        if (_cursor.isNull(_cursorIndexOfMsgResult)) {
          _tmpMsgResult = null;
        } else {
          _tmpMsgResult = _cursor.getInt(_cursorIndexOfMsgResult);
        }
        _item.setMsgResult(_tmpMsgResult);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns scene 2 rows that are not flagged deleted or still have unread messages, pinned first
  // and then newest.
  @Override
  public List<XYConversation> obtainRecentConversation() {
    // Same filter and ordering as obtainRecentContactList, with scene 2 in place of scene 1.
    // Example: a scene 2 row with deleted 1, last_msid 20 and last_read_msid 20 is excluded, while
    // the same row with last_msid 21 is included.
    final String _sql = "SELECT * FROM xy_conversation_table where (deleted = 0 or last_msid > last_read_msid) and scene = 2 order by top desc , msg_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
      final int _cursorIndexOfScene = CursorUtil.getColumnIndexOrThrow(_cursor, "scene");
      final int _cursorIndexOfMsgTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_time");
      final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_type");
      final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_name");
      final int _cursorIndexOfToHeadPic = CursorUtil.getColumnIndexOrThrow(_cursor, "to_head_pic");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "disturb");
      final int _cursorIndexOfLastReadMsgStr = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_msg");
      final int _cursorIndexOfFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "friend");
      final int _cursorIndexOfDimission = CursorUtil.getColumnIndexOrThrow(_cursor, "dimission");
      final int _cursorIndexOfGroupDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "group_delete");
      final int _cursorIndexOfLastMsid = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msid");
      final int _cursorIndexOfLastReadMsid = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_msid");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfAtMySelf = CursorUtil.getColumnIndexOrThrow(_cursor, "at_myself");
      final int _cursorIndexOfUserMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_msg_time");
      final int _cursorIndexOfUserShow = CursorUtil.getColumnIndexOrThrow(_cursor, "user_show");
      final int _cursorIndexOfGroupAdvertTips = CursorUtil.getColumnIndexOrThrow(_cursor, "group_advert_tips");
      final int _cursorIndexOfTransferTips = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_tips");
      final int _cursorIndexOfMsgResult = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_result");
      // The list is as long as the number of qualifying scene 2 rows, since no limit applies.
      final List<XYConversation> _result = new ArrayList<XYConversation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final XYConversation _item;
        final String _tmpToId;
        _tmpToId = _cursor.getString(_cursorIndexOfToId);
        _item = new XYConversation();
        _item.setToId(_tmpToId);
        final Integer _tmpScene;
        if (_cursor.isNull(_cursorIndexOfScene)) {
          _tmpScene = null;
        } else {
          _tmpScene = _cursor.getInt(_cursorIndexOfScene);
        }
        _item.setScene(_tmpScene);
        final Long _tmpMsgTimeStr;
        if (_cursor.isNull(_cursorIndexOfMsgTimeStr)) {
          _tmpMsgTimeStr = null;
        } else {
          _tmpMsgTimeStr = _cursor.getLong(_cursorIndexOfMsgTimeStr);
        }
        _item.setMsgTimeStr(_tmpMsgTimeStr);
        final String _tmpHead;
        _tmpHead = _cursor.getString(_cursorIndexOfHead);
        _item.setHead(_tmpHead);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final String _tmpExtra;
        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        _item.setExtra(_tmpExtra);
        final Integer _tmpGroupType;
        if (_cursor.isNull(_cursorIndexOfGroupType)) {
          _tmpGroupType = null;
        } else {
          _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
        }
        _item.setGroupType(_tmpGroupType);
        final String _tmpToName;
        _tmpToName = _cursor.getString(_cursorIndexOfToName);
        _item.setToName(_tmpToName);
        final String _tmpToHeadPic;
        _tmpToHeadPic = _cursor.getString(_cursorIndexOfToHeadPic);
        _item.setToHeadPic(_tmpToHeadPic);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        final Integer _tmpTop;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmpTop = null;
        } else {
          _tmpTop = _cursor.getInt(_cursorIndexOfTop);
        }
        _item.setTop(_tmpTop);
        final Integer _tmpDisturb;
        if (_cursor.isNull(_cursorIndexOfDisturb)) {
          _tmpDisturb = null;
        } else {
          _tmpDisturb = _cursor.getInt(_cursorIndexOfDisturb);
        }
        _item.setDisturb(_tmpDisturb);
        final Long _tmpLastReadMsgStr;
        if (_cursor.isNull(_cursorIndexOfLastReadMsgStr)) {
          _tmpLastReadMsgStr = null;
        } else {
          _tmpLastReadMsgStr = _cursor.getLong(_cursorIndexOfLastReadMsgStr);
        }
        _item.setLastReadMsgStr(_tmpLastReadMsgStr);
        final Integer _tmpFriend;
        if (_cursor.isNull(_cursorIndexOfFriend)) {
          _tmpFriend = null;
        } else {
          _tmpFriend = _cursor.getInt(_cursorIndexOfFriend);
        }
        _item.setFriend(_tmpFriend);
        final Integer _tmpDimission;
        if (_cursor.isNull(_cursorIndexOfDimission)) {
          _tmpDimission = null;
        } else {
          _tmpDimission = _cursor.getInt(_cursorIndexOfDimission);
        }
        _item.setDimission(_tmpDimission);
        final Integer _tmpGroupDelete;
        if (_cursor.isNull(_cursorIndexOfGroupDelete)) {
          _tmpGroupDelete = null;
        } else {
          _tmpGroupDelete = _cursor.getInt(_cursorIndexOfGroupDelete);
        }
        _item.setGroupDelete(_tmpGroupDelete);
        final Long _tmpLastMsid;
        if (_cursor.isNull(_cursorIndexOfLastMsid)) {
          _tmpLastMsid = null;
        } else {
          _tmpLastMsid = _cursor.getLong(_cursorIndexOfLastMsid);
        }
        _item.setLastMsid(_tmpLastMsid);
        final Long _tmpLastReadMsid;
        if (_cursor.isNull(_cursorIndexOfLastReadMsid)) {
          _tmpLastReadMsid = null;
        } else {
          _tmpLastReadMsid = _cursor.getLong(_cursorIndexOfLastReadMsid);
        }
        _item.setLastReadMsid(_tmpLastReadMsid);
        final Integer _tmpUnreadCount;
        if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
          _tmpUnreadCount = null;
        } else {
          _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        }
        _item.setUnreadCount(_tmpUnreadCount);
        final Long _tmpUpdate_time;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdate_time = null;
        } else {
          _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _item.setUpdate_time(_tmpUpdate_time);
        final Integer _tmpAtMySelf;
        if (_cursor.isNull(_cursorIndexOfAtMySelf)) {
          _tmpAtMySelf = null;
        } else {
          _tmpAtMySelf = _cursor.getInt(_cursorIndexOfAtMySelf);
        }
        _item.setAtMySelf(_tmpAtMySelf);
        final String _tmpUserMsgTime;
        _tmpUserMsgTime = _cursor.getString(_cursorIndexOfUserMsgTime);
        _item.setUserMsgTime(_tmpUserMsgTime);
        final String _tmpUserShow;
        _tmpUserShow = _cursor.getString(_cursorIndexOfUserShow);
        _item.setUserShow(_tmpUserShow);
        final Integer _tmpGroupAdvertTips;
        if (_cursor.isNull(_cursorIndexOfGroupAdvertTips)) {
          _tmpGroupAdvertTips = null;
        } else {
          _tmpGroupAdvertTips = _cursor.getInt(_cursorIndexOfGroupAdvertTips);
        }
        _item.setGroupAdvertTips(_tmpGroupAdvertTips);
        final Integer _tmpTransferTips;
        if (_cursor.isNull(_cursorIndexOfTransferTips)) {
          _tmpTransferTips = null;
        } else {
          _tmpTransferTips = _cursor.getInt(_cursorIndexOfTransferTips);
        }
        _item.setTransferTips(_tmpTransferTips);
        final Integer _tmpMsgResult;
        if (_cursor.isNull(_cursorIndexOfMsgResult)) {
          _tmpMsgResult = null;
        } else {
          _tmpMsgResult = _cursor.getInt(_cursorIndexOfMsgResult);
        }
        _item.setMsgResult(_tmpMsgResult);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Single that, on each subscription, finds rows whose to_id equals the literal in the
  // SQL and whose title contains search.
  @Override
  public Single<List<XYConversation>> searchFunctionConversation(final String search) {
    // The pattern is built in SQL as '%' || ? || '%'. Example: search "ab" becomes '%ab%' and
    // matches titles such as "xaby". Percent signs and underscores inside search act as wildcards
    // because they are not escaped, and SQLite's LIKE ignores ASCII case by default.
    final String _sql = "SELECT * FROM xy_conversation_table where to_id = \'system-id-20190000019\' and title like \'%\' || ? || \'%\'";
    // The statement is acquired when this method is called, not when the Single is subscribed, and
    // is kept for the Single's lifetime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The search value is bound now, so later changes to the caller's variable do not affect the
    // query. A null search makes the concatenated pattern NULL, LIKE then yields NULL, and the
    // Single emits an empty list.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // RxRoom.createSingle runs the callable on each subscription, on whatever scheduler the
    // subscriber chooses, and signals an EmptyResultSetException only if the callable returns
    // null, which never happens here because a list is always returned.
    return RxRoom.createSingle(new Callable<List<XYConversation>>() {
      @Override
      public List<XYConversation> call() throws Exception {
        // Unlike the blocking reads, no transaction guard runs here; the query executes inside the
        // callable, on the subscribing thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
          final int _cursorIndexOfScene = CursorUtil.getColumnIndexOrThrow(_cursor, "scene");
          final int _cursorIndexOfMsgTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_time");
          final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_type");
          final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_name");
          final int _cursorIndexOfToHeadPic = CursorUtil.getColumnIndexOrThrow(_cursor, "to_head_pic");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
          final int _cursorIndexOfDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "disturb");
          final int _cursorIndexOfLastReadMsgStr = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_msg");
          final int _cursorIndexOfFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "friend");
          final int _cursorIndexOfDimission = CursorUtil.getColumnIndexOrThrow(_cursor, "dimission");
          final int _cursorIndexOfGroupDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "group_delete");
          final int _cursorIndexOfLastMsid = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msid");
          final int _cursorIndexOfLastReadMsid = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_msid");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfAtMySelf = CursorUtil.getColumnIndexOrThrow(_cursor, "at_myself");
          final int _cursorIndexOfUserMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_msg_time");
          final int _cursorIndexOfUserShow = CursorUtil.getColumnIndexOrThrow(_cursor, "user_show");
          final int _cursorIndexOfGroupAdvertTips = CursorUtil.getColumnIndexOrThrow(_cursor, "group_advert_tips");
          final int _cursorIndexOfTransferTips = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_tips");
          final int _cursorIndexOfMsgResult = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_result");
          // A new list is built per subscription, so two subscribers receive separate lists.
          final List<XYConversation> _result = new ArrayList<XYConversation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final XYConversation _item;
            final String _tmpToId;
            _tmpToId = _cursor.getString(_cursorIndexOfToId);
            _item = new XYConversation();
            _item.setToId(_tmpToId);
            final Integer _tmpScene;
            if (_cursor.isNull(_cursorIndexOfScene)) {
              _tmpScene = null;
            } else {
              _tmpScene = _cursor.getInt(_cursorIndexOfScene);
            }
            _item.setScene(_tmpScene);
            final Long _tmpMsgTimeStr;
            if (_cursor.isNull(_cursorIndexOfMsgTimeStr)) {
              _tmpMsgTimeStr = null;
            } else {
              _tmpMsgTimeStr = _cursor.getLong(_cursorIndexOfMsgTimeStr);
            }
            _item.setMsgTimeStr(_tmpMsgTimeStr);
            final String _tmpHead;
            _tmpHead = _cursor.getString(_cursorIndexOfHead);
            _item.setHead(_tmpHead);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item.setContent(_tmpContent);
            final String _tmpExtra;
            _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            _item.setExtra(_tmpExtra);
            final Integer _tmpGroupType;
            if (_cursor.isNull(_cursorIndexOfGroupType)) {
              _tmpGroupType = null;
            } else {
              _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
            }
            _item.setGroupType(_tmpGroupType);
            final String _tmpToName;
            _tmpToName = _cursor.getString(_cursorIndexOfToName);
            _item.setToName(_tmpToName);
            final String _tmpToHeadPic;
            _tmpToHeadPic = _cursor.getString(_cursorIndexOfToHeadPic);
            _item.setToHeadPic(_tmpToHeadPic);
            final Integer _tmpDeleted;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _item.setDeleted(_tmpDeleted);
            final Integer _tmpTop;
            if (_cursor.isNull(_cursorIndexOfTop)) {
              _tmpTop = null;
            } else {
              _tmpTop = _cursor.getInt(_cursorIndexOfTop);
            }
            _item.setTop(_tmpTop);
            final Integer _tmpDisturb;
            if (_cursor.isNull(_cursorIndexOfDisturb)) {
              _tmpDisturb = null;
            } else {
              _tmpDisturb = _cursor.getInt(_cursorIndexOfDisturb);
            }
            _item.setDisturb(_tmpDisturb);
            final Long _tmpLastReadMsgStr;
            if (_cursor.isNull(_cursorIndexOfLastReadMsgStr)) {
              _tmpLastReadMsgStr = null;
            } else {
              _tmpLastReadMsgStr = _cursor.getLong(_cursorIndexOfLastReadMsgStr);
            }
            _item.setLastReadMsgStr(_tmpLastReadMsgStr);
            final Integer _tmpFriend;
            if (_cursor.isNull(_cursorIndexOfFriend)) {
              _tmpFriend = null;
            } else {
              _tmpFriend = _cursor.getInt(_cursorIndexOfFriend);
            }
            _item.setFriend(_tmpFriend);
            final Integer _tmpDimission;
            if (_cursor.isNull(_cursorIndexOfDimission)) {
              _tmpDimission = null;
            } else {
              _tmpDimission = _cursor.getInt(_cursorIndexOfDimission);
            }
            _item.setDimission(_tmpDimission);
            final Integer _tmpGroupDelete;
            if (_cursor.isNull(_cursorIndexOfGroupDelete)) {
              _tmpGroupDelete = null;
            } else {
              _tmpGroupDelete = _cursor.getInt(_cursorIndexOfGroupDelete);
            }
            _item.setGroupDelete(_tmpGroupDelete);
            final Long _tmpLastMsid;
            if (_cursor.isNull(_cursorIndexOfLastMsid)) {
              _tmpLastMsid = null;
            } else {
              _tmpLastMsid = _cursor.getLong(_cursorIndexOfLastMsid);
            }
            _item.setLastMsid(_tmpLastMsid);
            final Long _tmpLastReadMsid;
            if (_cursor.isNull(_cursorIndexOfLastReadMsid)) {
              _tmpLastReadMsid = null;
            } else {
              _tmpLastReadMsid = _cursor.getLong(_cursorIndexOfLastReadMsid);
            }
            _item.setLastReadMsid(_tmpLastReadMsid);
            final Integer _tmpUnreadCount;
            if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
              _tmpUnreadCount = null;
            } else {
              _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            }
            _item.setUnreadCount(_tmpUnreadCount);
            final Long _tmpUpdate_time;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdate_time = null;
            } else {
              _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            _item.setUpdate_time(_tmpUpdate_time);
            final Integer _tmpAtMySelf;
            if (_cursor.isNull(_cursorIndexOfAtMySelf)) {
              _tmpAtMySelf = null;
            } else {
              _tmpAtMySelf = _cursor.getInt(_cursorIndexOfAtMySelf);
            }
            _item.setAtMySelf(_tmpAtMySelf);
            final String _tmpUserMsgTime;
            _tmpUserMsgTime = _cursor.getString(_cursorIndexOfUserMsgTime);
            _item.setUserMsgTime(_tmpUserMsgTime);
            final String _tmpUserShow;
            _tmpUserShow = _cursor.getString(_cursorIndexOfUserShow);
            _item.setUserShow(_tmpUserShow);
            final Integer _tmpGroupAdvertTips;
            if (_cursor.isNull(_cursorIndexOfGroupAdvertTips)) {
              _tmpGroupAdvertTips = null;
            } else {
              _tmpGroupAdvertTips = _cursor.getInt(_cursorIndexOfGroupAdvertTips);
            }
            _item.setGroupAdvertTips(_tmpGroupAdvertTips);
            final Integer _tmpTransferTips;
            if (_cursor.isNull(_cursorIndexOfTransferTips)) {
              _tmpTransferTips = null;
            } else {
              _tmpTransferTips = _cursor.getInt(_cursorIndexOfTransferTips);
            }
            _item.setTransferTips(_tmpTransferTips);
            final Integer _tmpMsgResult;
            if (_cursor.isNull(_cursorIndexOfMsgResult)) {
              _tmpMsgResult = null;
            } else {
              _tmpMsgResult = _cursor.getInt(_cursorIndexOfMsgResult);
            }
            _item.setMsgResult(_tmpMsgResult);
            _result.add(_item);
          }
          // The list may be empty; it is emitted as the Single's success value.
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays acquired because a
          // resubscription runs the same bound statement again.
          _cursor.close();
        }
      }

      // The pooled statement is released when the callable object is finalized by the garbage
      // collector, since any subscription may still need it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Single over at most five scene 1 rows whose to_name contains search and that are not
  // flagged deleted or still have unread messages.
  @Override
  public Single<List<XYConversation>> obtainRecentContactListByKeyword(final String search) {
    // "limit 0,5" keeps the first five rows after ordering by top, then msg_time, both descending.
    // Example: with eight matches, the three oldest unpinned ones are dropped. The filter on
    // to_name works like the title match in searchFunctionConversation, so a null search yields no
    // rows.
    final String _sql = "SELECT * FROM xy_conversation_table where (deleted = 0 or last_msid > last_read_msid) and scene = 1 and to_name like \'%\' || ? || \'%\' order by top desc , msg_time desc limit 0,5";
    // Acquired at call time with one slot for the search pattern; it outlives this method and is
    // released from finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The binding is fixed at call time; each subscription re-runs the query with this same
      // value against the current table contents.
      _statement.bindString(_argIndex, search);
    }
    // The query does not run until the Single is subscribed, and it runs again on every
    // subscription.
    return RxRoom.createSingle(new Callable<List<XYConversation>>() {
      @Override
      public List<XYConversation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
          final int _cursorIndexOfScene = CursorUtil.getColumnIndexOrThrow(_cursor, "scene");
          final int _cursorIndexOfMsgTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_time");
          final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_type");
          final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_name");
          final int _cursorIndexOfToHeadPic = CursorUtil.getColumnIndexOrThrow(_cursor, "to_head_pic");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
          final int _cursorIndexOfDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "disturb");
          final int _cursorIndexOfLastReadMsgStr = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_msg");
          final int _cursorIndexOfFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "friend");
          final int _cursorIndexOfDimission = CursorUtil.getColumnIndexOrThrow(_cursor, "dimission");
          final int _cursorIndexOfGroupDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "group_delete");
          final int _cursorIndexOfLastMsid = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msid");
          final int _cursorIndexOfLastReadMsid = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_msid");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfAtMySelf = CursorUtil.getColumnIndexOrThrow(_cursor, "at_myself");
          final int _cursorIndexOfUserMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_msg_time");
          final int _cursorIndexOfUserShow = CursorUtil.getColumnIndexOrThrow(_cursor, "user_show");
          final int _cursorIndexOfGroupAdvertTips = CursorUtil.getColumnIndexOrThrow(_cursor, "group_advert_tips");
          final int _cursorIndexOfTransferTips = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_tips");
          final int _cursorIndexOfMsgResult = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_result");
          // At most five elements because of the limit in the SQL.
          final List<XYConversation> _result = new ArrayList<XYConversation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final XYConversation _item;
            final String _tmpToId;
            _tmpToId = _cursor.getString(_cursorIndexOfToId);
            _item = new XYConversation();
            _item.setToId(_tmpToId);
            final Integer _tmpScene;
            if (_cursor.isNull(_cursorIndexOfScene)) {
              _tmpScene = null;
            } else {
              _tmpScene = _cursor.getInt(_cursorIndexOfScene);
            }
            _item.setScene(_tmpScene);
            final Long _tmpMsgTimeStr;
            if (_cursor.isNull(_cursorIndexOfMsgTimeStr)) {
              _tmpMsgTimeStr = null;
            } else {
              _tmpMsgTimeStr = _cursor.getLong(_cursorIndexOfMsgTimeStr);
            }
            _item.setMsgTimeStr(_tmpMsgTimeStr);
            final String _tmpHead;
            _tmpHead = _cursor.getString(_cursorIndexOfHead);
            _item.setHead(_tmpHead);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item.setContent(_tmpContent);
            final String _tmpExtra;
            _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            _item.setExtra(_tmpExtra);
            final Integer _tmpGroupType;
            if (_cursor.isNull(_cursorIndexOfGroupType)) {
              _tmpGroupType = null;
            } else {
              _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
            }
            _item.setGroupType(_tmpGroupType);
            final String _tmpToName;
            _tmpToName = _cursor.getString(_cursorIndexOfToName);
            _item.setToName(_tmpToName);
            final String _tmpToHeadPic;
            _tmpToHeadPic = _cursor.getString(_cursorIndexOfToHeadPic);
            _item.setToHeadPic(_tmpToHeadPic);
            final Integer _tmpDeleted;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _item.setDeleted(_tmpDeleted);
            final Integer _tmpTop;
            if (_cursor.isNull(_cursorIndexOfTop)) {
              _tmpTop = null;
            } else {
              _tmpTop = _cursor.getInt(_cursorIndexOfTop);
            }
            _item.setTop(_tmpTop);
            final Integer _tmpDisturb;
            if (_cursor.isNull(_cursorIndexOfDisturb)) {
              _tmpDisturb = null;
            } else {
              _tmpDisturb = _cursor.getInt(_cursorIndexOfDisturb);
            }
            _item.setDisturb(_tmpDisturb);
            final Long _tmpLastReadMsgStr;
            if (_cursor.isNull(_cursorIndexOfLastReadMsgStr)) {
              _tmpLastReadMsgStr = null;
            } else {
              _tmpLastReadMsgStr = _cursor.getLong(_cursorIndexOfLastReadMsgStr);
            }
            _item.setLastReadMsgStr(_tmpLastReadMsgStr);
            final Integer _tmpFriend;
            if (_cursor.isNull(_cursorIndexOfFriend)) {
              _tmpFriend = null;
            } else {
              _tmpFriend = _cursor.getInt(_cursorIndexOfFriend);
            }
            _item.setFriend(_tmpFriend);
            final Integer _tmpDimission;
            if (_cursor.isNull(_cursorIndexOfDimission)) {
              _tmpDimission = null;
            } else {
              _tmpDimission = _cursor.getInt(_cursorIndexOfDimission);
            }
            _item.setDimission(_tmpDimission);
            final Integer _tmpGroupDelete;
            if (_cursor.isNull(_cursorIndexOfGroupDelete)) {
              _tmpGroupDelete = null;
            } else {
              _tmpGroupDelete = _cursor.getInt(_cursorIndexOfGroupDelete);
            }
            _item.setGroupDelete(_tmpGroupDelete);
            final Long _tmpLastMsid;
            if (_cursor.isNull(_cursorIndexOfLastMsid)) {
              _tmpLastMsid = null;
            } else {
              _tmpLastMsid = _cursor.getLong(_cursorIndexOfLastMsid);
            }
            _item.setLastMsid(_tmpLastMsid);
            final Long _tmpLastReadMsid;
            if (_cursor.isNull(_cursorIndexOfLastReadMsid)) {
              _tmpLastReadMsid = null;
            } else {
              _tmpLastReadMsid = _cursor.getLong(_cursorIndexOfLastReadMsid);
            }
            _item.setLastReadMsid(_tmpLastReadMsid);
            final Integer _tmpUnreadCount;
            if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
              _tmpUnreadCount = null;
            } else {
              _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            }
            _item.setUnreadCount(_tmpUnreadCount);
            final Long _tmpUpdate_time;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdate_time = null;
            } else {
              _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            _item.setUpdate_time(_tmpUpdate_time);
            final Integer _tmpAtMySelf;
            if (_cursor.isNull(_cursorIndexOfAtMySelf)) {
              _tmpAtMySelf = null;
            } else {
              _tmpAtMySelf = _cursor.getInt(_cursorIndexOfAtMySelf);
            }
            _item.setAtMySelf(_tmpAtMySelf);
            final String _tmpUserMsgTime;
            _tmpUserMsgTime = _cursor.getString(_cursorIndexOfUserMsgTime);
            _item.setUserMsgTime(_tmpUserMsgTime);
            final String _tmpUserShow;
            _tmpUserShow = _cursor.getString(_cursorIndexOfUserShow);
            _item.setUserShow(_tmpUserShow);
            final Integer _tmpGroupAdvertTips;
            if (_cursor.isNull(_cursorIndexOfGroupAdvertTips)) {
              _tmpGroupAdvertTips = null;
            } else {
              _tmpGroupAdvertTips = _cursor.getInt(_cursorIndexOfGroupAdvertTips);
            }
            _item.setGroupAdvertTips(_tmpGroupAdvertTips);
            final Integer _tmpTransferTips;
            if (_cursor.isNull(_cursorIndexOfTransferTips)) {
              _tmpTransferTips = null;
            } else {
              _tmpTransferTips = _cursor.getInt(_cursorIndexOfTransferTips);
            }
            _item.setTransferTips(_tmpTransferTips);
            final Integer _tmpMsgResult;
            if (_cursor.isNull(_cursorIndexOfMsgResult)) {
              _tmpMsgResult = null;
            } else {
              _tmpMsgResult = _cursor.getInt(_cursorIndexOfMsgResult);
            }
            _item.setMsgResult(_tmpMsgResult);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor here leaves the statement open for the next subscription.
          _cursor.close();
        }
      }

      // Returns the pooled statement only when this callable is garbage-collected, after which the
      // Single must no longer be subscribed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Single over at most five scene 2 rows whose to_name contains search, with the same
  // visibility filter and ordering as obtainRecentConversation.
  @Override
  public Single<List<XYConversation>> obtainRecentGroupListByKeyword(final String search) {
    // Differs from obtainRecentContactListByKeyword only in selecting scene 2. Example: search
    // "dev" becomes '%dev%' and, among qualifying rows, keeps the first five by top and then
    // msg_time.
    final String _sql = "SELECT * FROM xy_conversation_table where (deleted = 0 or last_msid > last_read_msid) and scene = 2 and to_name like \'%\' || ? || \'%\' order by top desc , msg_time desc limit 0,5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Bound once at call time, as in the other keyword search.
      _statement.bindString(_argIndex, search);
    }
    // Deferred execution: nothing touches the database until subscription, and each subscriber
    // gets a fresh query run.
    return RxRoom.createSingle(new Callable<List<XYConversation>>() {
      @Override
      public List<XYConversation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
          final int _cursorIndexOfScene = CursorUtil.getColumnIndexOrThrow(_cursor, "scene");
          final int _cursorIndexOfMsgTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_time");
          final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_type");
          final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_name");
          final int _cursorIndexOfToHeadPic = CursorUtil.getColumnIndexOrThrow(_cursor, "to_head_pic");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
          final int _cursorIndexOfDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "disturb");
          final int _cursorIndexOfLastReadMsgStr = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_msg");
          final int _cursorIndexOfFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "friend");
          final int _cursorIndexOfDimission = CursorUtil.getColumnIndexOrThrow(_cursor, "dimission");
          final int _cursorIndexOfGroupDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "group_delete");
          final int _cursorIndexOfLastMsid = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msid");
          final int _cursorIndexOfLastReadMsid = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_msid");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfAtMySelf = CursorUtil.getColumnIndexOrThrow(_cursor, "at_myself");
          final int _cursorIndexOfUserMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_msg_time");
          final int _cursorIndexOfUserShow = CursorUtil.getColumnIndexOrThrow(_cursor, "user_show");
          final int _cursorIndexOfGroupAdvertTips = CursorUtil.getColumnIndexOrThrow(_cursor, "group_advert_tips");
          final int _cursorIndexOfTransferTips = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_tips");
          final int _cursorIndexOfMsgResult = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_result");
          // Sized from the cursor count, which the limit caps at five.
          final List<XYConversation> _result = new ArrayList<XYConversation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final XYConversation _item;
            final String _tmpToId;
            _tmpToId = _cursor.getString(_cursorIndexOfToId);
            _item = new XYConversation();
            _item.setToId(_tmpToId);
            final Integer _tmpScene;
            if (_cursor.isNull(_cursorIndexOfScene)) {
              _tmpScene = null;
            } else {
              _tmpScene = _cursor.getInt(_cursorIndexOfScene);
            }
            _item.setScene(_tmpScene);
            final Long _tmpMsgTimeStr;
            if (_cursor.isNull(_cursorIndexOfMsgTimeStr)) {
              _tmpMsgTimeStr = null;
            } else {
              _tmpMsgTimeStr = _cursor.getLong(_cursorIndexOfMsgTimeStr);
            }
            _item.setMsgTimeStr(_tmpMsgTimeStr);
            final String _tmpHead;
            _tmpHead = _cursor.getString(_cursorIndexOfHead);
            _item.setHead(_tmpHead);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item.setContent(_tmpContent);
            final String _tmpExtra;
            _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            _item.setExtra(_tmpExtra);
            final Integer _tmpGroupType;
            if (_cursor.isNull(_cursorIndexOfGroupType)) {
              _tmpGroupType = null;
            } else {
              _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
            }
            _item.setGroupType(_tmpGroupType);
            final String _tmpToName;
            _tmpToName = _cursor.getString(_cursorIndexOfToName);
            _item.setToName(_tmpToName);
            final String _tmpToHeadPic;
            _tmpToHeadPic = _cursor.getString(_cursorIndexOfToHeadPic);
            _item.setToHeadPic(_tmpToHeadPic);
            final Integer _tmpDeleted;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _item.setDeleted(_tmpDeleted);
            final Integer _tmpTop;
            if (_cursor.isNull(_cursorIndexOfTop)) {
              _tmpTop = null;
            } else {
              _tmpTop = _cursor.getInt(_cursorIndexOfTop);
            }
            _item.setTop(_tmpTop);
            final Integer _tmpDisturb;
            if (_cursor.isNull(_cursorIndexOfDisturb)) {
              _tmpDisturb = null;
            } else {
              _tmpDisturb = _cursor.getInt(_cursorIndexOfDisturb);
            }
            _item.setDisturb(_tmpDisturb);
            final Long _tmpLastReadMsgStr;
            if (_cursor.isNull(_cursorIndexOfLastReadMsgStr)) {
              _tmpLastReadMsgStr = null;
            } else {
              _tmpLastReadMsgStr = _cursor.getLong(_cursorIndexOfLastReadMsgStr);
            }
            _item.setLastReadMsgStr(_tmpLastReadMsgStr);
            final Integer _tmpFriend;
            if (_cursor.isNull(_cursorIndexOfFriend)) {
              _tmpFriend = null;
            } else {
              _tmpFriend = _cursor.getInt(_cursorIndexOfFriend);
            }
            _item.setFriend(_tmpFriend);
            final Integer _tmpDimission;
            if (_cursor.isNull(_cursorIndexOfDimission)) {
              _tmpDimission = null;
            } else {
              _tmpDimission = _cursor.getInt(_cursorIndexOfDimission);
            }
            _item.setDimission(_tmpDimission);
            final Integer _tmpGroupDelete;
            if (_cursor.isNull(_cursorIndexOfGroupDelete)) {
              _tmpGroupDelete = null;
            } else {
              _tmpGroupDelete = _cursor.getInt(_cursorIndexOfGroupDelete);
            }
            _item.setGroupDelete(_tmpGroupDelete);
            final Long _tmpLastMsid;
            if (_cursor.isNull(_cursorIndexOfLastMsid)) {
              _tmpLastMsid = null;
            } else {
              _tmpLastMsid = _cursor.getLong(_cursorIndexOfLastMsid);
            }
            _item.setLastMsid(_tmpLastMsid);
            final Long _tmpLastReadMsid;
            if (_cursor.isNull(_cursorIndexOfLastReadMsid)) {
              _tmpLastReadMsid = null;
            } else {
              _tmpLastReadMsid = _cursor.getLong(_cursorIndexOfLastReadMsid);
            }
            _item.setLastReadMsid(_tmpLastReadMsid);
            final Integer _tmpUnreadCount;
            if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
              _tmpUnreadCount = null;
            } else {
              _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            }
            _item.setUnreadCount(_tmpUnreadCount);
            final Long _tmpUpdate_time;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdate_time = null;
            } else {
              _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            _item.setUpdate_time(_tmpUpdate_time);
            final Integer _tmpAtMySelf;
            if (_cursor.isNull(_cursorIndexOfAtMySelf)) {
              _tmpAtMySelf = null;
            } else {
              _tmpAtMySelf = _cursor.getInt(_cursorIndexOfAtMySelf);
            }
            _item.setAtMySelf(_tmpAtMySelf);
            final String _tmpUserMsgTime;
            _tmpUserMsgTime = _cursor.getString(_cursorIndexOfUserMsgTime);
            _item.setUserMsgTime(_tmpUserMsgTime);
            final String _tmpUserShow;
            _tmpUserShow = _cursor.getString(_cursorIndexOfUserShow);
            _item.setUserShow(_tmpUserShow);
            final Integer _tmpGroupAdvertTips;
            if (_cursor.isNull(_cursorIndexOfGroupAdvertTips)) {
              _tmpGroupAdvertTips = null;
            } else {
              _tmpGroupAdvertTips = _cursor.getInt(_cursorIndexOfGroupAdvertTips);
            }
            _item.setGroupAdvertTips(_tmpGroupAdvertTips);
            final Integer _tmpTransferTips;
            if (_cursor.isNull(_cursorIndexOfTransferTips)) {
              _tmpTransferTips = null;
            } else {
              _tmpTransferTips = _cursor.getInt(_cursorIndexOfTransferTips);
            }
            _item.setTransferTips(_tmpTransferTips);
            final Integer _tmpMsgResult;
            if (_cursor.isNull(_cursorIndexOfMsgResult)) {
              _tmpMsgResult = null;
            } else {
              _tmpMsgResult = _cursor.getInt(_cursorIndexOfMsgResult);
            }
            _item.setMsgResult(_tmpMsgResult);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed; the statement belongs to the callable and is released in
          // finalize.
          _cursor.close();
        }
      }

      // Same release rule as the other Rx queries: the statement is returned to the pool when the
      // callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every scene 1 and scene 2 row that is not flagged deleted or still has unread
  // messages, newest msg_time first, without the pinned-first ordering of the per-scene lists.
  @Override
  public List<XYConversation> obtainRecentConversationAll() {
    // scene in (1,2) merges the two lists that obtainRecentContactList and
    // obtainRecentConversation return separately. Ordering is by msg_time alone, so a pinned row
    // with an older msg_time appears below a newer unpinned one. Rows with NULL scene are excluded
    // because IN is then not true.
    final String _sql = "select * from xy_conversation_table where (deleted = 0 or last_msid > last_read_msid) and scene in (1,2) order by msg_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
      final int _cursorIndexOfScene = CursorUtil.getColumnIndexOrThrow(_cursor, "scene");
      final int _cursorIndexOfMsgTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_time");
      final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_type");
      final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_name");
      final int _cursorIndexOfToHeadPic = CursorUtil.getColumnIndexOrThrow(_cursor, "to_head_pic");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "disturb");
      final int _cursorIndexOfLastReadMsgStr = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_msg");
      final int _cursorIndexOfFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "friend");
      final int _cursorIndexOfDimission = CursorUtil.getColumnIndexOrThrow(_cursor, "dimission");
      final int _cursorIndexOfGroupDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "group_delete");
      final int _cursorIndexOfLastMsid = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msid");
      final int _cursorIndexOfLastReadMsid = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_msid");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfAtMySelf = CursorUtil.getColumnIndexOrThrow(_cursor, "at_myself");
      final int _cursorIndexOfUserMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "user_msg_time");
      final int _cursorIndexOfUserShow = CursorUtil.getColumnIndexOrThrow(_cursor, "user_show");
      final int _cursorIndexOfGroupAdvertTips = CursorUtil.getColumnIndexOrThrow(_cursor, "group_advert_tips");
      final int _cursorIndexOfTransferTips = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_tips");
      final int _cursorIndexOfMsgResult = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_result");
      // The list holds every qualifying row of both scenes; no limit applies.
      final List<XYConversation> _result = new ArrayList<XYConversation>(_cursor.getCount());
      // Mapping per row matches the other readers, so the XYConversation setters must accept the
      // same types the binders write.
      while(_cursor.moveToNext()) {
        final XYConversation _item;
        final String _tmpToId;
        _tmpToId = _cursor.getString(_cursorIndexOfToId);
        _item = new XYConversation();
        _item.setToId(_tmpToId);
        final Integer _tmpScene;
        if (_cursor.isNull(_cursorIndexOfScene)) {
          _tmpScene = null;
        } else {
          _tmpScene = _cursor.getInt(_cursorIndexOfScene);
        }
        _item.setScene(_tmpScene);
        final Long _tmpMsgTimeStr;
        if (_cursor.isNull(_cursorIndexOfMsgTimeStr)) {
          _tmpMsgTimeStr = null;
        } else {
          _tmpMsgTimeStr = _cursor.getLong(_cursorIndexOfMsgTimeStr);
        }
        _item.setMsgTimeStr(_tmpMsgTimeStr);
        final String _tmpHead;
        _tmpHead = _cursor.getString(_cursorIndexOfHead);
        _item.setHead(_tmpHead);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final String _tmpExtra;
        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        _item.setExtra(_tmpExtra);
        final Integer _tmpGroupType;
        if (_cursor.isNull(_cursorIndexOfGroupType)) {
          _tmpGroupType = null;
        } else {
          _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
        }
        _item.setGroupType(_tmpGroupType);
        final String _tmpToName;
        _tmpToName = _cursor.getString(_cursorIndexOfToName);
        _item.setToName(_tmpToName);
        final String _tmpToHeadPic;
        _tmpToHeadPic = _cursor.getString(_cursorIndexOfToHeadPic);
        _item.setToHeadPic(_tmpToHeadPic);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        final Integer _tmpTop;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmpTop = null;
        } else {
          _tmpTop = _cursor.getInt(_cursorIndexOfTop);
        }
        _item.setTop(_tmpTop);
        final Integer _tmpDisturb;
        if (_cursor.isNull(_cursorIndexOfDisturb)) {
          _tmpDisturb = null;
        } else {
          _tmpDisturb = _cursor.getInt(_cursorIndexOfDisturb);
        }
        _item.setDisturb(_tmpDisturb);
        final Long _tmpLastReadMsgStr;
        if (_cursor.isNull(_cursorIndexOfLastReadMsgStr)) {
          _tmpLastReadMsgStr = null;
        } else {
          _tmpLastReadMsgStr = _cursor.getLong(_cursorIndexOfLastReadMsgStr);
        }
        _item.setLastReadMsgStr(_tmpLastReadMsgStr);
        final Integer _tmpFriend;
        if (_cursor.isNull(_cursorIndexOfFriend)) {
          _tmpFriend = null;
        } else {
          _tmpFriend = _cursor.getInt(_cursorIndexOfFriend);
        }
        _item.setFriend(_tmpFriend);
        final Integer _tmpDimission;
        if (_cursor.isNull(_cursorIndexOfDimission)) {
          _tmpDimission = null;
        } else {
          _tmpDimission = _cursor.getInt(_cursorIndexOfDimission);
        }
        _item.setDimission(_tmpDimission);
        final Integer _tmpGroupDelete;
        if (_cursor.isNull(_cursorIndexOfGroupDelete)) {
          _tmpGroupDelete = null;
        } else {
          _tmpGroupDelete = _cursor.getInt(_cursorIndexOfGroupDelete);
        }
        _item.setGroupDelete(_tmpGroupDelete);
        final Long _tmpLastMsid;
        if (_cursor.isNull(_cursorIndexOfLastMsid)) {
          _tmpLastMsid = null;
        } else {
          _tmpLastMsid = _cursor.getLong(_cursorIndexOfLastMsid);
        }
        _item.setLastMsid(_tmpLastMsid);
        final Long _tmpLastReadMsid;
        if (_cursor.isNull(_cursorIndexOfLastReadMsid)) {
          _tmpLastReadMsid = null;
        } else {
          _tmpLastReadMsid = _cursor.getLong(_cursorIndexOfLastReadMsid);
        }
        _item.setLastReadMsid(_tmpLastReadMsid);
        final Integer _tmpUnreadCount;
        if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
          _tmpUnreadCount = null;
        } else {
          _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        }
        _item.setUnreadCount(_tmpUnreadCount);
        final Long _tmpUpdate_time;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdate_time = null;
        } else {
          _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _item.setUpdate_time(_tmpUpdate_time);
        final Integer _tmpAtMySelf;
        if (_cursor.isNull(_cursorIndexOfAtMySelf)) {
          _tmpAtMySelf = null;
        } else {
          _tmpAtMySelf = _cursor.getInt(_cursorIndexOfAtMySelf);
        }
        _item.setAtMySelf(_tmpAtMySelf);
        final String _tmpUserMsgTime;
        _tmpUserMsgTime = _cursor.getString(_cursorIndexOfUserMsgTime);
        _item.setUserMsgTime(_tmpUserMsgTime);
        final String _tmpUserShow;
        _tmpUserShow = _cursor.getString(_cursorIndexOfUserShow);
        _item.setUserShow(_tmpUserShow);
        final Integer _tmpGroupAdvertTips;
        if (_cursor.isNull(_cursorIndexOfGroupAdvertTips)) {
          _tmpGroupAdvertTips = null;
        } else {
          _tmpGroupAdvertTips = _cursor.getInt(_cursorIndexOfGroupAdvertTips);
        }
        _item.setGroupAdvertTips(_tmpGroupAdvertTips);
        final Integer _tmpTransferTips;
        if (_cursor.isNull(_cursorIndexOfTransferTips)) {
          _tmpTransferTips = null;
        } else {
          _tmpTransferTips = _cursor.getInt(_cursorIndexOfTransferTips);
        }
        _item.setTransferTips(_tmpTransferTips);
        final Integer _tmpMsgResult;
        if (_cursor.isNull(_cursorIndexOfMsgResult)) {
          _tmpMsgResult = null;
        } else {
          _tmpMsgResult = _cursor.getInt(_cursorIndexOfMsgResult);
        }
        _item.setMsgResult(_tmpMsgResult);
        _result.add(_item);
      }
      // Always a list, possibly empty; the cursor and statement are released in the finally block
      // before the caller receives it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
