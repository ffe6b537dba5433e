/*
 * Inflates xy_group_setting_activity_manage, or binds a view that is already inflated, and exposes
 * eleven child views under a plain LinearLayout root. Both inflate overloads lead into bind, which
 * looks the ids up in alphabetical order, casts each view to its declared type and throws
 * NullPointerException naming the first id it cannot find. Only bind builds an instance, so every
 * field of a returned binding is non-null.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyGroupSettingActivityManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvFileSynchronizeDisk;

  @NonNull
  public final ImageView imvScanCodeAutoJoinGroup;

  @NonNull
  public final QMUILinearLayout llAddGroupStyle;

  /**
   * This field and llScanCodeAutoJoinGroup are QMUIRelativeLayout, while the other ll fields are
   * QMUILinearLayout; the layout's tags must match these types or bind's casts throw
   * ClassCastException.
   */
  @NonNull
  public final QMUIRelativeLayout llFileSynchronizeDisk;

  @NonNull
  public final QMUILinearLayout llGroupManager;

  @NonNull
  public final QMUILinearLayout llGroupMute;

  @NonNull
  public final QMUILinearLayout llGroupTransfer;

  @NonNull
  public final QMUIRelativeLayout llScanCodeAutoJoinGroup;

  /**
   * Found under title_bar, not the top_bar id used by the create and main setting bindings, so the
   * layout must use this exact id.
   */
  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvAddGroupStyle;

  @NonNull
  public final AppCompatTextView tvManagerCount;

  private XyGroupSettingActivityManageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvFileSynchronizeDisk, @NonNull ImageView imvScanCodeAutoJoinGroup,
      @NonNull QMUILinearLayout llAddGroupStyle,
      @NonNull QMUIRelativeLayout llFileSynchronizeDisk,
      @NonNull QMUILinearLayout llGroupManager, @NonNull QMUILinearLayout llGroupMute,
      @NonNull QMUILinearLayout llGroupTransfer,
      @NonNull QMUIRelativeLayout llScanCodeAutoJoinGroup, @NonNull CommonTitleBar titleBar,
      @NonNull AppCompatTextView tvAddGroupStyle, @NonNull AppCompatTextView tvManagerCount) {
    this.rootView = rootView;
    this.imvFileSynchronizeDisk = imvFileSynchronizeDisk;
    this.imvScanCodeAutoJoinGroup = imvScanCodeAutoJoinGroup;
    this.llAddGroupStyle = llAddGroupStyle;
    this.llFileSynchronizeDisk = llFileSynchronizeDisk;
    this.llGroupManager = llGroupManager;
    this.llGroupMute = llGroupMute;
    this.llGroupTransfer = llGroupTransfer;
    this.llScanCodeAutoJoinGroup = llScanCodeAutoJoinGroup;
    this.titleBar = titleBar;
    this.tvAddGroupStyle = tvAddGroupStyle;
    this.tvManagerCount = tvManagerCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyGroupSettingActivityManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyGroupSettingActivityManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, with attaching left to addView; a true
    // attachToParent with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.xy_group_setting_activity_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any addView, so a missing view throws after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static XyGroupSettingActivityManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so at the break id holds the first missing
      // view; with imv_file_synchronize_disk and title_bar both absent, only the first is
      // reported.
      id = R.id.imv_file_synchronize_disk;
      ImageView imvFileSynchronizeDisk = (ImageView) rootView.findViewById(id);
      if (imvFileSynchronizeDisk == null) {
        break missingId;
      }

      id = R.id.imv_scan_code_auto_join_group;
      ImageView imvScanCodeAutoJoinGroup = (ImageView) rootView.findViewById(id);
      if (imvScanCodeAutoJoinGroup == null) {
        break missingId;
      }

      id = R.id.ll_add_group_style;
      QMUILinearLayout llAddGroupStyle = (QMUILinearLayout) rootView.findViewById(id);
      if (llAddGroupStyle == null) {
        break missingId;
      }

      id = R.id.ll_file_synchronize_disk;
      QMUIRelativeLayout llFileSynchronizeDisk = (QMUIRelativeLayout) rootView.findViewById(id);
      if (llFileSynchronizeDisk == null) {
        break missingId;
      }

      id = R.id.ll_group_manager;
      QMUILinearLayout llGroupManager = (QMUILinearLayout) rootView.findViewById(id);
      if (llGroupManager == null) {
        break missingId;
      }

      id = R.id.ll_group_mute;
      QMUILinearLayout llGroupMute = (QMUILinearLayout) rootView.findViewById(id);
      if (llGroupMute == null) {
        break missingId;
      }

      id = R.id.ll_group_transfer;
      QMUILinearLayout llGroupTransfer = (QMUILinearLayout) rootView.findViewById(id);
      if (llGroupTransfer == null) {
        break missingId;
      }

      id = R.id.ll_scan_code_auto_join_group;
      QMUIRelativeLayout llScanCodeAutoJoinGroup = (QMUIRelativeLayout) rootView.findViewById(id);
      if (llScanCodeAutoJoinGroup == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = (CommonTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add_group_style;
      AppCompatTextView tvAddGroupStyle = (AppCompatTextView) rootView.findViewById(id);
      if (tvAddGroupStyle == null) {
        break missingId;
      }

      id = R.id.tv_manager_count;
      AppCompatTextView tvManagerCount = (AppCompatTextView) rootView.findViewById(id);
      if (tvManagerCount == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast fails if the layout's root is
      // not a LinearLayout.
      return new XyGroupSettingActivityManageBinding((LinearLayout) rootView,
          imvFileSynchronizeDisk, imvScanCodeAutoJoinGroup, llAddGroupStyle, llFileSynchronizeDisk,
          llGroupManager, llGroupMute, llGroupTransfer, llScanCodeAutoJoinGroup, titleBar,
          tvAddGroupStyle, tvManagerCount);
    }
    // Resolves the failed int id to its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
