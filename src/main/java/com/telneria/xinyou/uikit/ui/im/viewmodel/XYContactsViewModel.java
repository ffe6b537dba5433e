/*
 * Prepares contact and group data for the contacts screens and passes data requests on to the IM
 * manager singletons. The two sort methods take an uppercase index letter from the first pinyin
 * character of each name, sort the items, and set header flags so a list can show section
 * headings. findContactWithToId publishes the user it looks up through a LiveData, while the get
 * methods hand their callbacks straight to the contacts, group or IM manager.
 */
package com.telneria.xinyou.uikit.ui.im.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.ui.im.bean.XYContactGroupItemVo;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.PinyinUtils;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMContactsManager;
import com.telneria.xinyoulib.chat.manager.XYIMGroupManager;
import com.telneria.xinyoulib.chat.manager.XYIMManager;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.Enterprise;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.platform.http.code.entity.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class XYContactsViewModel extends AndroidViewModel {

    private MutableLiveData<User> mUserLiveData;

    public XYContactsViewModel(@NonNull Application application) {
        super(application);
        mUserLiveData = new MutableLiveData<>();
    }

    /**
     * 整理通讯录(排序并对相应数据是否换行进行判定)
     */
    public List<Contact> sortAndConvertContacts(List<Contact> datas) {
        // Each contact gets the uppercased first character of its name's pinyin, and an empty or
        // null name gets "#". The header flag goes on the first contact for each letter in sorted
        // order and is false for the rest. The list is sorted in place and
        // the same list is returned.
        List<String> temps = new ArrayList<>();
        for (Contact contact : datas) {
            String contactName = contact.getName();
            String pingYin;
            if (TextUtils.isEmpty(contactName)) {
                pingYin = "#";
            } else {
                // For a name whose pinyin is "zhangsan", charAt(0) is 'z' and the stored letter is
                // "Z".
                pingYin = String.valueOf(PinyinUtils.getPingYin(contactName).charAt(0)).toUpperCase();
            }
            contact.setFirstLetter(pingYin);
        }
        // The sort must run after every first letter has been set and before the header pass.
        // Otherwise header flags would land on whichever item happened to come first in the
        // unsorted list.
        Collections.sort(datas);
        for (Contact contact : datas) {
            String pingYin = contact.getFirstLetter();
            // For sorted letters A, A, B the header flags come out true, false, true.
            contact.setHeader(!temps.contains(pingYin));
            if (!temps.contains(pingYin)) {
                temps.add(pingYin);
            }
        }
        return datas;
    }

    /**
     * 通讯录首页数据整理
     */
    public List<XYContactGroupItemVo> sortAndConvertContactGroup(List<XYContactGroupItemVo> list) {
        List<String> temps = new ArrayList<>();
        List<XYContactGroupItemVo> indexListC = new ArrayList<>();
        List<XYContactGroupItemVo> indexListG = new ArrayList<>();
        List<XYContactGroupItemVo> sortList = new ArrayList<>();

        //分批次循环，按不同群、联系人分批次，同时对于需要换行的可以提取出来
        for (XYContactGroupItemVo contactOrGroup : list) {
            Contact contact = contactOrGroup.getContact();
            if (contact != null) {
                String contactName = contact.getName();
                String pingYin;
                if (TextUtils.isEmpty(contactName)) {
                    pingYin = "#";
                } else {
                    pingYin = String.valueOf(PinyinUtils.getPingYin(contactName).charAt(0)).toUpperCase();
                }
                //排序集合内不包含该字母，则该字母需要排序
                if (!temps.contains(pingYin)) {
                    temps.add(pingYin);
                }
                // Each item's section is its index letter until the header step below replaces it
                // on the first item of each list.
                contactOrGroup.setSection(pingYin);
                indexListC.add(contactOrGroup);
            } else {
                XYConversation conversation = contactOrGroup.getConversation();
                if (conversation != null) {
                    String groupName = conversation.getConversationName();
                    String pingYin;
                    if (TextUtils.isEmpty(groupName)) {
                        pingYin = "#";
                    } else {
                        pingYin = String.valueOf(PinyinUtils.getPingYin(groupName).charAt(0)).toUpperCase();
                    }
                    //排序集合内不包含该字母，则该字母需要排序
                    if (!temps.contains(pingYin)) {
                        temps.add(pingYin);
                    }
                    contactOrGroup.setSection(pingYin);
                    indexListG.add(contactOrGroup);
                }
            }
        }
        //对于整理出来的联系人分组进行排序
        Collections.sort(indexListC);
        // Each list is sorted separately with XYContactGroupItemVo's own ordering, so groups and
        // contacts never mix.
        Collections.sort(indexListG);

        //新建一个结果集合，将整理过的数据展示出来，并且按照相应顺序进行排序
        //此处群在前，联系人在后
        sortList.addAll(indexListG);
        sortList.addAll(indexListC);
        //对于后续群、联系人集合中对应第一项特殊标志置为“群”、“联系人”
        if (indexListG.size() > 0) {
            indexListG.get(0).isHeader = true;
            indexListG.get(0).setSection("群");
        }
        if (indexListC.size() > 0) {
            indexListC.get(0).isHeader = true;
            indexListC.get(0).setSection("联系人");
        }
        return sortList;
    }

    public void findContactWithToId(String toId) {
        // An error leaves the LiveData unchanged and only shows the message as a short toast.
        XYIMManager.getInstance().getStaffCompInfo(toId, new OnResponseCallback<User>() {
            @Override
            public void success(User data) {
                // Observers of getUserLiveData receive the user through setValue, so the manager
                // has to call success on the main thread.
                mUserLiveData.setValue(data);
            }

            @Override
            public void error(int code, String message) {
                ToastUtils.showShort(message);
            }
        });

    }


    /**
     * Paging arguments and the callback pass through unchanged, and nothing from the result is
     * stored here.
     */
    public void getNewFriendDatas(int pageSize, int pageIndex, OnResponseCallback<List<Contact>> onResponseCallback) {
        XYIMContactsManager.getInstance().getNewFriendDatas(pageSize, pageIndex, onResponseCallback);
    }

    public void getMyEnterpriseDatas(OnResponseCallback<List<Enterprise>> callback) {
        XYIMManager.getInstance().getCompEssentials(callback);
    }

    public void getLatestGroupDatas(OnResponseCallback<List<GroupInfo>> callback) {
        XYIMGroupManager.getInstance().getLatestGroupDatas(callback);
    }

    public void getContactsList(OnResponseCallback<List<Contact>> callback) {
        XYIMContactsManager.getInstance().getContactsList(callback);
    }

    public MutableLiveData<User> getUserLiveData() {
        return mUserLiveData;
    }

}
