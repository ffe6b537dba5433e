/*
 * Shows channels in a bottom sheet as a three-column grid, split into my channels and other
 * channels, each group under a full-width title row. request() asks the presenter for the list;
 * onResponse parses it, and setSelectList sorts it, keeps snapshots of both groups and rebuilds
 * the adapter data. Drags started by the adapter go through ItemTouchHelper, and onItemMove
 * reorders the adapter's own list. When editing finishes, onEditFinish compares the result with
 * the snapshots and sends the new order only if something changed; a successful save notifies the
 * change callback. Tapping a selected channel closes the sheet and forwards the item.
 */
package com.telneria.model.home.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.entity.XszLabelSelectionItem;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.DensityUtils;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.LogUtils;
import com.telneria.lib.common.module_base.widget.dialog.XszBottomSheetDialog;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.model.channel.ItemDragHelperCallBack;
import com.telneria.model.channel.LabelSelectionAdapter;
import com.telneria.model.channel.OnChannelHandleListener;
import com.telneria.model.channel.OnEditFinishListener;
import com.telneria.model.channel.OnItemDragListener;
import com.telneria.model.home.R;
import com.telneria.model.home.decoration.GridSpaceItemDecoration;
import com.telneria.model.home.presenter.XszHomePresenter;
import com.telneria.model.home.request.XszQueryChannelListRequestBean;
import com.telneria.model.home.request.XszUpdateMyChannelSortRequestBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class XszChannelDialog extends XszBottomSheetDialog<XszHomePresenter> implements OnItemDragListener, OnEditFinishListener, View.OnClickListener {
    private ImageView ivClose;
    private RecyclerView recyclerView;
    private ItemTouchHelper mHelper;
    private LabelSelectionAdapter selectionAdapter;

    /**
     * Snapshot of the loaded my-channel items in sorted order. onEditFinish compares the edited
     * list against it, index by index, to decide whether to save.
     */
    public ArrayList<XszLabelSelectionItem> selectList = new ArrayList<>();
    public ArrayList<XszLabelSelectionItem> unSelectList = new ArrayList<>();


    public XszChannelDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public XszChannelDialog(Context context) {
        super(context);
    }

    public void setEditFinishListener(OnEditFinishListener listener) {
        editFinishListener = listener;

    }

    private OnItemClickCallBack onItemClickCallBack;

    public void setOnItemClickCallBack(OnItemClickCallBack<XszLabelSelectionItem> onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    @Override
    protected int getViewId() {
        return R.layout.xsz_main_dialog_home_channel;
    }

    @Override
    protected int getPeekHeight() {
        // The peek height is the screen height less 100dp.
        return DensityUtils.getScreenHeight(getContext()) - DensityUtils.dpTopx(getContext(), 100);
    }

    /**
     * Leaves edit mode on the adapter before asking the presenter for the list; the result arrives
     * in onResponse. selectionAdapter is only created in initView, so that must have run first.
     */
    public void request() {
        selectionAdapter.isEditing = false;
        mPresenter.queryChannelList();
    }

    public void setSelectList(List<XszLabelSelectionItem> list) {
        // When the list is reported empty, this returns early and keeps the current grid and
        // snapshots.
        if (CommonUtils.isListEmpty(list)) return;
        // Sorts in place by the items' natural order, so both snapshots and the grid follow that
        // order.
        Collections.sort(list);
        selectList.clear();
        unSelectList.clear();
        for (XszLabelSelectionItem item : list) {
            {
                if (item.isMyChannel()) {
                    item.setItemType(XszLabelSelectionItem.TYPE_LABEL_SELECT_CHANNEL);
                    selectList.add(item);
                } else {
                    item.setItemType(XszLabelSelectionItem.TYPE_LABEL_UNSELECT_CHANNEL);
                    unSelectList.add(item);
                }
            }
        }
        // The adapter list is laid out as title, my channels, title, other channels. My channels
        // therefore start at index 1.
        List<XszLabelSelectionItem> newList = new ArrayList<>();
        newList.add(new XszLabelSelectionItem(XszLabelSelectionItem.TYPE_LABEL_SELECT_CHANNEL_TITLE, "title"));
        newList.addAll(selectList);
        newList.add(new XszLabelSelectionItem(XszLabelSelectionItem.TYPE_LABEL_UNSELECT_CHANNEL_TITLE, "title"));
        newList.addAll(unSelectList);
        selectionAdapter.setNewInstance(newList);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = findViewById(R.id.recyclerView);
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        // Each cell gets 10dp above it and 15dp to its left.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(getCtx(), 3, DensityUtils.dpTopx(recyclerView.getContext(), 10), DensityUtils.dpTopx(recyclerView.getContext(), 15)));
        selectionAdapter = new LabelSelectionAdapter();
        selectionAdapter.setmRecyclerView(recyclerView);
        recyclerView.setAdapter(selectionAdapter);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        // Title rows take all 3 spans, so each sits on its own line; channel items take one span
        // each, three to a row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = selectionAdapter.getItemViewType(position);
                switch (viewType) {//根据item类型来判断，单个item占一行还是一列
                    case XszLabelSelectionItem.TYPE_LABEL_SELECT_CHANNEL_TITLE:
                        return 3;
                    case XszLabelSelectionItem.TYPE_LABEL_UNSELECT_CHANNEL_TITLE:
                        return 3;
                    default:
                        return 1;
                }
            }
        });
        recyclerView.setLayoutManager(manager);
        ItemDragHelperCallBack itemDragHelperCallBack = new ItemDragHelperCallBack(this);

        // The adapter reports drag starts and edit completion back to this dialog through
        // onStarDrag and onEditFinish.
        selectionAdapter.setOnChannelDragListener(this);
        selectionAdapter.setOnEditFinishListener(this);
        //初始化ItemTouchHelper
        mHelper = new ItemTouchHelper(itemDragHelperCallBack);
        //把ItemTouchHelper和recycleview绑定
        mHelper.attachToRecyclerView(recyclerView);

        selectionAdapter.setChannelHandleListener(new OnChannelHandleListener() {
            @Override
            public void onAddChannel(XszLabelSelectionItem item) {
                LogUtils.e("onAddChannel:" + item.toString());
            }

            @Override
            public void onDeleteChannel(XszLabelSelectionItem item) {
                LogUtils.e("onDeleteChannel:" + item.toString());

            }

            @Override
            public void onSelectChannelClick(XszLabelSelectionItem item, int position) {
                LogUtils.e("onSelectChannelClick:" + item.toString());
                // Dismisses first, then passes the item and its adapter position to the click
                // callback if one is set; the first argument is always 0.
                dismiss();
                if (null != onItemClickCallBack)
                    onItemClickCallBack.onItemClick(0, item, position);
            }

            @Override
            public void onSortChannels(ArrayList<XszLabelSelectionItem> myChannelItems, ArrayList<XszLabelSelectionItem> otherChannelItems) {
                LogUtils.e("onSortChannels:");

            }
        });
    }

    private OnEditFinishListener editFinishListener;


    public void refreshSelectLabel() {
        selectionAdapter.finishEdit();
    }

    @Override
    public void onStarDrag(RecyclerView.ViewHolder viewHolder) {
        // ItemTouchHelper.startDrag begins the drag on this holder directly, without waiting for a
        // long press.
        mHelper.startDrag(viewHolder);
    }

    @Override
    public void onItemMove(int starPos, int endPos) {
        // No move happens when the drag starts or lands at position 1. Otherwise the item is
        // removed and reinserted in the adapter's list; for example, moving 4 to 2 shifts the old
        // items 2 and 3 down by one, and notifyItemMoved animates the change.
        if (starPos != 1 && endPos != 1) {
            List<XszLabelSelectionItem> posts = selectionAdapter.getData();
            XszLabelSelectionItem post = posts.get(starPos);
            posts.remove(starPos);
            posts.add(endPos, post);
            selectionAdapter.notifyItemMoved(starPos, endPos);
        }

    }

    @Override
    public void onEditFinish(ArrayList<XszLabelSelectionItem> selected, ArrayList<XszLabelSelectionItem> unSelected) {
        // A change is flagged when either list differs in size from its snapshot, or when any id
        // differs at the same index, so a pure reorder also counts.
        boolean isAlert = false;
        if (selected.size() != selectList.size() || unSelected.size() != unSelectList.size()) {
            isAlert = true;
        } else {
            for (int i = 0; i < selected.size(); i++) {
                if (selected.get(i).getId() != selectList.get(i).getId()) {
                    isAlert = true;
                    break;
                }
            }
            for (int i = 0; i < unSelected.size(); i++) {
                if (unSelected.get(i).getId() != unSelectList.get(i).getId()) {
                    isAlert = true;
                    break;
                }
            }
        }
        if (isAlert) {
            List<String> channelIds = new ArrayList<>();
            List<String> unChannelIds = new ArrayList<>();
            // Only entries of the two channel item types are sent, so title rows are left out. Ids
            // go as strings, in list order.
            for (XszLabelSelectionItem channelItem : selected) {
                if (channelItem.getItemType() == XszLabelSelectionItem.TYPE_LABEL_SELECT_CHANNEL) {
                    channelIds.add("" + channelItem.getId());
                }
            }
            for (XszLabelSelectionItem channelItem : unSelected) {
                if (channelItem.getItemType() == XszLabelSelectionItem.TYPE_LABEL_UNSELECT_CHANNEL) {
                    unChannelIds.add("" + channelItem.getId());
                }
            }
            // The presenter's reply comes back through onResponse, identified by
            // XszUpdateMyChannelSortRequestBean.
            mPresenter.updateMyChannelSort(channelIds, unChannelIds);
        }

    }

    @Override
    public void onResponse(boolean isSuccess, Class clazz, ResponseBean responseBean) {
        // Both requests answer here, and the request bean class tells them apart. Failed responses
        // get only the base class handling.
        super.onResponse(isSuccess, clazz, responseBean);
        if (isSuccess) {
            if (clazz == XszUpdateMyChannelSortRequestBean.class) {
                if (null != changeChannelCallBack)
                    changeChannelCallBack.onChange();
            }
            if (clazz == XszQueryChannelListRequestBean.class) {
                // The response data is turned into JSON text and parsed into items, which then
                // rebuild the snapshots and the grid.
                List<XszLabelSelectionItem> list = JsonUitls.toModels(responseBean.getData().toString(), XszLabelSelectionItem.class);
                setSelectList(list);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Registered only on the close icon, so any click here dismisses the sheet.
        dismiss();
    }


    private IOnChangeChannelCallBack changeChannelCallBack;

    public void setChangeChannelCallBack(IOnChangeChannelCallBack callBack) {
        changeChannelCallBack = callBack;
    }

    /**
     * Notified after the presenter reports a successful channel-order update.
     */
    public interface IOnChangeChannelCallBack {
        void onChange();
    }

    @Override
    protected int setGravity() {
        return Gravity.BOTTOM;
    }
}
