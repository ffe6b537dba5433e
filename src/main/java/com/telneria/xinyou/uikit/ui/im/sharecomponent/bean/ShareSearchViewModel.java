/*
 * Looks up share targets (staff by keyword, the user's friends and the user's groups) through the
 * API service. Each lookup runs on the IO scheduler and hands its result to the caller's
 * CommonResponse on the main thread, tagged with the caller's reqType. Every subscription is added
 * to one static CompositeDisposable when subscribed and removed when it finishes, and recycle()
 * disposes whatever is still pending. After recycle() each method rebuilds the container before it
 * is used again. A friend lookup also starts an avatar lookup, which reports under reqType + 1.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.base.BaseSingleObserver;
import com.telneria.xinyou.uikit.ui.im.redpacket.base.CommonResponse;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.JsonUtils;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.FriendInfo;
import com.telneria.xinyoulib.common.bean.GroupChatHeadsData;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.bean.StaffBean;
import com.telneria.xinyoulib.common.bean.StaffInfo;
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

public class ShareSearchViewModel {

    /**
     * Shared by every request in the process, so recycle() cancels requests that any caller
     * started; it is null between recycle() and the next lookup.
     */
    private static CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Only read here, as a short cut in the getters, and emptied and nulled by recycle(); a null
     * or empty list means the server is asked.
     */
    private static List<FriendInfo> mFriendInfoList;
    private static List<GroupInfo> mGroupInfoList;

    /**
     * Searches staff by keyword and always answers with a non-null list, possibly empty, under
     * reqType on success.
     */
    public static void getStaffDatas(int reqType, String keyword, CommonResponse response) {
        // recycle() leaves the container null, so each entry point recreates it before a
        // subscription tries to add to it.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("isNotLeft", 1);
        params.put("similar", false);
        XYRetrofitApi.getXYApiService().staffSearch(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<StaffBean>() {

                    private Disposable mDisposable;

                    @Override
                    public void doSuccess(StaffBean staffBean) {
                        // A missing data wrapper or inner list is replaced by an empty one, so the
                        // callback never receives null on a successful search.
                        if (staffBean.isIsSuccess()) {
                            StaffBean.DataBeanX dataBeanX = staffBean.getData();
                            if (dataBeanX == null){
                                dataBeanX = new StaffBean.DataBeanX();
                            }
                            List<StaffInfo> staffInfoList = dataBeanX.getData();
                            if (staffInfoList == null){
                                staffInfoList = new ArrayList<>();
                            }
                            response.onTypeResponse(reqType, staffInfoList);
                        } else {
                            showWapExceptionInfo(staffBean.getMessage());
                            // A business failure is reported under the negated type (reqType 3
                            // arrives as -3) with a bare ApiException, while a transport error
                            // below keeps reqType unchanged.
                            response.onDataFailException(-reqType, new ApiException(-reqType, null, null));
                        }
                        // Drops the finished subscription from the shared container so that it
                        // does not keep finished requests until recycle().
                        mCompositeDisposable.remove(mDisposable);
                    }

                    @Override
                    public void doError(ApiException error) {
                        showWapExceptionInfo(error);
                        response.onDataFailException(reqType, error);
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

    public static void getFriendDatas(int reqType, CommonResponse response) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }

        // A non-empty held list is delivered at once and no request is made, and then no avatar
        // lookup runs either.
        if (mFriendInfoList!=null && !mFriendInfoList.isEmpty()) {
            response.onTypeResponse(reqType, mFriendInfoList);
            return;
        }

        // With no logged-in user the request goes out with an empty uid.
        String userId = "";
        User userInfo = XYGlobalVariables.share().obtainUserInfo();
        if (userInfo != null) {
            userId = userInfo.getUserId();
        }

        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);

        XYRetrofitApi.getXYApiService().getFriend(OkHttpHelper.getJsonRequestBody(new JSONObject(params).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<FriendInfo>>() {

                    private Disposable mDisposable;

                    @Override
                    public void doSuccess(List<FriendInfo> friendInfoList) {
                        if (friendInfoList == null){
                            friendInfoList = new ArrayList<>();
                        }
                        response.onTypeResponse(reqType, friendInfoList);
                        // Friends are delivered first, then avatars are filled in under the next
                        // type; with reqType 4 the raw list arrives as 4 and the same list with
                        // avatars as 5.
                        getGroupChatHeads(reqType + 1, friendInfoList, response);
                        mCompositeDisposable.remove(mDisposable);
                    }

                    @Override
                    public void doError(ApiException error) {
                        showWapExceptionInfo(error);
                        response.onDataFailException(reqType, error);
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

    public static void getGroupChatHeads(int reqType, List<FriendInfo> friendItemList, CommonResponse response) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }

        // 获取好友头像
        if (friendItemList==null||friendItemList.isEmpty()){
            // A null or empty list is passed straight back under reqType, so the caller still gets
            // an answer for that type.
            response.onTypeResponse(reqType,friendItemList);
            return;
        }

        // Friends are keyed by friendUid so that avatars can be matched in one pass; if a uid
        // repeats, the later entry wins the map while both ids are still sent.
        Map<String, FriendInfo> uids = new HashMap<>();
        List<String> jsonUids = new ArrayList<>();
        for (FriendInfo userInfoItem : friendItemList) {
            jsonUids.add(userInfoItem.friendUid);
            uids.put(userInfoItem.friendUid, userInfoItem);
        }
        // The request body is a JSON array of the friend uids, in list order.
        String json = JsonUtils.parseObj2Json(jsonUids);
        XYRetrofitApi.getXYApiService().getNewUserNamesByIds(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<GroupChatHeadsData>() {
                    private Disposable mDisposable;

                    @Override
                    public void doSuccess(GroupChatHeadsData avatarDataInfo) {
                        // Avatars are written into the same FriendInfo objects, so lists already
                        // delivered see them too; if the server reports failure, nothing is
                        // delivered for this reqType.
                        if (avatarDataInfo.isIsSuccess()) {
                            List<GroupChatHeadsData.ChatHead> avatars = (List) avatarDataInfo.getData();
                            if (avatars!=null&&!avatars.isEmpty()) {
                                for (GroupChatHeadsData.ChatHead chatInfo : avatars) {
                                    // Returned ids with no matching friend are ignored.
                                    FriendInfo userInfo = uids.get(chatInfo.getId());
                                    if (userInfo != null) {
                                        userInfo.avatar = chatInfo.getAvatar();
                                    }
                                }
                            }
                            response.onTypeResponse(reqType,friendItemList);
                        }
                        mCompositeDisposable.remove(mDisposable);
                    }

                    @Override
                    public void doError(ApiException error) {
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

    public static void getGroupDatas(int reqType, CommonResponse response) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }

        // As with friends, a non-empty held list answers at once without a request.
        if (mGroupInfoList!=null && !mGroupInfoList.isEmpty()) {
            response.onTypeResponse(reqType, mGroupInfoList);
            return;
        }

        String userId = "";
        User userInfo = XYGlobalVariables.share().obtainUserInfo();
        if (userInfo != null) {
            userId = userInfo.getUserId();
        }

        // The group request takes the user id directly, and it is empty when no one is logged in.
        XYRetrofitApi.getXYApiService().getGroups(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<GroupInfo>>() {

                    private Disposable mDisposable;

                    @Override
                    public void doSuccess(List<GroupInfo> groupInfoList) {
                        if (groupInfoList == null){
                            groupInfoList = new ArrayList<>();
                        }
                        response.onTypeResponse(reqType, groupInfoList);
                        mCompositeDisposable.remove(mDisposable);
                    }

                    @Override
                    public void doError(ApiException error) {
                        showWapExceptionInfo(error);
                        response.onDataFailException(reqType, error);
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
     * Toasts the exception text, or the generic failure string when the text is empty.
     */
    private static void showWapExceptionInfo(ApiException e) {
        String message = TextUtils.isEmpty(e.message) ?
                StringUtils.getString(com.telneria.xinyou.uikit.R.string.xy_red_handle_fail) :
                e.message;
        ToastUtils.showShort(message);
    }

    /**
     * Same toast for a plain server message, falling back to the generic string when it is null or
     * empty.
     */
    private static void showWapExceptionInfo(String error) {
        String message = error == null || TextUtils.isEmpty(error) ?
                StringUtils.getString(com.telneria.xinyou.uikit.R.string.xy_red_handle_fail) :
                error;
        ToastUtils.showShort(message);
    }

    /**
     * Disposes pending requests, so their callbacks do not run, and clears and drops both held
     * lists; the next lookup starts from a fresh container.
     */
    public static void recycle() {
        if (mCompositeDisposable!=null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
        if (mGroupInfoList!=null){
            mGroupInfoList.clear();
            mGroupInfoList = null;
        }
        if (mFriendInfoList!=null){
            mFriendInfoList.clear();
            mFriendInfoList = null;
        }
    }
}
