/*
 * Backs the recipient picker: position 0 is a header with friend and group entries, and each later
 * position is a recent conversation with avatar, name and checkbox. Tapping a row toggles its
 * isSelected flag, refusing new selections once the activity reports 50, and broadcasts the change
 * through an inner observable to the SingleChooseObserver passed at construction. Selections made
 * elsewhere come back through onResultReceived, which clears every flag, re-marks matching ids and
 * redraws. Header taps go to the OnHeadClickListener set by setOnHeadClick.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.holder.FriendHolder;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.holder.StartShareHeaderHolder;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.shareReceive.StartShareActivity;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.source.OnSelectBackObserver;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.source.SingleChooseObserver;
import com.telneria.xinyou.uikit.ui.im.util.DpAndPxUtils;
import com.telneria.xinyou.uikit.ui.im.widget.RoundedCornersTransformation;
import com.telneria.xinyoulib.common.bean.RecentConversation;
import com.telneria.xinyoulib.common.bean.SingleInfo;
import com.telneria.xinyoulib.common.utils.HeadUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class StartShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements OnSelectBackObserver<SingleInfo> {

    private static final int TYPE_HEADER_MINE = 0;
    private static final int TYPE_LIST_ITEM = 1;

    /**
     * Rows placed before the conversation list; a list index is the adapter position minus this.
     */
    private final int PRE_COUNT_ITEM = 1;
    private List<RecentConversation> mDatas = new ArrayList<>();
    private StartShareActivity mActivity;
    /**
     * Only the constructor registers an observer on it, so selection events reach that one
     * observer.
     */
    private Observable mObservable = new Observable();
    private OnHeadClickListener mOnItemClick;

    public StartShareAdapter(StartShareActivity activity, SingleChooseObserver observer) {
        this.mActivity = activity;
        mObservable.registerObserver(observer);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only for an unknown view type; getItemViewType returns just the two handled
        // values.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEADER_MINE) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.xy_im_start_share_header_item, parent, false);
            holder = new StartShareHeaderHolder(root);
        } else if (viewType == TYPE_LIST_ITEM) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.xy_im_friend_list_item, parent, false);
            holder = new FriendHolder(root);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StartShareHeaderHolder) {
            bindHeaderHolder((StartShareHeaderHolder) holder);
        } else if (holder instanceof FriendHolder) {
            // Removes the header offset: adapter position 1 binds mDatas.get(0).
            bindListItemHolder((FriendHolder) holder, position - 1);
        }
    }

    @Override
    public int getItemCount() {
        // The header is always counted, so an empty conversation list still yields one row.
        return PRE_COUNT_ITEM + mDatas.size();
    }

    private void bindHeaderHolder(StartShareHeaderHolder holder) {
        // The listener field is read at click time, so a listener set after binding still receives
        // header taps.
        holder.llFriend.setOnClickListener(view -> {
            if (mOnItemClick != null) {
                mOnItemClick.onFriendClick(holder.llFriend);
            }
        });

        holder.llGroup.setOnClickListener(view -> {
            if (mOnItemClick != null) {
                mOnItemClick.onGroupClick(holder.llGroup);
            }
        });
    }

    private void bindListItemHolder(FriendHolder holder, int position) {
        RecentConversation data = mDatas.get(position);
        // 以名字生成的头像作为占位图和错误图
        final Bitmap bitmap = HeadUtil.createHeadByName(DpAndPxUtils.dip2px(44), DpAndPxUtils.dip2px(44),
                data.toName, DpAndPxUtils.dip2px(6));
        BitmapDrawable bitmapDrawable = new BitmapDrawable(holder.civHead.getContext().getResources(), bitmap);
        // The same name-based drawable serves as placeholder and error image, and the loaded
        // picture is given a 6 dp corner transform.
        RequestOptions options = RequestOptions.placeholderOf(bitmapDrawable)
                .error(bitmapDrawable)
                .transform(new RoundedCornersTransformation(DpAndPxUtils.dip2px(6), 0));
        Glide.with(holder.civHead)
                .load(data.toHeadPic)
                .apply(options)
                .into(holder.civHead);

        holder.tvName.setText(data.toName);
        // Row and checkbox both route to handleItemClick, so tapping either toggles once and the
        // checkbox ends up showing the computed state.
        holder.root.setOnClickListener(view -> handleItemClick(holder, data));
        holder.cbFriend.setOnClickListener(view -> handleItemClick(holder, data));

        // Restores the check from the model on every bind because holders are recycled across
        // conversations.
        holder.cbFriend.setChecked(data.isSelected);
    }

    private void handleItemClick(final FriendHolder holder, RecentConversation data) {
        boolean newState = !data.isSelected;
        // Only new selections are capped: with 50 already selected, tapping an unselected row is
        // refused, while tapping a selected row deselects it, leaving 49.
        if (newState && mActivity.getSelectedSize() >= 50) {
            // Forced back to unchecked because a tap on the checkbox itself has already toggled
            // it.
            holder.cbFriend.setChecked(false);
            ToastUtils.showShort("单次转发不能超过50个人或群");
        } else {
            holder.cbFriend.setChecked(newState);
            // The model flag changes before observers are told, so they see the new state.
            data.isSelected = newState;
            if (newState) {
                mObservable.select(data);
            } else {
                mObservable.unSelect(data);
            }
        }
    }

    /**
     * Replaces the current selection with the given list: flags are cleared first so rows
     * deselected elsewhere uncheck, and a null or empty list leaves nothing selected.
     */
    @Override
    public void onResultReceived(List<SingleInfo> chooseInfo) {
        // 先取消全部选中
        for (RecentConversation data : mDatas) {
            data.isSelected = false;
        }
        // 多选模式可能存在有多个选项的情况
        if (chooseInfo != null && !chooseInfo.isEmpty()) {
            for (SingleInfo info : chooseInfo) {
                changeStateInAdapter(info);
            }
        }
        // A full redraw is used because any number of rows may have changed state.
        notifyDataSetChanged();
    }

    private void changeStateInAdapter(SingleInfo chooseInfo) {
        for (RecentConversation data : mDatas) {
            // Every conversation with a matching toId is marked; TextUtils.equals also treats two
            // null ids as a match.
            if (TextUtils.equals(chooseInfo.toId, data.toId)) {
                // 逐个置为选中状态，适用于多选模式
                data.isSelected = true;
            }
        }
    }

    public void setDatas(List<RecentConversation> datas) {
        // Stores the caller's list itself, and getDatas returns that same list, so outside edits
        // show up after the next notify.
        mDatas = datas;
        notifyDataSetChanged();
    }

    public List<RecentConversation> getDatas() {
        return mDatas;
    }

    public void setOnHeadClick(OnHeadClickListener onItemClick) {
        mOnItemClick = onItemClick;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER_MINE : TYPE_LIST_ITEM;
    }

    /**
     * Notifies registered observers in reverse registration order while holding the observer
     * list's lock.
     */
    private class Observable extends android.database.Observable<SingleChooseObserver<RecentConversation>> {

        public void select(RecentConversation recentConversation) {
            synchronized (mObservers) {
                for (int i = mObservers.size() - 1; i >= 0; i--) {
                    mObservers.get(i).onSelect(recentConversation);
                }
            }
        }

        public void unSelect(RecentConversation recentConversation) {
            synchronized (mObservers) {
                for (int i = mObservers.size() - 1; i >= 0; i--) {
                    mObservers.get(i).onUnSelect(recentConversation);
                }
            }
        }
    }

    public interface OnHeadClickListener {
        void onFriendClick(View view);

        void onGroupClick(View view);
    }
}
