/*
 * Holds typed references to fourteen child views under a LinearLayout root: a title bar, the
 * EditText edtTips, four avatar ImageViews, the group name, group type and tips labels, tvEnter,
 * tvErrorMessage, vLine, and the two containers llSuccess and llFail. inflate creates the tree and
 * passes it to bind. bind looks up all fourteen IDs in declaration order and builds the binding
 * only when every one is found. The binding keeps no state beyond these references, so filling the
 * views or showing either container is done by the code that uses it.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyImJoinGroupApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtTips;

  @NonNull
  public final ImageView imvAvatar;

  @NonNull
  public final ImageView imvAvatar1;

  @NonNull
  public final ImageView imvAvatar2;

  @NonNull
  public final ImageView imvAvatar3;

  /**
   * llFail is a LinearLayoutCompat while llSuccess is a plain LinearLayout, so the views with
   * these IDs must match those classes, or bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llFail;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvEnter;

  /**
   * Typed as AppCompatTextView, so the view with ID tv_error_message must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatTextView tvErrorMessage;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupType;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View vLine;

  /**
   * Private: bind is the only caller, so no instance exists with a null field.
   */
  private XyImJoinGroupApplyBinding(@NonNull LinearLayout rootView, @NonNull EditText edtTips,
      @NonNull ImageView imvAvatar, @NonNull ImageView imvAvatar1, @NonNull ImageView imvAvatar2,
      @NonNull ImageView imvAvatar3, @NonNull LinearLayoutCompat llFail,
      @NonNull LinearLayout llSuccess, @NonNull CommonTitleBar titleBar, @NonNull TextView tvEnter,
      @NonNull AppCompatTextView tvErrorMessage, @NonNull TextView tvGroupName,
      @NonNull TextView tvGroupType, @NonNull TextView tvTips, @NonNull View vLine) {
    this.rootView = rootView;
    this.edtTips = edtTips;
    this.imvAvatar = imvAvatar;
    this.imvAvatar1 = imvAvatar1;
    this.imvAvatar2 = imvAvatar2;
    this.imvAvatar3 = imvAvatar3;
    this.llFail = llFail;
    this.llSuccess = llSuccess;
    this.titleBar = titleBar;
    this.tvEnter = tvEnter;
    this.tvErrorMessage = tvErrorMessage;
    this.tvGroupName = tvGroupName;
    this.tvGroupType = tvGroupType;
    this.tvTips = tvTips;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImJoinGroupApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_ attributes are ignored and the caller
    // must set layout params when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImJoinGroupApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true the root is added with addView below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.xy_im_join_group_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImJoinGroupApplyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id. If the layout had no tv_enter, for example, the eight
    // lookups before it succeed and the break leaves id equal to R.id.tv_enter. The message built
    // below then ends with that ID's full resource name from getResourceName, and the views found
    // before the break are discarded.
    missingId: {
      id = R.id.edt_tips;
      EditText edtTips = rootView.findViewById(id);
      if (edtTips == null) {
        break missingId;
      }

      id = R.id.imv_avatar;
      ImageView imvAvatar = rootView.findViewById(id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.imv_avatar1;
      ImageView imvAvatar1 = rootView.findViewById(id);
      if (imvAvatar1 == null) {
        break missingId;
      }

      id = R.id.imv_avatar2;
      ImageView imvAvatar2 = rootView.findViewById(id);
      if (imvAvatar2 == null) {
        break missingId;
      }

      id = R.id.imv_avatar3;
      ImageView imvAvatar3 = rootView.findViewById(id);
      if (imvAvatar3 == null) {
        break missingId;
      }

      id = R.id.ll_fail;
      LinearLayoutCompat llFail = rootView.findViewById(id);
      if (llFail == null) {
        break missingId;
      }

      id = R.id.ll_success;
      LinearLayout llSuccess = rootView.findViewById(id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = rootView.findViewById(id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      AppCompatTextView tvErrorMessage = rootView.findViewById(id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_type;
      TextView tvGroupType = rootView.findViewById(id);
      if (tvGroupType == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level element to be a LinearLayout.
      return new XyImJoinGroupApplyBinding((LinearLayout) rootView, edtTips, imvAvatar, imvAvatar1,
          imvAvatar2, imvAvatar3, llFail, llSuccess, titleBar, tvEnter, tvErrorMessage, tvGroupName,
          tvGroupType, tvTips, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
