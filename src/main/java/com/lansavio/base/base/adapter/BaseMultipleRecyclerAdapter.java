/*
 * Recycler adapter that puts an optional header at adapter position 0, the list items after it and
 * an optional footer last, or replaces all of them with a single empty-state row while the empty
 * flag is set. getItemCount and getItemViewType turn adapter positions into these kinds.
 * onCreateViewHolder builds header, footer and empty holders itself and sends the rest to
 * data-binding inflation. The payload form of onBindViewHolder skips non-content rows and shifts
 * the rest by the header size before calling the subclass hooks, and grid and staggered layouts
 * give non-content rows the full width.
 */
package com.lansavio.base.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lansavio.base.R;
import com.lansavio.base.utils.CheckEmptyUtil;
import com.lansavio.base.view.EmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装了头部，尾部，空视图
 */
public abstract class BaseMultipleRecyclerAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BaseViewHolder<B>> {

    /**
     * Fixed view types for the three non-content rows and the default content row. A subclass view
     * type above zero is passed through unchanged, so it must differ from all four, or
     * onCreateViewHolder treats it as a header, footer or empty row.
     */
    protected static final int TYPE_HEADER = 0x881210;
    protected static final int TYPE_FOOTER = 0x881211;
    protected static final int TYPE_ITEM = 0x881212;
    protected static final int TYPE_EMPTY = 0x881213;

    public View mFooterView;
    public View mHeaderView;
    /**
     * Set by addEmptyView, or inflated on first use in onCreateViewHolder and then reused for
     * every later empty row.
     */
    public View emptyView;

    protected Context context;

    /**
     * Read by runEnterAnimation, which passes a view to startItemAnim only when its position is
     * above lastAnimatedPosition, so each position animates at most once as the list moves
     * forward.
     */
    private boolean animateItems = false;
    private int lastAnimatedPosition = -1;

    public OnItemClickListener<T> onItemClickListener;
    public OnItemLongClickListener<T> onItemLongClickListener;

    /**
     * Kept so that an empty view inflated later can still get these settings.
     */
    private EmptyView.EmptyItemBean emptyItemBean;

    /**
     * When true, content rows are inflated with no parent, so the layout root's own layout params
     * are not built against the RecyclerView.
     */
    protected boolean isInnerNesting = false;

    /**
     * While true the adapter reports exactly one row, the empty row, and hides the header, footer
     * and items.
     */
    protected boolean isShowEmptyView = false;

    protected List<T> listData = new ArrayList<>();

    public BaseMultipleRecyclerAdapter(Context context) {
        this.context = context;
    }

    public BaseMultipleRecyclerAdapter(Context context, List<T> data) {
        this.context = context;
        listData = data;
    }

    public List<T> getData() {
        return listData;
    }

    public void setData(List<T> data) {
        // A non-empty list clears the empty state, but an empty or null one leaves the flag as it
        // was.
        listData = data;
        if (!CheckEmptyUtil.isEmpty(listData)) {
            hideEmptyView();
        }
        notifyDataSetChanged();
    }

    public void appendData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        if (null == listData) {
            listData = new ArrayList<>();
        }
        int dataSize = data.size();
        // Adapter position just after the last item and before any footer; e.g. with a header and
        // 3 items, adding 2 reports 2 rows inserted at 4.
        int prevStart = getRealItemCount() + getHeadViewSize();
        listData.addAll(data);
        if (!CheckEmptyUtil.isEmpty(listData)) {
            hideEmptyView();
        }
        notifyItemRangeInserted(prevStart, dataSize);
    }

    public void appendData(T t) {
        if (t == null) {
            return;
        }
        appendData(getRealItemCount(), t);
    }

    public void appendData(int position, T t) {
        if (t == null) {
            return;
        }
        if (null == listData) {
            listData = new ArrayList<>();
        }
        int totalSize = getRealItemCount() + getHeadViewSize();
        if (totalSize < position) {
            position = totalSize - 1;
        }
        if (position < 0) {
            position = 0;
        }
        listData.add(position, t);
        notifyItemInserted(position);
    }

    public void addHeaderView(View headerView) {
        mHeaderView = headerView;
    }

    public void addFooterView(View footerView) {
        mFooterView  = footerView;
    }

    public View getFooterView() {
        return mFooterView;
    }

    public void addEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void showEmptyView() {
        isShowEmptyView = true;
        notifyDataSetChanged();
    }

    public void showEmptyView(EmptyView.EmptyItemBean emptyItemBean) {
        if (emptyItemBean == null) {
            emptyItemBean = EmptyView.EmptyItemBean.defaultEmptyText();
        }
        this.emptyItemBean = emptyItemBean;
        // An existing EmptyView is updated at once; if none exists yet, the stored bean is applied
        // when onCreateViewHolder inflates one.
        if (emptyView instanceof EmptyView) {
            ((EmptyView) emptyView).showEmptyView(emptyItemBean);
        }
        isShowEmptyView = true;
        notifyDataSetChanged();
    }

    public void hideEmptyView() {
        isShowEmptyView = false;
        notifyDataSetChanged();
    }

    public boolean isShowEmptyView() {
        return isShowEmptyView;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setInnerNesting(boolean isInnerNesting) {
        this.isInnerNesting = isInnerNesting;
    }

    @Override
    public BaseViewHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the very views passed to addHeaderView and addFooterView.
        if (viewType == TYPE_HEADER && mHeaderView != null) {
            return new SimpleViewHolder(mHeaderView);
        }
        if (viewType == TYPE_FOOTER && mFooterView != null) {
            return new SimpleViewHolder(mFooterView);
        }
        if (viewType == TYPE_EMPTY) {
            if (emptyView == null) {
                emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, parent, false);
                if (emptyView instanceof EmptyView) {
                    ((EmptyView) emptyView).showEmptyView(emptyItemBean);
                }
            }
            return new EmptyViewHolder(emptyView);
        }
        return onContentCreateViewHolder(parent, viewType);
    }

    /**
     * RecyclerView binds through the payload overload below, whose super call lands here, so this
     * form stays empty.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder<B> holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Example: a header, 3 items and a footer give 5; with the empty flag set the result is 1
        // however many items there are.
        int normalSize = getRealItemCount();
        if (isShowEmptyView) {
            return 1;
        } else {
            if (mHeaderView != null) {
                normalSize += getHeadViewSize();
            }
            if (mFooterView != null) {
                normalSize += getFooterViewSize();
            }
            return normalSize;
        }
    }

    public int getRealItemCount() {
        return listData == null ? 0 : listData.size();
    }

    public int getHeaderItemCount() {
        return mHeaderView == null ? 0 : 1;
    }

    /**
     * Takes a listData index, not an adapter position; anything outside the list, such as a
     * footer's shifted index, yields null.
     */
    public T getItem(int position) {
        return position >= 0 && listData != null && position < listData.size() ? listData.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowEmptyView) {
            return TYPE_EMPTY;
        }
        // With a header, 3 items and a footer, position 0 is the header, positions 1 to 3 ask
        // getViewType with 0 to 2, and position 4 is the footer; zero or a negative subclass type
        // becomes TYPE_ITEM.
        if (position < getHeadViewSize()) {
            return TYPE_HEADER;
        } else if (position >= getRealItemCount() + getHeadViewSize()) {
            return TYPE_FOOTER;
        }
        int viewType = getViewType(position - getHeadViewSize());
        if (viewType <= 0) {
            return TYPE_ITEM;
        }
        return viewType;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // A setSpanSizeLookup override returning anything but -1 wins; otherwise, on a
                    // 3-column grid, header, footer and empty rows take 3 spans and content rows
                    // 1.
                    int spanSizePosition = setSpanSizeLookup(position);
                    if (spanSizePosition != -1) {
                        return spanSizePosition;
                    }
                    return (getItemViewType(position) == TYPE_HEADER
                            || getItemViewType(position) == TYPE_FOOTER
                            || getItemViewType(position) == TYPE_EMPTY) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder<B> holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Staggered grids have no span lookup, so each header, footer or empty row is marked full
        // span when it is attached.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            int position = holder.getLayoutPosition();
            if (getItemViewType(position) == TYPE_HEADER || getItemViewType(position) == TYPE_FOOTER
                    || getItemViewType(position) == TYPE_EMPTY) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder<B> viewHolder, final int position, List<Object> payloads) {
        super.onBindViewHolder(viewHolder, position, payloads);
        // Empty, header and footer rows have nothing to bind and get no item click listeners.
        if (isShowEmptyView && emptyView != null) return;
        if (mHeaderView != null && position < getHeadViewSize()) return;
        if (mFooterView != null && position >= getRealItemCount() + getHeadViewSize()) return;
        int pos = position;
        if (mHeaderView != null) {
            // Shifts to a listData index; e.g. with a header, adapter position 3 binds item 2.
            pos = position - getHeadViewSize();
        }
        onRealBindViewHolder(viewHolder, pos, getItem(pos), payloads);
        // Listeners read the holder's current adapter position when triggered, so the index matches
        // the item currently bound to the row.
        if (onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int current = viewHolder.getAdapterPosition();
                    // A holder that is being removed or not yet laid out has no adapter position,
                    // so the click is ignored.
                    if (current == RecyclerView.NO_POSITION) {
                        return;
                    }
                    int tmp = current - getHeadViewSize();
                    onItemClickListener.onItemClick(viewHolder.itemView, tmp, getItem(tmp));
                }
            });
        }
        if (onItemLongClickListener != null) {
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int current = viewHolder.getAdapterPosition();
                    if (current == RecyclerView.NO_POSITION) {
                        return false;
                    }
                    int tmp = current - getHeadViewSize();
                    return onItemLongClickListener.onItemLongClick(viewHolder.itemView, tmp, getItem(tmp));
                }
            });
        }
    }

    protected abstract int getLayoutId(int viewType);

    /**
     * Receives a listData index already shifted past the header; a result of zero or below means
     * the default item type.
     */
    protected abstract int getViewType(int position);

    /**
     * Hook for the grid span lookup: return the span count for an adapter position, or -1 to use
     * the default rule.
     */
    protected int setSpanSizeLookup(int gridPosition) {
        return -1;
    }

    protected BaseViewHolder<B> onContentCreateViewHolder(ViewGroup parent, int viewType) {
        B binding = isInnerNesting ? DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(viewType), null, false) :
                DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(viewType), parent, false);
        BaseViewHolder<B> holder = new BaseViewHolder<>(binding);
        return holder;
    }

    protected void onRealBindViewHolder(BaseViewHolder<B> viewHolder, int position, T item, List<Object> payloads) {
        // Runs on every bind in this order: data, the binding-only listener hook, then the
        // holder-aware hook, which is empty by default.
        initData(viewHolder.getBinder(), position, item, payloads);
        initListener(viewHolder.getBinder(), position, item);
        initListener(viewHolder, viewHolder.getBinder(), position, item);
    }

    protected abstract void initData(B binder, int position, T item, List<Object> payloads);

    protected abstract void initListener(B binder, int position, T item);

    protected void initListener(BaseViewHolder<B> holder, B binder, int position, T item) {

    }

    protected void updateItems(boolean animated) {
        this.animateItems = animated;
    }

    protected void startItemAnim(View view) {

    }

    private final void runEnterAnimation(View view, int position) {
        if (!animateItems || view == null || position <= lastAnimatedPosition) return;
        lastAnimatedPosition = position;
        startItemAnim(view);
    }

    public int getFooterViewSize() {
        if (mFooterView == null) {
            return 0;
        } else {
            return 1;
        }
    }

    public int getHeadViewSize() {
        if (mHeaderView == null) {
            return 0;
        } else {
            return 1;
        }
    }

    public void removeHeader() {
        if (mHeaderView == null) {
            return;
        }
        // The removal at position 0 is reported before the field is cleared.
        notifyItemRemoved(0);
        mHeaderView = null;
    }

    public void removeFooter() {
        if (mFooterView == null) {
            return;
        }
        notifyItemRemoved(getItemCount() - 1);
        mFooterView = null;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }

    public interface OnItemLongClickListener<T> {
        boolean onItemLongClick(View view, int position, T item);
    }

    /**
     * Holder with no binding; header and footer rows return before the binding hooks run.
     */
    public class SimpleViewHolder extends BaseViewHolder<B> {
        public SimpleViewHolder(View itemView) {
            super(itemView);
            // Header and footer views get match-parent width and wrap-content height, replacing
            // any layout params they had.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public class EmptyViewHolder extends BaseViewHolder<B> {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }

}
