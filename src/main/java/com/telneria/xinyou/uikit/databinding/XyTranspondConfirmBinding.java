/*
 * Holds the cancel button and the two option views of the xy_transpond_confirm layout, under a
 * QMUIRoundLinearLayout root. inflate creates the tree, attaches it only when asked, and passes
 * the root to bind. bind finds cancel, transpond_merge_all and transpond_one_by_one in that order.
 * The first missing ID ends the search and is reported by name in a NullPointerException; when all
 * three exist, the root is cast and the binding is built.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class XyTranspondConfirmBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final QMUIRoundButton cancel;

  @NonNull
  public final AppCompatTextView transpondMergeAll;

  @NonNull
  public final AppCompatTextView transpondOneByOne;

  private XyTranspondConfirmBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull QMUIRoundButton cancel, @NonNull AppCompatTextView transpondMergeAll,
      @NonNull AppCompatTextView transpondOneByOne) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.transpondMergeAll = transpondMergeAll;
    this.transpondOneByOne = transpondOneByOne;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyTranspondConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyTranspondConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, which bind
    // needs; attaching to the parent is done separately below.
    View root = inflater.inflate(R.layout.xy_transpond_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyTranspondConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.cancel;
      QMUIRoundButton cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.transpond_merge_all;
      AppCompatTextView transpondMergeAll = rootView.findViewById(id);
      if (transpondMergeAll == null) {
        break missingId;
      }

      id = R.id.transpond_one_by_one;
      AppCompatTextView transpondOneByOne = rootView.findViewById(id);
      if (transpondOneByOne == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed, so a wrong root type shows up
      // as ClassCastException only when every child is present.
      return new XyTranspondConfirmBinding((QMUIRoundLinearLayout) rootView, cancel,
          transpondMergeAll, transpondOneByOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
