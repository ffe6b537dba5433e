/*
 * Binds the xy_im_receive_fragment layout, a LinearLayout root holding a RecyclerView and a
 * TextView, to typed fields. inflate inflates the layout and calls bind. bind looks up three ids
 * in a fixed order and either builds the binding or throws, naming the first id that is absent.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyImReceiveFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvReceive;

  @NonNull
  public final TextView tvCheckRemainingNum;

  private XyImReceiveFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView rvReceive,
      @NonNull TextView tvCheckRemainingNum) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.rvReceive = rvReceive;
    this.tvCheckRemainingNum = tvCheckRemainingNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImReceiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImReceiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag says; parent only shapes the root's layout
    // parameters. The attach happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_im_receive_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImReceiveFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById checks the root itself as well as its descendants, so this finds ll_root
      // whether that id sits on the root LinearLayout or on a nested one.
      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rv_receive;
      RecyclerView rvReceive = rootView.findViewById(id);
      if (rvReceive == null) {
        break missingId;
      }

      id = R.id.tv_check_remaining_num;
      TextView tvCheckRemainingNum = rootView.findViewById(id);
      if (tvCheckRemainingNum == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new XyImReceiveFragmentBinding((LinearLayout) rootView, llRoot, rvReceive,
          tvCheckRemainingNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
