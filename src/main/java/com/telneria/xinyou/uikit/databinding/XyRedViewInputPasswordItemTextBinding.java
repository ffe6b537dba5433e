/*
 * Binds the xy_red_view_input_password_item_text layout, a FrameLayout root with an ImageView, a
 * LinearLayout and two TextViews: inflate builds the tree and bind finds iv_delete, ll_keys,
 * tv_key and tv_key_eng by id, throwing with the first missing id's name.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyRedViewInputPasswordItemTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llKeys;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvKeyEng;

  private XyRedViewInputPasswordItemTextBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llKeys, @NonNull TextView tvKey,
      @NonNull TextView tvKeyEng) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.llKeys = llKeys;
    this.tvKey = tvKey;
    this.tvKeyEng = tvKeyEng;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyRedViewInputPasswordItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout_* attributes unapplied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyRedViewInputPasswordItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, comes back for bind; a true
    // attachToParent adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_red_view_input_password_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyRedViewInputPasswordItemTextBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Each check stores its id before the lookup, so a break leaves id naming exactly the child
    // that failed; with ll_keys and tv_key both absent, ll_keys is reported.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_keys;
      LinearLayout llKeys = rootView.findViewById(id);
      if (llKeys == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = rootView.findViewById(id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_key_eng;
      TextView tvKeyEng = rootView.findViewById(id);
      if (tvKeyEng == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all four lookups; another root type throws
      // ClassCastException.
      return new XyRedViewInputPasswordItemTextBinding((FrameLayout) rootView, ivDelete, llKeys,
          tvKey, tvKeyEng);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
