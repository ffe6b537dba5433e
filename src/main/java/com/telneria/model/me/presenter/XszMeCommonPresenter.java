/*
 * Builds the request beans for this module's server calls and hands each one to setRequst from
 * BasePresenter. Every public method follows the same pattern: create the request, set requestUrl
 * from XszMeHttpConfig, copy in the arguments and submit. None of them returns a result itself;
 * the activities that own this presenter call these methods and read the replies in their
 * onResponse callbacks. No state is kept between calls, so the methods can be called in any order.
 */
package com.telneria.model.me.presenter;

import com.telneria.lib.common.module_base.base.BaseBean;
import com.telneria.lib.common.module_base.base.ibase.IBaseView;
import com.telneria.lib.common.module_base.mvp.presenter.BasePresenter;
import com.telneria.lib.common.module_base.utils.XqcPwdEncryptUtils;
import com.telneria.model.me.XszMeHttpConfig;
import com.telneria.model.me.bean.request.XszApplyApproveRequest;
import com.telneria.model.me.bean.request.XszCancelUserAccountRequest;
import com.telneria.model.me.bean.request.XszCheckComEmployeeAdminRequestBean;
import com.telneria.model.me.bean.request.XszCheckInviteRequest;
import com.telneria.model.me.bean.request.XszGetInviteCodeRequest;
import com.telneria.model.me.bean.request.XszGetInviteWordsRequest;
import com.telneria.model.me.bean.request.XszModifyPwdRequest;
import com.telneria.model.me.bean.request.XszOcrIdCardRequest;
import com.telneria.model.me.bean.request.XszPageUserApplyInfoRequest;
import com.telneria.model.me.bean.request.XszUpdateRealNameRequest;
import com.telneria.model.me.bean.request.XszUpdateUserLogoUrlRequestBean;

public class XszMeCommonPresenter extends BasePresenter {

    public XszMeCommonPresenter(IBaseView iBaseView) {
        super(iBaseView);
    }

    /**
     * 更新用户头像
     */
    public void updateUserLogoUrl(String userLogoUrl) {
        XszUpdateUserLogoUrlRequestBean updateUserLogoUrlRequestBean = new XszUpdateUserLogoUrlRequestBean();
        updateUserLogoUrlRequestBean.userLogoUrl = userLogoUrl;
        updateUserLogoUrlRequestBean.requestUrl = XszMeHttpConfig.updateUserLogoUrl();
        // The same URL is set both as the payload field and as carry.
        updateUserLogoUrlRequestBean.carry = userLogoUrl;
        setRequst(updateUserLogoUrlRequestBean);
    }

    /**
     * 修改密码
     */
    public void modifyPwd(String originalPassowrd, String newPassword, String publicKey) {
        XszModifyPwdRequest xqcModifyPwdRequest = new XszModifyPwdRequest();
        xqcModifyPwdRequest.requestUrl = XszMeHttpConfig.modifyPwd();
        // Both passwords go through encryptByMd5AndPublicKey with the same publicKey before being
        // put on the request, so the bean never holds the plain strings.
        xqcModifyPwdRequest.originalPassword = XqcPwdEncryptUtils.encryptByMd5AndPublicKey(originalPassowrd,publicKey);
        xqcModifyPwdRequest.newPassword = XqcPwdEncryptUtils.encryptByMd5AndPublicKey(newPassword,publicKey);;
        setRequst(xqcModifyPwdRequest);
    }

    /**
     * 获取邀请码
     */
    public void getInviteCode() {
        // Sends nothing but the URL, as getInviteWords also does.
        XszGetInviteCodeRequest xqcGetInviteCodeRequest = new XszGetInviteCodeRequest();
        xqcGetInviteCodeRequest.requestUrl = XszMeHttpConfig.getInviteCode();
        setRequst(xqcGetInviteCodeRequest);
    }

    /**
     * 获取邀请话术
     */
    public void getInviteWords() {
        XszGetInviteWordsRequest xqcGetInviteWordsRequest = new XszGetInviteWordsRequest();
        xqcGetInviteWordsRequest.requestUrl = XszMeHttpConfig.getInviteWords();
        setRequst(xqcGetInviteWordsRequest);
    }

    /**
     * 获取信息
     */
    public void ocrIdCard(String base64Image, String idCardSide,int carry) {
        XszOcrIdCardRequest xqcOcrIdCardRequest = new XszOcrIdCardRequest();
        xqcOcrIdCardRequest.requestUrl = XszMeHttpConfig.ocrIdCard();
        xqcOcrIdCardRequest.base64Image = base64Image;
        xqcOcrIdCardRequest.idCardSide = idCardSide;
        // Here carry is an int supplied by the caller and is kept apart from the image data;
        // idCardSide and base64Image are sent as given.
        xqcOcrIdCardRequest.carry = carry;
        setRequst(xqcOcrIdCardRequest);
    }

    /**
     * 修改用户信息
     */
    public void addUserVerify(String name, String idCardNo, String idCardFrontUrl, String idCardBackUrl) {
        XszUpdateRealNameRequest xqcUpdateRealNameRequestBean = new XszUpdateRealNameRequest();
        // The bean type is the real-name update request, but the URL is addUserVerify's; all four
        // values are copied as given.
        xqcUpdateRealNameRequestBean.requestUrl = XszMeHttpConfig.addUserVerify();
        xqcUpdateRealNameRequestBean.name = name;
        xqcUpdateRealNameRequestBean.idCardNo = idCardNo;
        xqcUpdateRealNameRequestBean.idCardFrontUrl = idCardFrontUrl;
        xqcUpdateRealNameRequestBean.idCardBackUrl = idCardBackUrl;
        setRequst(xqcUpdateRealNameRequestBean);
    }

    /**
     * 待审批数
     */
    public void needApprovalNumber() {
        // A plain BaseBean is enough because this call sends no fields beyond requestUrl.
        BaseBean baseBean = new BaseBean();
        baseBean.requestUrl = XszMeHttpConfig.needApprovalNumber();
        setRequst(baseBean);
    }

    /**
     * 用户申请记录列表
     */
    public void pageUserApplyInfo(Integer applyStatus, String applyName, String mobileNumber) {
        XszPageUserApplyInfoRequest pageUserApplyInfoRequest = new XszPageUserApplyInfoRequest();
        pageUserApplyInfoRequest.requestUrl = XszMeHttpConfig.pageUserApplyInfo();
        // The filters go in a nested condition object rather than at the top level of the request.
        // Because applyStatus is an Integer, a null can be passed in and is copied through.
        XszPageUserApplyInfoRequest.ConditionBean conditionBean = new XszPageUserApplyInfoRequest.ConditionBean();
        conditionBean.applyStatus = applyStatus;
        conditionBean.applyName = applyName;
        conditionBean.mobileNumber = mobileNumber;
        pageUserApplyInfoRequest.condition = conditionBean;
        setRequst(pageUserApplyInfoRequest);
    }

    /**
     * 审批申请
     */
    public void applyApprove(String applyCode, int applyStatus) {
        XszApplyApproveRequest applyApproveRequest = new XszApplyApproveRequest();
        applyApproveRequest.requestUrl = XszMeHttpConfig.applyApprove();
        applyApproveRequest.applyCode = applyCode;
        // applyStatus is sent as the raw int the caller gives.
        applyApproveRequest.applyStatus = applyStatus;
        setRequst(applyApproveRequest);
    }

    /**
     * 是否是个人+公司管理员账号
     */
    public void checkComEmployeeAdmin() {
        XszCheckComEmployeeAdminRequestBean checkComEmployeeAdminRequestBean = new XszCheckComEmployeeAdminRequestBean();
        checkComEmployeeAdminRequestBean.requestUrl = XszMeHttpConfig.checkComEmployeeAdmin();
        setRequst(checkComEmployeeAdminRequestBean);
    }

    /**
     * 查询用户是否填写邀请码
     */
    public void checkInvite() {
        XszCheckInviteRequest checkInviteRequest = new XszCheckInviteRequest();
        checkInviteRequest.requestUrl = XszMeHttpConfig.checkInvite();
        setRequst(checkInviteRequest);
    }

    /**
     * 注销账号
     */
    public void cancelUserAccount() {
        XszCancelUserAccountRequest xqcCancelUserAccountRequest = new XszCancelUserAccountRequest();
        // Only the URL is sent. XszCancelAccountActivity calls this after the user confirms, then
        // checks cancelSuccess in the reply.
        xqcCancelUserAccountRequest.requestUrl = XszMeHttpConfig.cancelUserAccount();
        setRequst(xqcCancelUserAccountRequest);
    }

}
