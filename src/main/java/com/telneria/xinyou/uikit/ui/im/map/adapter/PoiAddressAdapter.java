/*
 * Binds a list of PoiItem search results to rows that each show a title, an address line and a
 * checkbox, in a list that can load more pages. At most one row is checked: setSelectPosition
 * stores an adapter position and redraws every row, and convert checks the box whose position
 * matches. setInputStr stores a search string that convert colors inside the title; it does not
 * refresh the list, so it shows on the next bind.
 */
package com.telneria.xinyou.uikit.ui.im.map.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.telneria.xinyou.uikit.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PoiAddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> implements LoadMoreModule {

    /**
     * -1 matches no adapter position, so no row is checked until a position is set.
     */
    private int selectPosition =-1;
    private String inputStr="";
    public PoiAddressAdapter(List<PoiItem> data) {
        super(R.layout.xy_im_item_address_info,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PoiItem poiItem) {
        int position = baseViewHolder.getAdapterPosition();
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        TextView tvMessage = baseViewHolder.getView(R.id.tv_message);
        CheckBox checkBox = baseViewHolder.getView(R.id.checkBox);
        // The address line joins province, city, district name and snippet with no separator.
        tvMessage.setText(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
        checkBox.setChecked(position == selectPosition);
        String title = poiItem.getTitle();
        tvTitle.setText(title);
        if (title != null) {
            try {
                // 高亮标题中与输入内容匹配的部分
                if (title.contains(inputStr) && !TextUtils.isEmpty(inputStr)) {
                    // Only the first occurrence is colored, e.g. title "Park Road Park" with input
                    // "Park" colors characters 0 to 3; when there is no match, the plain title set
                    // above stays.
                    int start = title.indexOf(inputStr);
                    int inputLength = inputStr.length();
                    String startStr = title.substring(0, start);
                    int endIndex = start + inputLength;
                    String matchStr = title.substring(start, endIndex);
                    String remainingStr = title.substring(endIndex);
                    String formattedTitle = startStr + "<font color=#3770EB>" + matchStr + "</font>" + remainingStr;
                    tvTitle.setText(Html.fromHtml(formattedTitle));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    public void setInputStr(String inputStr) {
        this.inputStr = inputStr;
    }
}
