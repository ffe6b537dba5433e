/*
 * Reports a drag move from one adapter position to another.
 */
package com.telneria.model.channel;

public interface OnItemMoveListener {
    void onItemMove(int start, int end);
}
