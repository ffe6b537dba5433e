/*
 * Binds the xy_red_send_record_dialog layout, whose root is an EasyLinearLayout holding three
 * TextViews: inflate builds the tree, and bind finds tv_cancel, tv_receive_records and
 * tv_send_records by id and either builds the binding or throws with the first missing id's name.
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
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyLinearLayout;

public final class XyRedSendRecordDialogBinding implements ViewBinding {
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReceiveRecords;

  @NonNull
  public final TextView tvSendRecords;

  private XyRedSendRecordDialogBinding(@NonNull EasyLinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvReceiveRecords,
      @NonNull TextView tvSendRecords) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvReceiveRecords = tvReceiveRecords;
    this.tvSendRecords = tvSendRecords;
  }

  /**
   * Returns the root typed as EasyLinearLayout rather than plain View.
   */
  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyRedSendRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyRedSendRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's root; attaching happens separately through
    // addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.xy_red_send_record_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyRedSendRecordDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Children are checked in field order, so if tv_receive_records and tv_send_records are both
    // absent the message names tv_receive_records.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_receive_records;
      TextView tvReceiveRecords = rootView.findViewById(id);
      if (tvReceiveRecords == null) {
        break missingId;
      }

      id = R.id.tv_send_records;
      TextView tvSendRecords = rootView.findViewById(id);
      if (tvSendRecords == null) {
        break missingId;
      }

      // The root is cast only once all three lookups pass; a root of another type throws
      // ClassCastException.
      return new XyRedSendRecordDialogBinding((EasyLinearLayout) rootView, tvCancel,
          tvReceiveRecords, tvSendRecords);
    }
    // The resource name turns a bare id into readable package:type/entry text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
