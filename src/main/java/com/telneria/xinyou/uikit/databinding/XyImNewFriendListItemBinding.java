/*
 * Binds the xy_im_new_friend_list_item row so callers reach its six child views through typed
 * fields. inflate creates the row and can attach it to a parent; both paths then call bind. bind
 * looks up avatar_text, btn_add, iv_new_friend_avatar, rl_state, tv_added and tv_new_friend_name
 * in that order. It throws a NullPointerException naming the first ID that is absent, and
 * otherwise wraps the ConstraintLayout root and the found views in a new instance.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class XyImNewFriendListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the custom SingleTextHeadPic, so a view of another class under R.id.avatar_text makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final SingleTextHeadPic avatarText;

  /**
   * Typed as the QMUI library's QMUIRoundButton; the view under R.id.btn_add must be that class or
   * a subclass.
   */
  @NonNull
  public final QMUIRoundButton btnAdd;

  @NonNull
  public final ImageView ivNewFriendAvatar;

  /**
   * A RelativeLayout child found by its own ID; it is separate from the ConstraintLayout root.
   */
  @NonNull
  public final RelativeLayout rlState;

  @NonNull
  public final TextView tvAdded;

  @NonNull
  public final TextView tvNewFriendName;

  /**
   * Takes the views as bind found them, with no checks; bind guarantees none is null.
   */
  private XyImNewFriendListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SingleTextHeadPic avatarText, @NonNull QMUIRoundButton btnAdd,
      @NonNull ImageView ivNewFriendAvatar, @NonNull RelativeLayout rlState,
      @NonNull TextView tvAdded, @NonNull TextView tvNewFriendName) {
    this.rootView = rootView;
    this.avatarText = avatarText;
    this.btnAdd = btnAdd;
    this.ivNewFriendAvatar = ivNewFriendAvatar;
    this.rlState = rlState;
    this.tvAdded = tvAdded;
    this.tvNewFriendName = tvNewFriendName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImNewFriendListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static XyImNewFriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the row root LayoutParams from parent while keeping
    // the row root as the inflated result.
    View root = inflater.inflate(R.layout.xy_im_new_friend_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImNewFriendListItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, so that after a break it names the missing one.
    int id;
    // Leaving this block by break skips the return and reaches the throw. For example, a row
    // layout lacking rl_state stops at that check, and the message names R.id.rl_state even if
    // later IDs are also absent.
    missingId: {
      id = R.id.avatar_text;
      SingleTextHeadPic avatarText = rootView.findViewById(id);
      if (avatarText == null) {
        break missingId;
      }

      id = R.id.btn_add;
      QMUIRoundButton btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.iv_new_friend_avatar;
      ImageView ivNewFriendAvatar = rootView.findViewById(id);
      if (ivNewFriendAvatar == null) {
        break missingId;
      }

      id = R.id.rl_state;
      RelativeLayout rlState = rootView.findViewById(id);
      if (rlState == null) {
        break missingId;
      }

      id = R.id.tv_added;
      TextView tvAdded = rootView.findViewById(id);
      if (tvAdded == null) {
        break missingId;
      }

      id = R.id.tv_new_friend_name;
      TextView tvNewFriendName = rootView.findViewById(id);
      if (tvNewFriendName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all six
      // lookups have already passed.
      return new XyImNewFriendListItemBinding((ConstraintLayout) rootView, avatarText, btnAdd,
          ivNewFriendAvatar, rlState, tvAdded, tvNewFriendName);
    }
    // getResourceName converts the integer ID into a readable package:type/name string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
