/*
 * Binds the xy_activity_main layout, the largest here, with twelve child views under a
 * RelativeLayout root, among them a QMUITabSegment, a NoScrollViewPager, a SmartRefreshLayout, a
 * QMUIFrameLayout and a plain View. inflate hands the new tree to bind, which looks up the twelve
 * ids one by one and throws NullPointerException naming the first one absent. On success every
 * field is set and none is null; callers read the fields directly and the root through getRoot.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.NoScrollViewPager;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class XyActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final QMUIFrameLayout contentContainer;

  /**
   * NoScrollViewPager is this app's own widget class; bind casts to it, so the layout must declare
   * that class or a subclass at contentViewPager.
   */
  @NonNull
  public final NoScrollViewPager contentViewPager;

  @NonNull
  public final AppCompatImageView homeMore;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final LinearLayout rootHomeFragment;

  @NonNull
  public final AppCompatImageView search;

  /**
   * Typed as plain View, so bind needs no cast for it and any view class under status_view is
   * accepted.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final QMUITabSegment tabSegment;

  @NonNull
  public final TextView tvHint;

  /**
   * Private, so instances come only from bind; the thirteen arguments arrive in field order with
   * the root first.
   */
  private XyActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnRefresh,
      @NonNull QMUIFrameLayout contentContainer, @NonNull NoScrollViewPager contentViewPager,
      @NonNull AppCompatImageView homeMore, @NonNull ImageView ivEmpty,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlError,
      @NonNull LinearLayout rootHomeFragment, @NonNull AppCompatImageView search,
      @NonNull View statusView, @NonNull QMUITabSegment tabSegment, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.contentContainer = contentContainer;
    this.contentViewPager = contentViewPager;
    this.homeMore = homeMore;
    this.ivEmpty = ivEmpty;
    this.refreshLayout = refreshLayout;
    this.rlError = rlError;
    this.rootHomeFragment = rootHomeFragment;
    this.search = search;
    this.statusView = statusView;
    this.tabSegment = tabSegment;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root and not parent;
    // when attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.xy_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null breaks out with id still holding that id: if
    // every view through search is found but status_view is missing, id is R.id.status_view and
    // tabSegment and tv_hint are never searched.
    missingId: {
      id = R.id.btn_refresh;
      TextView btnRefresh = (TextView) rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.content_container;
      QMUIFrameLayout contentContainer = (QMUIFrameLayout) rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      // Ids here mix snake_case and camelCase, as with contentViewPager and tabSegment, so each
      // R.id constant must match the spelling used in the layout.
      id = R.id.contentViewPager;
      NoScrollViewPager contentViewPager = (NoScrollViewPager) rootView.findViewById(id);
      if (contentViewPager == null) {
        break missingId;
      }

      id = R.id.home_more;
      AppCompatImageView homeMore = (AppCompatImageView) rootView.findViewById(id);
      if (homeMore == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = (ImageView) rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_error;
      RelativeLayout rlError = (RelativeLayout) rootView.findViewById(id);
      if (rlError == null) {
        break missingId;
      }

      id = R.id.root_home_fragment;
      LinearLayout rootHomeFragment = (LinearLayout) rootView.findViewById(id);
      if (rootHomeFragment == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatImageView search = (AppCompatImageView) rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tabSegment;
      QMUITabSegment tabSegment = (QMUITabSegment) rootView.findViewById(id);
      if (tabSegment == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      return new XyActivityMainBinding((RelativeLayout) rootView, btnRefresh, contentContainer,
          contentViewPager, homeMore, ivEmpty, refreshLayout, rlError, rootHomeFragment, search,
          statusView, tabSegment, tvHint);
    }
    // The message carries the full resource name from getResourceName, so the status_view case
    // above gives one ending in ":id/status_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
