/*
 * Holds final references to the views of the main home layout: a FrameLayout, a RadioGroup with
 * three RadioButtons, three Lottie animation views, a TextView and a plain View. The static
 * inflate and bind factories give the layout resource to the data binding library, which builds
 * the concrete binding and fills the fields through the protected constructor. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.telneria.model.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.telneria.model.home.R;
import com.telneria.model.home.view.CustomLottieAnimationView;

public abstract class XszMainHomeActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayoutMain;

  /**
   * Typed as the module's own CustomLottieAnimationView, unlike lottieIM and lottieMy, so its
   * extra members are reachable without a cast.
   */
  @NonNull
  public final CustomLottieAnimationView lottieHome;

  @NonNull
  public final LottieAnimationView lottieIM;

  @NonNull
  public final LottieAnimationView lottieMy;

  @NonNull
  public final View place;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton tabHome;

  @NonNull
  public final RadioButton tabIM;

  @NonNull
  public final RadioButton tabMy;

  @NonNull
  public final TextView tvRedNum;

  protected XszMainHomeActivityMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayoutMain, CustomLottieAnimationView lottieHome,
      LottieAnimationView lottieIM, LottieAnimationView lottieMy, View place, RadioGroup radioGroup,
      RadioButton tabHome, RadioButton tabIM, RadioButton tabMy, TextView tvRedNum) {
    // Stores each view once; the fields are final, so the references stay the same for the life of
    // the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoutMain = frameLayoutMain;
    this.lottieHome = lottieHome;
    this.lottieIM = lottieIM;
    this.lottieMy = lottieMy;
    this.place = place;
    this.radioGroup = radioGroup;
    this.tabHome = tabHome;
    this.tabIM = tabIM;
    this.tabMy = tabMy;
    this.tvRedNum = tvRedNum;
  }

  @NonNull
  public static XszMainHomeActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static XszMainHomeActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and hands back its binding; root gets the new view
    // attached only when attachToRoot is true.
    return ViewDataBinding.<XszMainHomeActivityMainBinding>inflateInternal(inflater, R.layout.xsz_main_home_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static XszMainHomeActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static XszMainHomeActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root detached, so the caller must place
    // binding.getRoot() itself, e.g. with setContentView.
    return ViewDataBinding.<XszMainHomeActivityMainBinding>inflateInternal(inflater, R.layout.xsz_main_home_activity_main, null, false, component);
  }

  public static XszMainHomeActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static XszMainHomeActivityMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id handed on decides which binding DataBindingUtil creates, so view has to be the
    // root inflated from this layout.
    return (XszMainHomeActivityMainBinding)bind(component, view, R.layout.xsz_main_home_activity_main);
  }
}
