/*
 * Inflates xy_group_setting_activity_managers, or binds a view that is already inflated, and
 * exposes a RecyclerView, a CommonTitleBar and an AppCompatTextView under a LinearLayout root.
 * Both inflate overloads lead into bind, which looks up rcv_data, title_bar and tv_count in that
 * order and throws NullPointerException naming the first missing id.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyGroupSettingActivityManagersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvCount;

  private XyGroupSettingActivityManagersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvData, @NonNull CommonTitleBar titleBar,
      @NonNull AppCompatTextView tvCount) {
    this.rootView = rootView;
    this.rcvData = rcvData;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyGroupSettingActivityManagersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyGroupSettingActivityManagersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView, which throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.xy_group_setting_activity_managers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyGroupSettingActivityManagersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rcv_data;
      RecyclerView rcvData = (RecyclerView) rootView.findViewById(id);
      if (rcvData == null) {
        break missingId;
      }

      // Uses title_bar like the manage binding rather than top_bar; if both rcv_data and title_bar
      // are missing, only rcv_data is reported.
      id = R.id.title_bar;
      CommonTitleBar titleBar = (CommonTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = (AppCompatTextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a different root type throws
      // ClassCastException here.
      return new XyGroupSettingActivityManagersBinding((LinearLayout) rootView, rcvData, titleBar,
          tvCount);
    }
    // The id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
