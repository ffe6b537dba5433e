/*
 * Room data access methods for xy_search_history: insert that fails on conflict, deletes by
 * entity, and a full read.
 */
package com.telneria.xinyoulib.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telneria.xinyoulib.db.entity.XYSearchHistory;

import java.util.List;

/**
 * Description： 搜索历史表的操作dao
 */
@Dao
public interface XYSearchHistoryDao {

    /**
     * ABORT makes a duplicate key throw instead of replacing the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    Long insert(XYSearchHistory searchHistory);

    @Delete
    Integer delete(XYSearchHistory searchHistory);

    @Delete
    Integer delete(List<XYSearchHistory> searchHistory);

    /**
     * No ORDER BY, so row order is unspecified.
     */
    @Query("SELECT * FROM xy_search_history")
    List<XYSearchHistory> obtainAllSearchHistoryList();
}
