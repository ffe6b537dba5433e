/*
 * Requests the current user's group list for the face-to-face group-creation screen, running the
 * call on an io thread and delivering the result on the main thread. Each subscription is added to
 * mCompositeDisposable when it starts. detach clears that container and then sets it to null, so
 * getGroups must not be called after detach.
 */
package com.telneria.xinyou.uikit.ui.im.select.presenter;

import com.telneria.xinyou.uikit.ui.im.select.F2FCreateGroupActivity;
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

public class F2FCreateGroupPresenter {

    private F2FCreateGroupActivity mView;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public F2FCreateGroupPresenter(F2FCreateGroupActivity view) {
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
                if (data == null) {
                    data = new ArrayList<>();
                }
            }

            @Override
            public void doError(ApiException e) {
                // Drops the finished subscription so the container does not keep it.
                mCompositeDisposable.remove(mDisposable);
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
     * clear disposes any request still in flight, so its callbacks no longer run after the screen
     * is gone.
     */
    public void detach() {
        mView = null;
        mCompositeDisposable.clear();
        mCompositeDisposable = null;
    }
}
