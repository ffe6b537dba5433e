/*
 * Declares the typed binding for the go-out apply screen layout. It holds eight nested bindings
 * for the included sections plus the scroll container and the template RecyclerView, and it offers
 * static inflate and bind factories. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with the xsz_goout_activity_apply layout, and the short forms pass DataBindingUtil's default
 * component. Fields are assigned only in the protected constructor, which
 * XszGooutActivityApplyBindingImpl calls with the views it has mapped.
 */
package com.telneria.model.goout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.model.goout.R;

public abstract class XszGooutActivityApplyBinding extends ViewDataBinding {
  /**
   * Binding of the included commit bar; like every include field here, it is registered as a
   * contained binding so that it rebinds along with this one.
   */
  @NonNull
  public final XszGooutIncludeApplyCommitBarBinding includeApplyGoOutCommit;

  @NonNull
  public final XszGooutIncludeApplyPeopleBinding includeGooutApplyApproval;

  @NonNull
  public final XszGooutIncludeApplyBaseMessageBinding includeGooutApplyBaseMessage;

  @NonNull
  public final XszGooutIncludeCopyPeopleBinding includeGooutApplyCopyUser;

  @NonNull
  public final XszGooutIncludeApplyQuotaBinding includeGooutApplyQuota;

  @NonNull
  public final XszGooutIncludeApplyCityMsgBinding includeGooutIncludeApplyCityMsg;

  @NonNull
  public final XszGooutIncludeApplyImageUploadBinding includeGooutIncludeApplyImageUpload;

  /**
   * This field and the RecyclerView below are plain views rather than bindings, so the constructor
   * only stores them.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerGooutApplyTemplate;

  /**
   * Binding of the included IM sync item, registered as contained like the include fields above.
   */
  @NonNull
  public final XszGooutApplyItemSyncImBinding xszGooutApplyItemSyncIm;

  protected XszGooutActivityApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XszGooutIncludeApplyCommitBarBinding includeApplyGoOutCommit,
      XszGooutIncludeApplyPeopleBinding includeGooutApplyApproval,
      XszGooutIncludeApplyBaseMessageBinding includeGooutApplyBaseMessage,
      XszGooutIncludeCopyPeopleBinding includeGooutApplyCopyUser,
      XszGooutIncludeApplyQuotaBinding includeGooutApplyQuota,
      XszGooutIncludeApplyCityMsgBinding includeGooutIncludeApplyCityMsg,
      XszGooutIncludeApplyImageUploadBinding includeGooutIncludeApplyImageUpload,
      NestedScrollView nestedScrollView, RecyclerView recyclerGooutApplyTemplate,
      XszGooutApplyItemSyncImBinding xszGooutApplyItemSyncIm) {
    // The superclass is set up first; _localFieldCount sizes its table of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeApplyGoOutCommit = includeApplyGoOutCommit;
    // setContainedBinding links each nested binding to this parent so its rebinds are driven from
    // here.
    setContainedBinding(this.includeApplyGoOutCommit);
    this.includeGooutApplyApproval = includeGooutApplyApproval;
    setContainedBinding(this.includeGooutApplyApproval);
    this.includeGooutApplyBaseMessage = includeGooutApplyBaseMessage;
    setContainedBinding(this.includeGooutApplyBaseMessage);
    this.includeGooutApplyCopyUser = includeGooutApplyCopyUser;
    setContainedBinding(this.includeGooutApplyCopyUser);
    this.includeGooutApplyQuota = includeGooutApplyQuota;
    setContainedBinding(this.includeGooutApplyQuota);
    this.includeGooutIncludeApplyCityMsg = includeGooutIncludeApplyCityMsg;
    setContainedBinding(this.includeGooutIncludeApplyCityMsg);
    this.includeGooutIncludeApplyImageUpload = includeGooutIncludeApplyImageUpload;
    setContainedBinding(this.includeGooutIncludeApplyImageUpload);
    this.nestedScrollView = nestedScrollView;
    this.recyclerGooutApplyTemplate = recyclerGooutApplyTemplate;
    this.xszGooutApplyItemSyncIm = xszGooutApplyItemSyncIm;
    setContainedBinding(this.xszGooutApplyItemSyncIm);
  }

  @NonNull
  public static XszGooutActivityApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one has been set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if no DataBindingComponent is
   * used.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static XszGooutActivityApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the apply layout into root, attaching it only when attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<XszGooutActivityApplyBinding>inflateInternal(inflater, R.layout.xsz_goout_activity_apply, root, attachToRoot, component);
  }

  @NonNull
  public static XszGooutActivityApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: the layout is inflated without a parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} if no DataBindingComponent is used.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static XszGooutActivityApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<XszGooutActivityApplyBinding>inflateInternal(inflater, R.layout.xsz_goout_activity_apply, null, false, component);
  }

  public static XszGooutActivityApplyBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #bind(View)} if no DataBindingComponent is used.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static XszGooutActivityApplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call returns a generic binding for the layout id, hence the cast.
    return (XszGooutActivityApplyBinding)bind(component, view, R.layout.xsz_goout_activity_apply);
  }
}
