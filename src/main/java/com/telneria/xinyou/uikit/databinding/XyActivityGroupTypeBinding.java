/*
 * Binds the group-type layout, rooted in a LinearLayoutCompat, to two RelativeLayout groups, their
 * AppCompatImageView markers and a title bar. inflate produces the root, and bind resolves the
 * five ids in alphabetical order. bind returns the binding only when every view exists and
 * otherwise throws with the missing id's name.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Provides direct access to all the views for a single layout resource.
 *
 * There are two ways to keep a binding to a layout:
 * <ol>
 *     <li>Bind the views in {@link Fragment#onCreateView(LayoutInflater, ViewGroup, Bundle)} and set
 *     the properties to {@code null} in {@link Fragment#onDestroyView()}.</li>
 *     <li>Don't hold the views, but execute all view manipulation in the binding itself. (Preferred)</li>
 * </ol>
 */
public final class XyActivityGroupTypeBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot as LinearLayoutCompat; bind obtains it by casting the
   * view it receives.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout innerGroup;

  @NonNull
  public final AppCompatImageView innerImageState;

  @NonNull
  public final RelativeLayout outerGroup;

  @NonNull
  public final AppCompatImageView outerImageState;

  /**
   * The title bar here is looked up under top_bar, not title_bar, so the layout must declare that
   * id.
   */
  @NonNull
  public final CommonTitleBar topBar;

  private XyActivityGroupTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout innerGroup, @NonNull AppCompatImageView innerImageState,
      @NonNull RelativeLayout outerGroup, @NonNull AppCompatImageView outerImageState,
      @NonNull CommonTitleBar topBar) {
    this.rootView = rootView;
    this.innerGroup = innerGroup;
    this.innerImageState = innerImageState;
    this.outerGroup = outerGroup;
    this.outerImageState = outerImageState;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityGroupTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityGroupTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since attach is false; this makes inflate return the
    // layout's root, which bind expects.
    View root = inflater.inflate(R.layout.xy_activity_group_type, parent, false);
    // Attaching by hand means parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityGroupTypeBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves the offending id here.
    int id;
    // A null lookup exits this block before the constructor. If outer_group were missing, the two
    // inner lookups pass, and id holds R.id.outer_group at the break.
    missingId: {
      id = R.id.inner_group;
      RelativeLayout innerGroup = rootView.findViewById(id);
      if (innerGroup == null) {
        break missingId;
      }

      id = R.id.inner_image_state;
      AppCompatImageView innerImageState = rootView.findViewById(id);
      if (innerImageState == null) {
        break missingId;
      }

      id = R.id.outer_group;
      RelativeLayout outerGroup = rootView.findViewById(id);
      if (outerGroup == null) {
        break missingId;
      }

      id = R.id.outer_image_state;
      AppCompatImageView outerImageState = rootView.findViewById(id);
      if (outerImageState == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTitleBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all five views were found; a root of another class makes the cast throw
      // ClassCastException.
      return new XyActivityGroupTypeBinding((LinearLayoutCompat) rootView, innerGroup,
          innerImageState, outerGroup, outerImageState, topBar);
    }
    // Resolves the id to its full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
