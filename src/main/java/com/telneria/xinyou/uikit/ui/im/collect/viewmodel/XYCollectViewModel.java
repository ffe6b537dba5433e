/*
 * Holds UI state for a collect screen as lazily created LiveData: a show-more flag, a filter
 * string, and a selection count that mirrors the public int count.
 */
package com.telneria.xinyou.uikit.ui.im.collect.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class XYCollectViewModel extends AndroidViewModel {

    public int count = 0;

    public XYCollectViewModel(Application application) {
        super(application);
    }

    private MutableLiveData<Boolean> isShowMore;
    private MutableLiveData<Integer> hasChooseCount;

    public MutableLiveData<Boolean> getShowMore() {
        if (isShowMore == null) {
            isShowMore = new MutableLiveData<>();
        }
        return isShowMore;
    }

    public MutableLiveData<Integer> getCount() {
        if (hasChooseCount == null) {
            hasChooseCount = new MutableLiveData<>();
        }
        return hasChooseCount;
    }

    /**
     * Call getCount() first, because hasChooseCount is only created there. The pre-increment posts
     * the new value, so a count of 0 publishes 1. setValue must run on the main thread.
     */
    public void increaseCount() {
        hasChooseCount.setValue(++count);
    }

    public void decreaseCount() {
        hasChooseCount.setValue(--count);
    }

    private MutableLiveData<String> filter;

    public MutableLiveData<String> getFilter() {
        if (filter == null) {
            filter = new MutableLiveData<>();
        }
        return filter;
    }
}
