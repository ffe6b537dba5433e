/*
 * Binds the xy_item_mingpian layout, a CardView root with a SingleTextHeadPic, a RoundedImageView
 * and an AppCompatTextView, to typed fields, plus cardBody, which is the root itself. bind casts
 * the root first and then checks the three child ids in order.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.makeramen.roundedimageview.RoundedImageView;

public final class XyItemMingpianBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, taken from the root cast in bind rather than from an id lookup.
   */
  @NonNull
  public final CardView cardBody;

  @NonNull
  public final SingleTextHeadPic headPic;

  @NonNull
  public final RoundedImageView ivUserhead;

  @NonNull
  public final AppCompatTextView nickname;

  private XyItemMingpianBinding(@NonNull CardView rootView, @NonNull CardView cardBody,
      @NonNull SingleTextHeadPic headPic, @NonNull RoundedImageView ivUserhead,
      @NonNull AppCompatTextView nickname) {
    this.rootView = rootView;
    this.cardBody = cardBody;
    this.headPic = headPic;
    this.ivUserhead = ivUserhead;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static XyItemMingpianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyItemMingpianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned root as the layout's own root.
    // The manual addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.xy_item_mingpian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyItemMingpianBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a CardView throws ClassCastException
    // before any missing id can be reported.
    CardView cardBody = (CardView) rootView;

    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // head_pic is checked first; if it and iv_userhead are both absent, the message names
      // head_pic.
      id = R.id.head_pic;
      SingleTextHeadPic headPic = rootView.findViewById(id);
      if (headPic == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      RoundedImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.nickname;
      AppCompatTextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as cardBody, so both refer to one view.
      return new XyItemMingpianBinding((CardView) rootView, cardBody, headPic, ivUserhead, nickname);
    }
    // Only a break reaches this line, so id holds the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
