/*
 * Binds the xy_im_activity_onsnatched_detail_activity layout to typed fields under a
 * ConstraintLayout root. inflate builds the view tree and passes it to bind. bind finds the four
 * children by ID one after another and returns a binding holding them. If any lookup returns null,
 * bind throws instead of returning a partly filled object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyImActivityOnsnatchedDetailActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final TextView tvRecord;

  private XyImActivityOnsnatchedDetailActivityBinding(@NonNull ConstraintLayout rootView,
                                                      @NonNull ImageView ivBack,
                                                      @NonNull RelativeLayout rlTitleBar,
                                                      @NonNull RecyclerView rvDetail,
                                                      @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlTitleBar = rlTitleBar;
    this.rvDetail = rvDetail;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImActivityOnsnatchedDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the result stays detached until the caller places it in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImActivityOnsnatchedDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, while the parent, if given, still
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.xy_im_activity_onsnatched_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImActivityOnsnatchedDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps past the constructor to the error path, with id set to the view
    // just searched for.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = rootView.findViewById(id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      RecyclerView rvDetail = rootView.findViewById(id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      // Every field is non-null here, since any null lookup would already have broken out of the
      // block.
      return new XyImActivityOnsnatchedDetailActivityBinding((ConstraintLayout) rootView, ivBack,
              rlTitleBar, rvDetail, tvRecord);
    }
    // The resource name, not the raw integer, goes into the exception so the missing view can be
    // traced to its layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
