/*
 * Typed binding for the dialog_loading layout, giving direct access to its spinner and message
 * text. The constructor only stores the two views that the subclass pulls out of the mapped view
 * array. The static inflate and bind overloads all delegate to ViewDataBinding with
 * R.layout.dialog_loading, and the shorter forms fill in the default component when none is given.
 */
package com.lansavio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lansavio.base.R;

public abstract class DialogLoadingBinding extends ViewDataBinding {
  @NonNull
  public final TextView mLoadingTextView;

  @NonNull
  public final ProgressBar mProgressBar;

  protected DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mLoadingTextView, ProgressBar mProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mLoadingTextView = mLoadingTextView;
    this.mProgressBar = mProgressBar;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the caller attaches the returned root.
    return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, null, false, component);
  }

  public static DialogLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_loading.
    return (DialogLoadingBinding)bind(component, view, R.layout.dialog_loading);
  }
}
