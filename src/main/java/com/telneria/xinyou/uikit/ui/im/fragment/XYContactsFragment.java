/*
 * Lists the user's recent contacts below a fixed header of group, new-friend and friend shortcuts,
 * and opens a profile screen when a contact is tapped. onCreateView inflates the list binding.
 * processLogic then builds the adapter, attaches the header and wires up the RecyclerView, so the
 * adapter exists only after that step. Contacts are fetched from XYIMContactsManager when the
 * fragment becomes visible, and again on resume while it is marked visible. The visibility flag
 * links these two refresh paths.
 */
package com.telneria.xinyou.uikit.ui.im.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyContactHeaderBinding;
import com.telneria.xinyou.uikit.databinding.XyContactListBinding;
import com.telneria.xinyou.uikit.databinding.XyContactListItemBinding;
import com.telneria.xinyou.uikit.ui.UserInfoActivity;
import com.telneria.xinyou.uikit.ui.XYGroupActivity;
import com.telneria.xinyou.uikit.ui.XYNewFriendActivity;
import com.telneria.xinyou.uikit.ui.im.fragment.base.XYBaseFragment;
import com.telneria.xinyou.uikit.ui.im.friend.XYMyFriendActivity;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYContactsViewModel;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMContactsManager;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.db.XinYouDatabase;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.List;

public class XYContactsFragment extends XYBaseFragment {
    private XYContactsViewModel xyContactsViewModel;
    private BaseQuickAdapter<Contact, MyContactHolder> adapter;
    private XyContactListBinding binding;
    private ViewModelProvider viewModelProvider;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Holds the last value passed to setUserVisibleHint. It starts false, so onResume loads
     * nothing until the fragment has been marked visible at least once.
     */
    private boolean isVisibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes each time the fragment becomes visible. A failed fetch sets the no-data layout
        // as the adapter's empty view.
        if (isVisibleToUser) {
            XYIMContactsManager.getInstance().obtainRecentContactList(new OnResponseCallback<List<Contact>>() {
                @Override
                public void success(List<Contact> data) {
                    adapter.setNewInstance(data);
                }

                @Override
                public void error(int code, String msg) {
                    adapter.setEmptyView(R.layout.xy_layout_no_data);
                }
            });
        }
        // The flag is stored after the request is sent, so onResume sees the latest hint.
        this.isVisibleToUser = isVisibleToUser;
    }

    public void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume refreshes only when the fragment was last hinted visible and the database exists.
        // Errors on this path are ignored, unlike on the visible-hint path.
        if (isVisibleToUser) {
            // 数据库已创建时
            if (XinYouDatabase.isCreateDb()) {
                XYIMContactsManager.getInstance().obtainRecentContactList(new OnResponseCallback<List<Contact>>() {
                    @Override
                    public void success(List<Contact> data) {
                        adapter.setNewInstance(data);
                    }

                    @Override
                    public void error(int code, String msg) {

                    }
                });
            }
        }
    }

    @Override
    protected void processLogic() {
        // Rows use xy_contact_list_item, bound through MyContactHolder. convert fills in the
        // avatar, the name and the section title for each contact.
        adapter = new BaseQuickAdapter<Contact, MyContactHolder>(R.layout.xy_contact_list_item) {
            @Override
            protected void convert(MyContactHolder holder, Contact contact) {
                String avatar = contact.getAvatar();
                String name = contact.getName();
                RoundedImageView avatarView = holder.binding.avatar;
                TextView nameView = holder.binding.name;
                // The header view takes adapter position 0, so position 1 is the first contact,
                // and only that row shows the 常用联系人 section title. Every other row hides the title
                // explicitly, because a recycled holder may still have it visible.
                if (holder.getAdapterPosition() == 1) {
                    holder.binding.header.setText("常用联系人");
                    holder.binding.header.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.header.setVisibility(View.GONE);
                }
                AvatarUtil.loadChatAvatar(avatar, name, holder.binding.avatarText, avatarView);

                nameView.setText(name);
            }
        };
        // Tapping a contact opens UserInfoActivity and passes its contact id in the "toId" extra.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Contact item = (Contact) adapter.getItem(position);
            String contactId = item.getContactId();
            Intent intent = new Intent(getContext(), UserInfoActivity.class);
            intent.putExtra("toId", contactId);
            ActivityUtils.startActivity(intent);
        });
        adapter.addHeaderView(getHeaderView());
        layoutManager = new LinearLayoutManager(getContext());
        // binding is set in onCreateView, which must have run before this method, or this line
        // fails on null.
        binding.rvContactList.setLayoutManager(layoutManager);
        binding.rvContactList.setAdapter(adapter);
        loadData();
    }

    @Override
    protected View onCreateView() {
        binding = XyContactListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Builds the shortcut header from its own binding, separate from the list binding field. Each
     * of its three rows starts a different activity.
     */
    private QMUILinearLayout getHeaderView() {
        XyContactHeaderBinding binding = XyContactHeaderBinding.inflate(getLayoutInflater());
        binding.itemMyGroup.setOnClickListener(v -> {
            ActivityUtils.startActivity(new Intent(context, XYGroupActivity.class));
        });
        binding.itemNewerFriend.setOnClickListener(v -> {
            ActivityUtils.startActivity(new Intent(context, XYNewFriendActivity.class));
        });
        binding.itemMyFriend.setOnClickListener(v -> {
            ActivityUtils.startActivity(new Intent(context, XYMyFriendActivity.class));
        });
        return binding.getRoot();
    }

    /**
     * This holder type is named in the adapter's generics. Its View constructor binds the item
     * layout once, so convert reaches the row's views through binding.
     */
    public static class MyContactHolder extends BaseViewHolder {
        private final XyContactListItemBinding binding;

        public MyContactHolder(View view) {
            super(view);
            binding = XyContactListItemBinding.bind(view);
        }
    }
}
