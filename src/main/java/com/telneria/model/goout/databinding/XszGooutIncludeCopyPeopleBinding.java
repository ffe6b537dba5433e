/*
 * Gives typed access to the views of layout R.layout.xsz_goout_include_copy_people: a
 * ConstraintLayout root, a RecyclerView and two TextViews. The inflate overloads create the view
 * and binding together through ViewDataBinding.inflateInternal with this layout id. bind wraps a
 * view already inflated from the layout. Overloads without a component take
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views once, through the protected
 * constructor.
 */
package com.telneria.model.goout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.model.goout.R;

/**
 * Only constructible by a subclass; XszGooutIncludeCopyPeopleBindingImpl maps the views first.
 */
public abstract class XszGooutIncludeCopyPeopleBinding extends ViewDataBinding {
  /**
   * The layout root, filled from slot 0 of the Impl subclass's array.
   */
  @NonNull
  public final ConstraintLayout constraint6;

  @NonNull
  public final RecyclerView rclvGooutApplyCopyUser;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvXin9;

  /**
   * The three views of the same or similar types must arrive in this order; the Impl subclass's
   * super call depends on it.
   */
  protected XszGooutIncludeCopyPeopleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraint6, RecyclerView rclvGooutApplyCopyUser,
      TextView textView1, TextView tvXin9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint6 = constraint6;
    this.rclvGooutApplyCopyUser = rclvGooutApplyCopyUser;
    this.textView1 = textView1;
    this.tvXin9 = tvXin9;
  }

  /**
   * Default component; when attachToRoot is false the parent supplies only layout parameters.
   */
  @NonNull
  public static XszGooutIncludeCopyPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static XszGooutIncludeCopyPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads finish here by inflating the layout id and returning the typed
    // binding.
    return ViewDataBinding.<XszGooutIncludeCopyPeopleBinding>inflateInternal(inflater, R.layout.xsz_goout_include_copy_people, root, attachToRoot, component);
  }

  /**
   * No parent, so layout_ attributes on the root are ignored during inflation.
   */
  @NonNull
  public static XszGooutIncludeCopyPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static XszGooutIncludeCopyPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent, not attached; the caller places the returned root.
    return ViewDataBinding.<XszGooutIncludeCopyPeopleBinding>inflateInternal(inflater, R.layout.xsz_goout_include_copy_people, null, false, component);
  }

  /**
   * Returns a binding for an existing view inflated from this layout.
   */
  public static XszGooutIncludeCopyPeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static XszGooutIncludeCopyPeopleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the inherited static bind with this layout id, then casts to this type.
    return (XszGooutIncludeCopyPeopleBinding)bind(component, view, R.layout.xsz_goout_include_copy_people);
  }
}
