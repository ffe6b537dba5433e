/*
 * Holds typed references to the views of the xy_item_img layout, whose root is a QMUILinearLayout
 * with eight child views found by id. Callers either use one of the two inflate overloads or pass
 * an already inflated root to bind. Both paths end in bind, which looks up every child and builds
 * the instance in one step. The binding keeps no state beyond these final references, so each
 * instance belongs to the single view tree it was built from.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.google.android.material.textview.MaterialTextView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class XyItemImgBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final AppCompatImageView icPic;

  @NonNull
  public final AppCompatTextView likeCount;

  @NonNull
  public final AppCompatImageView likeState;

  @NonNull
  public final MaterialTextView picLongTag;

  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final QMUIFrameLayout progressContainer;

  @NonNull
  public final QMUIRoundFrameLayout qmrflImageArea;

  @NonNull
  public final QMUIRoundLinearLayout qrllLikeClickArea;

  /**
   * Only bind calls this, and it has already rejected every null lookup, so the constructor stores
   * the references without checks.
   */
  private XyItemImgBinding(@NonNull QMUILinearLayout rootView, @NonNull AppCompatImageView icPic,
      @NonNull AppCompatTextView likeCount, @NonNull AppCompatImageView likeState,
      @NonNull MaterialTextView picLongTag, @NonNull CircleProgressBar progressBar,
      @NonNull QMUIFrameLayout progressContainer,
      @NonNull QMUIRoundFrameLayout qmrflImageArea,
      @NonNull QMUIRoundLinearLayout qrllLikeClickArea) {
    this.rootView = rootView;
    this.icPic = icPic;
    this.likeCount = likeCount;
    this.likeState = likeState;
    this.picLongTag = picLongTag;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.qmrflImageArea = qmrflImageArea;
    this.qrllLikeClickArea = qrllLikeClickArea;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent LayoutParams and the view stays
    // detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build LayoutParams from the
    // parent while still returning the layout root, not the parent. The attach then happens by
    // hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyItemImgBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent id. If like_count and
      // pic_long_tag were both missing, the message would name like_count.
      id = R.id.ic_pic;
      AppCompatImageView icPic = rootView.findViewById(id);
      if (icPic == null) {
        break missingId;
      }

      id = R.id.like_count;
      AppCompatTextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.like_state;
      AppCompatImageView likeState = rootView.findViewById(id);
      if (likeState == null) {
        break missingId;
      }

      id = R.id.pic_long_tag;
      MaterialTextView picLongTag = rootView.findViewById(id);
      if (picLongTag == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircleProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_container;
      QMUIFrameLayout progressContainer = rootView.findViewById(id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.qmrfl_image_area;
      QMUIRoundFrameLayout qmrflImageArea = rootView.findViewById(id);
      if (qmrflImageArea == null) {
        break missingId;
      }

      id = R.id.qrll_like_click_area;
      QMUIRoundLinearLayout qrllLikeClickArea = rootView.findViewById(id);
      if (qrllLikeClickArea == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root of another type passes all eight checks
      // and then throws ClassCastException here.
      return new XyItemImgBinding((QMUILinearLayout) rootView, icPic, likeCount, likeState,
          picLongTag, progressBar, progressContainer, qmrflImageArea, qrllLikeClickArea);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
