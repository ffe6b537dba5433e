/*
 * Lists enterprises with a logo, a name and a divider, and can narrow the list to names containing
 * a substring. setFilter filters the current data off the main thread and replaces the adapter's
 * data with the matches. convert then reads the same filter field to color the matched part of
 * each name. Diffing matches rows by id and compares their contents through toString.
 */
package com.telneria.xinyou.uikit.ui.im.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyImEnterpriseNameListItemBinding;
import com.telneria.xinyou.uikit.ui.im.util.DpAndPxUtils;
import com.telneria.xinyou.uikit.ui.im.widget.RoundedCornersTransformation;
import com.telneria.xinyoulib.common.bean.Enterprise;
import com.telneria.xinyoulib.common.utils.GlideUtils;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 我的企业列表
 */
public class MyEnterpriseAdapter extends BaseQuickAdapter<Enterprise, MyEnterpriseAdapter.EnterpriseNameViewHolder> {
    /**
     * Read by convert on every bind. Setting it through setFilter keeps the highlight and the
     * shown list in step.
     */
    public String filter;

    public MyEnterpriseAdapter() {
        super(R.layout.xy_im_enterprise_name_list_item);
        setDiffCallback(new DiffUtil.ItemCallback<Enterprise>() {
            @Override
            public boolean areItemsTheSame(Enterprise oldItem, Enterprise newItem) {
                // Requires getId() to be non-null on the old item.
                return oldItem.getId().equals(newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(Enterprise oldItem, Enterprise newItem) {
                // Contents count as equal only when both toString outputs match exactly.
                return oldItem.toString().equals(newItem.toString());
            }
        });
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
        // TextUtils.isEmpty already covers both null and "". A null or empty filter is stored and
        // the current data is left as it is, without restoring earlier items.
        if(TextUtils.isEmpty(filter) || filter.isEmpty()) {
            return;
        }
        // Matching starts from whatever getData() holds now, so a second filter only searches the
        // rows kept by the first.
        Observable.fromIterable(getData())
                .filter(enterprise -> {
                    if(null == enterprise) {
                        return false;
                    }
                    if(TextUtils.isEmpty(enterprise.getName())) {
                        return false;
                    }
                    // A case-sensitive substring test; items that are null or have an empty name
                    // are dropped before it.
                    return enterprise.getName().contains(filter);
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .collect(() -> new ArrayList<Enterprise>(), (list, enterprise) -> list.add(enterprise))
                .subscribe((list) -> {
                    // Filtering and collecting run on a computation thread, and the result arrives
                    // here on the main thread. Names A1, B1 and A2 with filter "A" leave A1 and A2
                    // as the new data.
                    setNewInstance(list);
                    notifyDataSetChanged();
                });

    }

    @Override
    protected void convert(EnterpriseNameViewHolder holder, Enterprise item) {
        XyImEnterpriseNameListItemBinding bind = holder.bind;

        // Shows the company icon while the logo loads and if it fails, with corners rounded by 6
        // dp converted to pixels.
        RequestOptions options = RequestOptions
                .placeholderOf(R.drawable.src_assets_image_person_icon_icons_qiye)
                .error(R.drawable.src_assets_image_person_icon_icons_qiye)
                .transform(new RoundedCornersTransformation(DpAndPxUtils.dip2px(6.0F), 0));
        GlideUtils.with().displayImage(item.getLogo(), bind.ivEnterpriseAvatar, options);

        if (!TextUtils.isEmpty(filter)) {
            // Example: the name "ABCD" with the filter "BC" gives index 1, and the span colors
            // characters 1 up to, but not including, 3.
            int index = item.getName().indexOf(filter);
            if (index >= 0) {
                SpannableString matchedStyle = new SpannableString(item.getName());
                matchedStyle.setSpan(new ForegroundColorSpan(Color.parseColor("#3770EB")),
                        index, index + filter.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                bind.tvEnterpriseName.setText(matchedStyle);
            } else {
                // When the name does not contain the filter, it is shown without a highlight.
                bind.tvEnterpriseName.setText(item.getName());
            }
        } else {
            // Only this branch, where no filter is set, sets the text color explicitly.
            bind.tvEnterpriseName.setTextColor(Color.parseColor("#353739"));
            bind.tvEnterpriseName.setText(item.getName());
        }

        // only the last item hides its divider; recycled views need it shown again
        if(getItemPosition(item) == getItemCount() - 1) {
            // With five items, only the one at position 4 hides its divider.
            bind.dividerLine.setVisibility(View.GONE);
        } else {
            bind.dividerLine.setVisibility(View.VISIBLE);
        }

        //隐藏成员数量
        bind.tvMemberNum.setVisibility(View.GONE);
    }

    class EnterpriseNameViewHolder extends BaseViewHolder {
        private final XyImEnterpriseNameListItemBinding bind;

        public EnterpriseNameViewHolder(View view) {
            super(view);
            this.bind = XyImEnterpriseNameListItemBinding.bind(view);
        }
    }
}
