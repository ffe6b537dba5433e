/*
 * Wraps the friendship and contact requests of the current user behind one lazily created
 * singleton. Each network method reads the user id, and sometimes the user name, from
 * XYGlobalVariables and sends it as JSON. Results reach an optional OnResponseCallback on the main
 * thread. The list methods chain two requests: the first collects contacts into a per-call list,
 * and the second asks XYUserAvatarRepository for avatars and copies them onto matching contacts.
 * The only shared state is mCompositeDisposable, which tracks the in-flight requests of the
 * relation and friend-list methods. obtainRecentContactList reads local repositories on a
 * background thread instead of calling the network.
 */
package com.telneria.xinyoulib.chat.manager;

import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.bean.BaseRes;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.GroupChatHeadsData;
import com.telneria.xinyoulib.common.bean.RecentConversation;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.XYUserAvatar;
import com.telneria.xinyoulib.network.http.OkHttpHelper;
import com.telneria.xinyoulib.repository.XYConversationRepository;
import com.telneria.xinyoulib.repository.XYUserAvatarRepository;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class XYIMContactsManager {

    /**
     * Holds the subscriptions of getFriendshipRelation, getMyFriendDatas and getNewFriendDatas
     * while they run. Each observer adds its own Disposable on subscribe and removes it on success
     * or error. Requests from the other methods are never added.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Holder idiom: the JVM initializes SingletonHolder on the first call, so the instance is
     * created lazily and only once under class-initialization locking.
     */
    public static XYIMContactsManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private XYIMContactsManager() {
        // The container is created in the constructor, so it exists before any request can
        // subscribe and add to it.
        mCompositeDisposable = new CompositeDisposable();
    }

    private static class SingletonHolder {
        public static XYIMContactsManager INSTANCE = new XYIMContactsManager();
    }

    /**
     * @param friendUid 好友id
     * @描述: 通过id查询关系
     */
    public void getFriendshipRelation(String friendUid, OnResponseCallback<Contact> onResponseCallback) {
        // The body pairs the current user's id with the requested friend id. JSONObject turns the
        // map into the JSON text sent with the request.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", XYGlobalVariables.share().obtainUserInfo().getUserId());
        map.put("friendUid", friendUid);
        JSONObject jsonObject = new JSONObject(map);
        XYRetrofitApi.getXYApiService()
                .isFriendship(OkHttpHelper.getJsonRequestBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Contact>() {

                    // Kept per observer so that each callback removes exactly its own subscription
                    // from the shared container, not another request's.
                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The super call keeps BusinessSingleObserver's own subscribe handling
                        // before this request is tracked.
                        super.onSubscribe(disposable);
                        mDisposable = disposable;
                        mCompositeDisposable.add(mDisposable);
                    }

                    @Override
                    public void doSuccess(Contact contact) {
                        // Removing the entry before calling back keeps the container limited to
                        // requests still in flight. CompositeDisposable.remove also disposes the
                        // entry, after the Single has already delivered its value.
                        mCompositeDisposable.remove(mDisposable);
                        if (onResponseCallback != null) {
                            onResponseCallback.success(contact);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        mCompositeDisposable.remove(mDisposable);
                        if (onResponseCallback != null) {
                            // ApiException carries both the error code and the message, and both
                            // are forwarded so callers can tell failures apart.
                            onResponseCallback.error(e.errorCode, e.message);
                        }
                    }
                });
    }

    /**
     * @描述:获取我的好友列表
     */
    public void getMyFriendDatas(int footNum, int footSize, final OnResponseCallback<List<Contact>> onResponseCallback) {
        String uid = XYGlobalVariables.share().obtainUserInfo().getUserId();
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        // Paging values are forwarded unchanged. No range check is done here, so the server
        // decides what they mean.
        map.put("footNum", footNum);
        map.put("footSize", footSize);
        // Shared by the two flatMap steps: the first fills it, the second sets avatars on its
        // entries, and the wrapped result returns it. A fresh list per call keeps concurrent calls
        // from mixing entries.
        final List<Contact> list = new ArrayList<>();
        XYRetrofitApi.getXYApiService()
                .getMyFriendDatas(OkHttpHelper.getJsonRequestBody(new JSONObject(map).toString()))
                .flatMap(new Function<BaseRes<List<Contact>>, Single<BaseRes<List<GroupChatHeadsData.ChatHead>>>>() {
                    @Override
                    public Single<BaseRes<List<GroupChatHeadsData.ChatHead>>> apply(BaseRes<List<Contact>> listBaseRes) throws Exception {
                        if (listBaseRes != null && listBaseRes.isSuccess()) {
                            List<Contact> contacts = listBaseRes.getData();
                            // addAll copies references, so the avatars set later on entries of
                            // list change the same Contact objects that are returned.
                            list.addAll(contacts);
                            Set<String> obtainCodeList = new HashSet<>();
                            for (Contact contact : contacts) {
                                obtainCodeList.add(contact.getContactId());
                            }
                            // The avatar lookup gets the full contact list and returns ChatHead
                            // entries keyed by user id.
                            return XYUserAvatarRepository.getInstance().obtainGroupMemberAvatarResultSingle(contacts);
                        }
                        return Single.error(new ApiException.ServerException(listBaseRes.getCode(), listBaseRes.getMessage()));
                    }
                })
                .flatMap(new Function<BaseRes<List<GroupChatHeadsData.ChatHead>>, Single<BaseRes<List<Contact>>>>() {
                    @Override
                    public Single<BaseRes<List<Contact>>> apply(BaseRes<List<GroupChatHeadsData.ChatHead>> listBaseRes) throws Exception {
                        if (listBaseRes != null && listBaseRes.isSuccess()) {
                            List<GroupChatHeadsData.ChatHead> usersList = listBaseRes.getData();
                            for (int i = 0; i < list.size(); i++) {
                                Contact contactEntity = list.get(i);
                                for (int j = 0; j < usersList.size(); j++) {
                                    GroupChatHeadsData.ChatHead user = usersList.get(j);
                                    if (user.getId().equals(contactEntity.getContactId())) {
                                        contactEntity.setAvatar(user.getAvatar());
                                    }
                                }
                            }
                        }
                        // Wraps the filled list in a Single that emits a success BaseRes on
                        // subscribe, so the downstream BusinessSingleObserver unwraps it and calls
                        // doSuccess with the list.
                        return new Single<BaseRes<List<Contact>>>() {
                            @Override
                            protected void subscribeActual(SingleObserver<? super BaseRes<List<Contact>>> observer) {
                                BaseRes<List<Contact>> res = new BaseRes<>();
                                res.setCode(BaseRes.SUCCESS_CODE);
                                res.setData(list);
                                observer.onSuccess(res);
                            }
                        };
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<Contact>>() {

                    // Lets this observer remove only its own subscription from the shared
                    // container.
                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        mDisposable = disposable;
                        mCompositeDisposable.add(mDisposable);
                    }

                    @Override
                    public void doSuccess(List<Contact> contacts) {
                        mCompositeDisposable.remove(mDisposable);
                        if (onResponseCallback != null) {
                            List<Contact> callback = contacts;
                            // A null or empty result is replaced with a fresh empty list, so
                            // callers never receive null.
                            if (contacts == null || contacts.isEmpty()) {
                                callback = new ArrayList<>();
                            }
                            onResponseCallback.success(callback);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        // Errors from either step arrive here, including the ServerException built
                        // when the friend list fails.
                        mCompositeDisposable.remove(mDisposable);
                        if (onResponseCallback != null) {
                            onResponseCallback.error(e.errorCode, e.message);
                        }
                    }
                });

    }

    /**
     * @描述:获取我的好友列表(新朋友)
     */
    public void getNewFriendDatas(int footNum, int footSize, final OnResponseCallback<List<Contact>> onResponseCallback) {
        String uid = XYGlobalVariables.share().obtainUserInfo().getUserId();
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("footNum", footNum);
        map.put("footSize", footSize);
        final List<Contact> list = new ArrayList<>();
        // Same two-step chain as getMyFriendDatas, but the first request goes to the new-friends
        // endpoint. The body, the avatar merge and the callbacks are the same.
        XYRetrofitApi.getXYApiService()
                .getNewFriendDatas(OkHttpHelper.getJsonRequestBody(new JSONObject(map).toString()))
                .flatMap(new Function<BaseRes<List<Contact>>, Single<BaseRes<List<GroupChatHeadsData.ChatHead>>>>() {
                    @Override
                    public Single<BaseRes<List<GroupChatHeadsData.ChatHead>>> apply(BaseRes<List<Contact>> listBaseRes) throws Exception {
                        if (listBaseRes != null && listBaseRes.isSuccess()) {
                            List<Contact> contacts = listBaseRes.getData();
                            // The same Contact objects go into list, so the avatar step below
                            // updates what the caller receives.
                            list.addAll(contacts);
                            Set<String> obtainCodeList = new HashSet<>();
                            for (Contact contact : contacts) {
                                obtainCodeList.add(contact.getContactId());
                            }
                            return XYUserAvatarRepository.getInstance().obtainGroupMemberAvatarResultSingle(contacts);
                        }
                        return Single.error(new ApiException.ServerException(listBaseRes.getCode(), listBaseRes.getMessage()));
                    }
                })
                .flatMap(new Function<BaseRes<List<GroupChatHeadsData.ChatHead>>, Single<BaseRes<List<Contact>>>>() {
                    @Override
                    public Single<BaseRes<List<Contact>>> apply(BaseRes<List<GroupChatHeadsData.ChatHead>> listBaseRes) throws Exception {
                        if (listBaseRes != null && listBaseRes.isSuccess()) {
                            List<GroupChatHeadsData.ChatHead> usersList = listBaseRes.getData();
                            for (int i = 0; i < list.size(); i++) {
                                Contact contactEntity = list.get(i);
                                for (int j = 0; j < usersList.size(); j++) {
                                    GroupChatHeadsData.ChatHead user = usersList.get(j);
                                    if (user.getId().equals(contactEntity.getContactId())) {
                                        contactEntity.setAvatar(user.getAvatar());
                                    }
                                }
                            }
                        }
                        // Emits the filled list as a success BaseRes, whether or not the avatar
                        // lookup succeeded.
                        return new Single<BaseRes<List<Contact>>>() {
                            @Override
                            protected void subscribeActual(SingleObserver<? super BaseRes<List<Contact>>> observer) {
                                BaseRes<List<Contact>> res = new BaseRes<>();
                                res.setCode(BaseRes.SUCCESS_CODE);
                                res.setData(list);
                                observer.onSuccess(res);
                            }
                        };
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<Contact>>() {

                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        mDisposable = disposable;
                        mCompositeDisposable.add(mDisposable);
                    }

                    @Override
                    public void doSuccess(List<Contact> contacts) {
                        mCompositeDisposable.remove(mDisposable);
                        if (onResponseCallback != null) {
                            List<Contact> contactList = contacts;
                            // Null or empty results become an empty list before reaching the
                            // callback.
                            if (contacts == null || contacts.isEmpty()) {
                                contactList = new ArrayList<>();
                            }
                            onResponseCallback.success(contactList);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        // The entry is removed on failure too, so a failed request does not stay
                        // in the shared container.
                        mCompositeDisposable.remove(mDisposable);
                        if (onResponseCallback != null) {
                            onResponseCallback.error(e.errorCode, e.message);
                        }
                    }
                });

    }

    /**
     * @描述:获取联系人列表
     */
    public void getContactsList(final OnResponseCallback<List<Contact>> onResponseCallback) {
        String uid = XYGlobalVariables.share().obtainUserInfo().getUserId();
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        // Collects the contacts built from recent conversations. It is filled in the first step,
        // updated with avatars in the second, and returned as the result.
        final List<Contact> list = new ArrayList<>();
        // The contacts come from the recent-conversations endpoint, queried by uid directly rather
        // than through a JSON body.
        XYRetrofitApi.getXYApiService()
                .getRecenntConversations(uid)
                .flatMap(new Function<BaseRes<List<RecentConversation>>, Single<BaseRes<List<GroupChatHeadsData.ChatHead>>>>() {
                    @Override
                    public Single<BaseRes<List<GroupChatHeadsData.ChatHead>>> apply(BaseRes<List<RecentConversation>> listBaseRes) throws Exception {
                        if (listBaseRes != null && listBaseRes.isSuccess()) {
                            List<RecentConversation> contacts = listBaseRes.getData();
                            List<Contact> contactList = new ArrayList<>();
                            // Null or empty data leaves contactList empty. The avatar lookup is
                            // still called with that empty list.
                            if (contacts != null && contacts.size() > 0) {
                                Contact contact;
                                // Each conversation becomes a Contact with only its id and name
                                // taken from toId and toName. Every other field keeps its default.
                                for (RecentConversation item : contacts) {
                                    contact = new Contact();
                                    contact.setContactId(item.toId);
                                    contact.setName(item.toName);
                                    contactList.add(contact);
                                    // Each contact goes into both lists: contactList is sent to
                                    // the avatar lookup, and list is kept for the merge and the
                                    // result.
                                    list.add(contact);
                                }
                            }
                            return XYUserAvatarRepository.getInstance().obtainGroupMemberAvatarResultSingle(contactList);
                        }
                        return Single.error(new ApiException.ServerException(listBaseRes.getCode(), listBaseRes.getMessage()));
                    }
                })
                .flatMap(new Function<BaseRes<List<GroupChatHeadsData.ChatHead>>, Single<BaseRes<List<Contact>>>>() {
                    @Override
                    public Single<BaseRes<List<Contact>>> apply(BaseRes<List<GroupChatHeadsData.ChatHead>> listBaseRes) throws Exception {
                        if (listBaseRes != null && listBaseRes.isSuccess()) {
                            List<GroupChatHeadsData.ChatHead> usersList = listBaseRes.getData();
                            // Loops over avatars first and contacts second. Every contact whose id
                            // equals a head's id gets that avatar, and if two heads share an id,
                            // the later one wins.
                            for (GroupChatHeadsData.ChatHead user : usersList) {
                                for (Contact contactEntity : list) {
                                    if (contactEntity.getContactId().equals(user.getId())) {
                                        contactEntity.setAvatar(user.getAvatar());
                                    }
                                }
                            }
                        }
                        // Emits list inside a success BaseRes, so doSuccess receives it even when
                        // the avatar lookup failed.
                        return new Single<BaseRes<List<Contact>>>() {
                            @Override
                            protected void subscribeActual(SingleObserver<? super BaseRes<List<Contact>>> observer) {
                                BaseRes<List<Contact>> res = new BaseRes<>();
                                res.setCode(BaseRes.SUCCESS_CODE);
                                res.setData(list);
                                observer.onSuccess(res);
                            }
                        };
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<Contact>>() {
                    @Override
                    public void doSuccess(List<Contact> contacts) {
                        if (onResponseCallback != null) {
                            onResponseCallback.success(contacts);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        if (onResponseCallback != null) {
                            onResponseCallback.error(e.errorCode, e.message);
                        }
                    }
                });
    }

    /**
     * @param id                主键id
     * @param onResponseCallback
     * @描述:同意添加好友
     */
    public void acceptFriends(String id, OnResponseCallback onResponseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", XYGlobalVariables.share().obtainUserInfo().getUserId());
        map.put("userName", XYGlobalVariables.share().obtainUserInfo().getUserName());
        // An empty id is sent as -1. Any other value is parsed with Integer.valueOf, which throws
        // NumberFormatException for non-numeric text before any request is built.
        map.put("id", TextUtils.isEmpty(id) ? -1 : Integer.valueOf(id));
        // Every accept request sends relation 2, and callers cannot choose another value.
        map.put("relation", 2);
        // The body is built with GsonUtils here, while the list methods use JSONObject; both
        // produce the JSON text for the request body.
        String json = GsonUtils.toJson(map);
        XYRetrofitApi.getXYApiService()
                .acceptFriends(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {
                    @Override
                    public void doSuccess(Object obj) {
                        if (onResponseCallback != null) {
                            onResponseCallback.success(obj);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        if (onResponseCallback != null) {
                            onResponseCallback.error(e.errorCode, e.message);
                        }
                    }
                });
    }

    /**
     * @param friendUid
     * @param verifyInfo
     * @param onResponseCallback
     * @描述:添加好友
     */
    public void addFriends(String friendUid, String verifyInfo, OnResponseCallback onResponseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", XYGlobalVariables.share().obtainUserInfo().getUserId());
        map.put("userName", XYGlobalVariables.share().obtainUserInfo().getUserName());
        // The friend id and the verification text are forwarded as given, with no check for empty
        // values here.
        map.put("friendUid", friendUid);
        map.put("verifyInfo", verifyInfo);
        String json = GsonUtils.toJson(map);
        // Same request-and-callback pattern as acceptFriends: IO scheduler for the call, main
        // thread for the result, and no tracking in the shared container.
        XYRetrofitApi.getXYApiService()
                .addFriends(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {
                    @Override
                    public void doSuccess(Object obj) {
                        if (onResponseCallback != null) {
                            onResponseCallback.success(obj);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        if (onResponseCallback != null) {
                            onResponseCallback.error(e.errorCode, e.message);
                        }
                    }
                });
    }

    /**
     * @param friendUid
     * @param onResponseCallback
     * @描述:删除好友
     */
    public void deleteFriends4FriendList(String friendUid, OnResponseCallback onResponseCallback) {
        Map<String, Object> map = new HashMap<>();
        // The friend id is treated as a numeric record id. Empty text becomes -1, and non-numeric
        // text throws before the request is sent.
        map.put("id", TextUtils.isEmpty(friendUid) ? -1 : Integer.valueOf(friendUid));
        String json = GsonUtils.toJson(map);
        // Differs from deleteFriends only in the API method called; the body and the callbacks are
        // the same.
        XYRetrofitApi.getXYApiService()
                .deleteFriends4FriendList(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {
                    @Override
                    public void doSuccess(Object obj) {
                        if (onResponseCallback != null) {
                            onResponseCallback.success(obj);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        if (onResponseCallback != null) {
                            onResponseCallback.error(e.errorCode, e.message);
                        }
                    }
                });
    }

    /**
     * @param friendUid
     * @param onResponseCallback
     * @描述:删除好友
     */
    public void deleteFriends(String friendUid, OnResponseCallback onResponseCallback) {
        Map<String, Object> map = new HashMap<>();
        // The id is parsed as in deleteFriends4FriendList: empty becomes -1, and any other value
        // must be an integer string.
        map.put("id", TextUtils.isEmpty(friendUid) ? -1 : Integer.valueOf(friendUid));
        String json = GsonUtils.toJson(map);
        XYRetrofitApi.getXYApiService()
                .deleteFriends(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {
                    @Override
                    public void doSuccess(Object obj) {
                        if (onResponseCallback != null) {
                            onResponseCallback.success(obj);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        if (onResponseCallback != null) {
                            onResponseCallback.error(e.errorCode, e.message);
                        }
                    }
                });
    }


    /**
     * @描述:最近联系人回调
     */
    public void obtainRecentContactList(final OnResponseCallback<List<Contact>> onResponseCallback) {
        // ThreadUtils runs doInBackground on its CPU pool and delivers onSuccess on the main
        // thread, so the database reads below never run on the UI thread.
        ThreadUtils.executeByCpu(new ThreadUtils.SimpleTask<List<Contact>>() {
            @Override
            public List<Contact> doInBackground() {
                // Reads recent conversations from the local repository, with no network request.
                List<XYConversation> list = XYConversationRepository.getInstance().obtainRecentContactList();
                List<Contact> contactList = new ArrayList<>();
                for (XYConversation item : list) {
                    Contact contactEntity = new Contact();
                    String toId = item.getToId();
                    contactEntity.setContactId(toId);
                    contactEntity.setName(item.getToName());
                    // msgTimeStr is read with longValue as epoch milliseconds and formatted with
                    // the pattern, so a null value would throw inside the task.
                    contactEntity.setUpdateTime(TimeUtils.millis2String(item.getMsgTimeStr().longValue(), "yyyy-MM-dd HH:mm:ss"));
                    // Avatars come from the local avatar cache by user id, one lookup per
                    // conversation.
                    XYUserAvatar xyUserAvatar = XYUserAvatarRepository.getInstance().obtainXYUserAvatar(toId);
                    // A user with no cached avatar gets an empty string, not null.
                    contactEntity.setAvatar(xyUserAvatar != null ? xyUserAvatar.getAvatar() : "");
                    contactList.add(contactEntity);
                }
                return contactList;
            }

            @Override
            public void onSuccess(List<Contact> result) {
                if (onResponseCallback != null) {
                    // The callback receives the list in conversation order as the repository
                    // returned it, possibly empty.
                    onResponseCallback.success(result);
                }
            }
        });
    }

}
