/*
 * RecyclerView adapter that hands layout choice and binding to ItemViewDelegate objects held by an
 * ItemViewDelegateManager. Each row's item picks its view type through the manager, and that type
 * picks a layout when holders are created. Binding goes back to the manager with the holder's
 * adapter position. When a list is passed in, the adapter keeps that same list, so the mutators
 * change it directly and then send the matching RecyclerView notification.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.ui.im.redpacket.adapter.base.ItemViewDelegate;
import com.telneria.xinyou.uikit.ui.im.redpacket.adapter.base.ItemViewDelegateManager;
import com.telneria.xinyou.uikit.ui.im.redpacket.adapter.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Des: 通用多布局Adapter
 */
public class CommonMultiItemAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    /**
     * Never null after construction, because a null argument is replaced by an empty ArrayList.
     */
    protected List<T> mDatas;
    protected ItemViewDelegateManager mItemViewDelegateManager;
    protected OnItemClickListener mOnItemClickListener;

    public CommonMultiItemAdapter(Context context, List<T> data) {
        mContext = context;
        if (data == null) {
            mDatas = new ArrayList<>();
        } else {
            mDatas = data;
        }
        mItemViewDelegateManager = new ItemViewDelegateManager<T>();
    }

    /**
     * Runs once per new holder, so click handling is wired at creation time. If no
     * OnItemClickListener is set yet, or isEnabled rejects the type, the holder gets no click
     * handling. The handlers read the field at click time, so a listener replaced later still
     * reaches holders that were already wired.
     */
    protected void setListener(final ViewGroup parent, final ViewHolder viewHolder, int viewType) {
        if (!isEnabled(viewType)) return;
        if (mOnItemClickListener == null) {
            return;
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up at click time rather than captured at creation,
                // because a holder is reused for different rows.
                int position = viewHolder.getAdapterPosition();
                mOnItemClickListener.onItemClick(v, viewHolder, position);
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = viewHolder.getAdapterPosition();
                return mOnItemClickListener.onItemLongClick(v, viewHolder, position);
            }
        });
    }

    protected boolean isEnabled(int viewType) {
        return true;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = mItemViewDelegateManager.getItemViewDelegate(viewType).getItemViewLayoutId();
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, layoutId);
        onViewHolderCreated(holder, holder.itemView);
        setListener(parent, holder, viewType);
        return holder;
    }

    public void onViewHolderCreated(ViewHolder holder, View itemView) {

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position argument is only used to fetch the item. The delegate receives
        // holder.getAdapterPosition() through convert.
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With no delegates registered, every row falls back to RecyclerView's default view type.
        if (!useItemViewDelegateManager()) return super.getItemViewType(position);
        return mItemViewDelegateManager.getItemViewType(mDatas.get(position), position);
    }

    protected boolean useItemViewDelegateManager() {
        return mItemViewDelegateManager.getItemViewDelegateCount() > 0;
    }


    public void convert(ViewHolder holder, T t) {
        mItemViewDelegateManager.convert(holder, t, holder.getAdapterPosition());
    }

    public CommonMultiItemAdapter addItemViewDelegate(ItemViewDelegate<T> itemViewDelegate) {
        mItemViewDelegateManager.addDelegate(itemViewDelegate);
        return this;
    }

    public CommonMultiItemAdapter addItemViewDelegate(int viewType, ItemViewDelegate<T> itemViewDelegate) {
        mItemViewDelegateManager.addDelegate(viewType, itemViewDelegate);
        return this;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public T getItemData(int position) {
        if (mDatas == null) return null;
        return mDatas.get(position);
    }

    public void addData(T data) {
        mDatas.add(data);
        // After the add, getItemCount() - 1 is the index of the appended item. For example, a list
        // of 3 grows to 4 and index 3 is notified.
        notifyItemInserted(getItemCount() - 1);
    }

    public void addData(int position, T data) {
        mDatas.add(position, data);
        notifyItemInserted(position);
    }

    public void addDataAll(List<T> datas) {
        // The size is read before appending, so the inserted range starts at the old end. For
        // example, 5 existing items plus 3 new ones notifies positions 5 to 7.
        int itemCount = mDatas.size();
        mDatas.addAll(datas);
        notifyItemRangeInserted(itemCount, datas.size());
    }

    public void addDataAll(int position, List<T> datas) {
        int itemCount = mDatas.size();
        mDatas.addAll(position, datas);
        notifyItemRangeInserted(position, datas.size());
    }

    public void removeData(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    public void removeData(T data) {
        // The index is taken before removal because the notification after the item is gone still
        // needs it.
        int position = mDatas.indexOf(data);
        mDatas.remove(data);
        notifyItemRemoved(position);
    }

    public void clearData() {
        // The old size is kept because after clear() the list reports 0, and the removed range
        // would be empty.
        int itemCount = mDatas.size();
        mDatas.clear();
        notifyItemRangeRemoved(0, itemCount);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public int dp2px(Context c, float dp) {
        float scale = c.getApplicationContext().getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating so the result rounds. For example, 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * scale + 0.5f);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewHolder holder, int position);

        boolean onItemLongClick(View view, ViewHolder holder, int position);
    }

}
