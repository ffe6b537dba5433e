/*
 * Adds a request to start dragging a holder to move callbacks.
 */
package com.telneria.model.channel;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemDragListener extends OnItemMoveListener {
    void onStarDrag(RecyclerView.ViewHolder viewHolder);
}
