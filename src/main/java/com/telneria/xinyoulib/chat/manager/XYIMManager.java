/*
 * Wraps the chat module's contact, company and search requests so that screens can call them with
 * a callback or receive a ready Single. Most methods build a Retrofit Single, run it on the io
 * scheduler and switch back to the Android main thread. A BusinessSingleObserver then passes the
 * payload, or an error code and message, to an OnResponseCallback. Many of these observers add
 * their subscription to the shared mCompositeDisposable on subscribe and remove it when a result
 * arrives. The combined searches zip several sources into one result, so an error from any source
 * fails the whole call, while a source that answers with an unsuccessful BaseRes just leaves its
 * part out.
 */
package com.telneria.xinyoulib.chat.manager;

import android.text.TextUtils;

import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.bean.BaseRes;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.BaseSearchComprehensive;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.Department;
import com.telneria.xinyoulib.common.bean.Enterprise;
import com.telneria.xinyoulib.common.bean.FriendInfo;
import com.telneria.xinyoulib.common.bean.SearchContactRes;
import com.telneria.xinyoulib.common.bean.SearchGroup;
import com.telneria.xinyoulib.common.bean.UserInfo;
import com.telneria.xinyoulib.common.bean.XYDPVO;
import com.telneria.xinyoulib.common.bean.ZtSysDepartmentEmployeesRes;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.XYUserAvatar;
import com.telneria.xinyoulib.db.entity.bean.XYSearchMsgRecord;
import com.telneria.xinyoulib.network.http.OkHttpHelper;
import com.telneria.xinyoulib.repository.XYConversationRepository;
import com.telneria.xinyoulib.repository.XYMessageRepository;
import com.telneria.xinyoulib.repository.XYUserAvatarRepository;
import com.platform.http.code.entity.Company;
import com.platform.http.code.entity.User;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The instance is created by the nested holder class and is reached through getInstance; the
 * constructor is private, so other classes cannot create their own.
 */
public class XYIMManager {
    /**
     * Holds the subscriptions of requests still in flight. Observers that track themselves add
     * their Disposable in onSubscribe and remove it in doSuccess or doError, so the set keeps only
     * unfinished calls.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Returns the shared instance. The JVM initialises the holder class only on first use and does
     * so thread-safely, so the instance is created lazily on the first call.
     */
    public static XYIMManager getInstance() {
        return XYIMManager.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        public static XYIMManager INSTANCE = new XYIMManager();
    }

    /**
     * Runs from the holder's static initialiser, so every request made through the shared instance
     * uses this one CompositeDisposable.
     */
    private XYIMManager() {
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * 获取公司基本信息
     *
     * @param callback 回调
     */
    public void getCompEssentials(OnResponseCallback<List<Enterprise>> callback) {
        // Fetches the company list. The io scheduler keeps the network call off the main thread,
        // and observeOn delivers success and error to the callback on the Android main thread, so
        // callers may update views directly.
        XYRetrofitApi.getXYApiService().getCompEssentials()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<Enterprise>>() {
                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the base observer's own onSubscribe handling, then stores the
                        // disposable so this observer can later remove its own entry from the
                        // shared set.
                        super.onSubscribe(d);
                        mDisposable = d;
                        mCompositeDisposable.add(mDisposable);
                    }

                    @Override
                    public void doSuccess(List<Enterprise> enterpriseList) {
                        // CompositeDisposable.remove also disposes the removed entry; the Single
                        // has already delivered by now, so this only drops it from the in-flight
                        // set.
                        mCompositeDisposable.remove(mDisposable);
                        if (callback != null) {
                            // A null payload becomes an empty list, so callers need no null check
                            // on success.
                            callback.success(enterpriseList == null ? new ArrayList<>() : enterpriseList);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        mCompositeDisposable.remove(mDisposable);
                        if (callback != null) {
                            // Failures reach the callback as the ApiException's errorCode and
                            // message, not as the exception itself.
                            callback.error(e.errorCode, e.message);
                        }
                    }
                });
    }

    /**
     * 获取员工的某个同事信息
     *
     * @param userId   要获取信息的同事的用户id
     * @param callback 回调
     */
    public void getStaffCompInfo(String userId, OnResponseCallback<User> callback) {
        // Fetches one colleague's profile. On success it refreshes the local avatar cache before
        // the callback runs, so the cached name and avatar are already current when the caller
        // reacts.
        XYRetrofitApi.getXYApiService().getStaffCompInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<User>() {
                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable = d;
                        mCompositeDisposable.add(mDisposable);
                    }

                    @Override
                    public void doSuccess(User user) {
                        mCompositeDisposable.remove(mDisposable);
                        if (user != null) {
                            // Stamps the returned User with the requested id, so the callback and
                            // the cache entry below both use the id that was asked for, whatever
                            // id the payload carried.
                            user.setUserId(userId);
                            XYUserAvatar xyUserAvatar = new XYUserAvatar(userId, user.getUserName(), user.getAvatar());
                            // Writes the id, name and avatar into XYUserAvatarRepository through
                            // replace, overwriting any earlier entry for that user.
                            XYUserAvatarRepository.getInstance().replace(xyUserAvatar);
                        }
                        // Unlike the list methods, this passes a null user on as null, so the
                        // callback must handle that case.
                        if (callback != null) {
                            callback.success(user);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        mCompositeDisposable.remove(mDisposable);
                        if (callback != null) {
                            callback.error(e.errorCode, e.message);
                        }
                    }
                });
    }

    /**
     * 获取用户所有公司
     *
     * @param callback callback
     */
    public void getUserAllCompany(OnResponseCallback<List<Company>> callback) {
        // Reads the user's companies out of the User payload; a null user or a null company list
        // gives an empty list. This observer has no onSubscribe override, so the call is not added
        // to mCompositeDisposable.
        XYRetrofitApi.getXYApiService().getUserCompany()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<User>() {
                    @Override
                    public void doSuccess(User user) {
                        List<Company> companyList = user != null && user.getCompanys() != null ?
                                user.getCompanys() : new ArrayList<>();
                        if (callback != null) {
                            callback.success(companyList);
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

    /**
     * 获取下级部门列表
     *
     * @param comId    comId
     * @param departId departId
     * @param callback callback
     */
    public void getZtSysDepartmentInfo(String comId, String departId, OnResponseCallback<List<Department>> callback) {
        // Asks for the sub-departments of departId within comId; a null payload becomes an empty
        // list.
        XYRetrofitApi.getXYApiService().getZtSysDepartmentInfo(comId, departId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<Department>>() {
                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable = d;
                        mCompositeDisposable.add(mDisposable);
                    }

                    @Override
                    public void doSuccess(List<Department> departments) {
                        mCompositeDisposable.remove(mDisposable);
                        if (callback != null) {
                            callback.success(departments == null ? new ArrayList<>() : departments);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        mCompositeDisposable.remove(mDisposable);
                        if (callback != null) {
                            callback.error(e.errorCode, e.message);
                        }
                    }
                });
    }

    /**
     * 获取某个部门下员工
     *
     * @param comId           comId
     * @param departmentId    部门ID
     * @param callback        callback
     */
    public void getZtSysDepartmentEmployees(String comId, String departmentId, OnResponseCallback<ZtSysDepartmentEmployeesRes> callback) {
        // Requests the employee list with the fixed arguments 200 and 1.
        // getZtSysDepartmentAndEmployees sends the same pair, so both views ask for the same slice
        // of employees.
        XYRetrofitApi.getXYApiService().getZtSysDepartmentEmployees(comId, departmentId, 200, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<ZtSysDepartmentEmployeesRes>() {
                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable = d;
                        mCompositeDisposable.add(mDisposable);
                    }

                    @Override
                    public void doSuccess(ZtSysDepartmentEmployeesRes res) {
                        mCompositeDisposable.remove(mDisposable);
                        if (callback != null) {
                            // Replaces a null payload with a freshly constructed
                            // ZtSysDepartmentEmployeesRes, whose contents are that class's
                            // defaults.
                            callback.success(res == null ? new ZtSysDepartmentEmployeesRes() : res);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        mCompositeDisposable.remove(mDisposable);
                        if (callback != null) {
                            callback.error(e.errorCode, e.message);
                        }
                    }
                });
    }

    /**
     * 综合搜索
     *
     * @param keyword 关键词
     */
    public Single<BaseRes<List<BaseSearchComprehensive>>> getComprehensiveSearchResult(String keyword) {
        // Builds six searches for one keyword and zips them into one sectioned list. The zip
        // subscribes to its sources only when the returned Single is subscribed, and it emits once
        // the slowest source answers. The current user's info must already be set in
        // XYGlobalVariables, because its user id is read here.
        String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();
        final Map<String, String> groupSearchMap = new HashMap<>();
        groupSearchMap.put("userId", userId);
        groupSearchMap.put("userName", keyword);
        // The group search sends a body such as {"userId":"u1","userName":"abc"} for the keyword
        // "abc", so the keyword travels in the userName field.
        String json = GsonUtils.toJson(groupSearchMap);
        Single<BaseRes<List<SearchGroup>>> groupRes = XYRetrofitApi.getXYApiService().searchMyGroupByKeyword(OkHttpHelper.getJsonRequestBody(json));

        // Chat records come from the local message repository, not from a network call.
        Single<BaseRes<List<XYSearchMsgRecord>>> msgRecordSingle = XYMessageRepository.getInstance().searchGroupContainKeyword(keyword);
        // Sends the same staff request as searchStaffV5: keyword, current user id, true and the
        // company open id.
        Single<BaseRes<SearchContactRes>> comStaffSearch = XYRetrofitApi.getXYApiService().searchStaffV5(keyword,
                XYGlobalVariables.share().obtainUserInfo().getUserId(), true, XYGlobalVariables.share().obtainUserInfo().getComUserOpenId());

        // Searches function conversations by keyword, with null as the second argument.
        Single<BaseRes<List<XYConversation>>> functionSearch = XYConversationRepository.getInstance().searchFunctionConversation(keyword, null);
        // Recent conversations that match the keyword fill the first section of the result.
        Single<BaseRes<List<XYConversation>>> historyRecent = XYConversationRepository.getInstance().obtainRecentContactListByKeyword(keyword);
        final Map<String, String> friendMap = new HashMap<>();
        friendMap.put("friendName", keyword);
        // The friend search body is {"friendName": keyword}.
        JSONObject friendSearch = new JSONObject(friendMap);
        Single<BaseRes<List<UserInfo>>> single = XYRetrofitApi.getXYApiService().searchFriendByName(OkHttpHelper.getJsonRequestBody(friendSearch.toString()))
                .flatMap(friendRes -> {
                    List<String> friendIds = new ArrayList<>();
                    if (friendRes.isSuccess() && friendRes.getData() != null) {
                        for (FriendInfo friendInfo : friendRes.getData()) {
                            // Keeps only entries whose relation equals 2; for example, three hits
                            // with relations 2, 0 and 2 give two ids.
                            if (friendInfo.relation == 2) {
                                friendIds.add(friendInfo.friendUid);
                            }
                        }
                        if (friendIds.size() != 0) {
                            // Serialises the id list as a plain JSON array, such as ["a","b"],
                            // using the blankj utilcode GsonUtils rather than the project's own
                            // GsonUtils.
                            return XYRetrofitApi.getXYApiService().getUserInfoByIds(OkHttpHelper.getJsonRequestBody(com.blankj.utilcode.util.GsonUtils.toJson(friendIds)));
                        }
                    }
                    // 没有可查询的用户时返回空结果
                    return new Single<BaseRes<List<UserInfo>>>() {
                        @Override
                        protected void subscribeActual(SingleObserver<? super BaseRes<List<UserInfo>>> observer) {
                            // Emits, synchronously, a BaseRes with the success code and an empty
                            // list, so the zip function sees the friend source as successful but
                            // empty and skips that section.
                            BaseRes<List<UserInfo>> res = new BaseRes<>();
                            List<UserInfo> data = new ArrayList<>();
                            res.setCode(BaseRes.SUCCESS_CODE);
                            res.setData(data);
                            observer.onSuccess(res);
                        }
                    };
                });

        // The zip function receives its arguments in the order group, staff, chatRecord, function,
        // recent, friendInfo, but builds the sections in the order recent, function, staff,
        // friends, groups, chat records. Each section is a header entry followed by its items, and
        // it is added only when its source succeeded with a non-empty list.
        return Single.zip(groupRes, comStaffSearch, msgRecordSingle, functionSearch, historyRecent, single, (group, staff, chatRecord, function, recent, friendInfo) -> {
            List<BaseSearchComprehensive> comprehensiveList = new ArrayList<>();
            BaseRes<List<BaseSearchComprehensive>> result = new BaseRes<>();
            result.setCode(BaseRes.SUCCESS_CODE);
            // Holds the insertion index for the next section and grows by each section's size, so
            // it always equals the list length and every addAll appends. Example: 2 recent items
            // give a section of 3, then 5 functions give a section of 6, so the staff section
            // starts at index 9.
            int groupSearchStart = 0;
            //最近项
            if (recent != null && recent.isSuccess()) {
                List<XYConversation> dataList = recent.getData();
                if (dataList != null && dataList.size() > 0) {
                    List<BaseSearchComprehensive> comprehensiveList1 = new ArrayList<>();
                    for (XYConversation conversation : dataList) {
                        comprehensiveList1.add(new BaseSearchComprehensive(false, conversation));
                    }
                    // Places the header entry, built with true and a title, in front of the
                    // section's items.
                    comprehensiveList1.add(0, new BaseSearchComprehensive(true, "你可能想找"));
                    // The list is still empty here, so inserting at index 0 is the same as
                    // appending.
                    comprehensiveList.addAll(0, comprehensiveList1);
                    groupSearchStart = groupSearchStart + comprehensiveList1.size();
                }
            }
            //功能
            if (function != null && function.isSuccess()) {
                List<XYConversation> dataList = function.getData();
                if (dataList != null && dataList.size() > 0) {
                    List<BaseSearchComprehensive> comprehensiveList1 = new ArrayList<>();
                    // Five or more functions are cut to the first five, and the fifth is marked as
                    // a footer with a "more" label; fewer than five are all shown without a
                    // footer.
                    if (dataList.size() >= 5) {
                        for (int i = 0; i < 5; i++) {
                            BaseSearchComprehensive comprehensiveFunction = new BaseSearchComprehensive(false, dataList.get(i));
                            if (i == 4) {
                                comprehensiveFunction.setFooter(true);
                                comprehensiveFunction.setFooterContent("更多功能");
                            }
                            comprehensiveList1.add(comprehensiveFunction);
                        }
                    } else {
                        for (XYConversation conversation : dataList) {
                            comprehensiveList1.add(new BaseSearchComprehensive(false, conversation));
                        }
                    }
                    comprehensiveList1.add(0, new BaseSearchComprehensive(true, "功能"));
                    comprehensiveList.addAll(groupSearchStart, comprehensiveList1);
                    groupSearchStart = groupSearchStart + comprehensiveList1.size();
                }
            }
            //同事
            if (staff != null && staff.isSuccess()) {
                SearchContactRes res = staff.getData();
                List<Contact> staffList = res == null ? null : res.getData();
                if (staffList != null && staffList.size() > 0) {
                    List<BaseSearchComprehensive> comprehensiveList1 = new ArrayList<>();
                    // Takes up to five colleagues while skipping the current user. When the user's
                    // own entry turns up, limit grows by one so one more contact is read in its
                    // place, and the footer goes on the item whose index equals limit - 1.
                    // Example: with seven hits and the user at index 2, indexes 0, 1, 3, 4 and 5
                    // are added, limit becomes 6, and index 5 gets the footer. If the list runs
                    // out before limit is reached, no item gets the footer.
                    if (staffList.size() >= 5) {
                        int limit = 5;
                        for (int i = 0; i < limit && i < staffList.size(); i++) {
                            Contact contact = staffList.get(i);
                            if (contact.getContactId().equals(XYGlobalVariables.share().obtainUserInfo().getUserId())) {
                                //排除自己，多取一项补足
                                limit++;
                            } else {
                                BaseSearchComprehensive staffComprehensive = new BaseSearchComprehensive(false, contact);

                                if (i == limit - 1) {
                                    staffComprehensive.setFooter(true);
                                    staffComprehensive.setFooterContent("更多同事");
                                }
                                comprehensiveList1.add(staffComprehensive);
                            }
                        }
                    } else {
                        // With fewer than five hits, every contact except the current user is
                        // shown and no footer is added. If the user was the only hit, the section
                        // holds just its header.
                        for (Contact contact : staffList) {
                            // In this branch the current user is also recognised by contact id.
                            if (TextUtils.equals(contact.getContactId(), XYGlobalVariables.share().obtainUserInfo().getUserId())) {
                                //排除自己
                                continue;
                            }
                            comprehensiveList1.add(new BaseSearchComprehensive(false, contact));
                        }
                    }
                    comprehensiveList1.add(0, new BaseSearchComprehensive(true, "同事"));
                    comprehensiveList.addAll(groupSearchStart, comprehensiveList1);
                    groupSearchStart = groupSearchStart + comprehensiveList1.size();
                }
            }

            //好友
            if (friendInfo != null && friendInfo.isSuccess()) {
                List<UserInfo> friendList = friendInfo.getData();
                if (friendList != null && friendList.size() > 0) {
                    List<BaseSearchComprehensive> comprehensiveList1 = new ArrayList<>();
                    // Friends arrive as UserInfo, but the list items are built from FriendInfo, so
                    // phone number, name, user id and avatar are copied across. Five or more are
                    // cut to five, with the fifth as the footer.
                    if (friendList.size() >= 5) {
                        for (int i = 0; i < 5; i++) {
                            FriendInfo friend = new FriendInfo();
                            friend.phoneNumber = friendList.get(i).getPhoneNumber();
                            friend.friendName = friendList.get(i).getUserName();
                            friend.friendUid = friendList.get(i).getUserId();
                            friend.avatar = friendList.get(i).getAvatar();
                            BaseSearchComprehensive friendComprehensive = new BaseSearchComprehensive(false, friend);

                            if (i == 4) {
                                friendComprehensive.setFooter(true);
                                friendComprehensive.setFooterContent("更多好友");
                            }
                            comprehensiveList1.add(friendComprehensive);
                        }
                    } else {
                        for (UserInfo friend : friendList) {
                            FriendInfo friendInfo1 = new FriendInfo();
                            friendInfo1.phoneNumber = friend.getPhoneNumber();
                            friendInfo1.friendName = friend.getUserName();
                            friendInfo1.friendUid = friend.getUserId();
                            friendInfo1.avatar = friend.getAvatar();
                            comprehensiveList1.add(new BaseSearchComprehensive(false, friendInfo1));
                        }

                    }
                    comprehensiveList1.add(0, new BaseSearchComprehensive(true, "好友"));
                    comprehensiveList.addAll(groupSearchStart, comprehensiveList1);
                    groupSearchStart = groupSearchStart + comprehensiveList1.size();
                }
            }

            //群聊
            if (group != null && group.isSuccess()) {
                List<SearchGroup> groupList = group.getData();
                if (groupList != null && groupList.size() > 0) {
                    List<BaseSearchComprehensive> comprehensiveList1 = new ArrayList<>();
                    // Groups follow the same rule: from five matches upward only the first five
                    // are shown, and the fifth carries the footer.
                    if (groupList.size() >= 5) {
                        for (int i = 0; i < 5; i++) {
                            BaseSearchComprehensive comprehensiveGroup = new BaseSearchComprehensive(false, groupList.get(i));
                            if (i == 4) {
                                comprehensiveGroup.setFooter(true);
                                comprehensiveGroup.setFooterContent("更多群组");
                            }
                            comprehensiveList1.add(comprehensiveGroup);
                        }
                    } else {
                        for (SearchGroup groupItem : groupList) {
                            comprehensiveList1.add(new BaseSearchComprehensive(false, groupItem));
                        }
                    }
                    comprehensiveList1.add(0, new BaseSearchComprehensive(true, "群组"));
                    comprehensiveList.addAll(groupSearchStart, comprehensiveList1);
                    groupSearchStart = groupSearchStart + comprehensiveList1.size();
                }
            }
            //聊天记录
            if (chatRecord != null && chatRecord.isSuccess()) {
                List<XYSearchMsgRecord> recordList = chatRecord.getData();
                if (recordList != null && recordList.size() > 0) {
                    List<BaseSearchComprehensive> comprehensiveList1 = new ArrayList<>();
                    // Chat records use a strict greater-than test, so exactly five records take
                    // the else branch and are all shown without a footer. From six upward the
                    // first five are kept and the fifth gets the footer.
                    if (recordList != null && recordList.size() > 5) {
                        for (int i = 0; i < 5; i++) {
                            BaseSearchComprehensive comprehensiveRecord = new BaseSearchComprehensive(false, recordList.get(i));
                            if (i == 4) {
                                comprehensiveRecord.setFooter(true);
                                comprehensiveRecord.setFooterContent("更多聊天记录");
                            }
                            comprehensiveList1.add(comprehensiveRecord);
                        }
                    } else {
                        for (XYSearchMsgRecord searchMsgRecord : recordList) {
                            comprehensiveList1.add(new BaseSearchComprehensive(false, searchMsgRecord));
                        }
                    }
                    comprehensiveList1.add(0, new BaseSearchComprehensive(true, "聊天记录"));
                    comprehensiveList.addAll(groupSearchStart, comprehensiveList1);
                    groupSearchStart = groupSearchStart + comprehensiveList1.size();
                }
            }

            // The result always carries the success code; when every source is empty or
            // unsuccessful, the data is an empty list.
            result.setData(comprehensiveList);

            return result;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取某个部门下面的下级部门信息和人员信息,员工排在部门下面
     *
     * @param companyId    公司id
     * @param departmentId 部门id
     * @param callback     callback
     */
    public void getZtSysDepartmentAndEmployees(String companyId, String departmentId, OnResponseCallback<List<XYDPVO>> callback) {
        // Fetches the sub-departments and employees of one department in parallel and merges them
        // into one list, with departments first and employees after. An error in either request
        // fails the whole call, while an unsuccessful response just leaves its half out.
        Single.zip(XYRetrofitApi.getXYApiService().getZtSysDepartmentInfo(companyId, departmentId),
                XYRetrofitApi.getXYApiService().getZtSysDepartmentEmployees(companyId, departmentId, 200, 1),
                new BiFunction<BaseRes<List<Department>>, BaseRes<ZtSysDepartmentEmployeesRes>, BaseRes<List<XYDPVO>>>() {
                    @Override
                    public BaseRes<List<XYDPVO>> apply(BaseRes<List<Department>> department,
                                                       BaseRes<ZtSysDepartmentEmployeesRes> contact) throws Exception {
                        List<XYDPVO> xydpvoList = new ArrayList<>();
                        BaseRes<List<XYDPVO>> xydpvoRes = new BaseRes<>();
                        // The merged response always carries the success code, so the observer
                        // treats it as a success even when both halves are empty.
                        xydpvoRes.setCode(BaseRes.SUCCESS_CODE);
                        //部门
                        if (department != null && department.isSuccess()) {
                            List<Department> departmentList = department.getData();
                            if (departmentList != null && !departmentList.isEmpty()) {
                                for (Department data : departmentList) {
                                    // The second constructor argument tags each row: 0 for a
                                    // department here, 1 for an employee below.
                                    XYDPVO departmentVo = new XYDPVO(data, 0);
                                    xydpvoList.add(departmentVo);
                                }
                            }
                        }
                        //人员
                        if (contact != null && contact.isSuccess() && contact.getData() != null) {
                            // The employee list sits one level down, inside the
                            // ZtSysDepartmentEmployeesRes payload.
                            List<Contact> contactList = contact.getData().getData();
                            if (contactList != null && !contactList.isEmpty()) {
                                for (Contact data : contactList) {
                                    XYDPVO contactVo = new XYDPVO(data, 1);
                                    xydpvoList.add(contactVo);
                                }
                            }
                        }
                        xydpvoRes.setData(xydpvoList);
                        return xydpvoRes;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<XYDPVO>>() {

                    @Override
                    public void doSuccess(List<XYDPVO> dpvoList) {
                        if (callback != null) {
                            callback.success(dpvoList);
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

    /**
     * 获取部门下的联系人列表
     *
     * @param departments 部门列表
     * @param callback    callback
     */
    public void getContactListByDepartmentIds(List<Department> departments, OnResponseCallback<List<Contact>> callback) {
        // With a null or empty list, nothing is requested and the callback is never called, so
        // callers must not wait for a reply in that case.
        if (departments != null && !departments.isEmpty()) {
            List<String> departmentIds = new ArrayList<>();
            for (Department department : departments) {
                // Collects department ids in list order and sends them as {"departmentIds":[...]};
                // duplicate ids are sent as they are.
                departmentIds.add(department.getId());
            }
            final Map<String, Object> childMap = new HashMap<>();
            childMap.put("departmentIds", departmentIds);
            String json = GsonUtils.toJson(childMap);
            XYRetrofitApi.getXYApiService().getContactListByDepartmentIds(OkHttpHelper.getJsonRequestBody(json))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BusinessSingleObserver<List<Contact>>() {
                        private Disposable mDisposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            mDisposable = d;
                            mCompositeDisposable.add(mDisposable);
                        }

                        @Override
                        public void doSuccess(List<Contact> contacts) {
                            mCompositeDisposable.remove(mDisposable);
                            if (callback != null) {
                                // A null contact list becomes an empty list before it reaches the
                                // callback.
                                callback.success(contacts == null ? new ArrayList<>() : contacts);
                            }
                        }

                        @Override
                        public void doError(ApiException e) {
                            mCompositeDisposable.remove(mDisposable);
                            if (callback != null) {
                                callback.error(e.errorCode, e.message);
                            }
                        }
                    });
        }
    }

    /**
     * 根据用户名称、昵称搜索用户
     *
     * @param seq      seq
     * @param callback callback
     */
    public void searchStaffV2(String seq, OnResponseCallback<List<Contact>> callback) {
        // Searches staff by keyword, passing the current user's id and true.
        XYRetrofitApi.getXYApiService().searchStaffV2(seq, XYGlobalVariables.share().obtainUserInfo().getUserId(), true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<SearchContactRes>() {
                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable = d;
                        mCompositeDisposable.add(mDisposable);
                    }

                    @Override
                    public void doSuccess(SearchContactRes res) {
                        mCompositeDisposable.remove(mDisposable);
                        // When the payload itself is null, neither success nor error is called, so
                        // the caller gets no reply; a payload with null data gives an empty list.
                        if (callback != null && res != null) {
                            callback.success(res.getData() == null ? new ArrayList<>() : res.getData());
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        mCompositeDisposable.remove(mDisposable);
                        if (callback != null) {
                            callback.error(e.errorCode, e.message);
                        }
                    }
                });
    }

    /**
     * 根据用户名称、昵称搜索用户
     *
     * @param seq      seq
     * @param callback callback
     */
    public void searchStaffV5(String seq, OnResponseCallback<List<Contact>> callback) {
        // Works like searchStaffV2 but also passes the current user's company open id, the same
        // request the comprehensive search uses for its colleague section. Unlike that section,
        // this does not filter out the current user.
        XYRetrofitApi.getXYApiService().searchStaffV5(seq, XYGlobalVariables.share().obtainUserInfo().getUserId(),
                true, XYGlobalVariables.share().obtainUserInfo().getComUserOpenId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<SearchContactRes>() {
                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable = d;
                        mCompositeDisposable.add(mDisposable);
                    }

                    @Override
                    public void doSuccess(SearchContactRes res) {
                        mCompositeDisposable.remove(mDisposable);
                        if (callback != null && res != null) {
                            callback.success(res.getData() == null ? new ArrayList<>() : res.getData());
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        mCompositeDisposable.remove(mDisposable);
                        if (callback != null) {
                            callback.error(e.errorCode, e.message);
                        }
                    }
                });
    }

    /**
     * 通过职位名称获取符合的好友
     *
     * @param positionName position
     */
    public void searchPositionNameByKeyword(String positionName, OnResponseCallback<List<Contact>> callback) {
        // Searches contacts by position name with the fixed arguments 5 and 1.
        XYRetrofitApi.getXYApiService().searchPositionNameByKeyword(positionName, 5, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<SearchContactRes>() {
                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable = d;
                        mCompositeDisposable.add(mDisposable);
                    }

                    @Override
                    public void doSuccess(SearchContactRes res) {
                        mCompositeDisposable.remove(mDisposable);
                        if (callback != null) {
                            // Here a null payload and null data both become an empty list, so the
                            // callback always hears back on success.
                            callback.success(res == null || res.getData() == null ? new ArrayList<>() : res.getData());
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        mCompositeDisposable.remove(mDisposable);
                        if (callback != null) {
                            callback.error(e.errorCode, e.message);
                        }
                    }
                });
    }

    /**
     * 根据公司名说明返回匹配的公司列表
     *
     * @param companyName companyName
     */
    public void searchEnterpriseByKeyword(String companyName, OnResponseCallback<List<Enterprise>> callback) {
        // Searches companies by name; a null payload becomes an empty list.
        XYRetrofitApi.getXYApiService().searchEnterpriseByKeyword(companyName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<Enterprise>>() {
                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable = d;
                        mCompositeDisposable.add(mDisposable);
                    }

                    @Override
                    public void doSuccess(List<Enterprise> enterpriseList) {
                        mCompositeDisposable.remove(mDisposable);
                        if (callback != null) {
                            callback.success(enterpriseList == null ? new ArrayList<>() : enterpriseList);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        mCompositeDisposable.remove(mDisposable);
                        if (callback != null) {
                            callback.error(e.errorCode, e.message);
                        }
                    }
                });
    }

    /**
     * Builds a profile of another user from three parallel requests: the friendship state, the
     * user's company profile, and whether the user belongs to the current user's root company. The
     * callback is untyped, and on success it receives a UserInfo.
     */
    public void getUserInfo(String userId, OnResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        // The friendship query sends the current user as uid and the target user as friendUid.
        params.put("uid", XYGlobalVariables.share().obtainUserInfo().getUserId());
        params.put("friendUid", userId);
        JSONObject jsonObject = new JSONObject(params);
        Map<String, Object> map = new HashMap<>();
        // An empty or null company open id is sent as the string "0".
        map.put("rootCompanyId", TextUtils.isEmpty(XYGlobalVariables.share().obtainUserInfo().getComUserOpenId()) ?
                "0" : XYGlobalVariables.share().obtainUserInfo().getComUserOpenId());
        // The company check asks about a single user, passed as a one-element array under userIds.
        map.put("userIds", new String[]{userId});
        JSONObject sameCompanyObj = new JSONObject(map);
        // Single.zip waits for all three requests. An error in any of them fails the whole call,
        // while an unsuccessful BaseRes only leaves its fields unset. Unlike getStaffCompInfo,
        // this path does not write the avatar cache.
        Single.zip(XYRetrofitApi.getXYApiService().isFriendship(OkHttpHelper
                .getJsonRequestBody(jsonObject.toString())), XYRetrofitApi.getXYApiService()
                .getStaffCompInfo(userId), XYRetrofitApi.getXYApiService()
                .isExistByRootCompany(OkHttpHelper
                        .getJsonRequestBody(sameCompanyObj.toString())), (res1, res2, res3) -> {
            UserInfo userInfo = new UserInfo();
            // A successful friendship reply with no contact means the users are strangers,
            // recorded as relation 0; an unsuccessful reply leaves relation at UserInfo's default.
            if (res1.isSuccess()) {
                Contact contact = res1.getData();
                if (contact != null) {
                    userInfo.setRelation(contact.getRelation());
                    userInfo.setFriendId(contact.getId());
                } else {
                    //当获取到的friend为空时为陌生人
                    userInfo.setRelation(0);
                }
            }
            // Copies the profile fields only when the reply succeeded with a non-null User.
            if (res2.isSuccess()) {
                User res = res2.getData();
                if (res != null) {
                    userInfo.setUserId(res.getUserId());
                    userInfo.setAvatar(res.getAvatar());
                    userInfo.setName(res.getUserName());
                    userInfo.setPhoneNumber(res.getPhoneNumber());
                    userInfo.setEmail(res.getEmail());
                    userInfo.setCompanies(res.getCompanys());
                }
            }
            // Sets the same-company flag to whatever the service returned as data.
            if (res3.isSuccess()) {
                userInfo.setSameCompany(res3.getData());
            }
            // The combined response always carries the success code, so the observer passes a
            // UserInfo on even when all three parts were unsuccessful.
            BaseRes<UserInfo> baseRes = new BaseRes<>();
            baseRes.setCode(BaseRes.SUCCESS_CODE);
            baseRes.setData(userInfo);
            return baseRes;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<UserInfo>() {
                    @Override
                    public void doSuccess(UserInfo userInfo) {
                        if (callback != null) {
                            callback.success(userInfo);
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
