/*
 * Base list adapter for the collect tabs. It holds XYIMMessage items in swipeable rows, one delete
 * swipe action and a multi-select flag. The constructor sets up two listeners. A tap flips the
 * row's checkbox, but only while multi-select is on. A long press opens a dark popup menu whose
 * entries depend on whether the pressed message is a file message. Subclasses pass in the row
 * layout and override convert to bind each row.
 */
package com.telneria.xinyou.uikit.ui.im.collect.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.adapter.ChatHistoryLongClickAdapter;
import com.telneria.xinyou.uikit.ui.im.collect.popup.QMUIPopups;
import com.telneria.xinyou.uikit.ui.im.swipe.QMUISwipeAction;
import com.telneria.xinyou.uikit.ui.im.swipe.QMUISwipeViewHolder;
import com.telneria.xinyoulib.chat.bean.XYFileMessage;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import java.util.ArrayList;

public class BaseCollectAdapter<X, D extends QMUISwipeViewHolder> extends BaseQuickAdapter<XYIMMessage, QMUISwipeViewHolder> {
    /**
     * The tap listener reads this flag on every click, so a change takes effect on the next tap
     * without rebinding any row.
     */
    protected boolean isChooseMore = false;
    /**
     * Built once in the constructor and shared by every row of this adapter instance.
     */
    protected final QMUISwipeAction deleteAction;


    public BaseCollectAdapter(int layoutResId,Context context) {
        super(layoutResId);
        // dp2px turns 12 dp and 16 dp into pixels for the current screen density, so the text size
        // and padding scale with the display.
        deleteAction = new QMUISwipeAction.ActionBuilder()
                .text("删除")
                .textColor(Color.parseColor("#F36550"))
                .textSize(ConvertUtils.dp2px(12))
                .icon(context.getResources().getDrawable(R.drawable.xy_ic_group_announcement_delete))
                .paddingStartEnd(ConvertUtils.dp2px(16))
                .build();

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Outside multi-select a tap does nothing here. The row layout must contain
                // cb_check, or findViewById returns null and the setChecked call throws.
                if(isChooseMore){
                    ((CheckBox)view.findViewById(R.id.cb_check)).setChecked(!((CheckBox)view.findViewById(R.id.cb_check)).isChecked());
                }
            }
        });
        // Menu entries in display order: forward, delete, multi-select. The list is created once
        // and captured by the long-press listener, so it outlives each press and is edited in
        // place for each item.
        ArrayList<String> data = new ArrayList<String>();
        data.add("转发");
        data.add("删除");
        data.add("多选");

        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                XYIMMessage item = (XYIMMessage)adapter.getItem(position);
                // File messages additionally offer saving to the cloud disk
                if(item.getMessage().getXyMessage() instanceof XYFileMessage){
                    // The contains check stops the extra entry from being added twice when several
                    // file messages are long-pressed in a row. A non-file message removes it
                    // again. Example: long-pressing a file, then a file, then a text message shows
                    // 4, 4 and 3 entries.
                    if(!data.contains("存云盘")){
                        data.add("存云盘");
                    }
                }else{
                    if(data.contains("存云盘")){
                        data.remove("存云盘");
                    }
                }

                // Each press builds a new popup adapter, but all of them are given the same shared
                // list.
                ChatHistoryLongClickAdapter popupAdapter = new ChatHistoryLongClickAdapter();
                popupAdapter.setList(data);
                QMUIPopups.recyclerviewPopup(view.getContext(),
                        popupAdapter)
                        .bgColor(Color.parseColor("#D9353739"))
                        .show(view);
                // Returning true consumes the long press.
                return true;
            }
        });

    }
    /**
     * The base binds nothing; each tab's adapter overrides this to fill its row.
     */
    @Override
    protected void convert(@NonNull QMUISwipeViewHolder holder, XYIMMessage item) {

    }

    public boolean isChooseMore() {
        return isChooseMore;
    }

    /**
     * Only stores the flag and does not refresh rows already on screen.
     */
    public void setChooseMore(boolean chooseMore) {
        isChooseMore = chooseMore;

    }

}
