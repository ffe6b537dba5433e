/*
 * Builds the "me" module's endpoint URLs by appending fixed service paths to
 * HttpConfig.BASE_URL_API. Each static method rebuilds its string on every call. None of the paths
 * starts with a slash, so the base must end with one to form a valid URL. The paths fall under an
 * iam service, used only for the password change, and a support service used for the rest.
 */
package com.telneria.model.me;

import com.telneria.lib.network.xxp.network.config.HttpConfig;

public class XszMeHttpConfig {

	public static String modifyPwd() {
		// The password change is the only endpoint on the iam service; its body is
		// XszModifyPwdRequest.
		return HttpConfig.BASE_URL_API + "allocation-iam/iamSupport/passwordChange";
	}

	public static String updateUserLogoUrl() {
		return HttpConfig.BASE_URL_API + "allocation-support/user/v1/updateUserLogoUrl";
	}

	public static String getInviteCode() {
		return HttpConfig.BASE_URL_API + "allocation-support/userApplyInfo/v1/getInviteCode";
	}

	public static String getInviteWords() {
		return HttpConfig.BASE_URL_API + "allocation-support/comCompany/v1/getInviteWords";
	}

	public static String ocrIdCard() {
		return HttpConfig.BASE_URL_API + "allocation-support/ocr/ocrIdCard";
	}

	public static String addUserVerify() {
		return HttpConfig.BASE_URL_API + "allocation-support/userVerify/v1/addUserVerify";
	}

	public static String needApprovalNumber() {
		return HttpConfig.BASE_URL_API + "allocation-support/userApplyInfo/v1/needApprovalNumber";
	}

	public static String pageUserApplyInfo() {
		return HttpConfig.BASE_URL_API + "allocation-support/userApplyInfo/v1/pageUserApplyInfo";
	}

	public static String applyApprove() {
		return HttpConfig.BASE_URL_API + "allocation-support/userApplyInfo/v1/applyApprove";
	}

	public static String checkComEmployeeAdmin() {
		return HttpConfig.BASE_URL_API + "allocation-support/comCompany/v1/checkComEmployeeAdmin";
	}

	public static String checkInvite() {
		return HttpConfig.BASE_URL_API + "allocation-support/userApplyInfo/v1/checkInvite";
	}

	public static String cancelUserAccount() {
		return HttpConfig.BASE_URL_API + "allocation-support/user/v1/cancelUserAccount";
	}
}
