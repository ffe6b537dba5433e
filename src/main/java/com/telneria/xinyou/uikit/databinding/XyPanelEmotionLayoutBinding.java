/*
 * Binds the xy_panel_emotion_layout tree: a LinearLayoutCompat root containing an EmojTabHost, an
 * AppCompatImageView emojDel and an EmojRecyclerView. Either inflate overload ends in bind. Bind
 * looks up the three children by ID in the order bottomTabHost, emojDel, rvEmoj and stops at the
 * first one it cannot find. The root is exposed twice, through getRoot and through the
 * emotionLayoutRoot field.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.EmojRecyclerView;
import com.telneria.xinyou.uikit.ui.im.widget.EmojTabHost;

public final class XyPanelEmotionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EmojTabHost bottomTabHost;

  @NonNull
  public final AppCompatImageView emojDel;

  /**
   * Refers to the same view as rootView; it is the root cast, not a child found by ID.
   */
  @NonNull
  public final LinearLayoutCompat emotionLayoutRoot;

  @NonNull
  public final EmojRecyclerView rvEmoj;

  private XyPanelEmotionLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EmojTabHost bottomTabHost, @NonNull AppCompatImageView emojDel,
      @NonNull LinearLayoutCompat emotionLayoutRoot, @NonNull EmojRecyclerView rvEmoj) {
    this.rootView = rootView;
    this.bottomTabHost = bottomTabHost;
    this.emojDel = emojDel;
    this.emotionLayoutRoot = emotionLayoutRoot;
    this.rvEmoj = rvEmoj;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static XyPanelEmotionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyPanelEmotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_panel_emotion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyPanelEmotionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup share one error path below, with id still
    // holding the ID that was being searched.
    missingId: {
      id = R.id.bottom_tab_host;
      EmojTabHost bottomTabHost = rootView.findViewById(id);
      if (bottomTabHost == null) {
        break missingId;
      }

      id = R.id.emoj_del;
      AppCompatImageView emojDel = rootView.findViewById(id);
      if (emojDel == null) {
        break missingId;
      }

      // Taken from the root between the emojDel and rvEmoj lookups. It involves no search, so it
      // cannot break out of the block, though a root of another type throws ClassCastException
      // here.
      LinearLayoutCompat emotionLayoutRoot = (LinearLayoutCompat) rootView;

      id = R.id.rv_emoj;
      EmojRecyclerView rvEmoj = rootView.findViewById(id);
      if (rvEmoj == null) {
        break missingId;
      }

      return new XyPanelEmotionLayoutBinding((LinearLayoutCompat) rootView, bottomTabHost, emojDel,
          emotionLayoutRoot, rvEmoj);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
