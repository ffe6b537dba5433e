/*
 * Singleton that forwards search-history inserts, queries and deletes straight to the
 * XinYouDatabase dao on the caller's thread. Counts returned by the dao become booleans.
 */
package com.telneria.xinyoulib.repository;

import com.telneria.xinyoulib.db.XinYouDatabase;
import com.telneria.xinyoulib.db.entity.XYSearchHistory;

import java.util.List;

public class XYSearchHistoryRepository {

    private static class SingletonHolder {
        public static XYSearchHistoryRepository INSTANCE = new XYSearchHistoryRepository();
    }

    public static XYSearchHistoryRepository getInstance() {
        if (SingletonHolder.INSTANCE == null) {
            SingletonHolder.INSTANCE = new XYSearchHistoryRepository();
        }
        return SingletonHolder.INSTANCE;
    }

    private XYSearchHistoryRepository() {
    }

    /**
     * Reports true only when the dao's insert result is above zero.
     */
    public boolean insert(XYSearchHistory searchHistory) {
        return XinYouDatabase.getInstance().xySearchHistoryDao().insert(searchHistory) > 0;
    }

    public List<XYSearchHistory> obtainAllSearchHistoryList() {
        return XinYouDatabase.getInstance().xySearchHistoryDao().obtainAllSearchHistoryList();
    }

    /**
     * True when at least one row was deleted.
     */
    public boolean delete(XYSearchHistory searchHistory) {
        return XinYouDatabase.getInstance().xySearchHistoryDao().delete(searchHistory) > 0;
    }

    /**
     * True if any row in the list was deleted, so a partial delete also reports true.
     */
    public boolean delete(List<XYSearchHistory> deleteList) {
        return XinYouDatabase.getInstance().xySearchHistoryDao().delete(deleteList) > 0;
    }

    public static void releaseRepository() {
        SingletonHolder.INSTANCE = null;
    }
}
