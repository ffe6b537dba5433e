/*
 * Fetches the current user's groups with a single request and reports either the list or the error
 * message to the activity. The request runs on the io scheduler, delivers on the main thread, and
 * is tracked in a CompositeDisposable so detach can cancel it.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent.presenter;

import com.telneria.xinyou.uikit.ui.im.sharecomponent.shareReceive.GroupActivity;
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

public class GroupPresenter {
    private GroupActivity mView;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public GroupPresenter(GroupActivity view) {
        mView = view;
    }

    public void getGroups() {
        User user = XYGlobalVariables.share().obtainUserInfo();
        String userId = "";
        if (user != null) {
            userId = user.getUserId();
        }
        // The user id is passed directly as the call argument and is empty when no user is logged
        // in.
        XYRetrofitApi.getXYApiService().getGroups(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<GroupInfo>>() {

                    private Disposable mDisposable;

                    @Override
                    public void doSuccess(List<GroupInfo> groupInfos) {
                        mCompositeDisposable.remove(mDisposable);
                        // A null result is reported as an empty list, so the activity never
                        // receives null.
                        if (groupInfos == null) {
                            groupInfos = new ArrayList<>();
                        }
                        mView.onGetGroupSuccess(groupInfos);
                    }

                    @Override
                    public void doError(ApiException apiException) {
                        mCompositeDisposable.remove(mDisposable);
                        mView.onGetGroupFailed(apiException.message);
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
     * After detach the presenter cannot be reused. The composite is null, so getGroups must not be
     * called again on this instance.
     */
    public void detach() {
        mView = null;
        mCompositeDisposable.clear();
        mCompositeDisposable = null;
    }

}
