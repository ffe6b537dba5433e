/*
 * Lists, in a 460dp-high bottom dialog, the groups, friends and members a user has picked, each
 * kind under a string section title in one flat list. The caller hands over its own selection
 * lists with setSelectDatas and then calls refreshShareSelectedDatas to rebuild the display list.
 * When the adapter reports a delete tap, the item is removed from the matching caller list.
 * Because these are the same list objects, the caller sees the removal. The listener is then told,
 * and the list is rebuilt.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonBusinessDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonDialog;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.adapter.ShareSelectedAdapter;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.bean.SingleInfo;

import java.util.ArrayList;
import java.util.List;

public class ShareSelectedDialog extends CommonBusinessDialog<ShareSelectedDialog> implements
        ShareSelectedAdapter.OnDealShowClickListener {

    private List<GroupInfo> mSelectedGroup;
    private List<SingleInfo> mSelectedFriend;
    /**
     * Kept apart from mSelectContacts: this is the caller's member list, while mSelectContacts is
     * the combined display list.
     */
    private List<Contact> mSelectContactss; //选中成员
    private ShareSelectedAdapter mSelectedAdapter;
    private RecyclerView mSelectedRecyclerView;
    /**
     * Mixed list bound to the adapter: String section titles interleaved with GroupInfo,
     * SingleInfo and Contact entries.
     */
    private List<Object> mSelectContacts;
    public OnDealShowClickListener mOnDealShowClickListener;


    protected ShareSelectedDialog(Context context) {
        super(context);
    }

    public static ShareSelectedDialog newInstance(Context context) {
        return new ShareSelectedDialog(context);
    }

    @Override
    protected CommonDialog getCustomCommonDialog(Context context) {
        mCommonDialog = new CommonDialog.Builder(context)
                .fullWidth()
                .setHeight(dp2px(context, 460))
                .animateFormBottom()
                .setCanceledOnTouchOutside(true)
                .setContentView(R.layout.xy_share_selected_contacts_dialog).build();
        // initView runs as soon as the dialog is built, so the recycler view and adapter exist
        // before setSelectDatas or refreshShareSelectedDatas are called.
        initView();
        return mCommonDialog;
    }

    private void initView() {
        mSelectedRecyclerView = getView(R.id.share_selected_recyclerView);
        mSelectedRecyclerView.setLayoutManager(new LinearLayoutManager(mSelectedRecyclerView.getContext()));

        mSelectContacts = new ArrayList<>();
        mSelectedAdapter = new ShareSelectedAdapter(mSelectedRecyclerView.getContext(), mSelectContacts);
        mSelectedAdapter.setOnDealShowClickListener(this);
        mSelectedRecyclerView.setAdapter(mSelectedAdapter);
    }

    /**
     * Only stores references and does not redraw, so call refreshShareSelectedDatas afterwards.
     * Any list may be null, and that section is then skipped.
     */
    public ShareSelectedDialog setSelectDatas(List<Contact> selectedContacts, List<GroupInfo> selectedGroup,
                                              List<SingleInfo> selectedFriend, OnDealShowClickListener l) {
        mSelectedGroup = selectedGroup;
        mSelectedFriend = selectedFriend;
        mSelectContactss = selectedContacts;
        mOnDealShowClickListener = l;
        return this;
    }

    /**
     * Rebuilds sections in a fixed order: groups, friends, members. A title is added only when its
     * list is non-empty. For example, 2 groups, no friends and 1 member give ["群", g1, g2, "成员",
     * c1], which is five rows.
     */
    public ShareSelectedDialog refreshShareSelectedDatas() {
        mSelectContacts.clear();
        if (mSelectedGroup != null && !mSelectedGroup.isEmpty()) {
            mSelectContacts.add("群");
            mSelectContacts.addAll(mSelectedGroup);
        }

        if (mSelectedFriend != null && !mSelectedFriend.isEmpty()) {
            mSelectContacts.add("人员");
            mSelectContacts.addAll(mSelectedFriend);
        }

        if (mSelectContactss != null && !mSelectContactss.isEmpty()) {
            mSelectContacts.add("成员");
            mSelectContacts.addAll(mSelectContactss);
        }
        mSelectedAdapter.notifyDataSetChanged();
        return this;
    }

    @Override
    public void onDealClick(Object data) {
        if (data instanceof GroupInfo) {
            if (mSelectedGroup != null) {
                // remove matches by equals, so with duplicates only the first equal entry leaves
                // the list.
                mSelectedGroup.remove(data);//点击删除
            }
            if (mOnDealShowClickListener != null) {
                mOnDealShowClickListener.onDealedClick((GroupInfo) data);
            }

        } else if (data instanceof SingleInfo) {
            if (mSelectedFriend != null) {
                mSelectedFriend.remove(data);
            }
            if (mOnDealShowClickListener != null) {
                mOnDealShowClickListener.onDealedClick((SingleInfo) data);
            }
        } else if (data instanceof Contact) {
            if (mSelectContactss != null) {
                mSelectContactss.remove(data);
            }
            if (mOnDealShowClickListener != null) {
                mOnDealShowClickListener.onDealedClick((Contact) data);
            }
        }
        // Runs for every tap, including data that matches no branch, such as a section title, so
        // the view always mirrors the current lists.
        refreshShareSelectedDatas();
    }

    @Override
    protected void onRecycleDialog() {

    }

    public interface OnDealShowClickListener {
        void onDealedClick(Contact contact);

        void onDealedClick(SingleInfo singleInfo);

        void onDealedClick(GroupInfo groupInfo);

    }

    /**
     * No-op implementation for callers that need to pass a listener but ignore removals.
     */
    public static class MySimpleOnDealShowClickListener implements OnDealShowClickListener {

        @Override
        public void onDealedClick(Contact contact) {
            //do nothin
        }

        @Override
        public void onDealedClick(SingleInfo singleInfo) {
            //do nothin
        }

        @Override
        public void onDealedClick(GroupInfo groupInfo) {
            //do nothin
        }
    }

    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel for positive values. At
     * density 3.0, 460dp gives 1380.5, which becomes 1380px.
     */
    public int dp2px(Context context, float dpValue) {
        final float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
