/*
 * Loads the current user's friends for the member picker using two chained requests. getFriend
 * posts the uid as a JSON body, then convertAvatar asks for users by the friends' ids to fill in
 * avatars, and toContacts turns each friend into a Contact for the view. Once the friend fetch
 * succeeds, the view always gets onGetFriendSuccess, even when the avatar lookup fails.
 * onGetFriendFailed comes only when the first call errors. Each pending call is tracked in
 * mCompositeDisposable and removed when it finishes; detach clears that container but keeps it.
 */
package com.telneria.xinyou.uikit.ui.im.select.presenter;

import com.telneria.xinyou.uikit.ui.im.redpacket.base.BaseSingleObserver;
import com.telneria.xinyou.uikit.ui.im.select.SelectMemberFriendActivity;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.Contact;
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

public class SelectMemberFriendPresenter {

    private SelectMemberFriendActivity mView;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public SelectMemberFriendPresenter(SelectMemberFriendActivity view) {
        mView = view;
    }

    /*
     * 获取当前用户的好友列表
     */
    public void getFriend() {
        User user = XYGlobalVariables.share().obtainUserInfo();
        String userId = user != null ? user.getUserId() : "";
        // The raw map becomes a JSON object with one field, uid, that holds the user id, or an
        // empty string when no user is logged in.
        Map map = new HashMap();
        map.put("uid", userId);
        JSONObject json = new JSONObject(map);

        XYRetrofitApi.getXYApiService().getFriend(OkHttpHelper.getJsonRequestBody(json.toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BusinessSingleObserver<List<FriendInfo>>() {
            private Disposable mDisposable;

            @Override
            public void doSuccess(List<FriendInfo> data) {
                mCompositeDisposable.remove(mDisposable);
                if (data == null) {
                    // A null list gives the view an empty list and skips the avatar lookup
                    // entirely.
                    mView.onGetFriendSuccess(new ArrayList<>());
                } else {
                    // The view is answered later, from the avatar request's callbacks.
                    convertAvatar(data);
                }
            }

            @Override
            public void doError(ApiException e) {
                mView.onGetFriendFailed(e.message);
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

    // The picker's rows are contacts: a friend is one under its friendUid.
    private static List<Contact> toContacts(List<FriendInfo> friends) {
        List<Contact> contacts = new ArrayList<>();
        for (FriendInfo friend : friends) {
            Contact contact = new Contact();
            contact.setContactId(friend.friendUid);
            contact.setId(friend.friendUid);
            contact.setName(friend.friendName);
            contact.setAvatar(friend.avatar);
            contact.setRelation(friend.relation);
            contact.setPhoneNumber(friend.phoneNumber);
            contact.setFirstLetter(friend.firstLetter);
            contacts.add(contact);
        }
        return contacts;
    }

    // 获取头像
    private void convertAvatar(List<FriendInfo> friends) {
        // ids keeps every friend in order, but the map keeps only the last friend for each uid, so
        // with duplicate uids only that last entry can get a new avatar.
        List<String> ids = new ArrayList<>();
        Map<String, FriendInfo> itemMap = new HashMap<>();
        for (FriendInfo item : friends) {
            ids.add(item.friendUid);
            itemMap.put(item.friendUid, item);
        }

        // Recreates the container if it has been set to null, so the add in onSubscribe has
        // somewhere to go.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        XYRetrofitApi.getXYApiService().getNewUserNamesByIds(OkHttpHelper.getJsonRequestBody(GsonUtils.toJson(ids))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSingleObserver<GroupChatHeadsData>() {
            private Disposable mDisposable;

            @Override
            public void doSuccess(GroupChatHeadsData data) {
                mCompositeDisposable.remove(mDisposable);
                // Avatars change only when the response reports success. Heads are matched to
                // friends by id, heads with unknown ids are ignored, and a friend with no head
                // keeps its avatar from the friend list. Example: for friends A and B with a head
                // only for B, just B's avatar is replaced.
                if (data != null && data.isIsSuccess()) {
                    List<GroupChatHeadsData.ChatHead> heads = data.getData();
                    FriendInfo info;
                    if (heads != null && !heads.isEmpty()) {
                        for (GroupChatHeadsData.ChatHead head : heads) {
                            info = itemMap.get(head.getId());
                            if (info != null) {
                                info.avatar = head.getAvatar();
                            }
                        }
                    }
                }

                // The FriendInfo objects were updated in place, so the conversion picks up the new
                // avatars.
                mView.onGetFriendSuccess(toContacts(friends));
            }

            @Override
            public void doError(ApiException e) {
                mCompositeDisposable.remove(mDisposable);
                // The lookup failing still counts as success for the view; the contacts keep the
                // avatars from the first response.
                mView.onGetFriendSuccess(toContacts(friends));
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
     * Unlike the other presenters, this one keeps the container after clearing it, so it can still
     * be used.
     */
    public void detach() {
        mView = null;
        mCompositeDisposable.clear();
    }
}
