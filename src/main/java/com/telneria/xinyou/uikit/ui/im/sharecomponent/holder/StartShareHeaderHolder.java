/*
 * Caches the two LinearLayout entries of a list header, looked up once from the item view so an
 * adapter can bind them or attach listeners directly.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.R;

public class StartShareHeaderHolder extends RecyclerView.ViewHolder {


    public LinearLayout llGroup;
    public LinearLayout llFriend;

    public StartShareHeaderHolder(View itemView) {
        super(itemView);
        llFriend=itemView.findViewById(R.id.ll_friend);
        llGroup=itemView.findViewById(R.id.ll_group);
    }
}
