/*
 * Binds the four children of the xy_im_exclusive_list_item layout, whose root is a
 * ConstraintLayout, to public final fields. One field is typed as the project's CircleImageView,
 * so that child must be declared with that class. The inflate overloads inflate the layout and
 * hand off to bind. bind looks up iv_head, tv_name, tv_position and view_divider in that order and
 * throws a NullPointerException naming the first one missing.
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
import com.telneria.xinyou.uikit.ui.im.redpacket.views.CircleImageView;

public final class XyImExclusiveListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final View viewDivider;

  private XyImExclusiveListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull TextView tvName, @NonNull TextView tvPosition,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImExclusiveListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImExclusiveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so that bind sees the row's own root. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.xy_im_exclusive_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImExclusiveListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup exits this block with id still holding the id just tried, which the code
    // below turns into a name.
    missingId: {
      id = R.id.iv_head;
      // A view with this id but of another class makes the cast throw ClassCastException before
      // the null check is reached.
      CircleImageView ivHead = (CircleImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = (TextView) rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Untyped, so any view with this id satisfies the check.
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // All four children were found. The root must be a ConstraintLayout for this cast to
      // succeed.
      return new XyImExclusiveListItemBinding((ConstraintLayout) rootView, ivHead, tvName,
          tvPosition, viewDivider);
    }
    // For example, a missing tv_position leaves id at R.id.tv_position, and its resource name ends
    // up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
