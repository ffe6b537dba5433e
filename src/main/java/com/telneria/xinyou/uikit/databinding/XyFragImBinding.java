/*
 * Wraps the xy_frag_im layout in typed fields for an XYImWebView, a plain View and two nested
 * bindings for included sub-layouts, under a LinearLayout root. inflate creates the tree and calls
 * bind. bind finds each child by ID, wraps the two included roots with their own binding classes'
 * bind, and builds this binding only if every lookup succeeds.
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
import com.telneria.xinyou.uikit.ui.im.widget.webview.XYImWebView;

public final class XyFragImBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XYImWebView imBridgeWebView;

  /**
   * This is a nested binding over the subtree found at im_permission_tips, not a view.
   */
  @NonNull
  public final XyImLayoutImPermissionTipsBinding imPermissionTips;

  @NonNull
  public final XyActivityImErrorBinding rlLoadFail;

  @NonNull
  public final View statusBar;

  private XyFragImBinding(@NonNull LinearLayout rootView, @NonNull XYImWebView imBridgeWebView,
      @NonNull XyImLayoutImPermissionTipsBinding imPermissionTips,
      @NonNull XyActivityImErrorBinding rlLoadFail, @NonNull View statusBar) {
    this.rootView = rootView;
    this.imBridgeWebView = imBridgeWebView;
    this.imPermissionTips = imPermissionTips;
    this.rlLoadFail = rlLoadFail;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyFragImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyFragImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself; attaching afterwards needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.xy_frag_im, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyFragImBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imBridgeWebView;
      XYImWebView imBridgeWebView = rootView.findViewById(id);
      if (imBridgeWebView == null) {
        break missingId;
      }

      id = R.id.im_permission_tips;
      // Looked up as a plain View because its children are bound by the nested binding class in
      // the next statement rather than here.
      View imPermissionTips = rootView.findViewById(id);
      if (imPermissionTips == null) {
        break missingId;
      }
      // Runs before rl_load_fail is searched, so any exception this call raises for the included
      // layout comes before the outer lookups that follow.
      XyImLayoutImPermissionTipsBinding binding_imPermissionTips = XyImLayoutImPermissionTipsBinding.bind(imPermissionTips);

      id = R.id.rl_load_fail;
      View rlLoadFail = rootView.findViewById(id);
      if (rlLoadFail == null) {
        break missingId;
      }
      XyActivityImErrorBinding binding_rlLoadFail = XyActivityImErrorBinding.bind(rlLoadFail);

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      return new XyFragImBinding((LinearLayout) rootView, imBridgeWebView,
          binding_imPermissionTips, binding_rlLoadFail, statusBar);
    }
    // id holds the ID of the failed outer lookup; for example, it is status_bar if only that one
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
