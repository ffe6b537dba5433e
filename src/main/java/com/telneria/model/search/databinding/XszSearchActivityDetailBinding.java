/*
 * Typed access to the four id-tagged views of the xsz_search_activity_detail layout: a search
 * field of the module's ClearWriteEditText type, the result list, its SmartRefreshLayout container
 * and a cancel label. It also has an inflate overload taking only an inflater and a component.
 * Every inflate path ends in ViewDataBinding.inflateInternal, and every bind path ends in
 * ViewDataBinding.bind, with the same layout id. The search DataBinderMapperImpl builds the
 * concrete subclass once the root tag reads layout/xsz_search_activity_detail_0, and throws for
 * any other tag.
 */
package com.telneria.model.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.search.R;

/** Binding of xsz_search_activity_detail: the views the code reads, no variables. */
public abstract class XszSearchActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final com.telneria.model.search.utils.ClearWriteEditText edtMergeDetailSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rclvMergeSearchResult;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smltMergeSearchResultDetail;

  @NonNull
  public final android.widget.TextView tvMergeSearchCancel;

  /**
   * Sets the four views once; _localFieldCount tells the base class how many observable fields the
   * subclass watches.
   */
  protected XszSearchActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, com.telneria.model.search.utils.ClearWriteEditText edtMergeDetailSearch, androidx.recyclerview.widget.RecyclerView rclvMergeSearchResult, com.scwang.smart.refresh.layout.SmartRefreshLayout smltMergeSearchResultDetail, android.widget.TextView tvMergeSearchCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtMergeDetailSearch = edtMergeDetailSearch;
    this.rclvMergeSearchResult = rclvMergeSearchResult;
    this.smltMergeSearchResultDetail = smltMergeSearchResultDetail;
    this.tvMergeSearchCancel = tvMergeSearchCancel;
  }

  @NonNull
  public static XszSearchActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszSearchActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XszSearchActivityDetailBinding>inflateInternal(inflater, R.layout.xsz_search_activity_detail, root, attachToRoot, component);
  }

  @NonNull
  public static XszSearchActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which, like the three-argument path given a null
    // parent, uses attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszSearchActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent: the root is returned detached, and its layout_ parameters are not applied.
    return ViewDataBinding.<XszSearchActivityDetailBinding>inflateInternal(inflater, R.layout.xsz_search_activity_detail, null, false, component);
  }

  public static XszSearchActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszSearchActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // A view inflated from the other search layout never reaches this cast: the mapper sees a
    // mismatched tag for this layout id and throws IllegalArgumentException, and an untagged view
    // makes it throw RuntimeException.
    return (XszSearchActivityDetailBinding)bind(component, view, R.layout.xsz_search_activity_detail);
  }
}
