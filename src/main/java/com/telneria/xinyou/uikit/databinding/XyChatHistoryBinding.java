/*
 * Gives typed access to a LinearLayout-rooted layout that holds a CommonTitleBar, a TextView and a
 * ViewPager2. Both inflate overloads inflate xy_chat_history and pass the root to bind. bind looks
 * up title_bar, tv_tabs and vp_page in that order and throws, naming the first one that is absent.
 * Every instance therefore carries three non-null child references besides the root.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.telneria.xinyou.uikit.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyChatHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvTabs;

  /**
   * Nothing in this class sets an adapter or pages on the pager; that is left to whoever holds the
   * binding.
   */
  @NonNull
  public final ViewPager2 vpPage;

  private XyChatHistoryBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBar titleBar,
      @NonNull TextView tvTabs, @NonNull ViewPager2 vpPage) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvTabs = tvTabs;
    this.vpPage = vpPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params during inflation. The root joins parent only
    // through the addView below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.xy_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyChatHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_tabs;
      TextView tvTabs = rootView.findViewById(id);
      if (tvTabs == null) {
        break missingId;
      }

      id = R.id.vp_page;
      ViewPager2 vpPage = rootView.findViewById(id);
      if (vpPage == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException after the
      // three lookups have already passed.
      return new XyChatHistoryBinding((LinearLayout) rootView, titleBar, tvTabs, vpPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
