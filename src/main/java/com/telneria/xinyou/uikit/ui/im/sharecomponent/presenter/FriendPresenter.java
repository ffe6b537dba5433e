/*
 * Loads the current user's friend list through two chained requests and hands the result to the
 * activity. getFriend posts the user id. convertAvatar then asks for head data for every returned
 * friend uid and copies each avatar onto its matching FriendInfo before reporting. If that second
 * request fails, the list is still delivered, just without avatar updates. Both requests run on
 * the io scheduler, deliver on the main thread and register in one shared CompositeDisposable, so
 * detach can cancel whatever is pending.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent.presenter;

import com.telneria.xinyou.uikit.ui.im.redpacket.base.BaseSingleObserver;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.shareReceive.FriendActivity;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.FriendInfo;
import com.telneria.xinyoulib.common.bean.GroupChatHeadsData;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.network.http.OkHttpHelper;
import com.platform.http.code.entity.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FriendPresenter {
    private FriendActivity mView;
    /**
     * Shared by both requests. Each observer adds itself on subscribe and removes itself on
     * completion, so only in-flight requests stay here.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public FriendPresenter(FriendActivity view) {
        mView = view;
    }

    public void getFriend() {
        User user = XYGlobalVariables.share().obtainUserInfo();
        // With no logged-in user, an empty uid is still sent.
        String userId = "";
        if (user != null) {
            userId = user.getUserId();
        }

        Map<String, String> paramsMap = new HashMap<>();
        // The request body becomes the JSON object {"uid": userId}.
        paramsMap.put("uid", userId);

        XYRetrofitApi.getXYApiService().getFriend(OkHttpHelper.getJsonRequestBody(new JSONObject(paramsMap).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<FriendInfo>>() {

                    // Each observer keeps its own disposable so that completing removes only this
                    // request from the composite.
                    private Disposable mDisposable;

                    @Override
                    public void doSuccess(List<FriendInfo> friendInfos) {
                        mCompositeDisposable.remove(mDisposable);
                        // A null result is reported as an empty list, and the avatar request is
                        // skipped.
                        if (friendInfos == null) {
                            mView.onGetFriendSuccess(new ArrayList<>());
                        } else {
                            convertAvatar(friendInfos);
                        }
                    }

                    @Override
                    public void doError(ApiException apiException) {
                        mView.onGetFriendFailed(apiException.message);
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


    private void convertAvatar(final List<FriendInfo> dateList) {
        List<String> uids = new ArrayList<>();
        final Map<String, FriendInfo> itemMap = new HashMap<>();
        for (FriendInfo item : dateList) {
            uids.add(item.friendUid);
            // If a uid repeats, the map keeps only the last FriendInfo for it, so only that copy
            // can receive an avatar, although the uid list still holds both.
            itemMap.put(item.friendUid, item);
        }
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }

        // Body is the uid list serialized as a JSON array, in the same order as dateList.
        XYRetrofitApi.getXYApiService().getNewUserNamesByIds(OkHttpHelper.getJsonRequestBody(GsonUtils.toJson(uids)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<GroupChatHeadsData>() {

                    private Disposable mDisposable;

                    @Override
                    public void doSuccess(GroupChatHeadsData groupChatHeadsData) {
                        mCompositeDisposable.remove(mDisposable);
                        // Avatars are copied only when the response reports success. Returned ids
                        // not present in itemMap are ignored.
                        if (groupChatHeadsData != null && groupChatHeadsData.isIsSuccess()) {
                            List<GroupChatHeadsData.ChatHead> userHeads = groupChatHeadsData.getData();
                            if (userHeads != null && !userHeads.isEmpty()) {
                                for (GroupChatHeadsData.ChatHead item : userHeads) {
                                    FriendInfo info = itemMap.get(item.getId());
                                    if (info != null) {
                                        info.avatar = item.getAvatar();
                                    }
                                }
                            }
                        }
                        // The same list objects from the first request are delivered, updated in
                        // place wherever an avatar matched.
                        mView.onGetFriendSuccess(dateList);
                    }

                    @Override
                    public void doError(ApiException apiException) {
                        mCompositeDisposable.remove(mDisposable);
                        // A failed avatar lookup still reports success with the unmodified friend
                        // list.
                        mView.onGetFriendSuccess(dateList);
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
     * clear disposes every pending request but keeps the composite usable. mView becomes null, so
     * callbacks must not arrive afterwards.
     */
    public void detach() {
        mView = null;
        mCompositeDisposable.clear();
    }

}
