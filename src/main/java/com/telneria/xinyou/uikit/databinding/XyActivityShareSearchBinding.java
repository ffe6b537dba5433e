/*
 * Gives typed access to six views of the xy_activity_share_search layout under a LinearLayout
 * root. inflate produces the tree and passes its root to bind. bind resolves each child by id and
 * calls the private constructor only once all six are non-null, so no public field of an instance
 * is null. The first missing id is reported through a NullPointerException.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyButton;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyEditText;

public final class XyActivityShareSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyButton btnSelectConfirm;

  @NonNull
  public final CheckBox cbAll;

  /**
   * etSearch and btnSelectConfirm are typed as the custom EasyEditText and EasyButton, so the
   * views under those ids must be instances of those classes.
   */
  @NonNull
  public final EasyEditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView searchRecyclerview;

  @NonNull
  public final TextView tvSelectCount;

  private XyActivityShareSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EasyButton btnSelectConfirm, @NonNull CheckBox cbAll,
      @NonNull EasyEditText etSearch, @NonNull ImageView ivBack,
      @NonNull RecyclerView searchRecyclerview, @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.btnSelectConfirm = btnSelectConfirm;
    this.cbAll = cbAll;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.searchRecyclerview = searchRecyclerview;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityShareSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityShareSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the layout root for bind, whereas true would return
    // parent. The attach step below runs only when attachToParent is true and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.xy_activity_share_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityShareSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_select_confirm;
      // A view with this id whose class is not EasyButton throws ClassCastException at this
      // assignment rather than being treated as missing.
      EasyButton btnSelectConfirm = rootView.findViewById(id);
      if (btnSelectConfirm == null) {
        break missingId;
      }

      id = R.id.cb_all;
      CheckBox cbAll = rootView.findViewById(id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.et_search;
      EasyEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.search_recyclerview;
      RecyclerView searchRecyclerview = rootView.findViewById(id);
      if (searchRecyclerview == null) {
        break missingId;
      }

      // Example: with every view present except tv_select_count, five lookups succeed and the
      // exception message ends in id/tv_select_count.
      id = R.id.tv_select_count;
      TextView tvSelectCount = rootView.findViewById(id);
      if (tvSelectCount == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout root to be a LinearLayout.
      return new XyActivityShareSearchBinding((LinearLayout) rootView, btnSelectConfirm, cbAll,
          etSearch, ivBack, searchRecyclerview, tvSelectCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
