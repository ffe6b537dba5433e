/*
 * Fetches the current user's groups and hands them to the group-selection screen through
 * onGetGroupSuccess or onGetGroupFailed, both called on the main thread. The network call runs on
 * an io thread, and its subscription is tracked in mCompositeDisposable from onSubscribe onward.
 * detach clears that container and sets it to null, so getGroups must not be called after detach.
 */
package com.telneria.xinyou.uikit.ui.im.select.presenter;

import com.telneria.xinyou.uikit.ui.im.select.SelectMemberGroupActivity;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.platform.http.code.entity.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectMemberGroupPresenter {

    private SelectMemberGroupActivity mView;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public SelectMemberGroupPresenter(SelectMemberGroupActivity view) {
        mView = view;
    }

    /*
     * 获取当前用户的群列表
     */
    public void getGroups() {
        User user = XYGlobalVariables.share().obtainUserInfo();
        // With no logged-in user the request goes out with an empty user id.
        String userId = user != null ? user.getUserId() : "";
        XYRetrofitApi.getXYApiService().getGroups(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BusinessSingleObserver<List<GroupInfo>>() {
            private Disposable mDisposable;

            @Override
            public void doSuccess(List<GroupInfo> data) {
                // A null response is passed to the view as an empty list, so the view never
                // receives null.
                if (data == null) {
                    data = new ArrayList<>();
                }
                mView.onGetGroupSuccess(data);
            }

            @Override
            public void doError(ApiException e) {
                // Removes the finished subscription before reporting the error message to the
                // view.
                mCompositeDisposable.remove(mDisposable);
                mView.onGetGroupFailed(e.message);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mDisposable = d;
                mCompositeDisposable.add(mDisposable);
            }
        });
    }

    /**
     * clear disposes any pending request, so neither callback reaches the view after this.
     */
    public void detach() {
        mView = null;
        mCompositeDisposable.clear();
        mCompositeDisposable = null;
    }
}
