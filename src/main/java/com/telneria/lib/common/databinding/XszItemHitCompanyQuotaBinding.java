/*
 * Exposes the four views of layout xsz_item_hit_company_quota as final fields: an ImageView, the
 * RelativeLayout rlQuota and two TextViews. Instances come either from the inflate overloads,
 * which build the tree from the layout, or from bind, which wraps an existing tree. In both cases
 * the concrete subclass passes the views to the protected constructor.
 */
package com.telneria.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.lib.common.R;

public abstract class XszItemHitCompanyQuotaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlQuota;

  @NonNull
  public final TextView tvChangeCompany;

  @NonNull
  public final TextView tvCompanyQuota;

  /**
   * Fields are set once here. Subclasses must pass the views in the order ivIcon, rlQuota,
   * tvChangeCompany, tvCompanyQuota.
   */
  protected XszItemHitCompanyQuotaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, RelativeLayout rlQuota, TextView tvChangeCompany, TextView tvCompanyQuota) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rlQuota = rlQuota;
    this.tvChangeCompany = tvChangeCompany;
    this.tvCompanyQuota = tvCompanyQuota;
  }

  @NonNull
  public static XszItemHitCompanyQuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszItemHitCompanyQuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is
    // returned unattached.
    return ViewDataBinding.<XszItemHitCompanyQuotaBinding>inflateInternal(inflater, R.layout.xsz_item_hit_company_quota, root, attachToRoot, component);
  }

  @NonNull
  public static XszItemHitCompanyQuotaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszItemHitCompanyQuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the item is inflated detached.
    return ViewDataBinding.<XszItemHitCompanyQuotaBinding>inflateInternal(inflater, R.layout.xsz_item_hit_company_quota, null, false, component);
  }

  public static XszItemHitCompanyQuotaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszItemHitCompanyQuotaBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from xsz_item_hit_company_quota; the layout id lets the base class
    // choose the binding class.
    return (XszItemHitCompanyQuotaBinding)bind(component, view, R.layout.xsz_item_hit_company_quota);
  }
}
