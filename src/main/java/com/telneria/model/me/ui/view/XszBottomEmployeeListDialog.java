/*
 * Shows a bottom-aligned dialog for picking one of the cached employee records and switching the
 * current company to it. Each show() rebuilds the list from RunMemoryCache and marks the first
 * entry flagged currentCompany as selected, and the adapter then keeps that single selection as
 * the user taps. The change button reads the selected companyCode back from the adapter. If it
 * equals the cached current company the dialog just closes; otherwise a loading indicator appears
 * and the presenter makes the request. onResponse then parses the returned employee for the
 * listener, or on failure hides the loading indicator and shows the server message.
 */
package com.telneria.model.me.ui.view;

import android.content.Context;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.telneria.lib.common.module_base.bean.response.XszEmployee;
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlDialog;
import com.telneria.lib.common.module_base.utils.BeanCopyUtils;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.model.me.R;
import com.telneria.model.me.ui.adapter.XszBottomEmployeeListDialogAdapter;

import java.util.List;

/**
 * Description:底部员工切換弹框Dialog
 * <p>
 */
public class XszBottomEmployeeListDialog extends XszBaseMvpUrlDialog<CommonPresenter> {
  @Override
  protected int setGravity() {
    // Makes the dialog sit at the bottom of the window.
    return Gravity.BOTTOM;
  }

  public XszBottomEmployeeListDialog(Context context) {
    super(context);
  }

  @Override
  public void show() {
    // Runs before super.show() on every showing, so each time the list and the selection are built
    // fresh from the cache as it is now.
    initView();
    super.show();
  }

  private void initView() {
    RecyclerView rvEmployeeList = findViewById(R.id.recycler_view_bottom_employee_list);
    rvEmployeeList.setLayoutManager(new LinearLayoutManager(getContext()));
    // The list comes through BeanCopyUtils.copyList, and the selection flags set below and in the
    // adapter are written on the objects it returns.
    List<XszEmployee> employeeList = BeanCopyUtils.copyList(RunMemoryCache.getInstance().getEmployeeList());
    for (int i = 0; i < employeeList.size(); i++) {
      XszEmployee temp = employeeList.get(i);
      // Only the first entry with currentCompany set is marked, because the loop breaks there; if
      // none is flagged, nothing starts selected.
      if (temp.currentCompany) {
        temp.isSelectCurrentCompany = true;
        employeeList.set(i, temp);
        break;
      }
    }
    XszBottomEmployeeListDialogAdapter adapter = new XszBottomEmployeeListDialogAdapter(employeeList);
    // Change animations are switched off just after, so swapping the selection through
    // notifyItemChanged redraws the two rows without a cross-fade.
    rvEmployeeList.setAdapter(adapter);
    ((SimpleItemAnimator) rvEmployeeList.getItemAnimator()).setSupportsChangeAnimations(false);
    findViewById(R.id.btn_change).setOnClickListener(v -> {
      List<XszEmployee> data = adapter.getData();
      // Stays null when no row is selected, and then the button press does nothing.
      String companyCode = null;
      for (XszEmployee xszEmployee : data) {
        if (xszEmployee.isSelectCurrentCompany) {
          companyCode = xszEmployee.companyCode;
          break;
        }
      }
      if (companyCode != null) {
        // When the chosen company is already the cached current one, no request is sent and the
        // dialog closes.
        if (RunMemoryCache.getInstance().getCompanyCode().equals(companyCode)) {
          dismiss();
          return;
        }
        // The loading indicator is shown before the request. onResponse hides it on failure, but
        // on success this class leaves it to the listener.
        showLoaddingDialog();
        mPresenter.changeCurrentCompany(companyCode);
      }
    });
  }

  @Override
  public void onResponse(boolean isSuccess, Class tag, ResponseBean response) {
    // The base class handles the response first, and the branch below adds this dialog's own work
    // on top.
    super.onResponse(isSuccess, tag, response);
    if (isSuccess) {
      if (null != mListener) {
        // The payload is turned to a string and parsed as JSON into an XszEmployee. This happens
        // only when a listener is set.
        XszEmployee employee = JsonUitls.toModel(response.getData().toString(), XszEmployee.class);
        mListener.onSucc(employee);
      }
    } else {
      // On failure the loading indicator is closed and the server's message is shown as a toast;
      // the dialog itself stays open.
      dismissLoadingDialog();
      ToastUtils.showToast(response.getMessage());
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.xsz_dialog_bottom_employee_list;
  }

  /**
   * Returns this so the setter can be chained after the constructor.
   */
  public XszBottomEmployeeListDialog setonChangeCurrentEmployeeListener(onChangeCurrentEmployeeListener listener) {
    mListener = listener;
    return this;
  }

  /**
   * Null until the setter is called, and onResponse skips the success callback while it is null.
   */
  private onChangeCurrentEmployeeListener mListener;

  /**
   * Called with the employee parsed from a successful change response.
   */
  public interface onChangeCurrentEmployeeListener {
    void onSucc(XszEmployee employee);
  }
}
