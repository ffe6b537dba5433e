/*
 * Builds the rows of a QMUI sticky section list in code, without layout files. Each header is a
 * left-padded TextView and each item is a centered TextView whose height is a third of the
 * parent's width. The bind methods only copy the header's or item's text into that TextView, so
 * both holders must keep a TextView as itemView.
 */
package com.telneria.xinyou.uikit.ui.im.group.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.telneria.xinyou.uikit.ui.im.group.bean.SectionHeader;
import com.telneria.xinyou.uikit.ui.im.group.bean.SectionItem;

/**
 * The chat-history grid: a title row for each section and a square cell for each item.
 */
public class QDGridSectionAdapter extends QMUIDefaultStickySectionAdapter<SectionHeader, SectionItem> {

    @Override
    protected ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent) {
        TextView v = new TextView(parent.getContext());
        // 16 dp on the left and 8 dp above and below, converted to pixels; there is no right
        // padding.
        v.setPadding(ConvertUtils.dp2px(16), ConvertUtils.dp2px(8), 0, ConvertUtils.dp2px(8));
        return new ViewHolder(v);
    }

    @Override
    protected ViewHolder onCreateSectionItemViewHolder(ViewGroup parent) {
        TextView v = new TextView(parent.getContext());
        v.setGravity(Gravity.CENTER);
        // The parent width is read when the holder is created, e.g. a 1080 px wide parent gives
        // 360 px tall cells.
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getWidth() / 3));
        return new ViewHolder(v);
    }

    @Override
    protected void onBindSectionHeader(ViewHolder holder, int position, QMUISection<SectionHeader, SectionItem> section) {
        ((TextView) holder.itemView).setText(section.getHeader().getText());
    }

    @Override
    protected void onBindSectionItem(ViewHolder holder, int position, QMUISection<SectionHeader, SectionItem> section, int itemIndexInSection) {
        ((TextView) holder.itemView).setText(section.getItemAt(itemIndexInSection).getText());
    }
}
