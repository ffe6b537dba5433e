/*
 * Wraps the xy_jielong_item layout: a LinearLayout root with an EditText found by id et_data and a
 * TextView found by tv_position. inflate builds the tree and hands its root to bind, which returns
 * a binding only when both children exist and throws otherwise.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyJielongItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etData;

  @NonNull
  public final TextView tvPosition;

  private XyJielongItemBinding(@NonNull LinearLayout rootView, @NonNull EditText etData,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.etData = etData;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyJielongItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyJielongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView, not the inflater, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.xy_jielong_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyJielongItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_data;
      EditText etData = rootView.findViewById(id);
      if (etData == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new XyJielongItemBinding((LinearLayout) rootView, etData, tvPosition);
    }
    // id is R.id.et_data if that lookup failed, otherwise R.id.tv_position.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
