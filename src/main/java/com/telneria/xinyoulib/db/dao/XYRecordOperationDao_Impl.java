/*
 * Implements XYRecordOperationDao directly on a RoomDatabase. insert runs a prepared INSERT OR
 * REPLACE inside its own transaction through a reusable insertion adapter. obtainXYRecordOperation
 * binds record_type into a pooled query, maps only the first row into a new XYRecordOperation, and
 * always closes the cursor and returns the statement to the pool. Nullable columns are carried
 * through as null in both directions.
 */
package com.telneria.xinyoulib.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telneria.xinyoulib.db.entity.XYRecordOperation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class XYRecordOperationDao_Impl implements XYRecordOperationDao {
  private final RoomDatabase __db;

  // Holds the compiled insert statement for reuse across calls; bind fills its three parameters
  // for each object inserted.
  private final EntityInsertionAdapter<XYRecordOperation> __insertionAdapterOfXYRecordOperation;

  public XYRecordOperationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfXYRecordOperation = new EntityInsertionAdapter<XYRecordOperation>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: 1 is record_type, 2 updateTime, 3
        // sessionUpdateTime.
        return "INSERT OR REPLACE INTO `xy_record_operation` (`record_type`,`updateTime`,`sessionUpdateTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, XYRecordOperation value) {
        // A null boxed value is bound as SQL NULL; passing it to bindLong would unbox it and throw
        // NullPointerException.
        if (value.getRecordType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRecordType());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUpdateTime());
        }
        if (value.getSessionUpdateTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSessionUpdateTime());
        }
      }
    };
  }

  @Override
  public Long insert(final XYRecordOperation operation) {
    // Fails fast when this thread is inside a suspending transaction, where a blocking database
    // call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the write back.
      final Long _result = __insertionAdapterOfXYRecordOperation.insertAndReturnId(operation);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public XYRecordOperation obtainXYRecordOperation(final int recordType) {
    final String _sql = "SELECT * FROM xy_record_operation where record_type = ?";
    // Takes a statement from Room's pool sized for one argument; it must be released in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recordType);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "record_type");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfSessionUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionUpdateTime");
      final XYRecordOperation _result;
      // Only the first row is read; an empty result makes the method return null.
      if(_cursor.moveToFirst()) {
        _result = new XYRecordOperation();
        final Integer _tmpRecordType;
        // Checked first because getInt would turn NULL into 0, losing the difference between no
        // value and zero.
        if (_cursor.isNull(_cursorIndexOfRecordType)) {
          _tmpRecordType = null;
        } else {
          _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
        }
        _result.setRecordType(_tmpRecordType);
        final Long _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
        final Long _tmpSessionUpdateTime;
        if (_cursor.isNull(_cursorIndexOfSessionUpdateTime)) {
          _tmpSessionUpdateTime = null;
        } else {
          _tmpSessionUpdateTime = _cursor.getLong(_cursorIndexOfSessionUpdateTime);
        }
        _result.setSessionUpdateTime(_tmpSessionUpdateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, so a reused statement is
      // never tied to a live cursor.
      _cursor.close();
      _statement.release();
    }
  }
}
