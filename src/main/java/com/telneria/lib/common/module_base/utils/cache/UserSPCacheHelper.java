/*
 * Wraps one SharePreferenceUtil store, named by SP_NAME_XQC, behind a lazily created singleton. It
 * offers boolean and string flags under caller-supplied keys, plus fixed keys for the last login
 * name and several go-out settings. The store is opened with BaseApplication.getContext() on the
 * first getInstance call, so the application context must be ready by then.
 */
package com.telneria.lib.common.module_base.utils.cache;

import com.telneria.lib.common.module_base.base.BaseApplication;
import com.telneria.lib.common.module_base.utils.SharePreferenceUtil;

public class UserSPCacheHelper {

    private SharePreferenceUtil mShareUtil;

    /**
     * Read once by the constructor; changing it after the first getInstance call does not move the
     * store that is already open.
     */
    public static String SP_NAME_XQC = "sp_xsz";//SharePreferences存储名

    private UserSPCacheHelper() {
        mShareUtil = new SharePreferenceUtil(BaseApplication.getContext(),SP_NAME_XQC);
    }

    private static class SingletonHolder {
        private static final UserSPCacheHelper sUserSPCacheHelper = new UserSPCacheHelper();
    }

    public static UserSPCacheHelper getInstance() {
        return SingletonHolder.sUserSPCacheHelper;
    }

    /**
     * A missing key reads as false here and as an empty string in getCommonStringEvent.
     */
    public boolean getCommonEvent(String key) {
        return mShareUtil.getBooleanValue(key, false);
    }

    public String getCommonStringEvent(String key) {
        return mShareUtil.getStringValue(key, "");
    }

    public void setCommonEvent(String key,boolean eventState) {
        mShareUtil.writeBooleanValue(key, eventState);
    }

    public void setCommonEvent(String key,String value) {
        mShareUtil.writeStringValue(key,value);
    }

    public void delectCommonEvent(String key) {
        mShareUtil.delete(key);
    }

    /**
     * Calls clear on the whole store, so the fixed keys below are affected along with the generic
     * ones.
     */
    public void logout2Clean() {
        mShareUtil.clear();
    }

    public void setLastLoginName(String mLastLoginName){
        mShareUtil.writeStringValue("SP_KEY_LAST_LOGINNAME", mLastLoginName);
    }

    /*出差申请弹窗内容*/
    public String getGoOutApplyCase(){
        return mShareUtil.getStringValue("GOOUT_APPLY_CASE");
    }
    public void setGoOutApplyCase(String mApplyCase){
        mShareUtil.writeStringValue("GOOUT_APPLY_CASE", mApplyCase);
    }
    /*外出眼睛状态*/
    public boolean getGoOutMonthMoneyEyeState(){
        return mShareUtil.getBooleanValue("GOOUT_Month_Money",false);
    }
    public void setGoOutMonthMoneyEyeState(boolean mEyeState){
        mShareUtil.writeBooleanValue("GOOUT_Month_Money", mEyeState);
    }
    /*备案方式，默认1*/
    public int getGoOutTravelRegister(){
        // Returns 1 when no value has been written.
        return mShareUtil.getIntValue("GOOUT_TravelRegister",1);
    }
    public void setGoOutTravelRegister(int register){
        mShareUtil.writeIntValue("GOOUT_TravelRegister", register);
    }

}
