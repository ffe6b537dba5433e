/*
 * Wraps the xy_dialog_bottom_preview_image layout in typed fields for a QMUIRoundButton, three
 * text views and two plain Views under a LinearLayout root. inflate creates the tree and calls
 * bind. bind checks the six required children one after another and builds the binding only when
 * all of them are present.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Instances hold only references into one inflated tree and keep no other state.
 */
public final class XyDialogBottomPreviewImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final TextView btnSaveLocal;

  @NonNull
  public final TextView btnScanQrcode;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final View firstLine;

  @NonNull
  public final View secondLine;

  private XyDialogBottomPreviewImageBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnCancel, @NonNull TextView btnSaveLocal,
      @NonNull TextView btnScanQrcode, @NonNull TextView btnShare, @NonNull View firstLine,
      @NonNull View secondLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSaveLocal = btnSaveLocal;
    this.btnScanQrcode = btnScanQrcode;
    this.btnShare = btnShare;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyDialogBottomPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived LayoutParams and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyDialogBottomPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the root view itself; the optional add
    // below then needs a non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.xy_dialog_bottom_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyDialogBottomPreviewImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and the first one that returns null breaks out with id still
    // set to it; if btn_save_local is missing, btn_scan_qrcode and the later IDs are never
    // searched.
    missingId: {
      id = R.id.btn_cancel;
      QMUIRoundButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save_local;
      TextView btnSaveLocal = rootView.findViewById(id);
      if (btnSaveLocal == null) {
        break missingId;
      }

      id = R.id.btn_scan_qrcode;
      TextView btnScanQrcode = rootView.findViewById(id);
      if (btnScanQrcode == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.first_line;
      View firstLine = rootView.findViewById(id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = rootView.findViewById(id);
      if (secondLine == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is of
      // another type.
      return new XyDialogBottomPreviewImageBinding((LinearLayout) rootView, btnCancel,
          btnSaveLocal, btnScanQrcode, btnShare, firstLine, secondLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
