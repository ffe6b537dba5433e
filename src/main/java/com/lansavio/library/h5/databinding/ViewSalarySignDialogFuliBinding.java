/*
 * Gives typed access to the six named views of the view_salary_sign_dialog_fuli layout: a cancel
 * ImageView, a confirm TextView, a FrameLayout that holds a DrawView drawing canvas, a pen-clear
 * ImageView, and a tvEmpty TextView. The layout's LinearLayout root is not exposed here; callers
 * reach it through getRoot. A new tree is created with inflate and an existing one is wrapped with
 * bind, and each overload without a component uses DataBindingUtil's default component.
 */
package com.lansavio.library.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.byox.drawview.views.DrawView;
import com.lansavio.library.h5.R;

public abstract class ViewSalarySignDialogFuliBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final TextView dialogConfirm;

  @NonNull
  public final FrameLayout dialogSingedLayout;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final ImageView penClear;

  @NonNull
  public final TextView tvEmpty;

  /**
   * The six views must be passed in exactly this parameter order; a subclass that mixes up two
   * views of the same type, such as the two ImageViews, still compiles.
   */
  protected ViewSalarySignDialogFuliBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView dialogCancel, TextView dialogConfirm,
      FrameLayout dialogSingedLayout, DrawView drawView, ImageView penClear, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCancel = dialogCancel;
    this.dialogConfirm = dialogConfirm;
    this.dialogSingedLayout = dialogSingedLayout;
    this.drawView = drawView;
    this.penClear = penClear;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static ViewSalarySignDialogFuliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters, so the caller still has to
    // add the view, for example to a dialog window.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSalarySignDialogFuliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSalarySignDialogFuliBinding>inflateInternal(inflater, R.layout.view_salary_sign_dialog_fuli, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSalarySignDialogFuliBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root's XML layout parameters have no effect until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSalarySignDialogFuliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSalarySignDialogFuliBinding>inflateInternal(inflater, R.layout.view_salary_sign_dialog_fuli, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_salary_sign_dialog_fuli instead of inflating a new
   * one.
   */
  public static ViewSalarySignDialogFuliBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSalarySignDialogFuliBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewSalarySignDialogFuliBinding)bind(component, view, R.layout.view_salary_sign_dialog_fuli);
  }
}
