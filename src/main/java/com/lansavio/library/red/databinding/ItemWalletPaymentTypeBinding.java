/*
 * Exposes the five views of the item_wallet_payment_type layout, including its root LinearLayout
 * as container, and the static ways to obtain them. The inflate overloads go through
 * ViewDataBinding.inflateInternal and bind goes through ViewDataBinding.bind. Both are keyed by
 * R.layout.item_wallet_payment_type and end in ItemWalletPaymentTypeBindingImpl.
 */
package com.lansavio.library.red.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lansavio.library.red.R;

public abstract class ItemWalletPaymentTypeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView itemPaymentIcon;

  @NonNull
  public final ImageView itemPaymentLogo;

  @NonNull
  public final TextView itemPaymentName;

  @NonNull
  public final TextView itemPaymentNotEnough;

  /**
   * Only the concrete subclass calls this, passing the root first as container.
   */
  protected ItemWalletPaymentTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView itemPaymentIcon, ImageView itemPaymentLogo, TextView itemPaymentName, TextView itemPaymentNotEnough) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.itemPaymentIcon = itemPaymentIcon;
    this.itemPaymentLogo = itemPaymentLogo;
    this.itemPaymentName = itemPaymentName;
    this.itemPaymentNotEnough = itemPaymentNotEnough;
  }

  /**
   * attachToRoot decides whether the new tree is added to root; root also supplies layout params.
   */
  @NonNull
  public static ItemWalletPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form of the overload above.
   */
  @Deprecated
  @NonNull
  public static ItemWalletPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWalletPaymentTypeBinding>inflateInternal(inflater, R.layout.item_wallet_payment_type, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent to resolve layout params.
   */
  @NonNull
  public static ItemWalletPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWalletPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWalletPaymentTypeBinding>inflateInternal(inflater, R.layout.item_wallet_payment_type, null, false, component);
  }

  /**
   * The view must carry the tag "layout/item_wallet_payment_type_0", or DataBinderMapperImpl
   * throws IllegalArgumentException.
   */
  public static ItemWalletPaymentTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWalletPaymentTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this layout id maps only to ItemWalletPaymentTypeBindingImpl.
    return (ItemWalletPaymentTypeBinding)bind(component, view, R.layout.item_wallet_payment_type);
  }
}
