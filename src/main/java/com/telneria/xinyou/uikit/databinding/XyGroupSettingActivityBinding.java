/*
 * Inflates xy_group_setting_activity, or binds a view that is already inflated, and keeps
 * references to nineteen child views under a QMUILinearLayout root. The children mix QMUI layouts,
 * a plain RelativeLayout, ImageViews, AppCompat text views, a RecyclerView and a CommonTitleBar.
 * Both inflate overloads and direct callers end in bind, the only caller of the private
 * constructor. bind fetches every id in alphabetical order of id name and throws on the first one
 * missing, so a returned instance has no null field. Each lookup also casts to a declared type, so
 * a view of another class under a known id fails with ClassCastException.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyGroupSettingActivityBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final AppCompatTextView groupName;

  @NonNull
  public final ImageView imvArrow;

  @NonNull
  public final ImageView imvAvatarArrow;

  @NonNull
  public final ImageView imvNoDistrobe;

  @NonNull
  public final ImageView imvSetTop;

  /**
   * This field, llGroupCode, llMsgNoDisturb and llSetTop are QMUIRelativeLayout, while the other
   * ll fields are QMUILinearLayout; each layout tag must match its declared type or the cast in
   * bind fails.
   */
  @NonNull
  public final QMUIRelativeLayout llGroupAvatar;

  @NonNull
  public final QMUIRelativeLayout llGroupCode;

  @NonNull
  public final QMUILinearLayout llGroupName;

  @NonNull
  public final QMUILinearLayout llManageGroup;

  @NonNull
  public final QMUIRelativeLayout llMsgNoDisturb;

  @NonNull
  public final QMUILinearLayout llPost;

  @NonNull
  public final QMUILinearLayout llQueryChatHistory;

  @NonNull
  public final QMUIRelativeLayout llSetTop;

  @NonNull
  public final AppCompatTextView memCount;

  @NonNull
  public final RecyclerView rcvGroupMembers;

  /**
   * A plain RelativeLayout rather than a QMUI layout, so QMUI layout methods are not available on
   * it.
   */
  @NonNull
  public final RelativeLayout rlMember;

  @NonNull
  public final CommonTitleBar topBar;

  @NonNull
  public final TextView tvClearChatHistory;

  @NonNull
  public final TextView tvDisband;

  private XyGroupSettingActivityBinding(@NonNull QMUILinearLayout rootView,
      @NonNull AppCompatTextView groupName, @NonNull ImageView imvArrow,
      @NonNull ImageView imvAvatarArrow, @NonNull ImageView imvNoDistrobe,
      @NonNull ImageView imvSetTop, @NonNull QMUIRelativeLayout llGroupAvatar,
      @NonNull QMUIRelativeLayout llGroupCode, @NonNull QMUILinearLayout llGroupName,
      @NonNull QMUILinearLayout llManageGroup, @NonNull QMUIRelativeLayout llMsgNoDisturb,
      @NonNull QMUILinearLayout llPost, @NonNull QMUILinearLayout llQueryChatHistory,
      @NonNull QMUIRelativeLayout llSetTop, @NonNull AppCompatTextView memCount,
      @NonNull RecyclerView rcvGroupMembers, @NonNull RelativeLayout rlMember,
      @NonNull CommonTitleBar topBar, @NonNull TextView tvClearChatHistory,
      @NonNull TextView tvDisband) {
    this.rootView = rootView;
    this.groupName = groupName;
    this.imvArrow = imvArrow;
    this.imvAvatarArrow = imvAvatarArrow;
    this.imvNoDistrobe = imvNoDistrobe;
    this.imvSetTop = imvSetTop;
    this.llGroupAvatar = llGroupAvatar;
    this.llGroupCode = llGroupCode;
    this.llGroupName = llGroupName;
    this.llManageGroup = llManageGroup;
    this.llMsgNoDisturb = llMsgNoDisturb;
    this.llPost = llPost;
    this.llQueryChatHistory = llQueryChatHistory;
    this.llSetTop = llSetTop;
    this.memCount = memCount;
    this.rcvGroupMembers = rcvGroupMembers;
    this.rlMember = rlMember;
    this.topBar = topBar;
    this.tvClearChatHistory = tvClearChatHistory;
    this.tvDisband = tvDisband;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyGroupSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached and without
    // layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyGroupSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching happens through addView
    // below, and a true flag with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.xy_group_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the exception is thrown after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static XyGroupSettingActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step sets id before its findViewById, so when the block is left, id names the view
      // that just failed.
      id = R.id.group_name;
      AppCompatTextView groupName = (AppCompatTextView) rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.imv_arrow;
      ImageView imvArrow = (ImageView) rootView.findViewById(id);
      if (imvArrow == null) {
        break missingId;
      }

      id = R.id.imv_avatar_arrow;
      ImageView imvAvatarArrow = (ImageView) rootView.findViewById(id);
      if (imvAvatarArrow == null) {
        break missingId;
      }

      id = R.id.imv_no_distrobe;
      ImageView imvNoDistrobe = (ImageView) rootView.findViewById(id);
      if (imvNoDistrobe == null) {
        break missingId;
      }

      id = R.id.imv_set_top;
      ImageView imvSetTop = (ImageView) rootView.findViewById(id);
      if (imvSetTop == null) {
        break missingId;
      }

      id = R.id.ll_group_avatar;
      QMUIRelativeLayout llGroupAvatar = (QMUIRelativeLayout) rootView.findViewById(id);
      if (llGroupAvatar == null) {
        break missingId;
      }

      id = R.id.ll_group_code;
      QMUIRelativeLayout llGroupCode = (QMUIRelativeLayout) rootView.findViewById(id);
      if (llGroupCode == null) {
        break missingId;
      }

      id = R.id.ll_group_name;
      QMUILinearLayout llGroupName = (QMUILinearLayout) rootView.findViewById(id);
      if (llGroupName == null) {
        break missingId;
      }

      id = R.id.ll_manage_group;
      QMUILinearLayout llManageGroup = (QMUILinearLayout) rootView.findViewById(id);
      if (llManageGroup == null) {
        break missingId;
      }

      id = R.id.ll_msg_no_disturb;
      QMUIRelativeLayout llMsgNoDisturb = (QMUIRelativeLayout) rootView.findViewById(id);
      if (llMsgNoDisturb == null) {
        break missingId;
      }

      id = R.id.ll_post;
      QMUILinearLayout llPost = (QMUILinearLayout) rootView.findViewById(id);
      if (llPost == null) {
        break missingId;
      }

      id = R.id.ll_query_chat_history;
      QMUILinearLayout llQueryChatHistory = (QMUILinearLayout) rootView.findViewById(id);
      if (llQueryChatHistory == null) {
        break missingId;
      }

      id = R.id.ll_set_top;
      QMUIRelativeLayout llSetTop = (QMUIRelativeLayout) rootView.findViewById(id);
      if (llSetTop == null) {
        break missingId;
      }

      id = R.id.mem_count;
      AppCompatTextView memCount = (AppCompatTextView) rootView.findViewById(id);
      if (memCount == null) {
        break missingId;
      }

      id = R.id.rcv_group_members;
      RecyclerView rcvGroupMembers = (RecyclerView) rootView.findViewById(id);
      if (rcvGroupMembers == null) {
        break missingId;
      }

      id = R.id.rl_member;
      RelativeLayout rlMember = (RelativeLayout) rootView.findViewById(id);
      if (rlMember == null) {
        break missingId;
      }

      // top_bar is the seventeenth of nineteen checks; if it alone is missing, the sixteen views
      // already found are discarded and the message names top_bar.
      id = R.id.top_bar;
      CommonTitleBar topBar = (CommonTitleBar) rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_clear_chat_history;
      TextView tvClearChatHistory = (TextView) rootView.findViewById(id);
      if (tvClearChatHistory == null) {
        break missingId;
      }

      id = R.id.tv_disband;
      TextView tvDisband = (TextView) rootView.findViewById(id);
      if (tvDisband == null) {
        break missingId;
      }

      // Every argument is a local checked non-null above, passed in the constructor's parameter
      // order. Adding a view means changing the field, the constructor and this call together.
      return new XyGroupSettingActivityBinding((QMUILinearLayout) rootView, groupName, imvArrow,
          imvAvatarArrow, imvNoDistrobe, imvSetTop, llGroupAvatar, llGroupCode, llGroupName,
          llManageGroup, llMsgNoDisturb, llPost, llQueryChatHistory, llSetTop, memCount,
          rcvGroupMembers, rlMember, topBar, tvClearChatHistory, tvDisband);
    }
    // getResourceName gives the package-qualified name, such as one ending in id/tv_disband, so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
