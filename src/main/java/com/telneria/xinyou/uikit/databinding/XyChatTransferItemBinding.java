/*
 * Binds the transfer message item layout: a FrameLayout root with a state icon, two comment texts
 * and an amount text. bind looks up ic_transfer_state, tv_comment1, tv_comment2 and
 * tv_transfer_money in that order and throws on the first one absent. The root is cast once for
 * the public rootView field and again for the private rootView_ behind getRoot, so both refer to
 * the same view.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

/**
 * 转账消息
 */
public final class XyChatTransferItemBinding implements ViewBinding {
  /**
   * Backs getRoot(); holds the same FrameLayout as the public rootView field.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final AppCompatImageView icTransferState;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvComment1;

  @NonNull
  public final AppCompatTextView tvComment2;

  @NonNull
  public final AppCompatTextView tvTransferMoney;

  private XyChatTransferItemBinding(@NonNull FrameLayout rootView_,
      @NonNull AppCompatImageView icTransferState, @NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvComment1, @NonNull AppCompatTextView tvComment2,
      @NonNull AppCompatTextView tvTransferMoney) {
    this.rootView_ = rootView_;
    this.icTransferState = icTransferState;
    this.rootView = rootView;
    this.tvComment1 = tvComment1;
    this.tvComment2 = tvComment2;
    this.tvTransferMoney = tvTransferMoney;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static XyChatTransferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyChatTransferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_chat_transfer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyChatTransferItemBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup; if tv_comment2 is missing, the message names tv_comment2 and
    // tv_transfer_money is never checked.
    int id;
    missingId: {
      id = R.id.ic_transfer_state;
      AppCompatImageView icTransferState = rootView.findViewById(id);
      if (icTransferState == null) {
        break missingId;
      }

      // Unlike the red packet binding, this cast sits between lookups, so a root that is not a
      // FrameLayout throws ClassCastException before tv_comment1 is checked.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.tv_comment1;
      AppCompatTextView tvComment1 = rootView.findViewById(id);
      if (tvComment1 == null) {
        break missingId;
      }

      id = R.id.tv_comment2;
      AppCompatTextView tvComment2 = rootView.findViewById(id);
      if (tvComment2 == null) {
        break missingId;
      }

      id = R.id.tv_transfer_money;
      AppCompatTextView tvTransferMoney = rootView.findViewById(id);
      if (tvTransferMoney == null) {
        break missingId;
      }

      // The constructor takes rootView_ first and rootView third. Both are FrameLayout, so
      // swapping them would still compile; here both arguments are the same object anyway.
      return new XyChatTransferItemBinding((FrameLayout) rootView, icTransferState, rootView_,
          tvComment1, tvComment2, tvTransferMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
