/*
 * A single page of the function panel: a four-column GridView whose cells show a FuncItem's image
 * and label, with taps routed to a MyExtendMenuItemClickListener by the tapped item's text.
 * buildItems configures the grid, installs a FuncAdapter over the given list and sets the click
 * handler. The listener field is read at tap time, so it may be set before or after buildItems.
 */
package com.telneria.xinyou.uikit.ui.im.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.blankj.utilcode.util.ConvertUtils;
import com.telneria.xinyou.uikit.databinding.XyVhFuncItemLayoutBinding;
import com.telneria.xinyou.uikit.ui.ChatConfig;
import com.telneria.xinyou.uikit.ui.im.interfaces.MyExtendMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class FuncSingleGridPageView extends GridView {
    private FuncAdapter adapter;

    public void setMyExtendMenuItemClickListener(MyExtendMenuItemClickListener myExtendMenuItemClickListener) {
        this.myExtendMenuItemClickListener = myExtendMenuItemClickListener;
    }

    MyExtendMenuItemClickListener myExtendMenuItemClickListener;

    public FuncSingleGridPageView(Context context) {
        this(context, null);
    }

    public FuncSingleGridPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adapter over the page's items; a null list is replaced by an empty one, giving zero cells,
     * and item ids are the positions.
     */
    public static class FuncAdapter extends BaseAdapter {
        private Context mContext;
        /**
         * Holds the binding last used by getView, replaced on each inflate or taken from a
         * recycled view's tag.
         */
        private XyVhFuncItemLayoutBinding binding;
        public List<FuncItem> mEmotions;

        public FuncAdapter(Context context, List<FuncItem> entities) {
            if (entities == null) {
                entities = new ArrayList<>();
            }
            mEmotions = entities;
            mContext = context;
        }

        @Override
        public int getCount() {
            return mEmotions.size();
        }

        @Override
        public Object getItem(int position) {
            return mEmotions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // A new cell inflates its binding and stores it as the view's tag, so the cell can
            // find it again when recycled.
            if (view == null) {
                binding = XyVhFuncItemLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false);
                view = binding.getRoot();
                view.setTag(binding);
            } else if (view.getTag() instanceof XyVhFuncItemLayoutBinding) {
                // a recycled view keeps its own binding
                binding = (XyVhFuncItemLayoutBinding) view.getTag();
            }
            FuncItem item = (FuncItem) getItem(position);
            binding.itemImage.setImageResource(item.drawableRes);
            binding.itemDesc.setText(item.text);
            return view;
        }
    }

    public void buildItems(List<FuncItem> list) {
        // A transparent colour drawable as selector removes the pressed highlight on cells.
        setSelector(new ColorDrawable(0));
        // Four columns; with up to eight items per page from FuncPagerView that is at most two
        // rows.
        setNumColumns(4);
        setPadding(ChatConfig.PADDING, ChatConfig.PADDING, ChatConfig.PADDING, ChatConfig.PADDING);
        // With clipToPadding off, content may draw into the padding area when scrolled.
        setClipToPadding(false);
        adapter = new FuncAdapter(getContext(), list);
        setAdapter(adapter);

        setVerticalSpacing(ConvertUtils.dp2px(12));
        // Dispatch is by the label text looked up from the adapter by position: for example a tap
        // on an item whose text is "照片" calls onSelectPicItemClick. Texts outside the twelve cases
        // do nothing, and so does any tap while no listener is set.
        setOnItemClickListener((parent, view, position, id) -> {
            String text = ((FuncItem) adapter.getItem(position)).text;
            if (myExtendMenuItemClickListener != null) {
                switch (text) {
                    case "拍摄":
                        myExtendMenuItemClickListener.onTakePhotoItemClick();
                        break;
                    case "照片":
                        myExtendMenuItemClickListener.onSelectPicItemClick();
                        break;
                    case "语音通话":
                        myExtendMenuItemClickListener.onVoiceItemClick();
                        break;
                    case "短视频":
                        myExtendMenuItemClickListener.onShortVideoItemClick();
                        break;
                    case "云盘":
                        myExtendMenuItemClickListener.onCloudDiskItemClick();
                        break;
                    case "审批":
                        myExtendMenuItemClickListener.onApproveItemClick();
                        break;
                    case "汇报":
                        myExtendMenuItemClickListener.onReportItemClick();
                        break;
                    case "红包":
                        myExtendMenuItemClickListener.onSendRedPacketItemClick();
                        break;
                    case "转账":
                        myExtendMenuItemClickListener.onTransferClick();
                        break;
                    case "接龙":
                        myExtendMenuItemClickListener.onJieLongClick();
                        break;
                    case "位置":
                        myExtendMenuItemClickListener.onLocationClick();
                        break;
                    case "文件":
                        myExtendMenuItemClickListener.onFileClick();
                        break;
                }
            }
        });
    }
}
