/*
 * Receives the adapter's channel events: a delete in edit mode, an add from the unselected group,
 * a plain tap with position, and sorted lists.
 */
package com.telneria.model.channel;

import com.telneria.lib.common.module_base.entity.XszLabelSelectionItem;

import java.util.ArrayList;

public interface OnChannelHandleListener {
    void onSortChannels(ArrayList<XszLabelSelectionItem> selectedData, ArrayList<XszLabelSelectionItem> unselectedData);

    void onDeleteChannel(XszLabelSelectionItem item);

    void onAddChannel(XszLabelSelectionItem item);

    void onSelectChannelClick(XszLabelSelectionItem item, int position);
}
