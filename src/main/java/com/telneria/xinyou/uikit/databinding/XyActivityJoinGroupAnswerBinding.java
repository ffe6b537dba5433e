/*
 * Binds the xy_activity_join_group_answer layout, a LinearLayoutCompat root holding an answer
 * EditText, a CommonTitleBar and a question TextView. inflate resolves to bind, which checks
 * et_answer, title_bar and tv_question in that order and throws NullPointerException naming the
 * first id it cannot find; otherwise all three fields are set.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyActivityJoinGroupAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * bind only checks that this EditText exists, so its text and input settings come from the
   * layout.
   */
  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvQuestion;

  private XyActivityJoinGroupAnswerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etAnswer, @NonNull CommonTitleBar titleBar,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.etAnswer = etAnswer;
    this.titleBar = titleBar;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityJoinGroupAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityJoinGroupAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; when attachToParent is true the root is
    // added through addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.xy_activity_join_group_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityJoinGroupAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_answer;
      EditText etAnswer = (EditText) rootView.findViewById(id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = (CommonTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = (TextView) rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      // A root declared as a plain LinearLayout rather than LinearLayoutCompat makes this cast
      // throw ClassCastException.
      return new XyActivityJoinGroupAnswerBinding((LinearLayoutCompat) rootView, etAnswer,
          titleBar, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
