/*
 * Binds the xy_im_activity_group_card layout, which has ten required child views under a
 * RelativeLayout root. inflate builds the tree and calls bind. bind looks each child up by ID in a
 * fixed order and constructs the binding only when all ten are found. Callers then use getRoot for
 * the whole card and the public fields to fill in or react to individual views.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyImActivityGroupCardBinding implements ViewBinding {
  /**
   * Private, so the root is read only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so whatever the layout places under btn_save_group_qrcode must be a
   * TextView or a subclass for the assignment in bind to hold.
   */
  @NonNull
  public final TextView btnSaveGroupQrcode;

  @NonNull
  public final TextView btnShareGroupQrcode;

  /**
   * Typed as RoundedImageView, so the layout must use that view class under iv_group, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivGroup;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final LinearLayout llGroupcard;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvGroupLimit;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupTipsDate;

  private XyImActivityGroupCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSaveGroupQrcode, @NonNull TextView btnShareGroupQrcode,
      @NonNull RoundedImageView ivGroup, @NonNull ImageView ivQrcode,
      @NonNull LinearLayout llBottomBtn, @NonNull LinearLayout llGroupcard,
      @NonNull CommonTitleBar titleBar, @NonNull TextView tvGroupLimit,
      @NonNull TextView tvGroupName, @NonNull TextView tvGroupTipsDate) {
    this.rootView = rootView;
    this.btnSaveGroupQrcode = btnSaveGroupQrcode;
    this.btnShareGroupQrcode = btnShareGroupQrcode;
    this.ivGroup = ivGroup;
    this.ivQrcode = ivQrcode;
    this.llBottomBtn = llBottomBtn;
    this.llGroupcard = llGroupcard;
    this.titleBar = titleBar;
    this.tvGroupLimit = tvGroupLimit;
    this.tvGroupName = tvGroupName;
    this.tvGroupTipsDate = tvGroupTipsDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImActivityGroupCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImActivityGroupCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. When attachToParent is true the root is
    // added afterward, which requires a non-null parent.
    View root = inflater.inflate(R.layout.xy_im_activity_group_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImActivityGroupCardBinding bind(@NonNull View rootView) {
    int id;
    // All ten lookups share one id variable. A null result breaks out with id left on that view,
    // so the first missing ID in this order is the one reported.
    missingId: {
      id = R.id.btn_save_group_qrcode;
      TextView btnSaveGroupQrcode = rootView.findViewById(id);
      if (btnSaveGroupQrcode == null) {
        break missingId;
      }

      id = R.id.btn_share_group_qrcode;
      TextView btnShareGroupQrcode = rootView.findViewById(id);
      if (btnShareGroupQrcode == null) {
        break missingId;
      }

      id = R.id.iv_group;
      RoundedImageView ivGroup = rootView.findViewById(id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      LinearLayout llBottomBtn = rootView.findViewById(id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.ll_groupcard;
      LinearLayout llGroupcard = rootView.findViewById(id);
      if (llGroupcard == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_group_limit;
      TextView tvGroupLimit = rootView.findViewById(id);
      if (tvGroupLimit == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_tips_date;
      TextView tvGroupTipsDate = rootView.findViewById(id);
      if (tvGroupTipsDate == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new XyImActivityGroupCardBinding((RelativeLayout) rootView, btnSaveGroupQrcode,
          btnShareGroupQrcode, ivGroup, ivQrcode, llBottomBtn, llGroupcard, titleBar, tvGroupLimit,
          tvGroupName, tvGroupTipsDate);
    }
    // Converts the ID to its resource name so the exception text points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
