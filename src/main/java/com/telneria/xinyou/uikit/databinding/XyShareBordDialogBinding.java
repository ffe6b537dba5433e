/*
 * Binds the share board dialog layout to typed fields: an EasyLinearLayout root, llyAwardSend and
 * a RecyclerView. The inflate overloads inflate the layout and hand its root to bind. bind takes
 * llyAwardSend directly from the root and looks up only share_bord_recyclerView by id, throwing
 * when that is missing.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyLinearLayout;

public final class XyShareBordDialogBinding implements ViewBinding {
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final EasyLinearLayout llyAwardSend;

  @NonNull
  public final RecyclerView shareBordRecyclerView;

  private XyShareBordDialogBinding(@NonNull EasyLinearLayout rootView,
      @NonNull EasyLinearLayout llyAwardSend, @NonNull RecyclerView shareBordRecyclerView) {
    this.rootView = rootView;
    this.llyAwardSend = llyAwardSend;
    this.shareBordRecyclerView = shareBordRecyclerView;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyShareBordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyShareBordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_share_bord_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyShareBordDialogBinding bind(@NonNull View rootView) {
    // llyAwardSend is the root itself cast, not a child found by id, so it is the same object
    // getRoot returns. The cast runs before any lookup, so a root of another type throws
    // ClassCastException before the recycler view is checked.
    EasyLinearLayout llyAwardSend = (EasyLinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.share_bord_recyclerView;
      RecyclerView shareBordRecyclerView = rootView.findViewById(id);
      if (shareBordRecyclerView == null) {
        break missingId;
      }

      return new XyShareBordDialogBinding((EasyLinearLayout) rootView, llyAwardSend,
          shareBordRecyclerView);
    }
    // Only one id is looked up here, so the message can only ever name share_bord_recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
