/*
 * Binds the views of the xy_im_view_send_share_dialog layout, rooted in a ConstraintLayout, to
 * eleven final fields: an AppCompatEditText, an ImageView, two QMUI round layouts, a RecyclerView,
 * four TextViews and two plain Views. The two inflate overloads inflate the layout, attach it only
 * when asked, and delegate to bind; bind can also be called directly on an existing view. bind
 * looks up every child in field order. It either returns a binding with all of them non-null or
 * throws NullPointerException naming the first missing id.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public final class XyImViewSendShareDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to ConstraintLayout, not a child
   * found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etShareMessage;

  @NonNull
  public final ImageView ivShareContent;

  @NonNull
  public final QMUIRoundLinearLayout llMessage;

  @NonNull
  public final QMUIRoundRelativeLayout rlMsgContent;

  @NonNull
  public final RecyclerView rvReceiver;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendTo;

  @NonNull
  public final TextView tvShareContent;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewDivider;

  private XyImViewSendShareDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etShareMessage, @NonNull ImageView ivShareContent,
      @NonNull QMUIRoundLinearLayout llMessage, @NonNull QMUIRoundRelativeLayout rlMsgContent,
      @NonNull RecyclerView rvReceiver, @NonNull TextView tvCancel, @NonNull TextView tvSend,
      @NonNull TextView tvSendTo, @NonNull TextView tvShareContent, @NonNull View viewBottomLine,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.etShareMessage = etShareMessage;
    this.ivShareContent = ivShareContent;
    this.llMessage = llMessage;
    this.rlMsgContent = rlMsgContent;
    this.rvReceiver = rvReceiver;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
    this.tvSendTo = tvSendTo;
    this.tvShareContent = tvShareContent;
    this.viewBottomLine = viewBottomLine;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImViewSendShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without parent layout params and
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImViewSendShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only derives layout params from parent.
    // The explicit addView below does the attaching, which keeps bind receiving the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.xy_im_view_send_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImViewSendShareDialogBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_share_message;
      // The typed local variable decides the class each lookup must match. A view with this id
      // that is not an AppCompatEditText raises ClassCastException here, not the missing-view
      // exception.
      AppCompatEditText etShareMessage = rootView.findViewById(id);
      if (etShareMessage == null) {
        break missingId;
      }

      id = R.id.iv_share_content;
      ImageView ivShareContent = rootView.findViewById(id);
      if (ivShareContent == null) {
        break missingId;
      }

      id = R.id.ll_message;
      QMUIRoundLinearLayout llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.rl_msg_content;
      QMUIRoundRelativeLayout rlMsgContent = rootView.findViewById(id);
      if (rlMsgContent == null) {
        break missingId;
      }

      id = R.id.rv_receiver;
      // Only the RecyclerView is found here; this class sets no adapter or layout manager on it.
      RecyclerView rvReceiver = rootView.findViewById(id);
      if (rvReceiver == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_send_to;
      TextView tvSendTo = rootView.findViewById(id);
      if (tvSendTo == null) {
        break missingId;
      }

      id = R.id.tv_share_content;
      TextView tvShareContent = rootView.findViewById(id);
      if (tvShareContent == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Every lookup above succeeded, so all eleven children passed to the constructor are
      // non-null.
      return new XyImViewSendShareDialogBinding((ConstraintLayout) rootView, etShareMessage,
          ivShareContent, llMessage, rlMsgContent, rvReceiver, tvCancel, tvSend, tvSendTo,
          tvShareContent, viewBottomLine, viewDivider);
    }
    // id still holds the failed lookup, for example R.id.tv_send if every earlier id resolved.
    // getResourceName expands it to the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
