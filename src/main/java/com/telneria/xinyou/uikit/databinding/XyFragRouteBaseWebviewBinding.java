/*
 * Wraps the xy_frag_route_base_webview layout in typed fields for an ImRouteWebView, a TextView
 * and two nested bindings for included sub-layouts, under a LinearLayout root. The inflate
 * overloads create the tree and hand it to bind. bind checks the four children in order, wraps the
 * two included roots with their own binding classes, and throws at the first absent one.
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

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.webview.ImRouteWebView;

public final class XyFragRouteBaseWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImRouteWebView imBridgeWebView;

  @NonNull
  public final XyActivityImRouteWebviewLoadErrorBinding rlLoadFail;

  @NonNull
  public final TextView tips;

  /**
   * This is a binding object, not a view, built over the subtree with ID titlebar_h5.
   */
  @NonNull
  public final XyLayoutCommonToolbarH5Binding titlebarH5;

  private XyFragRouteBaseWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImRouteWebView imBridgeWebView,
      @NonNull XyActivityImRouteWebviewLoadErrorBinding rlLoadFail, @NonNull TextView tips,
      @NonNull XyLayoutCommonToolbarH5Binding titlebarH5) {
    this.rootView = rootView;
    this.imBridgeWebView = imBridgeWebView;
    this.rlLoadFail = rlLoadFail;
    this.tips = tips;
    this.titlebarH5 = titlebarH5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyFragRouteBaseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyFragRouteBaseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the root; attaching happens below and
    // throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.xy_frag_route_base_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyFragRouteBaseWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imBridgeWebView;
      ImRouteWebView imBridgeWebView = rootView.findViewById(id);
      if (imBridgeWebView == null) {
        break missingId;
      }

      id = R.id.rl_load_fail;
      // The included layout's root is fetched as a plain View and then handed to the nested
      // binding's bind, which works from that subtree.
      View rlLoadFail = rootView.findViewById(id);
      if (rlLoadFail == null) {
        break missingId;
      }
      XyActivityImRouteWebviewLoadErrorBinding binding_rlLoadFail = XyActivityImRouteWebviewLoadErrorBinding.bind(rlLoadFail);

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.titlebar_h5;
      View titlebarH5 = rootView.findViewById(id);
      if (titlebarH5 == null) {
        break missingId;
      }
      XyLayoutCommonToolbarH5Binding binding_titlebarH5 = XyLayoutCommonToolbarH5Binding.bind(titlebarH5);

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new XyFragRouteBaseWebviewBinding((LinearLayout) rootView, imBridgeWebView,
          binding_rlLoadFail, tips, binding_titlebarH5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
