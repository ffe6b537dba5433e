/*
 * Shows friends as selectable rows for a forward, each with an avatar, a name and a checkbox. The
 * selection lives in each FriendInfo's isSelected flag. A tap flips that flag and reports the
 * friend to the constructor's SingleChooseObserver through the inner Observable.
 * FriendActivity.getSelectedSize caps new picks at 50. onResultReceived works the other way: it
 * rebuilds every flag from a list of SingleInfo entries, matching toId to friendUid.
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
import com.telneria.xinyou.uikit.ui.im.sharecomponent.shareReceive.FriendActivity;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.source.OnSelectBackObserver;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.source.SingleChooseObserver;
import com.telneria.xinyou.uikit.ui.im.util.DpAndPxUtils;
import com.telneria.xinyou.uikit.ui.im.widget.RoundedCornersTransformation;
import com.telneria.xinyoulib.common.bean.FriendInfo;
import com.telneria.xinyoulib.common.bean.SingleInfo;
import com.telneria.xinyoulib.common.utils.HeadUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class FriendAdapter extends RecyclerView.Adapter<FriendHolder> implements OnSelectBackObserver<SingleInfo> {

    /**
     * setDatas stores the caller's list itself, so getDatas returns that same list and the flags
     * written here are visible to its owner.
     */
    private List<FriendInfo> mDatas = new ArrayList<>();
    /**
     * Holds only the observer registered in the constructor; every accepted toggle goes out
     * through it.
     */
    private Observable mObservable = new Observable();
    private FriendActivity mActivity;

    public FriendAdapter(FriendActivity activity, SingleChooseObserver<FriendInfo> observer) {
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
        FriendInfo info = mDatas.get(position);
        // HeadUtil builds a 44dp square bitmap from the name, and it serves as both placeholder
        // and error image, so it shows while the avatar loads or if the load fails.
        Bitmap bitmap=HeadUtil.createHeadByName(DpAndPxUtils.dip2px(44),DpAndPxUtils.dip2px(44),info.friendName,DpAndPxUtils.dip2px(6));
        BitmapDrawable drawable=new BitmapDrawable(holder.civHead.getContext().getResources(),bitmap);
        RequestOptions options= RequestOptions.placeholderOf(drawable).error(drawable).transform(new RoundedCornersTransformation(DpAndPxUtils.dip2px(6), 0));
        Glide.with(holder.civHead).load(info.avatar).apply(options).into(holder.civHead);
        holder.tvName.setText(info.friendName);
        // 执行;点击事件
        holder.root.setOnClickListener(v -> handleItemClick(holder, info));
        // The row and the checkbox share one handler, so a tap on either toggles the same way.
        holder.cbFriend.setOnClickListener(v -> handleItemClick(holder, info));

        // Recycled holders keep the previous row's box state, so it is reset from the model on
        // every bind.
        holder.cbFriend.setChecked(info.isSelected);
    }

    /**
     * Unselecting is never limited, only adding. Example: with 49 chosen, a tap is accepted and
     * the count becomes 50; the next tap on an unchosen row is refused.
     */
    private void handleItemClick(FriendHolder holder, FriendInfo info) {
        boolean isSelect = info.isSelected;
        if (!isSelect) {
            if (mActivity.getSelectedSize() >= 50) {
                // A tap on the box itself has already ticked it, so it is unticked before
                // returning, leaving the model and the observer untouched.
                holder.cbFriend.setChecked(false);
                ToastUtils.showShort("单次转发不能超过50个人或群");
                return;
            }
        }
        // Setting the box from the old model value overrides the CheckBox's own toggle, so view
        // and flag stay in step whichever view was tapped.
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

    public void setDatas(List<FriendInfo> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public List<FriendInfo> getDatas() {
        return mDatas;
    }

    /**
     * Calls every registered observer, walking from last to first while holding the list's lock.
     */
    private class Observable extends android.database.Observable<SingleChooseObserver<FriendInfo>> {
        public void select(FriendInfo info) {
            synchronized (mObservers) {
                for (int i = mObservers.size() - 1; i >= 0; i--) {
                    mObservers.get(i).onSelect(info);
                }
            }
        }

        public void unSelect(FriendInfo info) {
            synchronized (mObservers) {
                for (int i = mObservers.size() - 1; i >= 0; i--) {
                    mObservers.get(i).onUnSelect(info);
                }
            }
        }

    }

    /**
     * Every flag is cleared first, so a null or empty list leaves nothing selected; each entry
     * then re-marks its matches, and one full redraw follows.
     */
    @Override
    public void onResultReceived(List<SingleInfo> selectInfos) {
        //重置选择状态
        for (FriendInfo info : mDatas) {
            info.isSelected = false;
        }

        if(selectInfos != null && !selectInfos.isEmpty()) {
            for (SingleInfo item : selectInfos) {
                changeStateInAdapter(item);
            }
        }

        notifyDataSetChanged();
    }
    /**
     * Marks every friend whose friendUid equals toId, so duplicates are all marked;
     * TextUtils.equals treats two nulls as equal.
     */
    private void changeStateInAdapter(SingleInfo item) {
        for (FriendInfo info : mDatas) {
            if(TextUtils.equals(item.toId, info.friendUid)) {
                info.isSelected = true;
            }
        }
    }

}
