/*
 * View binding for the location-sharing screen, holding the root CoordinatorLayout and thirteen
 * typed child views. inflate builds the view tree from the layout and passes its root to bind.
 * bind looks up each child by ID and throws if any one is absent, so every public field of a
 * constructed instance is non-null.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.telneria.xinyou.uikit.R;

public final class ActivityImShareLocationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final Button btSend;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSearchCancel;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCenterLocation;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llSearchPoi;

  /**
   * Map widget found under R.id.map; it is stored as found, with no setup done here.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final RelativeLayout rlMapTab;

  @NonNull
  public final RelativeLayout rlSearchTab;

  @NonNull
  public final RelativeLayout rlSearchTitle;

  @NonNull
  public final RecyclerView rvPoi;

  /**
   * Private, so bind is the only way to create an instance, and only after every lookup has
   * succeeded.
   */
  private ActivityImShareLocationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout bottomSheet, @NonNull Button btSend, @NonNull TextView btnCancel,
      @NonNull TextView btnSearchCancel, @NonNull EditText etSearch,
      @NonNull ImageView ivCenterLocation, @NonNull ImageView ivLocation,
      @NonNull LinearLayout llSearchPoi, @NonNull MapView map, @NonNull RelativeLayout rlMapTab,
      @NonNull RelativeLayout rlSearchTab, @NonNull RelativeLayout rlSearchTitle,
      @NonNull RecyclerView rvPoi) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btSend = btSend;
    this.btnCancel = btnCancel;
    this.btnSearchCancel = btnSearchCancel;
    this.etSearch = etSearch;
    this.ivCenterLocation = ivCenterLocation;
    this.ivLocation = ivLocation;
    this.llSearchPoi = llSearchPoi;
    this.map = map;
    this.rlMapTab = rlMapTab;
    this.rlSearchTab = rlSearchTab;
    this.rlSearchTitle = rlSearchTitle;
    this.rvPoi = rvPoi;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImShareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes from XML are not applied, because there
    // is no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only supplies layout params, and attachment is
    // done by hand below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_im_share_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImShareLocationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the ID that was not
    // found, and that ID is used for the exception below.
    missingId: {
      id = R.id.bottom_sheet;
      RelativeLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.bt_send;
      Button btSend = rootView.findViewById(id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_search_cancel;
      TextView btnSearchCancel = rootView.findViewById(id);
      if (btnSearchCancel == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_center_location;
      ImageView ivCenterLocation = rootView.findViewById(id);
      if (ivCenterLocation == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_search_poi;
      LinearLayout llSearchPoi = rootView.findViewById(id);
      if (llSearchPoi == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rl_map_tab;
      RelativeLayout rlMapTab = rootView.findViewById(id);
      if (rlMapTab == null) {
        break missingId;
      }

      id = R.id.rl_search_tab;
      RelativeLayout rlSearchTab = rootView.findViewById(id);
      if (rlSearchTab == null) {
        break missingId;
      }

      id = R.id.rl_search_title;
      RelativeLayout rlSearchTitle = rootView.findViewById(id);
      if (rlSearchTitle == null) {
        break missingId;
      }

      id = R.id.rv_poi;
      RecyclerView rvPoi = rootView.findViewById(id);
      if (rvPoi == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityImShareLocationBinding((CoordinatorLayout) rootView, bottomSheet, btSend,
          btnCancel, btnSearchCancel, etSearch, ivCenterLocation, ivLocation, llSearchPoi, map,
          rlMapTab, rlSearchTab, rlSearchTitle, rvPoi);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
