/*
 * Builds the paged list of phone contacts, each marked with its app account and friend status.
 * getFriendList first collects the phone numbers of confirmed friends into numbers and then runs
 * its callback, which the activity sets to getContactsMap. getContactsMap reads the device
 * contacts into contactsMap and requests page 0. splitContactMap cuts the contact numbers into
 * pages of twenty, and getUserInfoByPhone looks each page up and posts the FriendInfo list, or
 * null, to friendMutableLiveData. The adapter passed to setAdapter is driven directly for the
 * empty view and the load-more footer, so setAdapter must be called before any page is requested.
 */
package com.telneria.xinyou.uikit.ui.im.friend.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.adapter.PhoneFriendAdapter;
import com.telneria.xinyou.uikit.ui.im.util.ContactsUtil;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.bean.BaseRes;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.FriendInfo;
import com.telneria.xinyoulib.network.http.OkHttpHelper;
import com.telneria.xinyoulib.repository.XYUserRepository;
import com.platform.http.code.entity.User;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public class AddByPhoneViewModel extends AndroidViewModel {

    /**
     * Staff records of the friends fetched by getFriendList. search matches against this list.
     */
    private List<User> userList;
    /**
     * Phone numbers of confirmed friends. A looked-up contact whose number is in this set gets
     * relation 2.
     */
    private Set<String> numbers = new HashSet<>();
    private MutableLiveData<List<FriendInfo>> friendMutableLiveData;
    private MutableLiveData<List<User>> usersMutableLiveData;
    private Application application;
    /**
     * Maps each contact phone number to the contact's name as read from the device. Its key order
     * defines the pages.
     */
    private Map<String, String> contactsMap;
    /**
     * Page last requested through splitContactMap. It is stepped back by one when a lookup fails,
     * so a retry asks for the same page.
     */
    private int pageNum;
    private int pageSize = 20;
    /**
     * Number of full pages of twenty. For example, 45 contacts give 2, with lastPageSize 5.
     */
    private int maxPageNum;
    private int lastPageSize;
    private PhoneFriendAdapter adapter;

    public AddByPhoneViewModel(Application application) {
        super(application);
        this.application = application;
        userList = new ArrayList<>();
        usersMutableLiveData = new MutableLiveData<>();
        friendMutableLiveData = new MutableLiveData<>();
    }

    public void setAdapter(PhoneFriendAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Fills numbers with the friends' phones, then runs then (when not null), also when the
     * friends could not be had.
     */
    public void getFriendList(Runnable then) {
        String uid = XYGlobalVariables.share().obtainUserInfo().getUserId();
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        AtomicReference<String> tempUid = new AtomicReference<>("");
        XYRetrofitApi.getXYApiService().getFriend(OkHttpHelper.getJsonRequestBody(new JSONObject(map).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<FriendInfo>>() {
                    @Override
                    public void doSuccess(List<FriendInfo> friendInfos) {
                        // Only friends with relation 2 are kept, and each of them is looked up for
                        // staff info.
                        Observable.fromIterable(friendInfos)
                                .filter(friendInfo -> friendInfo.relation == 2)
                                // one request at a time so tempUid still matches the response being mapped
                                .concatMap((Function<FriendInfo, ObservableSource<BaseRes<User>>>) friendInfo -> {
                                    // tempUid carries the friend uid to the next step, which
                                    // stamps it onto the returned User.
                                    tempUid.set(friendInfo.friendUid);
                                    return XYRetrofitApi.getXYApiService().getStaffCompInfo(friendInfo.friendUid).toObservable();
                                })
                                .flatMap((Function<BaseRes<User>, ObservableSource<User>>) compBaseRes -> {
                                    // A failed lookup still yields an empty User, so one failure
                                    // does not end the stream. Only successful lookups get the
                                    // friend uid set.
                                    User staff = new User();
                                    if (compBaseRes.isSuccess()) {
                                        staff = compBaseRes.getData();
                                        staff.setUserId(String.valueOf(tempUid));
                                    }
                                    return Observable.just(staff);
                                })
                                .collect(ArrayList<User>::new, List::add)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(users -> {
                                    userList = users;
                                    for (User user : userList) {
                                        numbers.add(user.getPhoneNumber());
                                    }
                                    // The callback also runs on a stream error and in doError
                                    // below, so the contacts are read whether or not the friends
                                    // loaded. On those failure paths nothing is added to numbers.
                                    if (then != null) then.run();
                                }, throwable -> {
                                    if (then != null) then.run();
                                });
                    }

                    @Override
                    public void doError(ApiException ex) {
                        if (then != null) then.run();
                    }
                });
    }

    public void search(String phoneNumber) {
        // With no friend records loaded, an empty list is posted at once.
        if (userList == null || userList.isEmpty()) {
            usersMutableLiveData.setValue(new ArrayList<>());
        } else {
            // Keeps only users whose phone number equals phoneNumber exactly, and posts them to
            // usersMutableLiveData on the main thread.
            Observable.fromIterable(userList)
                    .filter(user -> user.getPhoneNumber().equals(phoneNumber))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .collect(ArrayList<User>::new, List::add)
                    .subscribe((users, throwable) -> usersMutableLiveData.setValue(users));
        }
    }

    public void getContactsMap() {
        ContactsUtil.getContacts(application.getApplicationContext(), new OnResponseCallback<Map<String, String>>() {
            @Override
            public void success(Map<String, String> map) {
                contactsMap = map;
                // Integer division already drops the remainder, so 45 contacts give maxPageNum 2
                // and lastPageSize 5.
                maxPageNum = (int) Math.floor(contactsMap.size() / 20);
                lastPageSize = contactsMap.size() % 20;
                splitContactMap(0);
            }

            @Override
            public void error(int errorType, String s) {
                // On a read error the map is empty, so splitContactMap(0) finds no numbers and
                // posts null, which the activity shows as the empty view.
                contactsMap = new HashMap<>();
                maxPageNum = 0;
                lastPageSize = 0;
                splitContactMap(0);
            }
        });
    }

    public void splitContactMap(int pageNum) {
        this.pageNum = pageNum;
        // The key list is rebuilt on every call, so pages line up only while contactsMap keeps the
        // same keys in the same order.
        List<String> phoneList = new ArrayList<>(contactsMap.keySet());
        List<String> curPageDataList = new ArrayList<>();
        // Pages before maxPageNum take exactly pageSize numbers, and later pages take whatever is
        // left. With 45 contacts, page 0 is indices 0 to 19, page 1 is 20 to 39, page 2 is 40 to
        // 44, and page 3 starts past the end and comes out empty.
        if (pageNum >= maxPageNum) {
            for (int i = pageNum * 20; i < contactsMap.size(); i++) {
                curPageDataList.add(phoneList.get(i));
            }
        } else {
            for (int i = pageNum * 20; i < pageNum * 20 + pageSize; i++) {
                curPageDataList.add(phoneList.get(i));
            }
        }
        // An empty page posts null and ends load more. The activity then steps its own page back
        // and shows the empty view.
        if (!curPageDataList.isEmpty())
            getUserInfoByPhone(curPageDataList);
        else {
            //空数据返回，通知完成
            friendMutableLiveData.setValue(null);
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    /**
     * Pass-through for callers that want the raw User list rather than posted FriendInfo entries.
     */
    public void getUserInfoByPhone(List<String> phoneNumber, OnResponseCallback<List<User>> onResponseCallback) {
        XYUserRepository.getInstance().getUserInfoByPhone(phoneNumber, onResponseCallback);
    }

    public void getUserInfoByPhone(List<String> phoneNumber) {
        XYUserRepository.getInstance().getUserInfoByPhone(phoneNumber, new OnResponseCallback<List<User>>() {
            @Override
            public void success(List<User> t) {
                // Builds one FriendInfo per requested number, in request order. A number with no
                // matching user keeps only phoneNumber and friendName, with no uid and the default
                // relation.
                List<FriendInfo> friendInfos = new ArrayList<>();
                for (String s : phoneNumber) {
                    FriendInfo friendInfo = new FriendInfo();
                    for (User user : t) {
                        if (user.getPhoneNumber().equals(s)) {
                            friendInfo.nickname = user.getUserName();
                            friendInfo.avatar = user.getAvatar();
                            friendInfo.friendUid = user.getUserId();
                            // Relation is 2 for a number found in numbers, and 1 for a registered
                            // user who is not yet a friend.
                            if (numbers.contains(user.getPhoneNumber()))
                                friendInfo.relation = 2;
                            else friendInfo.relation = 1;
                            break;
                        }
                    }
                    friendInfo.phoneNumber = s;
                    // The display name comes from the device contact, not from the app account.
                    friendInfo.friendName = contactsMap.get(s);
                    friendInfos.add(friendInfo);
                }
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                //没有查到数据
                if (pageNum == 0) {
                    if (friendInfos.isEmpty()) {
                        adapter.setEmptyView(R.layout.xy_layout_no_data);
                        friendMutableLiveData.setValue(null);
                    } else
                        friendMutableLiveData.setValue(friendInfos);
                }  //加载更多
                else {
                    friendMutableLiveData.setValue(friendInfos);
                }
                // Fewer than twenty entries means the contacts ran out, and on page 0 true is
                // passed to hide the end footer. A full page only completes this load, so the next
                // scroll asks for another page, which may come back empty.
                if (friendInfos.size() < pageSize) {
                    adapter.getLoadMoreModule().loadMoreEnd(pageNum == 0);
                } else adapter.getLoadMoreModule().loadMoreComplete();
            }

            @Override
            public void error(int errorType, String message) {
                friendMutableLiveData.setValue(null);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                // Only the view model's page is stepped back here. The activity steps its own
                // pageNum back in onChanged when it receives the null.
                if(pageNum > 0) pageNum--;
                adapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    public MutableLiveData<List<FriendInfo>> getFriendMutableLiveData() {
        return friendMutableLiveData;
    }

    public MutableLiveData<List<User>> getUsersMutableLiveData() {
        return usersMutableLiveData;
    }
}
