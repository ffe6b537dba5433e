/*
 * Drives the chain of network steps after login and then routes the user onward. Each
 * CommonPresenter result is passed to after together with its request bean class, which picks the
 * next step: user info is cached and the employee list requested, then the employee list is cached
 * and an IM ticket fetched. After the ticket step, navigation either opens the home screen or,
 * when an invite response was supplied, runs the invite handling. Invite confirmation results
 * either finish navigation or switch the current company, and a company switch requests user info
 * again. Data shared between steps lives in RunMemoryCache, while the invite response travels as a
 * parameter into the ticket callback.
 */
package com.telneria.model.login.Uitls;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.telneria.lib.common.module_base.bean.request.ChangeCurrentCompanyRequestBean;
import com.telneria.lib.common.module_base.bean.request.XszInviteConfirmRequest;
import com.telneria.lib.common.module_base.bean.request.XszQueryUserEmployeeListRequestBean;
import com.telneria.lib.common.module_base.bean.request.XszUserInfo;
import com.telneria.lib.common.module_base.bean.response.XszEmployee;
import com.telneria.lib.common.module_base.bean.response.XszGetTicketResponseBean;
import com.telneria.lib.common.module_base.bean.response.XszInviteConfirmResponse;
import com.telneria.lib.common.module_base.bean.response.XszInviteResponse;
import com.telneria.lib.common.module_base.bean.response.XszUserInfoRequestBean;
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter;
import com.telneria.lib.common.module_base.otherbusiness.GetTicketUtils;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.common.module_base.widget.dialog.XszCommonHintDialog;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.model.login.XszLoginCommonEvent;
import com.telneria.xinyou.uikit.ui.im.route.RouteEntrance;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 登录后获取用户个人信息、用户关联的企业、IM凭证，然后跳转主页面
 */

public class XszLoginAfterUtils {


    /**
     * Private constructor; the one instance comes from the holder class below.
     */
    private XszLoginAfterUtils() {

    }

    /**
     * Created on the first call through the holder idiom, which relies on class initialization for
     * thread safety.
     */
    public static XszLoginAfterUtils getInstance() {
        return XszLoginAfterUtils.XszLoginAfterUtilsHolder.install;
    }

    /**
     * Same as the four-argument form with no invite response, so the ticket step ends by going
     * home.
     */
    public void after(CommonPresenter mCommonPresenter, Class bean, ResponseBean responseBean) {
        after(mCommonPresenter, bean, responseBean, null);
    }

    /**
     * 处理登录后各接口的返回结果
     */
    public void after(CommonPresenter mCommonPresenter, Class bean, ResponseBean responseBean, XszInviteResponse response) {
        // Branches compare exact Class objects; a subclass or any unlisted class matches nothing
        // and the call does nothing.
        if (bean == XszUserInfoRequestBean.class) {
            // 获取用户信息之后 去获取企业列表
            XszUserInfo info = JsonUitls.toModel(responseBean.getData().toString(), XszUserInfo.class);
            // User info is cached before the next request so later steps, such as
            // doingInviteResponse, can read identityStatus.
            RunMemoryCache.getInstance().setUserInfo(info);
            mCommonPresenter.queryUserEmployeeList(info.userCode);
        }
        // 获取企业列表
        else if (bean == XszQueryUserEmployeeListRequestBean.class) {
            // Arrays.asList gives a fixed-size list backed by the parsed array, which is what the
            // cache stores.
            List<XszEmployee> list = Arrays.asList(JsonUitls.toModel(responseBean.getData().toString(), XszEmployee[].class));
            RunMemoryCache.getInstance().setEmployeeList(list);
            // 获取IM凭证，失败也继续跳转
            GetTicketUtils.getInstance().requestImTicket(new GetTicketUtils.CallBack() {
                @Override
                public void onSuccess(String ticket, XszGetTicketResponseBean ticketResponse) {
                    RouteEntrance.routeTicket(ticket);

                    XszLoginAfterUtils.this.navigation(mCommonPresenter, response);
                }

                @Override
                public void onFail(String errorMsg) {
                    XszLoginAfterUtils.this.navigation(mCommonPresenter, response);
                }
            });

        }
        // 邀请确认和申请加入
        else if (bean == XszInviteConfirmRequest.class) {
            XszInviteConfirmResponse inviteConfirmResponse = JsonUitls.toModel(responseBean.getData().toString(), XszInviteConfirmResponse.class);
            // respMsg is compared with two fixed literals: the first shows a toast and goes home,
            // the second switches company, and any other message does nothing.
            if ("提交成功".equals(inviteConfirmResponse.respMsg)) {
                ToastUtils.showToast("提交成功！");
                navigation();
            } else if ("加入成功".equals(inviteConfirmResponse.respMsg)) {
                // The carry value is cast to String, so anything else there throws
                // ClassCastException.
                mCommonPresenter.changeCurrentCompany((String) responseBean.getCarry());
            }
        }
        // 切换当前企业后重新获取用户信息
        else if (bean == ChangeCurrentCompanyRequestBean.class) {
            // Requests user info again; that result is handled by the first branch, which restarts
            // the chain.
            mCommonPresenter.netGetUserInfo();
        }

    }

    /**
     * Starts the home route first and then posts LoginSuccess for subscribers.
     */
    private void navigation() {
        ARouter.getInstance().build("/home/XszMainActivity").navigation();
        EventBus.getDefault().post(new XszLoginCommonEvent.LoginSuccess());
    }

    private void navigation(CommonPresenter mCommonPresenter, XszInviteResponse response) {
        // No invite response means a plain login, so it goes straight home.
        if (response == null) {
            navigation();
        } else {
            doingInviteResponse(mCommonPresenter, response);
        }
    }

    private void doingInviteResponse(CommonPresenter mCommonPresenter, XszInviteResponse response) {
        // Reads the user info cached by the first branch; identityStatus "1" leads to a dialog,
        // and any other value, null included, opens the real-name screen with the invite attached.
        if ("1".equals(RunMemoryCache.getInstance().getUserInfo().identityStatus)) {
            if (isJoinCompany(response)) {
                showCompanyDialog(response);
            } else {
                showInviteDialog(mCommonPresenter, response);
            }
        } else {
            ARouter.getInstance().build("/me/realName")
                    .withSerializable("REAL_NAME", response)
                    .navigation();
            // LoginSuccess is posted here too, even though the home screen is not opened.
            EventBus.getDefault().post(new XszLoginCommonEvent.LoginSuccess());
        }
    }

    /**
     * 是否加入过企业
     *
     * @return true 为 已加入企业
     */
    private boolean isJoinCompany(XszInviteResponse response) {
        // Companies match on companyCode equality; a null or empty list means not joined, and each
        // employee's companyCode must be non-null since equals is called on it.
        List<XszEmployee> list = RunMemoryCache.getInstance().getEmployeeList();
        if (list != null && !list.isEmpty()) {
            for (XszEmployee employee : list) {
                if (employee.companyCode.equals(response.companyCode)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 提示已是该企业成员
     */
    private void showCompanyDialog(XszInviteResponse inviteResponse) {
        // The dialog is attached to the current top activity and has no cancel button; confirming
        // goes home without another request.
        new XszCommonHintDialog.Builder(ActivityUtils.getTopActivity())
                .setTvContent("你已是" + inviteResponse.companyName + "的成员！")
                .showCancelBtn(false)
                .setSureListener(dialog -> navigation())
                .build().show();
    }

    /**
     * 确认受邀加入企业
     */
    private void showInviteDialog(CommonPresenter mCommonPresenter, XszInviteResponse inviteResponse) {
        // Only the sure button is shown; the XszInviteConfirmRequest branch of after handles
        // confirmation results.
        new XszCommonHintDialog.Builder(ActivityUtils.getTopActivity())
                .setTvContent("确定受邀加入" + inviteResponse.companyName + "?")
                .showCancelBtn(false)
                .setSureListener(dialog -> {
                    // The dialog is dismissed before inviteConfirm starts the request.
                    dialog.dismiss();
                    mCommonPresenter.inviteConfirm(inviteResponse);
                })
                .build().show();
    }

    private static class XszLoginAfterUtilsHolder {
        /**
         * Built once, when the holder class is first loaded on the first getInstance call.
         */
        private static XszLoginAfterUtils install = new XszLoginAfterUtils();
    }
}
