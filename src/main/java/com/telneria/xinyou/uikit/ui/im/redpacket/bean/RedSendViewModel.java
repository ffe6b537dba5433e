/*
 * Static helpers that load a group's member list, sort it by name initial, fill in avatars, and
 * post verify and send requests. Every network call runs on the io scheduler and reports on the
 * Android main thread through a CommonResponse. Each report passes back the caller's type, so one
 * listener can tell requests apart. Member data lives in static fields shared by all callers: a
 * fetch stores the list and clears the sorted flag, getSortGroupChat replaces it with a sorted
 * copy and sets the flag, getGroupChatHeads writes avatars into those same items, and
 * recycleGroupMemberList empties it so the next request fetches again.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.base.BaseSingleObserver;
import com.telneria.xinyou.uikit.ui.im.redpacket.base.CommonResponse;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.JsonUtils;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.PinyinUtils;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.ToastUtils;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.bean.AwardSendData;
import com.telneria.xinyoulib.common.bean.GroupChatHeadsData;
import com.telneria.xinyoulib.common.bean.GroupMemberData;
import com.telneria.xinyoulib.common.bean.GroupMemberItem;
import com.telneria.xinyoulib.common.bean.RedSendData;
import com.telneria.xinyoulib.common.bean.TransferSendData;
import com.telneria.xinyoulib.common.bean.UserAccountVerifyData;
import com.telneria.xinyoulib.common.bean.UserPitchAccountVerifyData;
import com.telneria.xinyoulib.network.http.OkHttpHelper;
import com.lansavio.library.ui.bean.FuliPwdBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedSendViewModel
{
    /**
     * Process-wide id held by getId and setId; no other method here reads it.
     */
    public static String mId = "";
    /**
     * Cached member list. Callbacks receive this very object, so avatar updates to its items and
     * the clear in recycleGroupMemberList reach listeners that kept it.
     */
    private static List<GroupMemberItem> mGroupMemberList;
    /**
     * True only after getSortGroupChat has stored its sorted result; each new fetch resets it to
     * false.
     */
    private static boolean mListIsSorted;
    /**
     * Initial given to members whose name yields no A-Z letter; the sort places it last.
     */
    public static final String DefaultNameFirstLetter = "#";

    /**
     * Answers synchronously from the cache when it holds at least one member, with no request.
     * Otherwise it fetches the group, stores the unsorted list and reports it. A null body still
     * replaces the cache with null but sends no callback.
     */
    public static void getGroupMember(int type, String id, CommonResponse response) {
        if (mGroupMemberList != null && !mGroupMemberList.isEmpty()) {
            response.onTypeResponse(type,mGroupMemberList);
        }else {
            XYRetrofitApi.getXYApiService(  ).getGroupMember(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread(  ))
                    .subscribe(new BusinessSingleObserver<GroupMemberData>(  ) {
                        @Override public void doError(ApiException ex) {
                            if (response != null){
                                response.onDataFailException(type, ex);
                            }
                        }

                        @Override public void doSuccess(GroupMemberData groupMemberData) {
                            mGroupMemberList = groupMemberData != null ? groupMemberData.getGroupMemberList() : null;
                            mListIsSorted = false;
                            if (response != null && groupMemberData != null) {
                                response.onTypeResponse(type,mGroupMemberList);
                            }
                        }
                    });
        }
    }

    /**
     * Delivers two callbacks: the sorted list under type, then the same list after the avatar
     * lookup under type + 1, so type 4 yields 4 and then 5. A sorted cache goes straight to the
     * avatar step, an unsorted one is sorted first, and an empty one is fetched and then sorted.
     */
    public static void getGroupMemberWithChatHead(final int type, String id, CommonResponse response) {
        if (mGroupMemberList != null && !mGroupMemberList.isEmpty()) {
            if (mListIsSorted){
                response.onTypeResponse(type,mGroupMemberList);
                getGroupChatHeads(type + 1, mGroupMemberList,response);
            }else {
                getSortGroupChat(type,response);
            }
        }else {
            XYRetrofitApi.getXYApiService(  ).getGroupMember(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread(  ))
                    .subscribe(new BusinessSingleObserver<GroupMemberData>(  ) {
                        @Override public void doSuccess(GroupMemberData groupMemberData) {
                            mGroupMemberList = groupMemberData != null ? groupMemberData.getGroupMemberList() : null;
                            mListIsSorted = false;
                            // The fetched list is already in the cache, which getSortGroupChat
                            // reads, so only the type and response are passed on.
                            if (groupMemberData != null) {
                                getSortGroupChat(type,response);
                            }
                        }

                        @Override public void doError(ApiException ex) {
                            if (response != null) {
                                response.onDataFailException(type,ex);
                            }
                        }
                    });
        }
    }

    /**
     * Precondition: the cache must be non-null, since fromIterable reads it directly. Each item is
     * tagged in place with an upper-case initial from its name's pinyin. The whole stream is then
     * sorted into a new list, which replaces the cache.
     */
    public static void getSortGroupChat(final int type, CommonResponse response) {
        Observable.fromIterable(mGroupMemberList)
                .map(new Function<GroupMemberItem, GroupMemberItem>(  ) {
                    @Override public GroupMemberItem apply(GroupMemberItem groupMemberItem) throws Exception {
                        final String nameFirstLetter;
                        if (TextUtils.isEmpty(groupMemberItem.getUserName()) ){
                            nameFirstLetter = DefaultNameFirstLetter;
                        }else{
                            final String pingYin = PinyinUtils.getPingYin(groupMemberItem.getUserName(  ));
                            if (TextUtils.isEmpty(pingYin)) {
                                nameFirstLetter = DefaultNameFirstLetter;
                            } else {
                                // Takes only the first character, so pinyin beginning "zhang"
                                // gives "Z", while a leading "3" fails the check below and becomes
                                // "#".
                                nameFirstLetter = pingYin.substring(0,1).toUpperCase();
                            }
                        }

                        // Only a single upper-case A-Z letter is kept, so symbols, digits and
                        // anything else fall back to "#".
                        if (nameFirstLetter.matches("[A-Z]")) {
                            groupMemberItem.setNameFirstLetter(nameFirstLetter);
                        }else{
                            groupMemberItem.setNameFirstLetter(DefaultNameFirstLetter);
                        }
                        return  groupMemberItem;
                    }
                })
                .sorted(new Comparator<GroupMemberItem>() {
                    // Orders "@" first, "#" last and other letters alphabetically; for example,
                    // "B" against "#" hits the second test and returns -1. Equal initials return
                    // 0, so names sharing an initial are not compared further.
                    @Override public int compare(GroupMemberItem o1, GroupMemberItem o2) {
                        if (o1.getNameFirstLetter().equals(o2.getNameFirstLetter())) {
                            return 0;
                        }
                        // Checked before the "#" rule, so "@" against "#" returns -1 and "@" stays
                        // ahead.
                        if (o1.getNameFirstLetter().equals("@") || o2.getNameFirstLetter().equals(DefaultNameFirstLetter)) {
                            return  -1;
                        }
                        if (o1.getNameFirstLetter().equals(DefaultNameFirstLetter) || o2.getNameFirstLetter().equals("@")) {
                            return 1;
                        }
                        return o1.getNameFirstLetter().compareTo(o2.getNameFirstLetter());
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<List<GroupMemberItem>>(  ) {
                    @Override public void doError(ApiException ex) {
                        showWapExceptionInfo(ex);
                        response.onDataFailException(type, ex);
                    }

                    @Override public void doSuccess(List<GroupMemberItem> groupMemberItems) {
                         // Replacing the cache with the sorted copy and setting the flag lets
                         // later getGroupMemberWithChatHead calls skip sorting.
                         mGroupMemberList = groupMemberItems;
                         mListIsSorted = true;
                        response.onTypeResponse(type,mGroupMemberList);
                        getGroupChatHeads(type + 1,mGroupMemberList, response);
                    }
                });
    }
    /**
     * Reports the list after attaching avatars. With no members it answers at once with the list
     * unchanged. Otherwise it sends all user ids as one JSON array and writes each returned avatar
     * onto the item with the matching id. If two members share an id, only the later one is in the
     * map and gets the avatar. A failed request or an unsuccessful body produces no callback at
     * all.
     */
    public static void getGroupChatHeads(int type, List<GroupMemberItem> groupMemberList, CommonResponse response) {
        if (groupMemberList != null && !groupMemberList.isEmpty() ){
            Map<String, GroupMemberItem> memberItemMap = new HashMap<>();
            String[] ids = new String[groupMemberList.size( )];
            for (int i = 0; i < groupMemberList.size( ); i++) {
                GroupMemberItem memberItem = groupMemberList.get(i);
                ids[i] = memberItem.getUserId( );
                memberItemMap.put(memberItem.getUserId( ), memberItem);
            }
            final String idsToJSONArrayStr = JsonUtils.parseObj2Json(ids);
            XYRetrofitApi.getXYApiService( ).getNewUserNamesByIds(OkHttpHelper.getJsonRequestBody(idsToJSONArrayStr))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread( ))
                    .subscribe(new BaseSingleObserver<GroupChatHeadsData>( ) {
                        @Override public void doError(ApiException ex) {
                        }

                        @Override public void doSuccess(GroupChatHeadsData groupChatHeadsData) {
                            if (groupChatHeadsData.isIsSuccess( )) {
                                List<GroupChatHeadsData.ChatHead> chatHeads = groupChatHeadsData.getData( );
                                if (chatHeads!= null && !chatHeads.isEmpty( )) {
                                    for (GroupChatHeadsData.ChatHead chatHead : chatHeads) {
                                        GroupMemberItem memberItem = memberItemMap.get(chatHead.getId());
                                        if (memberItem != null) {
                                            memberItem.setAvatar(chatHead.getAvatar());
                                        }
                                    }
                                }
                                // The callback gets the same list object, whose items were just
                                // updated in place.
                                response.onTypeResponse(type,groupMemberList);
                            }
                        }
                    });
        }else {
            response.onTypeResponse(type,groupMemberList);
        }
    }

    /**
     * Checks one account. On a successful body it reports the data, substituting an empty DataBean
     * for a missing one. An unsuccessful body shows its message and reports failure with the type
     * negated in both the callback and the ApiException code. For example, type 3 arrives as -3,
     * apart from a transport error, which is reported under 3.
     */
    public static void redUserAccountVerify(int type, String id, CommonResponse response) {
        XYRetrofitApi.getXYApiService( ).userAccountVerify(id)
                .subscribeOn(Schedulers.io( ))
                .observeOn(AndroidSchedulers.mainThread( ))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new BaseSingleObserver<UserAccountVerifyData>( ) {
                    // Transport or mapped errors show a toast before reaching the listener under
                    // the original type.
                    @Override public void doError(ApiException ex) {
                            showWapExceptionInfo(ex);
                            response.onDataFailException(type, ex);
                    }

                    @Override
                    public void doSuccess(UserAccountVerifyData userAccountVerifyData) {
                           if (userAccountVerifyData.isIsSuccess( )) {
                               UserAccountVerifyData.DataBean dataBean = userAccountVerifyData.getData( );
                               if (dataBean == null) {
                                   dataBean = new UserAccountVerifyData.DataBean();
                               }
                               response.onTypeResponse(type,dataBean);
                           }else {
                               showWapExceptionInfo(userAccountVerifyData.getMessage( ));
                               response.onDataFailException(0 - type, new ApiException(0 - type,null,null));
                           }
                    }
                });
    }

    /**
     * Sends the id string under the key "ids" in a JSON object and reports the returned list,
     * using an empty list when the body has none.
     */
    public static void redPitchUserAccountVerify (int type,String id, CommonResponse response) {
        Map<String, String> params = new HashMap<>();
        params.put( "ids",id );
        String json = JsonUtils.parseObj2Json(params);
        XYRetrofitApi.getXYApiService().userPitchAccountVerify(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread( ))
                .subscribe(new BusinessSingleObserver<List<UserPitchAccountVerifyData>>() {
                    @Override
                    public void doSuccess(List<UserPitchAccountVerifyData> list) {
                        if (list == null) {
                            list = new ArrayList<>();
                        }

                        if (response != null) {
                            response.onTypeResponse(type,list);
                        }
                    }

                    @Override
                    public void doError(ApiException ex) {
                        if (response != null) {
                            response.onDataFailException(type,ex);
                        }

                    }
                });
    }

    /**
     * Serialises params as the JSON body and reports the send result, or an empty RedSendData when
     * the body is null; failures pass through unchanged under the same type.
     */
    public static void redSend(int type, Map<String,Object> params, @Nullable FuliPwdBean pwdBean, CommonResponse response){
        final String json = JsonUtils.parseObj2Json(params);
        XYRetrofitApi.getXYApiService().redSend(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io( ))
                .observeOn(AndroidSchedulers.mainThread( ))
                .subscribe(new BusinessSingleObserver<RedSendData>( ) {
                    @Override
                    public void doSuccess(RedSendData redSendData) {
                        if (redSendData == null) {
                            redSendData = new RedSendData();
                        }
                        if (response != null) {
                            response.onTypeResponse(type,redSendData);
                        }
                    }

                    @Override
                    public void doError(ApiException ex) {
                        if (response != null) {
                            response.onDataFailException(type, ex);
                        }
                    }
                });
    }

    /**
     * Same request pattern as redSend, but success carries a null payload, so listeners learn only
     * that the request succeeded.
     */
    public static void awardSend(int type, Map<String,Object> params, @Nullable FuliPwdBean pwdBean, CommonResponse response) {
        final String json = JsonUtils.parseObj2Json(params);
        XYRetrofitApi.getXYApiService( ).rewardSend(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io( ))
                .observeOn(AndroidSchedulers.mainThread( ))
                .subscribe(new BusinessSingleObserver<AwardSendData>( ) {
                    @Override
                    public void doSuccess(AwardSendData awardSendData) {
                        if (response != null){
                            response.onTypeResponse(type,null);
                        }
                    }

                    @Override
                    public void doError(ApiException ex) {
                        if (response != null) {
                            response.onDataFailException(type, ex);
                        }
                    }
                });

    }

    /**
     * Like awardSend: success reports null, and the response body is not passed on.
     */
    public static void transferSend(int type, Map<String,Object> params, @Nullable FuliPwdBean pwdBean, CommonResponse response){
        final String json = JsonUtils.parseObj2Json(params);
        XYRetrofitApi.getXYApiService( ).transferSend(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io( ))
                .observeOn(AndroidSchedulers.mainThread( ))
                .subscribe(new BusinessSingleObserver<TransferSendData>( ) {
                    @Override
                    public void doSuccess(TransferSendData transferSendData) {
                        if (response != null){
                            response.onTypeResponse(type,null);
                        }
                    }

                    @Override
                    public void doError(ApiException ex) {
                        if (response != null) {
                            response.onDataFailException(type, ex);
                        }
                    }
                });
    }



    /**
     * Toasts the error text, or the generic handle-failure string when the message is empty or
     * null.
     */
    private static void showWapExceptionInfo(ApiException ex) {
        ToastUtils.show(TextUtils.isEmpty(ex.message) ? StringUtils.getString(R.string.xy_red_handle_fail) : ex.message);
    }

    private static void showWapExceptionInfo(String message) {
        ToastUtils.show(TextUtils.isEmpty(message) ? StringUtils.getString(R.string.xy_red_handle_fail) : message);
    }

    /**
     * Clears the list before dropping it, so any listener still holding the same list sees it
     * empty, and the next member request fetches again. The sorted flag is left as it is, but
     * every fetch resets it.
     */
    public static void recycleGroupMemberList() {
        if (mGroupMemberList  != null) {
            mGroupMemberList.clear();
            mGroupMemberList = null;
        }
    }

    public static String getId( ) {
        return mId;
    }

    public static void setId(String id) {
        mId = id;
    }
}
