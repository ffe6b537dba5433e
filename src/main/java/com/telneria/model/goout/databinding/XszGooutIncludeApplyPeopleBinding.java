/*
 * Gives typed access to the views of layout R.layout.xsz_goout_include_apply_people: a
 * ConstraintLayout, a RecyclerView and two TextViews. The inflate overloads create the layout and
 * its binding in one step, while bind attaches a binding to a view inflated elsewhere. Each
 * inflate overload reaches ViewDataBinding.inflateInternal with this layout id. Overloads lacking
 * a component use DataBindingUtil.getDefaultComponent(). A subclass locates the views and passes
 * them to the protected constructor, which stores them in final fields.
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
 * Only a subclass can create it; XszGooutIncludeApplyPeopleBindingImpl does so after mapping views
 * into slots.
 */
public abstract class XszGooutIncludeApplyPeopleBinding extends ViewDataBinding {
  /**
   * Root of the layout, taken from slot 0 by the Impl subclass.
   */
  @NonNull
  public final ConstraintLayout constraint5;

  @NonNull
  public final RecyclerView rclvGooutApplyApproval;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvXin8;

  /**
   * Parameter order here fixes which cast slot lands in which field, so it must stay in step with
   * the Impl subclass's super call.
   */
  protected XszGooutIncludeApplyPeopleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraint5, RecyclerView rclvGooutApplyApproval,
      TextView textView, TextView tvXin8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint5 = constraint5;
    this.rclvGooutApplyApproval = rclvGooutApplyApproval;
    this.textView = textView;
    this.tvXin8 = tvXin8;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated root is added to root.
   */
  @NonNull
  public static XszGooutIncludeApplyPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static XszGooutIncludeApplyPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, inflating by resource id and returning the binding as this
    // type.
    return ViewDataBinding.<XszGooutIncludeApplyPeopleBinding>inflateInternal(inflater, R.layout.xsz_goout_include_apply_people, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout_ attributes are dropped during inflation.
   */
  @NonNull
  public static XszGooutIncludeApplyPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static XszGooutIncludeApplyPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither attached nor measured against a parent; the caller decides where the view goes.
    return ViewDataBinding.<XszGooutIncludeApplyPeopleBinding>inflateInternal(inflater, R.layout.xsz_goout_include_apply_people, null, false, component);
  }

  /**
   * Builds or fetches the binding for a view already inflated from this layout.
   */
  public static XszGooutIncludeApplyPeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static XszGooutIncludeApplyPeopleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves through the inherited static bind keyed on this layout id, then casts.
    return (XszGooutIncludeApplyPeopleBinding)bind(component, view, R.layout.xsz_goout_include_apply_people);
  }
}
