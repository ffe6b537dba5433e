package com.telneria.model.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.search.R;

/** Binding of xsz_search_activity_main: the views the code reads, no variables. */
public abstract class XszSearchActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final com.telneria.model.search.utils.ClearWriteEditText edtMergeSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rclvMergeSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rclvMergeSearchResult;

  @NonNull
  public final android.widget.TextView tvMergeSearchCancel;

  protected XszSearchActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, com.telneria.model.search.utils.ClearWriteEditText edtMergeSearch, androidx.recyclerview.widget.RecyclerView rclvMergeSearch, androidx.recyclerview.widget.RecyclerView rclvMergeSearchResult, android.widget.TextView tvMergeSearchCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtMergeSearch = edtMergeSearch;
    this.rclvMergeSearch = rclvMergeSearch;
    this.rclvMergeSearchResult = rclvMergeSearchResult;
    this.tvMergeSearchCancel = tvMergeSearchCancel;
  }

  @NonNull
  public static XszSearchActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszSearchActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XszSearchActivityMainBinding>inflateInternal(inflater, R.layout.xsz_search_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static XszSearchActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszSearchActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<XszSearchActivityMainBinding>inflateInternal(inflater, R.layout.xsz_search_activity_main, null, false, component);
  }

  public static XszSearchActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszSearchActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (XszSearchActivityMainBinding)bind(component, view, R.layout.xsz_search_activity_main);
  }
}
