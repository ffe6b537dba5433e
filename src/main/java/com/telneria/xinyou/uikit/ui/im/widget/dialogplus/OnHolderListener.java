/*
 * Callback that receives a clicked item, its view and its position.
 */
package com.telneria.xinyou.uikit.ui.im.widget.dialogplus;

import android.view.View;

public interface OnHolderListener {

    void onItemClick(Object item, View view, int position);
}
