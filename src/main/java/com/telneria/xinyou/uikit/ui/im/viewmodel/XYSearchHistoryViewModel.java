/*
 * Keeps an in-memory copy of search history in step with the repository. obtainAllSearchHistory
 * loads the copy and must be called before insertSearchHistory, which reads it to skip duplicate
 * search text. Inserts are appended only after the repository reports success. Deletions are
 * removed only once the repository delete succeeds.
 */
package com.telneria.xinyou.uikit.ui.im.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.telneria.xinyoulib.db.entity.XYSearchHistory;
import com.telneria.xinyoulib.repository.XYSearchHistoryRepository;

import java.util.List;

public class XYSearchHistoryViewModel extends AndroidViewModel {

    private final XYSearchHistoryRepository mXYSearchHistoryRepository;
    /**
     * Null until obtainAllSearchHistory runs.
     */
    private List<XYSearchHistory> histories;
    private MutableLiveData<List<XYSearchHistory>> list;
    private XYSearchHistoryListAddListener addListener;

    public XYSearchHistoryViewModel(@NonNull Application application) {
        super(application);
        mXYSearchHistoryRepository = XYSearchHistoryRepository.getInstance();
        list = new MutableLiveData<>();

    }

    public MutableLiveData<List<XYSearchHistory>> obtainAllSearchHistory(){
         // Reads synchronously on the caller's thread; setValue then requires that thread to be
         // the main thread.
         histories = mXYSearchHistoryRepository.obtainAllSearchHistoryList();
        list.setValue(histories);
        return list;
    }

    public void insertSearchHistory(final XYSearchHistory xySearchHistory) {
        for (XYSearchHistory xyht: histories
             ) {
            // Duplicates are matched by exact, case-sensitive search text. A match returns early,
            // so the listener is not called.
            if(xyht.getSearchContent().equals(xySearchHistory.getSearchContent())){
                return;
            }
        }
        boolean inserted = mXYSearchHistoryRepository.insert(xySearchHistory);
        if (inserted) {
            // Both branches append at the end: with three entries, the new one goes to index 3.
            if (histories.size() == 0) {
                histories.add(xySearchHistory);
            } else {
                histories.add(histories.size(), xySearchHistory);
            }
        }
        // The listener is called even when the repository insert returned false, and it receives
        // the cached list itself.
        if (addListener != null) {
            addListener.onAdd(histories);
        }
    }
    public boolean deleteAllSearchHistory(List<XYSearchHistory> historyList) {
        boolean res = mXYSearchHistoryRepository.delete(historyList);
        if (res) {
            // The cached copy changes only if the repository delete succeeded.
            histories.removeAll(historyList);
        }
        return res;
    }



    public void setXYSearchHistoryListAddListener(XYSearchHistoryListAddListener addListener) {
        this.addListener = addListener;
    }

    public interface XYSearchHistoryListAddListener {
        void onAdd(List<XYSearchHistory> list);
    }
}
