/*
 * Gives typed, non-null access to the LinearLayout root and eleven child views of one inflated
 * list-item layout, so callers avoid repeated findViewById calls. Callers either use an inflate
 * overload, which inflates the layout and passes its root to bind, or call bind on a view they
 * inflated themselves. bind looks up each child by id in a fixed order. It calls the private
 * constructor only when every lookup succeeds, and the first missing id ends binding with a
 * NullPointerException that names it.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every field is final and assigned once by the private constructor, and the class keeps no other
 * state.
 */
public final class XyLayoutGroupAnnouncementListItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it, and it is the view a caller
   * places in a container or list.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final LinearLayout llRead;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFujian;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  /**
   * Private, so instances come only from bind, after all eleven lookups have returned non-null
   * views.
   */
  private XyLayoutGroupAnnouncementListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull LinearLayout llRead,
      @NonNull RelativeLayout rlAvatar, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvContent, @NonNull TextView tvFujian, @NonNull TextView tvName,
      @NonNull TextView tvRead, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llRead = llRead;
    this.rlAvatar = rlAvatar;
    this.rlTitle = rlTitle;
    this.tvContent = tvContent;
    this.tvFujian = tvFujian;
    this.tvName = tvName;
    this.tvRead = tvRead;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater cannot create layout params for the root, so the root
   * element's layout_ attributes are not applied.
   */
  @NonNull
  public static XyLayoutGroupAnnouncementListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static XyLayoutGroupAnnouncementListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout root rather than the parent, while a
    // non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.xy_layout_group_announcement_list_item, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, the root stays attached to the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutGroupAnnouncementListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Checks run in field order. If both tv_read and tv_top are absent, the message names tv_read,
    // and tv_top is reported only once tv_read exists.
    missingId: {
      id = R.id.iv_avatar;
      // findViewById searches rootView and all its descendants; a view with this id but another
      // class fails this cast with ClassCastException rather than the null check.
      RoundedImageView ivAvatar = (RoundedImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_read;
      LinearLayout llRead = (LinearLayout) rootView.findViewById(id);
      if (llRead == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = (RelativeLayout) rootView.findViewById(id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_fujian;
      TextView tvFujian = (TextView) rootView.findViewById(id);
      if (tvFujian == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = (TextView) rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = (TextView) rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new XyLayoutGroupAnnouncementListItemBinding((LinearLayout) rootView, ivAvatar,
          llRead, rlAvatar, rlTitle, tvContent, tvFujian, tvName, tvRead, tvTime, tvTitle, tvTop);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
