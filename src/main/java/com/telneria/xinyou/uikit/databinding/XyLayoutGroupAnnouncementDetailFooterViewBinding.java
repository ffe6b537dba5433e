/*
 * Wraps the announcement detail footer, a LinearLayout whose only referenced child is a
 * QMUIRoundButton. inflate builds the layout and bind looks the button up by ID, throwing with its
 * resource name if it is absent.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class XyLayoutGroupAnnouncementDetailFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnEdit;

  private XyLayoutGroupAnnouncementDetailFooterViewBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnEdit) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLayoutGroupAnnouncementDetailFooterViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are ignored and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutGroupAnnouncementDetailFooterViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is always false so that the inflater returns the footer root and not the parent;
    // attaching is done below when requested.
    View root = inflater.inflate(R.layout.xy_layout_group_announcement_detail_footer_view, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutGroupAnnouncementDetailFooterViewBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its ID and reports it below.
    int id;
    missingId: {
      id = R.id.btn_edit;
      // The result type is inferred from the declared QMUIRoundButton, so a view with this ID but
      // of another class fails here with ClassCastException.
      QMUIRoundButton btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a missing btn_edit is reported before a wrong root
      // type would be.
      return new XyLayoutGroupAnnouncementDetailFooterViewBinding((LinearLayout) rootView, btnEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
