/*
 * Binds the file-directory item, a card holding a linear section and two text lines, to typed
 * final fields. inflate passes the root to bind, which looks up three ids in order. It constructs
 * the binding only when none are missing.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyItemFileDirBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * A container view, required like the text views; its absence stops bind.
   */
  public final LinearLayoutCompat cloundPart;

  public final AppCompatTextView content1;

  public final AppCompatTextView content2;

  private XyItemFileDirBinding(CardView rootView, LinearLayoutCompat cloundPart,
      AppCompatTextView content1, AppCompatTextView content2) {
    this.rootView = rootView;
    this.cloundPart = cloundPart;
    this.content1 = content1;
    this.content2 = content2;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static XyItemFileDirBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static XyItemFileDirBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false applies the container's layout params without attaching. The
    // manual addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_item_file_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static XyItemFileDirBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so a layout missing both this and content_1 reports only this id.
      id = R.id.clound_part;
      LinearLayoutCompat cloundPart = rootView.findViewById(id);
      if (cloundPart == null) {
        break missingId;
      }

      id = R.id.content_1;
      AppCompatTextView content1 = rootView.findViewById(id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content_2;
      AppCompatTextView content2 = rootView.findViewById(id);
      if (content2 == null) {
        break missingId;
      }

      // The CardView cast runs after all three lookups, so a wrong root type surfaces only when
      // the children were found.
      return new XyItemFileDirBinding((CardView) rootView, cloundPart, content1, content2);
    }
    // Reached solely by a break; the resource name of the failed id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
