/*
 * Binds the xy_transpond_results_show_dialog layout, a QMUILinearLayout root holding seven
 * required views, including a RecyclerView, an edit field and several text views. inflate builds
 * the tree without attaching it, adds the root to the parent on request, and passes it to bind.
 * bind looks up avatar_text, avatar_to_one, left_msg, msg_content, name_to_one, transpond_to_many
 * and transpond_to_one in that order. It keeps the current ID so that the first failure is named.
 * Only when all seven are found is the root cast and the binding built.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class XyTranspondResultsShowDialogBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final SingleTextHeadPic avatarText;

  @NonNull
  public final AppCompatImageView avatarToOne;

  @NonNull
  public final AppCompatEditText leftMsg;

  @NonNull
  public final AppCompatTextView msgContent;

  @NonNull
  public final AppCompatTextView nameToOne;

  @NonNull
  public final RecyclerView transpondToMany;

  @NonNull
  public final QMUILinearLayout transpondToOne;

  private XyTranspondResultsShowDialogBinding(@NonNull QMUILinearLayout rootView,
      @NonNull SingleTextHeadPic avatarText, @NonNull AppCompatImageView avatarToOne,
      @NonNull AppCompatEditText leftMsg, @NonNull AppCompatTextView msgContent,
      @NonNull AppCompatTextView nameToOne, @NonNull RecyclerView transpondToMany,
      @NonNull QMUILinearLayout transpondToOne) {
    this.rootView = rootView;
    this.avatarText = avatarText;
    this.avatarToOne = avatarToOne;
    this.leftMsg = leftMsg;
    this.msgContent = msgContent;
    this.nameToOne = nameToOne;
    this.transpondToMany = transpondToMany;
    this.transpondToOne = transpondToOne;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyTranspondResultsShowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached, so the caller must place getRoot into a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyTranspondResultsShowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the layout's own root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.xy_transpond_results_show_dialog, parent, false);
    if (attachToParent) {
      // addView on a null parent throws NullPointerException, so attachToParent true needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyTranspondResultsShowDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.avatar_text;
      SingleTextHeadPic avatarText = rootView.findViewById(id);
      if (avatarText == null) {
        break missingId;
      }

      id = R.id.avatar_to_one;
      AppCompatImageView avatarToOne = rootView.findViewById(id);
      if (avatarToOne == null) {
        break missingId;
      }

      id = R.id.left_msg;
      AppCompatEditText leftMsg = rootView.findViewById(id);
      // If this view is absent, id still holds R.id.left_msg, so the message after the block names
      // left_msg even though four more IDs follow unchecked.
      if (leftMsg == null) {
        break missingId;
      }

      id = R.id.msg_content;
      AppCompatTextView msgContent = rootView.findViewById(id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.name_to_one;
      AppCompatTextView nameToOne = rootView.findViewById(id);
      if (nameToOne == null) {
        break missingId;
      }

      id = R.id.transpond_to_many;
      RecyclerView transpondToMany = rootView.findViewById(id);
      if (transpondToMany == null) {
        break missingId;
      }

      id = R.id.transpond_to_one;
      QMUILinearLayout transpondToOne = rootView.findViewById(id);
      if (transpondToOne == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a QMUILinearLayout throws
      // ClassCastException only after all seven children are found.
      return new XyTranspondResultsShowDialogBinding((QMUILinearLayout) rootView, avatarText,
          avatarToOne, leftMsg, msgContent, nameToOne, transpondToMany, transpondToOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
