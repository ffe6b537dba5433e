/*
 * Runs a combined staff and group search for a key and reports both result lists together through
 * one callback. Each search() call stores its key as lastKey. A reply for an older key is dropped;
 * any other reply stores its list and records which key it answered. upDataList fires the callback
 * only when both the staff slot and the group slot carry the latest key. With type 0 the group
 * slot is filled at once with an empty list, so only the staff reply is awaited.
 */
package com.telneria.xinyou.uikit.ui.im.select;

import android.text.TextUtils;

import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.chat.manager.XYIMManager;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.GroupInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchTool {
    private OnCallBack callBack;
    /**
     * Read and written by every reply callback; it decides which replies still count.
     */
    String lastKey;
    List<Contact> contacts = new ArrayList<>();
    List<GroupInfo> data = new ArrayList<>();
    /**
     * These two fields record the key that the staff result and the group result last answered.
     */
    private String mStaffV2Suss;
    private String mgetGroupsSuss;

    public void setCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }

    public void search(int type, String key) {
        this.lastKey = key;
        XYIMManager.getInstance().searchStaffV2(key, new OnResponseCallback<List<Contact>>() {

            @Override
            public void success(List<Contact> lists) {
                // Only a reply whose key equals the newest key is stored.
                if (TextUtils.equals(key, lastKey)) {
                    mStaffV2Suss = key;
                    contacts = lists;
                    upDataList();
                }
            }

            @Override
            public void error(int code, String errMsg) {
                // An error still fills the slot, with an empty list, so the combined callback is
                // not blocked forever.
                if (TextUtils.equals(key, lastKey)) {
                    mStaffV2Suss = key;
                    contacts = new ArrayList<>();
                    upDataList();
                }
            }
        });


        // Type 0 skips the group request entirely and marks the group side as done for this key.
        if (type == 0) {
            mgetGroupsSuss = key;
            data = new ArrayList<>();
            upDataList();
        } else {
            // The groups are fetched by user id, not filtered by key; the key only tags which
            // search the reply belongs to.
            final String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();

            // Requests run on the io scheduler and their replies arrive on the main thread.
            XYRetrofitApi.getXYApiService().getGroups(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BusinessSingleObserver<List<GroupInfo>>() {

                @Override
                public void doSuccess(List<GroupInfo> dataT) {
                    if (TextUtils.equals(key, lastKey)) {
                        mgetGroupsSuss = key;
                        data = dataT;
                        upDataList();
                    }
                }

                @Override
                public void doError(ApiException e) {
                    if (TextUtils.equals(key, lastKey)) {
                        mgetGroupsSuss = key;
                        data = new ArrayList<>();
                        upDataList();
                    }
                }
            });
        }
    }

    // Notifies only when both the staff and group results belong to the latest key
    private void upDataList() {
        // Example: search("a"), then search("ab") with type 1. When the staff reply arrives first,
        // mStaffV2Suss is "ab" but mgetGroupsSuss is still "a" or null, so nothing fires. When the
        // groups reply arrives, both fields match "ab" and the callback fires once. An empty key
        // never notifies.
        boolean suss = !TextUtils.isEmpty(mStaffV2Suss) && !TextUtils.isEmpty(mgetGroupsSuss) && mStaffV2Suss.equals(lastKey) && mgetGroupsSuss.equals(lastKey) ? true : false;
        if (!suss) {
            return;
        }
        if (callBack != null) {
            // The key is passed along so the receiver can match the lists to its query.
            callBack.onSuss(contacts, data, lastKey);
        }
    }

    public interface OnCallBack {
        void onSuss(List<Contact> lists, List<GroupInfo> data, String key);
    }
}
