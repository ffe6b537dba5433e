/*
 * Binds the xy_share_selected_contacts_dialog layout, whose root is itself the llyAwardSend layout
 * and which has one required child, shareSelectedRecyclerView. inflate builds the tree and hands
 * its root to bind. bind casts the root, looks up the list by ID, and throws a
 * NullPointerException naming that ID if it is absent.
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

public final class XyShareSelectedContactsDialogBinding implements ViewBinding {
  @NonNull
  private final EasyLinearLayout rootView;

  /**
   * Identical to rootView; both fields hold the root view.
   */
  @NonNull
  public final EasyLinearLayout llyAwardSend;

  @NonNull
  public final RecyclerView shareSelectedRecyclerView;

  private XyShareSelectedContactsDialogBinding(@NonNull EasyLinearLayout rootView,
      @NonNull EasyLinearLayout llyAwardSend,
      @NonNull RecyclerView shareSelectedRecyclerView) {
    this.rootView = rootView;
    this.llyAwardSend = llyAwardSend;
    this.shareSelectedRecyclerView = shareSelectedRecyclerView;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyShareSelectedContactsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyShareSelectedContactsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching happens below, and a null parent
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.xy_share_selected_contacts_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyShareSelectedContactsDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // whether or not the list exists.
      EasyLinearLayout llyAwardSend = (EasyLinearLayout) rootView;

      id = R.id.share_selected_recyclerView;
      RecyclerView shareSelectedRecyclerView = rootView.findViewById(id);
      if (shareSelectedRecyclerView == null) {
        break missingId;
      }

      return new XyShareSelectedContactsDialogBinding((EasyLinearLayout) rootView, llyAwardSend,
          shareSelectedRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
