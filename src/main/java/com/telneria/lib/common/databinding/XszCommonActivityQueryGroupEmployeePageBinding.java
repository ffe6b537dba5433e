/*
 * Gives typed access to the sixteen views of layout xsz_common_activity_query_group_employee_page,
 * each held in a final field. Callers get an instance in one of two ways: an inflate overload
 * builds the view tree from the layout, or bind wraps a tree that already exists. Either way, the
 * concrete subclass passes the views to the protected constructor.
 */
package com.telneria.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.view.SwitchButton;
import com.telneria.lib.common.module_base.widget.refresh.XszClassicsFooter;
import com.telneria.lib.common.module_base.widget.refresh.XszClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class XszCommonActivityQueryGroupEmployeePageBinding extends ViewDataBinding {
  @NonNull
  public final View bottomShadow;

  @NonNull
  public final Button btn;

  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final EditText et;

  @NonNull
  public final XszClassicsFooter footer;

  @NonNull
  public final Group group;

  @NonNull
  public final XszClassicsHeader header;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMailList;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final SmartRefreshLayout xrefreshview;

  /**
   * Each view argument is assigned once to its matching field and never replaced, so the fields
   * keep the views found when the layout was mapped. A subclass must pass the views in exactly
   * this parameter order.
   */
  protected XszCommonActivityQueryGroupEmployeePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomShadow, Button btn, ConstraintLayout constraintBottom,
      EditText et, XszClassicsFooter footer, Group group, XszClassicsHeader header,
      ImageView ivSearch, RecyclerView recyclerView, RelativeLayout relativeLayout,
      SwitchButton switchButton, TextView tvContent, TextView tvMailList, TextView tvNumber,
      TextView tvType, SmartRefreshLayout xrefreshview) {
    // _localFieldCount tells the base class how many observable local fields to track; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomShadow = bottomShadow;
    this.btn = btn;
    this.constraintBottom = constraintBottom;
    this.et = et;
    this.footer = footer;
    this.group = group;
    this.header = header;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.switchButton = switchButton;
    this.tvContent = tvContent;
    this.tvMailList = tvMailList;
    this.tvNumber = tvNumber;
    this.tvType = tvType;
    this.xrefreshview = xrefreshview;
  }

  /**
   * This is the usual entry point: it uses the default binding component set through
   * DataBindingUtil, so the caller need not supply one.
   */
  @NonNull
  public static XszCommonActivityQueryGroupEmployeePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszCommonActivityQueryGroupEmployeePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding for that layout. root may be null when attachToRoot is false.
    return ViewDataBinding.<XszCommonActivityQueryGroupEmployeePageBinding>inflateInternal(inflater, R.layout.xsz_common_activity_query_group_employee_page, root, attachToRoot, component);
  }

  @NonNull
  public static XszCommonActivityQueryGroupEmployeePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToRoot false, so the tree comes back detached and
    // takes no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszCommonActivityQueryGroupEmployeePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<XszCommonActivityQueryGroupEmployeePageBinding>inflateInternal(inflater, R.layout.xsz_common_activity_query_group_employee_page, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static XszCommonActivityQueryGroupEmployeePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszCommonActivityQueryGroupEmployeePageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from xsz_common_activity_query_group_employee_page.
    // The layout id is passed so the base class can choose the binding class for it.
    return (XszCommonActivityQueryGroupEmployeePageBinding)bind(component, view, R.layout.xsz_common_activity_query_group_employee_page);
  }
}
