/*
 * Shows contacts whose position name matches the shared search text, as a tab of a search screen,
 * with shortcuts to open each contact's profile or phone them. initViewModel subscribes to an
 * activity-scoped filter LiveData. Every change runs onChanged, which clears the list for empty
 * text or asks XYIMManager for matches, and it drops replies for text that has since changed.
 * postAdapter highlights the keyword in each position name and wires the per-row profile and call
 * buttons; the call path requests phone permission before dialing. Tapping a row opens the
 * one-to-one chat and saves the text to search history.
 */
package com.telneria.xinyou.uikit.ui.im.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyFragmentSearchBinding;
import com.telneria.xinyou.uikit.databinding.XyLayoutPostBinding;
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
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.XYSearchHistory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.List;

public class XYSearchPostFragment extends XYBaseFragment implements Observer<String> {

    /**
     * Set in onCreateView and used by processLogic, so inflation must come first.
     */
    private XyFragmentSearchBinding binding;
    private postAdapter adapter;
    /**
     * Latest filter text. Each request's callbacks compare their captured text with it to spot
     * stale replies.
     */
    private String filter;
    private XYSearchHistoryViewModel historyViewModel;

    @Override
    protected void processLogic() {
        // onChanged reads adapter, so the adapter is created before the observer is registered in
        // initViewModel.
        adapter = new postAdapter();
        binding.content.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.content.setAdapter(adapter);
        initViewModel();
        initListener();
    }

    private void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped item is a Contact. The one-to-one conversation for it opens first,
                // and then the current filter text is recorded in history.
                Contact contact = (Contact) adapter.getItem(position);
                XYConversation conversation = XYIMConversationManager.getInstance().getC2Conversation(contact);
                ChatActivity.go2Activity(getContext(), conversation);
                XYSearchHistory history = new XYSearchHistory();
                history.setSearchContent(filter);
                historyViewModel.insertSearchHistory(history);
            }
        });
    }

    private void initViewModel() {
        ViewModelProvider provider = new ViewModelProvider(getActivity());
        XYFilterViewModel model = provider.get(XYFilterViewModel.class);
        // With the fragment as lifecycle owner, filter updates stop after it is destroyed.
        model.getFilter().observe(this, this);
        historyViewModel = provider.get(XYSearchHistoryViewModel.class);
    }

    @Nullable
    @Override
    protected View onCreateView() {
        binding = XyFragmentSearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onChanged(String filter) {
        // This runs on every filter change, with no visibility check, so hidden tabs also issue
        // requests.
        this.filter = filter;
        // Null or empty text empties the adapter's own list in place and redraws it; no request is
        // made.
        if (TextUtils.isEmpty(filter)) {
            List<Contact> datas = adapter.getData();
            if (datas.size() > 0) {
                datas.clear();
            }
            adapter.setNewInstance(datas);
            adapter.notifyDataSetChanged();
        } else {
            XYIMManager manager = XYIMManager.getInstance();
            // The callbacks capture the parameter filter, while XYSearchPostFragment.this.filter
            // is the latest value. A reply whose text no longer matches is ignored; for example, a
            // reply for "ma" that arrives after "man" was typed is dropped.
            manager.searchPositionNameByKeyword(filter, new OnResponseCallback<List<Contact>>() {
                @Override
                public void success(List<Contact> data) {
                    if (!TextUtils.equals(filter, XYSearchPostFragment.this.filter)) {
                        return;
                    }
                    // An empty match list and an error both end with the no-data layout.
                    if (data.size() == 0) {
                        List<Contact> datas = adapter.getData();
                        if (datas.size() > 0) {
                            datas.clear();
                        }
                        adapter.setNewInstance(datas);
                        adapter.notifyDataSetChanged();
                        adapter.setEmptyView(R.layout.xy_layout_no_data);
                    } else {
                        adapter.setNewInstance(data);
                        // The adapter gets the keyword these results came from, which convert
                        // highlights.
                        adapter.setFilter(filter);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void error(int code, String error) {
                    if (!TextUtils.equals(filter, XYSearchPostFragment.this.filter)) {
                        return;
                    }
                    List<Contact> datas = adapter.getData();
                    if (datas.size() > 0) {
                        datas.clear();
                    }
                    adapter.setNewInstance(datas);
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(R.layout.xy_layout_no_data);
                }
            });
        }
    }

    @Override
    protected boolean translucentFull() {
        return true;
    }

    /**
     * Binds Contact rows into the post layout. Its diff callback uses Contact.equals for both the
     * identity check and the content check.
     */
    class postAdapter extends BaseQuickAdapter<Contact, postAdapter.PostViewHolder> {
        String filter;

        public String getFilter() {
            return filter;
        }

        public void setFilter(String filter) {
            this.filter = filter;
        }

        public postAdapter() {
            super(R.layout.xy_layout_post);
            setDiffCallback(new DiffUtil.ItemCallback<Contact>() {
                @Override
                public boolean areItemsTheSame(@NonNull Contact oldItem, @NonNull Contact newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areContentsTheSame(@NonNull Contact oldItem, @NonNull Contact newItem) {
                    return oldItem.equals(newItem);
                }
            });
        }

        @Override
        protected void convert(@NonNull PostViewHolder holder, Contact contact) {
            XyLayoutPostBinding binding = holder.binding;
            // Plain text is set first and replaced with a spanned copy when the keyword occurs;
            // with an empty filter, the plain text stays.
            binding.jobDesc.setText(contact.getPositionName());
            if (!TextUtils.isEmpty(filter)) {
                // Only the first case-sensitive match is highlighted. For example, position
                // "Senior Engineer" with filter "Eng" gives start 7 and a span from 7 to 10, end
                // exclusive.
                int start = contact.getPositionName().indexOf(filter);
                if (start >= 0) {
                    SpannableString spannableString = new SpannableString(contact.getPositionName());
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3770EB"));
                    spannableString.setSpan(foregroundColorSpan, start, start + filter.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.jobDesc.setText(spannableString);
                } else {
                    binding.jobDesc.setTextColor(Color.parseColor("#353739"));
                    binding.jobDesc.setText(contact.getPositionName());
                }
            }
            AvatarUtil.loadChatAvatar(contact.getAvatar(), contact.getName(), binding.avatarText, binding.avatar);
            // The tag, department and separator parts of the shared row layout are hidden, so the
            // name line shows only the contact's name.
            binding.stickTopTag.setVisibility(View.GONE);
            binding.groupTag.setVisibility(View.GONE);
            binding.department.setVisibility(View.GONE);
            binding.tvSeparator.setVisibility(View.GONE);
            binding.conversationName.setText(contact.getName());
            binding.rightArea.setVisibility(View.GONE);
            // The divider is moved to the bottom of the row with a 16dp end margin. Both rules are
            // set on every bind, so recycled rows stay consistent.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.divideLine.getLayoutParams();
            lp.setMarginEnd(ConvertUtils.dp2px(16));
            lp.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            binding.divideLine.requestLayout();
            // The operator area holding the profile and call buttons is shown for every row.
            binding.llOperator.setVisibility(View.VISIBLE);
            // Listeners are replaced on every bind, so each lambda captures the contact now in
            // this row rather than one from an earlier binding.
            binding.ivUserInfo.setOnClickListener(view -> UserInfoActivity.activityStart(binding.avatar.getContext(), contact.getContactId()));
            binding.ivCall.setOnClickListener(view -> {
                // The call button opens a cancelable, draggable bottom sheet that shows the
                // number; the tel link handler on that text does the dialing.
                QMUIBottomSheet qmuiBottomSheet = new QMUIBottomSheet(binding.avatar.getContext());
                XyUserinfoCallBinding callBinding = XyUserinfoCallBinding.inflate(getLayoutInflater());
                qmuiBottomSheet.addContentView(callBinding.getRoot());
                qmuiBottomSheet.setCancelable(true);
                qmuiBottomSheet.getBehavior().setAllowDrag(true);
                callBinding.phoneNumber.setText("呼叫:" + contact.getPhoneNumber());
                callBinding.btnCancel.setOnClickListener(view1 -> qmuiBottomSheet.dismiss());
                callBinding.phoneNumber.setOnLinkClickListener(new SimpleLinkClickListener() {
                    @Override
                    public void onTelLinkClick(String phoneNumber) {
                        // If CALL_PHONE is not granted, the PHONE permission group is requested
                        // first; otherwise the number is dialed at once.
                        int checkSelfPermission = ActivityCompat.checkSelfPermission(binding.avatar.getContext(), Manifest.permission.CALL_PHONE);
                        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                            PermissionUtils.permission("PHONE").callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    // After the group is granted, CALL_PHONE itself is checked
                                    // again, so nothing is dialed unless that specific permission
                                    // is held.
                                    int checkSelfPermission = ActivityCompat.checkSelfPermission(binding.avatar.getContext(), Manifest.permission.CALL_PHONE);
                                    if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    PhoneUtils.call(contact.getPhoneNumber());
                                }

                                @Override
                                public void onDenied() {
                                    // When the request is refused, a short toast is shown and no
                                    // call is made.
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

        class PostViewHolder extends BaseViewHolder {
            private final XyLayoutPostBinding binding;

            public PostViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = XyLayoutPostBinding.bind(itemView);
            }
        }
    }
}
