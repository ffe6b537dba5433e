/*
 * Wraps the group-chat HTTP endpoints behind one shared instance. Each public method reads the
 * signed-in user from XYGlobalVariables where needed, builds plain arguments or a JSON body via
 * GsonUtils and OkHttpHelper, and subscribes to the Single from the Retrofit service. Requests
 * start on the IO scheduler, and results reach the caller's OnResponseCallback on the Android main
 * thread, as success with the unwrapped data or error with the ApiException's code and message.
 * The two group-info lookups derive a joined flag before delivery, and the notice list chains an
 * avatar request and merges its results into the members.
 */
package com.telneria.xinyoulib.chat.manager;

import android.text.TextUtils;

import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.bean.BaseRes;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.AuditGroupMember;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.GroupAnnouncementNoticeTips;
import com.telneria.xinyoulib.common.bean.GroupAnnouncementRes;
import com.telneria.xinyoulib.common.bean.GroupChatHeadsData;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.bean.GroupQuestionRes;
import com.telneria.xinyoulib.common.bean.ScanQrCodeGroupInfoRes;
import com.telneria.xinyoulib.common.bean.SearchGroup;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.common.utils.TruncateUrlUtils;
import com.telneria.xinyoulib.network.http.OkHttpHelper;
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
import java.util.List;
import java.util.Map;

/**
 * No method returns a handle, so results arrive only through the callback passed in. Every handler
 * skips a null callback except the two in signGroupAnnouncement, and the empty-input early returns
 * call neither handler.
 */
public class XYIMGroupManager {
    /**
     * Tracks the requests started by getLatestGroupDatas, searchMyGroupByKeyword,
     * getGroupNoticeList, agreeOrRefuseJoinGroup and clearGroupNoticeList. Each adds its
     * Disposable in onSubscribe and removes it in doSuccess or doError, so finished requests do
     * not stay in the set; the other methods never register here.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();


    /**
     * Holder idiom: the JVM initializes this nested class, and so builds the one instance, the
     * first time getInstance reads INSTANCE, with class initialization ensuring it happens once
     * even under concurrent first calls.
     */
    private static class SingletonHolder {
        public static XYIMGroupManager INSTANCE = new XYIMGroupManager();
    }

    public static XYIMGroupManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Private, so getInstance is the only way in and all callers share the same
     * CompositeDisposable.
     */
    private XYIMGroupManager() {
    }


    /**
     * 获取最新群列表请求
     */
    public void getLatestGroupDatas(OnResponseCallback<List<GroupInfo>> onResponseCallback) {
        // obtainUserInfo() is dereferenced at once, so a user must be signed in before this or any
        // other method that reads the user id or name is called.
        String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();

        // subscribeOn starts the Retrofit call on the IO scheduler; observeOn moves delivery to
        // the main thread, so the callback may touch UI directly.
        XYRetrofitApi.getXYApiService()
                .getGroups(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<GroupInfo>>() {

                    // Stored per observer instance so the handlers below remove exactly this
                    // request's Disposable from the shared set and no other.
                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                        mDisposable = d;
                        // Added only here; removal happens in whichever of doSuccess or doError
                        // fires, and a Single ends in exactly one of them.
                        mCompositeDisposable.add(mDisposable);
                    }

                    @Override
                    public void doSuccess(List<GroupInfo> groupInfos) {
                        // CompositeDisposable.remove also disposes the entry, which has no effect
                        // on the result because the Single has already delivered it.
                        mCompositeDisposable.remove(mDisposable);

                        if (onResponseCallback != null) {
                            // Both a null and an empty list become a fresh ArrayList, so the
                            // callback always gets something it can iterate; a response with no
                            // data yields an empty list.
                            onResponseCallback.success(groupInfos == null || groupInfos.isEmpty() ? new ArrayList<>() : groupInfos);   //必须不能为null
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        mCompositeDisposable.remove(mDisposable);

                        if (onResponseCallback != null) {
                            // Only the code and message of the ApiException reach the caller; the
                            // exception object itself is not handed on.
                            onResponseCallback.error(e.errorCode, e.message);
                        }
                    }

                });
    }


    /**
     * Description: 获取群二维码图片路径
     */
    public void getGroupQrCodeInfo(String teamId, OnResponseCallback<String> onResponseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", teamId);
        // The business index is read at call time, so each QR request uses whichever business
        // index is current when it is made.
        map.put("busType", XYGlobalVariables.share().obtainBusinessIndex());
        String json = GsonUtils.toJson(map);

        XYRetrofitApi.getXYApiService()
                .getGroupQrCodeInfo(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<String>() {
                    @Override
                    public void doSuccess(String qrCodeValue) {
                        if (onResponseCallback != null) {
                            // The value is handed over as returned and may be null or empty;
                            // unlike the list methods, no fallback is substituted.
                            onResponseCallback.success(qrCodeValue);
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
     * 扫描二维码展示群信息
     */
    public void getScanQrCodeGroupInfo(String qrcode, OnResponseCallback<ScanQrCodeGroupInfoRes> onResponseCallback) {

        // An empty or null code ends the call without invoking either handler, so callers must not
        // wait for a result in that case.
        if (TextUtils.isEmpty(qrcode)) {
            return;
        }

        //解析二维码
        Map<String, String> urlParamMap = TruncateUrlUtils.urlSplit(qrcode);
        // Only the code parameter of the scanned text is sent; if the parsed map has no such key,
        // get yields null and the request still goes out with that null value.
        String teamQrKey = urlParamMap.get("code");

        Map<String, String> map = new HashMap<>();
        map.put("code", teamQrKey);
        map.put("userId", XYGlobalVariables.share().obtainUserInfo().getUserId());
        // The current user's id and name travel in the same body as the code.
        map.put("userName", XYGlobalVariables.share().obtainUserInfo().getUserName());
        String json = GsonUtils.toJson(map);

        XYRetrofitApi.getXYApiService()
                .getScanQrCodeGroupInfo(OkHttpHelper.getJsonRequestBody(json))
                .map(new Function<BaseRes<ScanQrCodeGroupInfoRes>, BaseRes<ScanQrCodeGroupInfoRes>>() {
                    @Override
                    public BaseRes<ScanQrCodeGroupInfoRes> apply(BaseRes<ScanQrCodeGroupInfoRes> scanQrCodeGroupInfoResBaseRes) throws Exception {

                        // This map runs on the emitting thread before observeOn and edits the
                        // response in place: when the call succeeded and carries data,
                        // isJoinedGroup is set, and the same BaseRes object is passed on for the
                        // observer to unwrap.
                        if (scanQrCodeGroupInfoResBaseRes != null && scanQrCodeGroupInfoResBaseRes.isSuccess()) {
                            String messageValue = scanQrCodeGroupInfoResBaseRes.getMessage();

                            ScanQrCodeGroupInfoRes scanQrCodeGroupInfoRes = scanQrCodeGroupInfoResBaseRes.getData();

                            if (scanQrCodeGroupInfoRes != null) {
                                // Joined status comes from the message text, not from a data
                                // field: it is true only when the message equals this exact
                                // string, so any other wording, including a null message, gives
                                // false.
                                boolean isJoinedGroup = "您已加入该群".equals(messageValue);
                                scanQrCodeGroupInfoRes.isJoinedGroup = isJoinedGroup;
                            }
                        }

                        // Unsuccessful or null responses pass through unchanged, with no joined
                        // flag set.
                        return scanQrCodeGroupInfoResBaseRes;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<ScanQrCodeGroupInfoRes>() {
                    @Override
                    public void doSuccess(ScanQrCodeGroupInfoRes scanQrCodeGroupInfoRes) {
                        if (onResponseCallback != null) {
                            onResponseCallback.success(scanQrCodeGroupInfoRes);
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
     * 根据群ID展示群信息（通知）
     */
    public void getGroupInfoByGroupId(String groupId, OnResponseCallback<ScanQrCodeGroupInfoRes> onResponseCallback) {

        // Same early return as the QR lookup: an empty or null id produces no callback at all.
        if (TextUtils.isEmpty(groupId)) {
            return;
        }

        XYRetrofitApi.getXYApiService()
                .getGroupInfoByGroupId(groupId)
                .map(new Function<BaseRes<ScanQrCodeGroupInfoRes>, BaseRes<ScanQrCodeGroupInfoRes>>() {
                    @Override
                    public BaseRes<ScanQrCodeGroupInfoRes> apply(BaseRes<ScanQrCodeGroupInfoRes> scanQrCodeGroupInfoResBaseRes) throws Exception {

                        if (scanQrCodeGroupInfoResBaseRes != null && scanQrCodeGroupInfoResBaseRes.isSuccess()) {
                            String messageValue = scanQrCodeGroupInfoResBaseRes.getMessage();

                            ScanQrCodeGroupInfoRes scanQrCodeGroupInfoRes = scanQrCodeGroupInfoResBaseRes.getData();

                            if (scanQrCodeGroupInfoRes != null) {
                                boolean isJoinedGroup = "您已加入该群".equals(messageValue);
                                scanQrCodeGroupInfoRes.isJoinedGroup = isJoinedGroup;
                            }
                        }

                        return scanQrCodeGroupInfoResBaseRes;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<ScanQrCodeGroupInfoRes>() {
                    @Override
                    public void doSuccess(ScanQrCodeGroupInfoRes scanQrCodeGroupInfoRes) {
                        if (onResponseCallback != null) {
                            onResponseCallback.success(scanQrCodeGroupInfoRes);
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
     * 加入群
     */
    public void applyJoinGroup(String groupId, OnResponseCallback onResponseCallback) {
        // Shorthand for joining without an answer or reason: both go through as null.
        applyJoinGroup(groupId, null, null, onResponseCallback);
    }

    /**
     * 加入群
     */
    public void applyJoinGroup(String groupId, String answer, String reason, OnResponseCallback onResponseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("userId", XYGlobalVariables.share().obtainUserInfo().getUserId());
        map.put("userName", XYGlobalVariables.share().obtainUserInfo().getUserName());
        // answer and reason are put in the map even when null; whether null entries appear in the
        // JSON depends on how GsonUtils serializes them.
        map.put("answer", answer);
        map.put("reason", reason);

        String json = GsonUtils.toJson(map);

        XYRetrofitApi.getXYApiService()
                .applyJoinGroup(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {
                    @Override
                    public void doSuccess(Object object) {
                        if (onResponseCallback != null) {
                            onResponseCallback.success(object);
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
     * 获取群验证详情
     */
    public void getGroupQuestion(String teamId, OnResponseCallback<GroupQuestionRes> onResponseCallback) {

        Map<String, Object> map = new HashMap<>();
        // This endpoint keys the group as teamId, as updateGroupHead does, while the join and
        // announcement calls use groupId.
        map.put("teamId", teamId);

        String json = GsonUtils.toJson(map);

        XYRetrofitApi.getXYApiService()
                .getGroupQuestion(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<GroupQuestionRes>() {

                    @Override
                    public void doSuccess(GroupQuestionRes groupQuestionRes) {
                        if (onResponseCallback != null) {
                            // A null body is replaced with a default-constructed GroupQuestionRes,
                            // so on success the callback never receives null.
                            onResponseCallback.success(groupQuestionRes == null ? new GroupQuestionRes() : groupQuestionRes);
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
     * 更新加入入群模式
     */
    public void updateJoinGroupMode(int joinMode, String teamId, String question, String answer, OnResponseCallback onResponseCallback) {

        Map<String, Object> map = new HashMap<>();
        map.put("groupId", teamId);
        // joinMode is sent as the int passed in; its range is not checked here.
        map.put("joinMode", joinMode);
        map.put("answer", question);
        map.put("reason", answer);

        String json = GsonUtils.toJson(map);

        XYRetrofitApi.getXYApiService()
                .updateJoinGroupMode(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {
                    @Override
                    public void doSuccess(Object object) {
                        if (onResponseCallback != null) {
                            onResponseCallback.success(object);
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
     * 获取群公告详情
     */
    public void getGroupAnnouncement(int afficheId, OnResponseCallback<GroupAnnouncementRes> onResponseCallback) {

        // afficheId is passed as a service argument instead of a JSON body, and the parsed result
        // goes to the callback as is, possibly null.
        XYRetrofitApi.getXYApiService()
                .getGroupAnnouncement(afficheId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<GroupAnnouncementRes>() {

                    @Override
                    public void doSuccess(GroupAnnouncementRes groupAnnouncementRes) {
                        if (onResponseCallback != null) {
                            onResponseCallback.success(groupAnnouncementRes);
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
     * 阅读群公告
     */
    public void readGroupAnnouncement(int afficheId, String teamId, OnResponseCallback onResponseCallback) {

        Map<String, Object> map = new HashMap<>();
        map.put("userId", XYGlobalVariables.share().obtainUserInfo().getUserId());
        map.put("userName", XYGlobalVariables.share().obtainUserInfo().getUserName());
        // afficheId is sent as a JSON number here, whereas signGroupAnnouncement converts it to a
        // string first.
        map.put("afficheId", afficheId);
        map.put("groupId", teamId);

        String json = GsonUtils.toJson(map);

        XYRetrofitApi.getXYApiService()
                .readGroupAnnouncement(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {

                    @Override
                    public void doSuccess(Object object) {
                        if (onResponseCallback != null) {
                            onResponseCallback.success(object);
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
     * 是否显示群公告Tips
     */
    public void getShowGroupNoticeTips(String teamId, OnResponseCallback onResponseCallback) {

        // The callback is raw-typed, so callers must cast the argument of success to
        // GroupAnnouncementNoticeTips themselves.
        XYRetrofitApi.getXYApiService()
                .getShowGroupNoticeTips(teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<GroupAnnouncementNoticeTips>() {

                    @Override
                    public void doSuccess(GroupAnnouncementNoticeTips groupAnnouncementNoticeTips) {
                        if (onResponseCallback != null) {
                            onResponseCallback.success(groupAnnouncementNoticeTips);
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
     * 标记群公告
     */
    public void signGroupAnnouncement(int afficheId, String teamId, String approve, OnResponseCallback onResponseCallback) {

        Map<String, Object> map = new HashMap<>();
        map.put("userName", XYGlobalVariables.share().obtainUserInfo().getUserName());
        // The id is sent as its decimal string, so 42 becomes "42" in the body.
        map.put("afficheId", String.valueOf(afficheId));
        map.put("groupId", teamId);
        // The approve argument is sent under the signPic key.
        map.put("signPic", approve);

        String json = GsonUtils.toJson(map);

        XYRetrofitApi.getXYApiService()
                .signGroupAnnouncement(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {
                    // Neither handler checks onResponseCallback, so callers must pass a non-null
                    // callback to this method.
                    @Override
                    public void doSuccess(Object object) {
                        onResponseCallback.success(object);
                    }

                    @Override
                    public void doError(ApiException e) {
                        onResponseCallback.error(e.errorCode, e.message);
                    }
                });
    }


    /**
     * 清空群签名
     */
    public void clearSignAnnouncement(String teamId, OnResponseCallback onResponseCallback) {

        Map<String, Object> map = new HashMap<>();
        map.put("userId", XYGlobalVariables.share().obtainUserInfo().getUserId());
        map.put("userName", XYGlobalVariables.share().obtainUserInfo().getUserName());
        // Only user and group identify the request; no announcement id is sent.
        map.put("groupId", teamId);

        String json = GsonUtils.toJson(map);

        XYRetrofitApi.getXYApiService()
                .clearSignAnnouncement(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {
                    @Override
                    public void doSuccess(Object object) {
                        if (onResponseCallback != null) {
                            onResponseCallback.success(object);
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
     * 更新群聊头像
     */
    public void updateGroupHead(String teamId, String headinfo, OnResponseCallback onResponseCallback) {

        Map<String, Object> map = new HashMap<>();
        map.put("teamId", teamId);
        // headinfo is forwarded exactly as given; this method neither checks nor encodes it.
        map.put("headinfo", headinfo);

        String json = GsonUtils.toJson(map);

        XYRetrofitApi.getXYApiService()
                .updateGroupHead(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {
                    @Override
                    public void doSuccess(Object object) {
                        if (onResponseCallback != null) {
                            onResponseCallback.success(object);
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
     * 搜索我的群
     */
    public void searchMyGroupByKeyword(String keyword, OnResponseCallback<List<SearchGroup>> onResponseCallback) {
        String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();

        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // The keyword goes under the userName key, next to the current user's id.
        map.put("userName", keyword);

        String json = GsonUtils.toJson(map);

        XYRetrofitApi.getXYApiService()
                .searchMyGroupByKeyword(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<SearchGroup>>() {

                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                        mDisposable = d;
                        mCompositeDisposable.add(mDisposable);
                    }

                    @Override
                    public void doSuccess(List<SearchGroup> searchGroups) {
                        mCompositeDisposable.remove(mDisposable);

                        if (onResponseCallback != null) {
                            // As with the group list, a null or empty result becomes a new
                            // ArrayList.
                            onResponseCallback.success(searchGroups == null || searchGroups.isEmpty() ? new ArrayList<>() : searchGroups);   //必须不能为null
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        mCompositeDisposable.remove(mDisposable);

                        if (onResponseCallback != null) {
                            onResponseCallback.error(e.errorCode, e.message);
                        }
                    }
                });
    }


    /**
     * 获取通知列表
     */
    public void getAllGroupNoticeList(Integer endId, OnResponseCallback<List<AuditGroupMember>> onResponseCallback) {

        //全部
        getGroupNoticeList(20, endId, null, onResponseCallback);
    }

    /**
     * Fixed page size of 20 with type 1; endId is passed through unchanged.
     */
    public void getAlreadyAuditGroupNoticeList(Integer endId, OnResponseCallback<List<AuditGroupMember>> onResponseCallback) {
        //已审核
        getGroupNoticeList(20, endId, 1, onResponseCallback);
    }

    /**
     * Fixed page size of 20 with type 2; endId is passed through unchanged.
     */
    public void getMyApplyGroupNoticeList(Integer endId, OnResponseCallback<List<AuditGroupMember>> onResponseCallback) {
        //我的申请
        getGroupNoticeList(20, endId, 2, onResponseCallback);
    }


    /**
     * 获取通知列表
     */
    private void getGroupNoticeList(int footSize, Integer endId, Integer type, OnResponseCallback<List<AuditGroupMember>> onResponseCallback) {
        String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();

        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("footSize", footSize);
        map.put("endId", endId);
        // footSize, endId and type go into the body as given; the all-notices path passes a null
        // type and it is still put in the map.
        map.put("type", type);

        String json = GsonUtils.toJson(map);

        // Created fresh for each call and captured by both flatMaps: the first fills it with the
        // server's members, and the second writes avatar URLs into those same objects and emits
        // the list itself as the final result.
        List<AuditGroupMember> oriMembers = new ArrayList<>();  //原始数据的成员列表，用来，更新头像地址

        // Two requests run in sequence: the notice list, then avatars for its applicants; only the
        // merged member list reaches the observer.
        XYRetrofitApi.getXYApiService()
                .getGroupNoticeList(OkHttpHelper.getJsonRequestBody(json))
                .flatMap(new Function<BaseRes<List<AuditGroupMember>>, Single<BaseRes<List<GroupChatHeadsData.ChatHead>>>>() {
                    @Override
                    public Single<BaseRes<List<GroupChatHeadsData.ChatHead>>> apply(BaseRes<List<AuditGroupMember>> auditGroupMemberBaseRes) throws Exception {
                        // Only a successful response goes on to the avatar lookup; anything else
                        // becomes the Single.error below.
                        if (auditGroupMemberBaseRes != null && auditGroupMemberBaseRes.isSuccess()) {
                            List<AuditGroupMember> auditGroupMemberList = auditGroupMemberBaseRes.getData();

                            // getData() is used without a null check, so a successful response
                            // must carry a list, even an empty one.
                            oriMembers.addAll(auditGroupMemberList);    //保存原始数据

                            List<Contact> applyUids = new ArrayList<>();
                            // Each member yields one Contact holding only its applyUid, duplicates
                            // included, which is the form the avatar repository takes.
                            for (AuditGroupMember auditGroupMember : auditGroupMemberList) {
                                Contact contact = new Contact();
                                contact.setContactId(auditGroupMember.applyUid);
                                applyUids.add(contact);
                            }

                            // The repository's Single replaces the notice response downstream;
                            // from here the members survive only through oriMembers.
                            return XYUserAvatarRepository.getInstance().obtainGroupMemberAvatarResultSingle(applyUids);
                        }

                        // An unsuccessful first response ends in doError with the server's code
                        // and message, not with an empty list.
                        return Single.error(new ApiException.ServerException(auditGroupMemberBaseRes.getCode(), auditGroupMemberBaseRes.getMessage()));
                    }
                })
                .flatMap(new Function<BaseRes<List<GroupChatHeadsData.ChatHead>>, Single<BaseRes<List<AuditGroupMember>>>>() {
                    @Override
                    public Single<BaseRes<List<AuditGroupMember>>> apply(BaseRes<List<GroupChatHeadsData.ChatHead>> getGroupMemberAvatarRes) throws Exception {

                        // If the avatar call is null or unsuccessful, the merge is skipped and the
                        // members still go on as a success, just without new avatar URLs.
                        if (getGroupMemberAvatarRes != null && getGroupMemberAvatarRes.isSuccess()) {
                            List<GroupChatHeadsData.ChatHead> groupMemberAvatarList = getGroupMemberAvatarRes.getData();

                            // Every avatar is scanned for every member and matched by id; a later
                            // match overwrites an earlier one. With members "a" and "b" and
                            // avatars [{id "b", avatar "x"}], "a" keeps its applyUAvatar and "b"
                            // gets "x".
                            for (int i = 0; i < oriMembers.size(); i++) {
                                AuditGroupMember auditGroupMember = oriMembers.get(i);
                                for (int j = 0; j < groupMemberAvatarList.size(); j++) {
                                    GroupChatHeadsData.ChatHead groupMemberAvatar = groupMemberAvatarList.get(j);
                                    if (auditGroupMember.applyUid.equals(groupMemberAvatar.getId())) {
                                        //头像地址
                                        auditGroupMember.applyUAvatar = groupMemberAvatar.getAvatar();
                                    }
                                }
                            }
                        }

                        // A hand-written Single that emits at once on subscribe, wrapping
                        // oriMembers in a new BaseRes set to SUCCESS_CODE, so the merged list
                        // leaves the chain as a successful response whatever the avatar call
                        // returned.
                        return new Single<BaseRes<List<AuditGroupMember>>>() {
                            @Override
                            protected void subscribeActual(SingleObserver<? super BaseRes<List<AuditGroupMember>>> observer) {
                                BaseRes<List<AuditGroupMember>> baseRes = new BaseRes<>();
                                baseRes.setCode(BaseRes.SUCCESS_CODE);
                                // The same list instance filled in the first flatMap, now with any
                                // avatar URLs, is what the callback finally receives.
                                baseRes.setData(oriMembers);

                                observer.onSuccess(baseRes);
                            }
                        };
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<AuditGroupMember>>() {

                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                        mDisposable = d;
                        mCompositeDisposable.add(mDisposable);
                    }

                    @Override
                    public void doSuccess(List<AuditGroupMember> groupNoticeList) {
                        mCompositeDisposable.remove(mDisposable);

                        if (onResponseCallback != null) {
                            // An empty page arrives as a new empty list, never as null.
                            onResponseCallback.success(groupNoticeList == null || groupNoticeList.isEmpty() ? new ArrayList<>() : groupNoticeList);   //必须不能为null
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        mCompositeDisposable.remove(mDisposable);

                        if (onResponseCallback != null) {
                            onResponseCallback.error(e.errorCode, e.message);
                        }
                    }
                });
    }


    /**
     * 同意/拒绝 进群
     */
    public void agreeOrRefuseJoinGroup(int noticeId, int state, String applyReason, OnResponseCallback onResponseCallback) {

        Map<String, Object> map = new HashMap<>();
        map.put("id", noticeId);
        // noticeId goes under the id key and state is sent unchanged under status.
        map.put("status", state);
        map.put("reason", applyReason);

        String json = GsonUtils.toJson(map);

        XYRetrofitApi.getXYApiService()
                .agreeOrRefuseJoinGroup(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {

                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                        mDisposable = d;
                        mCompositeDisposable.add(mDisposable);
                    }

                    @Override
                    public void doSuccess(Object object) {
                        mCompositeDisposable.remove(mDisposable);

                        if (onResponseCallback != null) {
                            onResponseCallback.success(object);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        mCompositeDisposable.remove(mDisposable);

                        if (onResponseCallback != null) {
                            onResponseCallback.error(e.errorCode, e.message);
                        }
                    }
                });
    }


    /**
     * Sends only the current user's id; the tracked disposable is registered and removed as in the
     * other tracked methods.
     */
    public void clearGroupNoticeList(OnResponseCallback onResponseCallback) {
        String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();

        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);

        String json = GsonUtils.toJson(map);

        XYRetrofitApi.getXYApiService()
                .clearGroupNoticeList(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {

                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                        mDisposable = d;
                        mCompositeDisposable.add(mDisposable);
                    }

                    @Override
                    public void doSuccess(Object object) {
                        mCompositeDisposable.remove(mDisposable);

                        if (onResponseCallback != null) {
                            onResponseCallback.success(object);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        mCompositeDisposable.remove(mDisposable);

                        if (onResponseCallback != null) {
                            onResponseCallback.error(e.errorCode, e.message);
                        }
                    }
                });
    }


    /**
     * 退群/解散群
     */
    public void exitOrDissolutionGroup(String groupId, OnResponseCallback onResponseCallback) {
        // The request carries only the group id and the current user id, passed as service
        // arguments; nothing in this method chooses between leaving and dissolving.
        String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();

        XYRetrofitApi.getXYApiService()
                .exitOrDissolutionGroup(groupId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {

                    @Override
                    public void doSuccess(Object object) {
                        if (onResponseCallback != null) {
                            onResponseCallback.success(object);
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
}
