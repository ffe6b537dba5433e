/*
 * Binds the xy_activity_merge_detail layout: a LinearLayoutCompat root with a RecyclerView, an
 * AppCompatTextView and a CommonTitleBar. bind resolves rv_message_list, time1 and top_bar in that
 * order and throws NullPointerException with the resource name of the first one missing; inflate
 * only builds the tree and defers to bind.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyActivityMergeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found by id only; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvMessageList;

  /**
   * Typed as AppCompatTextView, so the cast in bind requires that class or a subclass at time1.
   */
  @NonNull
  public final AppCompatTextView time1;

  @NonNull
  public final CommonTitleBar topBar;

  private XyActivityMergeDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvMessageList, @NonNull AppCompatTextView time1,
      @NonNull CommonTitleBar topBar) {
    this.rootView = rootView;
    this.rvMessageList = rvMessageList;
    this.time1 = time1;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityMergeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityMergeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value; a true attachToParent requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.xy_activity_merge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityMergeDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_message_list;
      RecyclerView rvMessageList = (RecyclerView) rootView.findViewById(id);
      if (rvMessageList == null) {
        break missingId;
      }

      id = R.id.time1;
      AppCompatTextView time1 = (AppCompatTextView) rootView.findViewById(id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTitleBar topBar = (CommonTitleBar) rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException after all
      // three lookups have passed.
      return new XyActivityMergeDetailBinding((LinearLayoutCompat) rootView, rvMessageList, time1,
          topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
