/*
 * Gives typed access to the ConstraintLayout root and seven children of one inflated item layout,
 * including a QMUIRoundButton, a RoundedImageView and a SingleTextHeadPic. Views reach bind in two
 * ways: through an inflate overload, which inflates the layout resource first, or through a direct
 * call with an already inflated root. bind resolves the children in a fixed order, builds the
 * binding only if none is missing, and otherwise throws a NullPointerException naming the first
 * absent id.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Immutable after construction; each public field is the view found for one id under the root.
 */
public final class XyLayoutGroupNoticeItemBinding implements ViewBinding {
  /**
   * Cast from the view given to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnAgree;

  @NonNull
  public final SingleTextHeadPic headPic;

  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentBrief;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResult;

  private XyLayoutGroupNoticeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnAgree, @NonNull SingleTextHeadPic headPic,
      @NonNull RoundedImageView rivHead, @NonNull TextView tvContent,
      @NonNull TextView tvContentBrief, @NonNull TextView tvName, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.headPic = headPic;
    this.rivHead = rivHead;
    this.tvContent = tvContent;
    this.tvContentBrief = tvContentBrief;
    this.tvName = tvName;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static XyLayoutGroupNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching, so the root's layout_ attributes
    // are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutGroupNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value; a non-null parent still lets the
    // inflater build matching layout params.
    View root = inflater.inflate(R.layout.xy_layout_group_notice_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, and runs before bind, so a failed
      // bind leaves the view attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutGroupNoticeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // With btn_agree present but tv_content and tv_result absent, the break at tv_content leaves
    // id as tv_content, and that is the id reported.
    missingId: {
      id = R.id.btn_agree;
      // The cast can throw ClassCastException if a view with this id exists but is not a
      // QMUIRoundButton; the null check covers only an absent id.
      QMUIRoundButton btnAgree = (QMUIRoundButton) rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.head_pic;
      SingleTextHeadPic headPic = (SingleTextHeadPic) rootView.findViewById(id);
      if (headPic == null) {
        break missingId;
      }

      id = R.id.riv_head;
      RoundedImageView rivHead = (RoundedImageView) rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_brief;
      TextView tvContentBrief = (TextView) rootView.findViewById(id);
      if (tvContentBrief == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = (TextView) rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new XyLayoutGroupNoticeItemBinding((ConstraintLayout) rootView, btnAgree, headPic,
          rivHead, tvContent, tvContentBrief, tvName, tvResult);
    }
    // Only reached after a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
