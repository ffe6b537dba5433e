/*
 * Gives typed access to a RelativeLayout-rooted layout whose one required child is a
 * QMUIStickySectionLayout. Both inflate overloads inflate xy_chat_history_image and pass the root
 * to bind. bind finds section_layout or throws, naming that ID, and then stores the cast root
 * together with the child.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;

public final class XyChatHistoryImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIStickySectionLayout sectionLayout;

  private XyChatHistoryImageBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIStickySectionLayout sectionLayout) {
    this.rootView = rootView;
    this.sectionLayout = sectionLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyChatHistoryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyChatHistoryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true the root is added through
    // parent.addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.xy_chat_history_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyChatHistoryImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // With a single lookup, any failure here always reports section_layout.
      id = R.id.section_layout;
      QMUIStickySectionLayout sectionLayout = rootView.findViewById(id);
      if (sectionLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout, even though
      // section_layout was found.
      return new XyChatHistoryImageBinding((RelativeLayout) rootView, sectionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
