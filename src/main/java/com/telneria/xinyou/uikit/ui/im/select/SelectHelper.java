/*
 * A chained builder that gathers options for a member-selection screen, then starts
 * SelectMemberActivity with them as intent extras. Each setter stores one value and returns the
 * helper. The list setters copy into a new ArrayList, so later changes to the caller's list do not
 * affect what is sent, and a null list throws NullPointerException. lanuch starts the activity and
 * then stores this helper, with its callback, in a static field of SelectMemberActivity.
 */
package com.telneria.xinyou.uikit.ui.im.select;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telneria.xinyou.uikit.ui.im.bean.XYContactGroupItemVo;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.Department;
import com.telneria.xinyoulib.common.bean.GroupInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectHelper {

    public static SelectHelper getInstance() {
        // Each call returns a new helper, so options never carry over between launches.
        return new SelectHelper();
    }

    private String lastTitle;
    private String title;
    private String groupId;
    /**
     * Stays -1 unless setMaxPersonCount is called. SelectAllActivity uses -1 as its own
     * missing-extra default, and with that value it applies no limit.
     */
    private int maxPersonCount = -1;
    private ArrayList<XYContactGroupItemVo> datas;
    private ArrayList<Contact> selectContacts;
    private ArrayList<Department> selectDeparts;
    private ArrayList<XYContactGroupItemVo> selectNoList;
    public Callback callback;
    private SELECT_TYPE type;

    public SelectHelper setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public SelectHelper setDatas(List<XYContactGroupItemVo> datas) {
        this.datas = new ArrayList<>(datas);
        return this;
    }

    public SelectHelper setSelectContacts(List<Contact> selectContacts) {
        this.selectContacts = new ArrayList<>(selectContacts);
        return this;
    }

    public SelectHelper setSelectDeparts(List<Department> selectDeparts) {
        this.selectDeparts = new ArrayList<>(selectDeparts);
        return this;
    }

    public SelectHelper setSelectNoList(List<XYContactGroupItemVo> selectNoList) {
        this.selectNoList = new ArrayList<>(selectNoList);
        return this;
    }

    public SelectHelper setType(SELECT_TYPE type) {
        this.type = type;
        return this;
    }

    public SelectHelper setLastTitle(String lastTitle) {
        this.lastTitle = lastTitle;
        return this;
    }

    public SelectHelper setTitle(String title) {
        this.title = title;
        return this;
    }

    public SelectHelper setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public SelectHelper setMaxPersonCount(int maxPersonCount) {
        this.maxPersonCount = maxPersonCount;
        return this;
    }

    public void lanuch(Context context) {
        Intent intent = new Intent(context, SelectMemberActivity.class);
        // The group id is sent under the CONVERSATION_ID key.
        intent.putExtra("CONVERSATION_ID", groupId);
        intent.putExtra("LAST_TITLE", lastTitle);
        intent.putExtra("TITLE", title);
        intent.putExtra("TYPE", type);
        intent.putExtra("MAX_COUNT", maxPersonCount);
        intent.putParcelableArrayListExtra("NO_LISTS", selectNoList);
        intent.putParcelableArrayListExtra("MEMBERS", selectContacts);
        intent.putExtra("DEPARTS", selectDeparts);
        intent.putExtra("DATAS", datas);
        context.startActivity(intent);

        // This makes the helper and its callback reachable from SelectMemberActivity after launch,
        // through a static field.
        SelectMemberActivity.helper = this;
    }

    public interface Callback {
        /**
         * Receives the activity that made the selection, together with the chosen groups and
         * contacts.
         */
        void onResult(Activity activity, List<GroupInfo> groups, List<Contact> contacts);
    }
}
