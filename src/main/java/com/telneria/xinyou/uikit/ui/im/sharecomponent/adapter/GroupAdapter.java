/*
 * Shows groups as selectable rows with an avatar, a name, a member count and a checkbox. The
 * selection lives in each GroupInfo's isSelected flag. A tap flips that flag and reports the group
 * to the constructor's SingleChooseObserver. GroupActivity.getSelectedSize caps new picks at 50.
 * onResultReceived takes the chosen groups back and rebuilds every flag by matching teamId.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.holder.FriendHolder;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.shareReceive.GroupActivity;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.source.OnSelectBackObserver;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.source.SingleChooseObserver;
import com.telneria.xinyou.uikit.ui.im.util.DpAndPxUtils;
import com.telneria.xinyou.uikit.ui.im.widget.RoundedCornersTransformation;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.utils.HeadUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<FriendHolder> implements OnSelectBackObserver<GroupInfo> {

    /**
     * setDatas keeps the caller's list itself, and getDatas returns that same list.
     */
    private List<GroupInfo> mDatas = new ArrayList<>();
    /**
     * Only the observer passed to the constructor is registered; handleItemClick sends each select
     * and unselect through it.
     */
    private Observable mObservable = new Observable();
    private GroupActivity mActivity;

    public GroupAdapter(GroupActivity activity, SingleChooseObserver<GroupInfo> observer) {
        this.mActivity = activity;
        mObservable.registerObserver(observer);
    }

    @Override
    public FriendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xy_im_friend_list_item, parent, false);
        return new FriendHolder(view);
    }

    @Override
    public void onBindViewHolder(FriendHolder holder, int position) {
        GroupInfo info = mDatas.get(position);
        // The 44dp bitmap HeadUtil builds from the group name is both placeholder and error image
        // for the Glide load.
        Bitmap bitmap= HeadUtil.createHeadByName(DpAndPxUtils.dip2px(44),DpAndPxUtils.dip2px(44),info.name,DpAndPxUtils.dip2px(6));
        BitmapDrawable drawable=new BitmapDrawable(holder.civHead.getContext().getResources(),bitmap);
        RequestOptions options= RequestOptions.placeholderOf(drawable).error(drawable).transform(new RoundedCornersTransformation(DpAndPxUtils.dip2px(6), 0));
        Glide.with(holder.civHead).load(info.headinfo).apply(options).into(holder.civHead);
        holder.tvName.setText(info.name);
        // For example, memberNum 12 shows "12人"; the line is hidden when the count is zero or
        // below.
        holder.tvPosition.setText(info.memberNum + "人");
        holder.tvPosition.setVisibility(info.memberNum > 0? View.VISIBLE : View.GONE);
        // 执行事件
        holder.root.setOnClickListener(v -> handleItemClick(holder, info));
        // Row and checkbox share one handler, so both toggle identically.
        holder.cbFriend.setOnClickListener(v -> handleItemClick(holder, info));
        // Reset on every bind because holders are recycled between groups.
        holder.cbFriend.setChecked(info.isSelected);
    }

    /**
     * Only a new selection checks the 50 cap; removing one is always allowed. At 49 chosen a tap
     * succeeds, and at 50 it is refused.
     */
    private void handleItemClick(FriendHolder holder, GroupInfo info) {
        boolean isSelect = info.isSelected;
        if (!isSelect) {
            if (mActivity.getSelectedSize() >= 50) {
                // Undoes the tick the CheckBox gave itself when it was the tapped view; nothing is
                // reported.
                holder.cbFriend.setChecked(false);
                ToastUtils.showShort("单次转发不能超过50个人或群");
                return;
            }
        }
        // Driven by the model, not the box's own toggle, so view and flag cannot drift apart.
        holder.cbFriend.setChecked(!isSelect);
        info.isSelected = !isSelect;
        if (!isSelect) {
            mObservable.select(info);
        } else {
            mObservable.unSelect(info);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public List<GroupInfo> getDatas() {
        return mDatas;
    }

    public void setDatas(List<GroupInfo> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * Fans each change out to the registered observers in reverse order under the list lock.
     */
    private class Observable extends android.database.Observable<SingleChooseObserver<GroupInfo>> {
        public void select(GroupInfo info) {
            synchronized (mObservers) {
                for (int i = mObservers.size() - 1; i >= 0; i--) {
                    mObservers.get(i).onSelect(info);
                }
            }
        }

        public void unSelect(GroupInfo info) {
            synchronized (mObservers) {
                for (int i = mObservers.size() - 1; i >= 0; i--) {
                    mObservers.get(i).onUnSelect(info);
                }
            }
        }
    }

    /**
     * Clearing first means a null or empty result deselects everything; matches are then re-marked
     * and the whole list is redrawn once.
     */
    @Override
    public void onResultReceived(List<GroupInfo> selectInfos) {
        //重置选择状态
        for (GroupInfo info : mDatas) {
            info.isSelected = false;
        }

        if(selectInfos != null && !selectInfos.isEmpty()) {
            for (GroupInfo item : selectInfos) {
                changeStateInAdapter(item);
            }
        }

        notifyDataSetChanged();
    }

    private void changeStateInAdapter(GroupInfo item) {
        for (GroupInfo info : mDatas) {
            // Every group with an equal teamId is marked, including duplicates; two null ids count
            // as equal.
            if(TextUtils.equals(item.teamId, info.teamId)) {
                info.isSelected = true;
            }
        }
    }
}
