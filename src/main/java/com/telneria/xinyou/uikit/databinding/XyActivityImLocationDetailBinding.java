/*
 * Looks up the views of the xy_activity_im_location_detail layout and holds them as typed,
 * non-null fields, so callers reach the map, the two image views and the address text views
 * without repeated findViewById calls. Both inflate overloads end in bind, which is the one place
 * views are resolved, and bind can also be called on a tree inflated elsewhere. bind either
 * returns a binding with all nine children set or throws, so no field of a returned instance is
 * null.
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
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.telneria.xinyou.uikit.R;

public final class XyActivityImLocationDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnNav;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llAddressInfo;

  /**
   * The AMap MapView found under R.id.map; this class only locates it and makes no calls on it.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final RelativeLayout rlAddressDetail;

  @NonNull
  public final RelativeLayout rlMapTab;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressDetail;

  private XyActivityImLocationDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull ImageView btnNav, @NonNull ImageView ivLocation,
      @NonNull LinearLayout llAddressInfo, @NonNull MapView map,
      @NonNull RelativeLayout rlAddressDetail, @NonNull RelativeLayout rlMapTab,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressDetail) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNav = btnNav;
    this.ivLocation = ivLocation;
    this.llAddressInfo = llAddressInfo;
    this.map = map;
    this.rlAddressDetail = rlAddressDetail;
    this.rlMapTab = rlMapTab;
    this.tvAddress = tvAddress;
    this.tvAddressDetail = tvAddressDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityImLocationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater.inflate is given false so parent only supplies layout params and the return
   * value is the layout root; when attachToParent is true the root is added with parent.addView,
   * so parent must then be non-null.
   */
  @NonNull
  public static XyActivityImLocationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_activity_im_location_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static XyActivityImLocationDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed: if btn_cancel and btn_nav are found but iv_location is not, id is R.id.iv_location
    // and the later six ids are never searched.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_nav;
      ImageView btnNav = (ImageView) rootView.findViewById(id);
      if (btnNav == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = (ImageView) rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_address_info;
      LinearLayout llAddressInfo = (LinearLayout) rootView.findViewById(id);
      if (llAddressInfo == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = (MapView) rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rl_address_detail;
      RelativeLayout rlAddressDetail = (RelativeLayout) rootView.findViewById(id);
      if (rlAddressDetail == null) {
        break missingId;
      }

      id = R.id.rl_map_tab;
      RelativeLayout rlMapTab = (RelativeLayout) rootView.findViewById(id);
      if (rlMapTab == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      TextView tvAddressDetail = (TextView) rootView.findViewById(id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      return new XyActivityImLocationDetailBinding((RelativeLayout) rootView, btnCancel, btnNav,
          ivLocation, llAddressInfo, map, rlAddressDetail, rlMapTab, tvAddress, tvAddressDetail);
    }
    // getResourceName gives the full "package:id/name" form, so in the iv_location case the
    // message ends in ":id/iv_location".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
