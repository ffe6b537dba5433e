/*
 * Lists an organisation level in which each entry is either a department, shown with a head count,
 * or a contact, shown with an avatar and position. convert() picks the layout from whether
 * getDepartment() is non-null. It adds a 12 dp gap before the first contact that follows a
 * department and binds the checkbox. Only department checkboxes react to taps, and they report the
 * new state through OnSelectDepartListener, while contact rows rely on the item's isSelect flag
 * and a rebind.
 */
package com.telneria.xinyou.uikit.ui.im.select.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.telneria.xinyoulib.common.bean.XYDPVO;
import com.telneria.xinyoulib.common.utils.GlideUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SelectMemberCompanyAdapter extends BaseQuickAdapter<XYDPVO, BaseViewHolder> {
    private boolean isHideCheckBox;
    private OnSelectDepartListener onSelectDepartListener;

    public SelectMemberCompanyAdapter(List<XYDPVO> lists) {
        super(R.layout.xy_im_select_member_company_item, lists);
    }

    @Override
    protected void convert(BaseViewHolder helper, XYDPVO item) {
        //头像
        ImageView headView = (ImageView) helper.getView(R.id.civ_head);
        //头像的背景
        SingleTextHeadPic singleTextView = (SingleTextHeadPic) helper.getView(R.id.avatar_text);
        TextView tv_count =(TextView)helper.getView(R.id.tv_count) ;
        TextView tv_position = (TextView) helper.getView(R.id.tv_position);

        // The cast assumes the item view sits in a RecyclerView; topMargin is zeroed on every bind
        // so a recycled row does not keep an earlier gap.
        RecyclerView.LayoutParams layoutParams = ( RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        layoutParams.topMargin=0;
        if(null != item.getDepartment()){
            headView.setVisibility(View.GONE);
            tv_count.setVisibility(View.VISIBLE);
            singleTextView.setVisibility(View.GONE);
            tv_position.setVisibility(View.GONE);
            helper.setText(R.id.tv_name,item.getDepartment().getDepartName());
            // The department's total is shown followed by 人.
            helper.setText(R.id.tv_count,item.getDepartment().getTotal()+"人");
        }else{
          // The gap is decided by the item's index in the data list; for data [deptA, deptB,
          // contactC], contactC has index 2, the entry at 1 is a department, so it gets the 12 dp
          // top margin.
          int pre =  getItemPosition(item)-1;
            if(pre>=0 && null != getItem(pre).getDepartment()){
                layoutParams.topMargin= SizeUtils.dp2px(12);
            }
            headView.setVisibility(View.VISIBLE);
            tv_count.setVisibility(View.GONE);
            // Rows without a department are assumed to carry a contact; its fields are read
            // without a null check.
            helper.setText(R.id.tv_name,item.getContact().getName());
            if(!TextUtils.isEmpty(item.getContact().getAvatar())){
                singleTextView.setVisibility(View.GONE);
                loadImage(item.getContact().getAvatar(),singleTextView,headView);
            }else{
                // Clears any pending load into the recycled image view before the text avatar
                // takes over.
                Glide.with(headView).clear(headView);
                singleTextView.setVisibility(View.VISIBLE);
                singleTextView.setName(item.getContact().getName());
            }
            if(!TextUtils.isEmpty(item.getContact().getPositionName())){
                tv_position.setText(item.getContact().getPositionName());
                tv_position.setVisibility(View.VISIBLE);
            }else {
                tv_position.setVisibility(View.GONE);
            }
        }

        CheckBox checkBox = helper.getView(R.id.cb_select_state);
        if (!isHideCheckBox) {
            // Unselectable rows are disabled but still reflect isSelect().
            if (item.isNoSelect()) {
                checkBox.setEnabled(false);
                checkBox.setChecked(item.isSelect());
            } else {
                checkBox.setEnabled(true);
                checkBox.setChecked(item.isSelect());
                if (null != item.getDepartment()) {
                    // By the time onClick runs, the checkbox has already toggled, so isChecked()
                    // is the new state; the listener is reassigned on each bind so it captures
                    // this row's item.
                    checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(onSelectDepartListener!=null){
                                // The adapter never updates item.isSelect() itself; the listener
                                // must do it if the state should survive a rebind.
                                onSelectDepartListener.onSelect(item,checkBox.isChecked());
                            }
                        }
                    });
                } else {
                    // Contact checkboxes do not consume taps, so selection for them is driven from
                    // outside and shown on rebind.
                    checkBox.setClickable(false);
                }

            }
        }
        checkBox.setVisibility(isHideCheckBox ? View.GONE : View.VISIBLE);
    }
    /**
     * Returning false from both callbacks leaves Glide's own handling in place; a failed load just
     * re-shows the text avatar view.
     */
    private void loadImage(String url, View vDefault, ImageView imageView) {
        GlideUtils.with().displayImage(url, imageView, null, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                vDefault.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });
    }
    public void setHideCheckBox(boolean hideCheckBox) {
        isHideCheckBox = hideCheckBox;
    }

    public void setOnSelectDepartListener(OnSelectDepartListener onSelectDepartListener) {
        this.onSelectDepartListener = onSelectDepartListener;
    }

    public interface OnSelectDepartListener{
        /**
         * Receives the department entry and the checkbox state after the tap.
         */
        void onSelect(XYDPVO xydptvo, boolean checked);
    }
}
