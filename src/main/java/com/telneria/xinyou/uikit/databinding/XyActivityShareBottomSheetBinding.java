/*
 * Gives typed access to twelve views of the xy_activity_share_bottom_sheet layout beneath a
 * FrameLayout root. Callers either inflate the layout, which funnels into bind, or call bind on a
 * tree inflated elsewhere. bind resolves each child by id in the order the fields are declared and
 * only then calls the private constructor, so a built instance never holds a null field. Any
 * absent id ends binding with a NullPointerException that names it.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public final class XyActivityShareBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view carrying this id is accepted whatever its class.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final QMUIRadiusImageView ivUrlIcon;

  @NonNull
  public final RelativeLayout rlContact;

  @NonNull
  public final QMUIRoundRelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlXinQuan;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvEnterpriseName;

  /**
   * tvEnterpriseName1 and ivIcon1 come from their own ids, tv_enterprise_name1 and iv_icon1, and
   * are separate views from tvEnterpriseName and ivIcon.
   */
  @NonNull
  public final TextView tvEnterpriseName1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUrl;

  private XyActivityShareBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull View dividerLine, @NonNull ImageView ivIcon, @NonNull ImageView ivIcon1,
      @NonNull QMUIRadiusImageView ivUrlIcon, @NonNull RelativeLayout rlContact,
      @NonNull QMUIRoundRelativeLayout rlContent, @NonNull RelativeLayout rlXinQuan,
      @NonNull TextView tvClose, @NonNull TextView tvEnterpriseName,
      @NonNull TextView tvEnterpriseName1, @NonNull TextView tvTitle, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.ivIcon = ivIcon;
    this.ivIcon1 = ivIcon1;
    this.ivUrlIcon = ivUrlIcon;
    this.rlContact = rlContact;
    this.rlContent = rlContent;
    this.rlXinQuan = rlXinQuan;
    this.tvClose = tvClose;
    this.tvEnterpriseName = tvEnterpriseName;
    this.tvEnterpriseName1 = tvEnterpriseName1;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, which bind searches; with true,
    // inflate would return parent instead. When parent is non-null it still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.xy_activity_share_bottom_sheet, parent, false);
    if (attachToParent) {
      // Only reached when attaching, so parent must not be null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityShareBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider_line;
      // Each findViewById result is assigned to its declared type, so a view of another class
      // under that id throws ClassCastException here instead of being reported as missing.
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon1;
      ImageView ivIcon1 = rootView.findViewById(id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_url_icon;
      QMUIRadiusImageView ivUrlIcon = rootView.findViewById(id);
      if (ivUrlIcon == null) {
        break missingId;
      }

      id = R.id.rl_contact;
      RelativeLayout rlContact = rootView.findViewById(id);
      if (rlContact == null) {
        break missingId;
      }

      id = R.id.rl_content;
      QMUIRoundRelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_xin_quan;
      RelativeLayout rlXinQuan = rootView.findViewById(id);
      if (rlXinQuan == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_name;
      TextView tvEnterpriseName = rootView.findViewById(id);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      // Example: a layout lacking tv_enterprise_name1 passes the first nine checks and leaves id
      // set to R.id.tv_enterprise_name1, and the later tv_title and tv_url lookups never run.
      id = R.id.tv_enterprise_name1;
      TextView tvEnterpriseName1 = rootView.findViewById(id);
      if (tvEnterpriseName1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = rootView.findViewById(id);
      if (tvUrl == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if rootView is any other kind of view.
      return new XyActivityShareBottomSheetBinding((FrameLayout) rootView, dividerLine, ivIcon,
          ivIcon1, ivUrlIcon, rlContact, rlContent, rlXinQuan, tvClose, tvEnterpriseName,
          tvEnterpriseName1, tvTitle, tvUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
