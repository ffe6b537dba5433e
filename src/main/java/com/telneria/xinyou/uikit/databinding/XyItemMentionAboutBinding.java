/*
 * Binds the xy_item_mention_about layout, rooted at a LinearLayoutCompat, to seven typed fields.
 * Six of them are children found by id; the seventh, xyItemMentionAbout, is the root itself. Both
 * inflate overloads pass the inflated root to bind. bind checks the six ids in order, and only
 * after all succeed does it cast the root for both rootView and xyItemMentionAbout.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.EmojSupportTextView;
import com.google.android.material.textview.MaterialTextView;

public final class XyItemMentionAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EmojSupportTextView chatContent;

  @NonNull
  public final LinearLayoutCompat fileContainer;

  @NonNull
  public final MaterialTextView mentionContent1;

  @NonNull
  public final MaterialTextView mentionContent2;

  @NonNull
  public final LinearLayoutCompat refrenceContainer;

  /**
   * Typed as the framework LinearLayout rather than LinearLayoutCompat, so the view found at
   * reply_content must be a LinearLayout or one of its subclasses.
   */
  @NonNull
  public final LinearLayout replyContent;

  /**
   * Holds the same object as rootView. It comes from the root cast, not from a lookup, so it never
   * triggers the missing-view path.
   */
  @NonNull
  public final LinearLayoutCompat xyItemMentionAbout;

  private XyItemMentionAboutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EmojSupportTextView chatContent, @NonNull LinearLayoutCompat fileContainer,
      @NonNull MaterialTextView mentionContent1, @NonNull MaterialTextView mentionContent2,
      @NonNull LinearLayoutCompat refrenceContainer, @NonNull LinearLayout replyContent,
      @NonNull LinearLayoutCompat xyItemMentionAbout) {
    this.rootView = rootView;
    this.chatContent = chatContent;
    this.fileContainer = fileContainer;
    this.mentionContent1 = mentionContent1;
    this.mentionContent2 = mentionContent2;
    this.refrenceContainer = refrenceContainer;
    this.replyContent = replyContent;
    this.xyItemMentionAbout = xyItemMentionAbout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static XyItemMentionAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyItemMentionAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for LayoutParams but attaches by hand, so the binding wraps the layout
    // root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_item_mention_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyItemMentionAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.chat_content;
      // Each lookup result is cast to its declared type on assignment. A view of an incompatible
      // class at an id throws ClassCastException instead of taking the missing-view break.
      EmojSupportTextView chatContent = rootView.findViewById(id);
      if (chatContent == null) {
        break missingId;
      }

      id = R.id.file_container;
      LinearLayoutCompat fileContainer = rootView.findViewById(id);
      if (fileContainer == null) {
        break missingId;
      }

      // mention_content_1 is checked before mention_content_2, so when both are absent the message
      // cites mention_content_1.
      id = R.id.mention_content_1;
      MaterialTextView mentionContent1 = rootView.findViewById(id);
      if (mentionContent1 == null) {
        break missingId;
      }

      id = R.id.mention_content_2;
      MaterialTextView mentionContent2 = rootView.findViewById(id);
      if (mentionContent2 == null) {
        break missingId;
      }

      id = R.id.refrence_container;
      LinearLayoutCompat refrenceContainer = rootView.findViewById(id);
      if (refrenceContainer == null) {
        break missingId;
      }

      id = R.id.reply_content;
      LinearLayout replyContent = rootView.findViewById(id);
      if (replyContent == null) {
        break missingId;
      }

      // Assigned only after all six lookups succeed, so a wrong root type shows up as
      // ClassCastException only once every child was found.
      LinearLayoutCompat xyItemMentionAbout = (LinearLayoutCompat) rootView;

      return new XyItemMentionAboutBinding((LinearLayoutCompat) rootView, chatContent, fileContainer,
          mentionContent1, mentionContent2, refrenceContainer, replyContent, xyItemMentionAbout);
    }
    // Reached only through a break. The id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
