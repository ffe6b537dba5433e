/*
 * Binds the xy_activity_custom_emoji_detail layout's bottom card, emoji RecyclerView, title bar,
 * and delete and move text views to typed fields. inflate creates the tree and delegates to bind,
 * which searches the five ids in order. It builds the holder only if all are found, and otherwise
 * throws naming the first missing id. getRoot returns the LinearLayoutCompat root.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyActivityCustomEmojiDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView bottomBar;

  @NonNull
  public final RecyclerView rvEmoji;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMove;

  private XyActivityCustomEmojiDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView bottomBar, @NonNull RecyclerView rvEmoji,
      @NonNull CommonTitleBar titleBar, @NonNull TextView tvDelete, @NonNull TextView tvMove) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.rvEmoji = rvEmoji;
    this.titleBar = titleBar;
    this.tvDelete = tvDelete;
    this.tvMove = tvMove;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityCustomEmojiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityCustomEmojiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; the addView that follows needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.xy_activity_custom_emoji_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityCustomEmojiDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id unchanged: for instance, a missing rv_emoji means
    // bottom_bar was found, title_bar, tv_delete and tv_move are never searched, and the message
    // names rv_emoji.
    missingId: {
      id = R.id.bottom_bar;
      CardView bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.rv_emoji;
      RecyclerView rvEmoji = rootView.findViewById(id);
      if (rvEmoji == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_move;
      TextView tvMove = rootView.findViewById(id);
      if (tvMove == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new XyActivityCustomEmojiDetailBinding((LinearLayoutCompat) rootView, bottomBar,
          rvEmoji, titleBar, tvDelete, tvMove);
    }
    // Converts the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
