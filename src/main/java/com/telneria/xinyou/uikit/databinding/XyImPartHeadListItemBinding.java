/*
 * Wraps a layout whose root is itself the only CircleImageView, so no child lookup is needed. bind
 * checks for null, casts the root and stores that same object as both the root and ivPartHead. The
 * inflate overloads inflate xy_im_part_head_list_item and pass the result to bind.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.CircleImageView;

public final class XyImPartHeadListItemBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  @NonNull
  public final CircleImageView ivPartHead;

  private XyImPartHeadListItemBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView ivPartHead) {
    this.rootView = rootView;
    this.ivPartHead = ivPartHead;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImPartHeadListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImPartHeadListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_im_part_head_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImPartHeadListItemBinding bind(@NonNull View rootView) {
    // The null check is explicit because no findViewById result exists here to test; a null root
    // gives a NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivPartHead and rootView are the same object, and the cast throws ClassCastException if the
    // root is any other view type.
    CircleImageView ivPartHead = (CircleImageView) rootView;

    return new XyImPartHeadListItemBinding((CircleImageView) rootView, ivPartHead);
  }
}
