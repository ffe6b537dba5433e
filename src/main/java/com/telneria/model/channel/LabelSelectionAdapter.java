/*
 * Drives a channel editor grid in which one list holds four item kinds, selected and unselected
 * channels plus a title row for each group, and an item's type alone decides its group. Tapping an
 * unselected channel converts it to selected and moves it right after the last selected one;
 * tapping a selected channel in edit mode does the reverse, moving it right before the first
 * unselected one. Edit mode is toggled by the selected title's button or a long press, and
 * dragging in edit mode is handed to OnItemDragListener.onStarDrag. setmRecyclerView must be
 * called before any tap that moves items, and the selected title row and the item at position 1
 * must be bound before edit mode changes, since both views are cached during binding.
 */
package com.telneria.model.channel;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.module_base.entity.XszLabelSelectionItem;
import com.telneria.model.home.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class LabelSelectionAdapter extends BaseMultiItemQuickAdapter<XszLabelSelectionItem, BaseViewHolder>{
    private OnChannelHandleListener channelHandleListener;
    private OnItemDragListener onChannelDragListener;
    private OnEditFinishListener onEditFinishListener;
    /**
     * Time of the last touch down in edit mode, reset to 0 on up or cancel; a move more than
     * TOUCH_SPACE_TIME ms later starts a drag.
     */
    private long touchStartTime;
    private static final long TOUCH_SPACE_TIME=100;
    private RecyclerView mRecyclerView;
    /**
     * Public edit-mode flag; changeEditState keeps it in step with the title button text and each
     * item's isEdit.
     */
    public boolean isEditing=false;
    private static final long ANIM_TIME = 400L;
    /**
     * Edit button of the selected title row, cached by convert; changeEditState writes to it, so
     * that row must be bound first.
     */
    private TextView tvSelectEdit;
    /**
     * The channel view bound at adapter position 1, cached so edit mode can disable and grey it.
     */
    private TextView tvRecommended;

    public LabelSelectionAdapter() {
        // Starts with an empty list; both channel types share one layout and both titles another,
        // while the distinct types keep the groups apart.
        super(new ArrayList<XszLabelSelectionItem>());
        // 5: selected channel, 6: unselected channel, 7: selected title, 8: unselected title
        addItemType(XszLabelSelectionItem.TYPE_LABEL_SELECT_CHANNEL,R.layout.xsz_main_item_channel);
        addItemType(XszLabelSelectionItem.TYPE_LABEL_UNSELECT_CHANNEL,R.layout.xsz_main_item_channel);
        addItemType(XszLabelSelectionItem.TYPE_LABEL_SELECT_CHANNEL_TITLE,R.layout.xsz_main_item_channel_title);
        addItemType(XszLabelSelectionItem.TYPE_LABEL_UNSELECT_CHANNEL_TITLE,R.layout.xsz_main_item_channel_title);
    }
    public void setChannelHandleListener(OnChannelHandleListener channelHandleListener) {
        this.channelHandleListener=channelHandleListener;
    }
    public void setOnChannelDragListener(OnItemDragListener onChannelDragListener) {
        this.onChannelDragListener=onChannelDragListener;
    }
    public void setOnEditFinishListener(OnEditFinishListener onEditFinishListener) {
        this.onEditFinishListener = onEditFinishListener;
    }
    public void setmRecyclerView(RecyclerView mRecyclerView) {
        this.mRecyclerView = mRecyclerView;
    }
    @Override
    protected void convert(BaseViewHolder helper, XszLabelSelectionItem item) {
        int position=helper.getAdapterPosition();
        switch (helper.getItemViewType()){
            case XszLabelSelectionItem.TYPE_LABEL_SELECT_CHANNEL:
                // The delete marker shows only in edit mode and never on the item whose URL equals
                // the fixed native route.
                helper.setVisible(R.id.tv_delete,item.isEdit&&!TextUtils.equals(item.getUrl(),"http://native/allocation/recommand"));
                bindLabelSelectedViewHolder(helper,item);
                break;
            case XszLabelSelectionItem.TYPE_LABEL_UNSELECT_CHANNEL:
                bindLabelUnselectedViewHolder(helper, item);
                break;
            case XszLabelSelectionItem.TYPE_LABEL_SELECT_CHANNEL_TITLE:
                tvSelectEdit = helper.getView(R.id.tv_edit);
                // Each rebind restores the label from isEditing, and a tap toggles edit mode.
                tvSelectEdit.setText(isEditing?"完成":"编辑");
                tvSelectEdit.setOnClickListener(view -> {
                    changeEditState(!isEditing);
                    tvSelectEdit.setText(isEditing?"完成":"编辑");
                });
                break;
            case XszLabelSelectionItem.TYPE_LABEL_UNSELECT_CHANNEL_TITLE:
                TextView tvEdit = helper.getView(R.id.tv_edit);
                TextView tv_channel_type = helper.getView(R.id.tv_channel_type);
                TextView tv_tip = helper.getView(R.id.tv_tip);
                // The unselected title reuses the title layout but hides its edit button and sets
                // its own heading and tip.
                tvEdit.setVisibility(View.GONE);
                tv_tip.setText("点击添加频道");
                tv_channel_type.setText("更多频道");
                break;
        }
    }
    private void bindLabelSelectedViewHolder(BaseViewHolder helper, XszLabelSelectionItem item) {
        int position = helper.getAdapterPosition();
        TextView tvChannel = helper.getView(R.id.tv_channel);
        tvChannel.setText(item.getChannelName());
        // Whatever item is bound at position 1 becomes tvRecommended, the one channel that edit
        // mode disables.
        if (position == 1) {
            tvRecommended = tvChannel;
        }
        // In edit mode a tap moves the channel into the unselected group before onDeleteChannel
        // fires; otherwise the tap is reported with the holder's current position.
        tvChannel.setOnClickListener(view -> {
            if (isEditing) {
                unselectedLabel(helper, item);
                if (channelHandleListener != null) {
                    channelHandleListener.onDeleteChannel(item);
                }
            } else {
                if (channelHandleListener != null) {
                    channelHandleListener.onSelectChannelClick(item,helper.getAdapterPosition());
                }
            }
        });
        // In edit mode a move more than 100 ms after touch down starts a drag, e.g. down at t and
        // move at t+150 ms; always returning false lets click and long-click handling still see
        // the events.
        tvChannel.setOnTouchListener((view, motionEvent) -> {
            if (!isEditing)return false;
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStartTime=System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if((System.currentTimeMillis()-touchStartTime)> TOUCH_SPACE_TIME){
                        if(onChannelDragListener!=null){
                            onChannelDragListener.onStarDrag(helper);
                            return false;
                        }
                    }else{
                        return false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    touchStartTime = 0;
                    break;
            }
            return false;
        });
        // A long press enters edit mode if needed and starts a drag; returning true consumes it so
        // no click follows.
        tvChannel.setOnLongClickListener(view -> {
            if (!isEditing) {
                changeEditState(true);
            }
            if(onChannelDragListener!=null){
                onChannelDragListener.onStarDrag(helper);
            }
            return true;
        });
    }
    private void bindLabelUnselectedViewHolder(BaseViewHolder helper, XszLabelSelectionItem item) {
        TextView tv = helper.getView(R.id.tv_channel);
        String text = "+ " + item.getChannelName();
        tv.setText(text);
        // A tap promotes the channel into the selected group, then reports it through
        // onAddChannel.
        tv.setOnClickListener(view -> {
            selectedLabel(helper, item);
            if (channelHandleListener != null) {
                channelHandleListener.onAddChannel(item);
            }
        });
    }
    /**
     * Moves a selected channel right before the first unselected one, making it the head of that
     * group; e.g. in [title, A, B, title, X] tapping A (1) with willPos 4 gives [title, B, title,
     * A, X].
     */
    private void unselectedLabel(BaseViewHolder helper, XszLabelSelectionItem item) {
        int selectPos = helper.getAdapterPosition();
        int willPos = getUnselectedFirstPosition();
        View selectView = mRecyclerView.getLayoutManager().findViewByPosition(selectPos);
        View willView = mRecyclerView.getLayoutManager().findViewByPosition(willPos);
        // When no unselected item exists (willPos -1) or its view is not a child of the
        // RecyclerView, the item is moved without using view positions.
        if (mRecyclerView.indexOfChild(willView) < 0 || willPos == -1) {
            item.setItemType(XszLabelSelectionItem.TYPE_LABEL_UNSELECT_CHANNEL);
            if(willPos == -1){
                // With no unselected item, the list size makes willPos - 1 the last index.
                willPos =getData().size();
            }
            onMove(selectPos,willPos-1);
            return;
        }
        // Reaching here requires a GridLayoutManager, or the cast fails.
        int sizeOfRow = ((GridLayoutManager) mRecyclerView.getLayoutManager()).getSpanCount();
        int willX = willView.getLeft();
        int willY = willView.getTop();
        if ((getSelectedSize() % sizeOfRow == 1)) {
            willX = 0 ;
            willY += willView.getHeight();
        }
        item.setItemType(XszLabelSelectionItem.TYPE_LABEL_UNSELECT_CHANNEL);
        // The source sits before willPos, so after its removal willPos - 1 is where the first
        // unselected item now is.
        onMove(selectPos,willPos-1);
    }
    /**
     * Moves an unselected channel right after the last selected one; e.g. in [title, A, B, title,
     * X] tapping X (4) with last selected 2 gives [title, A, B, X, title].
     */
    private void selectedLabel(BaseViewHolder helper, XszLabelSelectionItem item) {
        int selectPos = getSelectedLastPosition();
        int willPos = helper.getAdapterPosition();
        View selectView = mRecyclerView.getLayoutManager().findViewByPosition(selectPos);
        View willView = mRecyclerView.getLayoutManager().findViewByPosition(willPos);
        // If no selected channel exists or the last one's view is not attached, the move is made
        // without using view positions.
        if (mRecyclerView.indexOfChild(selectView) < 0 || selectPos == -1) {
            item.setItemType(XszLabelSelectionItem.TYPE_LABEL_SELECT_CHANNEL);
            // With no selected channel the target becomes 1, just after position 0.
            if(selectPos == -1){
                selectPos =0;
            }
            selectPos++;
            onMove(willPos,selectPos);
            return;
        }
        GridLayoutManager manager = (GridLayoutManager) mRecyclerView.getLayoutManager();
        int sizeOfRow = manager.getSpanCount();
        int selectX = selectView.getLeft() + selectView.getWidth();
        int selectY = selectView.getTop();
        if ((getSelectedSize() % sizeOfRow == 0)) {
            selectX = 0;
            View to = mRecyclerView.getLayoutManager().findViewByPosition(getSelectedLastPosition() - (manager.getSpanCount() - 1));
            if (to != null) {
                selectX = to.getLeft();
                selectY = to.getTop();
                selectY += to.getHeight();
            }
        }
        // The type is switched before the move so the counting helpers and the view type see the
        // new group.
        item.setItemType(XszLabelSelectionItem.TYPE_LABEL_SELECT_CHANNEL);
        // The tapped item lies after the last selected one, so its removal leaves that index
        // unchanged and +1 lands right behind it.
        selectPos++;
        onMove(willPos,selectPos);
    }
    /**
     * Removes then inserts, so target is an index in the shortened list and must be at most its
     * size; notifyItemMoved then animates the change.
     */
    private void onMove(int source, int target) {
        XszLabelSelectionItem sourceItem = getData().get(source);
        getData().remove(source);
        getData().add(target, sourceItem);
        notifyItemMoved(source, target);
    }
    @Override
    public int getItemViewType(int position) {
        // The view type is read from the item on each call, so setItemType regroups it for later
        // layout passes.
        return getData().get(position).getItemType();
    }
    /**
     * Counts selected channels only; title rows are not included.
     */
    public int getSelectedSize() {
      int sum=0;
      for (int i = 0; i < getData().size(); i++) {
          if(getData().get(i).getItemType()== XszLabelSelectionItem.TYPE_LABEL_SELECT_CHANNEL){
              sum++;
          }
      }
      return sum;
    }
    /**
     * Returns -1 when no unselected channel exists; callers replace it with a fallback.
     */
    private int getUnselectedFirstPosition() {
        for (int i = 0; i < getData().size(); i++) {
            if(getData().get(i).getItemType()== XszLabelSelectionItem.TYPE_LABEL_UNSELECT_CHANNEL){
                return i;
            }
        }
        return -1;
    }
    /**
     * Scans from the end and returns -1 if nothing is selected.
     */
    private int getSelectedLastPosition() {
        for (int i = getData().size() -1; i >=0; i--) {
            if(getData().get(i).getItemType()== XszLabelSelectionItem.TYPE_LABEL_SELECT_CHANNEL){
                return i;
            }
        }
        return -1;
    }
    /**
     * Needs tvRecommended and tvSelectEdit cached by earlier binding; flips the title label,
     * disables and greys the position-1 channel in edit mode, then sets isEdit on items.
     */
    private void changeEditState(boolean isEditing) {
        if(isEditing){
            tvRecommended.setEnabled(false);
            tvSelectEdit.setText("完成");
            tvRecommended.setTextColor(ContextCompat.getColor(getContext(),R.color.c_949BA4));
        }else{
            tvRecommended.setEnabled(true);
            tvSelectEdit.setText("编辑");
            tvRecommended.setTextColor(ContextCompat.getColor(getContext(),R.color.c_151617));
        }
        this.isEditing=isEditing;
        for (int i = 0; i < getData().size(); i++) {
            XszLabelSelectionItem item = getData().get(i);
            // Selected items marked isFirstItem keep their current isEdit; unselected ones take
            // the flag too.
            if (item.getItemType()==XszLabelSelectionItem.TYPE_LABEL_SELECT_CHANNEL&&!item.isFirstItem) {
                item.isEdit = this.isEditing;
            }
            if (item.getItemType()==XszLabelSelectionItem.TYPE_LABEL_UNSELECT_CHANNEL) {
                item.isEdit = this.isEditing;
            }
            // A full refresh makes convert redraw delete markers and labels for the new state.
            notifyDataSetChanged();
        }
    }
    /**
     * Does nothing without a listener; otherwise splits channels by type in display order, leaving
     * out title rows, and hands both lists over.
     */
    public void finishEdit() {
            if (null != onEditFinishListener) {
                ArrayList<XszLabelSelectionItem> selecteds = new ArrayList<>();
                ArrayList<XszLabelSelectionItem> unselecteds = new ArrayList<>();
                for (XszLabelSelectionItem entity : getData()) {
                    if (entity.getItemType()==XszLabelSelectionItem.TYPE_LABEL_SELECT_CHANNEL) {
                        selecteds.add(entity);
                    } else if (entity.getItemType()==XszLabelSelectionItem.TYPE_LABEL_UNSELECT_CHANNEL) {
                        unselecteds.add(entity);
                    }
                }
                onEditFinishListener.onEditFinish(selecteds, unselecteds);
            }
    }
    /**
     * Returns true only if edit mode was on and has now been left; false means nothing changed.
     */
    public boolean cancelEdit() {
        if (isEditing) {
                changeEditState(false);
            return true;
        }
        return false;
    }
}
