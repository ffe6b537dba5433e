/*
 * Inflates or wraps the xy_im_activity_easy_photos layout, whose root is a CoordinatorLayout, and
 * exposes twenty-four views as final fields. These include toolbar parts, two RecyclerViews, a
 * FloatingActionButton, progress and permission panels, and several text views. Both inflate
 * overloads pass the unattached root to bind. bind casts the root once for coordinator, then finds
 * the other twenty-three views by id in alphabetical id order, throwing NullPointerException at
 * the first that is absent. Fields typed as PressedImageView or PressedTextView require views of
 * those types or subclasses under the matching ids, or bind throws ClassCastException.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.album.ui.widget.PressedImageView;
import com.telneria.xinyou.uikit.ui.im.album.ui.widget.PressedTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class XyImActivityEasyPhotosBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView: bind assigns it by casting the root, so it never goes through a null
   * check.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FloatingActionButton fabCamera;

  @NonNull
  public final FrameLayout frameProgress;

  /**
   * findViewById's generic result is cast at the assignment in bind, so a plain ImageView under
   * iv_album_items throws ClassCastException there.
   */
  @NonNull
  public final PressedImageView ivAlbumItems;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSecondMenu;

  /**
   * Held as a plain View, so any view type under m_back_line is accepted. The same holds for
   * mBottomBar, mToolBar and mToolBarBottomLine.
   */
  @NonNull
  public final View mBackLine;

  @NonNull
  public final View mBottomBar;

  @NonNull
  public final LinearLayout mSecondLevelMenu;

  @NonNull
  public final View mToolBar;

  @NonNull
  public final View mToolBarBottomLine;

  @NonNull
  public final RelativeLayout rlPermissionsView;

  /**
   * A RelativeLayout child found by R.id.root_view_album_items. It is not the binding's root,
   * which getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootViewAlbumItems;

  /**
   * rvAlbumItems and rvPhotos are two separate RecyclerViews. bind only finds them and sets no
   * adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView rvAlbumItems;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final PressedTextView tvAlbumItems;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final PressedTextView tvDone;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final PressedTextView tvPreview;

  @NonNull
  public final TextView tvProgressMessage;

  @NonNull
  public final TextView tvPuzzle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root and coordinator separately, although bind passes the same object for both.
   */
  private XyImActivityEasyPhotosBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull FloatingActionButton fabCamera,
      @NonNull FrameLayout frameProgress, @NonNull PressedImageView ivAlbumItems,
      @NonNull ImageView ivBack, @NonNull ImageView ivSecondMenu, @NonNull View mBackLine,
      @NonNull View mBottomBar, @NonNull LinearLayout mSecondLevelMenu, @NonNull View mToolBar,
      @NonNull View mToolBarBottomLine, @NonNull RelativeLayout rlPermissionsView,
      @NonNull RelativeLayout rootViewAlbumItems, @NonNull RecyclerView rvAlbumItems,
      @NonNull RecyclerView rvPhotos, @NonNull PressedTextView tvAlbumItems,
      @NonNull TextView tvClear, @NonNull PressedTextView tvDone, @NonNull TextView tvOriginal,
      @NonNull TextView tvPermission, @NonNull PressedTextView tvPreview,
      @NonNull TextView tvProgressMessage, @NonNull TextView tvPuzzle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.fabCamera = fabCamera;
    this.frameProgress = frameProgress;
    this.ivAlbumItems = ivAlbumItems;
    this.ivBack = ivBack;
    this.ivSecondMenu = ivSecondMenu;
    this.mBackLine = mBackLine;
    this.mBottomBar = mBottomBar;
    this.mSecondLevelMenu = mSecondLevelMenu;
    this.mToolBar = mToolBar;
    this.mToolBarBottomLine = mToolBarBottomLine;
    this.rlPermissionsView = rlPermissionsView;
    this.rootViewAlbumItems = rootViewAlbumItems;
    this.rvAlbumItems = rvAlbumItems;
    this.rvPhotos = rvPhotos;
    this.tvAlbumItems = tvAlbumItems;
    this.tvClear = tvClear;
    this.tvDone = tvDone;
    this.tvOriginal = tvOriginal;
    this.tvPermission = tvPermission;
    this.tvPreview = tvPreview;
    this.tvProgressMessage = tvProgressMessage;
    this.tvPuzzle = tvPuzzle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImActivityEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImActivityEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that root is the CoordinatorLayout itself, as the casts in
    // bind need. Attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_im_activity_easy_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImActivityEasyPhotosBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException before any missing child could be reported.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // Ids are checked in the order below. With both tv_done and iv_back absent, iv_back is
      // reached first and is the one named.
      id = R.id.fab_camera;
      FloatingActionButton fabCamera = rootView.findViewById(id);
      if (fabCamera == null) {
        break missingId;
      }

      id = R.id.frame_progress;
      FrameLayout frameProgress = rootView.findViewById(id);
      if (frameProgress == null) {
        break missingId;
      }

      id = R.id.iv_album_items;
      PressedImageView ivAlbumItems = rootView.findViewById(id);
      if (ivAlbumItems == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_second_menu;
      ImageView ivSecondMenu = rootView.findViewById(id);
      if (ivSecondMenu == null) {
        break missingId;
      }

      id = R.id.m_back_line;
      View mBackLine = rootView.findViewById(id);
      if (mBackLine == null) {
        break missingId;
      }

      id = R.id.m_bottom_bar;
      View mBottomBar = rootView.findViewById(id);
      if (mBottomBar == null) {
        break missingId;
      }

      id = R.id.m_second_level_menu;
      LinearLayout mSecondLevelMenu = rootView.findViewById(id);
      if (mSecondLevelMenu == null) {
        break missingId;
      }

      id = R.id.m_tool_bar;
      View mToolBar = rootView.findViewById(id);
      if (mToolBar == null) {
        break missingId;
      }

      id = R.id.m_tool_bar_bottom_line;
      View mToolBarBottomLine = rootView.findViewById(id);
      if (mToolBarBottomLine == null) {
        break missingId;
      }

      id = R.id.rl_permissions_view;
      RelativeLayout rlPermissionsView = rootView.findViewById(id);
      if (rlPermissionsView == null) {
        break missingId;
      }

      id = R.id.root_view_album_items;
      RelativeLayout rootViewAlbumItems = rootView.findViewById(id);
      if (rootViewAlbumItems == null) {
        break missingId;
      }

      id = R.id.rv_album_items;
      RecyclerView rvAlbumItems = rootView.findViewById(id);
      if (rvAlbumItems == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = rootView.findViewById(id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_album_items;
      PressedTextView tvAlbumItems = rootView.findViewById(id);
      if (tvAlbumItems == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_done;
      PressedTextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = rootView.findViewById(id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      TextView tvPermission = rootView.findViewById(id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      PressedTextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_progress_message;
      TextView tvProgressMessage = rootView.findViewById(id);
      if (tvProgressMessage == null) {
        break missingId;
      }

      id = R.id.tv_puzzle;
      TextView tvPuzzle = rootView.findViewById(id);
      if (tvPuzzle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null. rootView is cast again for
      // the root argument, giving the same object as coordinator.
      return new XyImActivityEasyPhotosBinding((CoordinatorLayout) rootView, coordinator, fabCamera,
          frameProgress, ivAlbumItems, ivBack, ivSecondMenu, mBackLine, mBottomBar,
          mSecondLevelMenu, mToolBar, mToolBarBottomLine, rlPermissionsView, rootViewAlbumItems,
          rvAlbumItems, rvPhotos, tvAlbumItems, tvClear, tvDone, tvOriginal, tvPermission,
          tvPreview, tvProgressMessage, tvPuzzle, tvTitle);
    }
    // id holds the id of the failed lookup, for example R.id.tv_title if only the last view is
    // missing, and getResourceName expands it to its package:id/tv_title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
