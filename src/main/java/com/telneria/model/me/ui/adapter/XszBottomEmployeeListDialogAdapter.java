/*
 * Shows employee records as rows of company, department and position, with a selected or
 * unselected icon taken from each item's isSelectCurrentCompany flag, and keeps at most one row
 * selected. The adapter registers itself as its own item-click listener, so a click clears the
 * flag on any other selected row, sets it on the clicked row and refreshes only the rows that
 * changed. The selection lives in the data items themselves, which is where the owning dialog
 * reads it back.
 */
package com.telneria.model.me.ui.adapter;

import android.view.View;

import com.telneria.lib.common.module_base.bean.response.XszEmployee;
import com.telneria.model.me.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class XszBottomEmployeeListDialogAdapter extends BaseQuickAdapter<XszEmployee, BaseViewHolder> implements OnItemClickListener {
  public XszBottomEmployeeListDialogAdapter(List<XszEmployee> data) {
    super(R.layout.xsz_me_item_adapter_bottom_employee_list_dialog, data);
    setOnItemClickListener(this);
  }

  @Override
  protected void convert(BaseViewHolder helper, XszEmployee item) {
    helper.setText(R.id.tv_company_name, item.companyName)
        .setText(R.id.tv_department_name, item.deptName)
        .setText(R.id.tv_post_name, item.positionName)
        .setImageResource(R.id.iv_state, item.isSelectCurrentCompany ? R.mipmap.xsz_common_icon_selected : R.mipmap.xsz_common_icon_unselected);
  }

  @Override
  public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    XszEmployee xszEmployee = (XszEmployee) adapter.getItem(position);
    List<XszEmployee> data = getData();
    for (int i = 0, size = data.size(); i < size; i++) {
      XszEmployee temp = data.get(i);
      if (temp.isSelectCurrentCompany) {
        // Selection is matched by companyCode rather than by object: if the row already selected
        // has the same company as the clicked one, the click changes nothing. For example,
        // clicking the row that is already selected returns here.
        if (temp.companyCode.equals(xszEmployee.companyCode)) {
          return;
        }
        temp.isSelectCurrentCompany = false;
        notifyItemChanged(i);
      }
    }
    // Reached only when no selected row shared the clicked company, so after the loop the clicked
    // row becomes the one selected row.
    xszEmployee.isSelectCurrentCompany = true;
    notifyItemChanged(position);
  }
}
