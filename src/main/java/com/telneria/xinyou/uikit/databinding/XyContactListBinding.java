/*
 * Binds the contact list layout, whose root is a rounded relative layout holding a RecyclerView.
 * bind exposes that root twice, privately for getRoot and publicly as the root field, and requires
 * only the rv_contact_list child to be present.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public final class XyContactListBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundRelativeLayout rootView;

  /**
   * Same instance as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final QMUIRoundRelativeLayout root;

  @NonNull
  public final RecyclerView rvContactList;

  private XyContactListBinding(@NonNull QMUIRoundRelativeLayout rootView,
      @NonNull QMUIRoundRelativeLayout root, @NonNull RecyclerView rvContactList) {
    this.rootView = rootView;
    this.root = root;
    this.rvContactList = rvContactList;
  }

  @Override
  @NonNull
  public QMUIRoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyContactListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The cast comes before id is first assigned, so it cannot break out of the block. A root of
      // another type throws ClassCastException rather than the missing-view error.
      QMUIRoundRelativeLayout root = (QMUIRoundRelativeLayout) rootView;

      id = R.id.rv_contact_list;
      RecyclerView rvContactList = rootView.findViewById(id);
      if (rvContactList == null) {
        break missingId;
      }

      return new XyContactListBinding((QMUIRoundRelativeLayout) rootView, root, rvContactList);
    }
    // rv_contact_list is the only id checked, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
