/*
 * Binds the xy_item_outter_link layout, a CardView root, to twelve typed fields. One of them,
 * cardView, is the root itself. The other eleven are children found by id, among them two
 * ConstraintLayout groups, a plain View and several text and image views. Both inflate overloads
 * hand the inflated root to bind. bind casts the root first, checks the eleven ids in a fixed
 * order, and either builds the instance or throws naming the first id it did not find.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class XyItemOutterLinkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clCommon;

  @NonNull
  public final ConstraintLayout clShop;

  /**
   * Declared as a plain View, so the lookup accepts a view of any class at the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView iconLink;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final AppCompatTextView linkDesc;

  @NonNull
  public final RelativeLayout rlSubTitle;

  @NonNull
  public final AppCompatTextView subTitle;

  /**
   * title and subTitle need an AppCompatTextView at their ids. tvTitle and tvSubTitle below accept
   * any TextView, because each lookup casts to its own declared type.
   */
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private XyItemOutterLinkBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout clCommon, @NonNull ConstraintLayout clShop, @NonNull View divider,
      @NonNull AppCompatImageView iconLink, @NonNull RoundedImageView ivPic,
      @NonNull AppCompatTextView linkDesc, @NonNull RelativeLayout rlSubTitle,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clCommon = clCommon;
    this.clShop = clShop;
    this.divider = divider;
    this.iconLink = iconLink;
    this.ivPic = ivPic;
    this.linkDesc = linkDesc;
    this.rlSubTitle = rlSubTitle;
    this.subTitle = subTitle;
    this.title = title;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static XyItemOutterLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyItemOutterLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attaching by hand returns the layout root rather than the parent.
    // A true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.xy_item_outter_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyItemOutterLinkBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a CardView throws ClassCastException before
    // any id is checked.
    CardView cardView = (CardView) rootView;

    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The eleven ids are checked in this order. With both cl_shop and iv_pic missing, for
      // example, the message would name cl_shop.
      id = R.id.cl_common;
      ConstraintLayout clCommon = rootView.findViewById(id);
      if (clCommon == null) {
        break missingId;
      }

      id = R.id.cl_shop;
      ConstraintLayout clShop = rootView.findViewById(id);
      if (clShop == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_link;
      AppCompatImageView iconLink = rootView.findViewById(id);
      if (iconLink == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RoundedImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.link_desc;
      AppCompatTextView linkDesc = rootView.findViewById(id);
      if (linkDesc == null) {
        break missingId;
      }

      id = R.id.rl_sub_title;
      RelativeLayout rlSubTitle = rootView.findViewById(id);
      if (rlSubTitle == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All twelve references are complete only here, and the root is passed as both rootView and
      // cardView.
      return new XyItemOutterLinkBinding((CardView) rootView, cardView, clCommon, clShop, divider,
          iconLink, ivPic, linkDesc, rlSubTitle, subTitle, title, tvSubTitle, tvTitle);
    }
    // Reached only through a break. The numeric id becomes a resource name so the
    // NullPointerException message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
