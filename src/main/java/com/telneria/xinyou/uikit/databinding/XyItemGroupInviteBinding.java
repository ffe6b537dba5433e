/*
 * Binds the group-invite item, a card with a head image, a title and a content text, to typed
 * final fields. inflate feeds the inflated root to bind, which checks three ids in a fixed order.
 * The constructor runs only after every lookup succeeds.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyItemGroupInviteBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * Looked up by its own id inside the card, unlike the root, which is only cast.
   */
  public final AppCompatImageView ivHead;

  public final AppCompatTextView tvContent;

  public final AppCompatTextView tvTitle;

  private XyItemGroupInviteBinding(CardView rootView, AppCompatImageView ivHead,
      AppCompatTextView tvContent, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static XyItemGroupInviteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static XyItemGroupInviteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches. That is left to addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.xy_item_group_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static XyItemGroupInviteBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order decides the report: with both tv_content and tv_title absent, tv_content
      // is named.
      id = R.id.iv_head;
      AppCompatImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, only after all three
      // children were found.
      return new XyItemGroupInviteBinding((CardView) rootView, ivHead, tvContent, tvTitle);
    }
    // Converts the id left by the failed lookup into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
