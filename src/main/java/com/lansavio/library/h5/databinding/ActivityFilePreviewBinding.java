/*
 * Gives typed access to the views of the activity_file_preview layout: the LinearLayout root and
 * the FrameLayout that hosts the file view. Callers either inflate the layout through an inflate
 * overload or wrap a view that already exists with bind. Each overload without a component falls
 * back to DataBindingUtil's default component, and every path ends in ViewDataBinding, which
 * builds the binding for that layout id.
 */
package com.lansavio.library.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lansavio.library.h5.R;

public abstract class ActivityFilePreviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityFileDisplay;

  @NonNull
  public final FrameLayout mSuperFileView;

  /**
   * Only subclasses construct it, and the view fields are final, so each binding keeps the views
   * it was given for its whole life.
   */
  protected ActivityFilePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityFileDisplay, FrameLayout mSuperFileView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityFileDisplay = activityFileDisplay;
    this.mSuperFileView = mSuperFileView;
  }

  @NonNull
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only supplies layout parameters and the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFilePreviewBinding>inflateInternal(inflater, R.layout.activity_file_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not applied until the view
    // is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFilePreviewBinding>inflateInternal(inflater, R.layout.activity_file_preview, null, false, component);
  }

  /**
   * Used when the view already exists, for example after setContentView, instead of inflating a
   * second copy.
   */
  public static ActivityFilePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFilePreviewBinding)bind(component, view, R.layout.activity_file_preview);
  }
}
