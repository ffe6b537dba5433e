/*
 * Holds a filter string as LiveData that is created only on the first getFilter call. Callers get
 * it as read-only LiveData, and the public field stays null until that first call.
 */
package com.telneria.xinyou.uikit.ui.im.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class XYFilterViewModel extends AndroidViewModel {

    public MutableLiveData<String> filter;

    public XYFilterViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<String> getFilter() {
        if (filter == null) {
            filter = new MutableLiveData<>();
        }
        return filter;
    }
}
