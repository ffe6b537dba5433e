/*
 * Renders a sectioned search result list where each section has a String title row followed by
 * result rows of mixed types. Each row type is chosen by the runtime class of its wrapped object:
 * contact, group, enterprise, message record, conversation or friend. Name and content texts go
 * through setHighLight, which colors the current filter string. Footer rows show a "more" bar, and
 * a row's divider depends on whether the next item starts a new section, so rows read their
 * neighbour's type.
 */
package com.telneria.xinyou.uikit.ui.im.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyLayoutSearchComprehensiveItemBinding;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyoulib.common.bean.BaseSearchComprehensive;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.Enterprise;
import com.telneria.xinyoulib.common.bean.FriendInfo;
import com.telneria.xinyoulib.common.bean.SearchGroup;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.bean.XYSearchMsgRecord;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

public class SearchComprehensiveAdapter extends BaseSectionQuickAdapter<BaseSearchComprehensive, BaseViewHolder> {
    private LayoutInflater inflater;
    /**
     * The search text to highlight. Callers set it before a refresh so that every bind highlights
     * the same term.
     */
    private String filter;
    /**
     * Maps a conversation target id to a fixed local drawable used in place of a loaded avatar.
     */
    private final Map<String, Integer> headMap;

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public SearchComprehensiveAdapter(LayoutInflater inflater) {
        super(R.layout.xy_layout_search_comprehensive_title);
        // Section title rows use the layout passed to super, and result rows use the normal layout
        // set here.
        setNormalLayout(R.layout.xy_layout_search_comprehensive_item);
        this.inflater = inflater;
        headMap = new HashMap<>();
        headMap.put("system-id-20190000019", R.drawable.xy_file_helper);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, BaseSearchComprehensive item) {
        Object object = item.getObject();
        if (object instanceof String) {
            // A header whose object is not a String keeps whatever text its view already holds.
            helper.setText(R.id.tv_title, (String) object);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseSearchComprehensive item) {
        // The binding is rebuilt from the item view on each bind, because the holder type is the
        // plain BaseViewHolder.
        XyLayoutSearchComprehensiveItemBinding binding = XyLayoutSearchComprehensiveItemBinding.bind(helper.itemView);
        if (item.getObject() instanceof Contact) {
            Contact contact = (Contact) item.getObject();
            ((RelativeLayout.LayoutParams) binding.groupName.getLayoutParams()).removeRule(RelativeLayout.CENTER_VERTICAL);
            binding.groupName.requestLayout();
            setHighLight(binding.conversationName, contact.getName());
            AvatarUtil.loadChatAvatar(contact.getAvatar(), contact.getName(), binding.avatarText, binding.avatar);

            binding.messageDesc.setVisibility(View.VISIBLE);
            StringBuilder jobBuilder = new StringBuilder();
            // Empty fields get placeholders, so a contact with a department "Sales" and no
            // position reads "Sales | 暂无岗位".
            jobBuilder.append(TextUtils.isEmpty(contact.getDepartmentName()) ? "暂无部门" : contact.getDepartmentName())
                    .append(" | ")
                    .append(TextUtils.isEmpty(contact.getPositionName()) ? "暂无岗位" : contact.getPositionName());
            binding.messageDesc.setText(jobBuilder.toString());
            // The operator area is shown only for contacts and friends, and every other branch
            // hides it.
            binding.llOperator.setVisibility(View.VISIBLE);

        } else if (item.getObject() instanceof SearchGroup) {
            SearchGroup group = (SearchGroup) item.getObject();
            ((RelativeLayout.LayoutParams) binding.groupName.getLayoutParams()).removeRule(RelativeLayout.CENTER_VERTICAL);
            binding.groupName.requestLayout();
            AvatarUtil.loadChatAvatar(group.getHead(), group.getTitle(), binding.avatarText, binding.avatar);
            setHighLight(binding.conversationName, group.getTitle());
            setHighLight(binding.messageDesc, group.getSearchGroupContent());
            binding.messageDesc.setVisibility(View.VISIBLE);
            binding.llOperator.setVisibility(View.GONE);

        } else if (item.getObject() instanceof Enterprise) {
            Enterprise enterprise = (Enterprise) item.getObject();
            ((RelativeLayout.LayoutParams) binding.groupName.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
            binding.groupName.requestLayout();
            setHighLight(binding.conversationName, enterprise.getName());
            AvatarUtil.loadChatAvatar(enterprise.getLogo(), enterprise.getName(), binding.avatarText, binding.avatar);
            binding.llOperator.setVisibility(View.GONE);
            binding.messageDesc.setVisibility(View.GONE);

        } else if (item.getObject() instanceof XYSearchMsgRecord) {
            XYSearchMsgRecord msgRecord = (XYSearchMsgRecord) item.getObject();
            setHighLight(binding.conversationName, msgRecord.getSearchMsgRecordTitle());
            AvatarUtil.loadChatAvatar(msgRecord.getSearchMsgRecordAvatar(), msgRecord.getSearchMsgRecordTitle(), binding.avatarText, binding.avatar);
            setHighLight(binding.messageDesc, msgRecord.getSearchMsgRecordContent());

            binding.messageDesc.setVisibility(View.VISIBLE);
            binding.llOperator.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) binding.groupName.getLayoutParams()).removeRule(RelativeLayout.CENTER_VERTICAL);
            binding.groupName.requestLayout();
        } else if (item.getObject() instanceof XYConversation) {
            XYConversation conversation = (XYConversation) item.getObject();
            ((RelativeLayout.LayoutParams) binding.groupName.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
            binding.groupName.requestLayout();

            // The conversation's title is highlighted if it has one; otherwise the target's name
            // is used.
            setHighLight(binding.conversationName, TextUtils.isEmpty(conversation.getTitle()) ? conversation.getToName() : conversation.getTitle());
            // For this id the avatar is a local drawable instead of a loaded image. The
            // constructor always puts this id in headMap, so the Glide branch is the one taken,
            // and the text avatar is hidden in both cases.
            if (conversation.getToId().equals("system-id-20190000019")) {
                if (headMap.get(conversation.getToId()) != null) {
                    Glide.with(binding.avatar).load(headMap.get(conversation.getToId())).into(binding.avatar);
                } else {
                    binding.avatar.setImageResource(R.drawable.xy_file_helper);
                }
                binding.avatarText.setVisibility(View.GONE);
            } else {
                AvatarUtil.loadChatAvatar(conversation.getToHeadPic(), conversation.getToName(), binding.avatarText, binding.avatar);
            }
            binding.llOperator.setVisibility(View.GONE);
            binding.messageDesc.setVisibility(View.GONE);

        } else if (item.getObject() instanceof FriendInfo) {

            FriendInfo friendInfo = (FriendInfo) item.getObject();
            ((RelativeLayout.LayoutParams) binding.groupName.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
            binding.groupName.requestLayout();

            setHighLight(binding.conversationName, friendInfo.friendName);
            AvatarUtil.loadChatAvatar(friendInfo.avatar, friendInfo.friendName, binding.avatarText, binding.avatar);
            binding.messageDesc.setVisibility(View.GONE);
            binding.llOperator.setVisibility(View.VISIBLE);

        }


        // A footer row shows the "more" bar with its footer text, and only non-footer rows get
        // divider handling.
        if (item.isFooter()) {
            binding.rlMore.setVisibility(View.VISIBLE);
            ((TextView) binding.rlMore.findViewById(R.id.tv_more_contact)).setText(item.getFooterContent());
        } else {
            binding.rlMore.setVisibility(View.GONE);
            // The divider shows below the last item and between two result rows. It is INVISIBLE,
            // keeping its space, when the next item is a String section title.
            if (getItemOrNull(helper.getAdapterPosition() + 1) == null) {
                binding.dividerLine.setVisibility(View.VISIBLE);
            } else if (getItemOrNull(helper.getAdapterPosition() + 1).getObject() instanceof String) {
                binding.dividerLine.setVisibility(View.INVISIBLE);
            } else {
                binding.dividerLine.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Colors the first occurrence of the filter in the given text. It writes the plain text when the
     * filter is empty.
     */
    private void setHighLight(TextView textView ,String string) {
        // The match is a case-sensitive indexOf. For the filter "ab" in "xabc", index is 1 and the
        // span covers characters 1 to 3. When there is no match or no text, the text color is
        // reset to the default dark gray.
        if (!TextUtils.isEmpty(getFilter())) {
            if (!TextUtils.isEmpty(string)) {
                int index = string.indexOf(getFilter());
                if (index >= 0) {
                    SpannableString spanText = new SpannableString(string);
                    int color = Color.parseColor("#3770EB");
                    spanText.setSpan(new ForegroundColorSpan(color), index, index + getFilter().length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spanText);
                } else {
                    textView.setText(string);
                    textView.setTextColor(Color.parseColor("#353739"));
                }
            } else {
                textView.setText(string);
                textView.setTextColor(Color.parseColor("#353739"));
            }
        } else {
            textView.setText(string);
        }
    }
}
