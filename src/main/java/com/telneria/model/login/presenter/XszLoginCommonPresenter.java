/*
 * Builds the request beans for the login module's server calls and hands each one to the inherited
 * setRequst. The calls cover an identity status check, password login, SMS code sending, token by
 * SMS code, code verification, password renewal and one-tap login. Each method fills a fresh
 * request with a URL from XszLoginHttpConfig and fixed purpose or client values, then passes it
 * on. No state is kept between calls, so a multi-step flow such as forgotten password is chained
 * by the screens, which carry values like msgId from one response into the next request.
 */
package com.telneria.model.login.presenter;

import com.telneria.lib.common.module_base.base.ibase.IBaseView;
import com.telneria.lib.common.module_base.mvp.presenter.BasePresenter;
import com.telneria.lib.common.module_base.utils.XqcPwdEncryptUtils;
import com.telneria.model.login.XszLoginHttpConfig;
import com.telneria.model.login.bean.requestbean.XszLoginAuthorizeAndGetTokenByVerifyCodeRequest;
import com.telneria.model.login.bean.requestbean.XszLoginCheckIdentityRequestBean;
import com.telneria.model.login.bean.requestbean.XszLoginLoginWithPwdRequestBean;
import com.telneria.model.login.bean.requestbean.XszLoginRenewPasswordRequest;
import com.telneria.model.login.bean.requestbean.XszLoginSendSmsVerificationRequest;
import com.telneria.model.login.bean.requestbean.XszLoginVerifyCodeBySequenceRequest;
import com.telneria.model.login.bean.requestbean.XszOneTapAuthorizeRequest;

public class XszLoginCommonPresenter extends BasePresenter {

    public static final String STATUS_ACTIVE="active";
    public static final String STATUS_DEACTIVE="deactive";
    public static final String STATUS_EMPTY="empty";

    /**
     * The view is passed straight to BasePresenter, which owns it.
     */
    public XszLoginCommonPresenter(IBaseView iBaseView) {
        super(iBaseView);
    }

    public void checkIdentityStatus(String identity){
        XszLoginCheckIdentityRequestBean requst = new XszLoginCheckIdentityRequestBean();
        // The identity is appended as a raw path segment, so identity "abc" gives the base URL
        // plus "/abc".
        requst.requestUrl = XszLoginHttpConfig.checkIdentityStatus() + "/" + identity;
        setRequst(requst);
    }

    public void loginWithPwd(String userName, String pwd,String publicKey) {
        XszLoginLoginWithPwdRequestBean requst = new XszLoginLoginWithPwdRequestBean();
        requst.requestUrl = XszLoginHttpConfig.getLogin();
        requst.authenticationInfo = new XszLoginLoginWithPwdRequestBean.AuthenticationInfo();
        XszLoginLoginWithPwdRequestBean.AuthenticationInfo.CredentialsBean mCredentialsBean =
                new XszLoginLoginWithPwdRequestBean.AuthenticationInfo.CredentialsBean();
        mCredentialsBean.username = userName;
        // The plain password is never put in the request; it is replaced by the result of
        // encryptByMd5AndPublicKey with the public key the caller supplies.
        mCredentialsBean.password = XqcPwdEncryptUtils.encryptByMd5AndPublicKey(pwd, publicKey);
        requst.authenticationInfo.credentials = mCredentialsBean;
        setRequst(requst);
    }

    public void sendSmsVerification(String mobileNumber){
        XszLoginSendSmsVerificationRequest requst = new XszLoginSendSmsVerificationRequest();
        requst.requestUrl = XszLoginHttpConfig.sendSmsVerification();
        requst.mobile = mobileNumber;
        // Both SMS methods use the same URL and differ only in purpose: "OTHER" here, and
        // "REGISTERED" in the forgotten-password variant below.
        requst.purpose = "OTHER";
        setRequst(requst);
    }

    /**
     * XszVerificationCodeActivity calls this one when its Next button is tapped.
     */
    public void sendSmsVerificationByForgetPwd(String mobileNumber){
        XszLoginSendSmsVerificationRequest requst = new XszLoginSendSmsVerificationRequest();
        requst.requestUrl = XszLoginHttpConfig.sendSmsVerification();
        requst.mobile = mobileNumber;
        requst.purpose = "REGISTERED";
        setRequst(requst);
    }

    /**
     * The msgId returned when an SMS is sent is passed in here with the code, and purpose "OTHER"
     * matches the one sendSmsVerification uses.
     */
    public void authorizeAndGetTokenByVerifyCode(String mobileNumber, String verifyCode,String msgId){
        XszLoginAuthorizeAndGetTokenByVerifyCodeRequest requst = new XszLoginAuthorizeAndGetTokenByVerifyCodeRequest();
        requst.requestUrl = XszLoginHttpConfig.authorizeAndGetTokenByVerifyCode();
        // The client id is fixed; it is not a parameter.
        requst.client_id = "allocation-app";
        XszLoginAuthorizeAndGetTokenByVerifyCodeRequest.AuthenticationInfoBean authenticationInfoBean = new XszLoginAuthorizeAndGetTokenByVerifyCodeRequest.AuthenticationInfoBean();
        XszLoginAuthorizeAndGetTokenByVerifyCodeRequest.AuthenticationInfoBean.CredentialsBean credentialsBean = new XszLoginAuthorizeAndGetTokenByVerifyCodeRequest.AuthenticationInfoBean.CredentialsBean();
        credentialsBean.mobile = mobileNumber;
        credentialsBean.verifyCode = verifyCode;
        credentialsBean.msgId = msgId;
        credentialsBean.purpose = "OTHER";
        authenticationInfoBean.credentials = credentialsBean;
        requst.authenticationInfo = authenticationInfoBean;
        setRequst(requst);
    }
    /**
     * Checks a code for the forgotten-password flow under purpose "FORGET_PASSWORD", along with
     * the msgId from the SMS send and a fixed code field.
     */
    public void verifyCodeBySequence(String mobileNumber,String verifyCode,String msgId){
        XszLoginVerifyCodeBySequenceRequest requst = new XszLoginVerifyCodeBySequenceRequest();
        requst.requestUrl = XszLoginHttpConfig.verifyCodeBySequence();
        requst.purpose = "FORGET_PASSWORD";
        requst.msgId = msgId;
        requst.verifyCode = verifyCode;
        requst.mobile = mobileNumber;
        requst.code = "SMS_127158126";
        setRequst(requst);
    }

    public void renewPassword(String identity,String password,String ssoToken){
        XszLoginRenewPasswordRequest requst = new XszLoginRenewPasswordRequest();
        // The ssoToken goes into the URL path, while identity and the new password go into the
        // body.
        requst.requestUrl = XszLoginHttpConfig.renewPassword()+"/"+ssoToken;
        requst.identity = identity;
        // The password is stored as received; this method has no encryption step.
        requst.password = password;
        setRequst(requst);
    }

    /**
     * The one-tap token is the only credential, nested in the same authenticationInfo and
     * credentials shape that the other token requests use.
     */
    public void oneTapAuthorize(String token){
        XszOneTapAuthorizeRequest requst = new XszOneTapAuthorizeRequest();
        requst.requestUrl = XszLoginHttpConfig.oneTapAuthorize();
        XszOneTapAuthorizeRequest.AuthenticationInfoBean authenticationInfoBean = new XszOneTapAuthorizeRequest.AuthenticationInfoBean();
        XszOneTapAuthorizeRequest.AuthenticationInfoBean.CredentialsBean credentialsBean = new XszOneTapAuthorizeRequest.AuthenticationInfoBean.CredentialsBean();
        credentialsBean.token = token;
        authenticationInfoBean.credentials = credentialsBean;
        requst.authenticationInfo = authenticationInfoBean;
        setRequst(requst);
    }

}
