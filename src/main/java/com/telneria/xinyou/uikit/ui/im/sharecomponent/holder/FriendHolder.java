/*
 * Caches the views of one selectable list row (root layout, selection check box, avatar image,
 * name and position text), looked up once from the item view so binding code can use them
 * directly.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.R;

public class FriendHolder extends RecyclerView.ViewHolder {

    public View root;
    public CheckBox cbFriend;
    public ImageView civHead;
    public TextView tvName;
    public TextView tvPosition;

    public FriendHolder(View itemView) {
        super(itemView);
        root = itemView.findViewById(R.id.cl_root);
        cbFriend = itemView.findViewById(R.id.cb_select_state);
        civHead = itemView.findViewById(R.id.civ_head);
        tvName = itemView.findViewById(R.id.tv_name);
        tvPosition = itemView.findViewById(R.id.tv_position);
    }
}
