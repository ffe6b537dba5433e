/*
 * Shows a group's settings page, where the main piece is a five-column grid of members, and opens
 * the other group screens. The grid and its click handler share the `datas` list.
 * `getGroupMembers` fills it through `addNeedData`, which puts the current user first and appends
 * "plus" and "minus" placeholder cells. Tapping "plus" or "minus" opens `SelectMemberActivity`
 * through a result launcher. Its returned list either replaces the grid or is removed from it, and
 * the member count is then recomputed. Tapping a real member opens that user's profile.
 */
package com.telneria.xinyou.uikit.ui.im.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyGroupSettingActivityBinding;
import com.telneria.xinyou.uikit.databinding.XyItemContactVerticalBinding;
import com.telneria.xinyou.uikit.ui.ImGroupCardActivity;
import com.telneria.xinyou.uikit.ui.UserInfoActivity;
import com.telneria.xinyou.uikit.ui.im.bean.XYContactGroupItemVo;
import com.telneria.xinyou.uikit.ui.im.select.SELECT_TYPE;
import com.telneria.xinyou.uikit.ui.im.select.SelectHelper;
import com.telneria.xinyou.uikit.ui.im.select.SelectMemberActivity;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.repository.XYConversationRepository;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.platform.http.code.entity.User;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class GroupSettingActivity extends QMUIFragmentActivity implements View.OnClickListener {

    private XyGroupSettingActivityBinding vb;
    private String groupId;
    /**
     * Backing list for the grid adapter, which is built over this same instance. After loading it
     * holds the current user first, then the other members, then the "plus" and "minus"
     * placeholders last. The count label and `getValidSelectData` depend on that layout.
     */
    private List<Contact> datas = new ArrayList<>();
    private BaseQuickAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb = XyGroupSettingActivityBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        init();
    }

    private void init() {
        initListener();
        initData();
    }

    private void initListener() {

    }

    private void initData() {
        // The group id is read once here and reused both for loading members and for the
        // member-viewing picker in `onClick`.
        groupId = getIntent().getStringExtra("groupId");

        vb.topBar.getCenterTextView().setText("群聊设置");
        vb.topBar.getLeftImageButton().setOnClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        vb.rcvGroupMembers.setLayoutManager(gridLayoutManager);
        (adapter = new BaseQuickAdapter<Contact, BaseViewHolder>(R.layout.xy_item_contact_vertical, datas) {

            @Override
            protected void convert(BaseViewHolder holder, Contact item) {
                XyItemContactVerticalBinding vb = XyItemContactVerticalBinding.bind(holder.itemView);
                // The name is cleared first because a recycled holder may still show a previous
                // member's name, and placeholder cells show only an icon.
                vb.name.setText("");
                // `ext1` marks the two placeholder entries; any other value, including null, is
                // treated as a real member.
                if ("plus".equals(item.getExt1())) {
                    vb.avatar.setImageResource(R.drawable.xy_plus);
                } else if ("minus".equals(item.getExt1())) {
                    vb.avatar.setImageResource(R.drawable.xy_minus);
                } else {
                    AvatarUtil.loadChatAvatar(item.getAvatar(), item.getName(), vb.avatarText, vb.avatar);
                    vb.name.setText(item.getName());
                }
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // `position` indexes `datas` directly, which matches the grid because the adapter
                // renders that same list.
                Contact contact = datas.get(position);
                if ("plus".equals(contact.getExt1())) {
                    addMembers();
                } else if ("minus".equals(contact.getExt1())) {
                    deleteMembers();
                } else {
                    // A real member opens the profile screen, with its contact id passed as
                    // "toId".
                    Intent intent = new Intent(GroupSettingActivity.this, UserInfoActivity.class);
                    intent.putExtra("toId", contact.getContactId());
                    ActivityUtils.startActivity(intent);
                }

            }
        });
        vb.rcvGroupMembers.setAdapter(adapter);
        // Loading starts only after the adapter is attached, so the success callback can notify
        // it.
        getGroupMembers();
    }

    @Override
    public void onClick(View v) {
        if (v == vb.llGroupAvatar) {
            startActivity(new Intent(this, GroupSettingAvatarActivity.class));
        } else if (v == vb.llGroupName) {
            startActivity(new Intent(this, GroupSettingNameActivity.class));
        } else if (v == vb.llGroupCode) {
            startActivity(new Intent(this, ImGroupCardActivity.class));
        }
        else if(v==vb.llPost){

        }
        else if (v == vb.llManageGroup) {
            startActivity(new Intent(this, GroupSettingManageActivity.class));
        } else if (v == vb.llQueryChatHistory) {
            startActivity(new Intent(this, SearchChatHistoryActivity.class));
        } else if (v == vb.tvClearChatHistory) {

        } else if (v == vb.tvDisband) {

        } else {
            if (v == vb.topBar.getLeftImageButton()) {
                finish();
            } else if (v == vb.rlMember) {
                // Opens the shared picker in member-viewing mode for this group, with a maximum
                // selection count of 0 and "群设置" as the title of the page to return to.
                SelectHelper.getInstance()
                        .setType(SELECT_TYPE.LOOK_GROUP_MEMBER)
                        .setMaxPersonCount(0)
                        .setLastTitle("群设置")
                        .setGroupId(groupId).lanuch(this);
            } else if (v == vb.imvNoDistrobe) {
                // Only the view's selected state is flipped here, for both this toggle and the pin
                // toggle below.
                vb.imvNoDistrobe.setSelected(!vb.imvNoDistrobe.isSelected());
            } else if (v == vb.imvSetTop) {
                vb.imvSetTop.setSelected(!vb.imvSetTop.isSelected());
            }
        }
    }


    private void getGroupMembers() {
        XYConversationRepository.getInstance().getC2GroupConversationInfo(groupId, new OnResponseCallback<List<Contact>>() {
            @Override
            public void success(List<Contact> contacts) {
                // A null response is treated as an empty group. The grid then still shows the
                // current user plus the two placeholder cells.
                if (contacts == null) {
                    contacts = new ArrayList<>();
                }
                // The cast requires the repository to hand back an `ArrayList`. The placeholders
                // are added before copying, so `datas` gets the full layout in a single refresh.
                addNeedData((ArrayList<Contact>) contacts);
                datas.clear();
                datas.addAll(contacts);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(int code, String msg) {
                LogUtils.e("获取群成员失败！", code, msg);
            }
        });
    }


    // Result launchers have to be registered before the activity is started
    private final ActivityResultLauncher<Intent> addMembersLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result != null && result.getResultCode() == RESULT_OK) {
                        // The picker's "MEMBERS" list replaces the whole grid; an empty or missing
                        // list leaves the grid unchanged.
                        ArrayList<Contact> arrayList = result.getData().getParcelableArrayListExtra("MEMBERS");
                        if (arrayList != null && arrayList.size() != 0) {
                            addNeedData(arrayList);
                            datas.clear();
                            datas.addAll(arrayList);
                            adapter.notifyDataSetChanged();

                            // The two placeholders are excluded from the count: for example, 4
                            // returned members plus the user, plus 2 placeholders, gives 7 entries
                            // and shows "5个成员".
                            vb.memCount.setText((datas.size() - 2) + "个成员");
                        }
                    } else {
                        // A cancelled or failed pick only redraws the unchanged grid.
                        adapter.notifyDataSetChanged();
                    }
                }
            });

    private final ActivityResultLauncher<Intent> deleteMembersLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result != null && result.getResultCode() == RESULT_OK) {
                        ArrayList<Contact> arrayList = result.getData().getParcelableArrayListExtra("MEMBERS");
                        if (arrayList != null && arrayList.size() != 0) {
                            // Removal relies on `Contact` equality with the returned entries. The
                            // placeholders stay at the end, so the size minus 2 below still counts
                            // only members.
                            datas.removeAll(arrayList);
                            adapter.notifyDataSetChanged();

                            // For example, 7 entries with 2 removed leave 5, which shows "3个成员".
                            vb.memCount.setText((datas.size() - 2) + "个成员");
                        }
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            });

    private void addMembers() {
        Intent intent = new Intent(this, SelectMemberActivity.class);
        intent.putExtra("TYPE", SELECT_TYPE.ADD_MEMBER);
        // The current members go under "MEMBERS", excluding the current user and the placeholders.
        intent.putExtra("MEMBERS", getValidSelectData());

        addMembersLauncher.launch(intent);
    }


    private void deleteMembers() {
        Intent intent = new Intent(this, SelectMemberActivity.class);
        intent.putExtra("TYPE", SELECT_TYPE.DELETE_MEMBER);
        // The picker lists DATAS as XYContactGroupItemVo rows.
        ArrayList<XYContactGroupItemVo> rows = new ArrayList<>();
        for (Contact contact : getValidSelectData()) {
            rows.add(new XYContactGroupItemVo(contact));
        }
        intent.putExtra("DATAS", rows);

        deleteMembersLauncher.launch(intent);
    }


    /**
     * Builds the list handed to the picker: named contacts whose id differs from the current user's id,
     * with checked cleared. Placeholders have no name, so they are never included.
     */
    private ArrayList<Contact> getValidSelectData() {
        ArrayList<Contact> validDatas = new ArrayList<>();
        User userInfo = XYGlobalVariables.share().obtainUserInfo();
        for (Contact contact : datas) {
            if (!TextUtils.isEmpty(contact.getName())
                    && !userInfo.getUserId().equals(contact.getContactId())) {
                // This clears the flag on the same `Contact` objects that `datas` holds, not on
                // copies, so the grid's entries are reset too.
                contact.setChecked(false);
                validDatas.add(contact);
            }
        }
        return validDatas;
    }


    private ArrayList<Contact> addNeedData(ArrayList<Contact> arrayList) {
        Contact contact = new Contact();
        contact.setContactId(XYGlobalVariables.share().obtainUserInfo().getUserId());
        contact.setName(XYGlobalVariables.share().obtainUserInfo().getUserName());
        contact.setAvatar(XYGlobalVariables.share().obtainUserInfo().getAvatar());

        // The `contains` check uses `Contact` equality, so a list that already includes the
        // current user does not get a second copy at the front.
        if (!arrayList.contains(contact)) {
            arrayList.add(0, contact);
        }

        Contact contact1 = new Contact();
        contact1.setExt1("plus");
        Contact contact2 = new Contact();
        contact2.setExt1("minus");

        // The placeholders are appended on every call, so passing a list that already contains
        // them would duplicate the plus and minus cells.
        arrayList.add(contact1);
        arrayList.add(contact2);

        return arrayList;
    }

}
