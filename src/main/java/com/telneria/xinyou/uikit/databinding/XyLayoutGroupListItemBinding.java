/*
 * Gives typed access to the RelativeLayout root and four child views of one inflated list-item
 * layout. The inflate overloads inflate the layout and hand its root to bind. bind finds each
 * child by id and builds the binding only when all four are present; otherwise it throws with the
 * resource name of the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;

/**
 * Fields are final and set only by the private constructor, which bind reaches after every lookup
 * returns a view.
 */
public final class XyLayoutGroupListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SingleTextHeadPic headPic;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private XyLayoutGroupListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SingleTextHeadPic headPic, @NonNull ImageView ivHead, @NonNull TextView tvContent,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.headPic = headPic;
    this.ivHead = ivHead;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to bind, typed narrower than the ViewBinding contract.
    return rootView;
  }

  @NonNull
  public static XyLayoutGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes get no layout params until the view
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout root itself; attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_layout_group_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutGroupListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Lookup order is head_pic, iv_head, tv_content, tv_name, so with iv_head and tv_name both
    // absent the exception names iv_head.
    missingId: {
      id = R.id.head_pic;
      SingleTextHeadPic headPic = (SingleTextHeadPic) rootView.findViewById(id);
      if (headPic == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // An unchecked cast: a root that is not a RelativeLayout throws ClassCastException instead
      // of the missing-view error.
      return new XyLayoutGroupListItemBinding((RelativeLayout) rootView, headPic, ivHead, tvContent,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resolved name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
