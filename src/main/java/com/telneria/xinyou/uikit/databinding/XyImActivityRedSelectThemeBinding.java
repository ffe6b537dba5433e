/*
 * Inflates or wraps the xy_im_activity_red_select_theme layout, whose root is a LinearLayout, and
 * keeps typed references to a tab strip, a pager and the controls around them. The inflate
 * overloads hand the inflated root to bind. bind resolves each view by ID in a fixed order, then
 * builds the instance or throws a NullPointerException naming the first absent ID.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyButton;
import com.google.android.material.tabs.TabLayout;

public final class XyImActivityRedSelectThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyButton btnConfirm;

  @NonNull
  public final TabLayout redTableLayout;

  @NonNull
  public final ViewPager redThemeViewPager;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Declared as ImageView here, while the same xy_im_btn_back ID is bound as a TextView in the
   * other two layouts, so its class follows this layout's XML.
   */
  @NonNull
  public final ImageView xyImBtnBack;

  /**
   * Private, so instances come only from bind, after all five lookups have returned non-null.
   */
  private XyImActivityRedSelectThemeBinding(@NonNull LinearLayout rootView,
      @NonNull EasyButton btnConfirm, @NonNull TabLayout redTableLayout,
      @NonNull ViewPager redThemeViewPager, @NonNull RelativeLayout toolbar,
      @NonNull ImageView xyImBtnBack) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.redTableLayout = redTableLayout;
    this.redThemeViewPager = redThemeViewPager;
    this.toolbar = toolbar;
    this.xyImBtnBack = xyImBtnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied and nothing is
   * attached.
   */
  @NonNull
  public static XyImActivityRedSelectThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static XyImActivityRedSelectThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as this layout's root rather than the parent, which bind
    // requires. Attaching is done separately below.
    View root = inflater.inflate(R.layout.xy_im_activity_red_select_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before every search, so a break leaves it naming the absent view. For example, if
   * redThemeViewPager is missing, btn_confirm and redTableLayout pass, id becomes
   * R.id.redThemeViewPager, the constructor is skipped, and the message names that ID.
   */
  @NonNull
  public static XyImActivityRedSelectThemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      EasyButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.redTableLayout;
      TabLayout redTableLayout = rootView.findViewById(id);
      if (redTableLayout == null) {
        break missingId;
      }

      id = R.id.redThemeViewPager;
      ViewPager redThemeViewPager = rootView.findViewById(id);
      if (redThemeViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.xy_im_btn_back;
      ImageView xyImBtnBack = rootView.findViewById(id);
      if (xyImBtnBack == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeed. A root of another
      // class therefore fails with ClassCastException rather than the missing-view error.
      return new XyImActivityRedSelectThemeBinding((LinearLayout) rootView, btnConfirm,
          redTableLayout, redThemeViewPager, toolbar, xyImBtnBack);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
