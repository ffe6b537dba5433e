/*
 * Binds the xy_im_exclusive_envelope_dialog layout, whose RelativeLayout root also fills the
 * rlRoot field instead of being searched for by id. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up iv_open_envolope, rv_part, tv_detail, tv_from_who and
 * tv_label in that order. It stops with a NullPointerException naming the first id it cannot find,
 * so a returned binding always has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyImExclusiveEnvelopeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOpenEnvolope;

  /**
   * The same object as rootView and as the value returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvPart;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvFromWho;

  @NonNull
  public final TextView tvLabel;

  private XyImExclusiveEnvelopeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOpenEnvolope, @NonNull RelativeLayout rlRoot,
      @NonNull RecyclerView rvPart, @NonNull TextView tvDetail, @NonNull TextView tvFromWho,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivOpenEnvolope = ivOpenEnvolope;
    this.rlRoot = rlRoot;
    this.rvPart = rvPart;
    this.tvDetail = tvDetail;
    this.tvFromWho = tvFromWho;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImExclusiveEnvelopeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImExclusiveEnvelopeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the dialog root itself. parent is used only
    // for layout params and for the manual addView, which requires it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.xy_im_exclusive_envelope_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImExclusiveEnvelopeDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to the id searched last, which the error path
    // reports.
    missingId: {
      id = R.id.iv_open_envolope;
      ImageView ivOpenEnvolope = (ImageView) rootView.findViewById(id);
      if (ivOpenEnvolope == null) {
        break missingId;
      }

      // The root layout itself is the rl_root view
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // rlRoot has no null check, so the next id that can fail after iv_open_envolope is rv_part.
      id = R.id.rv_part;
      RecyclerView rvPart = (RecyclerView) rootView.findViewById(id);
      if (rvPart == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = (TextView) rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_from_who;
      TextView tvFromWho = (TextView) rootView.findViewById(id);
      if (tvFromWho == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root is cast twice to RelativeLayout, once for rlRoot above and once here, so a root
      // of another class throws ClassCastException. rlRoot and the value from getRoot() are the
      // same view.
      return new XyImExclusiveEnvelopeDialogBinding((RelativeLayout) rootView, ivOpenEnvolope,
          rlRoot, rvPart, tvDetail, tvFromWho, tvLabel);
    }
    // For example, if tv_detail is absent, id equals R.id.tv_detail here and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
