/*
 * Extends the view holder click callback with a check-mark click.
 */
package com.telneria.xinyou.uikit.ui.im.doodle.widget;

import androidx.recyclerview.widget.RecyclerView;

public interface IMGGalleryHolderCallback extends IMGViewHolderCallback {

    void onCheckClick(RecyclerView.ViewHolder holder);
}
