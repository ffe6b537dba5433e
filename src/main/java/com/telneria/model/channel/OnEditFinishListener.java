/*
 * Gets selected and unselected channel lists, in display order, from finishEdit.
 */
package com.telneria.model.channel;

import com.telneria.lib.common.module_base.entity.XszLabelSelectionItem;

import java.util.ArrayList;

public interface OnEditFinishListener {
    void onEditFinish(ArrayList<XszLabelSelectionItem> selected, ArrayList<XszLabelSelectionItem> unSelected);
}
