/*
 * Wraps the xy_jielong_dialog layout, rooted at a ConstraintLayout, and keeps typed references to
 * children found by id: one AppCompatEditText, one ImageView, five AppCompatTextViews and one
 * plain View. inflate builds the tree and forwards its root to bind. bind is the only caller of
 * the private constructor and returns a binding only when all eight children were found; otherwise
 * it throws naming the first absent id.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyJielongDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etComments;

  @NonNull
  public final ImageView imvGroup;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvEnter;

  @NonNull
  public final AppCompatTextView tvGroupName;

  @NonNull
  public final AppCompatTextView tvJielong;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vLine;

  private XyJielongDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etComments, @NonNull ImageView imvGroup,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvEnter,
      @NonNull AppCompatTextView tvGroupName, @NonNull AppCompatTextView tvJielong,
      @NonNull AppCompatTextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.etComments = etComments;
    this.imvGroup = imvGroup;
    this.tvCancel = tvCancel;
    this.tvEnter = tvEnter;
    this.tvGroupName = tvGroupName;
    this.tvJielong = tvJielong;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyJielongDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout params from a container and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyJielongDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params. Attachment, if requested,
    // happens through addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_jielong_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyJielongDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The break carries control past the return to the throw below, with id still set to the
    // lookup that failed. For example, with et_comments and imv_group found but tv_cancel absent,
    // id is R.id.tv_cancel.
    missingId: {
      id = R.id.et_comments;
      AppCompatEditText etComments = rootView.findViewById(id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.imv_group;
      ImageView imvGroup = rootView.findViewById(id);
      if (imvGroup == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      AppCompatTextView tvEnter = rootView.findViewById(id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      AppCompatTextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_jielong;
      AppCompatTextView tvJielong = rootView.findViewById(id);
      if (tvJielong == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new XyJielongDialogBinding((ConstraintLayout) rootView, etComments, imvGroup, tvCancel,
          tvEnter, tvGroupName, tvJielong, tvTitle, vLine);
    }
    // Builds the message from the resource name rather than the raw int, so the failure names the
    // id, such as one ending in id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
