/*
 * Caches user names and avatars in the local database through the avatar DAO and refreshes that
 * cache from the server's avatar-by-ids endpoint. Local reads return either lists or maps keyed by
 * user id. obtainReadOrUnreadContactListAvatars fills contacts from the cache and then calls
 * fetchUserAvatarDatas. On success, that path goes through convert2AvatarMap, which writes the
 * server rows back with replace before building its map. The two ResultSingle methods hand back
 * unsubscribed Singles for the caller to run, and one instance is shared through SingletonHolder
 * until releaseRepository clears it.
 */
package com.telneria.xinyoulib.repository;

import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.bean.BaseRes;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.GroupChatHeadsData;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.common.utils.List2MapFactory;
import com.telneria.xinyoulib.db.XinYouDatabase;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.XYUserAvatar;
import com.telneria.xinyoulib.network.http.OkHttpHelper;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.RequestBody;

public class XYUserAvatarRepository {

    public static XYUserAvatarRepository getInstance() {

        // INSTANCE is set when the holder loads, so it is null here only after releaseRepository,
        // and the next caller then gets a fresh repository.
        if (SingletonHolder.INSTANCE == null)
            SingletonHolder.INSTANCE = new XYUserAvatarRepository();

        return SingletonHolder.INSTANCE;
    }

    private XYUserAvatarRepository() { }

    public boolean replace(XYUserAvatar xyUserAvatar) {
        // A positive row id from the DAO counts as success; zero or a negative id gives false.
        return XinYouDatabase.getInstance().xyUserAvatarDao().replace(xyUserAvatar) > 0L;
    }

    public boolean replace(List<XYUserAvatar> xyUserAvatarList) {

        List<Long> rowIdList =XinYouDatabase.getInstance().xyUserAvatarDao().replace(xyUserAvatarList);

        // Only checks that some ids came back, not that each id is positive.
        return (rowIdList!=null && rowIdList.size() > 0);
    }

    public boolean insert(XYUserAvatar xyUserAvatar) {
        return XinYouDatabase.getInstance().xyUserAvatarDao().insert(xyUserAvatar) > 0L;
    }

    public boolean insert(List<XYUserAvatar> xyUserAvatarList) {

        List<Long> rowIdList =XinYouDatabase.getInstance().xyUserAvatarDao().insert(xyUserAvatarList);

        return (rowIdList!=null && rowIdList.size() > 0);
    }

    public List<XYUserAvatar> obtainAllXYUserAvatarDatas() {
        return XinYouDatabase.getInstance().xyUserAvatarDao().obtainAllXYUserAvatarDatas();
    }

    public XYUserAvatar obtainXYUserAvatar(String userId) {
        return XinYouDatabase.getInstance().xyUserAvatarDao().obtainXYUserAvatar(userId);
    }

    public Map<String, XYUserAvatar> obtainAllXYUserAvatar2Map() {

        List<XYUserAvatar> list = obtainAllXYUserAvatarDatas();

        // Map is keyed by getUserId, so lookups by contact or conversation id hit the matching
        // cached row.
        return List2MapFactory.convert(list, new List2MapFactory.List2MapCallback<String, XYUserAvatar>() {
            @Override
            public String getKey(XYUserAvatar xyUserAvatar) {
                return xyUserAvatar.getUserId();
            }
        });
    }

    public Map<String, XYUserAvatar> obtainXYUserAvatarDatasByUserIds(Set<String> userIds) {

        // Null or empty ids return an empty map without querying the database.
        if (userIds == null || userIds.isEmpty())
            return new HashMap<>();

        List<XYUserAvatar> list = XinYouDatabase.getInstance().xyUserAvatarDao().obtainXYUserAvatarDatas(userIds);

        return List2MapFactory.convert(list, new List2MapFactory.List2MapCallback<String, XYUserAvatar>() {
            @Override
            public String getKey(XYUserAvatar xyUserAvatar) {
                return xyUserAvatar.getUserId();
            }
        });
    }


    /**
     * Fills names and avatars from the local cache, then refreshes the cache from the server.
     */
    public List<Contact> obtainReadOrUnreadContactListAvatars(List<Contact> contactList) {

        // Null or empty input yields a new empty list, not the argument itself.
        if (contactList == null || contactList.isEmpty())
            return new ArrayList<>();

        // The set drops repeated contact ids, so each user is queried once.
        Set<String> userIds = new HashSet<>();

        for (Contact contact : contactList)
            userIds.add(contact.getContactId());

        Map<String, XYUserAvatar> userAvatarMap = obtainXYUserAvatarDatasByUserIds(userIds);

        // Contacts are changed in place; those with no cached row keep their current name and
        // avatar.
        for (Contact contact : contactList) {
            XYUserAvatar userAvatar = userAvatarMap.get(contact.getContactId());
            if (userAvatar != null) {
                contact.setName(userAvatar.getUserName());
                contact.setAvatar(userAvatar.getAvatar());
            }
        }

        // With a null callback the server result only refreshes the cache through
        // convert2AvatarMap, so this list does not see it; a later call reads the new values.
        fetchUserAvatarDatas(userIds, null);

        return contactList;
    }

    public void fetchUserAvatarDatas(Set<String> userIds, OnResponseCallback<Map<String, XYUserAvatar>> callback) {

        // Null or empty ids send nothing, and the callback is then never called.
        if (userIds != null && !userIds.isEmpty()) {

            // Gson turns the id set into a JSON array for the request body.
            String json = GsonUtils.toJson(userIds);

            RequestBody body = OkHttpHelper.getJsonRequestBody(json);

            XYRetrofitApi.getXYApiService().getUserAvatarByIds(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BusinessSingleObserver<List<GroupChatHeadsData.ChatHead>>() {
                        @Override
                        public void doSuccess(List<GroupChatHeadsData.ChatHead> response) {

                            // Runs on the main thread because of observeOn, so the database write
                            // inside convert2AvatarMap happens there as well.
                            Map<String, XYUserAvatar> avatarMap = convert2AvatarMap(response);

                            if (callback != null)
                                callback.success(avatarMap);
                        }

                        @Override
                        public void doError(ApiException e) {
                            // The callback gets the error code and message from the ApiException.
                            if (callback != null)
                                callback.error(e.errorCode, e.message);
                        }
                    });
        }
    }

    /**
     * Each ChatHead becomes an XYUserAvatar from its id, user_name and avatar; an empty or null
     * list returns an empty map and writes nothing.
     */
    public Map<String, XYUserAvatar> convert2AvatarMap(List<GroupChatHeadsData.ChatHead> list) {

        Map<String, XYUserAvatar> avatarMap = new HashMap<>();

        if (list == null || list.isEmpty())
            return avatarMap;

        List<XYUserAvatar> avatars = new ArrayList<>();

        for (GroupChatHeadsData.ChatHead chatHead : list) {
            XYUserAvatar userAvatar = new XYUserAvatar(chatHead.getId(), chatHead.getUser_name(), chatHead.getAvatar());
            avatars.add(userAvatar);
        }

        // Stores the rows before building the map, so later cache reads see the server values.
        getInstance().replace(avatars);

        avatarMap = List2MapFactory.convert(avatars, new List2MapFactory.List2MapCallback<String, XYUserAvatar>() {
            @Override
            public String getKey(XYUserAvatar xyUserAvatar) {
                return xyUserAvatar.getUserId();
            }
        });

        return avatarMap;
    }


    /**
     * Builds the avatar request for the peers of one-to-one conversations without subscribing to
     * it.
     */
    public Single<BaseRes<List<GroupChatHeadsData.ChatHead>>> obtainConversationAvatarResultSingle(List<XYConversation> conversations) {

        // Fallback Single that calls onSuccess with null at once; it is returned when there are no
        // conversations or none of them is one-to-one.
        Single<BaseRes<List<GroupChatHeadsData.ChatHead>>> single = new Single<BaseRes<List<GroupChatHeadsData.ChatHead>>>() {
            @Override
            protected void subscribeActual(SingleObserver<? super BaseRes<List<GroupChatHeadsData.ChatHead>>> observer) {
                observer.onSuccess(null);
            }
        };

        if (conversations == null || conversations.isEmpty())
            return single;

        Set<String> userIds = new HashSet<>();

        for (XYConversation conversation : conversations) {
            // Only one-to-one conversations add their getToId; for example, two chats with "a"
            // plus one group chat give the ids {"a"}.
            if (conversation.isC2CConversation())
                userIds.add(conversation.getToId());
        }

        if (!userIds.isEmpty()) {
            String json = GsonUtils.toJson(userIds);
            RequestBody body = OkHttpHelper.getJsonRequestBody(json);
            // The returned Single has no schedulers and does not touch the cache, so threading and
            // storing are up to the subscriber.
            single = XYRetrofitApi.getXYApiService().getUserAvatarByIds(body);
        }

        return single;
    }


    /**
     * Same as the conversation variant, but takes every contact's id.
     */
    public Single<BaseRes<List<GroupChatHeadsData.ChatHead>>> obtainGroupMemberAvatarResultSingle(List<Contact> contacts){
        Single<BaseRes<List<GroupChatHeadsData.ChatHead>>> single = new Single<BaseRes<List<GroupChatHeadsData.ChatHead>>>() {
            @Override
            protected void subscribeActual(SingleObserver<? super BaseRes<List<GroupChatHeadsData.ChatHead>>> observer) {
                observer.onSuccess(null);
            }
        };

        if (contacts == null || contacts.isEmpty()) {
            return single;
        }

        Set<String> userIds = new HashSet<>();

        for (Contact contact: contacts) {
            userIds.add(contact.getContactId());
        }

        // Each contact adds an id, so a non-empty contact list always leads to a request here.
        if (!userIds.isEmpty()) {
            String json = GsonUtils.toJson(userIds);
            RequestBody body = OkHttpHelper.getJsonRequestBody(json);
            single = XYRetrofitApi.getXYApiService().getUserAvatarByIds(body);
        }

        return single;
    }

    /**
     * Drops the shared instance; the next getInstance builds a new one.
     */
    public static void releaseRepository() {
        SingletonHolder.INSTANCE = null;
    }


    /**
     * INSTANCE is created when the holder class is first used, which is on the first getInstance
     * call.
     */
    private static class SingletonHolder {
        public static XYUserAvatarRepository INSTANCE = new XYUserAvatarRepository();
    }
}
