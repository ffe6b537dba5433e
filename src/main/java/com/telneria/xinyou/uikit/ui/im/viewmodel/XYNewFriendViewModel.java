/*
 * Builds the sorted friend list shown in the UI and answers friend searches and same-company
 * checks through Retrofit and RxJava. getFriendList fetches friends and keeps those whose relation
 * is 2. Missing avatars are filled from the local avatar repository. The list is then passed to
 * sortAndSetHeader, which gives each friend an upper-case pinyin first letter, sorts by it and
 * publishes the result on the LiveData. searchFriendByName chains two requests and reports to the
 * caller's callback, not the LiveData. All results reach the main thread before any LiveData or
 * callback is touched.
 */
package com.telneria.xinyou.uikit.ui.im.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.GsonUtils;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.PinyinUtils;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.bean.BaseRes;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.FriendInfo;
import com.telneria.xinyoulib.common.bean.UserInfo;
import com.telneria.xinyoulib.db.entity.XYUserAvatar;
import com.telneria.xinyoulib.network.http.OkHttpHelper;
import com.telneria.xinyoulib.repository.XYUserAvatarRepository;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class XYNewFriendViewModel extends AndroidViewModel {
    /**
     * The field is declared as MutableLiveData but created as a MediatorLiveData; it is only
     * written through setValue in sortAndSetHeader.
     */
    private MutableLiveData<List<FriendInfo>> friendInfoListLiveData = new MediatorLiveData<>();

    public XYNewFriendViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<FriendInfo>> getFriendInfoListLiveData() {
        return friendInfoListLiveData;
    }

    public void getFriendList() {
        String selfId = XYGlobalVariables.share().obtainUserInfo().getUserId();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("uid", selfId);

        // Although observeOn comes before subscribeOn, the request is still subscribed on the io
        // scheduler and its result delivered on the main thread.
        XYRetrofitApi.getXYApiService()
                .getFriend(OkHttpHelper.getJsonRequestBody(new JSONObject(paramsMap).toString()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BusinessSingleObserver<List<FriendInfo>>() {
                    @Override
                    public void doSuccess(List<FriendInfo> friendInfos) {
                        // The friend list goes through a second chain: filter and map run on io,
                        // so the local avatar lookups stay off the main thread; collection happens
                        // on main, and sortAndSetHeader then moves the sorting onto the
                        // computation scheduler.
                        Observable.fromIterable(friendInfos)
                                .filter(friendInfo -> friendInfo.relation == 2)
                                .map(friendInfo -> {
                                    // 优先用接口返回的头像；如果没有再取本地
                                    if (TextUtils.isEmpty(friendInfo.avatar)){
                                        // Only reached when the server avatar is null or empty; if
                                        // no local record exists, the avatar stays empty.
                                        XYUserAvatar xyUserAvatar = XYUserAvatarRepository.getInstance().obtainXYUserAvatar(friendInfo.friendUid);
                                        if (xyUserAvatar != null){
                                            friendInfo.avatar = xyUserAvatar.getAvatar();
                                        }
                                    }
                                    return friendInfo;
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .collect(() -> new ArrayList<FriendInfo>(), (infos, infoItem) -> infos.add(infoItem))
                                .subscribe(sortlist -> sortAndSetHeader(sortlist));
                    }

                    @Override
                    public void doError(ApiException e) {

                    }
                });


    }

    public void searchFriendByName(String name, OnResponseCallback<List<FriendInfo>> callback) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("friendName", name);
        XYRetrofitApi.getXYApiService()
                .searchFriendByName(OkHttpHelper.getJsonRequestBody(new JSONObject(paramsMap).toString()))
                .flatMap(res -> {
                    List<String> friendList = new ArrayList<>();
                    if (res != null && res.isSuccess()) {
                        List<FriendInfo> friendInfos = res.getData();
                        for (FriendInfo friendInfo : friendInfos) {
                            if (friendInfo.relation == 2) {
                                friendList.add(friendInfo.friendUid);
                            }
                        }
                        if (friendList.size() != 0) {
                            return XYRetrofitApi.getXYApiService().getUserInfoByIds(OkHttpHelper.getJsonRequestBody(GsonUtils.toJson(friendList)));
                        }
                    }
                    // Fallback Single that succeeds at once with an empty list, so a failed or
                    // empty search reaches callback.success with no items, not doError.
                    return new Single<BaseRes<List<UserInfo>>>() {
                        @Override
                        protected void subscribeActual(SingleObserver<? super BaseRes<List<UserInfo>>> observer) {
                            BaseRes<List<UserInfo>> baseRes = new BaseRes<>();
                            List<UserInfo> userInfos = new ArrayList<>();
                            baseRes.setCode(BaseRes.SUCCESS_CODE);
                            baseRes.setData(userInfos);
                            observer.onSuccess(baseRes);
                        }
                    };


                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<UserInfo>>() {

                    @Override
                    public void doSuccess(List<UserInfo> userInfos) {
                        // Each UserInfo becomes a FriendInfo with only phone, name, id and avatar;
                        // relation and firstLetter are not filled here.
                        List<FriendInfo> infos = new ArrayList<>();
                        for (UserInfo userInfo : userInfos) {
                            FriendInfo friendInfo = new FriendInfo();
                            friendInfo.phoneNumber = userInfo.getPhoneNumber();
                            friendInfo.friendName = userInfo.getUserName();
                            friendInfo.friendUid = userInfo.getUserId();
                            friendInfo.avatar = userInfo.getAvatar();
                            infos.add(friendInfo);
                        }

                        if (callback != null) {
                            callback.success(infos);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        if (callback != null) {
                            callback.error(e.errorCode, e.message);
                        }
                    }
                });
    }

    public void sortAndSetHeader(List<FriendInfo> sortList) {
        // A non-empty name is converted with PinyinUtils.getPingYin, then reduced with
        // getFirstSpell and upper-cased; a null or empty name gets "#".
        Observable.fromIterable(sortList).map(info -> {
            // 获取拼音
            if (!TextUtils.isEmpty(info.friendName)) {
                String pinyin = PinyinUtils.getPingYin(info.friendName);
                pinyin = PinyinUtils.getFirstSpell(pinyin);
                info.firstLetter = pinyin.toUpperCase();
            } else {
                info.firstLetter = "#";
            }
            return info;
        }).sorted((o1, o2) -> {
            // 按照拼音进行排序
            return o1.firstLetter.compareTo(o2.firstLetter);
        }).collect(() -> new ArrayList<FriendInfo>(), (fs, fss) -> {
            fs.add(fss);
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((friendInfos, throwable) -> {
                    friendInfoListLiveData.setValue(friendInfos);
                });
    }

    public void getUserInfo(List<String> userIds) {
        XYRetrofitApi.getXYApiService().getUserInfoByIds(OkHttpHelper.getJsonRequestBody(GsonUtils.toJson(userIds)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<UserInfo>>() {
                    @Override
                    public void doSuccess(List<UserInfo> userInfos) {

                    }

                    @Override
                    public void doError(ApiException e) {

                    }
                });
    }

    public void getIsSameCompany(String userId, OnResponseCallback callback) {
        Map<String, Object> paramsMap = new HashMap<>();
        // Uses the user's getComUserOpenId, or the string "0" when that value is null or empty.
        paramsMap.put("rootCompanyId", TextUtils.isEmpty(XYGlobalVariables.share().obtainUserInfo().getComUserOpenId()) ? "0" :
                XYGlobalVariables.share().obtainUserInfo().getComUserOpenId());
        String[] userIds = {userId};
        paramsMap.put("userIds", userIds);
        JSONObject jsonObject = new JSONObject(paramsMap);
        XYRetrofitApi.getXYApiService().isExistByRootCompany(OkHttpHelper.getJsonRequestBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Boolean>() {
                    @Override
                    public void doSuccess(Boolean data) {
                        // The callback may be null, and the result is dropped if so; it is a raw
                        // OnResponseCallback, so the Boolean is passed without type checks.
                        if (callback != null) {
                            callback.success(data);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        if (callback != null) {
                            callback.error(e.errorCode, e.message);
                        }
                    }
                });
    }
}
