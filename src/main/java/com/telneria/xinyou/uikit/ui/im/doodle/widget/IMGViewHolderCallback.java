/*
 * Receives clicks on a RecyclerView view holder in this gallery.
 */
package com.telneria.xinyou.uikit.ui.im.doodle.widget;

import androidx.recyclerview.widget.RecyclerView;

public interface IMGViewHolderCallback {

    void onViewHolderClick(RecyclerView.ViewHolder holder);
}
