/*
 * Binds one file list item rooted at a LinearLayout, holding typed references to an image view and
 * three text views. inflate creates the view tree and passes its root to bind, which finds each
 * child by ID in turn. Every child must exist, or bind throws with the name of the first missing
 * ID instead of returning.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyLayoutGroupAnnouncementFileListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvTitle;

  private XyLayoutGroupAnnouncementFileListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull TextView tvFileName, @NonNull TextView tvFileSize,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLayoutGroupAnnouncementFileListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied and the item stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutGroupAnnouncementFileListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is always false so the inflater returns the item root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.xy_layout_group_announcement_file_list_item, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutGroupAnnouncementFileListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its ID and reports it below.
    int id;
    missingId: {
      // findViewById searches the root and its descendants. The lookup order decides the report:
      // with tv_file_size and tv_title both missing, the message names tv_file_size.
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast only runs after all four lookups succeed, so a wrong root type surfaces as
      // ClassCastException here.
      return new XyLayoutGroupAnnouncementFileListItemBinding((LinearLayout) rootView, ivAvatar,
          tvFileName, tvFileSize, tvTitle);
    }
    // id holds the lookup that failed when the block was left, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
