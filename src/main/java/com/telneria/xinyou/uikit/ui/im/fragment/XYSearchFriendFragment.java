/*
 * Shows friends whose names match a shared search keyword and lets the user open a chat or
 * profile, or place a call. The keyword arrives from an activity-scoped XYFilterViewModel that
 * this fragment observes; each value is stored in filter and, only while the page is marked
 * visible, triggers search(), which asks XYNewFriendViewModel for matches and refills
 * FriendAdapter. Replies for a keyword that has since changed are dropped. A row tap first asks
 * whether the friend is in the same company, and that answer picks chat or profile; the icon taps
 * open the profile or a call sheet. processLogic relies on the binding and loading dialog that
 * onCreateView creates.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyFragmentSearchBinding;
import com.telneria.xinyou.uikit.databinding.XyLayoutItemSearchFriendBinding;
import com.telneria.xinyou.uikit.databinding.XyUserinfoCallBinding;
import com.telneria.xinyou.uikit.ui.ChatActivity;
import com.telneria.xinyou.uikit.ui.UserInfoActivity;
import com.telneria.xinyou.uikit.ui.im.fragment.base.XYBaseFragment;
import com.telneria.xinyou.uikit.ui.im.listener.SimpleLinkClickListener;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYFilterViewModel;
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYNewFriendViewModel;
import com.telneria.xinyou.uikit.ui.im.widget.dialog.LoadingDialog;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.FriendInfo;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.List;

/**
 * 搜索联系人
 */
public class XYSearchFriendFragment extends XYBaseFragment implements Observer<String> {

    private FriendAdapter mAdapter;
    /**
     * Latest keyword pushed by the filter view model; search() and its callbacks compare against
     * it to discard stale replies.
     */
    private String filter;
    /**
     * Set only by setUserVisibleHint; while false, keyword changes are stored but no search runs,
     * so the list catches up when the page is shown again.
     */
    private boolean isVisibleToUser;
    /**
     * Created in onCreateView, shown while the same-company check runs and released in onDestroy.
     */
    LoadingDialog loadingDialog;
    private XYNewFriendViewModel newFriendViewModel;

    private XyFragmentSearchBinding binding;

    /**
     * Each time the page becomes visible, search() reruns with the stored keyword, so a keyword
     * typed while another page was showing takes effect now.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            search();
        }
    }

    /**
     * The adapter is created before the observer is registered, so any search() reached through
     * onChanged finds mAdapter set. The view models come from the activity's provider, so the
     * keyword is shared with whatever else in that activity publishes to XYFilterViewModel.
     */
    @Override
    protected void processLogic() {
        initAdapter();
        FragmentActivity activity = getActivity();
        ViewModelProvider provider = new ViewModelProvider(activity);
        provider.get(XYFilterViewModel.class)
                .getFilter()
                .observe(this, this);
        newFriendViewModel = provider.get(XYNewFriendViewModel.class);
        initEvent();
    }

    private void initEvent() {
        // The dialog stays up until the same-company request answers: true opens the one-to-one
        // conversation built from the friend's uid and name, false opens the profile.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            loadingDialog.show();
            FriendInfo item = (FriendInfo) adapter.getItem(position);
            newFriendViewModel.getIsSameCompany(item.friendUid, new OnResponseCallback<Boolean>() {
                @Override
                public void success(Boolean result) {
                    loadingDialog.dismissDialog();
                    if (result) {
                        Contact contact = new Contact();
                        contact.setContactId(item.friendUid);
                        contact.setName(item.friendName);
                        XYConversation c2Conversation = XYIMConversationManager.getInstance().getC2Conversation(contact);
                        ChatActivity.go2Activity(view.getContext(),c2Conversation);
                    } else {
                        // go to userinfo
                        UserInfoActivity.activityStart(view.getContext(), item.friendUid);
                    }
                }

                // On error the dialog closes and nothing is opened.
                @Override
                public void error(int code, String err) {
                    loadingDialog.dismissDialog();
                }
            });
        });

        // FriendAdapter registers only iv_user_info and iv_call as child click views, so any child
        // click that is not the profile icon comes from the call icon.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();

            // open the user's profile
            if (id == R.id.iv_user_info) {
                UserInfoActivity.activityStart(view.getContext(), ((FriendInfo) adapter.getItem(position)).friendUid);
                return;
            }
            FriendInfo item = (FriendInfo) adapter.getItem(position);
            // A new bottom sheet and binding are built on every tap; nothing is reused between
            // taps.
            QMUIBottomSheet qmuiBottomSheet = new QMUIBottomSheet(view.getContext());
            XyUserinfoCallBinding binding = XyUserinfoCallBinding.inflate(getLayoutInflater());
            qmuiBottomSheet.addContentView(binding.getRoot());
            qmuiBottomSheet.setCancelable(true);
            qmuiBottomSheet.getBehavior().setAllowDrag(true);
            binding.phoneNumber.setText("呼叫:" + item.phoneNumber);

            binding.btnCancel.setOnClickListener(v -> qmuiBottomSheet.dismiss());

            // call the number, asking for the phone permission first if needed
            binding.phoneNumber.setOnLinkClickListener(new SimpleLinkClickListener() {
                @Override
                public void onTelLinkClick(String tel) {
                    // Without CALL_PHONE, PermissionUtils requests the phone group; onGranted
                    // checks CALL_PHONE again and returns without calling if that permission is
                    // still missing.
                    if (ActivityCompat.checkSelfPermission(view.getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        PermissionUtils permissionUtils = PermissionUtils.permission("PHONE");
                        permissionUtils.callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                if (ActivityCompat.checkSelfPermission(view.getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                loadingDialog.dismissDialog();
                                // The call uses item.phoneNumber, not the tel string passed to
                                // onTelLinkClick.
                                PhoneUtils.call(item.phoneNumber);
                            }

                            @Override
                            public void onDenied() {
                                loadingDialog.dismissDialog();
                                ToastUtils.showShort("没有权限");
                            }
                        });
                        permissionUtils.request();
                    } else {
                        loadingDialog.dismissDialog();
                        PhoneUtils.call(item.phoneNumber);
                    }
                }
            });
            qmuiBottomSheet.show();
        });
    }

    /**
     * Uses binding, so it depends on onCreateView having run first.
     */
    private void initAdapter() {
        mAdapter = new FriendAdapter();
        binding.content.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.content.setAdapter(mAdapter);
    }

    /**
     * Creates the binding and the loading dialog that processLogic and the click handlers use
     * later.
     */
    @Override
    protected View onCreateView() {
        binding = XyFragmentSearchBinding.inflate(getLayoutInflater());
        loadingDialog = LoadingDialog.newInstance(getActivity());
        return binding.getRoot();
    }

    /**
     * Keyword updates while hidden are only stored; setUserVisibleHint runs the search once the
     * page is visible.
     */
    @Override
    public void onChanged(String filter) {
        this.filter = filter;
        if (isVisibleToUser) {
            search();
        }
    }

    /**
     * An empty or null keyword clears the rows and removes the empty view, so a blank box shows
     * nothing rather than the no-data layout. Otherwise the current keyword is captured: if a
     * request for "li" answers after filter has become "lin", TextUtils.equals fails and that
     * reply is ignored.
     */
    private void search() {
        if (TextUtils.isEmpty(filter)) {
            mAdapter.removeEmptyView();
            // The adapter's own list is cleared and handed back to setNewInstance, so the adapter
            // keeps the same list object.
            List<FriendInfo> data = mAdapter.getData();
            if (data.size() > 0) {
                data.clear();
            }
            mAdapter.setNewInstance(data);
            mAdapter.notifyDataSetChanged();
        } else {
            final String keyword = filter;
            newFriendViewModel.searchFriendByName(filter, new OnResponseCallback<List<FriendInfo>>() {
                @Override
                public void success(List<FriendInfo> result) {
                    if (!TextUtils.equals(keyword, filter)) {
                        return;
                    }
                    // A match-free result clears the rows and then shows xy_layout_no_data.
                    if (result.size() == 0) {
                        List<FriendInfo> data = mAdapter.getData();
                        if (data.size() > 0) {
                            data.clear();
                        }
                        mAdapter.setNewInstance(data);
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setEmptyView(R.layout.xy_layout_no_data);
                    } else {
                        // The adapter's filter is set just before the rows it will highlight, so
                        // convert colours each name against the keyword that produced it.
                        mAdapter.setFilter(filter);
                        mAdapter.setNewInstance(result);
                        mAdapter.notifyDataSetChanged();
                    }
                }

                // A failed request is shown the same way as an empty result, unless the keyword
                // has changed meanwhile.
                @Override
                public void error(int code, String err) {
                    if (!TextUtils.equals(keyword, filter)) {
                        return;
                    }
                    List<FriendInfo> data = mAdapter.getData();
                    if (data.size() > 0) {
                        data.clear();
                    }
                    mAdapter.setNewInstance(data);
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setEmptyView(R.layout.xy_layout_no_data);
                }
            });

        }
    }

    /**
     * Releases the dialog created in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        loadingDialog.recycleDialog();
    }

    @Override
    protected boolean translucentFull() {
        return true;
    }

    /**
     * Binds one friend per row with the name highlighted and the avatar loaded; taps on the
     * profile and call icons go to the fragment's child click listener.
     */
    static class FriendAdapter extends BaseQuickAdapter<FriendInfo, FriendAdapter.ColleagueViewHolder> {

        /**
         * Copy of the keyword, set by the fragment only when a non-empty result arrives.
         */
        private String filter;

        public void setFilter(String filter) {
            this.filter = filter;
        }

        public FriendAdapter() {
            super(R.layout.xy_layout_item_search_friend);
            addChildClickViewIds(R.id.iv_user_info, R.id.iv_call);

        }

        @Override
        protected void convert(ColleagueViewHolder holder, FriendInfo item) {
            XyLayoutItemSearchFriendBinding binding = holder.binding;
            // tvOut is hidden on every row.
            binding.tvOut.setVisibility(View.GONE);
            setHighLight(binding.tvName, item.friendName);
            AvatarUtil.loadChatAvatar(item.avatar, item.friendName, binding.textAvatar, binding.ivAvatar);
        }

        /**
         * Colours only the first occurrence found by case-sensitive indexOf: for name "Lina Li"
         * and filter "Li", i is 0 and the span covers 0 to 2. A name without the keyword is set as
         * plain text in the default colour; an empty name only resets the colour.
         */
        private void setHighLight(TextView textView, String text) {
            if (TextUtils.isEmpty(filter)) {
                return;
            }
            if (TextUtils.isEmpty(text)) {
                textView.setTextColor(Color.parseColor("#353739"));
                return;
            }
            int i = text.indexOf(this.filter);
            if (i < 0) {
                textView.setText(text);
                textView.setTextColor(Color.parseColor("#353739"));
            } else {
                SpannableString spannableString = new SpannableString(text);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3770EB"));
                spannableString.setSpan(foregroundColorSpan, i, i + this.filter.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            }
        }

        /**
         * Binds the row layout once per holder, so convert reuses the same view references on
         * every rebind.
         */
        static class ColleagueViewHolder extends BaseViewHolder {
            private final XyLayoutItemSearchFriendBinding binding;

            public ColleagueViewHolder(@NonNull View view) {
                super(view);
                binding = XyLayoutItemSearchFriendBinding.bind(view);
            }
        }
    }
}
