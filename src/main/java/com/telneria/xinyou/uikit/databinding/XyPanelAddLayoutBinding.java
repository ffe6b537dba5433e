/*
 * Binds the xy_panel_add_layout view tree, a LinearLayout root holding a FuncPagerView and a
 * PageIndicatorView, into a holder with a field for each. Construction goes only through bind,
 * reached directly or via the inflate overloads. Callers therefore get either a complete holder or
 * an exception, never a holder with an absent child.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.FuncPagerView;
import com.rd.PageIndicatorView;

public final class XyPanelAddLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FuncPagerView funcPagerView;

  @NonNull
  public final PageIndicatorView pageIndicator;

  private XyPanelAddLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FuncPagerView funcPagerView, @NonNull PageIndicatorView pageIndicator) {
    this.rootView = rootView;
    this.funcPagerView = funcPagerView;
    this.pageIndicator = pageIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyPanelAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyPanelAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and adding to it is done by the next step. For
    // that reason, attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.xy_panel_add_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyPanelAddLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.funcPagerView;
      FuncPagerView funcPagerView = rootView.findViewById(id);
      if (funcPagerView == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      PageIndicatorView pageIndicator = rootView.findViewById(id);
      if (pageIndicator == null) {
        break missingId;
      }

      return new XyPanelAddLayoutBinding((LinearLayout) rootView, funcPagerView, pageIndicator);
    }
    // Resolves the numeric ID that broke out of the block into its full resource name. For
    // example, it gives the name for pageIndicator when only funcPagerView was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
