/*
 * Binds the xy_activity_im_route_webview_load_error layout, a RelativeLayout root holding a
 * refresh TextView, an ImageView and a tips TextView. The inflate overloads build the tree and
 * hand its root to bind, which finds the three children or throws, so a returned binding has no
 * null field.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyActivityImRouteWebviewLoadErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tips;

  private XyActivityImRouteWebviewLoadErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnRefresh, @NonNull ImageView ivEmpty, @NonNull TextView tips) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.ivEmpty = ivEmpty;
    this.tips = tips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityImRouteWebviewLoadErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityImRouteWebviewLoadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and attaching is done by parent.addView below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_activity_im_route_webview_load_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityImRouteWebviewLoadErrorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_refresh, iv_empty, tips; the first one missing exits the block with id set
    // to it, so if only tips is absent the thrown message names tips.
    missingId: {
      id = R.id.btn_refresh;
      TextView btnRefresh = (TextView) rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = (ImageView) rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = (TextView) rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root of any type other than
      // RelativeLayout throws ClassCastException here.
      return new XyActivityImRouteWebviewLoadErrorBinding((RelativeLayout) rootView,
          btnRefresh, ivEmpty, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
