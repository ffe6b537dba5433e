/*
 * Gives typed access to nine views of the xy_activity_transfer layout beneath a LinearLayout root,
 * several of them custom widget classes. inflate builds the tree and routes its root to bind. bind
 * checks each id in turn and builds the binding only when all nine are found, so each public field
 * of an instance is non-null. The first id missing from the tree ends binding with a
 * NullPointerException carrying its resource name.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.transfer.widget.MoneyEditText;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyActivityTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnTransfer;

  @NonNull
  public final EditText etComments;

  @NonNull
  public final MoneyEditText etMoney;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final QMUIRoundRelativeLayout layoutKeyboard;

  @NonNull
  public final SingleTextHeadPic singleHeadPic;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTransferAmount;

  /**
   * Private and assignment-only; bind is its only caller, after every argument has passed its null
   * check.
   */
  private XyActivityTransferBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnTransfer, @NonNull EditText etComments,
      @NonNull MoneyEditText etMoney, @NonNull RoundedImageView ivHead,
      @NonNull QMUIRoundRelativeLayout layoutKeyboard, @NonNull SingleTextHeadPic singleHeadPic,
      @NonNull CommonTitleBar titleBar, @NonNull TextView tvName,
      @NonNull TextView tvTransferAmount) {
    this.rootView = rootView;
    this.btnTransfer = btnTransfer;
    this.etComments = etComments;
    this.etMoney = etMoney;
    this.ivHead = ivHead;
    this.layoutKeyboard = layoutKeyboard;
    this.singleHeadPic = singleHeadPic;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvTransferAmount = tvTransferAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, since attaching would make inflate return parent instead of
    // the layout root and bind would search the wrong view. parent is passed only for the root's
    // layout params.
    View root = inflater.inflate(R.layout.xy_activity_transfer, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_transfer;
      QMUIRoundButton btnTransfer = rootView.findViewById(id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.et_comments;
      EditText etComments = rootView.findViewById(id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.et_money;
      // MoneyEditText and SingleTextHeadPic are custom classes; a view under their ids of a
      // different class throws ClassCastException at assignment.
      MoneyEditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.layout_keyboard;
      QMUIRoundRelativeLayout layoutKeyboard = rootView.findViewById(id);
      if (layoutKeyboard == null) {
        break missingId;
      }

      id = R.id.single_head_pic;
      SingleTextHeadPic singleHeadPic = rootView.findViewById(id);
      if (singleHeadPic == null) {
        break missingId;
      }

      // title_bar is an id also bound in other layouts of this package, but the lookup is confined
      // to rootView's subtree, so only this layout's title bar is found.
      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_transfer_amount;
      TextView tvTransferAmount = rootView.findViewById(id);
      if (tvTransferAmount == null) {
        break missingId;
      }

      // Reached only after all nine checks pass; the cast requires the root to be a LinearLayout.
      return new XyActivityTransferBinding((LinearLayout) rootView, btnTransfer, etComments,
          etMoney, ivHead, layoutKeyboard, singleHeadPic, titleBar, tvName, tvTransferAmount);
    }
    // Example: if et_money is absent, btn_transfer and et_comments are found first, id holds
    // R.id.et_money, and the message names et_money by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
