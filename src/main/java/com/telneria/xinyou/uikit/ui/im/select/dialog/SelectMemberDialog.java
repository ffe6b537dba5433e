/*
 * Shows the caller's current selection of groups, departments and contacts as one list in a bottom
 * sheet and lets each entry be removed. The caller passes the three lists and a listener to
 * setSelectDatas, and refreshShareSelectedDatas flattens them into one list, with a String header
 * before each nonempty section, for the adapter to render. When the adapter reports a tapped item
 * through onDealClick, the item is removed from the caller's own list, the listener is told, and
 * the flat list is rebuilt. The list and adapter are created in initView during
 * getCustomCommonDialog, so refreshing only works after that has run.
 */
package com.telneria.xinyou.uikit.ui.im.select.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonBusinessDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonDialog;
import com.telneria.xinyou.uikit.ui.im.select.adapter.SelectMemberDlgAdapter;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.Department;
import com.telneria.xinyoulib.common.bean.GroupInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 已经选择集合：用于显示
 */
public class SelectMemberDialog extends CommonBusinessDialog<SelectMemberDialog> implements SelectMemberDlgAdapter.OnDealShowClickListener {

    /**
     * The three selection lists are the caller's own instances, held by reference, so removals
     * made in onDealClick show up in the caller's lists too.
     */
    private List<GroupInfo> mSelectedGroup;
    private List<Department> mSelectedDepart;
    private List<Contact> mSelectContactss;
    public OnDealShowClickListener mOnDealShowClickListener;

    // * 已经选择集合
    private List<Object> mSelectContacts;

    /**
     * Built in initView; the adapter holds mSelectContacts, the flat list of headers and items.
     */
    private RecyclerView mSelectedRecyclerView;
    private SelectMemberDlgAdapter mSelectedAdapter;

    /**
     * Gets exactly one callback per removed entry, typed by the kind of item that was removed.
     */
    public interface OnDealShowClickListener {

        void onDealedClick(GroupInfo group);

        void onDealedClick(Department group);

        void onDealedClick(Contact group);
    }

    /**
     * Empty implementation, so a caller can override only the callbacks it needs.
     */
    public static class MySimpleOnDealShowClickListener implements OnDealShowClickListener {

        @Override
        public void onDealedClick(GroupInfo group) {

        }

        @Override
        public void onDealedClick(Department group) {

        }

        @Override
        public void onDealedClick(Contact group) {

        }
    }

    /**
     * 静态方法创建对象
     */
    public static SelectMemberDialog newInstance(Context context) {
        return new SelectMemberDialog(context);
    }

    /**
     * Stores the lists without rebuilding the display; call refreshShareSelectedDatas afterwards
     * to show them. Returns this so calls can be chained.
     */
    public SelectMemberDialog setSelectDatas(List<Contact> contactses, List<GroupInfo> selectedGroup, List<Department> selectedDepart, OnDealShowClickListener listener) {
        this.mSelectedGroup = selectedGroup;
        this.mSelectedDepart = selectedDepart;
        this.mSelectContactss = contactses;
        this.mOnDealShowClickListener = listener;
        return this;
    }

    /**
     * 构造方法  这一句一定要加，传递参数Context
     */
    protected SelectMemberDialog(Context context) {
        super(context);
    }

    /**
     * 自定用dialog需要自己设置显示参数（大小，动画，点击空白区域是否能关闭dialog）
     */
    @Override
    protected CommonDialog getCustomCommonDialog(Context context) {
        // Full width, 460 dp tall via dp2px, slides in from the bottom, and a tap outside closes
        // it.
        mCommonDialog = new CommonDialog.Builder(context)
                .fullWidth().setHeight(dp2px(context, 460))
                .animateFormBottom()
                .setCanceledOnTouchOutside(true)    // 设置如果点击空白区域是否关闭dialog
                .setContentView(R.layout.xy_share_selected_contacts_dialog)    // 这里设置自己的对话框布局文件
                .build();

        // Runs only once mCommonDialog holds the layout that contains share_selected_recyclerView,
        // since initView looks that view up by id.
        initView();

        return mCommonDialog;
    }

    private void initView() {
        mSelectedRecyclerView = (RecyclerView) getView(R.id.share_selected_recyclerView);
        mSelectedRecyclerView.setLayoutManager(new LinearLayoutManager(mSelectedRecyclerView.getContext()));
        // refreshShareSelectedDatas clears and refills this same instance instead of assigning a
        // new one, then notifies the adapter.
        mSelectContacts = new ArrayList<>();
        mSelectedAdapter = new SelectMemberDlgAdapter(mSelectedRecyclerView.getContext(), mSelectContacts);
        mSelectedAdapter.setOnDealShowClickListener(this);
        mSelectedRecyclerView.setAdapter(mSelectedAdapter);
    }

    /**
     * Sections always come in the order groups, departments, contacts, and a null or empty section
     * is left out together with its header. Example: two groups, no departments and one contact
     * give five rows: header, g1, g2, header, c1.
     */
    public SelectMemberDialog refreshShareSelectedDatas() {
        mSelectContacts.clear();
        if (mSelectedGroup != null && !mSelectedGroup.isEmpty()) {
            mSelectContacts.add("群");
            mSelectContacts.addAll(mSelectedGroup);
        }
        if (mSelectedDepart != null && !mSelectedDepart.isEmpty()) {
            mSelectContacts.add("部门");
            mSelectContacts.addAll(mSelectedDepart);
        }
        if (mSelectContactss != null && !mSelectContactss.isEmpty()) {
            mSelectContacts.add("人员");
            mSelectContacts.addAll(mSelectContactss);
        }
        mSelectedAdapter.notifyDataSetChanged();
        return this;
    }

    @Override
    protected void onRecycleDialog() {
    }

    /**
     * The String headers match none of the branches, so tapping a header only rebuilds the list.
     * Removal uses List.remove(Object), which takes out the first element that equals the tapped
     * item.
     */
    @Override
    public void onDealClick(Object obj) {
        if (obj instanceof GroupInfo) {
            if (mSelectedGroup != null) {
                mSelectedGroup.remove(obj);
            }
            if (mOnDealShowClickListener != null) {
                mOnDealShowClickListener.onDealedClick((GroupInfo) obj);
            }
        } else if (obj instanceof Department) {
            if (mSelectedDepart != null) {
                mSelectedDepart.remove(obj);
            }
            if (mOnDealShowClickListener != null) {
                mOnDealShowClickListener.onDealedClick((Department) obj);
            }
        } else if (obj instanceof Contact) {
            if (mSelectContactss != null) {
                mSelectContactss.remove(obj);
            }
            if (mOnDealShowClickListener != null) {
                mOnDealShowClickListener.onDealedClick((Contact) obj);
            }
        }
        refreshShareSelectedDatas();
    }

    /**
     * Rounds to the nearest pixel for positive values; at density 1.5, 460 dp gives 690 + 0.5 =
     * 690.5, which truncates to 690.
     */
    public int dp2px(Context context, float dpValue) {
        final float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
