/*
 * Wraps the xy_jielong_activity layout, rooted at a LinearLayoutCompat, and keeps typed references
 * to ten child views found by id. These include a CommonTitleBar, a NestedScrollView, an EditText,
 * a SingleTextHeadPic and a RoundedImageView. Callers obtain it through inflate, which creates the
 * tree and passes its root to bind, or by calling bind on an existing tree. bind looks the ten ids
 * up one at a time and either builds the binding through the private constructor or throws on the
 * first absent one. The fields are final, so the references never change after construction.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyJielongActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed by getRoot, which narrows ViewBinding's View return type to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SingleTextHeadPic avatarText;

  @NonNull
  public final EditText etJielongTitle;

  @NonNull
  public final ImageView imvAdd;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final NestedScrollView scvPage;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final View topLine;

  /**
   * Separate from topLine: this one comes from id top_line_1, while topLine comes from top_line.
   */
  @NonNull
  public final View topLine1;

  @NonNull
  public final AppCompatTextView tvCount;

  private XyJielongActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SingleTextHeadPic avatarText, @NonNull EditText etJielongTitle,
      @NonNull ImageView imvAdd, @NonNull RoundedImageView ivHead, @NonNull LinearLayout llData,
      @NonNull NestedScrollView scvPage, @NonNull CommonTitleBar titleBar, @NonNull View topLine,
      @NonNull View topLine1, @NonNull AppCompatTextView tvCount) {
    this.rootView = rootView;
    this.avatarText = avatarText;
    this.etJielongTitle = etJielongTitle;
    this.imvAdd = imvAdd;
    this.ivHead = ivHead;
    this.llData = llData;
    this.scvPage = scvPage;
    this.titleBar = titleBar;
    this.topLine = topLine;
    this.topLine1 = topLine1;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static XyJielongActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyJielongActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false. A true attachToParent is honored by addView afterwards and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.xy_jielong_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyJielongActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order, avatar_text first and tv_count last. If several views are
    // absent, only the first in that order is reported.
    missingId: {
      id = R.id.avatar_text;
      SingleTextHeadPic avatarText = rootView.findViewById(id);
      if (avatarText == null) {
        break missingId;
      }

      id = R.id.et_jielong_title;
      EditText etJielongTitle = rootView.findViewById(id);
      if (etJielongTitle == null) {
        break missingId;
      }

      id = R.id.imv_add;
      ImageView imvAdd = rootView.findViewById(id);
      if (imvAdd == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = rootView.findViewById(id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.scv_page;
      NestedScrollView scvPage = rootView.findViewById(id);
      if (scvPage == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.top_line_1;
      View topLine1 = rootView.findViewById(id);
      if (topLine1 == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayoutCompat.
      return new XyJielongActivityBinding((LinearLayoutCompat) rootView, avatarText, etJielongTitle,
          imvAdd, ivHead, llData, scvPage, titleBar, topLine, topLine1, tvCount);
    }
    // getResourceName turns the int id into a name of the form package:id/entry. For example, it
    // ends in id/tv_count when only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
