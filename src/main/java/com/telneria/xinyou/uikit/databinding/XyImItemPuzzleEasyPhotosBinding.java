/*
 * Binds the puzzle item layout, exposing a selector view and a SquarePuzzleView under a
 * FrameLayout root. inflate inflates the resource and passes the root to bind, which finds
 * m_selector then puzzle by id and throws a NullPointerException naming whichever is missing
 * first.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.album.models.puzzle.SquarePuzzleView;

public final class XyImItemPuzzleEasyPhotosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View mSelector;

  @NonNull
  public final SquarePuzzleView puzzle;

  private XyImItemPuzzleEasyPhotosBinding(@NonNull FrameLayout rootView, @NonNull View mSelector,
      @NonNull SquarePuzzleView puzzle) {
    this.rootView = rootView;
    this.mSelector = mSelector;
    this.puzzle = puzzle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImItemPuzzleEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImItemPuzzleEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_im_item_puzzle_easy_photos, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImItemPuzzleEasyPhotosBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // If both children are missing, only m_selector is reported, since the first break ends the
    // lookups.
    missingId: {
      id = R.id.m_selector;
      View mSelector = rootView.findViewById(id);
      if (mSelector == null) {
        break missingId;
      }

      id = R.id.puzzle;
      SquarePuzzleView puzzle = rootView.findViewById(id);
      if (puzzle == null) {
        break missingId;
      }

      // The root is cast only once both children are found, so a wrong root type surfaces only
      // after the lookups pass.
      return new XyImItemPuzzleEasyPhotosBinding((FrameLayout) rootView, mSelector, puzzle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
