/*
 * Typed access to the three step images of the xsz_quota_item_home_class_quota_first_step layout,
 * which has no bindable variables. The inflate overloads pass this layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads pass it to ViewDataBinding.bind. The
 * concrete subclass that the library builds sets the fields through the constructor. The
 * classification-quota fragment binding exposes images with the same three field names.
 */
package com.telneria.model.quota.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.quota.R;

/** Holds the views of the xsz_quota_item_home_class_quota_first_step layout; no variables. */
public abstract class XszQuotaItemHomeClassQuotaFirstStepBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivStep1;

  @NonNull
  public final android.widget.ImageView ivStep2;

  @NonNull
  public final android.widget.ImageView ivStep3;

  /**
   * Takes the images in step order. The subclass reads them from slots 1, 2 and 3, so here slot
   * order and parameter order agree.
   */
  protected XszQuotaItemHomeClassQuotaFirstStepBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivStep1, android.widget.ImageView ivStep2, android.widget.ImageView ivStep3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
  }

  @NonNull
  public static XszQuotaItemHomeClassQuotaFirstStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszQuotaItemHomeClassQuotaFirstStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XszQuotaItemHomeClassQuotaFirstStepBinding>inflateInternal(inflater, R.layout.xsz_quota_item_home_class_quota_first_step, root, attachToRoot, component);
  }

  @NonNull
  public static XszQuotaItemHomeClassQuotaFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false return the item root detached; a caller that needs
    // parent layout parameters should use the three-argument overload.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static XszQuotaItemHomeClassQuotaFirstStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszQuotaItemHomeClassQuotaFirstStepBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this item layout for the cast to hold.
    return (XszQuotaItemHomeClassQuotaFirstStepBinding)bind(component, view, R.layout.xsz_quota_item_home_class_quota_first_step);
  }
}
