/*
 * Lists groups with their name, avatar and member count, and opens a chat when a row is tapped. An
 * optional filter string, set from outside and read on every bind, highlights its first match in
 * each group name in blue. A tap turns the clicked group into a group conversation through the
 * conversation manager. It then starts the chat screen with the context passed to the constructor.
 */
package com.telneria.xinyou.uikit.ui.im.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyLayoutGroupListItemBinding;
import com.telneria.xinyou.uikit.ui.ChatActivity;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GroupAdapter extends BaseQuickAdapter<GroupInfo, GroupAdapter.GroupViewHolder> {

    /**
     * Null or empty means no highlight. setFilter only stores the value, so rows keep their old
     * highlight until they are bound again.
     */
    String filter;

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public GroupAdapter(Context ctx) {
        super(R.layout.xy_layout_group_list_item);
        this.context = ctx;

    }

    @Override
    protected void convert(GroupViewHolder holder, GroupInfo item) {
        XyLayoutGroupListItemBinding binding = holder.binding;
        // Only the first occurrence of filter is coloured. When there is no match, this branch
        // shows the plain name.
        if (!TextUtils.isEmpty(filter)) {
            // indexOf is case-sensitive, and the name must be non-null because it is searched and
            // shown directly. Example: name "Sales Team" with filter "Team" gives i = 6 and
            // colours characters 6 up to 10.
            int i = item.name.indexOf(filter);
            if (i >= 0) {
                SpannableString string = new SpannableString(item.name);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#3770EB"));
                string.setSpan(span, i, i + getFilter().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvName.setText(string);
            } else {
                binding.tvName.setText(item.name);
            }
        } else {
            binding.tvName.setText(item.name);
        }

        AvatarUtil.loadChatAvatar(item.headinfo, item.name, binding.headPic, binding.ivHead);
        // Shows the member count followed by the counter character for people, so 12 becomes
        // "12人".
        binding.tvContent.setText(item.memberNum+ "人");

    }

    /**
     * Stored by the constructor and used only to start the chat screen on tap.
     */
    private Context context;

    @Override
    protected void setOnItemClick(View v, int position) {
        // The base handler runs first so that any item click listener set on the adapter still
        // fires before the chat is opened.
        super.setOnItemClick(v, position);
        GroupInfo item = getItem(position);
        XYConversation conversation = XYIMConversationManager.getInstance().getC2GroupConversation(item);
        ChatActivity.go2Activity(context,conversation );
    }

    static class GroupViewHolder extends BaseViewHolder {

        private final XyLayoutGroupListItemBinding binding;

        public GroupViewHolder(View view) {
            super(view);
            binding = XyLayoutGroupListItemBinding.bind(view);
        }
    }
}
