/*
 * Inflates the xy_group_create_setting_activity layout, or binds a view that is already inflated,
 * and hands back its seven required child views as typed fields that are never null. Both inflate
 * overloads end in bind, which alone calls the private constructor. bind looks up the ids in a
 * fixed order and throws on the first one missing from the tree. The root view must be a
 * QMUILinearLayout, because bind casts it to that type.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyGroupCreateSettingActivityBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final RecyclerView groupMembers;

  @NonNull
  public final AppCompatEditText groupName;

  @NonNull
  public final AppCompatTextView memCount;

  @NonNull
  public final QMUILinearLayout qmuiLlContainer;

  @NonNull
  public final QMUILinearLayout reviewGroupMember;

  @NonNull
  public final CommonTitleBar topBar;

  private XyGroupCreateSettingActivityBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUIRoundButton btnConfirm, @NonNull RecyclerView groupMembers,
      @NonNull AppCompatEditText groupName, @NonNull AppCompatTextView memCount,
      @NonNull QMUILinearLayout qmuiLlContainer, @NonNull QMUILinearLayout reviewGroupMember,
      @NonNull CommonTitleBar topBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.groupMembers = groupMembers;
    this.groupName = groupName;
    this.memCount = memCount;
    this.qmuiLlContainer = qmuiLlContainer;
    this.reviewGroupMember = reviewGroupMember;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyGroupCreateSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyGroupCreateSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false keeps
    // the inflater from attaching; attaching is done below by hand. If attachToParent is true and
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.xy_group_create_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyGroupCreateSettingActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and only the first missing id is reported: if btn_confirm and
      // group_name are both absent, the error names btn_confirm.
      id = R.id.btn_confirm;
      QMUIRoundButton btnConfirm = (QMUIRoundButton) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.group_members;
      RecyclerView groupMembers = (RecyclerView) rootView.findViewById(id);
      if (groupMembers == null) {
        break missingId;
      }

      id = R.id.group_name;
      AppCompatEditText groupName = (AppCompatEditText) rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.mem_count;
      AppCompatTextView memCount = (AppCompatTextView) rootView.findViewById(id);
      if (memCount == null) {
        break missingId;
      }

      id = R.id.qmui_ll_container;
      QMUILinearLayout qmuiLlContainer = (QMUILinearLayout) rootView.findViewById(id);
      if (qmuiLlContainer == null) {
        break missingId;
      }

      id = R.id.review_group_member;
      QMUILinearLayout reviewGroupMember = (QMUILinearLayout) rootView.findViewById(id);
      if (reviewGroupMember == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTitleBar topBar = (CommonTitleBar) rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a QMUILinearLayout.
      return new XyGroupCreateSettingActivityBinding((QMUILinearLayout) rootView, btnConfirm,
          groupMembers, groupName, memCount, qmuiLlContainer, reviewGroupMember, topBar);
    }
    // Turns the int id left by the break into its package-qualified resource name, such as one
    // ending in id/mem_count, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
