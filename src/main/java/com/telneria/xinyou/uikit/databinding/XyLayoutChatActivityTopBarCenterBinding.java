/*
 * Inflates or wraps the chat screen's top-bar center layout and exposes its five required child
 * views as typed fields. Both inflate overloads end in bind. bind finds each child by id under the
 * given root and builds the holder only if every lookup succeeds; otherwise it throws, naming the
 * first missing id. The private constructor only stores what bind found, so every field of a
 * returned instance is non-null and points into the same view tree as getRoot.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class XyLayoutChatActivityTopBarCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressConnecting;

  @NonNull
  public final QMUIRoundButton rbGroupTag;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final LinearLayout subTitleArea;

  @NonNull
  public final TextView tvConversationName;

  /**
   * Reached only from bind, after every lookup has passed.
   */
  private XyLayoutChatActivityTopBarCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressConnecting, @NonNull QMUIRoundButton rbGroupTag,
      @NonNull AppCompatTextView subTitle, @NonNull LinearLayout subTitleArea,
      @NonNull TextView tvConversationName) {
    this.rootView = rootView;
    this.progressConnecting = progressConnecting;
    this.rbGroupTag = rbGroupTag;
    this.subTitle = subTitle;
    this.subTitleArea = subTitleArea;
    this.tvConversationName = tvConversationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLayoutChatActivityTopBarCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is called with attachToRoot false, so the parent supplies layout params but does
   * not receive the view. The view is then added by hand when attachToParent is true, and that
   * case needs a non-null parent.
   */
  @NonNull
  public static XyLayoutChatActivityTopBarCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_layout_chat_activity_top_bar_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order below and stop at the first absent id. Example: a layout that lacks
   * sub_title but holds the first two views fails at the third check, and the message ends with
   * the resource name for sub_title, such as "<package>:id/sub_title".
   */
  @NonNull
  public static XyLayoutChatActivityTopBarCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.progress_connecting;
      ProgressBar progressConnecting = rootView.findViewById(id);
      if (progressConnecting == null) {
        break missingId;
      }

      id = R.id.rb_group_tag;
      QMUIRoundButton rbGroupTag = rootView.findViewById(id);
      if (rbGroupTag == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.sub_title_area;
      LinearLayout subTitleArea = rootView.findViewById(id);
      if (subTitleArea == null) {
        break missingId;
      }

      id = R.id.tv_conversation_name;
      TextView tvConversationName = rootView.findViewById(id);
      if (tvConversationName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new XyLayoutChatActivityTopBarCenterBinding((LinearLayout) rootView,
          progressConnecting, rbGroupTag, subTitle, subTitleArea, tvConversationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
