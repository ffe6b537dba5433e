/*
 * Gives typed access to a single layout rooted at a ConstraintLayout that holds a
 * RoundedImageView, two TextViews and a plain View. Both inflate overloads inflate
 * xy_chat_history_file_item and hand the root to bind. bind looks up imv_avatar, tv_info, tv_name
 * and v_line in that order and builds the instance only when all four exist. Callers that pass a
 * parent with attachToParent false get layout params from that parent without the view being
 * attached.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class XyChatHistoryFileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imvAvatar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as a plain View, so only View methods such as visibility and background apply to it
   * without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * tvInfo and tvName are both TextView, so swapping them in the call from bind would still
   * compile but leave each field bound to the other view.
   */
  private XyChatHistoryFileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imvAvatar, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.imvAvatar = imvAvatar;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyChatHistoryFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyChatHistoryFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_chat_history_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyChatHistoryFileItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Only the first failing lookup is reported. If imv_avatar exists but tv_info and v_line are
      // both missing, the exception names tv_info and the later IDs are not checked.
      id = R.id.imv_avatar;
      RoundedImageView imvAvatar = rootView.findViewById(id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout. The cast runs only after all four child
      // lookups succeed, so a wrong root type shows up as ClassCastException, not as a missing-ID
      // message.
      return new XyChatHistoryFileItemBinding((ConstraintLayout) rootView, imvAvatar, tvInfo, tvName,
          vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
