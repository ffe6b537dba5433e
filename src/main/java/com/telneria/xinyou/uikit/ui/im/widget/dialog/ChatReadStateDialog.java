/*
 * Shows two tabs of contacts, read and unread, with each count in its tab title. The constructor
 * copies both lists, then init builds the tabs and a six-column grid. The tab listener swaps the
 * adapter's data between the two lists and asks the avatar repository for avatars of the contacts
 * now shown. Tapping a contact opens its user info page, and double-tapping a tab scrolls back to
 * the top.
 */
package com.telneria.xinyou.uikit.ui.im.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyChatReadItemStateDetailsBinding;
import com.telneria.xinyou.uikit.databinding.XyItemContactVerticalBinding;
import com.telneria.xinyou.uikit.ui.UserInfoActivity;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.repository.XYUserAvatarRepository;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

/**
 * 群消息已读未读列表的弹窗
 */
public class ChatReadStateDialog extends QMUIBottomSheet {
    public static final int SPAN_COUNT = 6;
    private XyChatReadItemStateDetailsBinding mBinding;
    /**
     * Copies of the constructor's lists, so later changes to the caller's lists don't alter this
     * dialog.
     */
    private List<Contact> readStateContactList = new ArrayList<>();
    private List<Contact> unReadStateContactList = new ArrayList<>();

    /**
     * readCount and unReadCount are the contact lists themselves, and both must be non-null for
     * addAll.
     */
    public ChatReadStateDialog(Context context, List<Contact> readCount, List<Contact> unReadCount) {
        super(context);
        readStateContactList.addAll(readCount);
        unReadStateContactList.addAll(unReadCount);
        init();
    }

    private void init() {
        getRootView().setBackgroundColor(Color.TRANSPARENT);
        setCanceledOnTouchOutside(true);
        getBehavior().setAllowDrag(true);
        mBinding = XyChatReadItemStateDetailsBinding.inflate(getLayoutInflater());
        addContentView(mBinding.getRoot());

        QMUITabSegment tabSegment = mBinding.readStateTab;
        QMUITabBuilder builder = tabSegment.tabBuilder().setGravity(Gravity.CENTER)
                .setDynamicChangeIconColor(true);

        // The titles fix the counts at construction. Tab 0 is the read list and tab 1 the unread
        // list, matching the index check in onTabSelected.
        tabSegment.addTab(builder.setText("已读(" + readStateContactList.size() + ")").build(getContext()));
        tabSegment.addTab(builder.setText("未读(" + unReadStateContactList.size() + ")").build(getContext()));
        tabSegment.notifyDataChanged();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        mBinding.rvContactList.setLayoutManager(gridLayoutManager);

        // The adapter starts with no data; a list is supplied only when a tab is selected.
        BaseQuickAdapter<Contact, ContactHolder> adapter = new BaseQuickAdapter<Contact, ContactHolder>(R.layout.xy_item_contact_vertical) {
            @Override
            protected void convert(ContactHolder baseViewHolder, Contact contact) {
                String name = contact.getName();
                String avatarUrl = contact.getAvatar();

                baseViewHolder.itemBinding.name.setText(name);
                AvatarUtil.loadChatAvatar(avatarUrl, name, baseViewHolder.itemBinding.avatarText, baseViewHolder.itemBinding.avatar);
            }


        };
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // The adapter passed in holds the current tab's list, so i indexes into that list.
            Contact item = (Contact) baseQuickAdapter.getItem(i);
            UserInfoActivity.activityStart(getContext(),item.getContactId());
        });
        mBinding.rvContactList.setAdapter(adapter);

        tabSegment.addOnTabSelectedListener(new QMUIBasicTabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                BaseQuickAdapter<Contact, ContactHolder> adapter = (BaseQuickAdapter<Contact, ContactHolder>) mBinding.rvContactList.getAdapter();
                if (adapter != null) {
                    if (index == 0) {
                        adapter.setNewInstance(readStateContactList);

                        // Avatars are requested on every selection, for the contacts now shown.
                        XYUserAvatarRepository.getInstance().obtainReadOrUnreadContactListAvatars(readStateContactList);
                    }else{
                        adapter.setNewInstance(unReadStateContactList);

                        XYUserAvatarRepository.getInstance().obtainReadOrUnreadContactListAvatars(unReadStateContactList);
                    }
                }
            }

            @Override
            public void onTabReselected(int index) {

            }

            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onDoubleTap(int index) {
                mBinding.rvContactList.scrollToPosition(0);
            }
        });

        mBinding.close.setOnClickListener(v->dismiss());

        // Selecting tab 0 after the listener is registered is what fills the grid with the read
        // list on open; done before registration, the grid would start empty.
        tabSegment.selectTab(0);

    }

    public static class ContactHolder extends BaseViewHolder {

        public XyItemContactVerticalBinding itemBinding;

        public ContactHolder(View itemView) {
            super(itemView);
            itemBinding = XyItemContactVerticalBinding.bind(itemView);
        }
    }
}
