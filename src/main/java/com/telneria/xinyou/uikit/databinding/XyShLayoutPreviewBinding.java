/*
 * Binds the image-preview layout to typed fields: a RelativeLayout root, a show-origin button, two
 * FrameLayout containers, close and download image views, an indicator text view and a
 * HackyViewPager. The inflate overloads inflate the layout and pass its root to bind. bind finds
 * each child by id and throws naming the first missing one. Two fields, the private rootView_ and
 * the public rootView, both end up holding the same root object.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.imagepreview.view.HackyViewPager;

public final class XyShLayoutPreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. The trailing underscore keeps it apart from the public rootView field,
   * which holds the same instance.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final Button btnShowOrigin;

  @NonNull
  public final FrameLayout fmCenterProgressContainer;

  @NonNull
  public final FrameLayout fmImageShowOriginContainer;

  @NonNull
  public final ImageView imgCloseButton;

  @NonNull
  public final ImageView imgDownload;

  /**
   * Not a child found by id: bind fills it with the root view itself, cast to RelativeLayout, so
   * it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final HackyViewPager viewPager;

  private XyShLayoutPreviewBinding(@NonNull RelativeLayout rootView_, @NonNull Button btnShowOrigin,
      @NonNull FrameLayout fmCenterProgressContainer,
      @NonNull FrameLayout fmImageShowOriginContainer, @NonNull ImageView imgCloseButton,
      @NonNull ImageView imgDownload, @NonNull RelativeLayout rootView,
      @NonNull TextView tvIndicator, @NonNull HackyViewPager viewPager) {
    this.rootView_ = rootView_;
    this.btnShowOrigin = btnShowOrigin;
    this.fmCenterProgressContainer = fmCenterProgressContainer;
    this.fmImageShowOriginContainer = fmImageShowOriginContainer;
    this.imgCloseButton = imgCloseButton;
    this.imgDownload = imgDownload;
    this.rootView = rootView;
    this.tvIndicator = tvIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static XyShLayoutPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyShLayoutPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_sh_layout_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyShLayoutPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_show_origin;
      Button btnShowOrigin = rootView.findViewById(id);
      if (btnShowOrigin == null) {
        break missingId;
      }

      id = R.id.fm_center_progress_container;
      FrameLayout fmCenterProgressContainer = rootView.findViewById(id);
      if (fmCenterProgressContainer == null) {
        break missingId;
      }

      id = R.id.fm_image_show_origin_container;
      FrameLayout fmImageShowOriginContainer = rootView.findViewById(id);
      if (fmImageShowOriginContainer == null) {
        break missingId;
      }

      id = R.id.imgCloseButton;
      ImageView imgCloseButton = rootView.findViewById(id);
      if (imgCloseButton == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView imgDownload = rootView.findViewById(id);
      if (imgDownload == null) {
        break missingId;
      }

      // The root fills the public rootView slot, so there is no lookup or null check for it and it
      // can never trigger the missing-id error. A root that is not a RelativeLayout fails here
      // with ClassCastException, before tv_indicator is searched.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_indicator;
      TextView tvIndicator = rootView.findViewById(id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      HackyViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The first cast becomes the private rootView_ returned by getRoot, and the local rootView_
      // becomes the public rootView field. Both are the same object, so the two slots hold equal
      // references.
      return new XyShLayoutPreviewBinding((RelativeLayout) rootView, btnShowOrigin,
          fmCenterProgressContainer, fmImageShowOriginContainer, imgCloseButton, imgDownload,
          rootView_, tvIndicator, viewPager);
    }
    // For example, if viewPager is absent, id is still R.id.viewPager when the block is left, and
    // the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
