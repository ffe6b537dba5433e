/*
 * Binds one item row of the work list: avatar, name, content and time texts, and an unread count
 * badge, under a RelativeLayout root. Each inflate overload ends in bind, which checks five child
 * ids in a fixed order and throws on the first one not found. rlRoot is filled from the root
 * itself, so it and getRoot return one view.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyLayoutWorkListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * Same instance as rootView; bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as AppCompatTextView, so a plain TextView with this id would fail the cast inside
   * findViewById.
   */
  @NonNull
  public final AppCompatTextView unreadMsgNumber;

  private XyLayoutWorkListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull AppCompatTextView unreadMsgNumber) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.rlRoot = rlRoot;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.unreadMsgNumber = unreadMsgNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLayoutWorkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutWorkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build fitting layout params; it is not attached here, so a list
    // adapter can pass attachToParent false.
    View root = inflater.inflate(R.layout.xy_layout_work_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutWorkListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // This cast runs after the iv_head check. A wrong root type throws ClassCastException even
      // if later children are missing.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Checked last, so if both tv_time and unread_msg_number are missing, only tv_time is
      // reported.
      id = R.id.unread_msg_number;
      AppCompatTextView unreadMsgNumber = rootView.findViewById(id);
      if (unreadMsgNumber == null) {
        break missingId;
      }

      return new XyLayoutWorkListItemBinding((RelativeLayout) rootView, ivHead, rlRoot, tvContent,
          tvName, tvTime, unreadMsgNumber);
    }
    // The id left from the failed step becomes a full resource name. A missing tv_name, for
    // instance, yields a message ending in ":id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
