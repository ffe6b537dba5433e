/*
 * Binds the group-announcement edit layout, whose root is a QMUILinearLayout, to eleven child
 * views held in final fields. The layout can be inflated fresh through either inflate overload or
 * wrapped after the fact through bind, and both paths end in bind. bind resolves every id in a
 * fixed alphabetical sequence, so a failure always names the earliest missing view. The binding
 * keeps only these references and no other state.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.PhotoPicker;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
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
public final class XyActivityGroupAnnounceEditBinding implements ViewBinding {
  /**
   * Typed as QMUILinearLayout rather than a plain layout, because bind casts the incoming root to
   * that class; getRoot returns it with the same type.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final EditText etAnnounce;

  @NonNull
  public final ImageView ivRead;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final QMUIRelativeLayout rlRead;

  @NonNull
  public final QMUIRelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvFile;

  /**
   * Declared as the project's PhotoPicker widget. The generic findViewById result is cast to that
   * type on assignment, so a view of another class at rv_picker fails with ClassCastException
   * instead of being reported as missing.
   */
  @NonNull
  public final PhotoPicker rvPicker;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvTitleRead;

  @NonNull
  public final TextView tvTitleTop;

  private XyActivityGroupAnnounceEditBinding(@NonNull QMUILinearLayout rootView,
      @NonNull EditText etAnnounce, @NonNull ImageView ivRead, @NonNull ImageView ivTop,
      @NonNull RelativeLayout rlEdit, @NonNull QMUIRelativeLayout rlRead,
      @NonNull QMUIRelativeLayout rlTop, @NonNull RecyclerView rvFile,
      @NonNull PhotoPicker rvPicker, @NonNull CommonTitleBar titleBar,
      @NonNull TextView tvTitleRead, @NonNull TextView tvTitleTop) {
    this.rootView = rootView;
    this.etAnnounce = etAnnounce;
    this.ivRead = ivRead;
    this.ivTop = ivTop;
    this.rlEdit = rlEdit;
    this.rlRead = rlRead;
    this.rlTop = rlTop;
    this.rvFile = rvFile;
    this.rvPicker = rvPicker;
    this.titleBar = titleBar;
    this.tvTitleRead = tvTitleRead;
    this.tvTitleTop = tvTitleTop;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityGroupAnnounceEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The root is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityGroupAnnounceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching makes inflate return this layout's root
    // rather than the parent, so bind receives the right view.
    View root = inflater.inflate(R.layout.xy_activity_group_announce_edit, parent, false);
    // Attachment happens only after inflation; parent must be non-null when this flag is true,
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityGroupAnnounceEditBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the view that was absent.
    int id;
    // A null result at any step leaves this labeled block early and skips the constructor. For
    // example, if rl_top and tv_title_top were both absent, five lookups would pass, and the break
    // at rl_top would report that id alone.
    missingId: {
      id = R.id.et_announce;
      EditText etAnnounce = rootView.findViewById(id);
      if (etAnnounce == null) {
        break missingId;
      }

      id = R.id.iv_read;
      ImageView ivRead = rootView.findViewById(id);
      if (ivRead == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RelativeLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rl_read;
      QMUIRelativeLayout rlRead = rootView.findViewById(id);
      if (rlRead == null) {
        break missingId;
      }

      id = R.id.rl_top;
      QMUIRelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_file;
      RecyclerView rvFile = rootView.findViewById(id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.rv_picker;
      PhotoPicker rvPicker = rootView.findViewById(id);
      if (rvPicker == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title_read;
      TextView tvTitleRead = rootView.findViewById(id);
      if (tvTitleRead == null) {
        break missingId;
      }

      id = R.id.tv_title_top;
      TextView tvTitleTop = rootView.findViewById(id);
      if (tvTitleTop == null) {
        break missingId;
      }

      // Reached only when all eleven lookups return views; the root cast throws ClassCastException
      // if the passed view is not a QMUILinearLayout.
      return new XyActivityGroupAnnounceEditBinding((QMUILinearLayout) rootView, etAnnounce, ivRead,
          ivTop, rlEdit, rlRead, rlTop, rvFile, rvPicker, titleBar, tvTitleRead, tvTitleTop);
    }
    // Turns the numeric id into its full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
