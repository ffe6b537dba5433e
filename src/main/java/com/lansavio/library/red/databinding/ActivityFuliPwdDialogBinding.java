/*
 * Declares the typed view references for the activity_fuli_pwd_dialog layout and the static entry
 * points that produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and bind ends in the protected ViewDataBinding.bind. Both reach
 * ActivityFuliPwdDialogBindingImpl through the registered mappers, and that class supplies the
 * fifteen views to the constructor. The fields are final, so they point at the views of one
 * inflated tree for the binding's whole life.
 */
package com.lansavio.library.red.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.lansavio.library.red.R;
import com.lansavio.library.view.FuliNumKeyBoardView;
import com.lansavio.library.view.FuliPwdEditTextView;

public abstract class ActivityFuliPwdDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final FuliPwdEditTextView pwdView;

  @NonNull
  public final FrameLayout viewBtnLayout;

  @NonNull
  public final TextView viewDialogConfirm;

  @NonNull
  public final ImageView viewDialogLogo;

  @NonNull
  public final TextView viewDialogMoney;

  @NonNull
  public final TextView viewDialogRecharge;

  @NonNull
  public final TextView viewDialogWallet;

  @NonNull
  public final LinearLayout viewDialogWalletLayout;

  @NonNull
  public final TextView viewDialogWalletTips;

  @NonNull
  public final FuliNumKeyBoardView viewNumberKeyboard;

  @NonNull
  public final TextView viewTitle;

  @NonNull
  public final TextView viewTitleDesc;

  @NonNull
  public final LinearLayout walletLayout;

  @NonNull
  public final BridgeWebView webView;

  /**
   * Called only by the concrete subclass, which passes each view in this parameter order;
   * _localFieldCount is the number of observed fields, which is 0 for this layout.
   */
  protected ActivityFuliPwdDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeBtn, FuliPwdEditTextView pwdView, FrameLayout viewBtnLayout, TextView viewDialogConfirm, ImageView viewDialogLogo, TextView viewDialogMoney, TextView viewDialogRecharge, TextView viewDialogWallet, LinearLayout viewDialogWalletLayout, TextView viewDialogWalletTips, FuliNumKeyBoardView viewNumberKeyboard, TextView viewTitle, TextView viewTitleDesc, LinearLayout walletLayout, BridgeWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.pwdView = pwdView;
    this.viewBtnLayout = viewBtnLayout;
    this.viewDialogConfirm = viewDialogConfirm;
    this.viewDialogLogo = viewDialogLogo;
    this.viewDialogMoney = viewDialogMoney;
    this.viewDialogRecharge = viewDialogRecharge;
    this.viewDialogWallet = viewDialogWallet;
    this.viewDialogWalletLayout = viewDialogWalletLayout;
    this.viewDialogWalletTips = viewDialogWalletTips;
    this.viewNumberKeyboard = viewNumberKeyboard;
    this.viewTitle = viewTitle;
    this.viewTitleDesc = viewTitleDesc;
    this.walletLayout = walletLayout;
    this.webView = webView;
  }

  /**
   * With attachToRoot true the new tree is added to root; root, even when not attached, supplies
   * layout params for the top view. Uses the default component set through DataBindingUtil.
   */
  @NonNull
  public static ActivityFuliPwdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above with an explicit binding component; null is accepted.
   */
  @Deprecated
  @NonNull
  public static ActivityFuliPwdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFuliPwdDialogBinding>inflateInternal(inflater, R.layout.activity_fuli_pwd_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the tree is detached and its top-level layout params are not
   * resolved.
   */
  @NonNull
  public static ActivityFuliPwdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFuliPwdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFuliPwdDialogBinding>inflateInternal(inflater, R.layout.activity_fuli_pwd_dialog, null, false, component);
  }

  /**
   * The view must be a root inflated from this layout and tagged
   * "layout/activity_fuli_pwd_dialog_0"; DataBinderMapperImpl throws for a wrong tag.
   */
  public static ActivityFuliPwdDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFuliPwdDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds ActivityFuliPwdDialogBindingImpl for this layout
    // id.
    return (ActivityFuliPwdDialogBinding)bind(component, view, R.layout.activity_fuli_pwd_dialog);
  }
}
