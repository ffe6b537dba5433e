/*
 * Binds the album list item layout: a guideline, cover and selected-mark images, album name and
 * photo-count text, and the root container. inflate inflates the resource and hands the root to
 * bind, which looks up five children by id in a fixed order and throws naming the first missing
 * one. mRootView is not a child but the root itself, so it always equals getRoot.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyImItemDialogAlbumItemsEasyPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivAlbumCover;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Same ConstraintLayout as rootView, assigned from the root cast in bind rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout mRootView;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvAlbumPhotosCount;

  private XyImItemDialogAlbumItemsEasyPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivAlbumCover, @NonNull ImageView ivSelected,
      @NonNull ConstraintLayout mRootView, @NonNull TextView tvAlbumName,
      @NonNull TextView tvAlbumPhotosCount) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivAlbumCover = ivAlbumCover;
    this.ivSelected = ivSelected;
    this.mRootView = mRootView;
    this.tvAlbumName = tvAlbumName;
    this.tvAlbumPhotosCount = tvAlbumPhotosCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImItemDialogAlbumItemsEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImItemDialogAlbumItemsEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here; a given parent only supplies layout params, and attaching below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.xy_im_item_dialog_album_items_easy_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImItemDialogAlbumItemsEasyPhotosBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups go guideline, iv_album_cover, iv_selected, tv_album_name, tv_album_photos_count; a
    // break at any of them skips the return and reaches the throw with id still set to that
    // lookup.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_album_cover;
      ImageView ivAlbumCover = rootView.findViewById(id);
      if (ivAlbumCover == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      // Runs after three successful lookups and leaves id unchanged; a root that is not a
      // ConstraintLayout fails here with ClassCastException before the name and count views are
      // looked up.
      ConstraintLayout mRootView = (ConstraintLayout) rootView;

      id = R.id.tv_album_name;
      TextView tvAlbumName = rootView.findViewById(id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_album_photos_count;
      TextView tvAlbumPhotosCount = rootView.findViewById(id);
      if (tvAlbumPhotosCount == null) {
        break missingId;
      }

      return new XyImItemDialogAlbumItemsEasyPhotosBinding((ConstraintLayout) rootView, guideline,
          ivAlbumCover, ivSelected, mRootView, tvAlbumName, tvAlbumPhotosCount);
    }
    // Resolves the failed id to its resource name, so a missing count view yields a message ending
    // in its tv_album_photos_count entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
