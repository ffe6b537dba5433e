/*
 * Binds the xy_activity_collect layout: a pager, a selection card with delete and send text views,
 * a tab segment, a title bar, and an included search button exposed as its own nested binding.
 * inflate builds the tree and hands it to bind, which looks up each id in order and throws naming
 * the first one missing. For the include, bind first finds the included root and then binds it
 * with XyImShareSearchButtonBinding.bind. The field therefore gives access to that sub-layout's
 * views rather than to a plain View. getRoot returns the QMUIWindowInsetLayout root.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.NoScrollViewPager;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyActivityCollectBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final NoScrollViewPager container;

  @NonNull
  public final CardView cvSelectMore;

  /**
   * Holds the nested binding built from the include_search view, not the View itself.
   */
  @NonNull
  public final XyImShareSearchButtonBinding includeSearch;

  @NonNull
  public final QMUITabSegment tabSegment;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSend;

  private XyActivityCollectBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull NoScrollViewPager container, @NonNull CardView cvSelectMore,
      @NonNull XyImShareSearchButtonBinding includeSearch, @NonNull QMUITabSegment tabSegment,
      @NonNull CommonTitleBar titleBar, @NonNull TextView tvDelete, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.container = container;
    this.cvSelectMore = cvSelectMore;
    this.includeSearch = includeSearch;
    this.tabSegment = tabSegment;
    this.titleBar = titleBar;
    this.tvDelete = tvDelete;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; addView below does the attaching, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.xy_activity_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityCollectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      NoScrollViewPager container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cv_select_more;
      CardView cvSelectMore = rootView.findViewById(id);
      if (cvSelectMore == null) {
        break missingId;
      }

      id = R.id.include_search;
      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by the nested bind call.
      View includeSearch = rootView.findViewById(id);
      if (includeSearch == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates directly and bypasses the missingId message
      // below; the nested bind also runs before tabSegment is searched.
      XyImShareSearchButtonBinding binding_includeSearch = XyImShareSearchButtonBinding.bind(includeSearch);

      id = R.id.tabSegment;
      QMUITabSegment tabSegment = rootView.findViewById(id);
      if (tabSegment == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast requires the layout root to be a QMUIWindowInsetLayout.
      return new XyActivityCollectBinding((QMUIWindowInsetLayout) rootView, container,
          cvSelectMore, binding_includeSearch, tabSegment, titleBar, tvDelete, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
