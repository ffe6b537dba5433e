/*
 * Lazily created singleton that wires approval-flow and copy-to lists into RecyclerViews in two
 * modes: a request form built by setRequestData, and a read-only detail view built by
 * setDetailPeople and setDetailCopy. Its four adapters and the custom-flow flag are shared state,
 * so each setup builds its adapter only once, until onDestroy clears them. In request mode the add
 * buttons open an employee picker; the picked employees come back through onActivityResult and go
 * into the adapters. getApprovalNodes, getCopytoUser, getUsers and getUserNames then read the
 * chosen data back out. The remaining methods map numeric states to icons and labels.
 */
package com.telneria.lib.common.module_base.approval;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.approval.response.XszApprovalNodesBean;
import com.telneria.lib.common.module_base.approval.response.XszCopytoBeanResponse;
import com.telneria.lib.common.module_base.approval.response.XszDetailActivityListBeanResponse;
import com.telneria.lib.common.module_base.approval.response.XszEmpListBean;
import com.telneria.lib.common.module_base.approval.response.XszQueryProcessInfoResponse;
import com.telneria.lib.common.module_base.approval.ui.activity.XszCommonQueryGroupEmployeePageActivity;
import com.telneria.lib.common.module_base.approval.ui.adapter.XszApprovalCopyDetailAdaper;
import com.telneria.lib.common.module_base.approval.ui.adapter.XszApprovalCopyRequestAdapter;
import com.telneria.lib.common.module_base.approval.ui.adapter.XszApprovalPeopleDetailAdaper;
import com.telneria.lib.common.module_base.approval.ui.adapter.XszApprovalPeopleRequestAdapter;
import com.telneria.lib.common.module_base.utils.GlideUtils;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.common.module_base.utils.decoration.XszCommonLinearItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class XszApprovalUtils {

    /**
     * The single shared instance. Its adapters and flag carry over between screens until onDestroy
     * resets them.
     */
    private static XszApprovalUtils install;

    /**
     * Creates the instance on the first call; the lock is taken only while the instance is still
     * null.
     */
    public static XszApprovalUtils getInstall() {
        if (install == null) {
            synchronized (XszApprovalUtils.class) {
                if (install == null) {
                    install = new XszApprovalUtils();
                }
            }
        }
        return install;
    }

    private XszApprovalUtils() {
    }

    /**
     * Request codes passed to the picker and matched in onActivityResult, to decide which list the
     * picked employees go to.
     */
    private int REQUEST_CODE_APPROVAL_PEOPLE = 1231;
    private int REQUEST_CODE_APPROVAL_COPY = 1232;

    /**
     * mGridCopySpanCount sets the column count of both copy-to grids built here.
     */
    public static int mGridCopySpanCount = 5;//抄送
    public static int mGridPeopleSpanCount = 4;//审批流程
    public static int mGridPeopleTransSpanCount = 3;//审批流程转移节点

    /**
     * 审批
     */
    private XszApprovalPeopleRequestAdapter mAdapterPeopleRequest;
    /**
     * 抄送
     */
    private XszApprovalCopyRequestAdapter mAdapterCopyRequest;
    /**
     * 审批详情
     */
    private XszApprovalPeopleDetailAdaper mAdapterPeopleDetail;
    /**
     * 抄送详情
     */
    private XszApprovalCopyDetailAdaper mAdapterCopyDetail;

    /**
     * 是否自定义流程
     */
    private boolean isCustomFlow = true;


    public void setRequestData(Context mContext, RecyclerView mRvPeople, RecyclerView mRvCopy, XszQueryProcessInfoResponse processInfo) {
        if (processInfo == null) {
            return;
        }
        // A config with customFlow 0 switches to fixed mode: the footer shows an end icon, its add
        // button does nothing, and the copy list gets no add footer. The flag starts true and only
        // onDestroy sets it back to true. It is checked even when the adapters already exist, so a
        // later fixed config still changes it.
        if (processInfo.approvalConfig != null && processInfo.approvalConfig.customFlow == 0)//0 固定流程
            isCustomFlow = false;
        // The click lambdas capture this weak reference rather than the context. The picker is
        // started from reference.get() cast to Activity, so the context passed in must be an
        // Activity.
        WeakReference<Context> reference = new WeakReference<>(mContext);
        // The adapter is built only once. Later calls with a new processInfo leave the existing
        // adapter and its data as they are.
        if (mAdapterPeopleRequest == null) {
            mAdapterPeopleRequest = new XszApprovalPeopleRequestAdapter(0, processInfo.approvalNodes);
            mRvPeople.setAdapter(mAdapterPeopleRequest);
            mRvPeople.setLayoutManager(new LinearLayoutManager(reference.get()));
            ((SimpleItemAnimator) mRvPeople.getItemAnimator()).setSupportsChangeAnimations(false);
            mRvPeople.addItemDecoration(new XszCommonLinearItemDecoration(reference.get(), 10));
            View headerView = View.inflate(reference.get(), R.layout.xsz_approval_people_request_item_header, null);
            // The header shows the current user from RunMemoryCache, with the default header image
            // used as placeholder and on error.
            GlideUtils.getInstance().displayImage(RunMemoryCache.getInstance().getUserInfo().userLogoUrl
                    , ((ImageView) headerView.findViewById(R.id.ivUserLogo))
                    , R.mipmap.xsz_icon_approval_normal_header
                    , R.mipmap.xsz_icon_approval_normal_header);
            ((TextView) headerView.findViewById(R.id.tvName)).setText(RunMemoryCache.getInstance().getUserInfo().name);
            mAdapterPeopleRequest.setHeaderView(headerView);
            View footerView = View.inflate(reference.get(), R.layout.xsz_approval_people_request_item_footer, null);
            ((TextView) footerView.findViewById(R.id.tvTitle)).setText(isCustomFlow ? "添加审批人" : "结束");
            ((ImageView) footerView.findViewById(R.id.ivAdd)).setImageResource(isCustomFlow ? R.mipmap.xsz_icon_round_gray_add : R.mipmap.xsz_icon_approval_end);
            footerView.findViewById(R.id.ivAdd).setOnClickListener(v -> {
                if (!isCustomFlow) {
                    return;
                }
                // The people picker gets a true flag and no current data, because each pick is
                // added as a new node instead of replacing the old ones.
                XszCommonQueryGroupEmployeePageActivity.start((Activity) reference.get(), REQUEST_CODE_APPROVAL_PEOPLE, true, null);
            });
            mAdapterPeopleRequest.setFooterView(footerView);

        }

        if (mAdapterCopyRequest == null) {
            mAdapterCopyRequest = new XszApprovalCopyRequestAdapter(0, processInfo.copytoUser);
            mRvCopy.setAdapter(mAdapterCopyRequest);
            mRvCopy.setLayoutManager(new GridLayoutManager(reference.get(), mGridCopySpanCount));
            ((SimpleItemAnimator) mRvCopy.getItemAnimator()).setSupportsChangeAnimations(false);
            if (isCustomFlow) {
                View footerView = View.inflate(reference.get(), R.layout.xsz_approval_copy_request_item_footer, null);
                footerView.findViewById(R.id.ivAdd).setOnClickListener(v -> {
                    // The current copy list is sent to the picker, and onActivityResult replaces
                    // the whole list with what comes back.
                    List<XszEmpListBean> data = mAdapterCopyRequest.getData();
                    XszCommonQueryGroupEmployeePageActivity.start((Activity) reference.get(), REQUEST_CODE_APPROVAL_COPY, false, data);
                });
                mAdapterCopyRequest.setFooterView(footerView);
            }

        }

    }

    public void setDetailPeople(Context mContext, RecyclerView mRvPeople, List<XszDetailActivityListBeanResponse> activityList) {
        // A null or empty list leaves the view untouched.
        if (activityList == null || activityList.isEmpty()) {
            return;
        }
        WeakReference<Context> reference = new WeakReference<>(mContext);
        if (mAdapterPeopleDetail == null) {
            // 首节点的状态作为整体审批结果
            Integer taskState = activityList.get(0).taskState;

            // The header shows the first node's subTitle and time, but the avatar is the current
            // user's.
            XszDetailActivityListBeanResponse requestBean = activityList.get(0);
            // This trims the caller's own list in place, so the caller's list loses its first and
            // last items.
            List<XszDetailActivityListBeanResponse> detailList = changeActivityList(activityList);

            mRvPeople.setLayoutManager(new LinearLayoutManager(reference.get()));
            mAdapterPeopleDetail = new XszApprovalPeopleDetailAdaper(0, detailList);
            mRvPeople.setAdapter(mAdapterPeopleDetail);
            mRvPeople.addItemDecoration(new XszCommonLinearItemDecoration(reference.get(), 10));
            View headerView = View.inflate(reference.get(), R.layout.xsz_approval_people_detail_item_header, null);
            ((TextView) headerView.findViewById(R.id.tvName)).setText(requestBean.subTitle);
            ((TextView) headerView.findViewById(R.id.tvDate)).setText(requestBean.time);
            GlideUtils.getInstance().displayImage(RunMemoryCache.getInstance().getUserInfo().userLogoUrl
                    , ((ImageView) headerView.findViewById(R.id.ivUserLogo))
                    , R.mipmap.xsz_icon_approval_normal_header
                    , R.mipmap.xsz_icon_approval_normal_header);
            mAdapterPeopleDetail.setHeaderView(headerView);

            View footerView = View.inflate(reference.get(), R.layout.xsz_approval_people_detail_item_footer, null);
            ((TextView) footerView.findViewById(R.id.tvApprovalResult)).setText(getTaskState(taskState));
            mAdapterPeopleDetail.setFooterView(footerView);

        }

    }

    /**
     * 转交的显示为灰色
     * 对源数据进行调整
     */
    private List<XszDetailActivityListBeanResponse> changeActivityList(List<XszDetailActivityListBeanResponse> list) {
        //去除首尾
        list.remove(0);
        // Example: nodes [start, A, B, end] become [A, B]. A single-item list ends up empty, and
        // the guard skips the second removal.
        if (!list.isEmpty()) {
            list.remove(list.size() - 1);
        }

        // The new list holds the same bean objects, so the state changes below also show up in the
        // caller's data.
        List<XszDetailActivityListBeanResponse> detailList = new ArrayList<>(list.size());


        for (XszDetailActivityListBeanResponse bean : list) {

            if (bean.empList != null && !bean.empList.isEmpty()) {
                for (XszEmpListBean emp : bean.empList) {
                    if (emp.transferList != null && !emp.transferList.isEmpty()) {
                        // 100 marks a transferred employee: getTaskStateImageResource maps it to
                        // the gray transfer icon, and getTaskState maps it to the transferred
                        // label.
                        emp.taskState = 100;//转交的显示为灰色
                    }
                }
            }

            detailList.add(bean);
        }

        return detailList;


    }

    public void setDetailCopy(Context mContext, RecyclerView mRvCopy, List<XszCopytoBeanResponse> children) {
        if (children == null || children.isEmpty()) {
            return;
        }
        WeakReference<Context> reference = new WeakReference<>(mContext);
        // Built once, like the other adapters, and with no header or footer.
        if (mAdapterCopyDetail == null) {
            mAdapterCopyDetail = new XszApprovalCopyDetailAdaper(0, children);
            mRvCopy.setAdapter(mAdapterCopyDetail);
            mRvCopy.setLayoutManager(new GridLayoutManager(reference.get(), mGridCopySpanCount));

        }

    }

    public List<XszApprovalNodesBean> getApprovalNodes() {
        // Returns null rather than an empty list when there are no nodes.
        if (mAdapterPeopleRequest == null || mAdapterPeopleRequest.getData() == null || mAdapterPeopleRequest.getData().isEmpty()) {
            return null;
        }
        List<XszApprovalNodesBean> data = mAdapterPeopleRequest.getData();
        List<XszApprovalNodesBean> request = new ArrayList<>(data.size());
        for (XszApprovalNodesBean bean : data) {
            // isUserTask is set on the adapter's own beans, so the flag stays on them. The
            // returned list is new, but its items are shared with the adapter.
            bean.isUserTask = true;
            request.add(bean);
        }
        return request;
    }


    public List<XszEmpListBean> getCopytoUser() {
        if (mAdapterCopyRequest == null || mAdapterCopyRequest.getData() == null || mAdapterCopyRequest.getData().isEmpty()) {
            return null;
        }
        List<XszEmpListBean> beans = new ArrayList<>(mAdapterCopyRequest.getData().size());
        // Each entry is copied into a new bean: empName becomes userName, empCode becomes userId,
        // and photo is kept.
        for (XszEmpListBean bean : mAdapterCopyRequest.getData()) {
            XszEmpListBean copyto = new XszEmpListBean();
            copyto.userName = bean.empName;
            copyto.userId = bean.empCode;
            copyto.photo = bean.photo;
            beans.add(copyto);
        }
        return beans;
    }

    /**
     * 用户id,逗号分割
     */
    public String getUsers() {
        return getString(1);
    }

    /**
     * 用户名,逗号分割
     */
    public String getUserNames() {
        return getString(2);
    }

    /**
     * Type 1 collects empCode and type 2 collects empName, across every employee of every node in
     * order; any other type gives "". Example: nodes [[a,b],[c]] with type 1 build "a,b,c," and
     * the trailing comma is cut to give "a,b,c".
     */
    private String getString(int type) {
        if (mAdapterPeopleRequest == null || mAdapterPeopleRequest.getData() == null || mAdapterPeopleRequest.getData().isEmpty()) {
            return null;
        }
        StringBuilder buffer = new StringBuilder();
        for (XszApprovalNodesBean requestBean : mAdapterPeopleRequest.getData()) {
            for (XszEmpListBean empListBean : requestBean.empList) {
                if (type == 1) {
                    buffer.append(empListBean.empCode);
                    buffer.append(",");
                } else if (type == 2) {
                    buffer.append(empListBean.empName);
                    buffer.append(",");
                }
            }
        }
        // Reached when there are nodes but none of them holds an employee.
        if (buffer.length() == 0) {
            return "";
        }
        return buffer.toString().substring(0, buffer.toString().length() - 1);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        // The picker returns the chosen employees as a Serializable extra under "LIST"; the cast
        // is unchecked.
        List<XszEmpListBean> list = (List<XszEmpListBean>) data.getSerializableExtra("LIST");
        if (list == null || list.isEmpty()) {
            return;
        }
        if (requestCode == REQUEST_CODE_APPROVAL_PEOPLE) {
            XszApprovalNodesBean requestBean = new XszApprovalNodesBean();
            // Each people pick becomes one new node added at the end. Its title depends on the
            // jointly-sign extra, which defaults to false.
            requestBean.title = data.getBooleanExtra("DATA_IS_JOINTLY_SIGN", false) ? "会签" : "或签";
            requestBean.empList = list;
            mAdapterPeopleRequest.addData(requestBean);
        } else if (requestCode == REQUEST_CODE_APPROVAL_COPY) {
            // Copy picks replace the whole copy list, since the current list was already sent to
            // the picker.
            mAdapterCopyRequest.setNewInstance(list);
        }
    }


    /**
     * Drops the adapters and resets the flag so the next setup builds fresh ones. Without this
     * call, old adapters and fixed-flow mode carry into the next screen.
     */
    public void onDestroy() {
        mAdapterPeopleRequest = null;
        mAdapterCopyRequest = null;

        mAdapterPeopleDetail = null;
        mAdapterCopyDetail = null;

        isCustomFlow = true;
    }

    public boolean isCustomFlow() {
        return isCustomFlow;
    }

    /**
     * Any code not listed, such as 1 or 2, shows the orange wait icon. Codes 6 and 100 share the
     * transfer icon.
     */
    public int getTaskStateImageResource(int taskState) {
        int resourceId = R.mipmap.xsz_icon_round_orange_wait;
        if (4 == taskState) {
            resourceId = R.mipmap.xsz_icon_round_red_close;
        } else if (6 == taskState) {
            resourceId = R.mipmap.xsz_icon_round_gray_transfer;
        } else if (3 == taskState) {
            resourceId = R.mipmap.xsz_icon_round_green_success;
        } else if (100 == taskState) {//转交
            resourceId = R.mipmap.xsz_icon_round_gray_transfer;
        }
        return resourceId;
    }


    /**
     * Unknown codes, including 0, show the abnormal icon.
     */
    public int getStatusImageResource(int status) {
        int resourceId = R.mipmap.xsz_ic_order_abnormal;
        if (1 == status) {
            resourceId = R.mipmap.xsz_ic_order_verificating;
        } else if (2 == status) {
            resourceId = R.mipmap.xsz_ic_order_approvaling;
        } else if (3 == status) {
            resourceId = R.mipmap.xsz_ic_order_pass;
        } else if (4 == status) {
            resourceId = R.mipmap.xsz_ic_order_not_pass;
        } else if (5 == status) {//已撤回
            resourceId = R.mipmap.xsz_ic_order_recalled;
        } else if (6 == status) {//已作废
            resourceId = R.mipmap.xsz_ic_order_invalided;
        } else if (7 == status) {//账务已驳回
            resourceId = R.mipmap.xsz_ic_order_finance_rejected;
        }
        return resourceId;
    }

    /**
     * 账务审核状态：1账务已确认，2账务已驳回
     */
    public int getVerifyStatusImageResource(int verifyStatus) {
        // Both 0 and any unknown code give the pass icon, while 4 gives the abnormal icon.
        int resourceId = R.mipmap.xsz_ic_order_pass;
        if (verifyStatus == 0) {
            resourceId = R.mipmap.xsz_ic_order_pass;
        } else if (1 == verifyStatus) {
            resourceId = R.mipmap.xsz_ic_order_finance_confirm;
        } else if (2 == verifyStatus) {
            resourceId = R.mipmap.xsz_ic_order_finance_rejected;
        } else if (3 == verifyStatus) {//系统作废
            resourceId = R.mipmap.xsz_ic_order_system_invalid;
        } else if (4 == verifyStatus) {//异常
            resourceId = R.mipmap.xsz_ic_order_abnormal;
        }
        return resourceId;
    }

    /**
     * Codes 1 and 2 both read as in progress, and unknown codes give an empty string.
     */
    public String getTaskState(int status) {
        if (status == 1 || status == 2) {
            return "审批中";
        } else if (status == 3) {
            return "已通过";
        } else if (status == 4) {
            return "已拒绝";
        } else if (status == 5) {
            return "已撤销";
        } else if (status == 6) {
            return "已作废";
        } else if (status == 100) {
            return "已转交";
        }
        return "";
    }
}
