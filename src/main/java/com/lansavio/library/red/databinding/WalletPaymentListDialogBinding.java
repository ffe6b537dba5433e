/*
 * Exposes paymentCancel and recyclerView of the wallet_payment_list_dialog layout, plus static
 * inflate and bind helpers. All of these target R.layout.wallet_payment_list_dialog and yield
 * WalletPaymentListDialogBindingImpl through ViewDataBinding.
 */
package com.lansavio.library.red.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lansavio.library.red.R;
import com.lansavio.library.view.FuliRecyclerView;

public abstract class WalletPaymentListDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView paymentCancel;

  @NonNull
  public final FuliRecyclerView recyclerView;

  /**
   * Called by the subclass with the two views in declaration order; the field count passed there
   * is 0.
   */
  protected WalletPaymentListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView paymentCancel, FuliRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentCancel = paymentCancel;
    this.recyclerView = recyclerView;
  }

  /**
   * attachToRoot adds the tree to root when true; root also supplies layout params.
   */
  @NonNull
  public static WalletPaymentListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form; null is accepted.
   */
  @Deprecated
  @NonNull
  public static WalletPaymentListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WalletPaymentListDialogBinding>inflateInternal(inflater, R.layout.wallet_payment_list_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates detached, using the default component.
   */
  @NonNull
  public static WalletPaymentListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletPaymentListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WalletPaymentListDialogBinding>inflateInternal(inflater, R.layout.wallet_payment_list_dialog, null, false, component);
  }

  /**
   * The root must be tagged "layout/wallet_payment_list_dialog_0", otherwise DataBinderMapperImpl
   * throws.
   */
  public static WalletPaymentListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletPaymentListDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast holds because the mapper builds WalletPaymentListDialogBindingImpl for this id.
    return (WalletPaymentListDialogBinding)bind(component, view, R.layout.wallet_payment_list_dialog);
  }
}
