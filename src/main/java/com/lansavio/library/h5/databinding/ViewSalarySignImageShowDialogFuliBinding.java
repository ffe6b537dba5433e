/*
 * Gives typed access to the views of the view_salary_sign_image_show_dialog_fuli layout: a cancel
 * ImageView, a dialogImage ImageView, and a salarySignedTime TextView. The LinearLayout root is
 * reached through getRoot and is not a field here. Callers inflate a new tree with an inflate
 * overload or wrap an existing one with bind, and each overload without a component uses
 * DataBindingUtil's default component.
 */
package com.lansavio.library.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lansavio.library.h5.R;

public abstract class ViewSalarySignImageShowDialogFuliBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView salarySignedTime;

  /**
   * The two ImageViews are passed as cancel first, then image; swapping them would still compile
   * but would connect each field to the wrong view.
   */
  protected ViewSalarySignImageShowDialogFuliBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView dialogCancel, ImageView dialogImage, TextView salarySignedTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCancel = dialogCancel;
    this.dialogImage = dialogImage;
    this.salarySignedTime = salarySignedTime;
  }

  @NonNull
  public static ViewSalarySignImageShowDialogFuliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps attachToRoot up to the caller; when it is false, root only supplies layout parameters
    // and the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSalarySignImageShowDialogFuliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSalarySignImageShowDialogFuliBinding>inflateInternal(inflater, R.layout.view_salary_sign_image_show_dialog_fuli, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSalarySignImageShowDialogFuliBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are ignored until the view is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSalarySignImageShowDialogFuliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSalarySignImageShowDialogFuliBinding>inflateInternal(inflater, R.layout.view_salary_sign_image_show_dialog_fuli, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than creating a second copy.
   */
  public static ViewSalarySignImageShowDialogFuliBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSalarySignImageShowDialogFuliBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewSalarySignImageShowDialogFuliBinding)bind(component, view, R.layout.view_salary_sign_image_show_dialog_fuli);
  }
}
