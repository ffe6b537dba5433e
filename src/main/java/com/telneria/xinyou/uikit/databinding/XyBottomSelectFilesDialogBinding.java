/*
 * Binds a bottom-sheet file-selection layout whose QMUIRoundLinearLayout root holds a single
 * RecyclerView. inflate builds the tree and passes it to bind, which finds the list by ID and then
 * wraps it.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class XyBottomSelectFilesDialogBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final RecyclerView rvSelectList;

  private XyBottomSelectFilesDialogBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull RecyclerView rvSelectList) {
    this.rootView = rootView;
    this.rvSelectList = rvSelectList;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyBottomSelectFilesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyBottomSelectFilesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_bottom_select_files_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyBottomSelectFilesDialogBinding bind(@NonNull View rootView) {
    // With only one view to check, a direct throw replaces the labeled block used by the other
    // bindings; the message names rv_select_list in package:id/ form.
    int id = R.id.rv_select_list;
    RecyclerView rvSelectList = rootView.findViewById(id);
    if (rvSelectList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a QMUIRoundLinearLayout or this cast throws ClassCastException. The lookup
    // runs first, so a missing list is reported before a wrong root type.
    return new XyBottomSelectFilesDialogBinding((QMUIRoundLinearLayout) rootView, rvSelectList);
  }
}
