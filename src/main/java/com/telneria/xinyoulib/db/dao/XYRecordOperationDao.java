/*
 * Room data access methods for xy_record_operation: an insert-or-replace and a lookup by
 * record_type.
 */
package com.telneria.xinyoulib.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telneria.xinyoulib.db.entity.XYRecordOperation;

/**
 * Description： 操作记录表的操作dao
 */
@Dao
public interface XYRecordOperationDao {

    /**
     * A conflicting row is replaced; returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(XYRecordOperation operation);

    /**
     * Returns null when no row has this record_type.
     */
    @Query("SELECT * FROM xy_record_operation where record_type = :recordType")
    XYRecordOperation obtainXYRecordOperation(int recordType);
}
