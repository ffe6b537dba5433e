/*
 * Inflates or wraps the xy_im_activity_red_receive_select layout, whose root is a LinearLayout,
 * and keeps typed references to the views it needs. Both inflate overloads end in bind. bind looks
 * up each view by ID in a fixed order, then either builds the instance through the private
 * constructor or throws at the first absent view. After construction the fields never change, and
 * callers read them directly.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyButton;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyEditText;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.SideBar;

public final class XyImActivityRedReceiveSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyButton btnConfirm;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final EasyEditText etSearch;

  /**
   * Holds the same object as rootView. bind takes it from the root itself rather than from an ID
   * lookup.
   */
  @NonNull
  public final LinearLayout llyParent;

  @NonNull
  public final SideBar selectListTerm;

  @NonNull
  public final RecyclerView selectRecyclerView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView xyImBtnBack;

  /**
   * Private, so bind is the only way to create an instance, and bind has already null-checked
   * every argument.
   */
  private XyImActivityRedReceiveSelectBinding(@NonNull LinearLayout rootView,
      @NonNull EasyButton btnConfirm, @NonNull CheckBox cbAll, @NonNull EasyEditText etSearch,
      @NonNull LinearLayout llyParent, @NonNull SideBar selectListTerm,
      @NonNull RecyclerView selectRecyclerView, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvSelectCount, @NonNull TextView xyImBtnBack) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbAll = cbAll;
    this.etSearch = etSearch;
    this.llyParent = llyParent;
    this.selectListTerm = selectListTerm;
    this.selectRecyclerView = selectRecyclerView;
    this.toolbar = toolbar;
    this.tvSelectCount = tvSelectCount;
    this.xyImBtnBack = xyImBtnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout parameters are not resolved against a container, and
   * nothing is attached.
   */
  @NonNull
  public static XyImActivityRedReceiveSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static XyImActivityRedReceiveSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root. A non-null parent still supplies layout parameters, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.xy_im_activity_red_receive_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its ID in id before searching. When a view is absent, the break leaves id
   * naming it for the error below, so only the first absent view in this order is reported.
   * findViewById's result is cast on assignment, so a view of another class under a listed ID
   * throws ClassCastException instead.
   */
  @NonNull
  public static XyImActivityRedReceiveSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      EasyButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_all;
      CheckBox cbAll = rootView.findViewById(id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.et_search;
      EasyEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      // Not a lookup but the root itself. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llyParent = (LinearLayout) rootView;

      id = R.id.select_list_term;
      SideBar selectListTerm = rootView.findViewById(id);
      if (selectListTerm == null) {
        break missingId;
      }

      id = R.id.select_recyclerView;
      RecyclerView selectRecyclerView = rootView.findViewById(id);
      if (selectRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = rootView.findViewById(id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.xy_im_btn_back;
      TextView xyImBtnBack = rootView.findViewById(id);
      if (xyImBtnBack == null) {
        break missingId;
      }

      return new XyImActivityRedReceiveSelectBinding((LinearLayout) rootView, btnConfirm, cbAll,
          etSearch, llyParent, selectListTerm, selectRecyclerView, toolbar, tvSelectCount,
          xyImBtnBack);
    }
    // Reached only through a break. For example, if cb_all is absent, id still holds R.id.cb_all,
    // and the message ends in its resource name, id/cb_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
