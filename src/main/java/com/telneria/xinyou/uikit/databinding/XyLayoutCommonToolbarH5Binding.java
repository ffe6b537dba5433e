/*
 * Binds the xy_layout_common_toolbar_h5 layout, a LinearLayout root holding four ImageViews and a
 * title TextView, to final typed fields. The inflate methods inflate the layout and pass the root
 * to bind, which looks up the five ids in order. bind returns a binding only when all five are
 * found and otherwise throws, naming the missing id.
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

public final class XyLayoutCommonToolbarH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIconsMore;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after all five views have been found.
   */
  private XyLayoutCommonToolbarH5Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull ImageView ivIconsMore, @NonNull ImageView ivRightIcon,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivIconsMore = ivIconsMore;
    this.ivRightIcon = ivRightIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLayoutCommonToolbarH5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so the caller adds the returned root wherever
    // the toolbar belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutCommonToolbarH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the inflated LinearLayout, not parent, is passed to
    // bind. A true attachToParent requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.xy_layout_common_toolbar_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutCommonToolbarH5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks to the shared exception after this block. id still holds the
    // value being searched for at that point.
    missingId: {
      // The first missing id in this order is the one reported. If both iv_back and tv_title were
      // absent, the exception would name iv_back.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icons_more;
      ImageView ivIconsMore = rootView.findViewById(id);
      if (ivIconsMore == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = rootView.findViewById(id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after the lookups have passed.
      return new XyLayoutCommonToolbarH5Binding((LinearLayout) rootView, ivBack, ivClose,
          ivIconsMore, ivRightIcon, tvTitle);
    }
    // The failed id is expanded to its full resource name, for example one ending in id/iv_close,
    // before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
