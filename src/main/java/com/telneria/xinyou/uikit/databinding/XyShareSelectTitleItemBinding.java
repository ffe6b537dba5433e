/*
 * Holds the single TextView that forms the whole xy_share_select_title_item layout; inflate
 * creates it and bind wraps it without any ID lookup.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyShareSelectTitleItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, since the root of the layout is the title view itself.
   */
  @NonNull
  public final TextView tvTitle;

  private XyShareSelectTitleItemBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static XyShareSelectTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyShareSelectTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_share_select_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyShareSelectTitleItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and give a binding whose two fields are
    // both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no ID lookup; a root that is not a TextView fails here with ClassCastException.
    TextView tvTitle = (TextView) rootView;

    return new XyShareSelectTitleItemBinding((TextView) rootView, tvTitle);
  }
}
