/*
 * Holds typed references to fourteen child views under a LinearLayout root: four CheckBoxes, four
 * ConstraintLayouts with matching names, the answer and question EditTexts, the llQustion
 * container, a title bar, a name label and vLine. inflate builds the tree and hands it to bind.
 * bind resolves every ID in declaration order and either returns a complete binding or throws
 * naming the first absent ID. Nothing here links a CheckBox to its ConstraintLayout or keeps the
 * CheckBoxes mutually exclusive, because the binding stores only the references.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyImJoinGroupStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each CheckBox field must match a CheckBox in the layout; a view of another class at that ID
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final CheckBox cbSelectAllNo;

  /**
   * Field names mirror the layout IDs as spelled, so cb_select_need_qustion becomes
   * cbSelectNeedQustion. Renaming an ID in the layout without updating this class breaks the R.id
   * reference in bind.
   */
  @NonNull
  public final CheckBox cbSelectNeedQustion;

  @NonNull
  public final CheckBox cbSelectNeedVeriffy;

  @NonNull
  public final CheckBox cbSelectNoLimit;

  @NonNull
  public final ConstraintLayout clAllNo;

  @NonNull
  public final ConstraintLayout clNeedQustion;

  @NonNull
  public final ConstraintLayout clNeedVeriffy;

  @NonNull
  public final ConstraintLayout clNoLimit;

  @NonNull
  public final EditText edtAnswer;

  @NonNull
  public final EditText edtQustion;

  @NonNull
  public final LinearLayout llQustion;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind and each field is non-null.
   */
  private XyImJoinGroupStyleBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelectAllNo,
      @NonNull CheckBox cbSelectNeedQustion, @NonNull CheckBox cbSelectNeedVeriffy,
      @NonNull CheckBox cbSelectNoLimit, @NonNull ConstraintLayout clAllNo,
      @NonNull ConstraintLayout clNeedQustion, @NonNull ConstraintLayout clNeedVeriffy,
      @NonNull ConstraintLayout clNoLimit, @NonNull EditText edtAnswer,
      @NonNull EditText edtQustion, @NonNull LinearLayout llQustion,
      @NonNull CommonTitleBar titleBar, @NonNull TextView tvName, @NonNull View vLine) {
    this.rootView = rootView;
    this.cbSelectAllNo = cbSelectAllNo;
    this.cbSelectNeedQustion = cbSelectNeedQustion;
    this.cbSelectNeedVeriffy = cbSelectNeedVeriffy;
    this.cbSelectNoLimit = cbSelectNoLimit;
    this.clAllNo = clAllNo;
    this.clNeedQustion = clNeedQustion;
    this.clNeedVeriffy = clNeedVeriffy;
    this.clNoLimit = clNoLimit;
    this.edtAnswer = edtAnswer;
    this.edtQustion = edtQustion;
    this.llQustion = llQustion;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImJoinGroupStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are ignored, so the caller must set layout
    // params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImJoinGroupStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false. When attachToParent is true, addView below attaches the root,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.xy_im_join_group_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImJoinGroupStyleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. If edt_answer were absent, the eight CheckBox and
    // ConstraintLayout lookups would succeed, and the break would leave id at R.id.edt_answer. The
    // thrown message would then end with that ID's resource name from getResourceName.
    missingId: {
      id = R.id.cb_select_all_no;
      CheckBox cbSelectAllNo = rootView.findViewById(id);
      if (cbSelectAllNo == null) {
        break missingId;
      }

      id = R.id.cb_select_need_qustion;
      CheckBox cbSelectNeedQustion = rootView.findViewById(id);
      if (cbSelectNeedQustion == null) {
        break missingId;
      }

      id = R.id.cb_select_need_veriffy;
      CheckBox cbSelectNeedVeriffy = rootView.findViewById(id);
      if (cbSelectNeedVeriffy == null) {
        break missingId;
      }

      id = R.id.cb_select_no_limit;
      CheckBox cbSelectNoLimit = rootView.findViewById(id);
      if (cbSelectNoLimit == null) {
        break missingId;
      }

      id = R.id.cl_all_no;
      ConstraintLayout clAllNo = rootView.findViewById(id);
      if (clAllNo == null) {
        break missingId;
      }

      id = R.id.cl_need_qustion;
      ConstraintLayout clNeedQustion = rootView.findViewById(id);
      if (clNeedQustion == null) {
        break missingId;
      }

      id = R.id.cl_need_veriffy;
      ConstraintLayout clNeedVeriffy = rootView.findViewById(id);
      if (clNeedVeriffy == null) {
        break missingId;
      }

      id = R.id.cl_no_limit;
      ConstraintLayout clNoLimit = rootView.findViewById(id);
      if (clNoLimit == null) {
        break missingId;
      }

      id = R.id.edt_answer;
      EditText edtAnswer = rootView.findViewById(id);
      if (edtAnswer == null) {
        break missingId;
      }

      id = R.id.edt_qustion;
      EditText edtQustion = rootView.findViewById(id);
      if (edtQustion == null) {
        break missingId;
      }

      id = R.id.ll_qustion;
      LinearLayout llQustion = rootView.findViewById(id);
      if (llQustion == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a LinearLayout.
      return new XyImJoinGroupStyleBinding((LinearLayout) rootView, cbSelectAllNo,
          cbSelectNeedQustion, cbSelectNeedVeriffy, cbSelectNoLimit, clAllNo, clNeedQustion,
          clNeedVeriffy, clNoLimit, edtAnswer, edtQustion, llQustion, titleBar, tvName, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
