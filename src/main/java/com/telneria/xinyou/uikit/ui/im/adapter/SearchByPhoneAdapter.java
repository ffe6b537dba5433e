/*
 * Lists users found by a phone search and has two display modes chosen by the stored phone number.
 * With a non-empty number, every row shows a search prompt with the number in blue and hides the
 * user details. With an empty or null number, rows show the user's avatar, name and first company.
 */
package com.telneria.xinyou.uikit.ui.im.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyLayoutSearchByPhoneItemBinding;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.platform.http.code.entity.User;

public class SearchByPhoneAdapter extends BaseQuickAdapter<User, SearchByPhoneAdapter.SearchByPhoneViewHolder> {

    /**
     * This value works as a mode switch for all rows: callers set it and then refresh the list,
     * because convert reads it on every bind.
     */
    private String phoneNumber;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public SearchByPhoneAdapter() {
        super(R.layout.xy_layout_search_by_phone_item);
    }

    @Override
    protected void convert(SearchByPhoneViewHolder helper, User user) {
        XyLayoutSearchByPhoneItemBinding binding = helper.binding;

        if (!TextUtils.isEmpty(phoneNumber)) {
            // Both containers have their visibility set in each branch, so a reused row never
            // shows both the prompt and the user details.
            binding.llSearch.setVisibility(View.VISIBLE);
            binding.rlUser.setVisibility(View.GONE);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("搜索：");

            // The span covers the whole number, from 0 to its length, so only the number is blue
            // and the prefix keeps the default color.
            SpannableString spanText = new SpannableString(phoneNumber);
            spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#3770EB")), 0, spanText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.tvSearch.setText(spannableStringBuilder.append(spanText));
        } else {
            binding.llSearch.setVisibility(View.GONE);
            binding.rlUser.setVisibility(View.VISIBLE);

            AvatarUtil.loadChatAvatar(user.getAvatar(), user.getUserName(),
                    binding.singleHeadPic, binding.ivAvatar);

            binding.tvName.setText(user.getUserName());


            // Only the first company is shown. An empty name or position is replaced by
            // placeholder text. With no companies, tvJob is cleared.
            if (!user.getCompanys().isEmpty()) {
                // For a first company with an empty position, the text reads as the company name
                // followed by "(暂无职位)".
                String enterpriseName = TextUtils.isEmpty(user.getCompanys().get(0).getCompName()) ? "暂无企业" : user.getCompanys().get(0).getCompName();
                String jobName = TextUtils.isEmpty(user.getCompanys().get(0).getPositionName()) ? "暂无职位" : user.getCompanys().get(0).getPositionName();

                binding.tvJob.setText(enterpriseName + "(" + jobName + ")");
            } else {
                binding.tvJob.setText("");
            }
        }
    }

    /**
     * The binding is created once, when the holder is built, so convert reaches views through it
     * without a lookup on each bind.
     */
    static class SearchByPhoneViewHolder extends BaseViewHolder {

        private final XyLayoutSearchByPhoneItemBinding binding;

        public SearchByPhoneViewHolder(View itemView) {
            super(itemView);
            binding = XyLayoutSearchByPhoneItemBinding.bind(itemView);
        }
    }
}
