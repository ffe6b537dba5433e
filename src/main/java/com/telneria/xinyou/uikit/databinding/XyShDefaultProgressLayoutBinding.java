/*
 * Binds the progress layout to typed fields: a RelativeLayout root, a text view and a ProgressBar.
 * The inflate overloads inflate the layout and hand its root to bind, which also accepts a view
 * inflated elsewhere. bind looks up sh_progress_text and then sh_progress_view, and throws naming
 * the first id not found.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyShDefaultProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView shProgressText;

  @NonNull
  public final ProgressBar shProgressView;

  private XyShDefaultProgressLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView shProgressText, @NonNull ProgressBar shProgressView) {
    this.rootView = rootView;
    this.shProgressText = shProgressText;
    this.shProgressView = shProgressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyShDefaultProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyShDefaultProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point; the view is added to it afterwards, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.xy_sh_default_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyShDefaultProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sh_progress_text;
      TextView shProgressText = rootView.findViewById(id);
      if (shProgressText == null) {
        break missingId;
      }

      id = R.id.sh_progress_view;
      ProgressBar shProgressView = rootView.findViewById(id);
      if (shProgressView == null) {
        break missingId;
      }

      // Casting the root requires a RelativeLayout at the top of the layout; any other type throws
      // ClassCastException once both children have been found.
      return new XyShDefaultProgressLayoutBinding((RelativeLayout) rootView, shProgressText,
          shProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
