package com.telneria.xinyou.uikit.ui.im.widget.dialogplus;

import android.view.View;

/***
 * Interface definition for a callback to be invoked when an item in this view has been clicked.
 */
public interface OnItemClickListener {
    /**
     * Also passes the DialogPlus that holds the clicked item.
     */
    public void onItemClick(DialogPlus dialog, Object item, View view, int position);
}
