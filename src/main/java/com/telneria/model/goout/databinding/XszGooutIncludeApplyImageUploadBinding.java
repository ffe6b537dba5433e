/*
 * Gives typed access to the views of layout R.layout.xsz_goout_include_apply_image_upload: a
 * ConstraintLayout, a RecyclerView and two TextViews. Callers either inflate the layout through
 * the inflate overloads or wrap an already inflated view through bind. Each inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout's resource id. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() before delegating. The view references
 * are handed in once, through the protected constructor, by a subclass that has located them, and
 * they never change afterwards.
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
 * Abstract, so only a subclass such as XszGooutIncludeApplyImageUploadBindingImpl, which finds the
 * views, can build it; all four public fields are final and assigned once.
 */
public abstract class XszGooutIncludeApplyImageUploadBinding extends ViewDataBinding {
  /**
   * The layout's root; the Impl subclass fills it from slot 0 of its mapBindings array.
   */
  @NonNull
  public final ConstraintLayout constraintImageUpload;

  @NonNull
  public final RecyclerView recyclerViewImageUpload;

  @NonNull
  public final TextView tvGooutApplyImageHint;

  @NonNull
  public final TextView tvXinLocalBegin;

  /**
   * Stores the views exactly as received; _localFieldCount goes to ViewDataBinding, and the Impl
   * subclass passes 0, matching its onFieldChange that never reacts to a field.
   */
  protected XszGooutIncludeApplyImageUploadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintImageUpload,
      RecyclerView recyclerViewImageUpload, TextView tvGooutApplyImageHint,
      TextView tvXinLocalBegin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintImageUpload = constraintImageUpload;
    this.recyclerViewImageUpload = recyclerViewImageUpload;
    this.tvGooutApplyImageHint = tvGooutApplyImageHint;
    this.tvXinLocalBegin = tvXinLocalBegin;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the caller must add
   * the returned root itself.
   */
  @NonNull
  public static XszGooutIncludeApplyImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static XszGooutIncludeApplyImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns its binding cast to this
    // type.
    return ViewDataBinding.<XszGooutIncludeApplyImageUploadBinding>inflateInternal(inflater, R.layout.xsz_goout_include_apply_image_upload, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root are ignored by
   * LayoutInflater.
   */
  @NonNull
  public static XszGooutIncludeApplyImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static XszGooutIncludeApplyImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the new view is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<XszGooutIncludeApplyImageUploadBinding>inflateInternal(inflater, R.layout.xsz_goout_include_apply_image_upload, null, false, component);
  }

  /**
   * For a view already inflated from this layout, for example one found inside a larger hierarchy.
   */
  public static XszGooutIncludeApplyImageUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static XszGooutIncludeApplyImageUploadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static ViewDataBinding.bind is keyed by this layout id; its result is narrowed
    // to this type.
    return (XszGooutIncludeApplyImageUploadBinding)bind(component, view, R.layout.xsz_goout_include_apply_image_upload);
  }
}
