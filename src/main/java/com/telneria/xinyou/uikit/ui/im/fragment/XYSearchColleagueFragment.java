/*
 * Searches colleagues by a shared keyword and lets the user open a chat, view a profile or phone a
 * result. The keyword comes from an activity-scoped XYFilterViewModel via onChanged, and a search
 * runs only while the page is flagged visible. setUserVisibleHint runs the search again when the
 * page is shown. Results arrive through an XYIMManager callback and are ignored if the keyword has
 * since changed. The signed-in user is removed before the list reaches ContactAdapter, which
 * colours the keyword in name, department and position. Tapping a row opens the one-to-one chat
 * and saves the contact's name as history.
 */
package com.telneria.xinyou.uikit.ui.im.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyFragmentSearchBinding;
import com.telneria.xinyou.uikit.databinding.XyLayoutContactBinding;
import com.telneria.xinyou.uikit.databinding.XyUserinfoCallBinding;
import com.telneria.xinyou.uikit.ui.ChatActivity;
import com.telneria.xinyou.uikit.ui.UserInfoActivity;
import com.telneria.xinyou.uikit.ui.im.fragment.base.XYBaseFragment;
import com.telneria.xinyou.uikit.ui.im.listener.SimpleLinkClickListener;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYFilterViewModel;
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYSearchHistoryViewModel;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.telneria.xinyoulib.chat.manager.XYIMManager;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.XYSearchHistory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.platform.h5.pulgin.cameralibrary.util.LogUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.Iterator;
import java.util.List;

public class XYSearchColleagueFragment extends XYBaseFragment implements Observer<String> {


    /**
     * Inflated in onCreateView; processLogic attaches the adapter to its content list.
     */
    XyFragmentSearchBinding binding;
    private ContactAdapter mAdapter;
    /**
     * Keyword last delivered by the filter LiveData; empty means clear rather than search.
     */
    private String filter;
    private XYSearchHistoryViewModel historyViewModel;

    /**
     * Last visibility hint, false until first shown; it gates searching from both onChanged and
     * the hint callback.
     */
    private boolean isVisibleToUser;

    @Override
    protected void processLogic() {
        // Created before initViewModel subscribes, since a delivered keyword can lead to search,
        // which reads the adapter.
        mAdapter = new ContactAdapter();
        binding.content.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        binding.content.setAdapter(mAdapter);
        initViewModel();
        initListener();
    }

    @Override
    protected boolean translucentFull() {
        return true;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser){
            search();
        }
    }

    private void initViewModel() {
        ViewModelProvider viewModelProvider = new ViewModelProvider(getActivity());
        // Activity-scoped, so the keyword and history are shared with the activity and anything
        // else using its store.
        historyViewModel = viewModelProvider.get(XYSearchHistoryViewModel.class);
        XYFilterViewModel xyFilterViewModel = viewModelProvider.get(XYFilterViewModel.class);
        xyFilterViewModel.getFilter().observe(this, this);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row's Contact feeds both the history entry and the conversation lookup.
                Contact contactM = (Contact) adapter.getItem(position);
                XYSearchHistory xySearchHistory = new XYSearchHistory();
                // History stores the chosen contact's name with type 1, unlike the chat search
                // page, which stores the typed keyword.
                xySearchHistory.setSearchContent(contactM.getName());
                xySearchHistory.setType(1);
                historyViewModel.insertSearchHistory(xySearchHistory);
                XYConversation c2Conversation = XYIMConversationManager.getInstance().getC2Conversation(contactM);
                ChatActivity.go2Activity(getContext(),c2Conversation);
            }
        });
    }

    @Override
    protected View onCreateView() {
        this.binding = XyFragmentSearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onChanged(String filter) {
        this.filter = filter;
        if (isVisibleToUser){
            search();
        }
    }

    private void search() {
        // Empty keyword: the current list is emptied in place, passed through the diff path, then
        // fully redrawn.
        if (TextUtils.isEmpty(filter)) {
            List<Contact> data = mAdapter.getData();
            if (data.size()>0){
                data.clear();
            }
            mAdapter.setDiffNewData(data);
            mAdapter.notifyDataSetChanged();
        }else {
            // Captured for staleness checks: typing a then ab makes the reply for a arrive while
            // filter is ab, so that reply is ignored.
            final String keyword = filter;
            XYIMManager.getInstance().searchStaffV5(filter, new OnResponseCallback<List<Contact>>() {
                @Override
                public void success(List<Contact> data) {
                    if (!TextUtils.equals(keyword, filter)) {
                        return;
                    }
                    // An empty reply clears the rows and shows the no-data layout; the size is
                    // also logged.
                    if (data.size() == 0) {
                        LogUtil.e(data.size()+"");
                        List<Contact> data1 = mAdapter.getData();
                        if (data1.size()>0){
                            data1.clear();
                        }
                        mAdapter.setNewInstance(data1);
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setEmptyView(R.layout.xy_layout_no_data);
                    }else {
                        // Leave the current user out of the results
                        String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();
                        // Iterator.remove drops entries during the walk without a
                        // concurrent-modification error, and every entry with the user's id is
                        // removed, so [A, me, B] becomes [A, B]. The callback's list must allow
                        // removal.
                        Iterator<Contact> contactIterator = data.iterator();
                        while (contactIterator.hasNext()){
                            Contact contact = contactIterator.next();
                            if (contact.getContactId().equals(userId)){
                                contactIterator.remove();
                            }
                        }
                        // The filter is set after the list and before notifyDataSetChanged, so the
                        // full redraw renders every row with the new keyword.
                        mAdapter.setNewInstance(data);
                        mAdapter.setFilter(filter);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                @Override
                public void error(int code, String msg) {
                    // Errors clear the rows like an empty result, but only for the current
                    // keyword.
                    if (!TextUtils.equals(keyword, filter)) {
                        return;
                    }
                    List<Contact> data1 = mAdapter.getData();
                    if (data1.size()>0){
                        data1.clear();
                    }
                    mAdapter.setNewInstance(data1);
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setEmptyView(R.layout.xy_layout_no_data);
                }
            });
        }
    }

    /**
     * Binds contacts to the contact row layout, highlights the keyword, and wires the profile and
     * call buttons for each row.
     */
    class ContactAdapter extends BaseQuickAdapter<Contact, ContactAdapter.ContactViewHolder> {
        private String filter;
        public ContactAdapter() {
            super(R.layout.xy_layout_contact);
            setDiffCallback(new DiffUtil.ItemCallback<Contact>() {
                @Override
                public boolean areItemsTheSame(Contact oldItem, Contact newItem) {
                    // Reference comparison: an equal but newly fetched Contact counts as a
                    // different item.
                    return oldItem == newItem;
                }

                @Override
                public boolean areContentsTheSame(Contact oldItem, Contact newItem) {
                    return oldItem == newItem;
                }
            });
        }

        public String getFilter() {
            return filter;
        }

        public void setFilter(String filter) {
            this.filter = filter;
        }

        @Override
        protected void convert(ContactViewHolder holder, Contact contact) {
            XyLayoutContactBinding binding = holder.binding;

            if (!TextUtils.isEmpty(filter)) {
                String name = contact.getName();
                if (!TextUtils.isEmpty(name)) {
                    // First occurrence only and case-sensitive: name Lili with keyword i colours
                    // index 1 to 2 and leaves the second i plain.
                    int i = name.indexOf(filter);
                    if (i >= 0) {
                        SpannableString ss = new SpannableString(name);
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#3770EB")),
                                i,
                                i + filter.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        binding.conversationName.setText(ss);
                    } else {
                        binding.conversationName.setTextColor(Color.parseColor("#353739"));
                        binding.conversationName.setText(name);
                    }
                }else {
                    binding.conversationName.setTextColor(Color.parseColor("#353739"));
                    binding.conversationName.setText(name);
                }
            }

            if (!TextUtils.isEmpty(filter)){
                // Department and position are built as spannable builders, so coloured and plain
                // text go through the same append before the view is set.
                SpannableStringBuilder department = new SpannableStringBuilder();
                SpannableStringBuilder posName = new SpannableStringBuilder();
                String departmentName = contact.getDepartmentName();
                if (!TextUtils.isEmpty(departmentName)) {
                    int i = departmentName.indexOf(filter);
                    if (i >= 0) {
                        SpannableString ss = new SpannableString(departmentName);
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#3770EB")),
                                i,
                                i + filter.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        department.append(ss);
                    } else {
                        department.append(departmentName);
                    }
                } else {
                    // A missing department shows a fixed placeholder instead of an empty line;
                    // position does the same below.
                    department.append("暂无部门");
                }
                binding.department.setText(department);

                String positionName = contact.getPositionName();
                if (!TextUtils.isEmpty(positionName)) {
                    int i = positionName.indexOf(filter);
                    if (i >= 0) {
                        SpannableString ss = new SpannableString(positionName);
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#3770EB")),
                                i,
                                i + filter.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        posName.append(ss);
                    } else {
                        posName.append(positionName);
                    }
                } else {
                    posName.append("暂无岗位");
                }
                // The position text goes into the jobDesc view of the shared row layout.
                binding.jobDesc.setText(posName);
            }

            AvatarUtil.loadChatAvatar(contact.getAvatar(),contact.getName(),binding.avatarText,binding.avatar);
            // The row layout's chat-list extras are hidden, and the divider is re-anchored to the
            // bottom with a 16dp end margin.
            binding.stickTopTag.setVisibility(View.GONE);
            binding.groupTag.setVisibility(View.GONE);
            binding.rightArea.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.divideLine.getLayoutParams();
            layoutParams.setMarginEnd(ConvertUtils.dp2px(16));
            // The top rule is removed before the bottom rule is added, so the divider is not
            // aligned to both parent edges, which would stretch it over the row.
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // The params were edited in place, so a new layout pass is requested to apply them.
            binding.divideLine.requestLayout();

            binding.llOperator.setVisibility(View.VISIBLE);
            // Listeners are reassigned on each bind, so a recycled row acts on the contact it now
            // shows.
            binding.ivUserInfo.setOnClickListener(v -> {
                UserInfoActivity.activityStart(binding.avatar.getContext(), contact.getContactId());
            });
            binding.ivCall.setOnClickListener(v -> {
                // Call sheet: it shows the number as a link, the cancel button dismisses it, and
                // tapping the number starts the call flow.
                QMUIBottomSheet qmuiBottomSheet = new QMUIBottomSheet(binding.avatar.getContext());
                XyUserinfoCallBinding callBinding = XyUserinfoCallBinding.inflate(XYSearchColleagueFragment.this.getLayoutInflater());
                qmuiBottomSheet.addContentView(callBinding.getRoot());
                qmuiBottomSheet.setCancelable(true);
                qmuiBottomSheet.getBehavior().setAllowDrag(true);
                callBinding.phoneNumber.setText("呼叫:" + contact.getPhoneNumber());
                callBinding.btnCancel.setOnClickListener(r -> {
                    qmuiBottomSheet.dismiss();
                });
                callBinding.phoneNumber.setOnLinkClickListener(new SimpleLinkClickListener() {
                    @Override
                    public void onTelLinkClick(String phoneNumber) {
                        // Without CALL_PHONE the phone permission group is requested; onGranted
                        // checks CALL_PHONE again before dialing, and a denial shows a short
                        // toast.
                        if (ActivityCompat.checkSelfPermission(binding.avatar.getContext(), Manifest.permission.CALL_PHONE)
                                != PackageManager.PERMISSION_GRANTED) {
                            PermissionUtils.permission(PermissionConstants.PHONE).callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    if (ActivityCompat.checkSelfPermission(binding.avatar.getContext(), Manifest.permission.CALL_PHONE)
                                            != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    // Dials the contact's stored number, not the phoneNumber
                                    // passed to the link callback.
                                    PhoneUtils.call(contact.getPhoneNumber());
                                }

                                @Override
                                public void onDenied() {
                                    ToastUtils.showShort("没有权限");
                                }
                            }).request();
                        } else {
                            PhoneUtils.call(contact.getPhoneNumber());
                        }
                    }
                });
                qmuiBottomSheet.show();
            });
        }

        class ContactViewHolder extends BaseViewHolder {
            XyLayoutContactBinding binding;

            /**
             * The binding is made once per row view and reused by convert on every rebind.
             */
            public ContactViewHolder(View view) {
                super(view);
                binding = XyLayoutContactBinding.bind(view);
            }
        }
    }

}
