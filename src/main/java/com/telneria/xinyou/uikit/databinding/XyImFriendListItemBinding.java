package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyImFriendListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbSelectState;

  @NonNull
  public final ImageView civHead;

  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  private XyImFriendListItemBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbSelectState,
      @NonNull ImageView civHead, @NonNull LinearLayout clRoot, @NonNull TextView tvName,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.cbSelectState = cbSelectState;
    this.civHead = civHead;
    this.clRoot = clRoot;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImFriendListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImFriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_im_friend_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImFriendListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_select_state;
      CheckBox cbSelectState = rootView.findViewById(id);
      if (cbSelectState == null) {
        break missingId;
      }

      id = R.id.civ_head;
      ImageView civHead = rootView.findViewById(id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.cl_root;
      LinearLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      return new XyImFriendListItemBinding((FrameLayout) rootView, cbSelectState, civHead, clRoot,
          tvName, tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
