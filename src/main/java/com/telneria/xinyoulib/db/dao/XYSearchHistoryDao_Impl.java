/*
 * Implements XYSearchHistoryDao directly on a RoomDatabase. Two prebuilt adapters hold the
 * statements: INSERT OR ABORT for insert, and DELETE keyed on id for both delete overloads. Each
 * write runs in its own transaction and commits only if no exception escapes.
 * obtainAllSearchHistoryList reads every row into a new list, keeping NULL columns as null.
 */
package com.telneria.xinyoulib.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telneria.xinyoulib.db.entity.XYSearchHistory;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class XYSearchHistoryDao_Impl implements XYSearchHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<XYSearchHistory> __insertionAdapterOfXYSearchHistory;

  // Deletes match on id alone; type and search_content of the passed object are ignored.
  private final EntityDeletionOrUpdateAdapter<XYSearchHistory> __deletionAdapterOfXYSearchHistory;

  public XYSearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfXYSearchHistory = new EntityInsertionAdapter<XYSearchHistory>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes an insert whose key already exists throw SQLiteConstraintException, and
        // the surrounding transaction is then rolled back.
        return "INSERT OR ABORT INTO `xy_search_history` (`id`,`type`,`search_content`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, XYSearchHistory value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getType());
        }
        if (value.getSearchContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSearchContent());
        }
      }
    };
    this.__deletionAdapterOfXYSearchHistory = new EntityDeletionOrUpdateAdapter<XYSearchHistory>(__db) {
      @Override
      public String createQuery() {
        // A null id never matches, because NULL = NULL is not true in SQL, so deleting an object
        // with no id removes nothing and returns 0.
        return "DELETE FROM `xy_search_history` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, XYSearchHistory value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public Long insert(final XYSearchHistory searchHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfXYSearchHistory.insertAndReturnId(searchHistory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Integer delete(final XYSearchHistory searchHistory) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the rows deleted for this one object, 0 when no row has its id.
      _total +=__deletionAdapterOfXYSearchHistory.handle(searchHistory);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Integer delete(final List<XYSearchHistory> searchHistory) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per element and sums the counts. For three objects
      // where one id is absent the result is 2, and an empty list returns 0. An exception on any
      // element rolls back every deletion in the call.
      _total +=__deletionAdapterOfXYSearchHistory.handleMultiple(searchHistory);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<XYSearchHistory> obtainAllSearchHistoryList() {
    final String _sql = "SELECT * FROM xy_search_history";
    // Zero bound arguments, as the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSearchContent = CursorUtil.getColumnIndexOrThrow(_cursor, "search_content");
      // Sized to the row count up front so adding rows needs no regrowth.
      final List<XYSearchHistory> _result = new ArrayList<XYSearchHistory>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row and an empty table
      // yields an empty list, never null.
      while(_cursor.moveToNext()) {
        final XYSearchHistory _item;
        _item = new XYSearchHistory();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpSearchContent;
        // getString already returns null for a NULL column, so no isNull check is needed here,
        // unlike the numeric columns.
        _tmpSearchContent = _cursor.getString(_cursorIndexOfSearchContent);
        _item.setSearchContent(_tmpSearchContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor and pooled statement are never leaked.
      _cursor.close();
      _statement.release();
    }
  }
}
