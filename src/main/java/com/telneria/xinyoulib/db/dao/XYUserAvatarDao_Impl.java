/*
 * Reads and writes rows of the xy_user_avatar table through Room. The table's three text columns,
 * user_id, user_name and avatar, map onto the three-argument XYUserAvatar constructor and its
 * getters. Every write runs the replace-on-conflict insertion adapter inside its own transaction,
 * so a list is stored all or nothing. Every read takes a pooled RoomSQLiteQuery, runs it through
 * DBUtil.query and maps each cursor row by column name, then closes the cursor and releases the
 * query in a finally block. All methods block and first check that the caller is not inside a
 * suspending Room transaction; they share only the database handle and the two adapters built once
 * in the constructor.
 */
package com.telneria.xinyoulib.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telneria.xinyoulib.db.entity.XYUserAvatar;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class XYUserAvatarDao_Impl implements XYUserAvatarDao {
  /**
   * The Room database that every method queries and wraps its transactions in; both adapters are
   * bound to it in the constructor.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<XYUserAvatar> __insertionAdapterOfXYUserAvatar;

  private final EntityInsertionAdapter<XYUserAvatar> __insertionAdapterOfXYUserAvatarIgnore;

  /**
   * Both adapters bind the same three values in the order of the column list in their SQL: user_id
   * to index 1, user_name to 2 and avatar to 3. Reordering one side without the other would put
   * values in the wrong columns.
   */
  public XYUserAvatarDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Used by replace and insert. On a constraint conflict SQLite deletes the clashing row
    // and inserts this one, so all three columns are overwritten, null values included.
    this.__insertionAdapterOfXYUserAvatar = new EntityInsertionAdapter<XYUserAvatar>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `xy_user_avatar` (`user_id`,`user_name`,`avatar`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, XYUserAvatar value) {
        // A null getter result is bound as SQL NULL through bindNull, because Android's bindString
        // does not accept null; the same pattern repeats for each column.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatar());
        }
      }
    };
    // Used by no method: every insert overwrites, as the interface declares. On a conflict the
    // existing row would stay untouched and the new values would be dropped.
    this.__insertionAdapterOfXYUserAvatarIgnore = new EntityInsertionAdapter<XYUserAvatar>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `xy_user_avatar` (`user_id`,`user_name`,`avatar`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, XYUserAvatar value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatar());
        }
      }
    };
  }

  @Override
  public Long replace(final XYUserAvatar userAvatar) {
    // Room's guard that this blocking call is not made from inside a suspending transaction,
    // checked before the transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful is reached only if the insert returns; if the insert throws,
    // endTransaction in finally runs without that mark and the write is rolled back.
    try {
      // insertAndReturnId gives the SQLite rowid of the row written; the primitive long is boxed
      // into the returned Long.
      long _result = __insertionAdapterOfXYUserAvatar.insertAndReturnId(userAvatar);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> replace(final List<XYUserAvatar> userAvatar) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned list holds one id per input element in the same order, so three avatars give
      // three ids. The whole batch shares one transaction, so a failure on the third element also
      // rolls back the first two. An empty list commits an empty transaction and yields an empty
      // list.
      List<Long> _result = __insertionAdapterOfXYUserAvatar.insertAndReturnIdsList(userAvatar);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Like replace, overwrites a row that is already there and returns the new row id.
   */
  @Override
  public Long insert(final XYUserAvatar userAvatar) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfXYUserAvatar.insertAndReturnId(userAvatar);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All-or-nothing like the list replace, and like it overwrites a row that is already there.
   */
  @Override
  public List<Long> insert(final List<XYUserAvatar> userAvatar) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfXYUserAvatar.insertAndReturnIdsList(userAvatar);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<XYUserAvatar> obtainAllXYUserAvatarDatas() {
    // There is no WHERE or ORDER BY, so every row is returned in whatever order SQLite scans them;
    // an empty table gives an empty list, never null.
    final String _sql = "SELECT * FROM xy_user_avatar";
    // acquire takes a query object from Room's pool sized for zero bound arguments; it must go
    // back through release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument leaves the cursor uncopied, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is absent, so a result without one of these names
      // fails here rather than partway through the rows.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      // Presized to the row count so the list does not grow while rows are added.
      final List<XYUserAvatar> _result = new ArrayList<XYUserAvatar>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // getString returns null for a NULL column, so a stored null comes back as a null field in
        // the entity.
        _item = _cursor.getString(_cursorIndexOfUserId);
        final String _item_1;
        _item_1 = _cursor.getString(_cursorIndexOfUserName);
        final String _item_2;
        _item_2 = _cursor.getString(_cursorIndexOfAvatar);
        final XYUserAvatar _item_3;
        _item_3 = new XYUserAvatar(_item,_item_1,_item_2);
        _result.add(_item_3);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<XYUserAvatar> obtainXYUserAvatarDatas(final Set<String> xyUserIdList) {
    // Builds the IN list with one placeholder per id. A set of three ids gives SELECT * FROM
    // xy_user_avatar where user_id in (?,?,?) and an argument count of 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("* FROM xy_user_avatar where user_id in (");
    // An empty set produces in (), which SQLite accepts and which matches no row, so the result is
    // an empty list.
    final int _inputSize = xyUserIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders are filled from index 1 in the set's iteration order, which does not affect an
    // IN match. A null id binds NULL, and user_id IN (NULL) is never true, so that id matches
    // nothing.
    for (String _item : xyUserIdList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final List<XYUserAvatar> _result = new ArrayList<XYUserAvatar>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item_1;
        _item_1 = _cursor.getString(_cursorIndexOfUserId);
        final String _item_2;
        _item_2 = _cursor.getString(_cursorIndexOfUserName);
        final String _item_3;
        _item_3 = _cursor.getString(_cursorIndexOfAvatar);
        final XYUserAvatar _item_4;
        _item_4 = new XYUserAvatar(_item_1,_item_2,_item_3);
        _result.add(_item_4);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long count() {
    // count(*) always yields exactly one non-null row, so the result is the row count, 0 for an
    // empty table; the null branches below only cover an empty or NULL result.
    final String _sql = "select count(*) from xy_user_avatar";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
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

  @Override
  public XYUserAvatar obtainXYUserAvatar(final String userId) {
    // Exact match on user_id. A null userId binds NULL, and user_id = NULL is never true, so that
    // call returns null.
    final String _sql = "SELECT * FROM xy_user_avatar where user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final XYUserAvatar _result;
      // Only the first row is mapped; with no matching row the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _result = new XYUserAvatar(_tmpUserId,_tmpUserName,_tmpAvatar);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
